/*
 * Wraps a named preference store so that string values are encrypted on write and decrypted on
 * read. The StringCipher is keyed from SdkConfig.key, the package name, the device identifier from
 * DeviceIdProvider and the caller's key. Each accessor catches every Throwable and turns a failure
 * into a quiet no-op or a default value (null, empty string or 0). Integers are read without
 * decryption.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

public final class EncryptedPreferences {
    private String key;
    private Context appContext;
    private StringCipher cipher;
    private PreferenceStore preferenceStore;

    public EncryptedPreferences(Context context, String storeName, String key) {
        this.appContext = context.getApplicationContext();
        this.key = key;
        this.preferenceStore = new PreferenceStore(this.appContext, storeName);
        // Building the cipher reads the device identifier, which on first use may create and
        // persist a UUID.
        this.cipher = new StringCipher(SdkConfig.key, this.appContext.getPackageName(), DeviceIdProvider.getDeviceId(this.appContext), this.key);
    }

    public final void remove(String name) {
        try {
            this.preferenceStore.remove(name);
        } catch (Throwable ignored) {
            ;
        }
    }

    public final String getString(String name) {
        try {
            String value = this.preferenceStore.getString(name);
            // Null and empty values have no ciphertext, so they are returned without decryption.
            if (value == null) {
                return value;
            } else if (TextUtils.isEmpty(value)) {
                return value;
            }
            else {
                try {
                    value = this.cipher.decrypt(value);
                } catch (StringCipher.CipherException ignored) {
                    // A value that fails to decrypt reads as an empty string, which stays distinct
                    // from a missing entry (null).
                    value = "";
                }

                return value;
            }
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final void putString(String name, String value) {
        try {
            // If encryption throws, the write is skipped and any previous value stays in place.
            String encrypted = this.cipher.encrypt(value);
            this.preferenceStore.putString(name, encrypted);
        } catch (Throwable ignored) {
            ;
        }
    }

    public final int getInt(String name) {
        try {
            // Zero is also the result on failure, so it cannot signal that an entry is absent.
            return this.preferenceStore.getInt(name);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public final HashMap<String, String> getMap(String name, int mode) {
        try {
            // mode is passed straight to the store, which defines its meaning.
            AbstractMap stored = this.preferenceStore.getMap(name, mode);
            HashMap<String, String> decrypted = new HashMap<>();
            Iterator iterator = stored.keySet().iterator();

            while(iterator.hasNext()) {
                String entryKey = (String)iterator.next();
                String entryValue = (String)stored.get(entryKey);
                // Null and empty entries, and entries that fail to decrypt, are left out of the
                // result rather than mapped to empty strings as getString does.
                if (entryValue != null && !TextUtils.isEmpty(entryValue)) {
                    try {
                        decrypted.put(entryKey, this.cipher.decrypt(entryValue));
                    } catch (StringCipher.CipherException ignored) {
                        ;
                    }
                }
            }

            return decrypted;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
