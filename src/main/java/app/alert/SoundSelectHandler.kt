package app.alert

import app.analytics.ClickTracker
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity

/**
 * Callback when a sound is selected: sets index to 1 and stores a launcher for the sound detail screen.
 */
class SoundSelectHandler(
    private val fragment: FindSettingsFragment
) : (Int, SoundSelectActivity.SoundItem) -> Unit {

    override fun invoke(index: Int, item: SoundSelectActivity.SoundItem) {
        ClickTracker.track("find", 3, "findmy_ak")
        // Set to 1 whatever index was tapped; the launcher is stored here, not invoked.
        fragment.selectedIndex = 1
        val launcher = SoundDetailLauncher(fragment, item)
        fragment.viewModel.pendingAction.value = launcher
    }
}
