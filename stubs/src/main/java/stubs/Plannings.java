// Stand-in for the planning part of the app API (https://api.vendor.example/<school group>/planning): GET gives the
// events of the token's user (401 without a live token) in the API's envelope, each with its time zone and its dates
// as "yyyy-MM-dd HH:mm:ss Z" computed from today. To try the app's change notification, POST adds an event (a JSON
// event as in the data) to the user's planning and DELETE .../planning/<uid> removes one; changes last while the
// server runs. Data: stubs/data/api.vendor.example/planning/<login>.json, a list of events whose "day" is the offset
// from today, "start"/"end" the times ("HH:mm") in the event's "timezone", "days" the number of days it spans (1 if
// absent); the other fields are the API's (uid, summary, description, teachers, locations_with_id, color, links...).
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Plannings implements StandInServer.Backend {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");
    private static final Map<String, JsonArray> PLANNINGS = new ConcurrentHashMap<>();

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(Accounts.HOST) || parts.length < 3 || !parts[2].equals("planning")) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        JsonArray events = PLANNINGS.computeIfAbsent(user.get("login").getAsString(), login -> read(exchange.data, login));
        switch (exchange.method()) {
            case "GET" -> {
                JsonArray answer = new JsonArray();
                events.forEach(event -> answer.add(dated(event.getAsJsonObject())));
                exchange.envelope(200, answer);
            }
            case "POST" -> {
                JsonObject event = new Gson().fromJson(exchange.body(), JsonObject.class);
                if (event == null || !event.has("uid") || !event.has("timezone")) {
                    exchange.envelope(400, "An event needs a uid and a timezone");
                } else {
                    events.add(event);
                    exchange.envelope(200, dated(event));
                }
            }
            case "DELETE" -> {
                String uid = parts.length > 3 ? parts[3] : "";
                boolean removed = events.asList().removeIf(event -> event.getAsJsonObject().get("uid").getAsString().equals(uid));
                exchange.envelope(removed ? 200 : 404, uid);
            }
            default -> exchange.envelope(405, exchange.method());
        }
        return true;
    }

    private static JsonArray read(Path data, String login) {
        Path file = data.resolve(Accounts.HOST).resolve("planning").resolve(login + ".json");
        try {
            return Files.isRegularFile(file) ? new Gson().fromJson(Files.readString(file), JsonArray.class) : new JsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The event as the API gives it: the day offset and times replaced by dtstart and dtend. */
    private static JsonObject dated(JsonObject event) {
        JsonObject dated = event.deepCopy();
        ZoneId zone = ZoneId.of(event.get("timezone").getAsString());
        LocalDate day = LocalDate.now(zone).plusDays(event.has("day") ? event.get("day").getAsLong() : 0);
        long span = event.has("days") ? event.get("days").getAsLong() - 1 : 0;
        dated.addProperty("dtstart", ZonedDateTime.of(day, time(event, "start", "08:00"), zone).format(FORMAT));
        dated.addProperty("dtend", ZonedDateTime.of(day.plusDays(span), time(event, "end", "10:00"), zone).format(FORMAT));
        for (String key : new String[] {"day", "days", "start", "end"}) {
            dated.remove(key);
        }
        return dated;
    }

    private static LocalTime time(JsonObject event, String key, String absent) {
        JsonElement value = event.get(key);
        return LocalTime.parse(value == null ? absent : value.getAsString());
    }
}
