/*
 * Supplies, through AdInfoSource, the data that identifies one player integration: a label and a
 * name pair shared by both subclasses, plus an API class, a title and a provider object defined
 * per subclass. ApiPlayerInfo reports the VungleApiClient class from the internal network package
 * and builds an ImageResource, while ResourcePlayerInfo reports the VungleApiClient from the
 * warren package and builds a VungleBridge. Each string is decoded on every call by a private
 * decryptString in its own class and then interned. Each decoder serializes its work on the shared
 * static fields it uses, and each getter also updates static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.internal.network.VungleApiClient;

public abstract class PlayerInfo implements AdInfoSource {
    private static long keyLong = 1984988535568066614L;
    private static int keyIndex = 1;
    private static int keyCursor = 0;

    // Decodes an obfuscated string constant.
    private static String decryptString(String enc, int KEY_INT) {
        // A null enc reaches DecodeKeys.decodeChars as a null array; the key chars come from
        // decodeChars, not from enc directly.
        char[] chars = enc != null ? enc.toCharArray() : null;
        synchronized (DecodeKeys.lock) {
            // dest must hold at least four chars, because the first four are used only as key
            // material and new String(dest, 4, length - 4) would throw on a shorter array.
            char[] dest = DecodeKeys.decodeChars(keyLong, chars, KEY_INT);
            DecodeKeys.index = 4;
            // Each char from index 4 on is xored with one of the first four chars and with its
            // offset times keyLong; index 6, for example, uses dest[2] and offset 2. The product
            // is a long, so only its low 16 bits survive the cast to char.
            while (DecodeKeys.index < dest.length) {
                DecodeKeys.offset = DecodeKeys.index - 4;
                dest[DecodeKeys.index] = (char) (dest[DecodeKeys.index] ^ dest[DecodeKeys.index % 4] ^ DecodeKeys.offset * keyLong);
                DecodeKeys.index++;
            }
            return new String(dest, 4, dest.length - 4);
        }
    }

    @Override
    public final String getLabel() {
        int i = keyCursor + 51;
        keyIndex = i % 128;
        int i2 = i % 2;
        // TextUtils.lastIndexOf("", '0') is -1, so the key passed here is 0.
        String label = decryptString("", TextUtils.lastIndexOf("", '0') + 1).intern();
        int i3 = keyIndex + 15;
        keyCursor = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return label;
    }

    @Override
    public final SourceInfo.NamePair getDescriptor() {
        // getAbsoluteGravity(0, 0) is 0, so both halves of the pair are decoded with key 0.
        SourceInfo.NamePair descriptor = new SourceInfo.NamePair(decryptString("", Gravity.getAbsoluteGravity(0, 0)).intern(),
                decryptString("", Gravity.getAbsoluteGravity(0, 0)).intern());
        int i = keyIndex + 43;
        keyCursor = i % 128;
        if (i % 2 != 0) {
            int i2 = 62 / 0;
        }
        return descriptor;
    }

    public static final class ApiPlayerInfo extends PlayerInfo {
        private static int keyIndex = 1;
        private static int keyCursor = 0;
        private static int keyKey = 44;

        // Decodes an obfuscated string constant: shifts each char, rotates and optionally reverses the result.
        private static String decryptString(String enc, int keyA, int keyB, boolean indexA, int indexB) {
            // keyB gives the output length, keyA the left rotation, indexA whether to reverse and
            // indexB the amount added to each char, while keyKey (44) is subtracted. With keyB 5
            // and keyA 2, "abcde" rotates to "cdeab".
            char[] chars = enc != null ? enc.toCharArray() : null;
            synchronized (DecodeState.lock) {
                char[] dest = new char[keyB];
                DecodeState.index = 0;
                while (DecodeState.index < keyB) {
                    DecodeState.current = chars[DecodeState.index];
                    dest[DecodeState.index] = (char) (DecodeState.current + indexB);
                    dest[DecodeState.index] = (char) (dest[DecodeState.index] - keyKey);
                    DecodeState.index++;
                }
                if (keyA > 0) {
                    DecodeState.shift = keyA;
                    char[] arrch = new char[keyB];
                    System.arraycopy(dest, 0, arrch, 0, keyB);
                    System.arraycopy(arrch, 0, dest, keyB - DecodeState.shift, DecodeState.shift);
                    System.arraycopy(arrch, DecodeState.shift, dest, 0, keyB - DecodeState.shift);
                }
                // The reversal runs after the rotation, so the two steps do not commute: "cdeab"
                // reversed becomes "baedc".
                if (indexA) {
                    char[] arrch = new char[keyB];
                    DecodeState.index = 0;
                    while (DecodeState.index < keyB) {
                        arrch[DecodeState.index] = dest[keyB - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    dest = arrch;
                }
                return new String(dest);
            }
        }

        @Override
        public final Class getApiClass() {
            int i = keyIndex + 35;
            int i2 = keyCursor = i % 128;
            int i3 = i % 2;
            int i4 = i2 + 83;
            keyIndex = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            // The class literal needs VungleApiClient to be loadable at run time; without that
            // library this method fails with a linkage error instead of returning null.
            return VungleApiClient.class;
        }

        @Override
        public final String getTitle() {
            int i = keyCursor + 35;
            keyIndex = i % 128;
            int i2 = i % 2;
            // The fading edge length and touch slop are small constants that become 0 after the
            // shifts, and thread priorities lie in -20 to 19, so adding 20 and shifting by 6 also
            // gives 0. The call therefore gets rotation 41, length 47 and shift 143.
            String title = decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 41,
                    47 - (ViewConfiguration.getTouchSlop() >> 8), false,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 143).intern();
            int i3 = keyIndex + 99;
            keyCursor = i3 % 128;
            if (i3 % 2 != 0) {
                ((ApiPlayerInfo) null).superHashCode();
                throw null;
            }
            return title;
        }

        @Override
        public final BridgeBase createProvider() {
            // The cache size, tap timeout and edge slop all shift down to 0, giving rotation 4,
            // length 6 and reversal with shift 153. "abcdef" would first rotate to "efabcd" and
            // then reverse to "dcbafe".
            BridgeBase provider = new ImageResource(decryptString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4,
                    (ViewConfiguration.getTapTimeout() >> 16) + 6, true,
                    153 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
            int i = keyCursor + 3;
            keyIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return provider;
        }

        /**
         * Calls Object's hashCode through super, skipping any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class ResourcePlayerInfo extends PlayerInfo {
        private static char keyKey = (char) 5;
        private static int keyIndex = 1;
        private static int keyCursor = 0;
        private static char[] keyChars = new char[0];

        // Decodes an obfuscated string constant using a character-pair grid lookup.
        private static String decryptString(int keyInt, byte keyByte, String mask) {
            // Decodes pairs of chars on a grid that is cKey columns wide, read row by row from
            // keyChars. A pair of equal chars only has keyByte subtracted from each. A pair in the
            // same column has both rows moved up by one, wrapping, and a pair in the same row has
            // both columns moved left by one. Any other pair swaps columns, so with cKey 5 the
            // codes 7 and 13 (row 1, column 2 and row 2, column 3) read keyChars[8] and
            // keyChars[12].
            char[] chars = mask != null ? mask.toCharArray() : null;
            synchronized (DecodeState2.lock) {
                char[] arrch = keyChars;
                char cKey = keyKey;
                char[] dest = new char[keyInt];
                // dest keeps the original odd length while keyInt drops by one. With 7, for
                // example, index 6 is decoded alone by subtracting keyByte, and the loop then
                // covers pairs 0-1, 2-3 and 4-5.
                if (keyInt % 2 != 0) {
                    keyInt--;
                    dest[keyInt] = (char) (chars[keyInt] - keyByte);
                }
                // A length of 1 becomes 0 above, so only the lone char is decoded and the pair
                // loop is skipped.
                if (keyInt > 1) {
                    for (DecodeState2.index = 0; DecodeState2.index < keyInt; DecodeState2.index += 2) {
                        DecodeState2.puzzleA = chars[DecodeState2.index];
                        DecodeState2.puzzleB = chars[DecodeState2.index + 1];
                        if (DecodeState2.puzzleA == DecodeState2.puzzleB) {
                            dest[DecodeState2.index] = (char) (DecodeState2.puzzleA - keyByte);
                            dest[DecodeState2.index + 1] = (char) (DecodeState2.puzzleB - keyByte);
                            continue;
                        }
                        // Every computed index must fall inside keyChars. Rows above cKey - 1 are
                        // only wrapped in the same-column case, so large codes can index past the
                        // grid.
                        DecodeState2.rowA = DecodeState2.puzzleA / cKey;
                        DecodeState2.columnA = DecodeState2.puzzleA % cKey;
                        DecodeState2.rowB = DecodeState2.puzzleB / cKey;
                        DecodeState2.columnB = DecodeState2.puzzleB % cKey;
                        if (DecodeState2.columnA == DecodeState2.columnB) {
                            DecodeState2.rowA = (DecodeState2.rowA + cKey - 1) % (int) cKey;
                            DecodeState2.rowB = (DecodeState2.rowB + cKey - 1) % (int) cKey;
                            dest[DecodeState2.index] = (char) arrch[DecodeState2.rowA * (int) cKey + DecodeState2.columnA];
                            dest[DecodeState2.index + 1] = (char) arrch[DecodeState2.rowB * (int) cKey + DecodeState2.columnB];
                            continue;
                        }
                        if (DecodeState2.rowA == DecodeState2.rowB) {
                            DecodeState2.columnA = (DecodeState2.columnA + cKey - 1) % (int) cKey;
                            DecodeState2.columnB = (DecodeState2.columnB + cKey - 1) % (int) cKey;
                            dest[DecodeState2.index] = (char) arrch[DecodeState2.rowA * (int) cKey + DecodeState2.columnA];
                            dest[DecodeState2.index + 1] = (char) arrch[DecodeState2.rowB * (int) cKey + DecodeState2.columnB];
                            continue;
                        }
                        dest[DecodeState2.index] = (char) arrch[DecodeState2.rowA * (int) cKey + DecodeState2.columnB];
                        dest[DecodeState2.index + 1] = (char) arrch[DecodeState2.rowB * (int) cKey + DecodeState2.columnA];
                    }
                }
                return new String(dest);
            }
        }

        @Override
        public final Class getApiClass() {
            // The counter is read once, so both updates below compute the same value from it.
            int cursor = keyCursor;
            int i = cursor + 121;
            keyIndex = i % 128;
            int i2 = i % 2;
            // This is the VungleApiClient from the warren package, not the one ApiPlayerInfo
            // returns, so the two subclasses depend on different classes.
            Class<com.vungle.warren.VungleApiClient> apiClass = com.vungle.warren.VungleApiClient.class;
            int i3 = cursor + 121;
            keyIndex = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return apiClass;
        }

        @Override
        public final String getTitle() {
            int i = keyCursor + 87;
            keyIndex = i % 128;
            int i2 = i % 2;
            // getPackedPositionGroup(0L) is 0, so the title is decoded with length 33, which is
            // odd and leaves a final lone char.
            String tag = decryptString(33 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) TextUtils.indexOf("", ""), "").intern();
            int i3 = keyIndex + 29;
            keyCursor = i3 % 128;
            int i4 = i3 % 2;
            return tag;
        }

        @Override
        public final BridgeBase createProvider() {
            // indexOf("", '0') is -1 and the touch slop shifts to 0, so the provider name has
            // length 6, three pairs with no lone char, and keyByte 28.
            BridgeBase resource = new VungleBridge(decryptString(TextUtils.indexOf("", '0') + 7,
                    (byte) (28 - (ViewConfiguration.getTouchSlop() >> 8)), "").intern());
            int i = keyCursor + 111;
            keyIndex = i % 128;
            if (i % 2 == 0) {
                int i2 = 21 / 0;
            }
            return resource;
        }
    }
}
