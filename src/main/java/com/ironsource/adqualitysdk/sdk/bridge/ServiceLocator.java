package com.ironsource.adqualitysdk.sdk.bridge;

/** The one holder of the reflection helpers that the script functions share. */
public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    private final FieldFinder fieldFinder = new FieldFinder();
    private final ConfigReader registry = new ConfigReader();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public final FieldFinder getFieldFinder() {
        return this.fieldFinder;
    }

    public final ConfigReader getRegistry() {
        return this.registry;
    }
}
