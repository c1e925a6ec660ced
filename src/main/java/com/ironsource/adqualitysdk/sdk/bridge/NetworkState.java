/*
 * Holds one network's name, status, result and session dispatcher; every accessor is synchronized
 * on the instance, so threads see each other's writes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** One ad network's state in the NetworkRegistry. */
final class NetworkState {
    enum StatusType {
        UNSUPPORTED
    }

    enum ResultType {
    }

    private final String name;
    private StatusType status;
    private ResultType result;
    private EventDispatcher dispatcher;

    NetworkState(String networkName) {
        this.name = networkName;
    }

    synchronized void setStatus(StatusType statusType) {
        this.status = statusType;
    }

    /** The network's session (SetNetworkDispatcherTask). */
    synchronized void setDispatcher(EventDispatcher eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    synchronized EventDispatcher getDispatcher() {
        return dispatcher;
    }

    synchronized void setResult(ResultType resultType) {
        this.result = resultType;
    }

    /** A network is active until it is found unsupported. */
    synchronized boolean isActive() {
        // Status starts as null, so a new network counts as active until setStatus marks it
        // UNSUPPORTED.
        return status != StatusType.UNSUPPORTED;
    }

    synchronized String getData() {
        // Joins name, status and result with spaces; unset fields print as null, e.g. "x null
        // null" for a fresh state named x.
        return name + ' ' + status + ' ' + result;
    }
}
