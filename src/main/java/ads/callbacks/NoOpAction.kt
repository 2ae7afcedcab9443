package ads.callbacks

// no-op action
object NoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
