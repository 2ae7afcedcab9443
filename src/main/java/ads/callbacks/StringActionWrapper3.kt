package ads.callbacks

// wrapper that runs a no-arg `action` and ignores its String argument
class StringActionWrapper3(private val action: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        // The String argument is always dropped.
        action()
    }
}
