/*
 * Sends two real requests through OkHttp to a local JDK HttpServer, using a client built with
 * SingleEventListenerFactory, and checks that one listener sees both calls start and end.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Every call of a client gets the one event listener. */
public class SingleEventListenerFactoryTest {

    @Test
    public void twoCallsReachTheSameListener() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length 2 matches the two-byte body, so the client reads the response as
            // complete.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        List<Call> started = new ArrayList<>();
        List<Call> ended = new ArrayList<>();
        EventListener listener = new EventListener() {
            @Override
            public void callStart(Call call) {
                started.add(call);
            }

            @Override
            public void callEnd(Call call) {
                ended.add(call);
            }
        };
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new SingleEventListenerFactory(listener)).build();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            for (int i = 0; i < 2; i++) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    assertEquals("ok", response.body().string());
                }
            }
        } finally {
            server.stop(0);
        }
        assertEquals(2, started.size());
        // Two distinct Call objects reached the same listener, so the listener is shared and not
        // made per call.
        assertNotSame(started.get(0), started.get(1));
        // Both calls ended, in the order they started.
        assertEquals(started, ended);
    }
}
