/*
 * Handler callback that claims only messages whose what is 18.
 */
package app.alert

import android.os.Handler
import android.os.Message

class MessageWhatFilter : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return msg.what == 18
    }
}
