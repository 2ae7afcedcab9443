/*
 * Gesture listener that reacts only to flings. onFling picks a direction code from the axis with
 * the larger velocity and derives a value from distance over velocity. It passes that value to the
 * target only when the target's ILL reports the same code. Every callback returns false, so no
 * event is reported as handled.
 */
package com.google.android.gms.internal.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final lLu4e2811u4e28 IL1Iii;
    public final Lii1u4e28ii1 ILil;

    public SwipeGestureListener(lLu4e2811u4e28 target, Lii1u4e28ii1 state) {
        this.IL1Iii = target;
        this.ILil = state;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent){}

    @Override
    public final void onShowPress(MotionEvent motionEvent){}

    @Override
    public final synchronized boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public final synchronized boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        int i;
        int i2;
        int i3;
        int i4;
        lLu4e2811u4e28 target = this.IL1Iii;
        // Without a target the fling is ignored.
        if (target == null) {
            return false;
        }
        // The axis with the larger absolute velocity wins; ties, including both zero, go to the
        // vertical branch.
        if (Math.abs(f) > Math.abs(f2)) {
            if (f > 0.0f) {
                i2 = 1;
                // The value is distance over velocity times 1000; a 300 px move at 1500 px/s gives
                // (300/1500)*1000 = 200.
                i = (int) (((motionEvent2.getX() - motionEvent.getX()) / f) * 1000.0f);
                i3 = i2;
                target = this.IL1Iii;
                // The target's current code is read under the target's lock, and target.I1I runs
                // only if it equals this fling's code.
                synchronized (target) {
                    i4 = target.ILL.IL1Iii();
                }
                if (i3!= i4) {
                    return false;
                }
                target.I1I(this.ILil.丨丨LLlI1, i);
                return false;
            } else if (f < 0.0f) {
                // Negative horizontal velocity gives code 2; for -400 px at -2000 px/s the value
                // is 200.
                i2 = 2;
                i = (int) (((motionEvent2.getX() - motionEvent.getX()) / f) * 1000.0f);
                i3 = i2;
                target = this.IL1Iii;
                synchronized (target) {
                    i4 = target.ILL.IL1Iii();
                }
                if (i3!= i4) {
                    return false;
                }
                target.I1I(this.ILil.丨丨LLlI1, i);
                return false;
            } else {
                i = 0;
            }
        } else {
            if (f2 > 0.0f) {
                // Positive vertical velocity gives code 8, negative gives 4.
                i2 = 8;
                i = (int) (((motionEvent2.getY() - motionEvent.getY()) / f2) * 1000.0f);
                i3 = i2;
                target = this.IL1Iii;
                synchronized (target) {
                    i4 = target.ILL.IL1Iii();
                }
                if (i3!= i4) {
                    return false;
                }
                target.I1I(this.ILil.丨丨LLlI1, i);
                return false;
            } else if (f2 < 0.0f) {
                i2 = 4;
                i = (int) (((motionEvent2.getY() - motionEvent.getY()) / f2) * 1000.0f);
                i3 = i2;
                target = this.IL1Iii;
                synchronized (target) {
                    i4 = target.ILL.IL1Iii();
                }
                if (i3!= i4) {
                    return false;
                }
                target.I1I(this.ILil.丨丨LLlI1, i);
                return false;
            } else {
                i = 0;
            }
        }
        // Reached only when the dominant axis has zero velocity; code -1 with value 0 must still
        // match the target's code.
        i3 = -1;
        target = this.IL1Iii;
        synchronized (target) {
            i4 = target.ILL.IL1Iii();
        }
        if (i3!= i4) {
            return false;
        }
        target.I1I(this.ILil.丨丨LLlI1, i);
        return false;
    }
}
