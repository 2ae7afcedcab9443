/*
 * Runs one of many fixed actions as a Runnable. The constructor stores a target object and an
 * index, and run picks the action by that index. Each branch casts target to the type its action
 * expects, so the index and the target's type must match or the cast throws ClassCastException.
 * Most branches pass the target to a static method. The lifecycle, invalidation tracker and work
 * initializer branches do their work right here.
 */
package androidx.compose.material.ripple

import android.content.Context
import android.view.View
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.view.inputmethod.c
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.exoplayer2.ui.b
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.installations.FirebaseInstallations
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.ConfigManager
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ActivityManager
import java.io.Closeable
import java.util.Arrays

// Runs one of several deferred actions on the target, chosen by caseIndex.
class SwitchRunnable(val target: Any, val caseIndex: Int) : Runnable {
    override fun run() {
        // Indices 12 and 13 have no branch of their own, so they reach the else branch, as any
        // other unlisted value does.
        when (this.caseIndex) {
            0 -> {
                RippleHostView.a(this.target as RippleHostView)
            }

            1 -> {
                TextInputServiceAndroid.g(this.target as TextInputServiceAndroid)
            }

            2 -> {
                // The cast to ArrayList<View?> is unchecked, so only the list type is checked
                // here; its elements are checked only when they are used.
                @Suppress("UNCHECKED_CAST")
                FragmentTransition.c(4, this.target as ArrayList<View?>)
            }

            3 -> {
                Fragment.b(this.target as Fragment)
            }

            4 -> {
                val owner = this.target as ProcessLifecycleOwner
                // The second check reads c, which this first block may have just set, so one run
                // can send ON_PAUSE and then ON_STOP, in that order.
                if (owner.b == 0) {
                    owner.c = true
                    owner.g.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.g.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            5 -> {
                val tracker = this.target as InvalidationTracker
                // The lock on m is taken before the lock on j and is held while i is closed. The
                // flag reset, the array clear and the close therefore happen as one step under m.
                synchronized(tracker.m) {
                    tracker.h = false
                    val observedTables = tracker.j
                    synchronized(observedTables) {
                        // Every entry of j.b becomes false, whatever the array's length; an empty
                        // array is left unchanged.
                        Arrays.fill(observedTables.b, false)
                        observedTables.d = true
                    }
                    // When i is null, nothing is closed and the lock is simply released.
                    val closeable: Closeable? = tracker.i
                    closeable?.close()
                }
            }

            6 -> {
                AppLovinFullscreenActivity.a(this.target as AppLovinFullscreenActivity)
            }

            7 -> {
                b.b(this.target as b)
            }

            8 -> {
                MessagingServiceImpl.b(this.target as AppLovinCommunicatorMessage)
            }

            9 -> {
                MaxNativeAdView.c(this.target as MaxNativeAdView)
            }

            10 -> {
                MaxAdPlacer.b(this.target as MaxAdPlacer)
            }

            11 -> {
                val initializer = this.target as WorkInitializer
                // The constant 6 is passed with the initializer to c, and the result is handed to
                // d.b.
                val callback = c(initializer, 6)
                initializer.d.b(callback)
            }

            14 -> {
                (this.target as FirebaseInstallations).b(false)
            }

            15 -> {
                AnalyticsClient.c(this.target as VungleThreadPoolExecutor)
            }

            16 -> {
                BaseAd.b(this.target as BaseAd)
            }

            17 -> {
                ConfigManager.a(this.target as Context)
            }

            18 -> {
                VungleInitializer.a(this.target as InitializationListener)
            }

            19 -> {
                OMInjector.a(this.target as OMInjector)
            }

            20 -> {
                UnclosedAdDetector.a(this.target as UnclosedAdDetector)
            }

            else -> {
                // The target is cast to ActivityManager, so reaching this branch with any other
                // target type throws.
                ActivityManager.b(this.target as ActivityManager)
            }
        }
    }
}
