/*
 * Draws a 56 dp tall, full-width header row with a back image pinned to the start edge and a
 * centered title, and tapping the image runs the caller's callback.
 */
package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jfmapo.findphone.com.R

@Composable
fun BackTitleBar(
    text: String,
    onClickCallback: () -> Unit
) {
    // Children are centered by default, and the image overrides this with CenterStart, so the
    // title stays centered on the whole row rather than on the space beside the image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.fmp_back),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .clickable {
                    onClickCallback.invoke()
                }
                .align(Alignment.CenterStart)
        )

        // The fontSize and fontWeight passed here override the values from titleMedium, so the
        // style supplies only its remaining attributes.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
