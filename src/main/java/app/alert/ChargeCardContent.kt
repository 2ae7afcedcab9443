/*
 * Draws the body of the charge card: the charge icon and an on/off badge sit in a top row, and the
 * charge title sits at the bottom. It holds one flag from its constructor and reads it only to
 * pick the badge drawable. Its composable invoke extends ColumnScope, so a caller runs it from
 * inside a Column with this instance in scope.
 */
package app.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jfmapo.findphone.com.R

/**
 * Constructed with the charge state; it stays fixed for the life of the instance.
 */
internal class ChargeCardContent(
    private val chargeEnabled: Boolean
) {

    /**
     * Callable only where a ColumnScope receiver and this object are both available; nothing from
     * ColumnScope is used inside.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The 90dp height applies inside the 14dp vertical padding, giving 118dp overall;
        // SpaceBetween splits that space between the top row and the title.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .height(90.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.fmp_home_charge_icon),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )

                // The badge follows chargeEnabled: on gives fmp_on_state, off gives fmp_off_state,
                // at 46 by 18dp.
                Image(
                    painter = painterResource(
                        id = if (chargeEnabled) R.drawable.fmp_on_state else R.drawable.fmp_off_state
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(46.dp)
                        .height(18.dp)
                )
            }

            Text(
                text = stringResource(id = R.string.fmp_charge_title),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF141D32),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
