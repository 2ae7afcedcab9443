/*
 * Lets one object act as many unrelated callback types: content commits from an input method,
 * cancellation, canvas drawing, deferred component delivery, task continuations, ad impressions,
 * app-set ID results and per-call event listener creation. It captures a [target] and an integer
 * [kind]. Each override casts target to the type its caller expects and forwards to it, so a
 * target of the wrong type fails with ClassCastException only when that callback fires. Only
 * execute, onImpression and then(Task) read kind, and any kind value they do not list goes to
 * their else branch.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController
import com.applovin.impl.ql
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener

/**
 * Shared callback object: [target] is the captured receiver and [kind] selects
 * the behaviour of callbacks that serve more than one caller.
 */
public class c(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, Function<ql, Any?>,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>, Continuation<Any?, Any?>,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>, ImpressionTracker.ImpressionListener,
    OnSuccessListener<AppSetIdInfo>, EventListener.Factory {

    /**
     * Every call gets back the same captured target, so all calls share one EventListener
     * instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun apply(data: ql): Any? {
        return com.applovin.impl.sdk.ad.b.G(target as Function<*, *>, data)
    }

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    /**
     * Takes the native component from the provider once it becomes available and stores it with
     * set on the proxy's field b.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.a(3)
        val nativeComponent = provider.get()
        proxy.b.set(nativeComponent)
    }

    /**
     * Turns a content commit from an input method into a ContentInfoCompat and hands it to the
     * target view. It returns true only when ViewCompat.O returns null for that payload.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        // The extra permission step and the platform InputContentInfo extra apply only on API 25
        // and above, and only when the read-URI grant flag is set in flags.
        if (Build.VERSION.SDK_INT >= 25 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            // If this call throws, the commit is rejected with false before any content is built
            // or sent.
            try {
                inputContentInfo.a.c()
            } catch (e: Exception) {
                return false
            }
            val inputContentInfoObject = inputContentInfo.a.a() as InputContentInfo
            // A fresh or copied bundle is written instead of opts, so the caller's bundle is left
            // unchanged; a null opts simply gets a new empty bundle.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoObject)
        }
        val inputContentInfoCompatImpl = inputContentInfo.a
        // Builds a one-item ClipData from the content description and the value of b(), and tags
        // it with the input-method source.
        val plainData = ClipData(inputContentInfoCompatImpl.description, ClipData.Item(inputContentInfoCompatImpl.b()))
        val builder = ContentInfoCompat.Builder(plainData, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.d(inputContentInfoCompatImpl.d())
        builder.b(extras)
        return ViewCompat.O(target as View, builder.a()) == null
    }

    /**
     * Accessibility action for the drag handle. It returns false and changes nothing unless flag c
     * is set; otherwise it moves the sheet to its next state and returns true.
     */
    override fun e(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.c) {
            return false
        }
        val behavior = handleView.a
        // Half expansion counts as allowed only while behavior.b is false.
        val canHalfExpand = !behavior.b
        // Example: from collapsed, the sheet goes to half-expanded when that is allowed, else
        // straight to expanded. From expanded it goes to half-expanded or collapsed by the same
        // rule. Any other state goes to expanded when d is set, else collapsed.
        val state = when (behavior.L) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_EXPANDED ->
                if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            else ->
                if (handleView.d) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        behavior.b(state)
        return true
    }

    /**
     * Runs as a critical section, with kind choosing the work. Kinds 3 and 5 return the result of
     * the store call. Kind 4 runs the uploader call and returns null. Any other kind calls
     * a(context, 1) for each context returned by J() and then returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                return (target as EventStore).y()
            }
            4 -> {
                (target as Uploader).i.a()
                return null
            }
            5 -> {
                return (target as ClientHealthMetricsStore).c()
            }
            else -> {
                val initializer = (target as WorkInitializer)
                for (context in initializer.b.J()) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }

    /**
     * Chooses the impression helper by kind: 13 for BannerView, 14 for NativeAd, anything else for
     * VungleBannerView. The target is cast as nullable, so a null target reaches the helper
     * instead of failing the cast.
     */
    override fun onImpression(view: View) {
        when (kind) {
            13 -> BannerView.a(target as BannerView?, view)
            14 -> NativeAd.c(target as NativeAd?, view)
            else -> VungleBannerView.a(target as VungleBannerView?, view)
        }
    }

    override fun onSuccess(appSetIdInfo: AppSetIdInfo) {
        AndroidPlatform.b(target as AndroidPlatform, appSetIdInfo)
    }

    /**
     * For kind 10, a successful task has its report's file deleted and yields true; a failed task
     * yields false. Every other kind counts down the captured latch once and returns null, which
     * can release a thread waiting on that latch.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            10 -> {
                if (task.isSuccessful) {
                    val result = task.result as CrashlyticsReportWithSessionId
                    result.c()
                    Logger.b.a(3)
                    val file = result.b()
                    if (file.delete()) {
                        file.path
                        Logger.b.a(3)
                    } else {
                        file.path
                        Logger.b.a(5)
                    }
                    // True here reflects the task's success, not whether the file deletion worked.
                    return true
                } else {
                    task.exception
                    Logger.b.a(5)
                    return false
                }
            }
            else -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
        }
    }

    /**
     * Ignores the container it is given and returns an already-completed task that holds the
     * captured response.
     */
    override fun then(value: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }
}
