/*
 * Keeps native-ad state per instance, while the companion's notify-bar flow is one process-wide
 * value that every instance shares.
 */
package app.alert

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow

class AdViewModel : ViewModel() {
    companion object {
        private val notifyBarShown = MutableStateFlow(false)

        fun getNotifyBarShown() = notifyBarShown
    }

    var nativeAd: NativeAd? = null
    var adId: String? = null

    private val _nativeAds = MutableStateFlow<NativeAd?>(null)
    val nativeAds = _nativeAds

    /**
     * When this holds a non-null action, the settings grid shows the ad loading dialog.
     */
    private val _pendingAction = MutableStateFlow<(() -> Boolean)?>(null)
    val pendingAction = _pendingAction
}
