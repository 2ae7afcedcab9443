/*
 * Holds one variant for ChaCha20-Poly1305 and bases equality on it alone; the hash mixes the class
 * with the variant, staying consistent with equals.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class ChaCha20Poly1305Parameters extends u4e28IliL1u4e28l {
    public final l1u4e28Iu4e28u4e28i variant;

    public ChaCha20Poly1305Parameters(l1u4e28Iu4e28u4e28i variant) {
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChaCha20Poly1305Parameters)) {
            return false;
        }
        // Variants are compared with ==, so only the same instance matches.
        return ((ChaCha20Poly1305Parameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{ChaCha20Poly1305Parameters.class, this.variant});
    }

    @Override
    public final String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + this.variant.IL1Iii + ")";
    }
}
