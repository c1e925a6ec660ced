package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** An object whose members a script calls by name. */
public interface Invocable {
    /** The callback's keys: hidden strings, blanked as the code's own literals are. */
    String PARAMS_KEY = "";
    String SOURCE_KEY = "";

    Object invoke(String member, List<Object> args, CallContext context);

    /** A service config's callback: its parameter names and its source, parsed. */
    static ParsedFunction fromJson(String service, String name, JSONObject json) {
        List<String> params = new ArrayList<>();
        // A missing or non-array entry gives a callback with no parameters.
        JSONArray names = json.optJSONArray(PARAMS_KEY);
        for (int i = 0; names != null && i < names.length(); i++) {
            params.add(names.optString(i));
        }
        // A missing source parses as an empty string, and the parser gets the service name.
        return new ParsedFunction(name, params, new ScriptParser(service).parse(json.optString(SOURCE_KEY)));
    }
}
