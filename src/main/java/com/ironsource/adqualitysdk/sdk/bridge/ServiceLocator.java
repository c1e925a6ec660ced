package com.ironsource.adqualitysdk.sdk.bridge;

/** The one holder of the reflection helpers that the script functions share. */
public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return instance;
    }
}
