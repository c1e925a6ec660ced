package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class representing Cached Response
 */
public final class CachedResponse {
    /**
     * Response status represented by a status code and status message
     */
    private Status status;

    /**
     * Response body
     */
    private String body;

    /**
     * Time of Response creation
     */
    private long timestamp;

    /**
     * @param body       - Response body as String
     * @param statusCode - representing the response status
     * @param statusMsg  - describing the response status
     * @param timestamp  - Time of Response creation
     */
    public CachedResponse(String body, int statusCode, String statusMsg, long timestamp) {
        this.body = body;
        this.timestamp = timestamp;
        this.status = new Status(statusCode, statusMsg);
    }

    /**
     * @return response Status Object
     */
    public final Status getStatus() {
        return status;
    }

    /**
     * @return time of response creation
     */
    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * @return the Cached Response body as {@link JSONObject}
     * @throws JSONException - if body cannot be converted to {@link JSONObject}
     */
    public final JSONObject getJson() throws JSONException {
        return TextUtils.isEmpty(body) ? new JSONObject() : new JSONObject(body);
    }

    /**
     * @return the Cached Response body as String
     */
    public final String getBody() {
        return body;
    }

    /**
     * Class representing the Cached Response status
     */
    public static final class Status {
        /**
         * Response status code
         */
        private int code;
        /**
         * Response status message
         */
        private String message;

        /**
         * @param statusCode - representing the response status
         * @param statusMsg  - describing the response status
         */
        public Status(int statusCode, String statusMsg) {
            this.code = statusCode;
            this.message = statusMsg;
        }

        /**
         * @return response status message
         */
        public final String getMessage() {
            return message;
        }

        /**
         * @return response status code
         */
        public final int getCode() {
            return code;
        }
    }
}
