package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class Liii1IIl extends u4e28IliL1u4e28l {
    public final l1u4e28Iu4e28u4e28i IL1Iii;

    public Liii1IIl(l1u4e28Iu4e28u4e28i variant) {
        this.IL1Iii = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Liii1IIl)) {
            return false;
        }
        // Variants are compared by identity, so equal parameters need the same variant instance.
        return ((Liii1IIl) obj).IL1Iii == this.IL1Iii;
    }

    @Override
    public final int hashCode() {
        // The class is hashed in alongside the variant.
        return Arrays.hashCode(new Object[]{Liii1IIl.class, this.IL1Iii});
    }

    @Override
    public final String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + this.IL1Iii.IL1Iii + ")";
    }
}
