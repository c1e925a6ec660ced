package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/** The raw key-value file under EncryptedPreferences: one SharedPreferences file per store name. */
final class PreferenceStore {
    private final Context context;
    private final SharedPreferences preferences;

    PreferenceStore(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    final void remove(String name) {
        // commit writes before returning, so the change is on disk once this returns.
        preferences.edit().remove(name).commit();
    }

    /** The stored value, or null when the key was never stored. */
    final String getString(String name) {
        return preferences.getString(name, null);
    }

    final void putString(String name, String value) {
        preferences.edit().putString(name, value).commit();
    }

    final int getInt(String name) {
        // Returns 0 for a missing key, so a stored 0 and an absent key look the same.
        return preferences.getInt(name, 0);
    }

    /** Every entry of the SharedPreferences file {@code name} opened in {@code mode}. */
    final HashMap<String, Object> getMap(String name, int mode) {
        // A copy of getAll, so changes to the returned map never reach the file.
        return new HashMap<String, Object>(context.getSharedPreferences(name, mode).getAll());
    }
}
