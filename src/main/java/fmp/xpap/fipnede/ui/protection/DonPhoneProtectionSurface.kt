/*
 * Fills the screen with a theme-coloured Surface and hosts the don't-touch protection content
 * inside it.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Themed [Surface] around [DonPhoneProtectionContent]. */
@Composable
fun DonPhoneProtectionSurface(activity: DonPhoneProtectionActivity) {
    // Surface also provides a content colour matched to this background, which unspecified text
    // colours inside inherit.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        DonPhoneProtectionContent(activity)
    }
}
