package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

/**
 * Bridge functions related to scripting.
 */
public final class ScriptBridge extends BaseFunction {

    /**
     * Compares two strings.
     *
     * @param args (String) s1, (String) s2
     * @return the comparison result
     */
    public static int compareStrings(final List<Object> args) {
        final String s1 = getArg(args, 0, String.class);
        final String s2 = getArg(args, 1, String.class);

        return StringOps.compare(s1, s2);
    }

    /**
     * Splits a string into a list of strings.
     *
     * @param args (String) input, (String or List) regex or delimiters
     * @return list of strings
     */
    public static List<String> splitValues(final List<Object> args) {
        final String input = getArg(args, 0, String.class);

        if (args.get(1) instanceof String) {
            final String regex = getArg(args, 1, String.class);
            return StringOps.split(input, regex);
        }

        final List delimiters = getArg(args, 1, List.class);
        return StringOps.splitByArray(input, new JSONArray(delimiters));
    }

    /**
     * Replaces values in a string.
     *
     * @param args (String) input, (String or List) regex or array of strings to replace in the input, (optional Bool) escape chars
     * @return string with replaced values
     */
    public static String replaceValues(final List<Object> args) {
        final String input = getArg(args, 0, String.class);

        boolean escapeChars = true;
        if (args.size()>2) {
            escapeChars = getArg(args, 2, Boolean.class);
        }

        if (args.get(1) instanceof String) {
            final String regex = getArg(args, 1, String.class);
            return StringOps.replace(input, regex, escapeChars);
        }

        final List array = getArg(args, 1, List.class);
        return StringOps.replaceByArray(input, new JSONArray(array), escapeChars);
    }

    /**
     * Finds values by key paths in an object.
     *
     * @param args (Object) json, (List) key paths, (int) mode
     * @return list of values found
     */
    public static List<String> findValues(final List<Object> args) {
        final Object json = getArg(args, 0, Object.class);
        final List keyPaths = getArg(args, 1, List.class);
        final int firstOrAll = getArg(args, 2, Integer.class);

        return ServiceLocator.getInstance().getRegistry().find(json, keyPaths, firstOrAll);
    }

}
