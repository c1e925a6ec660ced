package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The listener of a script's proxy (WebViewFunctions.createProxy): each call on the proxy is handed to the
 * script as the event under the proxy's name, with the proxy, the method's name and the call's arguments.
 */
final class ScriptProxyHandler implements InvocationHandler {
    private final String name;
    private final boolean flag;
    private final ScriptRuntime context;

    ScriptProxyHandler(WebViewFunctions host, String name, boolean flag, ScriptRuntime context) {
        this.name = name;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // The script gets the proxy, the method's name, then the call's own arguments. A
        // no-argument call passes null args, which adds nothing.
        List<Object> arguments = new ArrayList<Object>(Arrays.asList(proxy, method.getName()));
        if (args != null) {
            arguments.addAll(Arrays.asList(args));
        }
        // The name takes the "now" ending when flag is set and the "later" ending otherwise, never
        // the delayed one. Every call returns null to its caller.
        ScriptRuntime.dispatchTimed(this.context, this.name, this.flag, false, arguments);
        return null;
    }
}
