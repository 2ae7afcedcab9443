/*
 * Wraps a context so that the wrapper's base ends up as the application context, while the context
 * it was given stays in currentContext. System services are looked up on that given context.
 * Activity starts go through the activity when one was given, and otherwise through the
 * application context with the new-task flag.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Context currentContext;
    public Activity activity;
    public Context applicationContext;

    public ActivityContextWrapper(Context context) {
        super(context);
        // Fills the three fields and swaps the base to the application context; getSystemService
        // reads currentContext, so it depends on this call.
        setBaseContext(context);
    }

    @Override
    public final Object getSystemService(String str) {
        return this.currentContext.getSystemService(str);
    }

    @Override
    public final void setBaseContext(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.currentContext = context;
        super.setBaseContext(this.applicationContext);
    }

    @Override
    public final void startActivity(Intent intent) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
        intent.setFlags(268435456);
        this.applicationContext.startActivity(intent);
    }
}
