package com.ironsource.adqualitysdk.sdk.bridge;

/** What AdLoader loads: an id that keys it in the store and the path it is fetched from. */
class Descriptor {
    private final String id;
    private final String url;

    Descriptor(String id, String url) {
        this.id = id;
        this.url = url;
    }

    final String getId() {
        return id;
    }

    final String getUrl() {
        return url;
    }

    /**
     * Returns the same value as getId. getPath likewise returns the same value as getUrl.
     */
    final String getKey() {
        return id;
    }

    final String getPath() {
        return url;
    }

    /** A network provider's script: its id and its path. */
    static final class NamePair extends Descriptor {
        /**
         * Adds nothing to Descriptor and only marks the kind.
         */
        NamePair(String id, String url) {
            super(id, url);
        }
    }
}
