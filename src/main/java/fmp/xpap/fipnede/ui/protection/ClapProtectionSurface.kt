/*
 * Wraps the clap-protection screen in a full-size Surface painted with the theme's surface color
 * and composes a fresh ClapProtectionContent for the activity inside it.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 拍手保护页面的根内容：全屏 Surface 包裹 ClapProtectionContent
 */
class ClapProtectionSurface(
    private val activity: ClapProtectionActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface
        ) {
            // The trailing () invokes the new instance as a composable.
            ClapProtectionContent(activity)()
        }
    }
}
