/*
 * Wraps onClose as a function object that calls it when invoked.
 */
package app.alert

class InvokeUnitLambda(
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
