package com.microsoft.baseframework.serviceapi;

/**
 * Where the app's remote services are reached. The code names the hosts of its services; the
 * setting {@value #PROPERTY} (a system property, such as http://127.0.0.1:8088) sends every call
 * to that address instead, with the named host as the first segment of the path.
 */
public final class ServiceHost {
    public static final String PROPERTY = "qianfeng.server";
    /** Where the websocket addresses (ws://, wss://) go when it is set; else to {@value #PROPERTY} too. */
    public static final String SOCKETS = "qianfeng.sockets";

    private ServiceHost() {
    }

    /** The address to call for {@code url}: {@code url} itself unless the setting is made or it points there already. */
    public static String of(String url) {
        boolean socket = url != null && url.startsWith("ws") && System.getProperty(SOCKETS) != null;
        String server = System.getProperty(socket ? SOCKETS : PROPERTY);
        int scheme = url == null ? -1 : url.indexOf("://");
        if (server == null || server.isEmpty() || scheme < 0 || url.startsWith(server)) {
            return url;
        }
        return server.replaceAll("/+$", "") + "/" + url.substring(scheme + 3);
    }
}
