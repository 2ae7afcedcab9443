package app.guide

import android.content.Context
import app.util.dpToPx

/** The guide page's call form of [app.util.dpToPx]. */
internal fun dpToPx(context: Context, dp: Int) = context.dpToPx(dp)
