/*
 * Exposes the fragment's settings composable as the content of a lazy grid item.
 */
package app.alert

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class GridItemContent(private val fragment: FindSettingsFragment) {

    @Composable
    fun LazyGridItemScope.Content() {
        fragment.SettingsContent()
    }
}
