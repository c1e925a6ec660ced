/*
 * Reads the app's own details from the Context and the PackageManager on each call; nothing is
 * cached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's package, version, label and installer, as SdkFunctions hands them to scripts. */
public final class AppInfo {
    private final Context context;

    AppInfo(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getVersionName() {
        try {
            // Returns null if the package cannot be found, instead of throwing.
            return context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAppName() {
        // String.valueOf turns the CharSequence label into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getInstallerName() {
        // Null when the system records no installer for the package.
        return context.getPackageManager().getInstallerPackageName(getPackageName());
    }
}
