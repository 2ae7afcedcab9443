/*
 * Wraps a StateData and exposes its f field as mutableState, which is read once at construction.
 */
package androidx.compose.material3

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.Stable

@ExperimentalMaterial3Api
@Stable
class DatePickerState(val stateData: StateData) {

    val mutableState: ParcelableSnapshotMutableState = stateData.f

    companion object
}
