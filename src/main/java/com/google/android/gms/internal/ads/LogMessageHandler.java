/*
 * Logs the map's "string" entry, prefixed with "Received log message: ", through u4e28lL1.I丨L; a
 * missing entry is logged as "null".
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class LogMessageHandler implements u4e281l {
    @Override
    public final void Ilil(Object obj, Map map) {
        String str = (String) map.get("string");
        StringBuilder sb = new StringBuilder();
        sb.append("Received log message: ");
        sb.append(str);
        u4e28lL1.I丨L(sb.toString());
    }
}
