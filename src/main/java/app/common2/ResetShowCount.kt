package app.common2

class ResetShowCount : () -> Unit {
    /**
     * setTodayShowCount passes the current time for lastShowAdTime, overriding 0L here.
     */
    override fun invoke() {
        AppStorage.adStore.e(0L, "lastShowAdTime")
        AppStorage.setTodayShowCount(0)
    }

}
