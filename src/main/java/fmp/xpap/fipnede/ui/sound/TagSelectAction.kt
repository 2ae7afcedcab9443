package fmp.xpap.fipnede.ui.sound

internal class TagSelectAction(
    private val activity: SoundSelectActivity
) : (Int, SoundSelectActivity.SoundItem) -> Unit {
    /**
     * The index is ignored; only the tag is written.
     */
    override fun invoke(index: Int, item: SoundSelectActivity.SoundItem) {
        activity.selectedTag.value = item.tag
    }
}
