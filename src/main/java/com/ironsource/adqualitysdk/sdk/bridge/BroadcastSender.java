/*
 * Builds an Intent whose action is the caller's, adds the JSON object's string form as an extra,
 * and hands it to the LocalBroadcaster instance for the given context. The extra key is
 * ConstantStrings.text46, so the first send also triggers that class's static initializer.
 * decryptPlayfair decodes a string pair by pair against the character matrix that initAlphabet
 * sets up, and the static block runs initAlphabet when the class loads. The decoder keeps its loop
 * and row/column scratch values in shared DecoderState fields, so it holds DecoderState.lock for
 * the whole decode to keep threads from mixing them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * Sends local broadcasts that carry a JSON payload.
 */
public final class BroadcastSender {

    // Control-flow padding counters.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Flat square matrix read as row * dimension + col; initAlphabet gives it a single entry.
     */
    private static char[] valuesReplacements;
    /**
     * Side length of the matrix; at its value of 1, every row and column computed in
     * decryptPlayfair is 0, so every lookup lands on index 0.
     */
    private static char matrixLength;
    private static Map<String, Object> conversionsMap = new HashMap<>();
    private static Map<String, Integer> rowsMap = new HashMap<>();
    private static Map<String, Integer> placementsMap = new HashMap<>();

    /**
     * The trailing args are never read, and data must be non-null because toString is called on
     * it.
     */
    public static void sendBroadcast(Context context, String action, JSONObject data, Object... args)
            throws UnsupportedEncodingException {
        // The payload travels as text, so a receiver has to parse it back into a JSONObject.
        Intent intent = new Intent(action).putExtra(ConstantStrings.text46, data.toString());
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
        int counter = flowCounter + 41;
        flowState = counter % 128;
        int parity = counter % 2;
    }

    // Playfair-style decoding over the valuesReplacements matrix.
    private static String decryptPlayfair(int substitutions, byte length, String s) {
        // Whenever substitutions is positive, s must be non-null and at least that long, because
        // digits is indexed directly below.
        char[] digits = s != null ? s.toCharArray() : null;


        String result;
        synchronized (DecoderState.lock) {
            char[] matrix = valuesReplacements;
            char dimension = matrixLength;
            // The output length is substitutions, not the length of s, so only that many leading
            // characters of s are decoded.
            char[] letters = new char[substitutions];
            // An odd count leaves one trailing character with no partner, so it is shifted down by
            // length rather than looked up; for example, substitutions 5 decodes 0..3 as two pairs
            // and sets letters[4] to digits[4] - length before the count drops to 4.
            if (substitutions % 2 != 0) {
                letters[substitutions - 1] = (char) (digits[substitutions - 1] - length);
                --substitutions;
            }

            if (substitutions > 1) {
                // The loop index lives in shared DecoderState, which is why the whole loop runs
                // inside the lock.
                for (DecoderState.index = 0; DecoderState.index < substitutions; DecoderState.index += 2) {
                    DecoderState.first = digits[DecoderState.index];
                    DecoderState.second = digits[DecoderState.index + 1];
                    // A pair of equal codes has no distinct cells to relate, so both are simply
                    // shifted down by length.
                    if (DecoderState.first == DecoderState.second) {
                        letters[DecoderState.index] = (char) (DecoderState.first - length);
                        letters[DecoderState.index + 1] = (char) (DecoderState.second - length);
                    } else {
                        // Each code is split into a matrix row (quotient) and column (remainder).
                        DecoderState.row1 = DecoderState.first / dimension;
                        DecoderState.col1 = DecoderState.first % dimension;
                        DecoderState.row2 = DecoderState.second / dimension;
                        DecoderState.col2 = DecoderState.second % dimension;
                        int index1;
                        int index2;
                        // Same column: both rows step back by one and wrap. Adding dimension - 1
                        // before % keeps the result non-negative, so with dimension 5, row 0
                        // becomes (0 + 4) % 5 = 4.
                        if (DecoderState.col1 == DecoderState.col2) {
                            DecoderState.row1 = (DecoderState.row1 + dimension - 1) % dimension;
                            DecoderState.row2 = (DecoderState.row2 + dimension - 1) % dimension;
                            index1 = DecoderState.row1 * dimension + DecoderState.col1;
                            index2 = DecoderState.row2 * dimension + DecoderState.col2;
                            letters[DecoderState.index] = matrix[index1];
                            letters[DecoderState.index + 1] = matrix[index2];
                        } else if (DecoderState.row1 == DecoderState.row2) {
                            DecoderState.col1 = (DecoderState.col1 + dimension - 1) % dimension;
                            DecoderState.col2 = (DecoderState.col2 + dimension - 1) % dimension;
                            index1 = DecoderState.row1 * dimension + DecoderState.col1;
                            index2 = DecoderState.row2 * dimension + DecoderState.col2;
                            letters[DecoderState.index] = matrix[index1];
                            letters[DecoderState.index + 1] = matrix[index2];
                        } else {
                            index1 = DecoderState.row1 * dimension + DecoderState.col2;
                            index2 = DecoderState.row2 * dimension + DecoderState.col1;
                            letters[DecoderState.index] = matrix[index1];
                            letters[DecoderState.index + 1] = matrix[index2];
                        }
                    }
                }
            }

            result = new String(letters);
        }

        return result;
    }

    /**
     * Must run before any decode; the static block below calls it first.
     */
    static void initAlphabet() {
        matrixLength = 1;
        valuesReplacements = new char[]{58};
    }

    static {
        initAlphabet();
        int counter = flowCounter + 123;
        flowState = counter % 128;
        int parity = counter % 2;
    }

}
