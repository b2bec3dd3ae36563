package stubserver;

/** Test-only: the scores of recordings that the local service stand-in gives in the self-study modes. */
public final class TestSpeech {
    private TestSpeech() {
    }

    /** Takes those scores off the air: each request for one fails with the server's error until the stand-in starts again. */
    public static void scoresDown() {
        StubServer.op(r -> {
            throw new IllegalStateException("scoring is down");
        }, "rate-chat-date.receive");
    }
}
