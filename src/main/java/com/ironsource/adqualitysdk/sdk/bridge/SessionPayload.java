/*
 * Holds one session's payload and exposes it to the bridge through a single name-based entry
 * point: two DataItem slots, five duplicate-free string lists, and a JSONObject of string fields.
 * invoke first narrows the name by its hashCode, confirms it with equals against a string rebuilt
 * by decodeRotated or decodeChained, and turns the match into an action number that a second
 * switch maps to a getter, adder or setter. toJsonObject serializes the slots, the non-empty lists
 * and the field object into one JSONObject. The counters are static, so all instances and threads
 * update them. The two decoders guard their shared static working state with the lock objects of
 * their cipher-state holders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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

public class SessionPayload extends BaseFunction implements Invocable {
    // Shared counters updated on every call; their parity guards the trap branches below.
    private static int stepCounter = 1;
    /**
     * Starts at 0 by Java default. Most methods set one counter to the other plus a constant,
     * modulo 128, so both stay in 0..127 as long as they start non-negative.
     */
    private static int checkCounter;

    /**
     * Added to decodeChained's firstChar argument to give the first character of the decoded
     * string.
     */
    private static int charBase = 1244752091;
    /**
     * decodeChained reads this table only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Added to decodeChained's length argument to get the character count. A sum of exactly -1
     * means the count is read from a table instead.
     */
    private static int lengthBase = 41;
    /**
     * Added to decodeChained's offset argument to turn it into an index into byteTable or
     * shortTable.
     */
    private static int indexBase = 466203333;
    /**
     * Subtracted from every character in decodeRotated after the per-call offset is added.
     */
    private static int shiftBase = 35;
    /**
     * Table that decodeChained walks backwards. It is used in preference to shortTable whenever it
     * is non-null.
     */
    private static byte[] byteTable = {};

    /**
     * Written under PRIMARY_ITEM by toJsonObject using getValue(). setPrimaryItem ignores null, so
     * invoke can replace this slot but never clear it.
     */
    private DataItem primaryItem;
    /**
     * Same role as primaryItem, under SECONDARY_ITEM. It is also only replaced by a non-null item
     * and stays null until first set.
     */
    private DataItem secondaryItem;
    /**
     * The five lists are filled only through addUnique, so they hold no null, empty or repeated
     * strings. They are final and handed out directly by the getTagList methods, so a caller that
     * edits a returned list edits the payload.
     */
    private final List<String> tagListA = new ArrayList<>();
    private final List<String> tagListB = new ArrayList<>();
    private final List<String> tagListC = new ArrayList<>();
    private final List<String> tagListD = new ArrayList<>();
    private final List<String> tagListE = new ArrayList<>();
    /**
     * Holds the single-string fields KEY and TAG_A..TAG_E written by the set methods. setData
     * replaces the whole object with a deep copy of its argument.
     */
    private JSONObject data = new JSONObject();

    /**
     * Builds a fresh object on every call, so the result never aliases the lists or data. A slot
     * appears only when non-null, and a list only when non-empty. Example: primaryItem unset,
     * tagListA ["x"], everything else empty gives {TAG_A: ["x"]}, with no SECONDARY_ITEM or DATA
     * key.
     */
    private JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            if (primaryItem != null) {
                int step = checkCounter + 19;
                stepCounter = step % 128;
                // getValue() is what is stored, not the DataItem itself. getPrimaryItem's callers
                // in invoke use the same value.
                object.put(PayloadKeys.PRIMARY_ITEM, primaryItem.getValue());
            }
            if (secondaryItem != null) {
                int step = stepCounter + 21;
                checkCounter = step % 128;
                object.put(PayloadKeys.SECONDARY_ITEM, secondaryItem.getValue());
                if (step % 2 != 0) {
                    ((SessionPayload) null).superHashCode();
                    throw null;
                }
            }
            // The list under TAG_A sits at top level, while a TAG_A field set through setTagA
            // lives inside data. The two therefore never overwrite each other: the field ends up
            // inside the DATA string.
            if (tagListA.size() > 0) {
                // new JSONArray(Collection) copies the current elements, so later additions to
                // tagListA do not change an object already returned.
                object.put(PayloadKeys.TAG_A, new JSONArray(tagListA));
            }
            if (tagListB.size() > 0) {
                object.put(PayloadKeys.TAG_B, new JSONArray(tagListB));
                int step = stepCounter + 5;
                checkCounter = step % 128;
            }
            if (tagListC.size() > 0) {
                object.put(PayloadKeys.TAG_C, new JSONArray(tagListC));
            }
            if (tagListD.size() > 0) {
                object.put(PayloadKeys.TAG_D, new JSONArray(tagListD));
            }
            if (tagListE.size() > 0) {
                object.put(PayloadKeys.TAG_E, new JSONArray(tagListE));
                int step = stepCounter + 35;
                checkCounter = step % 128;
            }
            // length() counts keys. An empty data object is left out entirely instead of being
            // written as "{}".
            if (data.length() > 0) {
                // data is embedded as its JSON text, not as a nested object. A reader must parse
                // the DATA value again to reach KEY or the tag fields.
                object.putOpt(PayloadKeys.DATA, data.toString());
            }
        } catch (JSONException e) {
            return object;
        }
        return object;
    }

    /**
     * Returns the live object, not a copy. Edits made by the caller show up in later getters and
     * in toJsonObject, unlike setData, which copies its input.
     */
    private JSONObject getData() {
        int step = stepCounter + 119;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * Stores value as data's KEY field, read back by getKey. With org.json, putting a null value
     * removes any existing KEY mapping.
     */
    private void setKey(String value) {
        int step = checkCounter + 75;
        stepCounter = step % 128;
        try {
            // put with a non-null name only fails for values JSON cannot hold. In that case the
            // method returns without touching the counters again.
            data.put(PayloadKeys.KEY, value);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    /**
     * optString yields the empty string when TAG_C was never set, so callers cannot tell "unset"
     * from "set to empty".
     */
    private String getTagC() {
        int step = checkCounter + 121;
        stepCounter = step % 128;
        String value = data.optString(PayloadKeys.TAG_C);
        if (step % 2 == 0) {
            int trap = 71 / 0;
        }
        int next = checkCounter + 19;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 46 / 0;
        }
        return value;
    }

    /**
     * Returns a boxed Boolean so invoke can hand it back as Object. Only lists A, B and E are
     * consulted. Example: tagListC ["c"] with A, B and E empty gives false, and tagListB ["b"]
     * alone gives true.
     */
    private Object hasTags() {
        int step = stepCounter + 25;
        checkCounter = step % 128;
        boolean result;
        // Short-circuits: tagListE is checked only when both A and B are empty.
        if (tagListA.size() <= 0 && tagListB.size() <= 0) {
            int inner = stepCounter + 87;
            checkCounter = inner % 128;
            result = tagListE.size() > 0;
        } else {
            result = true;
        }
        Boolean boxed = result;
        int next = checkCounter + 27;
        stepCounter = next % 128;
        return boxed;
    }

    /**
     * Reads TAG_D from data. An absent key yields "" rather than null.
     */
    private String getTagD() {
        int step = stepCounter + 83;
        checkCounter = step % 128;
        String value = data.optString(PayloadKeys.TAG_D);
        int next = checkCounter + 47;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 54 / 0;
        }
        return value;
    }

    /**
     * Counterpart of setKey. An absent KEY comes back as "".
     */
    private String getKey() {
        int step = stepCounter + 47;
        checkCounter = step % 128;
        String value = data.optString(PayloadKeys.KEY);
        int next = stepCounter + 47;
        checkCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 74 / 0;
        }
        return value;
    }

    /**
     * Returns the slot as is, which is null until setSecondaryItem has received a non-null item.
     */
    private DataItem getSecondaryItem() {
        int step = stepCounter + 89;
        int reduced = step % 128;
        checkCounter = reduced;
        if (step % 2 != 0) {
            throw null;
        }
        DataItem item = secondaryItem;
        reduced += 19;
        stepCounter = reduced % 128;
        if (reduced % 2 == 0) {
            int trap = 85 / 0;
        }
        return item;
    }

    /**
     * Writes the single TAG_B field inside data. This is separate from tagListB, which addTagB
     * fills.
     */
    private void setTagB(String value) {
        int step = stepCounter + 91;
        checkCounter = step % 128;
        try {
            data.put(PayloadKeys.TAG_B, value);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
        int next = checkCounter + 41;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * Reads TAG_B from data. A missing field returns "".
     */
    private String getTagB() {
        int step = stepCounter + 95;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            data.optString(PayloadKeys.TAG_B);
            throw null;
        }
        return data.optString(PayloadKeys.TAG_B);
    }

    /**
     * Stores value as data's TAG_D field. A later call overwrites it rather than appending.
     */
    private void setTagD(String value) {
        int step = stepCounter + 23;
        checkCounter = step % 128;
        try {
            data.put(PayloadKeys.TAG_D, value);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
    }

    /**
     * Both counter updates derive from the stepCounter value read on entry, so the second does not
     * depend on the first.
     */
    private DataItem getPrimaryItem() {
        int base = stepCounter;
        checkCounter = (base + 17) % 128;
        DataItem item = primaryItem;
        checkCounter = (base + 117) % 128;
        return item;
    }

    /**
     * Stores value as data's TAG_A field. Compare addTagA, which appends to tagListA instead.
     */
    private void setTagA(String value) {
        int step = stepCounter + 49;
        checkCounter = step % 128;
        try {
            data.put(PayloadKeys.TAG_A, value);
        } catch (JSONException e) {
            return;
        }
        int next = checkCounter + 115;
        stepCounter = next % 128;
    }

    /**
     * Reads data's TAG_E field. The returned string is independent of tagListE.
     */
    private String getTagE() {
        int step = stepCounter + 49;
        checkCounter = step % 128;
        String value = data.optString(PayloadKeys.TAG_E);
        int next = checkCounter + 101;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
        return value;
    }

    /**
     * Writes data's TAG_C field, replacing any earlier value.
     */
    private void setTagC(String value) {
        int step = stepCounter + 55;
        checkCounter = step % 128;
        try {
            data.put(PayloadKeys.TAG_C, value);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads data's TAG_A field, or "" when it is absent.
     */
    private String getTagA() {
        int step = stepCounter + 125;
        checkCounter = step % 128;
        String value = data.optString(PayloadKeys.TAG_A);
        int next = stepCounter + 125;
        checkCounter = next % 128;
        return value;
    }

    /**
     * Writes data's TAG_E field. Repeated calls keep only the last value.
     */
    private void setTagE(String value) {
        int step = stepCounter + 31;
        checkCounter = step % 128;
        try {
            data.put(PayloadKeys.TAG_E, value);
        } catch (JSONException e) {
            return;
        }
        if (step % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Returns the live tagListA, the list toJsonObject serializes under TAG_A.
     */
    private List<String> getTagListA() {
        int step = checkCounter + 49;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 41 / 0;
        }
        return tagListA;
    }

    /**
     * A null item leaves the current secondaryItem in place instead of clearing it.
     */
    private void setSecondaryItem(DataItem item) {
        int step = checkCounter + 79;
        int reduced = step % 128;
        stepCounter = reduced;
        if (item != null) {
            secondaryItem = item;
        }
        reduced += 73;
        checkCounter = reduced % 128;
    }

    /**
     * Delegates to addUnique, so an empty string or a value already present leaves tagListC
     * unchanged.
     */
    private void addTagC(String value) {
        int step = checkCounter + 111;
        stepCounter = step % 128;
        addUnique(value, tagListC);
        if (step % 2 == 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
    }

    /**
     * Merges the list into tagListE element by element. A null list is ignored by addAllUnique.
     */
    private void addAllTagE(List<String> list) {
        int step = checkCounter + 39;
        stepCounter = step % 128;
        addAllUnique(list, tagListE);
        int next = checkCounter + 39;
        stepCounter = next % 128;
    }

    /**
     * Returns the live tagListB. The value comes from the field read before the second counter
     * update.
     */
    private List<String> getTagListB() {
        int base = checkCounter;
        int step = base + 103;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
        List<String> list = tagListB;
        base += 61;
        stepCounter = base % 128;
        if (base % 2 == 0) {
            int trap = 44 / 0;
        }
        return list;
    }

    /**
     * Appends value to tagListA through addUnique. Adding the same value twice has no further
     * effect.
     */
    private void addTagA(String value) {
        int step = stepCounter + 119;
        checkCounter = step % 128;
        addUnique(value, tagListA);
        if (step % 2 != 0) {
            throw null;
        }
        int next = stepCounter + 69;
        checkCounter = next % 128;
        if (next % 2 != 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
    }

    // Adds the value unless it is empty or already in the list.
    private static void addUnique(String value, List<String> list) {
        // A null target list makes the call a no-op. TextUtils.isEmpty rejects both null and "".
        // contains() is a linear scan, so inserting n items one at a time costs O(n²) comparisons.
        // Example: list ["a"] with "a" or "" stays ["a"], while "b" gives ["a","b"].
        int step = stepCounter + 85;
        int reduced = step % 128;
        checkCounter = reduced;
        if (list != null) {
            reduced += 39;
            stepCounter = reduced % 128;
            boolean empty = TextUtils.isEmpty(value);
            if (reduced % 2 == 0) {
                int trap = 90 / 0;
            }
            if (empty) {
                return;
            }
            if (!list.contains(value)) {
                list.add(value);
                int next = stepCounter + 101;
                checkCounter = next % 128;
            }
        }
    }

    /**
     * Merges the list into tagListD, skipping duplicates and empty strings.
     */
    private void addAllTagD(List<String> list) {
        int step = stepCounter + 99;
        checkCounter = step % 128;
        addAllUnique(list, tagListD);
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
        int next = checkCounter + 121;
        stepCounter = next % 128;
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String decodeRotated(String encoded, int rotation, int length, boolean reverse, int offset) {
        // Reads the first length characters of encoded, so encoded must be at least that long. A
        // null encoded fails as soon as length is positive. Each output char is input + offset -
        // shiftBase, wrapping modulo 65536. Example: 'd' (100) with offset 10 and shiftBase 35
        // becomes 'K' (75).
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and current char live in static fields of RotationCipherState. Holding
        // its lock keeps concurrent calls from interleaving on them.
        synchronized (RotationCipherState.lock) {
            char[] decoded = new char[length];
            RotationCipherState.index = 0;
            while (RotationCipherState.index < length) {
                RotationCipherState.current = chars[RotationCipherState.index];
                decoded[RotationCipherState.index] = (char) (RotationCipherState.current + offset);
                decoded[RotationCipherState.index] -= shiftBase;
                RotationCipherState.index++;
            }
            // Left-rotates by rotation places, which must not exceed length. Example: "abcde" with
            // rotation 2: copy[0..2) goes to the tail and copy[2..5) to the front, giving "cdeab".
            if (rotation > 0) {
                RotationCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - RotationCipherState.rotation, RotationCipherState.rotation);
                System.arraycopy(copy, RotationCipherState.rotation, decoded, 0, length - RotationCipherState.rotation);
            }
            // Reversal happens after rotation. Continuing the example, "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                RotationCipherState.index = 0;
                while (RotationCipherState.index < length) {
                    reversed[RotationCipherState.index] = decoded[length - RotationCipherState.index - 1];
                    RotationCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the live tagListD. The first counter update happens before the list is read and the
     * second one after.
     */
    private List<String> getTagListD() {
        int base = checkCounter;
        int step = base + 107;
        stepCounter = step % 128;
        List<String> list = tagListD;
        if (step % 2 == 0) {
            int trap = 48 / 0;
        }
        base += 71;
        stepCounter = base % 128;
        return list;
    }

    /**
     * Appends to tagListE if the value is non-empty and not already present.
     */
    private void addTagE(String value) {
        int step = checkCounter + 95;
        stepCounter = step % 128;
        addUnique(value, tagListE);
        int next = checkCounter + 121;
        stepCounter = next % 128;
    }

    /**
     * Merges the list into tagListC through addAllUnique.
     */
    private void addAllTagC(List<String> list) {
        int step = checkCounter + 23;
        stepCounter = step % 128;
        addAllUnique(list, tagListC);
        if (step % 2 == 0) {
            throw null;
        }
        int next = checkCounter + 17;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns the live tagListC, which toJsonObject writes under TAG_C.
     */
    private List<String> getTagListC() {
        int step = checkCounter + 111;
        int reduced = step % 128;
        stepCounter = reduced;
        if (step % 2 == 0) {
            throw null;
        }
        List<String> list = tagListC;
        reduced += 111;
        checkCounter = reduced % 128;
        if (reduced % 2 != 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
        return list;
    }

    /**
     * Appends to tagListB, with addUnique filtering out duplicates and empty strings.
     */
    private void addTagB(String value) {
        int step = stepCounter + 113;
        checkCounter = step % 128;
        addUnique(value, tagListB);
        if (step % 2 != 0) {
            throw null;
        }
        int next = stepCounter + 1;
        checkCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Merges the list into tagListB. A null list leaves it untouched.
     */
    private void addAllTagB(List<String> list) {
        int step = checkCounter + 75;
        stepCounter = step % 128;
        addAllUnique(list, tagListB);
        int next = checkCounter + 93;
        stepCounter = next % 128;
    }

    /**
     * A null source adds nothing. Each element goes through addUnique, so repeats inside the
     * source collapse too. Example: source ["a","a",""] into an empty target leaves ["a"].
     */
    private static void addAllUnique(List<String> source, List<String> target) {
        if (source != null) {
            Iterator<String> iterator = source.iterator();
            while (iterator.hasNext()) {
                int step = stepCounter + 67;
                checkCounter = step % 128;
                addUnique(iterator.next(), target);
            }
        }
        int step = stepCounter + 41;
        checkCounter = step % 128;
    }

    // Builds each character from the previous one and a masked table entry.
    private static String decodeChained(int offset, byte mask, short delta, int firstChar, int length) {
        // The character count is length + lengthBase. The first character is firstChar + charBase.
        // Each later character is the previous one plus ((entry + delta) ^ mask), with entries
        // read backwards from the table. Example: previous 'A' (65), entry 5, delta 0 and mask 0
        // give 'F' (70).
        String result;
        synchronized (ChainCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            int count = length + base;
            int readLength = 0;
            // A count of -1 signals that the real count is stored in the table at indexBase +
            // offset. readLength then becomes 1, which also shifts the start position so that
            // entry is not reused as a character.
            if (count == -1) {
                readLength = 1;
            }
            if (readLength != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The cast to byte (or short) wraps the stored value plus lengthBase into that
                    // type's range before it becomes the count.
                    count = (byte) (bytes[indexBase + offset] + base);
                } else {
                    count = (short) (shortTable[indexBase + offset] + base);
                }
            }
            // A count of zero or less produces the empty string. With count n, n - 1 table entries
            // are read.
            if (count > 0) {
                // The start position is indexBase + offset + count - 2, plus 1 when the count came
                // from the table. Reading n - 1 entries downward therefore ends at indexBase +
                // offset, or at indexBase + offset + 1 when that slot held the count.
                ChainCipherState.position = offset + count - 2 + indexBase + readLength;
                ChainCipherState.mask = mask;
                ChainCipherState.current = (char) (firstChar + charBase);
                builder.append(ChainCipherState.current);
                ChainCipherState.previous = ChainCipherState.current;
                ChainCipherState.count = 1;
                while (ChainCipherState.count < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[ChainCipherState.position--];
                        // (byte)(entry + delta) wraps to -128..127 before the XOR, and the byte
                        // mask is sign-extended. The sum is then cut to 16 bits by the char cast.
                        ChainCipherState.current = (char) (ChainCipherState.previous
                                + ((byte) (entry + delta) ^ ChainCipherState.mask));
                    } else {
                        short entry = shortTable[ChainCipherState.position--];
                        ChainCipherState.current = (char) (ChainCipherState.previous
                                + ((short) (entry + delta) ^ ChainCipherState.mask));
                    }
                    builder.append(ChainCipherState.current);
                    ChainCipherState.previous = ChainCipherState.current;
                    ChainCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns the live tagListE, the same list addTagE and addAllTagE fill.
     */
    private List<String> getTagListE() {
        int step = checkCounter + 11;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
        return tagListE;
    }

    /**
     * A null item keeps the previous primaryItem. The second counter update runs only when the
     * slot actually changes.
     */
    private void setPrimaryItem(DataItem item) {
        int base = stepCounter;
        int step = base + 67;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (item != null) {
            primaryItem = item;
            base += 109;
            checkCounter = base % 128;
        }
    }

    /**
     * Appends to tagListD through addUnique.
     */
    private void addTagD(String value) {
        int step = checkCounter + 59;
        stepCounter = step % 128;
        addUnique(value, tagListD);
        int next = checkCounter + 1;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            ((SessionPayload) null).superHashCode();
            throw null;
        }
    }

    /**
     * Merges the list into tagListA, one addUnique call per element.
     */
    private void addAllTagA(List<String> list) {
        int step = checkCounter + 113;
        stepCounter = step % 128;
        addAllUnique(list, tagListA);
        if (step % 2 == 0) {
            int trap = 58 / 0;
        }
        int next = stepCounter + 103;
        checkCounter = next % 128;
    }

    /**
     * Stores a deep copy, so later changes to the caller's object do not reach the payload.
     * getData, by contrast, returns the stored object itself.
     */
    private void setData(JSONObject object) {
        int step = checkCounter + 25;
        stepCounter = step % 128;
        data = JsonUtils.deepCopy(object);
        int next = checkCounter + 85;
        stepCounter = next % 128;
    }

    /**
     * Dispatches by name in two steps. A hash switch picks a candidate, then equals against a
     * decoded string confirms it and sets action. A name that matches no case leaves action at -1,
     * and the call returns null. A null name fails on hashCode.
     */
    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        int action = -1;
        // The hash only narrows the search. Different strings can share a hashCode, so each case
        // still compares the full string before choosing an action.
        switch (name.hashCode()) {
            case -1836320845: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // equals compares contents, so intern() on the decoded string does not affect
                // whether the names match.
                if (name.equals(decodeChained(-466203276 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (byte) (-112 - TextUtils.getOffsetAfter("", 0)),
                        (short) (TextUtils.getCapsMode("", 0, 0) - 94), -1261529210 - Color.rgb(0, 0, 0),
                        -30 - TextUtils.indexOf("", '0')).intern())) {
                    int step = stepCounter + 121;
                    checkCounter = step % 128;
                    action = step % 2 != 0 ? 58 : 7;
                }
                break;
            }
            case -1833890347: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The ternary is the sign of the CPU time: -1, 0 or 1. A process that has used CPU
                // time gives 1 here, making rotation 2.
                int rotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1;
                int length = KeyEvent.getDeadChar(0, 0) + 11;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeRotated("", rotation, length, true,
                        134 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                        .intern())) {
                    action = 9;
                }
                break;
            }
            case -1803337567: {
                // Shifting a small ViewConfiguration value right by 8 or 16 bits gives 0 for any
                // value below 256 or 65536. The term then drops out of the sum.
                int offset = (ViewConfiguration.getTouchSlop() >> 8) - 466203072;
                byte mask = (byte) (TextUtils.indexOf("", "", 0) - 79);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                short delta = (short) (-22
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int firstChar = -1244751977 - TextUtils.lastIndexOf("", '0', 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeChained(offset, mask, delta, firstChar,
                        -21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    action = 27;
                }
                break;
            }
            case -1712168770:
                if (name.equals(decodeRotated("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11, true,
                        136 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    action = 14;
                }
                break;
            case -1409157227:
                if (name.equals(decodeRotated("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5,
                        13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), true,
                        TextUtils.indexOf("", '0') + 141).intern())) {
                    action = 0;
                }
                break;
            case -1362450249:
                if (name.equals(decodeRotated("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 15, false, TextUtils.indexOf("", "", 0) + 137)
                        .intern())) {
                    action = 33;
                }
                break;
            case -1273813711:
                if (name.equals(decodeChained(-466203119 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (byte) (Color.argb(0, 0, 0, 0) + 96), (short) (Color.blue(0) + 57),
                        Color.argb(0, 0, 0, 0) - 1244751976, (android.os.Process.myTid() >> 22) - 24).intern())) {
                    action = 23;
                }
                break;
            case -1249364341:
                if (name.equals(decodeRotated("", -(byte) KeyEvent.getModifierMetaStateMask(),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6, true,
                        137 - View.combineMeasuredStates(0, 0)).intern())) {
                    action = 31;
                }
                break;
            case -1245993915:
                if (name.equals(decodeChained(-466203136 - android.os.Process.getGidForName(""),
                        (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 69), (short) (Color.red(0) - 11),
                        -1244751989 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) - 24).intern())) {
                    int step = checkCounter + 25;
                    stepCounter = step % 128;
                    action = 22;
                }
                break;
            case -1190960472: {
                int offset = -466203054 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte mask = (byte) (113 - (KeyEvent.getMaxKeyCode() >> 16));
                short delta = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 77);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeChained(offset, mask, delta,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                        - 1244751989, (ViewConfiguration.getLongPressTimeout() >> 16) - 20).intern())) {
                    action = 29;
                }
                break;
            }
            case -1099149698: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeChained((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 466203299,
                        (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 75),
                        (short) ((KeyEvent.getMaxKeyCode() >> 16) - 101),
                        TextUtils.lastIndexOf("", '0') - 1244751987, TextUtils.lastIndexOf("", '0') - 18)
                        .intern())) {
                    action = 6;
                }
                break;
            }
            case -1091371232: {
                int offset = ExpandableListView.getPackedPositionChild(0L) - 466203265;
                byte mask = (byte) (71 - View.getDefaultSize(0, 0));
                short delta = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 107);
                int firstChar = -1244751994 - Color.alpha(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeChained(offset, mask, delta, firstChar,
                        -28 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    int step = checkCounter + 71;
                    stepCounter = step % 128;
                    action = step % 2 == 0 ? 93 : 8;
                }
                break;
            }
            case -1016025794:
                if (name.equals(decodeChained(-466203254 - TextUtils.getCapsMode("", 0, 0),
                        (byte) (TextUtils.getCapsMode("", 0, 0) + 15),
                        (short) (-11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        -1244751994 - TextUtils.indexOf("", "", 0, 0), Color.alpha(0) - 29).intern())) {
                    action = 10;
                }
                break;
            case -924327250: {
                int rotation = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeRotated("",
                        rotation, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13, false,
                        133 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int step = checkCounter + 37;
                    stepCounter = step % 128;
                    action = 12;
                }
                break;
            }
            case -905814529: {
                int offset = (byte) KeyEvent.getModifierMetaStateMask() - 466203013;
                byte mask = (byte) (100 - TextUtils.lastIndexOf("", '0', 0, 0));
                short delta = (short) (102 - Color.alpha(0));
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeChained(offset, mask, delta, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1244751977,
                        -35 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    action = 32;
                }
                break;
            }
            case -890333697: {
                int offset = -466203312 - ExpandableListView.getPackedPositionType(0L);
                byte mask = (byte) (-49 - (KeyEvent.getMaxKeyCode() >> 16));
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeChained(offset, mask,
                        (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 68),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1244751988,
                        -26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    action = 5;
                }
                break;
            }
            case -887729623:
                if (name.equals(decodeChained(-466203333 - Color.alpha(0), (byte) (Color.green(0) - 77),
                        (short) (72 - View.MeasureSpec.getSize(0)), -1244751988 - TextUtils.getCapsMode("", 0, 0),
                        KeyEvent.getDeadChar(0, 0) - 29).intern())) {
                    action = 1;
                }
                break;
            case -869156349:
                if (name.equals(decodeRotated("", -(byte) KeyEvent.getModifierMetaStateMask(),
                        5 - MotionEvent.axisFromString(""), false, 141 - Color.blue(0)).intern())) {
                    int step = checkCounter + 3;
                    stepCounter = step % 128;
                    action = step % 2 == 0 ? 53 : 34;
                }
                break;
            case -747967915: {
                int rotation = TextUtils.getCapsMode("", 0, 0) + 3;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeRotated("", rotation,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9, false,
                        TextUtils.indexOf("", '0', 0) + 135).intern())) {
                    int step = checkCounter + 113;
                    stepCounter = step % 128;
                    action = 13;
                }
                break;
            }
            case -333660891: {
                int offset = -466203103 - TextUtils.getCapsMode("", 0, 0);
                byte mask = (byte) (TextUtils.indexOf("", "", 0) + 75);
                short delta = (short) (82 - View.resolveSizeAndState(0, 0, 0));
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeChained(offset, mask, delta, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1244751988,
                        -24 - Color.alpha(0)).intern())) {
                    action = 24;
                }
                break;
            }
            case -259609707:
                if (name.equals(decodeRotated("",
                        18 - (android.os.Process.myTid() >> 22), 19 - TextUtils.getCapsMode("", 0, 0), true,
                        MotionEvent.axisFromString("") + 136).intern())) {
                    action = 28;
                }
                break;
            case -140869031: {
                int offset = -466203168 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeChained(offset,
                        (byte) (113 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        (short) (-75 - (ViewConfiguration.getTouchSlop() >> 8)), -1244751988 - Color.green(0),
                        -23 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    action = 20;
                }
                break;
            }
            case 20418827:
                if (name.equals(decodeChained(-466203220 - KeyEvent.normalizeMetaState(0),
                        (byte) (TextUtils.indexOf("", '0') - 59),
                        (short) (53 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        -1261529192 - Color.rgb(0, 0, 0), -26 - Color.red(0)).intern())) {
                    int step = stepCounter + 15;
                    checkCounter = step % 128;
                    action = 17;
                }
                break;
            case 108267695:
                if (name.equals(decodeRotated("",
                        13 - TextUtils.getOffsetBefore("", 0), View.resolveSizeAndState(0, 0, 0) + 16, true,
                        (android.os.Process.myPid() >> 22) + 138).intern())) {
                    action = 25;
                }
                break;
            case 177098421:
                if (name.equals(decodeRotated("",
                        2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 11 - (KeyEvent.getMaxKeyCode() >> 16),
                        false, View.MeasureSpec.makeMeasureSpec(0, 0) + 135).intern())) {
                    action = 15;
                }
                break;
            case 213978610: {
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = -466203205 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                byte mask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 37);
                short delta = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 64);
                int firstChar = -1244751977 - ExpandableListView.getPackedPositionChild(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeChained(offset, mask, delta, firstChar, -18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                        .intern())) {
                    action = 18;
                }
                break;
            }
            case 779164621:
                if (name.equals(decodeChained(-466203185 - View.MeasureSpec.getSize(0), (byte) (19 - TextUtils.indexOf("", '0')),
                        (short) (TextUtils.lastIndexOf("", '0', 0) + 109),
                        -1244751976 - View.MeasureSpec.getSize(0), -23 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int step = stepCounter + 93;
                    checkCounter = step % 128;
                    action = step % 2 != 0 ? 100 : 19;
                }
                break;
            case 801466981: {
                int offset = -466203243 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte mask = (byte) (82 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                short delta = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 20);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeChained(offset, mask, delta,
                        -1244751993
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 27).intern())) {
                    action = 11;
                }
                break;
            }
            case 1195083870: {
                int offset = -466203231 - View.resolveSizeAndState(0, 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte mask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 77);
                short delta = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 31);
                int firstChar = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1244751994;
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeChained(offset, mask, delta, firstChar, -29 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    action = 16;
                }
                break;
            }
            case 1323380041: {
                int rotation = KeyEvent.normalizeMetaState(0) + 1;
                int length = 11 - android.os.Process.getGidForName("");
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeRotated("", rotation, length, false,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 137).intern())) {
                    action = 2;
                }
                break;
            }
            case 1340011123: {
                int offset = android.os.Process.getGidForName("") - 466203321;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                byte mask = (byte) (-98
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                short delta = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 31);
                int firstChar = -1244751940 - AndroidCharacter.getMirror('0');
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeChained(offset, mask, delta, firstChar,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 29).intern())) {
                    action = 3;
                }
                break;
            }
            case 1345250484: {
                float minVolume = AudioTrack.getMinVolume();
                int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 466203034;
                byte mask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 101);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeChained(offset, mask,
                        (short) (-78 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        View.MeasureSpec.getSize(0) - 1244751976, -20 - Color.red(0)).intern())) {
                    action = 30;
                }
                break;
            }
            case 1939710523: {
                int offset = -466203087 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 93);
                short delta = (short) (-16777155 - Color.rgb(0, 0, 0));
                int firstChar = KeyEvent.getDeadChar(0, 0) - 1244751988;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeChained(offset, mask, delta, firstChar,
                        -24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                        .intern())) {
                    int step = stepCounter + 11;
                    checkCounter = step % 128;
                    action = step % 2 != 0 ? 81 : 26;
                }
                break;
            }
            case 2108820561:
                if (name.equals(decodeChained((ViewConfiguration.getEdgeSlop() >> 16) - 466203151,
                        (byte) (25 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        (short) (TextUtils.indexOf("", '0') + 24),
                        -1244751976 - (ViewConfiguration.getTouchSlop() >> 8),
                        ExpandableListView.getPackedPositionType(0L) - 24).intern())) {
                    action = 21;
                }
                break;
            case 2109208793: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeRotated("",
                        14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        View.combineMeasuredStates(0, 0) + 14, false,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 134).intern())) {
                    action = 4;
                }
                break;
            }
            default:
                break;
        }
        // Turns the action number into the operation. Getters return lists, values, strings or the
        // whole payload. Adders and setters take their first argument, cast to the expected type
        // by getArg, and then fall through to return null.
        switch (action) {
            case 0:
                // Returns the live list, so changes the bridge caller makes to it are changes to
                // this payload.
                return getTagListA();
            case 1:
                return getTagListB();
            case 2:
                return getTagListE();
            case 3:
                return getTagListD();
            case 4:
                return getTagListC();
            case 5:
                // Returns the slot's getValue() rather than the DataItem, matching what
                // toJsonObject stores.
                return getPrimaryItem().getValue();
            case 6:
                return getSecondaryItem().getValue();
            case 7:
                addTagA(getArg(args, 0, String.class));
                break;
            case 8:
                addAllTagA(getArg(args, 0, List.class));
                break;
            case 9:
                addTagB(getArg(args, 0, String.class));
                break;
            case 10:
                addAllTagB(getArg(args, 0, List.class));
                break;
            case 11:
                addTagC(getArg(args, 0, String.class));
                break;
            case 12:
                addAllTagC(getArg(args, 0, List.class));
                break;
            case 13:
                addTagD(getArg(args, 0, String.class));
                break;
            case 14:
                addAllTagD(getArg(args, 0, List.class));
                break;
            case 15:
                addTagE(getArg(args, 0, String.class));
                break;
            case 16:
                addAllTagE(getArg(args, 0, List.class));
                break;
            case 17:
                // The first argument must be an Integer. intValue() is then mapped back to a
                // DataItem by fromValue before the null-ignoring setter runs.
                setPrimaryItem(DataItem.fromValue(getArg(args, 0, Integer.class).intValue()));
                break;
            case 18:
                setSecondaryItem(DataItem.fromValue(getArg(args, 0, Integer.class).intValue()));
                break;
            case 19:
                setTagA(getArg(args, 0, String.class));
                break;
            case 20:
                return getTagA();
            case 21:
                setTagB(getArg(args, 0, String.class));
                break;
            case 22:
                return getTagB();
            case 23:
                setTagE(getArg(args, 0, String.class));
                break;
            case 24:
                return getTagE();
            case 25:
                setTagD(getArg(args, 0, String.class));
                break;
            case 26:
                return getTagD();
            case 27:
                setTagC(getArg(args, 0, String.class));
                break;
            case 28:
                return getTagC();
            case 29:
                return getData();
            case 30:
                // The JSONObject argument is deep-copied by setData, so the payload does not alias
                // the caller's object.
                setData(getArg(args, 0, JSONObject.class));
                break;
            case 31:
                return getKey();
            case 32:
                setKey(getArg(args, 0, String.class));
                break;
            case 33:
                return hasTags();
            case 34:
                // Builds a fresh snapshot. Later mutations through invoke do not alter a
                // JSONObject already returned.
                return toJsonObject();
            default:
                break;
        }
        // Reached by every mutating action and by names that matched nothing, so a null result
        // does not distinguish the two.
        return null;
    }

    /**
     * Calls the hashCode inherited from BaseFunction. This class declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
