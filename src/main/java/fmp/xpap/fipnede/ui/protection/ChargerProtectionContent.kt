/*
 * Builds the charger protection screen: a fixed title bar above a scrolling column with a status
 * badge, a large tappable switch area, a usage heading and a usage card. Every on/off visual
 * choice reads one value collected from SoundState.chargerProtectionOn, so a new value recomposes
 * the badge, animation, icon and labels together. Taps hand the current value to
 * ChargerSwitchClick. A separate read of activity.closeAction decides whether AdLoadingDialog is
 * shown. The class holds only the activity reference, and screen state lives in those two flows
 * and in remembered Compose state.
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

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import app.common.BackTitleBar
import app.common.SoundState
import app.alert.AdLoadingDialog
import app.ui.ChargeUsageCard
import jfmapo.findphone.com.R

/**
 * Charger protection screen. All visual state follows SoundState.chargerProtectionOn, and the loading dialog
 * follows activity.closeAction.
 */
class ChargerProtectionContent(
    private val activity: ChargerProtectionActivity,
) {

    /**
     * Declared as an operator so an instance is called like a composable function, as in
     * ChargerProtectionContent(activity)(). It takes no parameters and reads everything from the
     * activity and SoundState.
     */
    @Composable
    operator fun invoke() {
        // Status and navigation bar insets are applied once here, so both the title bar and the
        // scrolling area below stay clear of the system bars.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The header's click goes to ChargerFinishAction rather than finishing the activity
            // directly.
            BackTitleBar(
                text = stringResource(R.string.fmp_charge_title),
                onClickCallback = ChargerFinishAction(activity),
            )

            // Collected after the title bar inside the outer column. The by delegate reads the
            // current value wherever it is used below, and each new value from the flow recomposes
            // those readers.
            val chargerProtectionOn by SoundState.chargerProtectionOn.collectAsState()

            // Only this inner column scrolls, so the title bar stays put. rememberScrollState
            // keeps the scroll position across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A small 50 by 22 dp badge whose drawable is chosen from the same flag, so it
                // always matches the switch below.
                Image(
                    painter = painterResource(
                        if (chargerProtectionOn) R.drawable.fmp_on_state
                        else R.drawable.fmp_detail_off
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .width(50.dp)
                        .height(22.dp),
                )

                // The whole 220dp box is the tap target. ChargerSwitchClick is rebuilt on each
                // recomposition, so it always gets the current chargerProtectionOn.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .clickable(onClick = ChargerSwitchClick(chargerProtectionOn, activity)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Each branch is its own composition group. Flipping chargerProtectionOn drops the other
                    // branch's composition and progress, so the new animation starts from the
                    // beginning.
                    if (chargerProtectionOn) {
                        // The composition loads from assets and is null until loading finishes, so
                        // nothing is drawn and the animation stays at its start until then.
                        // imageAssetsFolder points the animation at images stored beside the JSON.
                        val composition by rememberLottieComposition(
                            LottieCompositionSpec.Asset("active/fmp_detail_active.json"),
                            imageAssetsFolder = "active/img",
                        )
                        // IterateForever loops the animation for as long as this branch stays
                        // composed. It ends only when the flag flips and the branch leaves
                        // composition.
                        val progress = animateLottieCompositionAsState(
                            composition,
                            iterations = LottieConstants.IterateForever,
                        )
                        // remember keyed on the progress state keeps one LottieProgressReader per
                        // state object, so recompositions reuse it instead of building a new
                        // reader.
                        LottieAnimation(
                            composition = composition,
                            progress = remember(progress) { LottieProgressReader(progress) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        )
                    } else {
                        // Same pattern as the active branch, with the off-state animation and its
                        // own image folder.
                        val composition by rememberLottieComposition(
                            LottieCompositionSpec.Asset("no_active/fmp_detail_no_active.json"),
                            imageAssetsFolder = "no_active/img",
                        )
                        val progress = animateLottieCompositionAsState(
                            composition,
                            iterations = LottieConstants.IterateForever,
                        )
                        LottieAnimation(
                            composition = composition,
                            progress = remember(progress) { LottieProgressReader(progress) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        )
                    }

                    // Declared after the animation inside the Box, so it is drawn on top of it and
                    // centred by the Box's contentAlignment.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The icon variant follows the flag, giving the white icon when protection
                        // is on.
                        Image(
                            painter = painterResource(
                                if (chargerProtectionOn) R.drawable.fmp_detail_charge_white_icon
                                else R.drawable.fmp_detail_charge_icon
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                        )

                        Text(
                            text = stringResource(R.string.fmp_tap_to),
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp),
                            fontWeight = FontWeight.SemiBold,
                            color = if (chargerProtectionOn) Color.White else Color(0xFF141D32),
                        )

                        // The label changes with chargerProtectionOn, using the same colour rule as the line
                        // above.
                        if (chargerProtectionOn) {
                            // fontSize 18.sp overrides the size from bodyMedium, while its other
                            // style values still apply.
                            Text(
                                text = stringResource(R.string.fmp_deactive),
                                style = MaterialTheme.typography.bodyMedium,
                                fontSize = 18.sp,
                                modifier = Modifier.padding(top = 4.dp),
                                fontWeight = FontWeight.SemiBold,
                                color = Color.White,
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.fmp_active),
                                style = MaterialTheme.typography.bodyMedium,
                                fontSize = 18.sp,
                                modifier = Modifier.padding(top = 4.dp),
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFF141D32),
                            )
                        }
                    }
                }

                // fillMaxWidth makes this heading span the row, so its text starts at the left
                // padding instead of being centred by the column's CenterHorizontally alignment.
                Text(
                    text = stringResource(R.string.fmp_use_how_title),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 15.dp),
                )

                // Uses the same 16 dp horizontal padding as the heading, so both share one left
                // edge.
                ChargeUsageCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
        }

        // Read with .value inside this composable, so any change to closeAction recomposes here
        // and shows or removes the dialog. It sits outside the outer Column and does not depend on
        // the scrolling content.
        val pendingAction = activity.closeAction.collectAsState().value
        // Null means nothing is pending, and no dialog is drawn.
        if (pendingAction != null) {
            // The pending action is handed to ChargerDismissAction as onConfirm, so what happens
            // to it when the dialog closes is left to that class.
            AdLoadingDialog(
                onClose = ChargerDismissAction(
                    onConfirm = pendingAction,
                    activity = activity,
                )
            )
        }
    }
}
