/*
 * Builds the app's Material 3 theme from a light color scheme tinted entirely with the brand color
 * and the custom Typography. While composing, it also turns the hosting activity's status-bar
 * icons dark. It also adds a dp-to-pixel converter for Context.
 */
package app.util

import android.app.Activity
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

val colorScheme = lightColorScheme(
    primary = brandColor,
    secondary = brandColor,
    tertiary = brandColor,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val view = LocalView.current
    // Skipped in the IDE preview, which has no activity window to change.
    if (!view.isInEditMode) {
        SideEffect {
            // The cast needs the view's context to be an Activity, or it throws
            // ClassCastException.
            WindowInsetsControllerCompat((view.context as Activity).window, view).isAppearanceLightStatusBars = true
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}

/**
 * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
 */
fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()
