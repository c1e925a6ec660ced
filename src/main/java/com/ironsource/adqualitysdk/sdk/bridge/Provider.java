package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * A value reached through the object graph: the live value and the field it is read from (null
 * when it does not come from a field).
 */
public interface Provider<T> {
    T get();

    Field getField();
}
