package ads.callbacks

// no-op action
object NoOpAction3 : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
