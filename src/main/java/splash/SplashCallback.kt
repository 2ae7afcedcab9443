/*
 * String callback that ignores its argument and calls activity.navigateToNext().
 */
package splash

import fmp.xpap.fipnede.ui.splash.LaunchActivity

internal class SplashCallback(
    private val activity: LaunchActivity,
) : (String) -> Unit by ({ activity.navigateToNext() })
