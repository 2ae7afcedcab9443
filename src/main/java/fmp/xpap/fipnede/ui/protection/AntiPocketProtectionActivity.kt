/*
 * Hosts the anti-pocket protection Compose screen and, once the activity is resumed, runs the
 * find-my flow with source 13 and a no-op close action. The flow logs an event, then shows an
 * interstitial from the intoFunctionPage slot if one is returned, or otherwise parks the close
 * callback on CommonHandleActivity and opens that screen. closeAction is a public state flow
 * holding an optional lambda and starts as null.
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

class AntiPocketProtectionActivity : BaseActivity() {
    val closeAction = MutableStateFlow<(() -> Boolean)?>(null)

    fun launchFindMyFlow(findSource: Int, onClose: () -> Unit) {
        AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to findSource))
        AdManager.load(PageKeys.intoFunctionPage)
        // The safe cast yields null when no entry comes back or when its ad is another type, so
        // both cases take the fallback branch.
        val interstitialAd = AdManager.get(PageKeys.intoFunctionPage, true)?.ad as? InterstitialAd
        if (interstitialAd != null) {
            // findmy_bb is logged on every call, while findmy_bc is logged only when an
            // interstitial is about to show.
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
            // pendingCallback is class-level state, set before startActivity so it is in place
            // when that screen starts; a later call overwrites it.
            val intent = Intent(this, CommonHandleActivity::class.java)
            intent.putExtra("find", 5)
            intent.putExtra("findSource", findSource)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                AntiPocketProtectionSurface(activity = this)
            }
        }

        // Start the find-my flow once the activity is resumed
        lifecycleScope.launch {
            lifecycle.withResumed {
                launchFindMyFlow(13, NoOpAction)
            }
        }
    }
}
