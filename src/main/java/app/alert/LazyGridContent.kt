/*
 * Fills a lazy grid with a full-width header, one card per sound option, then a full-width native
 * ad slot last.
 */
package app.alert

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.common.SoundState
import fmp.xpap.fipnede.ui.sound.SoundItemCard

class LazyGridContent(
    private val selectedState: State<String>,
    private val fragment: FindSettingsFragment
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item(span = FullSpanProvider) { with(GridItemContent(fragment)) { Content() } }
        val sounds = SoundState.soundOptions
        scope.items(
            sounds.size,
            key = IndexSelector.let { mapper -> { idx: Int -> mapper(idx, sounds[idx]) } },
            contentType = { idx: Int ->
                sounds[idx]
                null
            }
        ) { index ->
            val item = sounds[index]
            SoundItemCard(
                index,
                item,
                selectedState.value == item.tag,
                SoundSelectHandler(fragment)
            )
        }
        scope.item(span = FullSpanProvider) { with(NativeAdSlot(fragment)) { Content() } }
    }
}
