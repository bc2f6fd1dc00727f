// Stand-in for the problem report part of the app API: POST https://api.vendor.example/ipp/reports with the JSON
// report {kind, title, description, location, latitude, longitude, pictures: ["data:image/...;base64,..."]} from the
// user named by X-Melvonor-Id (401 for an unknown or missing user). A report is refused with 400 when its kind is not
// one of KINDS, when title or location is blank or longer than 150 characters, when the description is longer than
// 150, or when a picture is not an image data URI; a user's report within WINDOW of their last accepted one gets 429.
// Accepted reports are kept in memory (reports()). No data files.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProblemReports implements StandInServer.Backend {
    static final Duration WINDOW = Duration.ofMinutes(5);
    private static final Set<String> KINDS = Set.of("damage", "equipment", "campus", "cleanliness", "other");
    private static final int MAX_TEXT = 150;

    /** One accepted report: who sent it, when, and its fields (latitude/longitude null when not given). */
    public record Report(String login, Instant at, String kind, String title, String description, String location,
                         String latitude, String longitude, List<String> pictures) {}

    private static final List<Report> REPORTS = new CopyOnWriteArrayList<>();

    /** Every accepted report so far, oldest first. */
    public static List<Report> reports() {
        return new ArrayList<>(REPORTS);
    }

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(Accounts.HOST) || !exchange.path.equals("/ipp/reports") || !exchange.method().equals("POST")) {
            return false;
        }
        String login = exchange.header("X-Melvonor-Id");
        if (login == null || !knownUser(exchange, login)) {
            exchange.json(401, "{\"error\":\"Unknown user\"}");
            return true;
        }
        Report report = parse(login, exchange.body());
        if (report == null) {
            exchange.json(400, "{\"error\":\"Invalid report\"}");
            return true;
        }
        synchronized (REPORTS) {
            boolean waiting = REPORTS.stream().anyMatch(r -> r.login().equals(login) && r.at().plus(WINDOW).isAfter(report.at()));
            if (waiting) {
                exchange.json(429, "{\"error\":\"Too many reports, wait before sending again\"}");
                return true;
            }
            REPORTS.add(report);
        }
        exchange.json(201, "{}");
        return true;
    }

    private static Report parse(String login, String body) {
        JsonObject json;
        try {
            json = new Gson().fromJson(body, JsonObject.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        if (json == null) {
            return null;
        }
        String kind = text(json, "kind");
        String title = text(json, "title");
        String description = text(json, "description");
        String location = text(json, "location");
        List<String> pictures = new ArrayList<>();
        if (json.has("pictures") && json.get("pictures").isJsonArray()) {
            for (JsonElement picture : json.getAsJsonArray("pictures")) {
                if (!picture.getAsString().matches("(?s)data:image/[a-z]+;base64,[A-Za-z0-9+/=\\s]+")) {
                    return null;
                }
                pictures.add(picture.getAsString());
            }
        }
        boolean valid = KINDS.contains(kind) && title != null && !title.isBlank() && title.length() <= MAX_TEXT
                && location != null && !location.isBlank() && location.length() <= MAX_TEXT
                && (description == null || description.length() <= MAX_TEXT);
        return valid ? new Report(login, Instant.now(), kind, title, description, location, text(json, "latitude"),
                text(json, "longitude"), pictures) : null;
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    private static boolean knownUser(StandInServer.Exchange exchange, String login) throws IOException {
        for (JsonElement user : new Gson().fromJson(Files.readString(exchange.data.resolve("users.json")), com.google.gson.JsonArray.class)) {
            if (user.getAsJsonObject().get("login").getAsString().equals(login)) {
                return true;
            }
        }
        return false;
    }
}
