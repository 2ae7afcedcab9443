/*
 * Looks up the template registered under AES128_GCM in the map held by u4e28lIL1L1l, reading an
 * unmodifiable view of it under that class's lock, and wraps the template in a new u4e28iu4e28IlI
 * on each call.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class Aes128GcmKeyTemplate {
    public static u4e28iu4e28IlI create() throws GeneralSecurityException {
        AtomicReference reference = u4e28lIL1L1l.IL1Iii;
        Map map;
        synchronized (u4e28lIL1L1l.class) {
            map = Collections.unmodifiableMap(u4e28lIL1L1l.I丨L);
        }
        llIIiILl template = (llIIiILl) map.get("AES128_GCM");
        if (template == null) {
            throw new GeneralSecurityException("cannot find key template: AES128_GCM");
        }
        return new u4e28iu4e28IlI(template);
    }
}
