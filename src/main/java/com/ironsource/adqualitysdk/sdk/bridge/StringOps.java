package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

/** String helpers of the script engine and its string functions. */
final class StringOps {
    private StringOps() {
    }

    /** Reads back a value that Encoder.encode wrote, in the named charset. */
    static String decode(String value, String charsetName) {
        try {
            // URLDecoder turns "+" into a space and "%xx" into bytes, so "a%20b+c" becomes "a b
            // c".
            return java.net.URLDecoder.decode(value, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charsetName, e);
        }
    }

    static int compare(String first, String second) {
        return first.compareTo(second);
    }

    static List<String> split(String input, String regex) {
        // String.split drops trailing empty strings, so "a,b,," split on "," gives [a, b]. The
        // copy is a mutable list.
        return new ArrayList<>(Arrays.asList(input.split(regex)));
    }

    /** Splits at each of the delimiters, taken as plain text. */
    static List<String> splitByArray(String input, JSONArray delimiters) {
        return split(input, anyOf(delimiters));
    }

    /** Removes what the regex matches; with escapeChars the regex is taken as plain text. */
    static String replace(String input, String regex, boolean escapeChars) {
        // Quoting makes "." remove only dots rather than every character.
        return input.replaceAll(escapeChars ? Pattern.quote(regex) : regex, "");
    }

    static String replaceByArray(String input, JSONArray values, boolean escapeChars) {
        String result = input;
        for (int i = 0; i < values.length(); i++) {
            // The values are removed in array order, each from the previous result.
            result = replace(result, values.optString(i), escapeChars);
        }
        return result;
    }

    /**
     * An empty array gives an empty regex, and splitting on that yields single characters.
     */
    private static String anyOf(JSONArray values) {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < values.length(); i++) {
            regex.append(i == 0 ? "" : "|").append(Pattern.quote(values.optString(i)));
        }
        return regex.toString();
    }
}
