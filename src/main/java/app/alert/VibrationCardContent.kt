/*
 * Draws the vibration row: an icon, a title with the current mode name beneath it, an on/off badge
 * and a trailing arrow, all on one horizontal line. The state is two constructor values, the
 * enabled flag choosing the badge and the mode index choosing the label. Unlike the other cards it
 * sets no fixed height, so the row is as tall as its tallest child. The composable invoke extends
 * ColumnScope and is called from inside a Column with an instance in scope.
 */
package app.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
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
 * Both values are fixed at construction and only read during composition.
 */
internal class VibrationCardContent(
    private val vibrationEnabled: Boolean,
    private val vibrationModeIndex: Int
) {

    /**
     * The ColumnScope receiver is what allows the call inside a Column; the body builds its own
     * Row and uses nothing from that scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.fmp_vib_home_new_style),
                contentDescription = null,
                modifier = Modifier.size(38.dp)
            )
            // weight(1f) gives the text column all width left after the icon, badge and arrow,
            // which pushes those two images to the right end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.fmp_vibration),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium
                )
                // The label is a literal, not a string resource: index 0 gives "Default", while 1
                // and every other value, including negatives, give "Heartbeat".
                Text(
                    text = when (vibrationModeIndex) {
                        0 -> "Default"
                        1 -> "Heartbeat"
                        else -> "Heartbeat"
                    },
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0x99141D32),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Badge picks fmp_on_state when vibrationEnabled is true, else fmp_off_state, at 46 by
            // 18dp.
            Image(
                painter = painterResource(
                    id = if (vibrationEnabled) R.drawable.fmp_on_state else R.drawable.fmp_off_state
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(46.dp)
                    .height(18.dp)
            )
            // The arrow has no click handler here.
            Image(
                painter = painterResource(id = R.drawable.fmp_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
        }
    }
}
