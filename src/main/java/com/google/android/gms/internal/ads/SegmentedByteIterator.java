/*
 * Presents a sequence of byte segments as one byte iterator. segmentIterator walks the segments,
 * and currentSegment walks the bytes of the segment being read. A null currentSegment means every
 * segment has been read.
 */
package com.google.android.gms.internal.ads;

import java.util.NoSuchElementException;

public final class SegmentedByteIterator extends l1I1u4e28l {
    public final lu4e28I1lIL segmentIterator;
    public l1I1u4e28l currentSegment;

    public SegmentedByteIterator(Ilu4e28Lu4e28I segments) {
        super(1);
        segmentIterator = new lu4e28I1lIL(segments);
        // Prepared here so hasNext is right before the first read; it stays null when there are no
        // segments.
        currentSegment = nextSegmentIterator();
    }

    @Override
    public final byte IL1Iii() {
        l1I1u4e28l current = currentSegment;
        if (current == null) {
            throw new NoSuchElementException();
        }
        byte value = current.IL1Iii();
        // Move on to the next segment once the current one is used up.
        if (!currentSegment.hasNext()) {
            currentSegment = nextSegmentIterator();
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return currentSegment != null;
    }

    /**
     * Returns a byte iterator over the next segment, or null once the segments run out.
     */
    public final l1Ll1iL nextSegmentIterator() {
        lu4e28I1lIL byteIter = segmentIterator;
        if (byteIter.hasNext()) {
            Iu4e281IlI byteString = byteIter.next();
            return new l1Ll1iL(byteString);
        }
        return null;
    }
}
