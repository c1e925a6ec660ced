/*
 * Sends one POST of the payload's JSON text and wraps the answer's body, status code, message and
 * receive time in a CachedResponse; any I/O failure gives null instead.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a JSON payload to the given URL and gives back the answer; null when no answer came. */
final class ReportTask implements AdController.ResultProvider {
    private final JSONObject payload;
    private final String url;

    ReportTask(JSONObject payload, String url) {
        this.payload = payload;
        this.url = url;
    }

    @Override
    public final CachedResponse getResult() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Enabling output makes HttpURLConnection send a POST rather than a GET.
            connection.setDoOutput(true);
            // String.valueOf turns a null payload into the text null rather than throwing.
            byte[] body = String.valueOf(payload).getBytes(StandardCharsets.UTF_8);
            // Fixed-length mode streams the body without buffering it, so exactly body.length
            // bytes must be written.
            connection.setFixedLengthStreamingMode(body.length);
            // Closing the output stream here ends the request body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // A failed status has its body on the error stream.
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            return new CachedResponse(read(in), code, connection.getResponseMessage(), System.currentTimeMillis());
        } catch (IOException e) {
            // MalformedURLException and every other IOException, from connecting, writing or
            // reading, end here as null.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream may return null when the server sent no error body, which leaves the
        // response body null.
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
