/*
 * Handles full-screen events for interstitials shown by AdTracker. Clicks and impressions update
 * the daily counters in AppStorage on ioScope and log analytics events, while dismissal or a
 * failed show is reported to resultCallback by name.
 */
package app.ads2

import app.ads2.AdTracker.ioScope
import app.ads2.AdTracker.logAdClick
import app.ads2.AdTracker.logAdImpression
import app.common2.AppStorage
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.launch

class InterstitialCallback(
    val source: Int,
    val groupId: Int,
    val resultCallback: ((String) -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()

        // The increment runs before logAdClick, so that call already sees this click in the
        // count.
        ioScope.launch {
            AppStorage.setTodayClickCount(
                AppStorage.getTodayClickCount() + 1)

            logAdClick(source)
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        resultCallback?.invoke("onAdDismissedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        resultCallback?.invoke("onAdFailedToShowFullScreenContent")
    }

    /**
     * The impression event is logged at once on the calling thread; only the show-count update
     * moves to ioScope.
     */
    override fun onAdImpression() {
        super.onAdImpression()

        logAdImpression(source, groupId)

        ioScope.launch {
            AppStorage.setTodayShowCount(
                AppStorage.getTodayShowCount() + 1)
        }
    }
}
