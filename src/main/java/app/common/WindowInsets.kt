/*
 * Installs an InsetsApplyListener on the view and makes sure insets are dispatched, either right
 * away or once the view is attached.
 */
package app.common

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat

fun View.applyWindowInsets(
    insetsType: Int,
    onInsetsApplied: (View, Insets) -> Unit
) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        InsetsApplyListener(insetsType, onInsetsApplied)
    )
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        // Insets can only be requested once the view is attached
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first makes the request fire only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
