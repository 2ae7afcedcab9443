package app.result

/**
 * Holds the result of an operation.
 *
 * @property [throwable] the exception on failure
 * @property [success] whether it succeeded
 */
data class ResponseWrapper(
    val throwable: Throwable?,
    val success: Boolean
)
