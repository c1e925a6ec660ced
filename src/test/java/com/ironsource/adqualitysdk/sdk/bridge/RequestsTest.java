/*
 * Tests the HTTP side against a local server from the JDK's com.sun.net.httpserver. It binds port
 * 0, so the system picks a free port. The server records each request body and answers 200 "fine"
 * on /ok and 500 "broken" on any other path. ReportTask posts JSON and returns a CachedResponse
 * with status and body. ReportParams keeps the values reported under a name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private final List<String> received = new ArrayList<>();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Bodies are stored in arrival order, and the first test compares them in that order.
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean ok = exchange.getRequestURI().getPath().equals("/ok");
            byte[] answer = (ok ? "fine" : "broken").getBytes(StandardCharsets.UTF_8);
            // The body length is sent as the content length, before the body is written.
            exchange.sendResponseHeaders(ok ? 200 : 500, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        // Uses the port the server got at bind time.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void reportReachesTheServerAndAFailedStatusComesBack() throws Exception {
        CachedResponse ok = new ReportTask(new JSONObject().put("a", 1), url("/ok")).getResult();
        CachedResponse failed = new ReportTask(new JSONObject().put("b", 2), url("/fail")).getResult();

        // getResult returns once its request is done: both bodies are already recorded when this
        // check runs.
        assertEquals(Arrays.asList("{\"a\":1}", "{\"b\":2}"), received);
        assertEquals(200, ok.getStatus().getCode());
        assertEquals("fine", ok.getBody());
        assertEquals(500, failed.getStatus().getCode());
        assertEquals("broken", failed.getBody());
    }

    @Test
    public void reportedValuesReplaceTheirNameInTheExtraParams() throws Exception {
        ReportParams params = new ReportParams(null);
        params.report("ids", Arrays.asList("x", "y"));
        // A second report under the same name replaces the first: ids becomes ["z"], not x, y and
        // z, and the base params stay empty.
        params.report("ids", Arrays.asList("z"));

        assertEquals("[\"z\"]", params.getExtraParams().getJSONArray("ids").toString());
        assertEquals(0, params.getBaseParams().length());
    }
}
