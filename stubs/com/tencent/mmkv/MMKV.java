// Stand-in for MMKV (com.tencent:mmkv is served, but its native library cannot load on the JVM):
// a key-value store per id, kept as a java.util.Properties file in <filesDir>/mmkv/<id>.properties
// and rewritten on every encode, so values survive a restart.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for MMKV's memory-mapped storage with one Properties object per id, cached by absolute
 * file path. Each encode rewrites the whole file: it writes a .tmp copy and renames it over the
 * file. Encode returns false when either the write or the rename fails.
 */
public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) throw new IllegalStateException("MMKV.initialize(context) has not been called");
        File f = new File(rootDir, id + ".properties");
        return instances.computeIfAbsent(f.getAbsolutePath(), k -> new MMKV(f));
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }

    public synchronized int decodeInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }

    public synchronized long decodeLong(String key, long defaultValue) {
        try {
            return Long.parseLong(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
