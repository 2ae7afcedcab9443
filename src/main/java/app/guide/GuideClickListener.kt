/*
 * Handles taps in the onboarding guide. Mode 0 leaves the guide at once for the home screen. Any
 * other mode moves the pager forward one page, and leaves only from the last page.
 */
package app.guide

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsReporter
import fmp.xpap.fipnede.ui.guide.GuideActivity
import fmp.xpap.fipnede.ui.home.HomeActivity

class GuideClickListener(private val activity: GuideActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                AnalyticsReporter.logEvent("findmy_ai", null)
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                // finish removes the guide, so pressing Back on the home screen does not return to
                // it.
                activity.finish()
            }

            else -> {
                // Pages 0 and 1 advance: for example, item 1 becomes 2 and logs findmy_ah. At item
                // 2 or beyond, the same exit as mode 0 runs.
                if (activity.binding.vp.currentItem < 2) {
                    AnalyticsReporter.logEvent("findmy_ah", null)
                    val pager = activity.binding.vp
                    pager.currentItem = pager.currentItem + 1
                } else {
                    AnalyticsReporter.logEvent("findmy_ai", null)
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                }
            }
        }
    }
}
