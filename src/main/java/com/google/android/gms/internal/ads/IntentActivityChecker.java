package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class Lu4e28iiu4e281 {
    public final Context IL1Iii;

    /**
     * Rejecting null here means later lookups need no check.
     */
    public Lu4e28iiu4e281(Context context) {
        if (context != null) {
            this.IL1Iii = context;
            return;
        }
        throw new NullPointerException("Context can not be null");
    }

    /**
     * Returns true when at least one activity can handle the intent; flag 0 applies no extra
     * filtering.
     */
    public final boolean IL1Iii(Intent intent) {
        if (intent != null) {
            return !this.IL1Iii.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        }
        throw new NullPointerException("Intent can not be null");
    }
}
