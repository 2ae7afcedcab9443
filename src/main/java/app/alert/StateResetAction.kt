package app.alert

class StateResetAction(
    private val check: () -> Boolean,
    private val fragment: FindSettingsFragment
) : () -> Unit {
    /**
     * The result of check is ignored; the pending action is always cleared.
     */
    override fun invoke() {
        check()
        fragment.viewModel.pendingAction.value = null
    }
}
