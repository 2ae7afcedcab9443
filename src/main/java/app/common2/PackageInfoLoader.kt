/*
 * Loads this app's own PackageInfo with meta-data and passes it to a block, along with an
 * API-33-or-later flag and the caller's name, which the lookup itself ignores.
 */
package app.common2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageInfoLoader {
    internal inline fun <reified T> Context.withPackageInfo(
        name: String,
        block: (packageInfo: PackageInfo, isApi33: Boolean, name: String) -> T
    ): T {
        val isApi33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        // API 33 added the PackageInfoFlags overload, so older devices use the int-flag form.
        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        }

        return block(packageInfo, isApi33, name)
    }
}
