/*
 * Rebuilds a DatePickerState from a saved value. A list saver built from the two StateData saver
 * lambdas restores the data, and a null result throws NullPointerException.
 */
package androidx.compose.material3

import androidx.compose.runtime.saveable.ListSaverKt

private val RestoreDatePickerState: Function1<Any, DatePickerState> = object : Function1<Any, DatePickerState> {
    override fun invoke(p1: Any): DatePickerState {
        val restored = ListSaverKt.a(`StateData$Companion$Saver$1`.a, `StateData$Companion$Saver$2`.a).b(p1)!!
        return DatePickerState(restored as StateData)
    }
}
