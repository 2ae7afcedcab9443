/*
 * Abstract base with three operations on l1LiiI values, one of them building from I1iIiu4e28L,
 * plus a map accessor that returns an empty map unless overridden.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public abstract class IlIlllu4e28i {
    public Map I1I() throws GeneralSecurityException {
        return Collections.emptyMap();
    }

    public abstract l1LiiI IL1Iii(l1LiiI key);

    public abstract l1LiiI ILil(I1iIiu4e28L parameters);

    public abstract void I丨L(l1LiiI key) throws GeneralSecurityException;
}
