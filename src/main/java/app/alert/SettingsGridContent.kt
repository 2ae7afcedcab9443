/*
 * Builds the settings screen as a three-column grid filled by LazyGridContent from the fragment's
 * preferences, with an optional bottom bar beneath it and the ad loading dialog on top when the
 * view model holds a pending action. The grid takes weight 1f, so it fills the column's leftover
 * height and the bar stays at the bottom. The bar's flag comes from AdViewModel's companion, so it
 * is shared across instances, not read from the fragment's view model.
 */
package app.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SettingsGridContent(
    private val fragment: FindSettingsFragment,
) {
    @Composable
    operator fun invoke() {
        val preferences = fragment.preferencesState.collectAsState()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.weight(1f),
                content = LazyGridContent(preferences, fragment),
            )
            val showNotifyBar by AdViewModel.getNotifyBarShown().collectAsState()
            if (showNotifyBar) {
                // The bar content is created and invoked in one expression, afresh on each
                // recomposition while the flag is true.
                NotifyBottomBarContent(fragment, NotifiDialogAction(fragment))()
            }
        }
        // A non-null pending action shows the loading dialog, and closing it goes through
        // StateResetAction.
        val actionState by fragment.viewModel.pendingAction.collectAsState()
        actionState?.let {
            val onClose = StateResetAction(it, fragment)
            AdLoadingDialog(onClose)
        }
    }
}
