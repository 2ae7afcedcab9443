package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class Iu4e28u4e28lili extends MutableContextWrapper {
    public Context I1I;
    public Activity IL1Iii;
    public Context ILil;

    public Iu4e28u4e28lili(Context context) {
        super(context);
        setBaseContext(context);
    }

    @Override
    public final Object getSystemService(String str) {
        return this.I1I.getSystemService(str);
    }

    @Override
    public final void setBaseContext(Context context) {
        this.ILil = context.getApplicationContext();
        this.IL1Iii = context instanceof Activity ? (Activity) context : null;
        this.I1I = context;
        super.setBaseContext(this.ILil);
    }

    @Override
    public final void startActivity(Intent intent) {
        Activity activity = this.IL1Iii;
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
        intent.setFlags(268435456);
        this.ILil.startActivity(intent);
    }
}
