/*
 * Groups stateless static helpers: string builders and formatting, a small arithmetic mix,
 * single-entry map creation, forwarding of tagged messages to other objects, and fixed sequences
 * of Composer calls. Nothing is shared between helpers; the only ordering rules are the call
 * sequences inside each one.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.MeasurePolicy
import com.applovin.impl.kc
import com.applovin.impl.sdk.t_2
import com.google.android.gms.measurement.internal.zzfr
import com.mbridge.msdk.foundation.tools.ad
import java.util.Arrays
import kotlin.jvm.functions.Function2

class c {
    companion object {
        @JvmStatic
        fun a(z: Boolean, offset: Int, factor: Int): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so (true, 5, 31) gives (1231 +
            // 5) * 31 = 38316; large factors wrap around in Int arithmetic.
            return (z.hashCode() + offset) * factor
        }

        @JvmStatic
        fun b(number: Number, suffix: String): String {
            // Uses the runtime class of the argument, so 3 passed as an Int gives
            // "java.lang.Integer" followed by suffix.
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun c(prefix: String, l: Long, suffix: String): String {
            return StringBuilder(prefix).append(l).append(suffix).toString()
        }

        @JvmStatic
        fun d(first: String, second: String): String {
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun e(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun f(args: Array<Any?>, count: Int, format: String, paramName: String): String {
            // Arrays.copyOf truncates args to count or pads with nulls when count exceeds
            // args.size, and a negative count throws NegativeArraySizeException; String.format
            // uses the default locale and throws when the format needs more arguments than the
            // copy holds.
            val formatted = String.format(format, *Arrays.copyOf(args, count))
            return formatted
        }

        @JvmStatic
        fun g(prefix: String, i: Int, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(i).append(suffix)
        }

        @JvmStatic
        fun h(key: String, value: String): HashMap<String, String> {
            // Each call builds a fresh mutable map with exactly one entry.
            val map = HashMap<String, String>()
            map.put(key, value)
            return map
        }

        @JvmStatic
        fun i(
            changed: Int,
            lambda: ComposableLambdaImpl,
            updater: SkippableUpdater<*>,
            composer: ComposerImpl,
            key: Int
        ) {
            // The lambda is invoked with the changed flags before composer.v receives key.
            lambda.S0(updater, composer, changed)
            composer.v(key)
        }

        @JvmStatic
        fun j(logger: zzfr, message: String) {
            logger.zzay().zzd().zza(message)
        }

        @JvmStatic
        fun k(prefix: String, suffix: String, sink: t_2, tag: String) {
            // The tag is passed first and the joined prefix and suffix second.
            sink.a(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun l(prefix: String, suffix: String, tag: String) {
            kc.d(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun m(function: Function2<Composer, Int?, Unit>, composer: Composer, integer: Int?) {
            // The function runs first, then the composer receives J, q, J, J in that order;
            // reordering these changes the sequence the composer sees.
            function.invoke(composer, integer)
            composer.J()
            composer.q()
            composer.J()
            composer.J()
        }

        @JvmStatic
        fun n(
            composer: Composer,
            policy: MeasurePolicy,
            function: Function2<Any?, Any?, Unit>,
            mapComposer: Composer,
            map: PersistentCompositionLocalMap,
            mapBlock: Function2<Any?, Any?, Unit>
        ): Boolean {
            // The measure policy is applied on composer before the local map on mapComposer, and
            // the result is whatever composer.f() returns after both updates.
            Updater.b(composer, policy, function)
            Updater.b(mapComposer, map, mapBlock)
            return composer.f()
        }

        @JvmStatic
        fun o(prefix: String, suffix: String, tag: String) {
            ad.a(tag, StringBuilder(prefix).append(suffix).toString())
        }
    }
}
