package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class Lillu4e281il extends u4e28Iliu4e28u4e28I implements RandomAccess, I1ILIu4e28 {
    public float[] LL1IL;
    public int L11丨丨丨1;

    static {
        new Lillu4e281il(new float[0], 0, false);
    }

    public Lillu4e281il() {
        this(new float[10], 0, true);
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        float floatValue = ((Float) obj).floatValue();
        l丨Li1LL();
        if (i < 0 || i > (i2 = this.L11丨丨丨1)) {
            throw new IndexOutOfBoundsException(I1II.Lu4e281u4e281u4e28I_2.ILil("Index:", i, ", Size:", this.L11丨丨丨1));
        }
        int i3 = i + 1;
        float[] fArr = this.LL1IL;
        if (i2 < fArr.length) {
            System.arraycopy(fArr, i, fArr, i3, i2 - i);
        } else {
            float[] fArr2 = new float[LIIu4e28i.iIu4e28LLL1.ILil(i2, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(this.LL1IL, i, fArr2, i3, this.L11丨丨丨1 - i);
            this.LL1IL = fArr2;
        }
        this.LL1IL[i] = floatValue;
        this.L11丨丨丨1++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        I丨iL(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        l丨Li1LL();
        Charset charset = iu4e28lu4e28u4e28lIl.IL1Iii;
        collection.getClass();
        if (!(collection instanceof Lillu4e281il)) {
            return super.addAll(collection);
        }
        Lillu4e281il other = (Lillu4e281il) collection;
        int i = other.L11丨丨丨1;
        if (i == 0) {
            return false;
        }
        int i2 = this.L11丨丨丨1;
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            float[] fArr = this.LL1IL;
            if (i3 > fArr.length) {
                this.LL1IL = Arrays.copyOf(fArr, i3);
            }
            System.arraycopy(other.LL1IL, 0, this.LL1IL, this.L11丨丨丨1, other.L11丨丨丨1);
            this.L11丨丨丨1 = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final void I丨iL(float f) {
        l丨Li1LL();
        int i = this.L11丨丨丨1;
        float[] fArr = this.LL1IL;
        if (i == fArr.length) {
            float[] fArr2 = new float[LIIu4e28i.iIu4e28LLL1.ILil(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.LL1IL = fArr2;
        }
        float[] fArr3 = this.LL1IL;
        int i2 = this.L11丨丨丨1;
        this.L11丨丨丨1 = i2 + 1;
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
        if (!(obj instanceof Lillu4e281il)) {
            return super.equals(obj);
        }
        Lillu4e281il other = (Lillu4e281il) obj;
        if (this.L11丨丨丨1 != other.L11丨丨丨1) {
            return false;
        }
        float[] fArr = other.LL1IL;
        for (int i = 0; i < this.L11丨丨丨1; i++) {
            if (Float.floatToIntBits(this.LL1IL[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        L丨1丨1丨I(i);
        return Float.valueOf(this.LL1IL[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.L11丨丨丨1; i2++) {
            i = (i * 31) + Float.floatToIntBits(this.LL1IL[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.L11丨丨丨1;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.LL1IL[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        l丨Li1LL();
        L丨1丨1丨I(i);
        float[] fArr = this.LL1IL;
        float f = fArr[i];
        int i2 = this.L11丨丨丨1;
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.L11丨丨丨1--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        l丨Li1LL();
        if (i2 >= i) {
            float[] fArr = this.LL1IL;
            System.arraycopy(fArr, i2, fArr, i, this.L11丨丨丨1 - i2);
            this.L11丨丨丨1 -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        l丨Li1LL();
        L丨1丨1丨I(i);
        float[] fArr = this.LL1IL;
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.L11丨丨丨1;
    }

    public final void L丨1丨1丨I(int i) {
        if (i < 0 || i >= this.L11丨丨丨1) {
            throw new IndexOutOfBoundsException(I1II.Lu4e281u4e281u4e28I_2.ILil("Index:", i, ", Size:", this.L11丨丨丨1));
        }
    }

    @Override
    public final liu4e28llLu4e28 iI丨LLL1(int i) {
        if (i >= this.L11丨丨丨1) {
            return new Lillu4e281il(Arrays.copyOf(this.LL1IL, i), this.L11丨丨丨1, true);
        }
        throw new IllegalArgumentException();
    }

    public Lillu4e281il(float[] fArr, int i, boolean z) {
        super(z);
        this.LL1IL = fArr;
        this.L11丨丨丨1 = i;
    }
}
