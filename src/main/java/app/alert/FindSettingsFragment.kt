/*
 * Builds a settings screen inside a ComposeView with four protection cards and two alarm cards
 * (flashlight, vibration), each drawn from SoundState flows. Tapping a card records a click,
 * stores an index in selectedIndex and posts an action object bound to this fragment into the view
 * model's pendingAction. On each resume, two delayed jobs tied to the view's lifecycle run. One
 * fills the native ad slot in viewModel.nativeAds, reusing a cached ad when there is one, and the
 * other may show a one-time notification permission dialog. Resume also reports the card opened
 * last and reads preferencesState from the local data store. Pause empties the ad slot and view
 * destruction releases nativeAdView.
 */
package app.alert

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.analytics.AnalyticsReporter
import app.analytics.ClickTracker
import app.common.SoundState
import app.common2.AppStorage
import app.notification.NotificationUtils
import app.permission.PermissionDialogHost
import app.util.AppTheme
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import fmp.xpap.fipnede.ui.home.HomeActivity
import fmp.xpap.fipnede.ui.use.HowToUseActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FindSettingsFragment : Fragment() {
    companion object {
        /**
         * Threshold for the return report in onResume. Only a selectedIndex above 0 is reported,
         * and the cards write 2 to 7, so each tap passes while the reset value -1 does not.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Created lazily on first access, from the store, creation extras and factory that the three
     * getter objects supply for this fragment. The ad cache, the ad slot and pendingAction all
     * live on this instance.
     */
    internal val viewModel: AdViewModel by createViewModelLazy(
        AdViewModel::class, ActivityViewModelStoreGetter(this), ActivityCreationExtrasGetter(this), ActivityViewModelFactoryGetter(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle owner, which is destroyed with the view
            // rather than with the fragment, so a back-stack round trip rebuilds the UI in
            // onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Builds the content object around this fragment and invokes it as the
                    // composable body inside the app theme.
                    SettingsSurfaceContent(this@FindSettingsFragment)()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the ad view with the view that hosted it and drops the reference, so no later
        // call reaches a destroyed view.
        nativeAdView?.destroy(); nativeAdView = null
    }

    override fun onPause() {
        super.onPause()
        // Clears only the published slot. viewModel.nativeAd stays cached, so the next onResume
        // republishes the same ad without a new request.
        viewModel.nativeAds.value = null
    }

    private var adLoadJob: Job? = null
    private var firstApplyJob: Job? = null
    internal var nativeAdView: NativeAdView? = null

    override fun onResume() {
        super.onResume()
        adLoadJob?.cancel()
        // The 220 ms delay lets quick pause/resume cycles cancel this job through the cancel
        // above, so only the last resume fills the ad slot. The state check then drops the work if
        // the view has left RESUMED during the wait. The job ends with the view, which can go
        // while the fragment stays.
        adLoadJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(220)
            if (viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED) return@launch
            // A cached ad is republished as is, and neither analytics event is logged for it.
            if (viewModel.nativeAd != null) {
                viewModel.nativeAds.value = viewModel.nativeAd
            } else {
                // Logged before each fresh request, whether or not the request then yields an ad.
                AnalyticsReporter.logEvent(
                    "findmy_bb", mapOf(
                        "find" to 4,
                        "findSource" to 3
                    )
                )
                val nativeAd = AdManager.get(
                    PageKeys.homeNativePage, true
                )
                val nativeAdResult = nativeAd?.ad
                // Only a NativeAd result is cached, together with its adId. A null wrapper or any
                // other ad type empties the slot, and the next resume requests again.
                if (nativeAdResult is NativeAd) {
                    AnalyticsReporter.logEvent(
                        "findmy_bc", mapOf(
                            "find" to 4,
                            "findSource" to 3
                        )
                    )
                    viewModel.nativeAd=nativeAdResult
                    viewModel.adId=nativeAd.adId.id
                    viewModel.nativeAds.value = nativeAdResult
                } else {
                    viewModel.nativeAds.value = null
                }
            }
        }

        // Requests this placement on every resume, apart from the delayed native-ad job and
        // without waiting for it.
        AdManager.load(PageKeys.intoFunctionPage)

        // A card tap leaves its index here, and the report fires on the first resume after it,
        // then resets to -1 so later resumes stay silent. Example: the vibration card sets 3, and
        // the next onResume tracks ("find", 3, "findmy_ao").
        if (selectedIndex > DEFAULT_MODE) {
            ClickTracker.track("find", selectedIndex, "findmy_ao")
            selectedIndex = -1
        }

        // Uses the same cancel, delay and state check pattern as the ad job, with 300 ms, so quick
        // resume cycles keep only the last check.
        firstApplyJob?.cancel()
        firstApplyJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            if (viewLifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED) return@launch
            // When notifications can be posted, the bar flag is left unchanged and no dialog is
            // considered.
            if (NotificationUtils.canPostNotifications()) return@launch
            // notifyBarShown is set before the settingApplied check, so it becomes true whenever
            // notifications are off, even if no dialog follows.
            AdViewModel.getNotifyBarShown().value = true

            // HomeActivity must have set settingApplied first, otherwise the dialog waits for a
            // later resume.
            if (!HomeActivity.settingApplied) return@launch
            val mmkv = AppStorage.commonStore
            // The default true makes a store with no saved key count as the first apply, so the
            // dialog can show once on a fresh install.
            if (!mmkv.decodeBool("isFirstApply", true)) return@launch

            // The flag is cleared before show(), so a failure or a rotation while the dialog is up
            // never shows it a second time. settingApplied is reset so HomeActivity has to load an ad
            // again before it can trigger anything.
            mmkv.encode("isFirstApply", false)
            HomeActivity.settingApplied = false
            val dialog = PermissionDialogHost()
            // Nothing runs when the dialog is dismissed, and the permission state is checked again
            // only on the next resume.
            dialog.onDismiss = {}
            dialog.show(childFragmentManager, "Notifi")
        }

        // onResume runs on the main thread, so runBlocking holds it until the data store, wrapped
        // in ForwardingFlow, emits its first value. That value replaces whatever preferencesState
        // held.
        preferencesState.value = runBlocking {
            ForwardingFlow(AppStorage.getLocalDataStore(requireContext()).data)
                .first()
        }
    }

    /**
     * Starts at "melody" and keeps that value only until the first onResume reads the data store.
     */
    internal val preferencesState = MutableStateFlow("melody")

    /**
     * -1 means no report is pending. The card handlers write 2 to 7, and onResume reads the value
     * and resets it.
     */
    internal var selectedIndex = -1

    /**
     * Stacks the header (app name with a help icon), the protection section, the alarm section and
     * the alarm-mode title. The caller's modifier is reused on the inner Column, the header Box,
     * both header children and AlarmSection, so anything it carries is applied at each of those
     * levels.
     */
    @Composable
    internal fun SettingsContent(
        modifier: Modifier = Modifier
    ) {
        // The outer Column uses a fresh Modifier, so the caller's modifier never reaches it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = modifier) {
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp)
                        .statusBarsPadding(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Text(
                        text = stringResource(id = R.string.app_name),
                        style = MaterialTheme.typography.titleLarge,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                    )

                    // Aligned to CenterEnd inside the Box, the icon sits over the right end of the
                    // full-width title instead of beside it.
                    Image(
                        painter = painterResource(id = R.drawable.fmp_help),
                        contentDescription = null,
                        modifier = modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .clickable {
                                // Each tap starts a new HowToUseActivity from the fragment's
                                // context.
                                val intent =
                                    Intent(requireContext(), HowToUseActivity::class.java)
                                startActivity(intent)
                            }
                    )
                }

                ProtectionSection()

                AlarmSection(modifier)

                Text(
                    text = stringResource(id = R.string.fmp_alarm_mode_title), style = MaterialTheme.typography.bodyMedium,
                    color = Color(0xFF141D32),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }
    }

    @Composable
    private fun ProtectionSection() {
        // Each flow is collected as state, so flipping one protection recomposes only the reads
        // that depend on it.
        val clapProtectionOn by SoundState.clapProtectionOn.collectAsState()
        val dontTouchProtectionOn by SoundState.dontTouchProtectionOn.collectAsState()
        val chargerProtectionOn by SoundState.chargerProtectionOn.collectAsState()
        val antiPocketProtectionOn by SoundState.antiPocketProtectionOn.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.fmp_protection_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF141D32),
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // In every card the tracked number is the stored index plus two. Here the clap
                // card tracks 6 and stores 4, and the other cards follow as 7/5, 8/6, 9/7, 5/3 and
                // 4/2.
                Card(
                    onClick = {
                        ClickTracker.track("find", 6, "findmy_ak")
                        selectedIndex = 4
                        viewModel.pendingAction.value = OpenClapProtectionAction(this@FindSettingsFragment)
                    },
                    modifier = Modifier.weight(1f),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFDFEFFE))
                ) {
                    // The content object is rebuilt with the current flag on each recomposition
                    // and invoked in the card's scope.
                    with(ClapCardContent(clapProtectionOn)) { invoke() }
                }

                Card(
                    onClick = {
                        ClickTracker.track("find", 7, "findmy_ak")
                        selectedIndex = 5
                        viewModel.pendingAction.value = OpenPhoneProtectionAction(this@FindSettingsFragment)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEFEF))
                ) {
                    with(DonPhoneCardContent(dontTouchProtectionOn)) { invoke() }
                }
            }



            // The second row repeats the first row's layout: equal weights, with an 8 dp gap
            // before the right card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Card(
                    onClick = {
                        ClickTracker.track("find", 8, "findmy_ak")
                        selectedIndex = 6
                        viewModel.pendingAction.value = ChargerProtectionLauncher(this@FindSettingsFragment)
                    },
                    modifier = Modifier.weight(1f),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFF0EEFE))
                ) {
                    with(ChargeCardContent(chargerProtectionOn)) { invoke() }
                }

                Card(
                    onClick = {
                        ClickTracker.track("find", 9, "findmy_ak")
                        selectedIndex = 7
                        viewModel.pendingAction.value = AntiPocketProtectionLauncher(this@FindSettingsFragment)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFE3F5E6))
                ) {
                    with(AntiPocketCardContent(antiPocketProtectionOn)) { invoke() }
                }
            }
        }
    }

    @Composable
    private fun AlarmSection(
        modifier: Modifier
    ) {

        // Collected here and passed down as plain values, so both mode cards recompose from these
        // four reads.
        val flashlightEnabled by SoundState.flashlightEnabled.collectAsState()
        val vibrationEnabled by SoundState.vibrationEnabled.collectAsState()
        val flashlightMode by SoundState.flashlightMode.collectAsState()
        val vibrationMode by SoundState.vibrationMode.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.fmp_alarm_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF141D32),
                modifier = Modifier.fillMaxWidth()
            )

            // Receives the caller's modifier, and the card adds its own top padding to it.
            FlashlightModeCard(modifier, flashlightEnabled, flashlightMode)

            VibrationModeCard(modifier, vibrationEnabled, vibrationMode)
        }
    }

    @Composable
    private fun VibrationModeCard(
        modifier: Modifier,
        vibrationEnabled: Boolean,
        vibrationModeIndex: Int
    ) {
        // Opens the vibration screen and records index 3 for the return report in onResume.
        Card(
            onClick = {
                ClickTracker.track("find", 5, "findmy_ak")
                selectedIndex = 3
                viewModel.pendingAction.value = VibrateApplyLauncher(this@FindSettingsFragment)
            },
            modifier = modifier.padding(top = 8.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF6F7F7))
        ) {
            // Rebuilt with the current switch and mode index on each recomposition, then invoked
            // in the card's scope.
            with(VibrationCardContent(vibrationEnabled, vibrationModeIndex)) { invoke() }
        }
    }

    @Composable
    private fun FlashlightModeCard(
        modifier: Modifier,
        flashlightOn: Boolean,
        flashlightMode: Int
    ) {
        // The flashlight card tracks 4, stores index 2 and posts OpenFlashlightAction.
        Card(
            onClick = {
                ClickTracker.track("find", 4, "findmy_ak")
                selectedIndex = 2
                viewModel.pendingAction.value = OpenFlashlightAction(this@FindSettingsFragment)
            },
            modifier = modifier.padding(top = 12.dp),
            colors = CardDefaults.cardColors(Color(0xFFF6F7F7))
        ) {
            // Redrawn whenever flashlightEnabled or flashlightMode changes upstream in
            // AlarmSection.
            with(FlashlightCardContent(flashlightOn, flashlightMode)) { invoke() }
        }
    }

    /**
     * A gradient bar with an icon, a message and a button that calls onSettingsClick.
     */
    @Composable
    internal fun NotifyBottomBar(
        onSettingsClick: () -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect object is built from the current lifecycle owner. It is disposed and rebuilt
        // when the owner changes, and disposed when the bar leaves composition.
        DisposableEffect(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFF428BFF), Color(0xFF35B6FF))
                    )
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(R.drawable.fmp_notifi_bottom_ic),
                modifier = Modifier.size(32.dp),
                contentDescription = null
            )

            Text(
                stringResource(R.string.fmp_notifi_bottom),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )

            // The caller decides what the button does, and the bar keeps no state of its own.
            Button(
                onClick = onSettingsClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF16299E),
                    contentColor = Color.White
                )
            ) {
                // The label is a literal, unlike the other texts, which come from string
                // resources.
                Text(
                    text = "Settings",
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }

}
