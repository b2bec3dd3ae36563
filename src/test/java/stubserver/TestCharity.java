package stubserver;

/** Test-only: issues a charity account (user name, password, bound phone) on the local service stand-in. */
public final class TestCharity {
    private TestCharity() {
    }

    public static void add(String userName, String password, String phone) {
        Store.newUser(phone, userName, password);
    }
}
