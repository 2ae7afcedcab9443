/*
 * Holds stateless static helpers that build strings, pass composed messages with a tag to sink
 * objects, convert a Long to a provided Color value, read a binder wrapper out of a Parcel and
 * look up an entry through a loader. Each helper stands alone; the only ordering constraints are
 * the steps inside each one.
 */
package androidx.compose.animation

import android.os.Bundle
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.applovin.impl.sdk.t_2
import com.applovin.mediation.MaxAdListener
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.measurement.internal.zzfr
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2

class d {
    companion object {
        @JvmStatic
        fun a(l: Long, local: DynamicProvidableCompositionLocal<Color>): ProvidedValue<Color> {
            // toULong keeps all 64 bits unchanged, so a negative Long becomes a large packed value
            // rather than being clamped, and the resulting Color is then provided through local.b.
            return local.b(Color(l.toULong()))
        }

        @JvmStatic
        fun b(parcel: Parcel): IObjectWrapper {
            // The binder must be read before recycle, since a recycled Parcel goes back to the
            // pool and must not be touched by the caller afterwards.
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun c(loader: h_2): g_2 {
            return loader.b(com.mbridge.msdk.foundation.controller.c.m().k())
        }

        @JvmStatic
        fun d(prefix: String, i: Int, suffix: String): String {
            return StringBuilder(prefix).append(i).append(suffix).toString()
        }

        @JvmStatic
        fun e(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun f(text: String): StringBuilder {
            // Returns a new builder already holding text, ready for further appends.
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun g(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun h(
            adapter: com.applovin.impl.mediation.g_2,
            builder: StringBuilder,
            text: String,
            bundle: Bundle,
            sink: t_2,
            tag: String
        ) {
            // Parts are added to whatever the builder already holds in this order: the adapter
            // text from g_2.c, then text, then the Bundle's toString form, and only then is the
            // full string handed to sink.d with tag.
            builder.append(com.applovin.impl.mediation.g_2.c(adapter))
            builder.append(text)
            builder.append(bundle)
            sink.d(tag, builder.toString())
        }

        @JvmStatic
        fun i(logger: zzfr, message: String) {
            logger.zzay().zzk().zza(message)
        }

        @JvmStatic
        fun j(number: Number, modifier: Modifier, parameterName: String, composer: Composer, key: Int) {
            number.toInt()
            composer.v(key)
        }

        @JvmStatic
        fun k(builder: StringBuilder, listener: MaxAdListener, sink: t_2, tag: String) {
            // The listener is appended through its toString, then the whole builder content goes
            // to sink.a with tag.
            builder.append(listener)
            sink.a(tag, builder.toString())
        }
    }
}
