/*
 * Combines a class implementing five callback interfaces with a companion of stateless helpers for
 * offsets, composition updates, string building and list lookups. The interface methods are
 * independent: apply turns a messaging event extension into protobuf bytes,
 * provideObjectInputStream hands stream creation to FileUtility, and the remaining callbacks
 * ignore their input and return fixed results or nothing. No state is shared, so helpers and
 * callbacks can be called in any order.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntOffsetKt
import com.applovin.impl.sdk.k_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.mbridge.msdk.foundation.tools.ad
import com.vungle.ads.internal.util.FileUtility
import completion.TaskCompletionHandler
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionImpl

class b : Continuation<Any?, Any?>, Transformer<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    FileUtility.ObjectInputStreamProvider, OnCompleteListener<Any?> {

    companion object {
        @JvmStatic
        fun a(value: Long, dx: Int, y: Int): Long {
            // The value taken from IntOffset.c(value) is shifted by dx before being packed back
            // together with y, which goes in as the first argument.
            return IntOffsetKt.a(y, IntOffset.c(value) + dx)
        }

        @JvmStatic
        fun b(
            composer: Composer,
            configuration: ViewConfiguration,
            function: Function2<Any?, Any?, Unit>,
            updaterComposer: Composer
        ): SkippableUpdater<*> {
            // Updater.b runs before composer.c(), and the returned SkippableUpdater wraps
            // updaterComposer, which callers may pass as a different instance from composer.
            Updater.b(composer, configuration, function)
            composer.c()
            return SkippableUpdater(updaterComposer)
        }

        @JvmStatic
        fun c(binding: k_2, key: String): Any? {
            return binding.g0().extraParameters.get(key)
        }

        @JvmStatic
        fun d(value: zzbl, count: Int, list: List<Any?>, position: Int): Any? {
            // zzh.zzh receives the name, count and list before the read, so it runs even when
            // position is out of range; list[position] then throws IndexOutOfBoundsException for a
            // position below zero or at or past list.size.
            zzh.zzh(value.name, count, list)
            return list[position]
        }

        @JvmStatic
        fun e(first: String, second: String, third: String): String {
            return first + second + third
        }

        @JvmStatic
        fun f(builder: StringBuilder, flag: Boolean, c: Char): String {
            // The Boolean is appended as text, so a builder holding "x=" with flag true and c ';'
            // yields "x=true;", and the builder keeps that content after the call.
            builder.append(flag)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun g(prefix: String, l: Long, suffix: String): StringBuilder {
            // Returns the builder unfinished so the caller can keep appending; ("id=", 7, ",")
            // gives "id=7,".
            return StringBuilder(prefix).append(l).append(suffix)
        }

        @JvmStatic
        fun h(
            first: String,
            second: String,
            third: String,
            fourth: String,
            fifth: String
        ): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun i(impl: FunctionImpl, arity: Int): UnsupportedOperationException {
            // The exception is only created here, not thrown; the caller decides whether to throw
            // it.
            impl.a(arity)
            return UnsupportedOperationException()
        }

        @JvmStatic
        fun j(prefix: String, index: Int, tag: String) {
            ad.a(tag, StringBuilder(prefix).append(index).toString())
        }
    }

    override fun apply(o: Any?): Any? {
        // A non-null argument of any other type fails this cast with ClassCastException.
        val extension = o as MessagingClientEventExtension
        val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
        val stream = ByteArrayOutputStream()
        try {
            // If encode throws IOException, the catch lets execution continue and whatever bytes
            // were written up to that point are returned, possibly none.
            encoder.encode(extension, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    override fun onComplete(task: Task<Any?>) {
        // Only touches the handler; the task result is ignored.
        val handler = TaskCompletionHandler.INSTANCE
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(stream: InputStream?): ObjectInputStream {
        return FileUtility.a(stream)
    }

    override fun then(task: Task<Any?>): Any? {
        val processorObject = FcmBroadcastProcessor.c
        // Always reports result code 403.
        return 403
    }

    override fun then(o: Any?): Task<Any?> {
        // The nullable cast accepts null, but any other type throws ClassCastException before the
        // completed task is created.
        val response = o as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }
}
