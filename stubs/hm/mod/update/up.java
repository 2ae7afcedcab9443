// Stand-in for hm.mod.update.up: a start hook injected into LaunchActivity by a third party;
// nothing in the app reveals what it does, so here it does nothing.
package hm.mod.update;

import android.app.Activity;

public class up {
    public static void process(Activity activity) {}
}
