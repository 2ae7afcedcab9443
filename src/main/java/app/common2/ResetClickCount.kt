package app.common2

class ResetClickCount : () -> Unit {
    /**
     * setTodayClickCount passes the current time for lastClickAdTime, overriding 0L here.
     */
    override fun invoke() {
        AppStorage.adStore.e(0L, "lastClickAdTime")
        AppStorage.setTodayClickCount(0)
    }

}
