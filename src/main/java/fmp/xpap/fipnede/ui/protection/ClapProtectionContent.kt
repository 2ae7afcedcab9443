/*
 * Draws the clap-protection detail screen in Compose: a back title bar, an on/off badge, a
 * tappable animated switch area and a how-to section. Every on/off visual follows
 * SoundState.clapProtectionOn, collected as state, so any change to that flow recomposes the
 * screen. A tap is handed to ClapSwitchClick with the shown state. Separately, whenever the
 * activity's closeAction holds a non-null action, an AdLoadingDialog is composed, and its close
 * callback ClapDismissAction receives that action.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

import app.alert.AdLoadingDialog
import app.common.BackTitleBar
import app.common.SoundState
import app.ui.ClapUsageCard

import jfmapo.findphone.com.R

/**
 * Holds only the activity and reads all state fresh from SoundState and activity.closeAction on
 * each invocation, so a new instance can be built on every composition, as ClapProtectionSurface
 * does.
 */
class ClapProtectionContent(
    private val activity: ClapProtectionActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title bar sits outside the scrolling column, so it stays pinned while the
            // content below scrolls.
            BackTitleBar(
                text = stringResource(R.string.fmp_clap_detail_title),
                onClickCallback = ClapFinishAction(activity)
            )

            // The badge, the animation branch, the icon, the text colors, the labels and the click
            // handler all key off this one value.
            val clapProtectionOn by SoundState.clapProtectionOn.collectAsState()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Shows fmp_on_state when on and fmp_detail_off when off, at a fixed 50 by 22 dp.
                Image(
                    painter = painterResource(
                        id = if(clapProtectionOn)R.drawable.fmp_on_state else R.drawable.fmp_detail_off
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .width(50.dp)
                        .height(22.dp)
                )

                // The toggle action is rebuilt on each recomposition with the current
                // `clapProtectionOn`. A click therefore acts on the state shown when the screen was last
                // composed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .clickable(
                            onClick = ClapSwitchClick(
                                enabled = clapProtectionOn,
                                activity = activity
                            )
                        ), contentAlignment = Alignment.Center
                ) {

                    // Flipping the state leaves one branch, dropping its remembered composition
                    // and animation state, and the other branch loads its own asset and image
                    // folder from scratch.
                    if (clapProtectionOn){
                        val compose =
                            rememberLottieComposition(LottieCompositionSpec.Asset("active/fmp_detail_active.json"), "active/img")
                        // IterateForever loops the animation for as long as this branch stays
                        // composed; compose.value stays null until the asset finishes loading.
                        val anim = animateLottieCompositionAsState(
                            composition = compose.value,
                            iterations = LottieConstants.IterateForever
                        )
                        LottieAnimation(
                            composition = compose.value,
                            progress = remember(anim) { LottieProgressReader(anim) },
                            modifier = Modifier.fillMaxWidth().fillMaxSize()
                        )
                    } else {
                        // Mirrors the on branch, using the no_active asset and the no_active/img
                        // image folder.
                        val compose =
                            rememberLottieComposition(LottieCompositionSpec.Asset("no_active/fmp_detail_no_active.json"), "no_active/img")
                        val anim = animateLottieCompositionAsState(
                            composition = compose.value,
                            iterations = LottieConstants.IterateForever
                        )
                        LottieAnimation(
                            composition = compose.value,
                            progress = remember(anim) { LottieProgressReader(anim) },
                            modifier = Modifier.fillMaxWidth().fillMaxSize()
                        )
                    }

                    // Label column drawn centered on top of the animation
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Uses the white icon over the active animation and the dark icon
                        // otherwise; the text colors below follow the same rule, white when on and
                        // 0xFF141D32 when off.
                        Image(
                            painter = painterResource(
                                id = if (clapProtectionOn) R.drawable.fmp_detail_clap_white_icon else R.drawable.fmp_detail_clap_icon
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp)
                        )

                        Text(
                            text = stringResource(R.string.fmp_tap_to),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier
                                .padding(top = 4.dp),
                            color = if (clapProtectionOn) Color.White else Color(0xFF141D32),
                            fontWeight = FontWeight.Bold,
                        )

                        // The action label names what a tap will do: fmp_deactive while on,
                        // fmp_active while off.
                        if (clapProtectionOn) {
                            Text(
                                text = stringResource(R.string.fmp_deactive),
                                style = MaterialTheme.typography.bodyLarge,
                                modifier = Modifier
                                    .padding(top = 4.dp),
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = 18.sp
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.fmp_active),
                                style = MaterialTheme.typography.bodyLarge,
                                modifier = Modifier
                                    .padding(top = 4.dp),
                                color = Color(0xFF141D32),
                                fontWeight = FontWeight.Bold,
                                fontSize = 18.sp
                            )
                        }
                    }
                }

                // The how-to heading and ClapUsageCard sit inside the vertically scrolling column,
                // so on short screens they scroll below the 220 dp switch area.
                Text(
                    text = stringResource(R.string.fmp_use_how_title),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 15.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                ClapUsageCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                )
            }
        }

        // Collected outside the page Column, so the dialog is composed after all the page content;
        // a non-null value means a toggle is waiting on the dialog.
        val pendingAction by activity.closeAction.collectAsState()

        // Once closeAction returns to null, this branch is skipped and the dialog leaves the
        // composition.
        if (pendingAction != null) {
            // `pendingAction` is a delegated property and cannot be smart-cast, so `!!` relies on
            // the null check just above, read in the same composition.
            AdLoadingDialog(onClose = ClapDismissAction(pendingAction!!, activity))
        }
    }
}
