/*
 * Copies insets.bottom into the view's bottom margin; layout params that are not
 * MarginLayoutParams make the cast throw.
 */
package fmp.xpap.fipnede.ui.guide

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets

object BottomInsetApplier : (View, Insets) -> Unit {
    override fun invoke(v: View, insets: Insets) {
        (v.layoutParams as ViewGroup.MarginLayoutParams).also { mlp ->
            mlp.bottomMargin = insets.bottom
            v.layoutParams = mlp
        }
    }
}
