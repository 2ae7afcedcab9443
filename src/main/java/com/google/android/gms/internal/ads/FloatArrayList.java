/*
 * Keeps floats unboxed in a growable array, where size counts the used slots and array.length is
 * the capacity; boxing happens only at the List methods. Mutators call l丨Li1LL before changing
 * anything. Indexed add, addAll, remove and removeRange bump modCount. equals and hashCode compare
 * bit patterns, while indexOf and contains use ==.
 */
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends u4e28Iliu4e28u4e28I implements RandomAccess, I1ILIu4e28 {
    public float[] array;
    public int size;

    static {
        new FloatArrayList(new float[0], 0, false);
    }

    public FloatArrayList() {
        this(new float[10], 0, true);
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        // Unboxing comes first, so a null throws NullPointerException and a non-Float throws
        // ClassCastException before the list is touched.
        float floatValue = ((Float) obj).floatValue();
        l丨Li1LL();
        // An index equal to size is allowed and appends at the end.
        if (i < 0 || i > (i2 = this.size)) {
            throw new IndexOutOfBoundsException(I1II.Lu4e281u4e281u4e28I_2.ILil("Index:", i, ", Size:", this.size));
        }
        int i3 = i + 1;
        float[] fArr = this.array;
        if (i2 < fArr.length) {
            // Room is left, so the tail shifts right by one: with size 3 and index 1, slots 1..2
            // move to 2..3.
            System.arraycopy(fArr, i, fArr, i3, i2 - i);
        } else {
            float[] fArr2 = new float[LIIu4e28i.iIu4e28LLL1.ILil(i2, 3, 2, 1)];
            // The array is full, so head and tail are copied into a larger array around a gap at
            // i, which the write below fills.
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(this.array, i, fArr2, i3, this.size - i);
            this.array = fArr2;
        }
        this.array[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        l丨Li1LL();
        Charset charset = iu4e28lu4e28u4e28lIl.IL1Iii;
        collection.getClass();
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList other = (FloatArrayList) collection;
        int i = other.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards the sum against int overflow: with size Integer.MAX_VALUE - 1, adding 2 more
        // throws OutOfMemoryError instead of wrapping negative.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            float[] fArr = this.array;
            if (i3 > fArr.length) {
                // Grows to exactly the combined size, leaving no spare capacity.
                this.array = Arrays.copyOf(fArr, i3);
            }
            System.arraycopy(other.array, 0, this.array, this.size, other.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final void addFloat(float f) {
        l丨Li1LL();
        int i = this.size;
        float[] fArr = this.array;
        if (i == fArr.length) {
            float[] fArr2 = new float[LIIu4e28i.iIu4e28LLL1.ILil(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList other = (FloatArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        float[] fArr = other.array;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal to NaN and 0.0f differ from -0.0f.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // For the single element 1.0f this gives 31 + 1065353216 = 1065353247.
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Plain == never matches NaN and treats -0.0f as equal to 0.0f.
            if (this.array[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        l丨Li1LL();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; removing index 1 of 4 moves 2 elements left.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        l丨Li1LL();
        // Removing [1, 3) from 5 elements copies 2 from index 3 to index 1 and leaves size 3.
        if (i2 >= i) {
            float[] fArr = this.array;
            System.arraycopy(fArr, i2, fArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        l丨Li1LL();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        // Replacing a value is not structural, so modCount stays unchanged.
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void ensureIndexInRange(int i) {
        // Used by get, remove and set; unlike add, an index equal to size is rejected here.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(I1II.Lu4e281u4e281u4e28I_2.ILil("Index:", i, ", Size:", this.size));
        }
    }

    @Override
    public final liu4e28llLu4e28 iI丨LLL1(int i) {
        // Returns a copy whose capacity is i, which must be at least size; the new list has its
        // own array.
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.array, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    public FloatArrayList(float[] fArr, int i, boolean z) {
        super(z);
        // The array is kept as passed, not copied, and i must not exceed its length.
        this.array = fArr;
        this.size = i;
    }
}
