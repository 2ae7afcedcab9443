/*
 * Builds the don't-touch protection screen as one composable: a fixed title bar that takes
 * DonPhoneFinishAction(activity) as its click callback, then a scrolling column with a status
 * badge, a tappable 220 dp card, a how-to heading and a usage card. One flag read from SoundState
 * drives every on/off choice in the card. A second stream, activity.closeAction, drives a dialog
 * drawn after the layout. Tapping the card calls a DonPhoneSwitchClick built from the current
 * flag. The dialog appears whenever closeAction holds an action and runs that action when it is
 * closed.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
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
import app.alert.AdLoadingDialog
import app.common.SoundState
import app.ui.DonPhoneUsageCard
import jfmapo.findphone.com.R

/**
 * Screen body for the don-phone activity. The colours, icons, animation and labels all follow
 * SoundState's don't-touch protection flag, so the whole card redraws when that flag changes.
 */
@Composable
fun DonPhoneProtectionContent(activity: DonPhoneProtectionActivity) {
    // collectAsState subscribes to the flow for as long as this composable stays in the
    // composition, and every new value recomposes the parts that read the flag.
    val dontTouchProtectionOn by SoundState.dontTouchProtectionOn.collectAsState()

    // The system-bar padding sits on the outer column, so the title bar stays fixed below the
    // status bar and only the inner column scrolls.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title bar is outside the scrolling column, so it never scrolls away.
        BackTitleBar(
            text = stringResource(R.string.fmp_don_phone_title),
            onClickCallback = DonPhoneFinishAction(activity)
        )


        // rememberScrollState keeps the scroll offset across recompositions, so flipping the flag
        // does not jump the list back to the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The badge has no content description, so accessibility services skip it; its 50 by
            // 22 dp size is fixed whichever drawable is chosen.
            Image(
                painter = painterResource(
                    if (dontTouchProtectionOn) R.drawable.fmp_on_state else R.drawable.fmp_detail_off
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .width(50.dp)
                    .height(22.dp)
            )

            // DonPhoneSwitchClick is built with the dontTouchProtectionOn value from this composition, so each
            // recomposition hands it the current state.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .clickable(
                        onClick = DonPhoneSwitchClick(activity,
                            dontTouchProtectionOn
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The two branches sit at different positions in the composition, so switching the
                // flag drops the other branch's remembered composition and animation state; the
                // newly shown animation loads its asset and starts again from its first frame.
                if (dontTouchProtectionOn) {
                    // The composition stays null until the JSON asset has loaded, and images it
                    // references are looked up under imageAssetsFolder, so the JSON path and the
                    // folder must change together.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset("active/fmp_detail_active.json"),
                        imageAssetsFolder = "active/img"
                    )

                    // IterateForever makes the progress loop from 0 to 1 repeatedly for as long as
                    // this branch is shown.
                    val animationState = animateLottieCompositionAsState(
                        composition = composition,
                        iterations = LottieConstants.IterateForever
                    )

                    // remember keyed on animationState keeps one LottieProgressReader per state
                    // object, so LottieAnimation gets a stable progress lambda and reads the frame
                    // value while drawing, without recomposing on every frame.
                    LottieAnimation(
                        composition = composition,
                        progress = remember(animationState) { LottieProgressReader(animationState) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    )
                } else {
                    // Same set-up as the active branch, but it uses the no_active asset and its
                    // matching image folder.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.Asset("no_active/fmp_detail_no_active.json"),
                        imageAssetsFolder = "no_active/img"
                    )

                    // Loops forever like the active branch, restarting from zero whenever this
                    // branch re-enters the composition.
                    val animationState = animateLottieCompositionAsState(
                        composition = composition,
                        iterations = LottieConstants.IterateForever
                    )

                    // Fills the 220 dp box; the label column below is declared later, so Box draws
                    // it on top of the animation.
                    LottieAnimation(
                        composition = composition,
                        progress = remember(animationState) { LottieProgressReader(animationState) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    )
                }

                // Centred over the animation by the Box's contentAlignment.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    // The white icon pairs with the active animation; the dark icon is used when
                    // protection is off.
                    Image(
                        painter = painterResource(
                            id = if (dontTouchProtectionOn) R.drawable.fmp_detail_don_phone_white_icon
                            else R.drawable.fmp_detail_don_phone_icon
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                    )


                    // The text colour follows the same rule as the icon: white when on, and the
                    // same dark 0xFF141D32 tone that the off label below uses.
                    Text(
                        text = stringResource(R.string.fmp_tap_to),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold,
                        color = if (dontTouchProtectionOn) Color.White else Color(0xFF141D32),
                        modifier = Modifier.padding(top = 4.dp)
                    )


                    // Only the string resource and the colour differ between the two labels; size,
                    // weight and padding are kept identical so the layout does not shift when the
                    // flag flips.
                    if (dontTouchProtectionOn) {
                        // White text matches the white icon drawn over the active animation.
                        Text(
                            text = stringResource(R.string.fmp_deactive),
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            fontSize = 18.sp,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    } else {
                        // Dark text matches the dark icon used with the inactive animation.
                        Text(
                            text = stringResource(R.string.fmp_active),
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF141D32),
                            fontSize = 18.sp,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }

            // Color.Unspecified makes Text use the style's colour, falling back to the surrounding
            // content colour, so the heading follows the theme rather than a fixed value.
            Text(
                text = stringResource(R.string.fmp_use_how_title),
                style = MaterialTheme.typography.bodyLarge,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Unspecified,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 15.dp)
            )

            // Uses the same 16 dp side padding as the heading so both line up.
            DonPhoneUsageCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }

    // The action is cleared before it runs. Clearing drops the dialog on the next recomposition,
    // and any new action stored by the callback survives; reversing the order would wipe that new
    // action.
    activity.closeAction.collectAsState().value?.let { action ->
        AdLoadingDialog(
            onClose = {
                activity.closeAction.value = null
                action()
            }
        )
    }
}
