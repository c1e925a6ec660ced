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
    private static char[] valuesReplacements;
    private static char matrixLength;
    private static Map<String, Object> conversionsMap = new HashMap<>();
    private static Map<String, Integer> rowsMap = new HashMap<>();
    private static Map<String, Integer> placementsMap = new HashMap<>();

    public static void sendBroadcast(Context context, String action, JSONObject data, Object... args)
            throws UnsupportedEncodingException {
        int padding = 2 % 2;
        Intent intent = new Intent(action).putExtra(ConstantStrings.text46, data.toString());
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
        int counter = flowCounter + 41;
        flowState = counter % 128;
        int parity = counter % 2;
    }

    // Playfair-style decoding over the valuesReplacements matrix.
    private static String decryptPlayfair(int substitutions, byte length, String s) {
        char[] digits = s != null ? s.toCharArray() : null;


        String result;
        synchronized (PlayfairState.lock) {
            char[] matrix = valuesReplacements;
            char dimension = matrixLength;
            char[] letters = new char[substitutions];
            if (substitutions % 2 != 0) {
                letters[substitutions - 1] = (char) (digits[substitutions - 1] - length);
                --substitutions;
            }

            if (substitutions > 1) {
                for (PlayfairState.index = 0; PlayfairState.index < substitutions; PlayfairState.index += 2) {
                    PlayfairState.first = digits[PlayfairState.index];
                    PlayfairState.second = digits[PlayfairState.index + 1];
                    if (PlayfairState.first == PlayfairState.second) {
                        letters[PlayfairState.index] = (char) (PlayfairState.first - length);
                        letters[PlayfairState.index + 1] = (char) (PlayfairState.second - length);
                    } else {
                        PlayfairState.row1 = PlayfairState.first / dimension;
                        PlayfairState.col1 = PlayfairState.first % dimension;
                        PlayfairState.row2 = PlayfairState.second / dimension;
                        PlayfairState.col2 = PlayfairState.second % dimension;
                        int index1;
                        int index2;
                        if (PlayfairState.col1 == PlayfairState.col2) {
                            PlayfairState.row1 = (PlayfairState.row1 + dimension - 1) % dimension;
                            PlayfairState.row2 = (PlayfairState.row2 + dimension - 1) % dimension;
                            index1 = PlayfairState.row1 * dimension + PlayfairState.col1;
                            index2 = PlayfairState.row2 * dimension + PlayfairState.col2;
                            letters[PlayfairState.index] = matrix[index1];
                            letters[PlayfairState.index + 1] = matrix[index2];
                        } else if (PlayfairState.row1 == PlayfairState.row2) {
                            PlayfairState.col1 = (PlayfairState.col1 + dimension - 1) % dimension;
                            PlayfairState.col2 = (PlayfairState.col2 + dimension - 1) % dimension;
                            index1 = PlayfairState.row1 * dimension + PlayfairState.col1;
                            index2 = PlayfairState.row2 * dimension + PlayfairState.col2;
                            letters[PlayfairState.index] = matrix[index1];
                            letters[PlayfairState.index + 1] = matrix[index2];
                        } else {
                            index1 = PlayfairState.row1 * dimension + PlayfairState.col2;
                            index2 = PlayfairState.row2 * dimension + PlayfairState.col1;
                            letters[PlayfairState.index] = matrix[index1];
                            letters[PlayfairState.index + 1] = matrix[index2];
                        }
                    }
                }
            }

            result = new String(letters);
        }

        return result;
    }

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
