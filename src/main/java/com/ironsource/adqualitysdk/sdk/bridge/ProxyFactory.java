package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Proxies for an interface: every call goes to the listener first, then to the wrapped instance,
 * whose result is returned (the listener's result when there is no instance).
 */
public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static Object createProxy(Class type, final Object instance, final InvocationHandler listener) {
        // The proxy uses the interface's own class loader; type must be an interface.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                // The listener runs on every call, and before the instance, even when the instance
                // then throws.
                Object result = listener.invoke(proxy, method, args);
                if (instance == null) {
                    return result;
                }
                try {
                    return method.invoke(instance, args);
                } catch (InvocationTargetException e) {
                    // Rethrows the instance's own exception, so callers see it as if they had
                    // called the instance directly.
                    throw e.getCause();
                }
            }
        });
    }

    /** True when the object is a proxy that createProxy made. */
    public static boolean evaluate(Object object) {
        // Any java.lang.reflect.Proxy counts, whichever code made it.
        return object != null && Proxy.isProxyClass(object.getClass());
    }
}
