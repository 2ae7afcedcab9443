/*
 * Checks whether any installed activity can handle a given intent, using the package manager of a
 * context fixed at construction; a null context or a null intent is rejected with
 * NullPointerException.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class IntentActivityChecker {
    public final Context context;

    public IntentActivityChecker(Context context) {
        if (context != null) {
            this.context = context;
            return;
        }
        throw new NullPointerException("Context can not be null");
    }

    public final boolean hasActivityFor(Intent intent) {
        if (intent != null) {
            return !this.context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        }
        throw new NullPointerException("Intent can not be null");
    }
}
