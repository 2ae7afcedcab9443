/*
 * Fills the whole screen with a Surface in the theme's background colour and draws
 * AntiPocketProtectionContent inside it for the given activity.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AntiPocketProtectionSurface(
    activity: AntiPocketProtectionActivity
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        AntiPocketProtectionContent(activity)
    }
}
