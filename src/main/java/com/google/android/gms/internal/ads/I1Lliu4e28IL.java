/*
 * Runs one of three background jobs chosen by the integer given to the constructor, casting the
 * stored input to the type that job expects. Type 0 builds a bundle of SDK and adapter versions
 * for each adapter named in a setting. Type 1 looks up JSON metadata for an item in a module
 * store. Any other type reads the device advertising ID into a built message. Settings are read
 * through liIlu4e28il.iIi1_2.I丨L, so their current values decide which parts run.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class I1Lliu4e28IL implements Callable {
    /**
     * Selects the job in call: 0 and 1 are explicit, and any other value falls through to the
     * advertising ID job.
     */
    public final int IL1Iii;
    public final Object ILil;

    public I1Lliu4e28IL(int taskType, Object taskInput) {
        this.IL1Iii = taskType;
        this.ILil = taskInput;
    }

    @Override
    public final Object call() throws LlIILI.iIu4e28LLL1, IOException {
        switch (IL1Iii) {
            case 0 -> {
                u4e28u4e28L1l111 taskInput = (u4e28u4e28L1l111) this.ILil;
                java.util.Objects.requireNonNull(taskInput);
                var extraNames = ILL1u4e28u4e28.Ll1;
                // The setting holds adapter names joined by semicolons, so "a;b" yields two names
                // that are processed in order.
                List<String> adapterNames = Arrays.asList(((String) liIlu4e28il.iIi1_2.I丨L.I1I.IL1Iii(extraNames)).split(";"));
                Bundle resultBundle = new Bundle();
                for (String adapterName : adapterNames) {
                    lu4e281lu4e28I response;
                    boolean includeSignals;
                    Bundle combinedBundle;
                    boolean requestedOnly;
                    // An Ilu4e28u4e28u4e28u4e281 thrown by the lookup or by the steps after it
                    // skips this adapter, which then gets no entry in the result.
                    try {
                        response = taskInput.ILil.ILil(adapterName, new JSONObject());
                        response.IL1Iii();
                        includeSignals = taskInput.I1I.ILil;
                        combinedBundle = new Bundle();
                        requestedOnly = (Boolean) liIlu4e28il.iIi1_2.I丨L.I1I.IL1Iii(ILL1u4e28u4e28.iLi);
                    } catch (Ilu4e28u4e28u4e28u4e281 e) {
                        continue;
                    }
                    u4e28LlLi adapter = response.IL1Iii;
                    // The SDK version is added only when the flag iLi is off or the input's
                    // I1I.ILil is set, while the adapter version below is tried for every adapter.
                    // A failure or a null from either call just leaves that key out.
                    if (!requestedOnly || includeSignals) {
                        try {
                            L11iu4e28u4e28 sdkVersion;
                            try {
                                sdkVersion = adapter.ll丨L1ii();
                            } catch (Throwable e) {
                                throw new Ilu4e28u4e28u4e28u4e281(e);
                            }
                            if (sdkVersion != null) {
                                combinedBundle.putString("sdk_version", sdkVersion.toString());
                            }
                        } catch (Ilu4e28u4e28u4e28u4e281 e) {
                            // The version is optional; skip it when the adapter fails.
                        }
                    }
                    try {
                        L11iu4e28u4e28 adapterVersion;
                        try {
                            adapterVersion = adapter.lIi丨I();
                        } catch (Throwable th) {
                            throw new Ilu4e28u4e28u4e28u4e281(th);
                        }
                        if (adapterVersion != null) {
                            combinedBundle.putString("adapter_version", adapterVersion.toString());
                        }
                    } catch (Ilu4e28u4e28u4e28u4e281 e) {
                        // The version is optional; skip it when the adapter fails.
                    }
                    // Every adapter that was found gets an entry, even when both version keys are
                    // missing.
                    resultBundle.putBundle(adapterName, combinedBundle);
                }
                u4e28ILILiu4e28 result = new u4e28ILILiu4e28(0, resultBundle);
                var slotId = ILL1u4e28u4e28.iLi;
                // The same iLi flag also decides whether the result is stored on the input's I丨L
                // object.
                if (((Boolean) liIlu4e28il.iIi1_2.I丨L.I1I.IL1Iii(slotId))) {
                    taskInput.I丨L.ILil = result;
                }
                return result;
            }
            case 1 -> {
                u4e28u4e28L11L taskInput = (u4e28u4e28L11L) this.ILil;
                String itemName = taskInput.I丨L.l丨Li1LL;
                Ll1u4e28L moduleStore = taskInput.ILil;
                java.util.Objects.requireNonNull(moduleStore);
                var isDebugMode = ILL1u4e28u4e28.LLi丨;
                liIlu4e28il.iIi1_2 settingsMap = liIlu4e28il.iIi1_2.I丨L;
                JSONObject metadata = null;
                // Metadata is looked up only when the flag LLi丨 is on and both the item and
                // section names are present; otherwise it stays null.
                if ((Boolean) settingsMap.I1I.IL1Iii(isDebugMode) && itemName != null) {
                    String sectionName = taskInput.I1I;
                    if (sectionName != null) {
                        // The store's IL1Iii() is called while its I丨L flag is false, before its
                        // IL1Iii map is read.
                        if (!moduleStore.I丨L) {
                            moduleStore.IL1Iii();
                        }
                        Map moduleData = (Map) moduleStore.IL1Iii.get(sectionName);
                        if (moduleData != null) {
                            metadata = (JSONObject) moduleData.get(itemName);
                            // When the item name has no entry, an id derived from the store's Ilil
                            // value and both names is tried as a second key.
                            if (metadata == null) {
                                String moduleId = LIil1ii.I丨L(moduleStore.Ilil, itemName, sectionName);
                                if (moduleId != null) {
                                    metadata = (JSONObject) moduleData.get(moduleId);
                                }
                            }
                        }
                    }
                }
                var sdkVersionParam = ILL1u4e28u4e28.L11Li丨;
                // Version info is attached only when the flag L11Li丨 is on, so the result may
                // carry null for either part.
                JSONObject versionInfo = (Boolean) settingsMap.I1I.IL1Iii(sdkVersionParam) ? moduleStore.ILil : null;
                return new iii1u4e28I1(metadata, 0, versionInfo);
            }
            default -> {
                LLlIu4e28ii taskInput = (LLlIu4e28ii) this.ILil;
                java.util.Objects.requireNonNull(taskInput);
                llLlu4e28IlI builderFactory = Lu4e28lu4e28llu4e28L_2.iIilII1();
                // This Play services call can block and can throw IOException, which call
                // declares.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(taskInput.IL1Iii);
                String advertisingIdValue = adInfo.getId();
                // An ID in the 8-4-4-4-12 hex UUID form is packed into its 16 raw bytes, high half
                // first. It is then Base64 encoded with flags 11 (URL-safe, no wrap, no padding),
                // shrinking it from 36 characters to 22. An ID in any other form is kept as given.
                if (advertisingIdValue != null && advertisingIdValue.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
                    UUID uuidStandard = UUID.fromString(advertisingIdValue);
                    byte[] byteArray = new byte[16];
                    ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
                    byteBuffer.putLong(uuidStandard.getMostSignificantBits());
                    byteBuffer.putLong(uuidStandard.getLeastSignificantBits());
                    advertisingIdValue = Base64.encodeToString(byteArray, 11);
                }
                // Without an ID, the message is built without the ID, without the restriction flag
                // and without the LI11 step.
                if (advertisingIdValue != null) {
                    builderFactory.iI丨LLL1();
                    Lu4e28lu4e28llu4e28L_2.I丨((Lu4e28lu4e28llu4e28L_2) builderFactory.LL1IL, advertisingIdValue);
                    boolean isRestricted = adInfo.isLimitAdTrackingEnabled();
                    builderFactory.iI丨LLL1();
                    Lu4e28lu4e28llu4e28L_2.iiIIi丨11((Lu4e28lu4e28llu4e28L_2) builderFactory.LL1IL, isRestricted);
                    builderFactory.iI丨LLL1();
                    Lu4e28lu4e28llu4e28L_2.LI11((Lu4e28lu4e28llu4e28L_2) builderFactory.LL1IL);
                }
                return (Lu4e28lu4e28llu4e28L_2) builderFactory.Ilil();
            }
        }
    }
}
