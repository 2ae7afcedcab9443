package fmp.xpap.fipnede.ui.protection

/** Closes the activity. */
class ChargerCloseAction(private val activity: ChargerProtectionActivity) : () -> Unit {
    /**
     * Wrapping finish() as a () -> Unit lets it be passed wherever a plain callback is expected.
     */
    override fun invoke() {
        activity.finish()
    }
}
