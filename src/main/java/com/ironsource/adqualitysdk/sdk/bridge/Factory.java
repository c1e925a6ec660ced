package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** Gives the fields to follow on one object of the graph that a FieldSearchSettings search walks. */
public interface Factory {
    /**
     * Returns the fields of owner, the object being visited, to read.
     */
    Field[] getFields(Object owner);
}
