/*
 * Wraps one reflective access point: either a Field read from a target object, or a Collection or
 * Map paired with a target, together with another Provider given at construction. get reads the
 * field from the target, or returns the target itself when a collection or map is wrapped. invoke
 * exposes these operations by name. It hashes the requested name, confirms the match against a
 * string rebuilt at run time by decryptString or decodeString, and maps it to an action code that
 * a second switch carries out. Both string helpers keep their working state in static fields of
 * BlockDecoder or ChainDecoder and hold that class's lock for the whole call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveProvider<T> extends BaseFunction implements Invocable, Provider<T> {
    private static short[] shortTable;
    private static int[] cipherKeys = {-1904263020, -1651891263, 570679274, -694512772, 2005614167, -1480168306, -2115268085,
            595783585, 65112732, 1332123273, -1979419129, -1362385822, 29256696, -271145249, 535757700, 1867777113,
            -488503788, -54756441};
    private static int tableOffset = -1595381429;
    private static int lengthBias = 95;
    private static int charBase = 1251435887;
    private static byte[] byteTable = {43, 58, 47, 86, 6, 61, 0};
    /**
     * Each constructor sets exactly one of field, collection and map; get and the has methods act
     * on whichever one is non-null.
     */
    private Field field;
    private Object target;
    private Collection collection;
    private Map map;
    /**
     * Passed in at construction and handed back unchanged by the getProvider action; nothing here
     * checks it for null.
     */
    private Provider provider;

    @Override
    public final Field getField() {
        return this.field;
    }

    @Override
    public final T get() {
        // A field read goes through Field.get on target. Any exception, such as
        // IllegalAccessException or a target of the wrong type, yields null instead of
        // propagating.
        if (this.hasField()) {
            T value;
            try {
                value = (T) this.field.get(this.target);
            } catch (Exception e) {
                return null;
            }

            return value;
        } else if (!this.hasCollection() ? !this.hasMap() : false) {
            return null;
        } else {
            return (T) this.target;
        }
    }

    ReflectiveProvider(Field field, Object target, Provider provider) {
        this.field = field;
        this.target = target;
        this.provider = provider;
    }

    ReflectiveProvider(Collection collection, Object target, Provider provider) {
        this.collection = collection;
        this.target = target;
        this.provider = provider;
    }

    ReflectiveProvider(Map map, Object target, Provider provider) {
        this.map = map;
        this.target = target;
        this.provider = provider;
    }

    private Collection getCollection() {
        return this.collection;
    }

    private Object getTarget() {
        return this.target;
    }

    private Map getMap() {
        return this.map;
    }

    private Provider getProvider() {
        return this.provider;
    }

    private boolean hasMap() {
        return this.map != null;
    }

    /**
     * Writes only when a field is wrapped; with a collection or map it does nothing. Any exception
     * from Field.set is caught and dropped, so the caller gets no sign that the write failed.
     */
    private void setField(T value) {
        if (this.hasField()) {
            try {
                this.field.set(this.target, value);
            } catch (Exception e) {
            }
        }
    }

    private boolean hasField() {
        return this.field != null;
    }

    private boolean hasCollection() {
        return this.collection != null;
    }

    // Decodes a string packed into int blocks using the block cipher state.
    private static String decryptString(int[] data, int length) {
        String result;
        // The whole decode holds BlockDecoder.lock because index, left and right are static fields
        // shared by every caller.
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer is twice data.length. data must have an
            // even length, since each step reads data[index] and data[index + 1], and length must
            // not exceed this buffer size.
            char[] chars = new char[data.length << 1];
            // reverseKeys is given this clone, so any change it makes lands on the copy rather
            // than on the static cipherKeys array.
            int[] keys = (int[]) cipherKeys.clone();
            BlockDecoder.index = 0;
            while (BlockDecoder.index < data.length) {
                block[0] = (char) (data[BlockDecoder.index] >> 16);
                block[1] = (char) data[BlockDecoder.index];
                block[2] = (char) (data[BlockDecoder.index + 1] >> 16);
                block[3] = (char) data[BlockDecoder.index + 1];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                BlockDecoder.reverseKeys(keys);
                // Sixteen rounds use keys[0] to keys[15]. In each round, left is XORed with the
                // round key, passed through roundFunction and XORed into right, and then the
                // halves swap.
                for (int r = 0; r < 16; r++) {
                    BlockDecoder.right = BlockDecoder.roundFunction(BlockDecoder.left ^= keys[r]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                // Undoes the last swap, then XORs right with keys[16] and left with keys[17]
                // before splitting each half back into two chars.
                int swap = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = swap;
                BlockDecoder.right = swap ^ keys[16];
                BlockDecoder.left ^= keys[17];
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) BlockDecoder.left;
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                BlockDecoder.reverseKeys(keys);
                chars[BlockDecoder.index << 1] = block[0];
                chars[(BlockDecoder.index << 1) + 1] = block[1];
                chars[(BlockDecoder.index << 1) + 2] = block[2];
                chars[(BlockDecoder.index << 1) + 3] = block[3];
                BlockDecoder.index += 2;
            }
            // Only the first length chars are kept; the rest of the last block is dropped.
            result = new String(chars, 0, length);
        }
        return result;
    }

    // Decodes a string where each char is derived from the previous one and a table entry.
    private static String decodeString(int offset, byte key, short shift, int firstChar, int length) {
        String result;
        // Holds ChainDecoder.lock because index, key, current, previous and count are shared
        // static fields.
        synchronized (ChainDecoder.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // The requested length is shifted by lengthBias. Only when the sum is exactly -1 is
            // the real count read from the table at tableOffset + offset, and fromTable then moves
            // the start index by one.
            int count = length + bias;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                // byteTable is read when it is non-null; shortTable is used only when byteTable is
                // null.
                if (bytes != null) {
                    count = (byte) (bytes[tableOffset + offset] + bias);
                } else {
                    count = (short) (shortTable[tableOffset + offset] + bias);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // The table is walked backwards from this index, one entry for each char after the
                // first.
                ChainDecoder.index = offset + count - 2 + tableOffset + fromTable;
                ChainDecoder.key = key;
                // The first char is firstChar plus charBase. Each later char is the previous char
                // plus ((entry + shift) XOR key), so every char depends on all those before it.
                // With a count of 3, the builder holds the first char and two derived ones.
                ChainDecoder.current = (char) (firstChar + charBase);
                builder.append(ChainDecoder.current);
                ChainDecoder.previous = ChainDecoder.current;
                ChainDecoder.count = 1;
                while (ChainDecoder.count < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[ChainDecoder.index--];
                        ChainDecoder.current = (char) (ChainDecoder.previous + ((byte) (entry + shift) ^ ChainDecoder.key));
                    } else {
                        short entry = shortTable[ChainDecoder.index--];
                        ChainDecoder.current = (char) (ChainDecoder.previous + ((short) (entry + shift) ^ ChainDecoder.key));
                    }
                    builder.append(ChainDecoder.current);
                    ChainDecoder.previous = ChainDecoder.current;
                    ChainDecoder.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns null for any unknown name and for the set action; boolean results come back boxed.
     */
    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        int action = -1;
        // Switching on hashCode narrows the choice, and each case still checks full equality with
        // the rebuilt string, so a different name with the same hash gets no action.
        switch (name.hashCode()) {
            case -2039060844:
                // The second argument to each decryptString call is the number of chars kept from
                // the decoded blocks, and it is computed from platform calls.
                if (name.equals(decryptString(new int[]{-1944792879, 739412843, -708981138, 1479796698, 106736309, 854548825, 1279673157, 295917456}, 13 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    action = 5;
                }
                break;
            case -1661939189: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptString(new int[]{941674150, -1834467200, -1736711996, -1757294267, 1612681063, 321279201}, 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    action = 9;
                }
                break;
            }
            case -1249356250:
                if (name.equals(decryptString(new int[]{-1052804593, 1111566099, -54051827, -819786830}, 6 - TextUtils.getTrimmedLength("")).intern())) {
                    action = 7;
                }
                break;
            case 100472786:
                if (name.equals(decryptString(new int[]{-1109152530, 67911575, 1608117485, 438456267}, TextUtils.indexOf("", '0') + 6).intern())) {
                    action = 6;
                }
                break;
            case 429960040:
                if (name.equals(decryptString(new int[]{-1596223492, -1431180355, -2126210714, -1401652696, -1623064766, 616951840}, Color.green(0) + 12).intern())) {
                    action = 4;
                }
                break;
            case 700591008:
                if (name.equals(decryptString(new int[]{288126680, 1376344905, 1833709581, 815228935, -1219675959, 1078042180}, 8 - TextUtils.indexOf("", '0')).intern())) {
                    action = 8;
                }
                break;
            case 1406685743: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (name.equals(decryptString(new int[]{-23000505, 1897630504, 344081477, 740558611}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 7).intern())) {
                    action = 1;
                }
                break;
            }
            case 1953253188: {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptString(new int[]{-309810534, -1911900671, 1927293079, -1515828621}, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 7).intern())) {
                    action = 3;
                }
                break;
            }
            case 1967798203:
                if (name.equals(decryptString(new int[]{-1618149738, 1163142954, 344081477, 740558611}, View.MeasureSpec.getSize(0) + 8).intern())) {
                    action = 0;
                }
                break;
            case 2058833392:
                // This name is rebuilt with decodeString instead, with its arguments likewise
                // computed from platform calls.
                if (name.equals(decodeString(Color.rgb(0, 0, 0) + 1612158645, (byte) (android.os.Process.myPid() >> 22),
                        (short) (TextUtils.lastIndexOf("", '0') - 50), -1251435783 - MotionEvent.axisFromString(""),
                        -88 - Color.alpha(0)).intern())) {
                    action = 2;
                }
                break;
        }

        // The action code chosen above selects the operation; -1, left when no name matched, falls
        // through to default.
        switch (action) {
            case 0:
                return get();
            case 1:
                // Takes the first call argument, fetched through getArg as an Object, as the new
                // field value.
                setField((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getProvider();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }
}
