package app.alert

import fmp.xpap.fipnede.ui.sound.SoundSelectActivity

/**
 * Returns the index argument passed to the lambda.
 */
object IndexSelector : (Int, SoundSelectActivity.SoundItem) -> Int {
    /**
     * The item is ignored; e.g. invoke(4, anyItem) returns 4.
     */
    override fun invoke(index: Int, item: SoundSelectActivity.SoundItem): Int = index
}
