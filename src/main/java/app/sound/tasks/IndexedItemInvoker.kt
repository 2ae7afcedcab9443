/*
 * Wraps an index-and-item action as a function of the index alone.
 */
package app.sound.tasks

import fmp.xpap.fipnede.ui.sound.ItemIndexFunction
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity

class IndexedItemInvoker(
    private val action: ItemIndexFunction,
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // Any item that is not a SoundItem, null included, makes this cast throw.
        return action(index, item as SoundSelectActivity.SoundItem)
    }
}
