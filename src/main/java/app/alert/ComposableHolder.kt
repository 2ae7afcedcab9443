/*
 * Holds a reusable row-scoped composable rendering the allow-notifications button label from
 * string resources.
 */
package app.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jfmapo.findphone.com.R

object ComposableHolder {
    val ButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.fmp_notifi_allow))
    }
}
