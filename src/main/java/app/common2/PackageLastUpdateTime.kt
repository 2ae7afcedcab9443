/*
 * Block for withPackageInfo that returns the last update time and ignores the flag and name.
 */
package app.common2

import android.content.pm.PackageInfo

object PackageLastUpdateTime : (PackageInfo, Boolean, String) -> Long {

    override fun invoke(packageInfo: PackageInfo, isApi33: Boolean, name: String): Long {
        return packageInfo.lastUpdateTime
    }


}
