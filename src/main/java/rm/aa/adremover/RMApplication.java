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
            InputStream open = getAssets().open(StringCipher.decode("", ""));
            StringBuffer stringBuffer = new StringBuffer();
            if (open != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine);
                }
                open.close();
            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                JSONArray jSONArray = new JSONArray(StringCipher.decode(stringBuffer.toString(), StringCipher.decode("", "")));
                for (int i = 0; i < jSONArray.length(); i++) {
                    listManager.blockedHosts.add(jSONArray.getString(i));
                }
            }
        } catch (Exception e) {
            Log.w(StringCipher.decode("", ""), StringCipher.decode("", "") + e);
            e.printStackTrace();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
    }
}
