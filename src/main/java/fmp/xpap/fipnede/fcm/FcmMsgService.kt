/*
 * Subclasses FirebaseMessagingService, but both overridden callbacks have empty bodies, so new
 * tokens and received messages trigger nothing here.
 */
package fmp.xpap.fipnede.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmMsgService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }


    override fun onMessageReceived(message: RemoteMessage) {
    }
}
