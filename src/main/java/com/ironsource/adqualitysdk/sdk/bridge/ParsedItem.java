/*
 * Turns script source into a flat list of items for the parser. Runs of letters, digits and
 * underscores become names, double-quoted text becomes a string item without its quotes, and any
 * other non-space character becomes a sign. Five two-character operators are kept whole. Each item
 * keeps the offset where it starts, which toString shows after an at sign.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** One item of a script's source: a name, a quoted string or a sign, and where it starts. */
final class ParsedItem {
    static final int NAME = 0;
    static final int STRING = 1;
    static final int SIGN = 2;
    private static final String[] PAIRS = {"==", "!=", "<=", "&&", "||"};

    final int kind;
    final String text;
    final int position;

    ParsedItem(int kind, String text, int position) {
        this.kind = kind;
        this.text = text;
        this.position = position;
    }

    final boolean is(String sign) {
        // A quoted string never matches a sign, so "==" inside quotes is not taken as the
        // operator.
        return kind != STRING && text.equals(sign);
    }

    @Override
    public String toString() {
        return text + '@' + position;
    }

    /** Splits the source into items; in a string, a backslash takes the next character as it is. */
    static List<ParsedItem> split(String source) {
        List<ParsedItem> items = new ArrayList<>();
        int i = 0;
        while (i < source.length()) {
            char c = source.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
            } else if (Character.isLetterOrDigit(c) || c == '_') {
                while (i < source.length() && (Character.isLetterOrDigit(source.charAt(i)) || source.charAt(i) == '_')) {
                    i++;
                }
                items.add(new ParsedItem(NAME, source.substring(start, i), start));
            } else if (c == '"') {
                StringBuilder text = new StringBuilder();
                for (i++; i < source.length() && source.charAt(i) != '"'; i++) {
                    // A backslash skips ahead one character, so the source "a\"b" gives the text
                    // a"b; Math.min keeps the read in range when the backslash is the last
                    // character.
                    i += source.charAt(i) == '\\' ? 1 : 0;
                    text.append(source.charAt(Math.min(i, source.length() - 1)));
                }
                if (i >= source.length()) {
                    // An unclosed string throws, and the message is the offset of its opening
                    // quote.
                    throw new IllegalArgumentException(String.valueOf(start));
                }
                items.add(new ParsedItem(STRING, text.toString(), start));
                i++;
            } else {
                String sign = String.valueOf(c);
                // The five pairs all start with different characters, so at most one matches; for
                // example, "a<=b" gives <= as one sign, while ">=" gives > and = as two.
                for (String pair : PAIRS) {
                    if (source.startsWith(pair, i)) {
                        sign = pair;
                    }
                }
                items.add(new ParsedItem(SIGN, sign, start));
                i += sign.length();
            }
        }
        return items;
    }
}
