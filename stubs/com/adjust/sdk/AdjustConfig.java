// Stand-in for the Adjust SDK (attribution, not served here): the start settings, kept as given.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String AD_REVENUE_ADMOB = "admob";

    final String appToken;
    final String environment;
    double delayStart;
    boolean sendInBackground;
    LogLevel logLevel;

    /**
     * The context is dropped in this stub; the real SDK's config keeps the application context.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setDelayStart(double seconds) { delayStart = seconds; }

    public void setSendInBackground(boolean enabled) { sendInBackground = enabled; }

    public void setLogLevel(LogLevel level) { logLevel = level; }

    @Override
    public String toString() {
        return "AdjustConfig(token=" + appToken + ", env=" + environment + ", delayStart=" + delayStart
                + ", sendInBackground=" + sendInBackground + ", logLevel=" + logLevel + ")";
    }
}
