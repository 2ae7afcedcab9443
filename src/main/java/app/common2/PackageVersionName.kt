/*
 * Block for withPackageInfo that returns versionName, which may be null, and leaves the other
 * arguments unused.
 */
package app.common2

import android.content.pm.PackageInfo

object PackageVersionName : (PackageInfo, Boolean, String) -> String? {
    override fun invoke(packageInfo: PackageInfo, isApi33: Boolean, name: String): String? {
        return packageInfo.versionName
    }

}
