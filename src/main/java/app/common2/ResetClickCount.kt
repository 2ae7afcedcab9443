/*
 * Zeroes the click count, and setTodayClickCount then stamps the current time.
 */
package app.common2

class ResetClickCount : () -> Unit {
    override fun invoke() {
        AppStorage.adStore.encode("lastClickAdTime", 0L)
        AppStorage.setTodayClickCount(0)
    }

}
