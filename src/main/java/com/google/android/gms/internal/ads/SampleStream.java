/*
 * Contract for reading or skipping samples and checking readiness and errors.
 */
package com.google.android.gms.internal.ads;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(iIilII1_2 holder, iLI1L1I buffer, int flags);

    int skipData(long positionUs);
}
