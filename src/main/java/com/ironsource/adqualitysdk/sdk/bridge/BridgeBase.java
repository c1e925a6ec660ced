package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A network's session as the scripts see it: a named-member object whose members are its handlers.
 * Its own two members (hidden names, blanked, so the second one stands under the shared blank name)
 * resolve a class of the network's SDK (BridgeClassResolveHandler) and
 * set the session and hand it back (BridgeSessionHandler); a subclass adds its network's (createEntries).
 */
public abstract class BridgeBase implements Invocable {
    /** A member of the session. */
    interface MemberHandler {
        Object handle(List<Object> args, CallContext context);
    }

    private static final String RESOLVE = "";
    private static final String SESSION = "";

    private final String name;
    /**
     * Random per instance, so two sessions of the same network get different ids.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private String session;
    private EventDispatcher dispatcher;
    private Map<String, MemberHandler> members;

    public BridgeBase(String name) {
        this.name = name;
    }

    public abstract boolean isEnabled();

    /** The network's own members by name. */
    abstract Map<String, MemberHandler> createEntries();

    /** A class of the network's SDK by name, or null where the SDK is not there. */
    abstract Class loadClass(String className);

    /** The network's section of the remote config. */
    public abstract String getKey();

    /** A session starts its runtimes once it is ready: an enabled one is. */
    public boolean isReady() {
        // A subclass may ask for more; by default, being enabled is enough.
        return isEnabled();
    }

    /** Whether the session's credentials become the page script's source. */
    public boolean shouldInjectPage() {
        return true;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public synchronized String getSessionToken() {
        return session;
    }

    synchronized void setSession(String session) {
        this.session = session;
    }

    static synchronized Object getSession(BridgeBase bridge) {
        return bridge.session;
    }

    public synchronized void setDispatcher(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    static Object resolveValue(BridgeBase bridge, String className) {
        return bridge.loadClass(className);
    }

    /** The first argument as the type. */
    static <T> T getArg(List<Object> args, Class<T> type) {
        // Only the first argument is read: an empty list throws IndexOutOfBoundsException, and one
        // of another type throws ClassCastException.
        return type.cast(args.get(0));
    }

    /** Calls the member; a name that is no member throws IllegalArgumentException. */
    @Override
    public final Object invoke(String member, List<Object> args, CallContext context) {
        // The member map is built on the first call.
        MemberHandler handler = getMembers().get(member);
        if (handler == null) {
            throw new IllegalArgumentException(member);
        }
        return handler.handle(args, context);
    }

    private synchronized Map<String, MemberHandler> getMembers() {
        // Built lazily under the lock, so createEntries runs once per bridge and never from the
        // constructor, before a subclass is set up.
        if (members == null) {
            members = new HashMap<>();
            members.put(RESOLVE, new BridgeClassResolveHandler(this));
            members.put(SESSION, new BridgeSessionHandler(this));
            // Put last, so a network member with the same name as a built-in one replaces it.
            members.putAll(createEntries());
        }
        return members;
    }
}
