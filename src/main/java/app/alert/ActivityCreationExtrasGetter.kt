/*
 * Returns the host activity's default view-model creation extras, read anew at each call;
 * requireActivity throws when the fragment is unattached.
 */
package app.alert

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
