package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test-only: plays the mall's seller on the local service stand-in, shipping a paid order with a waybill. */
public final class TestSeller {
    private TestSeller() {
    }

    /** Ships the order; steps alternate the carrier's time and its words for each step of the waybill. */
    public static void ship(String orderId, String companyName, String waybill, String... steps) {
        JsonArray traces = new JsonArray();
        for (int i = 0; i + 1 < steps.length; i += 2) {
            traces.add(StubServer.o("dateTime", steps[i], "traceInfo", steps[i + 1]));
        }
        Mall.ship(orderId, companyName, waybill, traces);
    }

    /** The after-sales request the buyer made on the order, as the seller receives it; null if none. */
    public static JsonObject refundOf(String orderId) {
        return Store.first("refunds", x -> orderId.equals(StubServer.str(x, "orderId", null)));
    }
}
