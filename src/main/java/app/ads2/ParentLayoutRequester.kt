/*
 * When run, requests a new layout on the view's nearest AndroidComposeView ancestor, and does
 * nothing if there is none.
 */
package app.ads2

import android.view.View
import app.ads2.AdTracker.findComposeParent

class ParentLayoutRequester(val view: View) : Runnable {
    override fun run() {

        val parent = findComposeParent(view.parent)
        if (parent != null) {
            parent.requestLayout()
        }
    }

}
