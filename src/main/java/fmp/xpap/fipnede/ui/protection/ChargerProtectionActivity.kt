/*
 * Hosts the charger protection Compose screen and, on reaching the resumed state, triggers the
 * find-my flow with source 12 and a no-op close action. That flow reports an analytics event and
 * looks up an interstitial for the intoFunctionPage slot. If one is returned, it shows the ad with
 * the close callback wrapped as its result. Without one, it stores the callback on
 * CommonHandleActivity and launches that screen with the find and findSource extras. closeAction
 * holds an optional Boolean-returning lambda, initially null.
 */
package fmp.xpap.fipnede.ui.protection

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.analytics.AnalyticsReporter
import app.common.BaseActivity
import app.util.AppTheme
import ads.callbacks.ActionWrapper
import ads.callbacks.NoOpAction
import ads.callbacks.StringActionWrapper
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChargerProtectionActivity : BaseActivity() {
    val closeAction = MutableStateFlow<(() -> Boolean)?>(null)

    fun launchFindMyFlow(findSource: Int, onClose: () -> Unit) {
        AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to findSource))
        AdManager.load(PageKeys.intoFunctionPage)
        // Only an InterstitialAd continues to the show path; a missing entry or a different ad
        // type falls through to the else branch.
        val interstitialAd = AdManager.get(PageKeys.intoFunctionPage, true)?.ad as? InterstitialAd
        if (interstitialAd != null) {
            AnalyticsReporter.logEvent("findmy_bc", mapOf("find" to 5, "findSource" to findSource))
            AdTracker.showInterstitialAdWithCallback(
                ad = interstitialAd,
                activity = this,
                source = 5,
                groupId = findSource,
                slotId = interstitialAd.adUnitId,
                adName = "IntoFunctionPage_ids",
                resultCallback = StringActionWrapper(onClose),
            )
        } else {
            // No interstitial ready: hand over to the common handling screen
            CommonHandleActivity.pendingCallback = ActionWrapper(action = onClose)
            val intent = Intent(this, CommonHandleActivity::class.java)
            intent.putExtra("find", 5)
            intent.putExtra("findSource", findSource)
            // The extras carry the same fixed find value of 5 and the caller's findSource that the
            // analytics events report.
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                ChargerProtectionSurface(activity = this)()
            }
        }

        // Start the find-my flow once the activity is resumed
        lifecycleScope.launch {
            // Runs once the lifecycle is at least RESUMED; the lifecycleScope coroutine is
            // cancelled if the activity is destroyed before then.
            lifecycle.withResumed {
                launchFindMyFlow(12, NoOpAction)
            }
        }
    }
}
