/*
 * Forwards full-screen ad lifecycle events. Dismissal and show failure go to the optional listener
 * as the callback's own method name. Impressions and clicks update today's counters in AppStorage
 * and are reported to AdTracker with this callback's page and slot ids, which both default to 1.
 */
package app.ads2

import app.common2.AppStorage
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.launch

class AdFullScreenCallback(
    private val listener: ((String) -> Unit)?,
    private val pageId: Int = 1,
    private val slotId: Int = 1
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.invoke("onAdDismissedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        listener?.invoke("onAdFailedToShowFullScreenContent")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdTracker.logAdImpression(pageId, slotId)
        AdTracker.mainScope.launch {
            // Reads today's show count and stores it plus one inside a coroutine on
            // AdTracker.mainScope, while the impression log above is made directly in the
            // callback.
            val count = AppStorage.getTodayShowCount()
            AppStorage.setTodayShowCount(count + 1)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdTracker.mainScope.launch {
            // The click count is stored before the click event is logged for this page.
            val count = AppStorage.getTodayClickCount()
            AppStorage.setTodayClickCount(count + 1)
            AdTracker.logAdClick(pageId)
        }
    }
}
