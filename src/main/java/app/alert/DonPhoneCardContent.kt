/*
 * Renders a home card with the fmp_home_don_phone_icon image and an on/off badge on one line, and
 * the fmp_don_phone_title string beneath them, inside a box of fixed height. The only input is the
 * on flag given to the constructor. Because invoke extends ColumnScope, it can be called only
 * where a ColumnScope receiver is available.
 */
package app.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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

internal class DonPhoneCardContent(
    private val on: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The 90dp height applies inside the 14dp vertical padding, giving 118dp overall.
        // Arrangement.SpaceBetween spreads the two children so the row sits at the top and the
        // title at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .height(90.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // With SpaceBetween, the icon hugs the start edge and the badge hugs the end edge at
            // any width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.fmp_home_don_phone_icon),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
                // The badge drawable follows on, and its fixed 46 by 18dp size keeps the row
                // identical for both states.
                Image(
                    painter = painterResource(
                        id = if (on) R.drawable.fmp_on_state
                        else R.drawable.fmp_off_state
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(46.dp)
                        .height(18.dp)
                )
            }
            // The text colour is fully opaque, since its alpha byte is FF.
            Text(
                text = stringResource(id = R.string.fmp_don_phone_title),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF141D32),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
