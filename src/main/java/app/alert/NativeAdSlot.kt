/*
 * Lazy grid item that watches the view model's native ad state. While an ad is present it shows an
 * AndroidView that NativeAdViewFactory inflates and NativeAdBinder fills. While no ad is present
 * it destroys the ad view the factory last stored on the fragment.
 */
package app.alert

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Native ad grid item - collects the ad state and shows it or destroys the view.
 */
class NativeAdSlot(private val fragment: FindSettingsFragment) {

    @Composable
    fun LazyGridItemScope.Content() {
        // collectAsState recomposes this item whenever nativeAds emits, so the branch below is
        // chosen again on every change.
        val adState = fragment.viewModel.nativeAds.collectAsState()
        if (adState.value != null) {
            AndroidView(
                factory = NativeAdViewFactory(fragment),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                update = NativeAdBinder(adState, fragment)
            )
        } else {
            // This runs on every composition with no ad, so destroy can be called again on a view
            // that is already destroyed.
            fragment.nativeAdView?.destroy()
        }
    }
}
