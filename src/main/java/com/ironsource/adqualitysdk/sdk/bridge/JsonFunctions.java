/*
 * Exposes JSON helpers to scripts. Two of them read and replace the JSONObject held by a
 * ScriptRuntime, and two copy or merge JSONObjects through JsonUtils. Each copy or merge takes an
 * optional boolean flag that defaults to true when the script omits it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends BaseFunction {
    public static JSONObject getJsonData(ScriptRuntime ctx) {
        return ctx.getJsonObject();
    }

    public static JSONObject copyJson(List<Object> args) {
        return JsonUtils.copyStripped(getArg(args, 0, JSONObject.class),
                args.size() > 1 ? getArg(args, 1, Boolean.class).booleanValue() : true);
    }

    public static Object mergeJson(List<Object> args) {
        // Merges the second object into the first through JsonUtils and returns null, so the
        // script gets no value.
        JsonUtils.mergeInto(getArg(args, 0, JSONObject.class), getArg(args, 1, JSONObject.class),
                args.size() > 2 ? getArg(args, 2, Boolean.class).booleanValue() : true);
        return null;
    }

    public static Object setJsonData(ScriptRuntime ctx, List<Object> args) {
        ctx.setJsonObject(getArg(args, 0, JSONObject.class));
        return null;
    }
}
