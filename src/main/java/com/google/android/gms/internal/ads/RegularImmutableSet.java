/*
 * Immutable hash set backed by two caller-supplied arrays. elements holds the members for
 * iteration and bulk copy. table is an open-addressing table searched by linear probing under
 * mask. The size, hash code and mask are all given precomputed rather than derived here.
 */
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class RegularImmutableSet extends i1u4e28u4e281 {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Both arrays are the shared empty array, so contains returns false without probing.
     */
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument and an empty table both return false without hashing.
        if (obj != null && this.table.length != 0) {
            int probe = lIIliu4e28lu4e28.Lu4e28lLLL_2.llI(obj);
            // Probing ends only at a null slot or a match. The table therefore needs at least one
            // null slot, and mask must be below its length. Example: with mask 7 and hash 13 the
            // probe visits 5, 6, 7, then 8 & 7 = 0.
            while (true) {
                int i = probe & this.mask;
                Object obj2 = this.table[i];
                if (obj2 == null) {
                    return false;
                }
                if (obj2.equals(obj)) {
                    return true;
                }
                probe = i + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public final u4e281lI I11L() {
        return u4e281lI.I11L(this.size, this.elements);
    }

    protected boolean IL丨丨l() {
        throw new AbstractMethodError();
    }

    @Override
    public final int l丨Li1LL(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        // Copies the first size elements into objArr starting at index i and returns the next free
        // index; for i=2 and size=3 that is 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] iIlLiL() {
        // Returns the backing array itself, so callers must not modify it.
        return this.elements;
    }

    @Override
    public final int I丨iL() {
        return this.size;
    }

    @Override
    public final int L丨1丨1丨I() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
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
