/*
 * Hosts the clap protection Compose screen, which needs microphone permission, and runs the
 * find-my flow with source 10 once the activity is resumed. The flow logs analytics and shows an
 * intoFunctionPage interstitial if one is returned. Otherwise it stores the close callback on
 * CommonHandleActivity and opens that screen. When microphone permission is granted, closeAction
 * is set to a lambda that runs the flow again with source 14 and StartSoundMonitoringAction as the
 * close action.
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
import app.common.PermissionActivity
import app.util.AppTheme
import ads.callbacks.ActionWrapper
import ads.callbacks.NoOpAction
import ads.callbacks.StartSoundMonitoringAction
import ads.callbacks.StringActionWrapper
import com.google.android.gms.ads.interstitial.InterstitialAd
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ClapProtectionActivity : PermissionActivity() {
    /**
     * Starts null and, in this class, is filled in only by a granted microphone result; the stored
     * lambda returns true after starting the flow.
     */
    val closeAction = MutableStateFlow<(() -> Boolean)?>(null)

    override fun onMicrophonePermissionResult(granted: Boolean) {
        // A denied result leaves closeAction unchanged, so any earlier lambda stays in place.
        if (granted) {
            closeAction.value = { launchFindMyFlow(14, StartSoundMonitoringAction) ; true }
        }
    }

    fun launchFindMyFlow(findSource: Int, onClose: () -> Unit) {
        AnalyticsReporter.logEvent("findmy_bb", mapOf("find" to 5, "findSource" to findSource))
        AdManager.load(PageKeys.intoFunctionPage)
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
            // Assigning pendingCallback before startActivity puts the callback in place before
            // that screen starts; each fallback call replaces the previous one.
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
                ClapProtectionSurface(activity = this)()
            }
        }

        // Start the find-my flow once the activity is resumed
        lifecycleScope.launch {
            lifecycle.withResumed {
                launchFindMyFlow(10, NoOpAction)
            }
        }
    }
}
