package com.gardanix.ncc.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Base of the tests that need the app's server: MockWebServer where mainUrl points, answering by path. */
public abstract class ServerTest {

    protected final MockWebServer server = new MockWebServer();
    private final Map<String, byte[]> bodies = new HashMap<>();
    /** While counted up, the server holds its answers, as a slow network would. */
    protected volatile CountDownLatch answersHeld = new CountDownLatch(0);

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Runs on the server's thread. With the default zero latch it returns at once;
                // otherwise every answer waits for the test to count down.
                answersHeld.await();
                // Keys include the leading slash and any query string. Paths never served get a
                // 404.
                byte[] body = bodies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        // The port is fixed, so mainUrl must point at 8080, and only one server can run at a time.
        server.start(8080);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected void serve(String path, String body) {
        serve(path, body.getBytes());
    }

    protected void serve(String path, byte[] body) {
        bodies.put("/" + path, body);
    }

    /** Lets requests finish and the main looper (and its clock) run until done holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, about 5 s of real time and 10 s of looper clock, before the
        // assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
