/*
 * Pairs a JSON payload with a string id, which is a random UUID when none is given, and serializes
 * the pair into a new JSON object under property names produced by decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventData {
    private static long key = 3208627777465565195L;

    private JSONObject data;
    private String id;

    /**
     * Each call draws a new random UUID, so two events built from the same data still get
     * different ids.
     */
    EventData(JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    EventData(JSONObject data, String id) {
        this.data = data;
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final JSONObject getData() {
        return data;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decode("", 5041 - AndroidCharacter.getMirror('0')).intern(), data);
        json.put(decode("", 2237 - Drawable.resolveOpacity(0, 0)).intern(), id);
        return json;
    }

    /**
     * XORs each input char with its index times the key argument and with the class key; the loop
     * counter lives in shared XorState fields, so the pass runs under XorState.lock.
     */
    private static String decode(String s, int key) {
        char[] inChars = s != null ? s.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] outChars = new char[inChars.length];
            for (XorState.index = 0; XorState.index < inChars.length; XorState.index++)
                outChars[XorState.index] = (char) (inChars[XorState.index] ^ XorState.index * XorState.key ^ EventData.key);
            return new String(outChars);
        }
    }
}
