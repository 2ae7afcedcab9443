/*
 * Extends the base application so that, after the base onCreate, a JSON array of host names is
 * read from a bundled asset, decoded through StringCipher and added to AdBlockListManager's
 * blockedHosts. An ActivityLifecycleTracker2 is then registered. Any exception while reading or
 * parsing is logged and swallowed, so startup continues with whatever hosts were added before the
 * failure.
 */
package rm.aa.adremover;

import adblock.AdBlockListManager;
import cipher.StringCipher;
import lifecycle.ActivityLifecycleTracker2;

import android.text.TextUtils;
import android.util.Log;

import fmp.xpap.fipnede.app.BaseFApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class RMApplication extends BaseFApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        AdBlockListManager listManager = AdBlockListManager.getInstance();
        listManager.getClass();
        try {
            InputStream input = getAssets().open(StringCipher.decode("", ""));
            StringBuffer stringBuffer = new StringBuffer();
            // Lines are joined without separators, so the asset's content must not depend on its
            // line breaks.
            if (input != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    stringBuffer.append(line);
                }
                input.close();
            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                JSONArray hosts = new JSONArray(StringCipher.decode(stringBuffer.toString(), StringCipher.decode("", "")));
                for (int i = 0; i < hosts.length(); i++) {
                    // Hosts are added in array order; entries added before a malformed one stay in
                    // blockedHosts when getString throws.
                    listManager.blockedHosts.add(hosts.getString(i));
                }
            }
        } catch (Exception e) {
            Log.w(StringCipher.decode("", ""), StringCipher.decode("", "") + e);
            e.printStackTrace();
        }
        // Registered outside the try, so lifecycle tracking starts even when loading the host list
        // fails.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
    }
}
