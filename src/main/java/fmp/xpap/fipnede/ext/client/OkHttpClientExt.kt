/*
 * Gives OkHttpClient a suspending call with retries. suspendCallAndRetry runs the request through
 * suspendCallResult until one attempt succeeds or the attempts run out. It then returns the body
 * or rethrows the last failure.
 */
package fmp.xpap.fipnede.ext.client

import androidx.annotation.Keep
import app.result.ResponseWrapper
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

@Throws(IOException::class)
@Keep
suspend fun OkHttpClient.suspendCallAndRetry(
    request: Request,
    attemptRetries: Int,
    onAttempting: suspend (attemptNo: Int) -> Unit
): ResponseBody? {
    // Starts as a failure with no error, so the loop makes at least one attempt.
    var wrapper: Pair<ResponseBody?, ResponseWrapper> = null to ResponseWrapper(success = false, throwable = null)

    // Counting from -1 gives attemptRetries + 1 passes: with 2, attemptNo is -1, 0 and 1, so three
    // attempts. A negative value becomes 0, which leaves one attempt.
    for (attemptNo in -1 until max(attemptRetries, 0)) {
        if (wrapper.second.success) {
            break
        }

        onAttempting(attemptNo + 1)
        try {
            wrapper = suspendCallResult(newCall(request), true) to ResponseWrapper(success = true, throwable = null)
        } catch (e: Exception) {
            e.printStackTrace()
            // keep the last received body, remember the failure
            wrapper = wrapper.first to ResponseWrapper(success = false, throwable = e)
        }
    }

    // A success clears the throwable, so earlier failures are thrown only if the final attempt
    // failed.
    wrapper.second.throwable?.let { throw it }
    return wrapper.first
}

@Keep
private suspend fun suspendCallResult(
    call: Call,
    throwIfFail: Boolean,
): ResponseBody? = suspendCancellableCoroutine {
    // Cancelling the coroutine also cancels the HTTP call.
    it.invokeOnCancellation { runCatching { call.cancel() } }

    // execute() is blocking and sits outside the try, so its exceptions leave the block directly.
    val response = call.execute()
    try {
        if (!throwIfFail) {
            it.resume(response.body)
        } else {
            if (response.isSuccessful) {
                it.resume(response.body)
            } else {
                // For a non-success status, the error body text becomes the exception message, or
                // the status message if there is no body.
                it.resumeWithException(
                    IOException(
                        response.body?.string() ?: response.message
                    )
                )
            }
        }
    } catch (e: java.lang.Exception) {
        it.resumeWithException(e)
    }
}
