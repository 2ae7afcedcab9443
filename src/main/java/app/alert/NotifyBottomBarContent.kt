package app.alert

import androidx.compose.runtime.Composable

// Calls the fragment's NotifyBottomBar again with the same callback
class NotifyBottomBarContent(
    private val fragment: FindSettingsFragment,
    private val onDismiss: () -> Unit
) {
    /**
     * Keeps the fragment and callback, so each composition draws the same bottom bar.
     */
    @Composable
    operator fun invoke() {
        fragment.NotifyBottomBar(onDismiss)
    }
}
