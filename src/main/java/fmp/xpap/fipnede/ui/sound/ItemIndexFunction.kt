/*
 * Grid key function that returns the item's list position and ignores the item itself.
 */
package fmp.xpap.fipnede.ui.sound

object ItemIndexFunction : (Int, SoundSelectActivity.SoundItem) -> Int {
    override fun invoke(index: Int, item: SoundSelectActivity.SoundItem): Int {
        return index
    }
}
