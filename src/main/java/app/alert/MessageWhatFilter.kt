package app.alert

import android.os.Handler
import android.os.Message
import fmp.xpap.fipnede.ui.home.HomeActivity

class MessageWhatFilter : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val adLoaded = HomeActivity.settingApplied
        // Handles only what 18; returning false passes other messages to the Handler itself.
        return msg.what == 18
    }
}
