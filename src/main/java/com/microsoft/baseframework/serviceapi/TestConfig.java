package com.microsoft.baseframework.serviceapi;

/**
 * Test mode of the service layer. While a test has set a Base64 text here, every byte array that
 * is sent goes as that text, and a refreshed WeChat login is not stored.
 */
public final class TestConfig {
    private static volatile String testBase64;

    private TestConfig() {
    }

    /** Starts test mode with the Base64 text to send for byte arrays; null ends it. */
    public static void setTestBase64(String base64) {
        testBase64 = base64;
    }

    public static boolean isTestRunning() {
        return testBase64 != null;
    }

    public static String getTestBase64() {
        return testBase64;
    }
}
