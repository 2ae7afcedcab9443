/*
 * Saves a DatePickerState by passing its stateData, with the saver scope, to a list saver built
 * the same way as the one the restore function uses.
 */
package androidx.compose.material3

import androidx.compose.runtime.saveable.ListSaverKt
import androidx.compose.runtime.saveable.SaverScope

private val SaveDatePickerState: Function2<SaverScope, DatePickerState, Any?> = object : Function2<SaverScope, DatePickerState, Any?> {
    override fun invoke(p1: SaverScope, p2: DatePickerState): Any? {
        return ListSaverKt.a(`StateData$Companion$Saver$1`.a, `StateData$Companion$Saver$2`.a).a(p1, p2.stateData)
    }
}
