/*
 * Renders one grid cell. The sound at the index is drawn as a card, marked selected when its tag
 * matches the current tag, and a tap goes to a tag-selection action for the activity.
 */
package app.sound.tasks

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import fmp.xpap.fipnede.ui.sound.SoundItemCard
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity
import fmp.xpap.fipnede.ui.sound.TagSelectAction

class SoundSelectGridItems(
    private val sounds: List<Any?>,
    private val selectedTag: State<String>,
    private val activity: SoundSelectActivity
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val sound = sounds[index] as SoundSelectActivity.SoundItem
        // Reading the State in composition makes the card recompose whenever the selected tag
        // changes.
        val isSelected = selectedTag.value == sound.tag
        SoundItemCard(
            index,
            selected = isSelected,
            item = sound,
            onClick = TagSelectAction(activity)
        )
    }
}
