/*
 * Renders the flashlight home card as a single row: an icon, a two-line label column, an on/off
 * badge and a trailing arrow. Unlike the other cards it has no fixed height, so the row's height
 * comes from its tallest child. Besides the on flag, it takes a mode value that picks the
 * subtitle. The invoke operator extends ColumnScope and needs such a receiver in scope when
 * called.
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

/**
 * mode is compared only against 0, and every other value is handled the same way.
 */
internal class FlashlightCardContent(
    private val on: Boolean,
    private val mode: Int,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.fmp_flashlight_home_new_style),
                contentDescription = null,
                modifier = Modifier.size(38.dp))
            // weight(1f) gives this column all the width left after the fixed-size icon, badge and
            // arrow, which pushes the badge and arrow to the end edge. The 8dp horizontal padding
            // separates the text from its neighbours.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.fmp_flash_light),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold
                )
                // mode 0 shows "Default", while 1, 2 or -1 all show "SOS". The 0x99 alpha byte
                // makes the subtitle about 60% opaque (153/255).
                Text(
                    text = if (mode == 0) "Default" else "SOS",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0x99141D32),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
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
            Image(
                painter = painterResource(id = R.drawable.fmp_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
        }
    }
}
