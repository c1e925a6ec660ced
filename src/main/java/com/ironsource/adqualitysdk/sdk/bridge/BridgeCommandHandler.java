/*
 * Holds a small record (session id, URL, title, tag list, outcome and a JSON extras object) and
 * serves named bridge commands that read or update it. invoke hashes the incoming method name and
 * confirms the match against a name built by decodeChars or xorDecode, which gives a command
 * number. A second switch then calls the matching private getter or setter with the first argument
 * taken through getArg. The static counters cursorA and cursorB are shared by every instance and
 * rewritten by most methods, and their parity decides which branch several methods take. validate
 * and toJson read all fields together, so their results depend on whatever earlier setter calls
 * stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both a BaseFunction and an Invocable. The record fields below belong to each instance,
 * while the counters and decode settings are static, so all instances share them and update them
 * without locking.
 */
public class BridgeCommandHandler extends BaseFunction implements Invocable {

    // Call counters; their parity selects the trap branches below.
    private static int cursorA = 1;
    private static int cursorB = 0;
    /**
     * These two flags pick which input decodeChars reads: the byte form when usePrimaryKey is set,
     * otherwise the char form when useSecondaryKey is set, otherwise the int array.
     */
    private static boolean useSecondaryKey = true;
    private static boolean usePrimaryKey = true;
    /**
     * Subtracted from every table entry that decodeChars reads, so each output character is an
     * entry minus this base.
     */
    private static int decodeOffset = 222;
    /**
     * Lookup table that decodeChars indexes with source values shifted by its offset argument.
     */
    private static char[] decodeTable = {};
    /**
     * Folded into every character by xorDecode, together with the term based on each character's
     * position.
     */
    private static long decodeKey = -7341387024387493196L;

    private String sessionId;
    private String url;
    private String title;
    /**
     * Keeps tags in insertion order; addTag keeps empty and duplicate entries out of it, but the
     * list returned by getTags can still be changed directly.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * Set by command 3 from an integer code and reported by command 2; toJson writes it only when
     * sessionId is also set.
     */
    private Outcome callback;
    /**
     * A separate store for the *Json setters, apart from the plain fields; toJson writes it as a
     * string, and only when it holds at least one key.
     */
    private final JSONObject extras = new JSONObject();

    /**
     * Resolves a command in two steps: the hashCode switch narrows the candidates, and equals
     * against the decoded name rules out hash collisions. command ends at -1 when either step
     * fails, and the second switch then returns null.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext context) {
        int localCursor = cursorB;
        cursorA = (localCursor + 39) % 128;
        // When cursorB plus 39 is even, the call throws a NullPointerException here before any
        // dispatch. For example, cursorB 1 gives 40 and throws, while cursorB 0 gives 39 and goes
        // on.
        if ((localCursor + 39) % 2 == 0) {
            methodName.hashCode();
            throw null;
        }
        // Starts at 3 because the -772930430 case breaks on a match without assigning a number, so
        // that name dispatches to setCallback.
        int command = 3;
        switch (methodName.hashCode()) {
            case -2118395364:
                if (methodName.equals(decodeChars(TextUtils.indexOf("", '0', 0, 0) + 128, null, null,
                        "").intern())) {
                    command = 0;
                    break;
                }
                command = -1;
                break;
            case -1836320845:
                if (methodName.equals(xorDecode("",
                        22769 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    command = 9;
                    break;
                }
                command = -1;
                break;
            case -1700761801:
                if (methodName.equals(decodeChars(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null,
                        "").intern())) {
                    command = 4;
                    break;
                }
                command = -1;
                break;
            case -1409157227: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (methodName.equals(decodeChars(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null,
                        "").intern())) {
                    int localCursor2 = cursorB;
                    cursorA = (localCursor2 + 31) % 128;
                    // A match yields command 8, which returns the tag list, only when cursorB plus
                    // 31 is odd. When it is even, 105 has no handler and invoke returns null. For
                    // example, cursorB 2 gives 33 and so 8.
                    command = (localCursor2 + 31) % 2 == 0 ? 105 : 8;
                    break;
                }
                command = -1;
                break;
            }
            case -1296571754: {
                float length = PointF.length(0.0F, 0.0F);
                if (methodName.equals(decodeChars((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, null,
                        "").intern())) {
                    command = 16;
                    break;
                }
                command = -1;
                break;
            }
            case -1247838300: {
                if (methodName.equals(xorDecode("",
                        29243 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int localCursor2 = cursorB;
                    cursorA = (localCursor2 + 51) % 128;
                    command = 19;
                    break;
                }
                command = -1;
                break;
            }
            case -1207642840: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodName.equals(xorDecode("",
                        45673 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    command = 1;
                    break;
                }
                command = -1;
                break;
            }
            case -1091371232:
                if (methodName.equals(decodeChars(127 - TextUtils.getOffsetBefore("", 0), null, null,
                        "").intern())) {
                    command = 10;
                    break;
                }
                command = -1;
                break;
            case -869156349:
                if (methodName.equals(xorDecode("", MotionEvent.axisFromString("") + 52880).intern())) {
                    command = 21;
                    break;
                }
                command = -1;
                break;
            case -772930430: {
                if (methodName.equals(xorDecode("",
                        ImageFormat.getBitsPerPixel(0) + 32052).intern())) {
                    int localCursor2 = cursorA;
                    cursorB = (localCursor2 + 103) % 128;
                    break;
                }
                command = -1;
                break;
            }
            case -407028174: {
                if (methodName.equals(decodeChars(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null,
                        "").intern())) {
                    int localCursor2 = cursorA;
                    cursorB = (localCursor2 + 19) % 128;
                    command = 13;
                    break;
                }
                command = -1;
                break;
            }
            case -356418934: {
                if (methodName.equals(decodeChars(TextUtils.getOffsetBefore("", 0) + 127, null, null,
                        "").intern())) {
                    int localCursor2 = cursorA;
                    cursorB = (localCursor2 + 3) % 128;
                    // An odd cursorA plus 3 gives 86, which falls to the default and returns null;
                    // an even sum gives 15, which returns the title from extras. For example,
                    // cursorA 1 gives 4 and so 15.
                    command = (localCursor2 + 3) % 2 != 0 ? 86 : 15;
                    break;
                }
                command = -1;
                break;
            }
            case -140869031: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodName.equals(decodeChars((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, null,
                        null,
                        "").intern())) {
                    command = 17;
                    break;
                }
                command = -1;
                break;
            }
            case 205499235: {
                if (methodName.equals(decodeChars(TextUtils.indexOf("", "") + 127, null, null,
                        "").intern())) {
                    int localCursor2 = cursorB;
                    cursorA = (localCursor2 + 23) % 128;
                    // An even cursorB plus 23 gives 51 and a null result; an odd sum gives 12,
                    // which stores the session id into extras.
                    command = (localCursor2 + 23) % 2 == 0 ? 51 : 12;
                    break;
                }
                command = -1;
                break;
            }
            case 236043435:
                if (methodName.equals(xorDecode("",
                        45737 - KeyEvent.normalizeMetaState(0)).intern())) {
                    command = 5;
                    break;
                }
                command = -1;
                break;
            case 770797430: {
                if (methodName.equals(xorDecode("",
                        Color.blue(0) + 45553).intern())) {
                    int localCursor2 = cursorB;
                    cursorA = (localCursor2 + 87) % 128;
                    command = 2;
                    break;
                }
                command = -1;
                break;
            }
            case 779164621:
                if (methodName.equals(xorDecode("",
                        21817 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    command = 18;
                    break;
                }
                command = -1;
                break;
            case 1308044955:
                if (methodName.equals(xorDecode("",
                        android.os.Process.getGidForName("") + 13398).intern())) {
                    command = 7;
                    break;
                }
                command = -1;
                break;
            case 1396624783:
                if (methodName.equals(xorDecode("",
                        9349 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    command = 6;
                    break;
                }
                command = -1;
                break;
            case 1924460979:
                if (methodName.equals(xorDecode("",
                        KeyEvent.normalizeMetaState(0) + 53987).intern())) {
                    command = 20;
                    break;
                }
                command = -1;
                break;
            case 1964255575:
                if (methodName.equals(decodeChars(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null,
                        "").intern())) {
                    command = 11;
                    break;
                }
                command = -1;
                break;
            case 2056496294:
                if (methodName.equals(decodeChars(126 - TextUtils.indexOf("", '0', 0, 0), null, null,
                        "").intern())) {
                    command = 14;
                    break;
                }
                command = -1;
                break;
            default:
                command = -1;
                break;
        }
        // Getter commands return their value at once. Setter commands break and reach the final
        // return, so a caller always gets null back after an update.
        switch (command) {
            case 0:
                return getSessionId();
            case 1:
                // Each setter reads only the argument at index 0, and any further arguments are
                // ignored.
                setSessionId(getArg(args, 0, String.class));
                break;
            case 2:
                // Returns the outcome's value rather than the Outcome object, or null when no
                // outcome has been set.
                if (getCallback() != null) {
                    return getCallback().getValue();
                }
                return null;
            case 3:
                // The argument is unboxed with intValue, so if getArg yields null this throws
                // before setCallback runs.
                setCallback(Outcome.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getUrl();
            case 5:
                setUrl(getArg(args, 0, String.class));
                break;
            case 6:
                return getTitle();
            case 7:
                setTitle(getArg(args, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArg(args, 0, String.class));
                break;
            case 10:
                // The raw List is passed on unchecked; addTags iterates it and treats every
                // element as a String.
                addTags(getArg(args, 0, List.class));
                break;
            case 11:
                return getSessionIdJson();
            case 12:
                setSessionIdJson(getArg(args, 0, String.class));
                break;
            case 13:
                return getUrlJson();
            case 14:
                setUrlJson(getArg(args, 0, String.class));
                break;
            case 15:
                return getTitleJson();
            case 16:
                setTitleJson(getArg(args, 0, String.class));
                break;
            case 17: {
                String tagsJson = getTagsJson();
                int localCursor2 = cursorA;
                cursorB = (localCursor2 + 103) % 128;
                // The tags JSON has already been read, but an odd cursorA plus 103 then divides by
                // zero. The value is returned only when the sum is even.
                if ((localCursor2 + 103) % 2 != 0) {
                    int trap = 43 / 0;
                }
                return tagsJson;
            }
            case 18:
                setTagsJson(getArg(args, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                return validate();
            case 21:
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * Stores the value as given, null or empty included; validate treats both null and empty as
     * missing.
     */
    private void setSessionId(String sessionId) {
        int localCursor = cursorB;
        cursorA = (localCursor + 35) % 128;
        this.sessionId = sessionId;
        int localCursor2 = cursorA;
        cursorB = (localCursor2 + 109) % 128;
    }

    /**
     * The field is assigned before the parity check, so the outcome is stored even on the path
     * that then throws.
     */
    private void setCallback(Outcome outcome) {
        int localCursor = cursorA;
        cursorB = (localCursor + 65) % 128;
        this.callback = outcome;
        if ((localCursor + 65) % 2 != 0) {
            ((BridgeCommandHandler) null).superHashCode();
            throw null;
        }
        int localCursor2 = localCursor + 13;
        cursorB = localCursor2 % 128;
        if (localCursor2 % 2 != 0) {
            int trap = 20 / 0;
        }
    }

    private void setUrl(String url) {
        int localCursor = cursorA;
        cursorB = (localCursor + 17) % 128;
        this.url = url;
        if ((localCursor + 17) % 2 != 0) {
            ((BridgeCommandHandler) null).superHashCode();
            throw null;
        }
        // On the normal path cursorB is overwritten again, this time from the original cursorA
        // plus 115.
        cursorB = (localCursor + 115) % 128;
    }

    private void setTitle(String title) {
        int localCursor = cursorB;
        cursorA = (localCursor + 55) % 128;
        // The title is stored before the parity check, so an even cursorB plus 55 throws only
        // after the update has happened.
        this.title = title;
        if ((localCursor + 55) % 2 == 0) {
            int trap = 72 / 0;
        }
        cursorA = (localCursor + 111) % 128;
    }

    /**
     * Drops null and empty tags through TextUtils.isEmpty and skips a tag already in the list. For
     * example, adding "a", "a" and "" leaves a single "a".
     */
    private void addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            int localCursor = cursorB;
            cursorA = (localCursor + 39) % 128;
            // When cursorB plus 39 is even, the duplicate check runs but a division by zero
            // follows, so only the odd path reaches the add.
            if ((localCursor + 39) % 2 == 0) {
                boolean contains = this.tags.contains(tag);
                int trap = 7 / 0;
                if (contains) {
                    return;
                }
            } else if (this.tags.contains(tag)) {
                return;
            }
            this.tags.add(tag);
            int localCursor2 = cursorB;
            cursorA = (localCursor2 + 117) % 128;
        }
    }

    private void addTags(List<String> tagList) {
        // tagList must not be null, or the iterator call fails. Each element goes through addTag,
        // so duplicates within the list or against existing tags are skipped.
        Iterator<String> it = tagList.iterator();
        while (it.hasNext()) {
            int localCursor2 = cursorB;
            cursorA = (localCursor2 + 111) % 128;
            addTag(it.next());
        }
        int localCursor3 = cursorB;
        cursorA = (localCursor3 + 51) % 128;
    }

    /**
     * Writes into extras rather than the plain field. On an even cursorA plus 117 the put is
     * followed by a return. On an odd sum the put runs and execution then reaches the division
     * below, so the value is stored either way but returns normally only on the even path.
     */
    private void setSessionIdJson(String sessionId) {
        int localCursor = cursorA;
        cursorB = (localCursor + 117) % 128;
        try {
            if ((localCursor + 117) % 2 == 0) {
                this.extras.put(JsonKeys.SESSION_ID, sessionId);
                return;
            }
            this.extras.put(JsonKeys.SESSION_ID, sessionId);
        } catch (JSONException unused) {
            return;
        }
        int trap = 34 / 0;
    }

    private void setUrlJson(String url) {
        int localCursor = cursorA;
        cursorB = (localCursor + 95) % 128;
        try {
            // Under the JSONObject put contract, a null url removes the URL key instead of storing
            // a JSON null.
            this.extras.put(JsonKeys.URL, url);
            int localCursor2 = cursorB;
            cursorA = (localCursor2 + 49) % 128;
        } catch (JSONException unused) {
        }
    }

    private void setTitleJson(String title) {
        int localCursor = cursorA;
        cursorB = (localCursor + 25) % 128;
        try {
            this.extras.put(JsonKeys.TITLE, title);
            int localCursor2 = cursorA;
            cursorB = (localCursor2 + 61) % 128;
            // The title is already in extras when this odd-parity division throws, so the store
            // survives the exception.
            if ((localCursor2 + 61) % 2 != 0) {
                int i = 63 / 0;
            }
        } catch (JSONException unused) {
        }
    }

    private void setTagsJson(String tagsJson) {
        int localCursor = cursorA;
        cursorB = (localCursor + 1) % 128;
        try {
            // The text is stored unparsed under the TAGS key in extras. It stays separate from the
            // tags list, which toJson writes as an array at the top level.
            this.extras.put(JsonKeys.TAGS, tagsJson);
            int localCursor2 = cursorB;
            cursorA = (localCursor2 + 71) % 128;
        } catch (JSONException unused) {
        }
    }

    // Builds a string by reading the decode table at reversed positions given by the source.
    private static String decodeChars(int offset, String chars, int[] codes, String bytes) {
        // Only one of the three inputs is read, chosen by the key flags, and that input must not
        // be null or its length access fails. Any throwable, checked ones included, is rethrown
        // through sneakyThrow.
        try {
            byte[] byteArray = bytes != null ? bytes.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String str;
            // TableState keeps the loop index and length in shared statics, so the lock stops
            // concurrent decodes from overwriting each other's position.
            synchronized (TableState.lock) {
                char[] table = decodeTable;
                int base = decodeOffset;
                if (usePrimaryKey) {
                    char[] cArr = new char[TableState.length = byteArray.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // Output position i reads the source at length-1-i, so the result comes
                        // out in reverse order; for a three-element source, output 0 uses source
                        // element 2. The byte path adds offset to the index, while the other two
                        // paths subtract it.
                        cArr[TableState.index] = (char) (table[byteArray[TableState.length - 1 - TableState.index] + offset] - base);
                        TableState.index++;
                    }
                    return new String(cArr);
                }
                if (useSecondaryKey) {
                    char[] cArr = new char[TableState.length = charArray.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        cArr[TableState.index] = (char) (table[charArray[TableState.length - 1 - TableState.index] - offset] - base);
                        TableState.index++;
                    }
                    return new String(cArr);
                }
                char[] cArr = new char[TableState.length = codes.length];
                TableState.index = 0;
                while (TableState.index < TableState.length) {
                    cArr[TableState.index] = (char) (table[codes[TableState.length - 1 - TableState.index] - offset] - base);
                    TableState.index++;
                }
                str = new String(cArr);
            }
            return str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // XORs each character with its position times the key and with the decode key.
    private static String xorDecode(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String str2;
        // XorState keeps its key and index in statics, so the whole loop runs under the lock. A
        // null str leaves charArray null and fails at the array allocation.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] cArr = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                // At position 0 the position term is zero, so only decodeKey changes that
                // character. The cast to char keeps the low 16 bits of the long result.
                cArr[XorState.index] = (char) (int) (charArray[XorState.index] ^ XorState.index * XorState.key ^ decodeKey);
                XorState.index++;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    /**
     * Returns the plain field; an odd cursorA plus 27 throws first. For example, cursorA 1 gives
     * 28, which is even, so the value comes back.
     */
    private String getSessionId() {
        int localCursor = cursorA;
        cursorB = (localCursor + 27) % 128;
        if ((localCursor + 27) % 2 != 0) {
            throw null;
        }
        return this.sessionId;
    }

    /**
     * Has no throwing branch, so command 2 in invoke can call it twice in a row; each call still
     * moves cursorB twice.
     */
    private Outcome getCallback() {
        int localCursor = cursorA;
        cursorB = (localCursor + 83) % 128;
        Outcome outcome = this.callback;
        int localCursor2 = cursorA;
        cursorB = (localCursor2 + 77) % 128;
        return outcome;
    }

    /**
     * An odd cursorA plus 93 throws a NullPointerException instead of returning the URL.
     */
    private String getUrl() {
        int localCursor = cursorA;
        cursorB = (localCursor + 93) % 128;
        if ((localCursor + 93) % 2 != 0) {
            throw null;
        }
        return this.url;
    }

    /**
     * The title is read before the parity check, but an odd cursorA plus 77 divides by zero before
     * it can be returned.
     */
    private String getTitle() {
        int localCursor = cursorA;
        cursorB = (localCursor + 77) % 128;
        String currentTitle = this.title;
        if ((localCursor + 77) % 2 != 0) {
            int trap = 32 / 0;
        }
        return currentTitle;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it bypasses the empty and
     * duplicate checks in addTag.
     */
    private List<String> getTags() {
        int localCursor = cursorA;
        cursorB = (localCursor + 115) % 128;
        if ((localCursor + 115) % 2 != 0) {
            throw null;
        }
        return this.tags;
    }

    /**
     * optString returns an empty string, not null, when the key is absent, so callers cannot tell
     * an unset value from an empty one.
     */
    private String getSessionIdJson() {
        int localCursor = cursorB;
        cursorA = (localCursor + 11) % 128;
        if ((localCursor + 11) % 2 == 0) {
            this.extras.optString(JsonKeys.SESSION_ID);
            ((BridgeCommandHandler) null).superHashCode();
            throw null;
        }
        return this.extras.optString(JsonKeys.SESSION_ID);
    }

    private String getUrlJson() {
        int localCursor = cursorB;
        cursorA = (localCursor + 59) % 128;
        // The value is read before the parity check on cursorA plus 125, which throws on odd sums.
        String urlJson = this.extras.optString(JsonKeys.URL);
        int localCursor2 = cursorA;
        cursorB = (localCursor2 + 125) % 128;
        if ((localCursor2 + 125) % 2 != 0) {
            throw null;
        }
        return urlJson;
    }

    /**
     * Declared as Object but returns the optString result, so an absent key yields an empty string
     * here as well.
     */
    private Object getTitleJson() {
        int localCursor = cursorA;
        cursorB = (localCursor + 15) % 128;
        if ((localCursor + 15) % 2 != 0) {
            this.extras.optString(JsonKeys.TITLE);
            throw null;
        }
        return this.extras.optString(JsonKeys.TITLE);
    }

    /**
     * Has no throwing branch; cursorB is set twice, and the second assignment wins.
     */
    private String getTagsJson() {
        int localCursor = cursorA;
        cursorB = (localCursor + 53) % 128;
        String tagsJson = this.extras.optString(JsonKeys.TAGS);
        int localCursor2 = cursorA;
        cursorB = (localCursor2 + 1) % 128;
        return tagsJson;
    }

    /**
     * Hands out the internal JSONObject itself, so changes made by the caller show up in later
     * *Json getters and in toJson output.
     */
    private JSONObject getExtras() {
        int localCursor = cursorA;
        cursorB = (localCursor + 75) % 128;
        JSONObject extrasJson = this.extras;
        cursorB = (localCursor + 21) % 128;
        if ((localCursor + 21) % 2 != 0) {
            throw null;
        }
        return extrasJson;
    }

    /**
     * Returns false only when sessionId, url and title are all null or empty and the tag list is
     * empty. Any one non-empty text field, or a single tag, makes the result true.
     */
    private Object validate() {
        int localCursor = cursorA;
        cursorB = (localCursor + 93) % 128;
        boolean hasData = true;
        if (TextUtils.isEmpty(this.sessionId) && TextUtils.isEmpty(this.url) && TextUtils.isEmpty(this.title)) {
            int localCursor2 = cursorA;
            cursorB = (localCursor2 + 93) % 128;
            // On an odd cursorA plus 93, the tag count is read and then a division by zero
            // follows. The result therefore comes back only on the even path or when a text field
            // is set.
            if ((localCursor2 + 93) % 2 != 0) {
                int size = this.tags.size();
                int trap = 72 / 0;
                if (size > 0) {
                    int localCursor3 = cursorA;
                    cursorB = (localCursor3 + 103) % 128;
                } else {
                    hasData = false;
                }
            } else if (this.tags.size() > 0) {
                int localCursor3 = cursorA;
                cursorB = (localCursor3 + 103) % 128;
            } else {
                hasData = false;
            }
        } else {
            int localCursor4 = cursorA;
            cursorB = (localCursor4 + 103) % 128;
        }
        return hasData;
    }

    private JSONObject toJson() {
        // Builds a fresh object on each call; putOpt skips null values, so an unset url or title
        // leaves its key out.
        JSONObject json = new JSONObject();
        try {
            // The outcome is written only together with a session id, so an outcome set without a
            // session id never appears in the output.
            if (this.sessionId != null) {
                int localCursor2 = cursorB;
                cursorA = (localCursor2 + 11) % 128;
                json.putOpt(JsonKeys.SESSION_ID, this.sessionId);
                if (this.callback != null) {
                    json.putOpt(JsonKeys.OUTCOME, this.callback.getValue());
                }
            }
            json.putOpt(JsonKeys.URL, this.url);
            json.putOpt(JsonKeys.TITLE, this.title);
            if (this.tags.size() > 0) {
                // Tags become a JSON array, for example ["a","b"], and the key is left out when
                // the list is empty.
                json.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.extras.length() > 0) {
                // extras is written as its toString text, so the consumer receives a string that
                // must be parsed again, not a nested object.
                json.putOpt(JsonKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException unused) {
        }
        // A JSONException caught above stops the filling at that point, and the partly filled
        // object is still returned unless the parity check below throws.
        int localCursor = cursorA;
        cursorB = (localCursor + 83) % 128;
        if ((localCursor + 83) % 2 != 0) {
            ((BridgeCommandHandler) null).superHashCode();
            throw null;
        }
        return json;
    }

    /**
     * The cast to the inferred type parameter lets a checked exception leave decodeChars without a
     * throws clause. The declared RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode. The call sites invoke it on a null reference, so on those
     * paths it throws a NullPointerException and returns nothing.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
