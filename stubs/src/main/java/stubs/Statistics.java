// Stand-in for the statistics server (a Countly server, https://dashboards.example): it answers the SDK's write API
// (GET or POST /i with form parameters: app_key, device_id, begin_session, events, ...) with {"result":"Success"}
// and keeps every request it receives, in memory, for the tests to read through received().
package stubs;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Statistics implements StandInServer.Backend {
    static final String HOST = "dashboards.example";

    private static final List<Map<String, String>> RECEIVED = new CopyOnWriteArrayList<>();

    /** The parameters of every request received so far, oldest first. */
    public static List<Map<String, String>> received() {
        return new ArrayList<>(RECEIVED);
    }

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(HOST) || !exchange.path.equals("/i")) {
            return false;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.http.getRequestURI().getRawQuery(), params);
        if (exchange.method().equals("POST")) {
            parse(exchange.body(), params);
        }
        RECEIVED.add(params);
        exchange.json(200, "{\"result\":\"Success\"}");
        return true;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
