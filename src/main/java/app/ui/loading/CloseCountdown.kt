/*
 * Shows a label that counts down the configured number of seconds, then hides it and reveals the
 * close button.
 */
package app.ui.loading

import android.view.View
import app.config.AdContentLoader
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showCloseCountdown(activity: CommonHandleActivity) {
    activity.binding.tvAdmobNativeTime.visibility = View.VISIBLE
    // The waiting runs on IO, and each label update switches back to Main.
    withContext(Dispatchers.IO) {
        delay(200)
        var  time = AdContentLoader.wholeContent.commonNativeCloseSeconds
        // A zero or negative commonNativeCloseSeconds skips the loop, so the close button appears
        // after about 200 ms.
        while (time>0) {
            withContext(Dispatchers.Main) {
                activity.binding.tvAdmobNativeTime.setText("$time" + "S")
            }
            delay(1000)
            time--
        }
    }
    activity.binding.tvAdmobNativeTime.visibility = View.GONE
    activity.binding.ivAdmobNativeClose.visibility = View.VISIBLE
}
