/*
 * Shows a full-screen, half-transparent modal with a spinning icon and an "Ad Loading" label, then
 * calls onClose by itself after two to three seconds. Back presses and taps outside are ignored,
 * so the timer in the LaunchedEffect is the normal way out, while onDismissRequest still routes
 * any other dismissal to onClose. The caller owns visibility: the dialog stays on screen until
 * onClose changes whatever state keeps it composed.
 */
package app.alert

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jfmapo.findphone.com.R
import kotlinx.coroutines.delay
import kotlin.random.Random

@Composable
fun AdLoadingDialog(onClose: () -> Unit) {
    // Turning off usePlatformDefaultWidth lets the Box's fillMaxSize cover the whole window
    // instead of the platform's standard dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The half-transparent black layer dims everything behind the card; the 1 in
        // RoundedCornerShape is a percentage, giving barely rounded corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0x80000000),
                    shape = RoundedCornerShape(1),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Closes the dialog on its own after a randomized delay.
            LaunchedEffect(Unit) {
                // The upper bound of nextLong is exclusive, so random falls in 0 to 999 and the
                // total wait is 2000 to 2999 ms; for example, 437 gives 2437 ms.
                val random = Random.nextLong(0, 1000)
                delay(random + 2000)
                // Keyed on Unit, the effect starts once per entry into composition; if the dialog
                // leaves composition before the delay ends, the coroutine is cancelled and onClose
                // is not called from here.
                onClose()
            }
            Row(
                modifier = Modifier
                    .background(
                        color = Color(0xFF222E35),
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(horizontal = 18.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val infiniteTransition = rememberInfiniteTransition(label = "loading")
                // rotation goes from 0 to 1 over 1500 ms and restarts; multiplied by 360 below,
                // that is one full turn per cycle, eased by tween's default curve rather than at
                // constant speed.
                val rotation by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1500),
                    ),
                    label = "loading",
                )
                // A null contentDescription leaves the icon out of accessibility output, and
                // Color.Unspecified draws the drawable in its own colors instead of tinting it.
                Icon(
                    painter = painterResource(R.drawable.fmp_loading_progress),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .rotate(rotation * 360f),
                    tint = Color.Unspecified,
                )
                Text(
                    text = "Ad Loading",
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}
