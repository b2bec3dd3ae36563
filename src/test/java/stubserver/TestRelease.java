package stubserver;

/** Test-only: a newer release of the app held by the local service stand-in, its package downloaded from it. */
public final class TestRelease {
    private TestRelease() {
    }

    public static void publish(String version, String notes, String apk) {
        Store.add("releases", StubServer.o("version", version, "notes", notes, "force", false,
                "url", "https://app-backend.example/apk/" + version, "apk", apk));
    }
}
