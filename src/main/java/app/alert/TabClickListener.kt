package app.alert

import android.view.View
import fmp.xpap.fipnede.ui.home.HomeActivity

class TabClickListener(private val activity: HomeActivity, private val tabIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Tab 0 shows pager page 0; any other index, including negatives, shows page 1.
        when (tabIndex) {
            0 -> {
                val adLoaded = HomeActivity.settingApplied
                activity.binding.pager.setCurrentItem(0)
            }
            else -> {
                val adLoaded = HomeActivity.settingApplied
                activity.binding.pager.setCurrentItem(1)
            }
        }
    }
}
