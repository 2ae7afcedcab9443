/*
 * Zeroes the show count, and setTodayShowCount then stamps the current time.
 */
package app.common2

class ResetShowCount : () -> Unit {
    override fun invoke() {
        AppStorage.adStore.encode("lastShowAdTime", 0L)
        AppStorage.setTodayShowCount(0)
    }

}
