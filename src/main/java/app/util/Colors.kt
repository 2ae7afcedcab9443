/*
 * Holds the single brand color used by the theme.
 */
package app.util

import androidx.compose.ui.graphics.Color

/**
 * The leading 0xFF alpha byte makes it fully opaque.
 */
val brandColor = Color(0xFF35B6FF)
