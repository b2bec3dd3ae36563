package stubserver;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Test-only: the speech sockets that the app opens on the local service stand-in. */
public final class TestSockets {
    private TestSockets() {
    }

    /** The path (with its query) of the next socket that the app opened, waiting up to ten seconds; null if none. */
    public static String next() throws InterruptedException {
        RecordedRequest opened = StubServer.sockets.takeRequest(10, TimeUnit.SECONDS);
        return opened == null ? null : opened.getPath();
    }

    /** The phone of the user whose ticket this is, or null. */
    public static String phoneOf(String ticket) {
        JsonObject user = Store.byToken(ticket);
        return user == null ? null : StubServer.str(user, "phone", null);
    }
}
