package ads.callbacks

// no-op action
object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
