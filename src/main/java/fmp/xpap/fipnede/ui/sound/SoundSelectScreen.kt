/*
 * Wraps the sound select content in a full-size surface painted with the theme's background color,
 * which gives the page an opaque backdrop behind the column.
 */
package fmp.xpap.fipnede.ui.sound

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SoundSelectScreen(soundSelectActivity: SoundSelectActivity) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        SoundSelectContent(soundSelectActivity)
    }
}
