/*
 * Carries a notification's id (10 by default) and a builder for its RemoteViews, plus resource ids
 * for the content.
 */
package notification.info

import android.widget.RemoteViews

internal data class NotificationInternalInfo(
    val pushId: Int = 10,
    val initViews: () -> RemoteViews,
) {
    data class NotificationInternalViewContent(
        val smallIconRes: Int,
        val iconRes: Int,
        val titleRes: Int,
        val subtitleRes: Int,
        val buttonRes: Int,
    )
}
