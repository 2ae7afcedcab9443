/*
 * Three void methods, each taking a string; one adds a JSONObject, another a second string.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface LlilILi {
    void I1(String s, JSONObject jsonObject);

    void L丨1丨1丨I(String s, String s2);

    void lIi丨I(String s);
}
