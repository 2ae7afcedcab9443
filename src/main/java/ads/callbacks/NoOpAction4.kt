package ads.callbacks

// no-op action
object NoOpAction4 : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
