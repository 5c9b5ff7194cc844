/*
 * Base for screen tests. Before each test it starts two MockWebServers that share one dispatcher,
 * and points the JVM's http and https proxy properties at them. The plain server acts as the http
 * proxy, and the TLS server as the https proxy for CONNECT tunnels. The dispatcher records each
 * request under its absolute URL without the query, and answers with the reply set for that URL,
 * or 404. A test calls open, sets replies, clicks through link or submit, and then checks sent and
 * the assert helpers.
 */
package com.cyvolia.jieli;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyvolia.jieli.ui.info.ApiProductActivity;
import com.cyvolia.jieli.ui.product.ProductSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Runs the screen against a partner server that the http and https proxy settings point at, the
 * https one with a certificate that the JVM is told to trust: replies are set per URL, and what
 * each URL was sent is kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenCase {

    /**
     * Static, so one certificate for the partner host name serves every test, and each test trusts
     * the same one.
     */
    private static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder()
            .addSubjectAlternativeName("api.partner-agreements.example").build();
    private final MockWebServer server = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();
    /**
     * Concurrent maps, because the dispatcher writes from server threads while the test thread
     * reads.
     */
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private final Map<String, RecordedRequest> sent = new ConcurrentHashMap<>();
    protected ApiProductActivity screen;

    @Before
    public void startServer() throws Exception {
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // https traffic first sends CONNECT to the TLS server. The answer from peek
                // upgrades the socket, and the requests that follow inside the tunnel carry
                // path-only request lines.
                if (request.getMethod().equals("CONNECT")) {
                    return peek();
                }
                // With the query dropped, replies match a URL whatever its parameters; a later
                // request to the same URL replaces the recorded one.
                String url = target(request).split("\\?")[0];
                sent.put(url, request);
                MockResponse reply = replies.get(url);
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }

            /** An https request's tunnel turns to TLS once CONNECT is answered. */
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        };
        server.setDispatcher(dispatcher);
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        tls.setDispatcher(dispatcher);
        tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        // true makes the server read the plain CONNECT before the TLS handshake, which fits the
        // upgrade that peek answers with.
        tls.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().sslSocketFactory(), true);
        tls.start();
        System.setProperty("https.proxyHost", tls.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
        // Called on every test with the same certificate, so the trust store file is rewritten
        // each time.
        Screen.trust(CERTIFICATE.certificate());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        tls.shutdown();
    }

    /** Starts the screen for key with the extras given as name, value pairs. */
    protected ApiProductActivity open(String key, String... extras) {
        Bundle bundle = new Bundle();
        // Extras come in name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return screen = Screen.launch(key, bundle);
    }

    /** Sets url's reply; single quotes in body stand for double quotes. */
    protected void reply(String url, int status, String body) {
        // A later call for the same url replaces the reply.
        replies.put(url, new MockResponse().setResponseCode(status).setBody(q(body)));
    }

    protected void reply(String url, String body) {
        reply(url, 200, body);
    }

    /** The JSON text with its single quotes turned into double quotes. */
    protected static String q(String json) {
        // Every apostrophe is converted, including any inside values.
        return json.replace('\'', '"');
    }

    /** What url was sent: its body, or its query for a GET. */
    protected String sent(String url) {
        RecordedRequest request = sent.get(url);
        // Null if the URL was never requested. For a GET, everything up to the first ? is cut, so
        // a request to path/protocol?id=pt1 gives id=pt1 and one with no query gives an empty
        // string. Otherwise the body is cloned so that reading leaves the recorded buffer intact
        // for later calls.
        return request == null ? null : request.getMethod().equals("GET") ? target(request).replaceAll("^[^?]*\\??", "") : request.getBody().clone().readUtf8();
    }

    /** The absolute URL of the request line, as a proxy is sent it, or of a tunnelled path. */
    private static String target(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        // A proxied http request line already holds the absolute URL; a tunnelled one holds only
        // the path, so the URL is rebuilt as https from the Host header.
        return target.startsWith("/") ? "https://" + request.getHeader("Host") + target : target;
    }

    protected String header(String url, String name) {
        // Throws NullPointerException when url was never requested.
        return sent.get(url).getHeader(name);
    }

    protected String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks link n of the view id (in list row row when row is not negative) and waits. */
    protected Intent link(String id, int row, int n) throws InterruptedException {
        Screen.click(Screen.find(screen, id, row), n);
        return Screen.await(screen, 5000);
    }

    protected Intent submit() throws InterruptedException {
        Screen.click(screen.findViewById(R.id.tv_activity_apiproduct_submit), -1);
        return Screen.await(screen, 5000);
    }

    protected static void assertOpens(Intent intent, Class<?> screen, String title, String url) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    protected static void assertSuccess(Intent intent) {
        assertEquals(ProductSuccessActivity.class.getName(), intent.getComponent().getClassName());
        // The success screen must be started with type 2 and an empty json extra.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("", intent.getStringExtra("json"));
    }

    protected static void assertToast(Intent intent, String toast) {
        // A null intent means no screen started within the wait, so the latest toast is the
        // outcome.
        assertEquals(null, intent);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
