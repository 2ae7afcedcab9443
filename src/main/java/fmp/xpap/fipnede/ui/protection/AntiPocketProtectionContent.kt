/*
 * Draws the anti-pocket protection screen from two flows: the shared
 * SoundState.antiPocketProtectionOn flag and the activity's closeAction. Every flag emission
 * recomposes the screen, which then switches the status badge, the looping Lottie animation, the
 * icon, the text colours and the tap label between the on and off looks. A tap on the 220 dp
 * animation area passes the current flag value to AntiPocketSwitchClick. The back button runs
 * AntiPocketFinishAction. While closeAction holds a non-null value, an AdLoadingDialog wrapping
 * AntiPocketDismissAction is drawn on top of the screen.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.alert.AdLoadingDialog
import app.common.BackTitleBar
import app.common.SoundState
import app.ui.AntiPocketUsageCard

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import jfmapo.findphone.com.R

@Composable
fun AntiPocketProtectionContent(act: AntiPocketProtectionActivity) {
    // The status bar and navigation bar padding keeps the title bar and content clear of the
    // system bars. The title bar sits outside the scrolling column, so it stays fixed while the
    // body scrolls.
    Column(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackTitleBar(
            text = stringResource(R.string.fmp_anti_pocket_title),
            onClickCallback = AntiPocketFinishAction(act)
        )

        // collectAsState subscribes to the shared flag for as long as this composable is in the
        // composition. Every branch below reads .value, so each emission redraws the whole screen
        // in the matching look.
        val antiPocketProtectionOn = SoundState.antiPocketProtectionOn.collectAsState()

        // The column scrolls vertically. On short screens, the usage card below the fixed-height
        // toggle area can still be reached.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This small badge shows the fmp_on_state drawable when protection is on and
            // fmp_detail_off when it is off.
            Image(
                painter = painterResource(
                    if (antiPocketProtectionOn.value) R.drawable.fmp_on_state
                    else R.drawable.fmp_detail_off
                ),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp)
                    .width(50.dp)
                    .height(22.dp)
            )

            // The toggle action captures antiPocketProtectionOn.value from this composition; each change of the
            // flag recomposes and builds a new action holding the fresh value.
            Box(
                modifier = Modifier.fillMaxWidth().height(220.dp)
                    .clickable(onClick = AntiPocketSwitchClick(act, antiPocketProtectionOn.value)),
                contentAlignment = Alignment.Center
            ) {
                // The two branches are separate composition groups. Flipping the flag throws away
                // the remembered composition of one branch and loads the other asset folder from
                // scratch. The composition is null until the asset has loaded.
                if (antiPocketProtectionOn.value) {
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset("active/fmp_detail_active.json"),
                        imageAssetsFolder = "active/img"
                    )
                    // With Int.MAX_VALUE iterations, the animation repeats for as long as this
                    // branch stays composed.
                    val progress = animateLottieCompositionAsState(
                        composition = composition,
                        iterations = Int.MAX_VALUE
                    )
                    // The progress State is wrapped in a LottieProgressReader. The reader is
                    // remembered per State instance, so recompositions reuse it until the State
                    // object changes.
                    LottieAnimation(
                        composition = composition,
                        progress = remember(progress) { LottieProgressReader(progress) },
                        modifier = Modifier.fillMaxWidth().fillMaxHeight()
                    )
                } else {
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset("no_active/fmp_detail_no_active.json"),
                        imageAssetsFolder = "no_active/img"
                    )
                    val progress = animateLottieCompositionAsState(
                        composition = composition,
                        iterations = Int.MAX_VALUE
                    )
                    // Same looping setup and progress reader as the active branch.
                    LottieAnimation(
                        composition = composition,
                        progress = remember(progress) { LottieProgressReader(progress) },
                        modifier = Modifier.fillMaxWidth().fillMaxHeight()
                    )
                }

                // Box stacks its children, and its contentAlignment is Center. This column is
                // therefore drawn centred on top of the full-size animation.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(
                            if (antiPocketProtectionOn.value) R.drawable.fmp_detail_anti_pocket_white_icon
                            else R.drawable.fmp_detail_anti_pocket_icon
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp)
                    )

                    // The text is white when protection is on and uses the fixed dark colour when
                    // it is off, matching the active and inactive animation backgrounds.
                    Text(
                        text = stringResource(R.string.fmp_tap_to),
                        modifier = Modifier.padding(top = 4.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium,
                        color = if (antiPocketProtectionOn.value) Color.White else Color(0xFF141D32)
                    )

                    // The second line names the action a tap will perform. It reads fmp_deactive
                    // while protection is on and fmp_active while it is off.
                    if (antiPocketProtectionOn.value) {
                        Text(
                            text = stringResource(R.string.fmp_deactive),
                            color = Color.White,
                            fontSize = 18.sp,
                            modifier = Modifier.padding(top = 4.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.fmp_active),
                            color = Color(0xFF141D32),
                            modifier = Modifier.padding(top = 4.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }

            // The usage-instructions heading and card sit below the toggle area in the same
            // scrolling column.
            Text(
                text = stringResource(R.string.fmp_use_how_title),
                fontSize = 18.sp,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 15.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )

            AntiPocketUsageCard(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
        }
    }


    // closeAction is collected after the main layout, so the dialog is emitted last and drawn
    // above it. The dialog stays while the flow holds a non-null value and leaves the composition
    // once it emits null.
    val closeAction = act.closeAction.collectAsState().value
    if (closeAction != null) {
        AdLoadingDialog(
            AntiPocketDismissAction(closeAction, act)
        )
    }
}
