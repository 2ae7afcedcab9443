/*
 * Integer comparator where a -1 on the left returns -1, so -1 sorts before every other value.
 */
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class MinusOneLastComparator implements Comparator {
    public static final MinusOneLastComparator INSTANCE = new MinusOneLastComparator();

    // Orders values ascending, with -1 placed after all others.
    @Override
    public final int compare(Object first, Object second) {
        Integer left = (Integer) first;
        Integer right = (Integer) second;
        Liu4e28iiLLl ordering = u4e28LL1u4e28.丨il;
        int intValue = left.intValue();
        if (intValue != -1) {
            if (right.intValue() == -1) {
                return 1;
            }
            // Other values compare by difference: 3 against 7 returns -4, so 3 comes first.
            return intValue - right.intValue();
        } else if (right.intValue() == -1) {
            return 0;
        } else {
            return -1;
        }
    }
}
