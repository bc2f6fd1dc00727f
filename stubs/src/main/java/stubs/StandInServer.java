// Stand-in for every backend the app calls (the app API, the portal, the translation service, the statistics server,
// the card SDK's licence server): one HTTP server on this machine. The app reaches it through the setting
// melvonor.backend (com.melvonor.core.data.BackendHost), which turns https://host/path into <server>/host/path.
// Each backend is a Backend registered in BACKENDS; what none of them answers is served from the data files,
// stubs/data/<host>/<path> (GET), or is a 404.
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    /** One backend: answers the request and returns true, or returns false to leave it to the others. */
    public interface Backend {
        boolean handle(Exchange exchange) throws IOException;
    }

    /** A request as the backends see it: the original host and the path below it. */
    public static final class Exchange {
        public final HttpExchange http;
        public final String host;
        public final String path;
        public final Path data;

        Exchange(HttpExchange http, String host, String path, Path data) {
            this.http = http;
            this.host = host;
            this.path = path;
            this.data = data;
        }

        public String method() {
            return http.getRequestMethod();
        }

        public String header(String name) {
            return http.getRequestHeaders().getFirst(name);
        }

        public String body() throws IOException {
            return new String(http.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        public void send(int code, String contentType, byte[] body) throws IOException {
            http.getResponseHeaders().set("Content-Type", contentType);
            http.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(body);
            }
        }

        public void json(int code, String body) throws IOException {
            send(code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }

        /** Answers with the app API's envelope {"state", "timestamp", "response"}; state is "success" below 400, else "error". */
        public void envelope(int code, Object response) throws IOException {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("state", code < 400 ? "success" : "error");
            body.put("timestamp", Instant.now().toString());
            body.put("response", response);
            json(code, new Gson().toJson(body));
        }
    }

    private static final List<Backend> BACKENDS = List.of(
            new Translations(),
            new Accounts(),
            new KnowledgebaseBackend(),
            new CardSdkBackend(),
            new Statistics(),
            new WebLinks(),
            new Messaging(),
            new Grades(),
            new Moodle(),
            new Directory(),
            new SocialBackend(),
            new Plannings(),
            new Documents(),
            new ProblemReports(),
            new TransportBackend(),
            new CrousBackend(),
            new Careers());

    private final HttpServer server;
    private final Path data;

    private StandInServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with the data files of the given folder (JSON through Gson). */
    public static StandInServer start(int port, Path data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer standIn = new StandInServer(http, data.toAbsolutePath().normalize());
        http.createContext("/", standIn::serve);
        http.start();
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange http) throws IOException {
        String raw = http.getRequestURI().getRawPath();
        int slash = raw.indexOf('/', 1);
        String host = slash < 0 ? raw.substring(1) : raw.substring(1, slash);
        String path = slash < 0 ? "/" : raw.substring(slash);
        Exchange exchange = new Exchange(http, host, path, data);
        try {
            for (Backend backend : BACKENDS) {
                if (backend.handle(exchange)) {
                    return;
                }
            }
            Path file = data.resolve(host).resolve(path.substring(1)).normalize();
            if (http.getRequestMethod().equals("GET") && file.startsWith(data) && Files.isRegularFile(file)) {
                String name = file.toString();
                exchange.send(200, name.endsWith(".json") ? "application/json; charset=utf-8" : name.endsWith(".html")
                        ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "text/plain", Files.readAllBytes(file));
            } else {
                exchange.json(404, "{}");
            }
        } finally {
            http.close();
        }
    }

    /** Runs the server until stopped: arguments [port] [data folder], by default 8089 and stubs/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/data").toAbsolutePath().normalize();
        System.out.println("Stand-in server on " + start(port, folder).url() + " with data from " + folder);
    }
}
