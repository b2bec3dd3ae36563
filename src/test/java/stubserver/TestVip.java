package stubserver;

import com.google.gson.JsonObject;

/** Test-only: marks a user of the local service stand-in as a paid VIP. */
public final class TestVip {
    private TestVip() {
    }

    public static void setPaid(String phoneOrId) {
        JsonObject user = Store.findUser(phoneOrId);
        if (user == null) {
            throw new IllegalArgumentException("no such user: " + phoneOrId);
        }
        user.addProperty("paid", true);
    }
}
