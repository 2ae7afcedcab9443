/*
 * Window insets listener that reads one inset type and hands it to a callback with the view, then
 * returns the insets unconsumed so dispatch continues.
 */
package app.common

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsApplyListener(
    private val insetsType: Int,
    private val onInsetsApplied: (View, Insets) -> Unit
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(insetsType)
        onInsetsApplied(view, inset)
        return insets
    }
}
