/*
 * Bundles several unrelated behaviours in one class, where the int kind set by each constructor
 * decides what the two Object slots hold and which methods can use them. Kind 12 keeps a Galois
 * field and a growing list of generator polynomials, which Ilil uses to append Reed-Solomon check
 * words. Kind 4 keeps a timestamp adjuster and a scan buffer, shared by iIlLiL and iIi1. Kind 1
 * keeps two node sets, and kind 7 pairs a View with a target for success and failure callbacks.
 * Outside I丨iL and Lil the slots are cast without checking the kind, so calling a method whose
 * slots hold other types throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class I1iiu4e28i implements Lil_2, iIlu4e28I.I1I_2, lu4e28iiu4e28I, lu4e28u4e28u4e28, i1Ii1iIi, lu4e28lLLI {
    /**
     * Kind tag fixed by the constructor; only I丨iL and Lil branch on it.
     */
    public final int lI丨II;
    /**
     * First slot; its type depends on the kind, for example the Galois field for kind 12 or the
     * View for kind 7.
     */
    public final Object LL1IL;
    /**
     * Second slot; for example the generator cache list for kind 12 or the scan buffer for kind 4.
     */
    public final Object L11丨丨丨1;

    /**
     * Stores the arguments as given, so the caller must pick slot types that match the methods it
     * will call.
     */
    public I1iiu4e28i(Object first, int kind, Object second) {
        this.lI丨II = kind;
        this.LL1IL = first;
        this.L11丨丨丨1 = second;
    }

    /**
     * Kind 9: the same new iLlll1il sits in the first slot and is also wrapped, with the argument
     * 12, by the object in the second slot, so both slots share it.
     */
    public I1iiu4e28i() {
        this.lI丨II = 9;
        iLlll1il object = new iLlll1il();
        this.LL1IL = object;
        this.L11丨丨丨1 = new liu4e281.Lu4e281u4e281u4e28I_2(12, object);
    }

    /**
     * Forwards item.I丨iL() to the kind-5 target in the first slot; a RemoteException is swallowed
     * after calling u4e28lL1.iI丨LLL1(6), so the caller never sees the failure.
     */
    @Override
    public final void ILil(Lu4e281l.Iu4e28L_2 item) {
        try {
            ((Lu4e28Iu4e28Liu4e28L) this.LL1IL).I11li1(item.I丨iL());
        } catch (RemoteException e) {
            u4e28lL1.iI丨LLL1(6);
        }
    }

    // Fills the trailing ecCount entries of words with Reed-Solomon check words for the leading data words.
    public final void Ilil(int[] words, int ecCount) {
        // Needs at least one check word and at least one data word, so words.length must exceed
        // ecCount.
        if (ecCount == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataCount = words.length - ecCount;
        if (dataCount <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Generator cache: list index d holds the generator polynomial of degree d, seeded with
        // the constant 1 by the Galois-field constructor.
        List list = (List) this.L11丨丨丨1;
        int size = list.size();
        Object field = this.LL1IL;
        // Grows the cache one degree at a time until index ecCount exists; with ecCount 3 and only
        // the seed present, degrees 1, 2 and 3 are added and the list size becomes 4.
        if (ecCount >= size) {
            LL1ILu4e28ll.ILil_2 generator = (LL1ILu4e28ll.ILil_2) list.get(list.size() - 1);
            for (int degree = list.size(); degree <= ecCount; degree++) {
                LL1ILu4e28ll.IL1Iii_2 galoisField = (LL1ILu4e28ll.IL1Iii_2) field;
                // Builds the linear factor x + a, where a is read from the field's IL1Iii table at
                // degree - 1 plus the field's l丨Li1LL offset; index 0 holds the highest-degree
                // coefficient.
                int[] factorCoefficients = new int[2];
                factorCoefficients[0] = 1;
                int expIndex = degree - 1 + galoisField.l丨Li1LL;
                factorCoefficients[1] = galoisField.IL1Iii[expIndex];
                LL1ILu4e28ll.ILil_2 factor = new LL1ILu4e28ll.ILil_2(galoisField, factorCoefficients);
                LL1ILu4e28ll.IL1Iii_2 generatorField = generator.IL1Iii;
                if (!generatorField.equals(galoisField)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                // If either polynomial is zero the product is the field's zero polynomial, taken
                // from I1I.
                if (!generator.ILil() && !factor.ILil()) {
                    int[] left = generator.ILil;
                    int leftLength = left.length;
                    int[] right = factor.ILil;
                    int rightLength = right.length;
                    // Schoolbook product of length m + n - 1, with coefficient products from the
                    // field and sums done by XOR.
                    int[] product = new int[leftLength + rightLength - 1];
                    for (int i = 0; i < leftLength; i++) {
                        int coefficient = left[i];
                        for (int j = 0; j < rightLength; j++) {
                            product[i + j] ^= generatorField.IL1Iii(coefficient, right[j]);
                        }
                    }
                    generator = new LL1ILu4e28ll.ILil_2(generatorField, product);
                } else {
                    generator = generatorField.I1I;
                }
                list.add(generator);
            }
        }
        // The divisor is the cached generator of degree ecCount.
        LL1ILu4e28ll.ILil_2 divisor = (LL1ILu4e28ll.ILil_2) list.get(ecCount);
        int[] dataWords = new int[dataCount];
        System.arraycopy(words, 0, dataWords, 0, dataCount);
        LL1ILu4e28ll.IL1Iii_2 galoisField = (LL1ILu4e28ll.IL1Iii_2) field;
        // Shifts the data polynomial up by ecCount degrees with coefficient 1, so the remainder
        // after division holds exactly the check words.
        LL1ILu4e28ll.ILil_2 remainder = new LL1ILu4e28ll.ILil_2(galoisField, dataWords).I1I(ecCount, 1);
        LL1ILu4e28ll.IL1Iii_2 divisorField = divisor.IL1Iii;
        LL1ILu4e28ll.IL1Iii_2 remainderField = remainder.IL1Iii;
        if (!remainderField.equals(divisorField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (divisor.ILil()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int[] divisorCoefficients = divisor.ILil;
        int divisorDegree = divisorCoefficients.length - 1;
        // The index works out to 0, so the divisor's first coefficient is its leading one.
        int leadingCoefficient = divisorCoefficients[divisorCoefficients.length - 1 - divisorDegree];
        if (leadingCoefficient == 0) {
            throw new ArithmeticException();
        }
        // Inverts the leading coefficient through the field's log and exp tables: the exp entry at
        // I丨L - 1 - log is its inverse.
        int leadingLog = remainderField.ILil[leadingCoefficient];
        int inverseLog = remainderField.I丨L - leadingLog - 1;
        int inverseLeading = remainderField.IL1Iii[inverseLog];
        LL1ILu4e28ll.ILil_2 quotient;
        LL1ILu4e28ll.ILil_2 zero = quotient = remainderField.I1I;
        int[] remainderCoefficients;
        while (true) {
            remainderCoefficients = remainder.ILil;
            // Long division stops once the remainder's degree, taken as coefficient count minus
            // one, falls below the divisor's, or once the remainder is zero.
            if (remainderCoefficients.length - 1 < divisorCoefficients.length - 1 || remainder.ILil()) {
                break;
            }
            int degreeDifference = remainderCoefficients.length - 1 - (divisorCoefficients.length - 1);
            int remainderDegree = remainderCoefficients.length - 1;
            int[] current = remainder.ILil;
            // Scale is the remainder's leading coefficient times the divisor's inverse leading
            // coefficient, so the shifted and scaled divisor matches the remainder's top term.
            int scale = remainderField.IL1Iii(current[current.length - 1 - remainderDegree], inverseLeading);
            LL1ILu4e28ll.ILil_2 term = divisor.I1I(degreeDifference, scale);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            LL1ILu4e28ll.ILil_2 monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new LL1ILu4e28ll.ILil_2(remainderField, monomialCoefficients);
            }
            quotient = quotient.IL1Iii(monomial);
            // Each pass combines the scaled divisor into the remainder to lower its degree.
            remainder = remainder.IL1Iii(term);
        }
        // Left-pads a short remainder with zeros; with ecCount 4 and 3 coefficients,
        // words[dataCount] becomes 0 and the coefficients fill the next three slots.
        int padding = ecCount - remainderCoefficients.length;
        for (int i = 0; i < padding; i++) {
            words[dataCount + i] = 0;
        }
        System.arraycopy(remainderCoefficients, 0, words, dataCount + padding, remainderCoefficients.length);
    }

    /**
     * Kind 7 hands the View and the result to the target's lIi丨I. Any other kind treats the value
     * as L11Liu4e281 and passes it the first slot as a String and the second as a Map, the pair
     * the Map constructor sets up.
     */
    @Override
    public final void I丨iL(Object value) {
        int kind = this.lI丨II;
        Object primary = this.LL1IL;
        Object secondary = this.L11丨丨丨1;
        switch (kind) {
            case 7:
                lLu4e2811u4e28 target = (lLu4e2811u4e28) secondary;
                View view = (View) primary;
                u4e28Lii1lLI result = (u4e28Lii1lLI) value;
                u4e28lu4e28LII1u4e28 shared = lLu4e2811u4e28.丨丨;
                target.lIi丨I(view, result);
                return;
            default:
                ((L11Liu4e281) value).LI丨丨l丨l((String) primary, (Map) secondary);
                return;
        }
    }

    /**
     * Kind 7 reports the failure under the label "omid native display exp"; every other kind drops
     * it.
     */
    @Override
    public final void Lil(Throwable error) {
        switch (this.lI丨II) {
            case 7:
                liu4e281.iIlLiL_2.L丨lLLL.iI丨LLL1.l丨Li1LL("omid native display exp", error);
                return;
            default:
                return;
        }
    }

    @Override
    public final void iI丨LLL1(Object value) {
        u4e28lIllLi callback = (u4e28lIllLi) value;
    }

    // Scans the buffered range for pack headers (0x1BA) and picks the one nearest the target timestamp.
    @Override
    public final ILu4e28u4e28l_2 iIlLiL(lIu4e28lii_2 input, long targetTimestamp) {
        // The search window starts at input.I丨L and covers at most 20000 bytes up to input.I1I.
        long searchStart = input.I丨L;
        int bytesToSearch = (int) Math.min(20000L, input.I1I - searchStart);
        i1u4e2811L buffer = (i1u4e2811L) this.L11丨丨丨1;
        buffer.ILil(bytesToSearch);
        input.L11丨丨丨1(buffer.IL1Iii, 0, bytesToSearch, false);
        int endOfLastPack = -1;
        int lastPackStart = -1;
        // Sentinel meaning no usable timestamp has been seen yet; u4e281ILLL1_2.IL1Iii also
        // returns it when a clock reference cannot be read.
        long lastTimestamp = -9223372036854775807L;
        while (true) {
            int limit = buffer.I1I;
            int position = buffer.ILil;
            if (limit - position < 4) {
                // At the end of the window, returns a -2 result carrying the last timestamp below
                // target and the absolute offset after that pack, or the constant I丨L if no
                // timestamp was found.
                return lastTimestamp != -9223372036854775807L ? new ILu4e28u4e28l_2(-2, lastTimestamp, searchStart + endOfLastPack) : ILu4e28u4e28l_2.I丨L;
            }
            // Not a pack header, so the scan moves forward one byte at a time.
            if (u4e28lI_2.Ilil(position, buffer.IL1Iii) != 442) {
                buffer.l丨Li1LL(1);
                continue;
            }
            buffer.l丨Li1LL(4);
            long clockReference = u4e281ILLL1_2.IL1Iii(buffer);
            if (clockReference != -9223372036854775807L) {
                long timestamp = ((II111IL) this.LL1IL).ILil(clockReference);
                long offset;
                // Overshoot: if this is the first timestamp it returns a -1 result anchored at the
                // window start; otherwise it seeks to the position recorded just after the earlier
                // pack's clock reference.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new ILu4e28u4e28l_2(-1, timestamp, searchStart);
                    }
                    offset = lastPackStart;
                    return ILu4e28u4e28l_2.IL1Iii(searchStart + offset);
                }
                // Close enough: with target 500000 and timestamp 450000, 550000 exceeds the
                // target, so the result is the position just after this clock reference.
                if (100000L + timestamp > targetTimestamp) {
                    offset = buffer.ILil;
                    return ILu4e28u4e28l_2.IL1Iii(searchStart + offset);
                }
                // Still 100000 or more below the target: remember this pack and keep scanning.
                lastPackStart = buffer.ILil;
                lastTimestamp = timestamp;
            }
            // Skips the rest of this pack; every short-data exit through restoreLimit moves the
            // position to the buffer limit, which ends the outer loop.
            int packLimit = buffer.I1I;
            skipPack:
            {
                restoreLimit:
                {
                    // Needs 9 skipped bytes plus the byte whose low 3 bits give the stuffing
                    // length, from 0 to 7.
                    if (packLimit - buffer.ILil >= 10) {
                        buffer.l丨Li1LL(9);
                        int stuffingLength = buffer.IL丨丨l() & 7;
                        if (buffer.I1I - buffer.ILil >= stuffingLength) {
                            buffer.l丨Li1LL(stuffingLength);
                            int currentLimit = buffer.I1I;
                            int currentPosition = buffer.ILil;
                            if (currentLimit - currentPosition >= 4) {
                                // Optional system header (0x1BB).
                                if (u4e28lI_2.Ilil(currentPosition, buffer.IL1Iii) == 443) {
                                    buffer.l丨Li1LL(4);
                                    // A 2-byte header length is read; if the header runs past the
                                    // buffered data, the position jumps to the limit.
                                    int headerLength = buffer.ll丨L1ii();
                                    if (buffer.I1I - buffer.ILil < headerLength) {
                                        break restoreLimit;
                                    }
                                    buffer.l丨Li1LL(headerLength);
                                }
                                while (true) {
                                    int nextLimit = buffer.I1I;
                                    int nextPosition = buffer.ILil;
                                    if (nextLimit - nextPosition < 4) {
                                        break skipPack;
                                    }
                                    int startCode = u4e28lI_2.Ilil(nextPosition, buffer.IL1Iii);
                                    // Stops at the next pack header, at code 441, or at a word
                                    // whose top 24 bits are not 1, leaving the position on that
                                    // word for the outer loop.
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break skipPack;
                                    }
                                    buffer.l丨Li1LL(4);
                                    if (buffer.I1I - buffer.ILil < 2) {
                                        break;
                                    }
                                    // Skips each packet by its 2-byte length, clamped to the
                                    // buffer limit.
                                    int packetLength = buffer.ll丨L1ii();
                                    buffer.Ilil(Math.min(buffer.I1I, buffer.ILil + packetLength));
                                }
                            }
                        }
                    }
                }
                buffer.Ilil(packLimit);
            }
            // Position after this pack, reported if the window ends without passing the target.
            endOfLastPack = buffer.ILil;
        }
    }

    /**
     * With toPrimary the node goes into the first set; otherwise it goes into the second set only
     * when ILil on the first set returns false.
     */
    public final void I1I(androidx.compose.ui.node.lu4e28Li1LL_2 node, boolean toPrimary) {
        lIIliu4e28lu4e28.u4e28il_2.Ilil(node, "node");
        ill1LI1l.ILu4e28u4e28l_2 primarySet = (ill1LI1l.ILu4e28u4e28l_2) this.LL1IL;
        if (toPrimary) {
            primarySet.IL1Iii(node);
        } else if (!primarySet.ILil(node)) {
            ((ill1LI1l.ILu4e28u4e28l_2) this.L11丨丨丨1).IL1Iii(node);
        }
    }

    /**
     * Applies I丨L with the node to both sets.
     */
    public final void l丨Li1LL(androidx.compose.ui.node.lu4e28Li1LL_2 node) {
        lIIliu4e28lu4e28.u4e28il_2.Ilil(node, "node");
        ((ill1LI1l.ILu4e28u4e28l_2) this.LL1IL).I丨L(node);
        ((ill1LI1l.ILu4e28u4e28l_2) this.L11丨丨丨1).I丨L(node);
    }

    /**
     * The first slot must be a String and the second a Bundle; both go to target.丨lI after a fixed
     * first argument.
     */
    @Override
    public final void I丨L(iu4e28lLu4e28I target) {
        target.丨lI("", (String) this.LL1IL, (Bundle) this.L11丨丨丨1);
    }

    /**
     * Seeding the list with the constant polynomial 1 makes each list index equal the degree of
     * the generator stored there.
     */
    public I1iiu4e28i(LL1ILu4e28ll.IL1Iii_2 galoisField) {
        this.lI丨II = 12;
        this.LL1IL = galoisField;
        ArrayList arrayList = new ArrayList();
        this.L11丨丨丨1 = arrayList;
        arrayList.add(new LL1ILu4e28ll.ILil_2(galoisField, new int[]{1}));
    }

    /**
     * Kind 5: the first slot is the target that ILil calls.
     */
    public I1iiu4e28i(Lu4e28Iu4e28Liu4e28L target, lllIil listener) {
        this.lI丨II = 5;
        this.LL1IL = target;
        this.L11丨丨丨1 = listener;
    }

    /**
     * Kind 8: fixes the name "sendMessageToNativeJs", which I丨iL's default branch passes along
     * with the map.
     */
    public I1iiu4e28i(Map map) {
        this.lI丨II = 8;
        this.LL1IL = "sendMessageToNativeJs";
        this.L11丨丨丨1 = map;
    }

    /**
     * Kind 1: the int argument is ignored; the two new sets back I1I and l丨Li1LL.
     */
    public I1iiu4e28i(int i) {
        this.lI丨II = 1;
        this.LL1IL = new ill1LI1l.ILu4e28u4e28l_2();
        this.L11丨丨丨1 = new ill1LI1l.ILu4e28u4e28l_2();
    }

    /**
     * Kind 4: the adjuster converts clock references in iIlLiL, and the new buffer is reused
     * across calls.
     */
    public I1iiu4e28i(II111IL adjuster) {
        this.lI丨II = 4;
        this.LL1IL = adjuster;
        this.L11丨丨丨1 = new i1u4e2811L();
    }

    /**
     * Kind 7 puts the target in the second slot and the View in the first, matching what I丨iL
     * reads.
     */
    public I1iiu4e28i(lLu4e2811u4e28 target, View view) {
        this.lI丨II = 7;
        this.L11丨丨丨1 = target;
        this.LL1IL = view;
    }

    /**
     * Kind 10 keeps the application context, not the context passed in, next to a new provider.
     */
    public I1iiu4e28i(Context context) {
        this.lI丨II = 10;
        LLLlu4e28lL provider = new LLLlu4e28lL();
        this.LL1IL = context.getApplicationContext();
        this.L11丨丨丨1 = provider;
    }

    /**
     * Points the shared scan buffer at the static array u4e28LILIllL.l丨Li1LL, with 0 as the other
     * argument.
     */
    @Override
    public final void iIi1() {
        byte[] bytes = u4e28LILIllL.l丨Li1LL;
        int length = bytes.length;
        ((i1u4e2811L) this.L11丨丨丨1).I1I(0, bytes);
    }

    /**
     * Builds a new IlILiu4e28l on each call from the stored context and options newly fetched from
     * the provider.
     */
    @Override
    public final u4e281Lu4e28lilL IL1Iii() {
        L1111iLl options = ((LLLlu4e28lL) ((i1Ii1iIi) this.L11丨丨丨1)).IL1Iii();
        return new IlILiu4e28l((Context) this.LL1IL, options);
    }
}
