/*
 * Hosts a two-page home screen: a ViewPager2 with swiping turned off, switched by two tab buttons
 * whose icons and text colors are restyled on every page change. onCreate inflates the layout by
 * hand, resolving each child view and throwing if one is missing. It then wires the pager and,
 * once the activity first resumes, logs an event and shows a guide interstitial or opens another
 * screen. Collectors that run only while resumed move and show the stop button. onResume logs a
 * delayed event, preloads an interstitial and shows a two-second success tip when the companion's
 * settingApplied flag is set.
 */
package fmp.xpap.fipnede.ui.home

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.analytics.ClickTracker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.ads2.AdTracker
import app.alert.AdViewModel
import app.alert.FindMyClickListener
import app.alert.FindSettingsFragment
import app.alert.MessageWhatFilter
import app.alert.TabClickListener
import app.analytics.AnalyticsReporter
import app.binding.PagerScreenBinding
import app.common.PermissionActivity
import app.common.PermissionResultCallback
import app.common.SoundState
import app.common.applyWindowInsets
import app.notification.NotificationUtils
import app.referrer.ReferrerCache
import app.util.dpToPx
import ads.slider.SettingFragment
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import fmp.xpap.fipnede.ui.native_.CommonHandleActivity
import jfmapo.findphone.com.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sensor.monitor.AlertManager

class HomeActivity : PermissionActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: PagerScreenBinding

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity,
     * which is why step 0 only touches it.
     */
    internal val viewModel: AdViewModel by viewModels()

    /**
     * Runs on the main looper with MessageWhatFilter as its callback; onDestroy drops its pending
     * messages with what 18.
     */
    private val handler = Handler(Looper.getMainLooper(), MessageWhatFilter())
    /**
     * Holds the delayed analytics log from onResume; it is cancelled on each resume so only the
     * latest one can fire.
     */
    private var resumeJob: Job? = null
    internal var backgroundJob: Job? = null

    init {
        // Registering in init, before onCreate, keeps the Activity Result API rule that launchers
        // be registered before the activity reaches STARTED.
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2))
    }

    /**
     * The result callback is empty, so the grant outcome is not handled by this launcher.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Only steps 0, 1 and 2 do anything; any other step number is ignored.
     */
    override fun onPermissionStep(step: Int) {
        when (step) {
            0 -> {
                // Only makes sure the view model is created
                viewModel
            }

            1 -> {
                SoundState.flashlightEnabled.value = true
                // flashlightEnabled was set to true on the previous line, so the second argument here
                // is always 1.
                ClickTracker.track("find", if (SoundState.flashlightEnabled.value) 1 else 2, "findmy_as")
            }

            2 -> {
                // Clearing this flag makes the collector in onCreate set the stop button's bottom
                // margin to 20 dp.
                AdViewModel.getNotifyBarShown().value = false
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ad and clears the reference, so the view model does not keep a
        // destroyed ad.
        viewModel.nativeAd?.destroy()
        viewModel.nativeAd = null
        // Removes pending messages with what 18 so none reach the handler after the activity is
        // gone.
        handler.removeMessages(18)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws edge to edge, so the navigation bar inset is handled by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)


        // Inflated with no parent and not attached; setContentView attaches it later.
        val rootView = layoutInflater.inflate(R.layout.fmp_home_activity, null, false)
        // Builds an exception naming the missing view's resource name, which is thrown from each
        // lookup below.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val btnFindPhone = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_find_phone)
            ?: throw missingView(R.id.btn_find_phone)
        val btnSetting = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_setting)
            ?: throw missingView(R.id.btn_setting)
        val btnStop = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_stop)
            ?: throw missingView(R.id.btn_stop)
        val divider = ViewBindings.findChildViewById<View>(rootView, R.id.divider)
            ?: throw missingView(R.id.divider)
        val homeContainer = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.home_container)
            ?: throw missingView(R.id.home_container)
        val homeLinearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.linearLayout)
            ?: throw missingView(R.id.linearLayout)
        val successTip = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.success_tip)
            ?: throw missingView(R.id.success_tip)

        // Throws ClassCastException if the root is not a ConstraintLayout. Arguments are
        // positional, so swapping two views of the same type still compiles but binds the wrong
        // view.
        binding = PagerScreenBinding(
            rootView as ConstraintLayout,
            btnFindPhone,
            btnSetting,
            btnStop,
            divider,
            homeContainer,
            homeLinearLayout,
            successTip,
        )
        setContentView(binding.root)
        binding.linearLayout.applyWindowInsets(WindowInsetsCompat.Type.navigationBars(),
            onInsetsApplied = { view, insets ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Keeps the tab row above the navigation bar by the bar's height.
                    bottomMargin = insets.bottom
                }
            })

        // Pages change only through the TabClickListener buttons, not by swiping.
        binding.pager.isUserInputEnabled = false
        // With only two pages, a limit of 2 keeps both fragments alive.
        binding.pager.offscreenPageLimit = 2
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 shows the find tab as selected, and any other page shows the settings tab
                // as selected.
                if (position == 0) {
                    binding.btnFindPhone.icon =
                        ContextCompat.getDrawable(this@HomeActivity, R.drawable.fmp_find_phone_s)
                    binding.btnFindPhone.setTextColor(
                        MaterialColors.getColor(
                            binding.btnFindPhone, R.attr.colorPrimary
                        )
                    )

                    binding.btnSetting.icon = ContextCompat.getDrawable(this@HomeActivity, R.drawable.fmp_setting_n)
                    binding.btnSetting.setTextColor(Color.parseColor("#14162C"))
                } else {
                    binding.btnFindPhone.icon =
                        ContextCompat.getDrawable(this@HomeActivity, R.drawable.fmp_find_phone_n)
                    binding.btnFindPhone.setTextColor(Color.parseColor("#14162C"))

                    binding.btnSetting.icon = ContextCompat.getDrawable(this@HomeActivity, R.drawable.fmp_setting_s)
                    binding.btnSetting.setTextColor(
                        MaterialColors.getColor(
                            binding.btnFindPhone, R.attr.colorPrimary
                        )
                    )
                }
            }
        })
        // Bound to this activity's fragment manager and lifecycle; createFragment returns a new
        // fragment on each call, as the adapter needs.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) FindSettingsFragment() else SettingFragment()
            }
        }
        // The indices 0 and 1 match the pager positions given in createFragment.
        binding.btnFindPhone.setOnClickListener(TabClickListener(this, 0))
        binding.btnSetting.setOnClickListener(TabClickListener(this, 1))

        lifecycleScope.launch {
            // withStateAtLeast runs this block once, when the activity first reaches RESUMED;
            // unlike repeatOnLifecycle, it does not run again on later resumes.
            withStateAtLeast(Lifecycle.State.RESUMED) {
                // Naming the object forces its initialization.
                ReferrerCache
                val params = mapOf(
                    "find" to 2,
                    "findSource" to 2
                )
                AnalyticsReporter.logEvent("findmy_bb", params)

                val adResult = AdManager.get(PageKeys.guideInterPage, false)
                // A null result or an ad that is not an InterstitialAd both lead to the else
                // branch.
                val interstitialAd = adResult?.ad as? InterstitialAd
                if (interstitialAd != null) {
                    AnalyticsReporter.logEvent("findmy_bc", params)
                    AdTracker.showInterstitialAd(
                        interstitialAd,
                        this@HomeActivity,
                        2,
                        2,
                        interstitialAd.adUnitId,
                        "GuideInterPage_ids"
                    )
                } else {
                    CommonHandleActivity.Navigator.start(this@HomeActivity, 2, 2)
                }
            }
        }
        binding.btnStop.setOnClickListener(FindMyClickListener(0))

        lifecycleScope.launch {
            // Collection stops when the activity drops below RESUMED and starts again on the next
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AdViewModel.getNotifyBarShown().collect { exist ->
                    val layoutParams =
                        binding.btnStop.layoutParams as ViewGroup.MarginLayoutParams
                    // For example, if the notify bar is shown, the margin is 80 dp; otherwise it
                    // is 20 dp. Reassigning layoutParams below is what triggers the new layout.
                    layoutParams.bottomMargin = if (exist) {
                        this@HomeActivity.dpToPx(80)
                    } else {
                        this@HomeActivity.dpToPx(20)
                    }
                    binding.btnStop.layoutParams = layoutParams
                }

            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AlertManager.controller.alertRunning.collect {
                    // The stop button is visible only while an alert is running.
                    binding.btnStop.isVisible = it
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        resumeJob?.cancel()
        resumeJob = lifecycleScope.launch {
            // After 200 ms the state is checked again, so a pause within that time skips the
            // event.
            delay(200)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                AnalyticsReporter.logEvent("findmy_aj", null)
            }
        }
        // Preloads the common interstitial so it is ready for later use.
        AdManager.load(PageKeys.commonInterPage)
        // When notifications can be posted, the flag is cleared and the stop button margin falls
        // back to 20 dp.
        if (NotificationUtils.canPostNotifications()) {
            AdViewModel.getNotifyBarShown().value = false
        }
        if (settingApplied) {
            lifecycleScope.launch {
                binding.successTip.visibility = View.VISIBLE
                // Only the wait runs off the main thread; the visibility change after it runs back
                // in lifecycleScope's main context.
                withContext(Dispatchers.Default) {
                    delay(2000L)
                }
                // If the activity is destroyed within the 2 s, the coroutine is cancelled before
                // reaching this line and settingApplied stays true.
                binding.successTip.visibility = View.GONE
                // Cleared after the tip, not at once: the dashboard reads it 300 ms after resume.
                settingApplied = false
            }
        }

    }


    companion object {
        /**
         * These companion flags are static: all instances share them, and they outlast activity
         * recreation for as long as the process lives.
         */
        var ignoreResume = false
        var settingApplied = false
        var resumeHandled = false
        var loadingPending = false
    }

}
