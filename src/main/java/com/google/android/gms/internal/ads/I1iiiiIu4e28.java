package com.google.android.gms.internal.ads;

import java.util.NoSuchElementException;

/**
 * Yields the bytes of all segments in order, as one sequence.
 */
public final class I1iiiiIu4e28 extends l1I1u4e28l {
    public final lu4e28I1lIL LL1IL;
    public l1I1u4e28l L11丨丨丨1;

    public I1iiiiIu4e28(Ilu4e28Lu4e28I segments) {
        super(1);
        LL1IL = new lu4e28I1lIL(segments);
        L11丨丨丨1 = ILil();
    }

    @Override
    public final byte IL1Iii() {
        l1I1u4e28l current = L11丨丨丨1;
        if (current == null) {
            throw new NoSuchElementException();
        }
        byte value = current.IL1Iii();
        // Move on to the next segment once the current one is used up.
        if (!L11丨丨丨1.hasNext()) {
            L11丨丨丨1 = ILil();
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return L11丨丨丨1 != null;
    }

    public final l1Ll1iL ILil() {
        lu4e28I1lIL byteIter = LL1IL;
        if (byteIter.hasNext()) {
            Iu4e281IlI byteString = byteIter.next();
            return new l1Ll1iL(byteString);
        }
        // Null marks the end, after which IL1Iii throws NoSuchElementException.
        return null;
    }
}
