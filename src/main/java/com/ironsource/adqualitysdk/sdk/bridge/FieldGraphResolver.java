package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The object-graph lookup that WebViewUtils gets from ServiceLocator.getResolver(): the first field under the object that the handler
 * matches, as many levels deep as the depth, the factory giving each object's fields. The walk is
 * ConfigReader's, over the FieldSearchSettings that these make.
 */
final class FieldGraphResolver {

    <T> Provider<T> resolve(Object root, FieldSearchSettings.TargetMatcher handler, Factory factory, List<String> classNames, int depth) {
        // Each call uses a new Builder, so one resolve's settings never reach the next. The
        // handler must be non-null.
        return ServiceLocator.getInstance().getRegistry().createProvider(root,
                new FieldSearchSettings.Builder().build(handler, factory, classNames, depth));
    }
}
