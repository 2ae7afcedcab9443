/*
 * Handles clicks on the flashlight apply screen by switching on the action code fixed at
 * construction. The codes are 0 to close, 1 to toggle the light, and 2 or 3 to change mode, and
 * any other code starts the apply flow. Toggling on without the camera permission opens a
 * permission dialog instead. The apply flow shows the progress container, then runs a progress
 * animation and an ad load side by side under a five-second timeout. The ad coroutine cancels the
 * animation once loading ends, and the bar is then animated again from its current value.
 */
package flashlight.apply

import android.content.pm.PackageManager
import android.view.View
import app.analytics.ClickTracker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.placement.PageKeys
import app.permission.PermissionRequestDialog
import fmp.xpap.fipnede.ui.flashlight.FlashlightApplyActivity
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class FlashlightClickListener(
    private val activity: FlashlightApplyActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // 关闭按钮
                activity.finish()
            }
            1 -> {
                // 开关按钮
                if (activity.flashlightOn) {
                    // 关闭手电筒
                    activity.updateStatusUi(false)
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    // 已有相机权限，直接开启
                    activity.updateStatusUi(true)
                } else {
                    // 需要请求相机权限
                    val permissionRequestDialog = PermissionRequestDialog()
                    // The dialog receives type 1 through its arguments bundle.
                    permissionRequestDialog.arguments = bundleOf("type" to 1)
                    permissionRequestDialog.show(activity.supportFragmentManager, "Permission")
                }
            }
            2 -> {
                activity.updateModeUi(0)
            }
            3 -> {
                activity.updateModeUi(1)
            }
            else -> {
                // 应用按钮：显示进度条并等待广告加载
                ClickTracker.track("find", 2, "findmy_am")
                // INVISIBLE hides the button but keeps its layout space, so the progress container
                // can take its place.
                activity.binding.btnApply.visibility = View.INVISIBLE
                activity.binding.progressContainer.visibility = View.VISIBLE
                activity.lifecycleScope.launch {
                    // withTimeout waits for both child launches, and if they run past five seconds
                    // it cancels them and throws TimeoutCancellationException out of this
                    // coroutine.
                    withTimeout(5.seconds) {
                        // 1. 启动进度条动画
                        val animJob = launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                            throwable.printStackTrace()
                        }) {
                            activity.animateProgress(5, 0)
                            // The delay keeps animJob alive for 4.1 seconds, so the ad coroutine
                            // can cut it short by cancelling.
                            delay(4100L) // 等待动画执行完
                        }

                        // 2. 等待广告加载，完成后关闭动画
                        launch(CoroutineExceptionHandler { _, throwable ->
                            throwable.printStackTrace()
                        }) {
                            // This is the same placement key that AnimationEndListener later reads
                            // with AdManager.get.
                            val adJob = AdManager.load(PageKeys.soundSelectPage)
                            // The fixed two-second wait runs before joining, so even a fast load
                            // leaves the animation running for at least two seconds.
                            delay(2.seconds)
                            // A null job means there is nothing to wait for.
                            adJob?.join() // 等待广告加载完成
                            // If animJob has already finished, cancel has no effect.
                            animJob.cancel()
                        }
                    }
                    // 修正进度条
                    activity.animateProgress(1, activity.binding.progressBar.progress)
                }
            }
        }
    }
}
