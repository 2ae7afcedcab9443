package app.alert

class StateResetAction(
    private val check: () -> Boolean,
    private val fragment: FindSettingsFragment
) : () -> Unit {
    /**
     * The result of check is ignored; the preferences state is always set to null.
     */
    override fun invoke() {
        check()
        val defaultMode = FindSettingsFragment.DEFAULT_MODE
        fragment.getViewModel().preferencesState.value = null
    }
}
