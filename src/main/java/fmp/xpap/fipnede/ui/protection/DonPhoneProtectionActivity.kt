/*
 * Hosts the DonPhone protection screen and routes its actions through either an interstitial ad or
 * a fallback handler page. onCreate sets edge-to-edge drawing, composes DonPhoneProtectionSurface
 * and, once the activity is resumed, calls showAdOrHandle to mark page entry. closeAction holds a
 * pending toggle request set by the UI. showAdOrHandle passes its callback to whichever path it
 * takes, the ad or CommonHandleActivity.
 */
package fmp.xpap.fipnede.ui.protection

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ads.AdManager
import app.ads2.AdTracker
import app.ads.placement.PageKeys
import app.analytics.AnalyticsReporter
import app.common.BaseActivity
import app.util.AppTheme
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.callbacks.ActionWrapper
import ads.callbacks.NoOpAction
import ads.callbacks.StringActionWrapper
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 手机防护页面（Compose）
 */
class DonPhoneProtectionActivity : BaseActivity() {

    /** 待执行的开关动作，无待处理动作时为 null */
    val closeAction = MutableStateFlow<(() -> Boolean)?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the composables must handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                DonPhoneProtectionSurface(this@DonPhoneProtectionActivity)
            }
        }
        // 页面进入 RESUMED 后尝试展示插屏，未加载时转到 CommonHandleActivity
        lifecycleScope.launch {
            lifecycle.withResumed {
                // Source 11 marks page entry; NoOpAction means nothing follows when the ad or
                // handler page closes.
                showAdOrHandle(11, NoOpAction)
            }
        }
    }

    /**
     * Logs findmy_bb on every call. If AdManager holds an interstitial for intoFunctionPage, it
     * logs findmy_bc and shows that ad with onClose wrapped. Otherwise it stores onClose in
     * CommonHandleActivity.pendingCallback and opens that activity with find=5 and the given
     * findSource. For example, page entry passes 11 with NoOpAction, while DonPhoneToggleRequest
     * passes 15 with the sensor toggle.
     */
    fun showAdOrHandle(findSource: Int, onClose: () -> Unit) {
        AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to findSource))
        // A null result, or an ad that is not an InterstitialAd, falls through to the handler
        // page.
        val interstitial = AdManager.get(PageKeys.intoFunctionPage, true)?.ad
        if (interstitial is InterstitialAd) {
            AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 5, "findSource" to findSource))
            AdTracker.showInterstitialAdWithCallback(
                interstitial,
                this,
                5,
                findSource,
                interstitial.adUnitId,
                "IntoFunctionPage_ids",
                StringActionWrapper(onClose)
            )
        } else {
            // pendingCallback is shared state, so it is set before startActivity, and each call
            // overwrites any callback still stored there.
            CommonHandleActivity.pendingCallback = ActionWrapper(onClose)
            val intent = Intent(this, CommonHandleActivity::class.java).apply {
                putExtra("find", 5)
                putExtra("findSource", findSource)
            }
            startActivity(intent)
        }
    }
}
