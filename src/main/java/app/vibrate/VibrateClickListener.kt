/*
 * One click listener serves several views of the vibrate screen, and its action code picks the
 * behaviour: 0 closes, 1 toggles vibration, 2 and 3 pick a mode, anything else starts the apply
 * flow.
 */
package app.vibrate

import android.view.View
import app.analytics.ClickTracker
import androidx.lifecycle.lifecycleScope
import fmp.xpap.fipnede.ui.vibrate.VibrateApplyActivity
import kotlinx.coroutines.launch

class VibrateClickListener(
    private val activity: VibrateApplyActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Passes the opposite of the current flag, flipping the on/off state.
                if (activity.isVibrationOn) {
                    activity.updateOnOffUi(false)
                } else {
                    activity.updateOnOffUi(true)
                }
            }

            2 -> {
                activity.updateModeUi(0)
            }

            3 -> {
                activity.updateModeUi(1)
            }

            else -> {
                ClickTracker.track("find", 3, "findmy_am")
                // Hides the card and shows the background before the progress run starts.
                activity.binding.materialCardView.visibility = View.INVISIBLE
                activity.binding.viewBg.visibility = View.VISIBLE
                // lifecycleScope cancels the task if the activity is destroyed mid-run.
                activity.lifecycleScope.launch {
                    progressDelayTask(activity)
                }
            }
        }
    }
}
