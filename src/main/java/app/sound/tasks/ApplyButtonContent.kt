/*
 * Holds the apply button's content as a composable lambda on RowScope, showing the localized apply
 * string at 18 sp.
 */
package app.sound.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jfmapo.findphone.com.R

object ApplyButtonContent {
    val label: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.fmp_apply),
            fontSize = 18.sp
        )
    }
}
