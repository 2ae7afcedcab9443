package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class IllilLu4e28 extends i1u4e28u4e281 {
    public static final Object[] 丨iI丨丨LLl = new Object[0];
    /**
     * Empty set of size 0; a single zero-length array serves as both elements and table.
     */
    public static final IllilLu4e28 I丨Ii = new IllilLu4e28(0, 0, 0, 丨iI丨丨LLl, 丨iI丨丨LLl);

    public final transient Object[] 丨丨LLlI1;
    public final transient int 丨丨;
    public final transient Object[] llI;
    public final transient int l1IIi1丨;
    public final transient int L丨1l;

    public IllilLu4e28(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.丨丨LLlI1 = elements;
        this.丨丨 = hash;
        this.llI = table;
        this.l1IIi1丨 = mask;
        this.L丨1l = size;
    }

    @Override
    public final int size() {
        return this.L丨1l;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null or an empty table returns false without hashing.
        if (obj != null && this.llI.length != 0) {
            int size = lIIliu4e28lu4e28.Lu4e28lLLL_2.llI(obj);
            while (true) {
                // Linear probing: the mask wraps the index. The table needs at least one null
                // slot, or a miss never ends.
                int i = size & this.l1IIi1丨;
                Object obj2 = this.llI[i];
                if (obj2 == null) {
                    return false;
                }
                if (obj2.equals(obj)) {
                    return true;
                }
                // The probe moves to the next slot; the next iteration wraps it through the mask.
                size = i + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public final u4e281lI I11L() {
        return u4e281lI.I11L(this.L丨1l, this.丨丨LLlI1);
    }

    protected boolean IL丨丨l() {
        throw new AbstractMethodError();
    }

    @Override
    public final int l丨Li1LL(int i, Object[] objArr) {
        Object[] objArr2 = this.丨丨LLlI1;
        int i2 = this.L丨1l;
        // Copies the first size elements to index i. For example, i=2 and size=3 returns 5, the
        // next free index.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] iIlLiL() {
        // Returns the backing array itself, not a copy.
        return this.丨丨LLlI1;
    }

    @Override
    public final int I丨iL() {
        return this.L丨1l;
    }

    @Override
    public final int L丨1丨1丨I() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Returns the hash stored at construction, with no recomputation.
        return this.丨丨;
    }

    @Override
    public final Iterator iterator() {
        return ILL().listIterator(0);
    }

    @Override
    public final l1I1u4e28l lIi丨I_2() {
        return ILL().listIterator(0);
    }
}
