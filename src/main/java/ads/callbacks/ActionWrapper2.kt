package ads.callbacks

// wrapper that runs a zero-arg `action`
class ActionWrapper2(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
