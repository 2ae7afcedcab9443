/*
 * Adapts a String callback so that each call launches SoundSelectFinishTask in the activity's
 * lifecycleScope, which is cancelled when the activity is destroyed.
 */
package app.sound.tasks

import androidx.lifecycle.lifecycleScope
import fmp.xpap.fipnede.ui.sound.SoundSelectActivity
import kotlinx.coroutines.launch

class SoundSelectFinishCallback(private val activity: SoundSelectActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.lifecycleScope.launch {
            SoundSelectFinishTask(activity).run()
        }
    }
}
