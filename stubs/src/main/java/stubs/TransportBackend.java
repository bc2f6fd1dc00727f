// Stand-in for the transport departures of the app API (https://api.vendor.example/<school group>/transports/v2/...):
// GET .../transports/v2/<campus> gives the transport types of the campus's lines (in order of first appearance);
// GET .../transports/v2/<campus>/<type> gives the next departures of its lines of that type ("@default": every line),
// computed from each line's timetable (first, last, every N minutes, Europe/Paris) relative to the request time.
// A request with an X-Melvonor-Token gets its user's school's campuses (401 if the token is unknown or expired),
// one without gets the public ones; an unknown campus or type gets 404.
// Data: stubs/data/api.vendor.example/transports/<school or "public">.json,
// {"<campus>": [{"stop", "latitude", "longitude", "lines": [{"type", "label", "background_color", "text_color", "names",
// "direction", "first": "HH:mm", "last": "HH:mm", "every": minutes, "realtime", "delay": seconds}]}]}.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransportBackend implements StandInServer.Backend {
    private static final ZoneId ZONE = ZoneId.of("Europe/Paris");
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");
    private static final int DEPARTURES_PER_LINE = 6;

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(Accounts.HOST) || parts.length < 5 || parts.length > 6 || !parts[2].equals("transports")
                || !parts[3].equals("v2") || !exchange.method().equals("GET")) {
            return false;
        }
        String school = "public";
        if (exchange.header("X-Melvonor-Token") != null) {
            JsonObject user = Accounts.user(exchange);
            if (user == null) {
                exchange.envelope(401, "Invalid or expired token");
                return true;
            }
            school = user.get("school").getAsString();
        }
        Path file = exchange.data.resolve(Accounts.HOST).resolve("transports").resolve(school + ".json");
        JsonObject campuses = Files.isRegularFile(file)
                ? new Gson().fromJson(Files.readString(file), JsonObject.class) : new JsonObject();
        JsonArray stations = campuses.getAsJsonArray(URLDecoder.decode(parts[4], StandardCharsets.UTF_8));
        if (stations == null) {
            exchange.envelope(404, "Unknown campus");
            return true;
        }
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement station : stations) {
            for (JsonElement line : station.getAsJsonObject().getAsJsonArray("lines")) {
                types.add(line.getAsJsonObject().get("type").getAsString());
            }
        }
        if (parts.length == 5) {
            exchange.envelope(200, types);
            return true;
        }
        String type = URLDecoder.decode(parts[5], StandardCharsets.UTF_8);
        if (!type.equals("@default") && !types.contains(type)) {
            exchange.envelope(404, "Unknown transport type");
            return true;
        }
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<Map<String, Object>> departures = new ArrayList<>();
        for (JsonElement element : stations) {
            JsonObject station = element.getAsJsonObject();
            for (JsonElement lineElement : station.getAsJsonArray("lines")) {
                JsonObject line = lineElement.getAsJsonObject();
                if (type.equals("@default") || line.get("type").getAsString().equals(type)) {
                    for (ZonedDateTime time : nextTimes(line, now)) {
                        departures.add(departure(station, line, time));
                    }
                }
            }
        }
        exchange.envelope(200, departures);
        return true;
    }

    /** The line's next scheduled times whose expected time (schedule plus delay) is still to come, earliest first. */
    private static List<ZonedDateTime> nextTimes(JsonObject line, ZonedDateTime now) {
        LocalTime first = LocalTime.parse(line.get("first").getAsString());
        LocalTime last = LocalTime.parse(line.get("last").getAsString());
        int every = line.get("every").getAsInt();
        List<ZonedDateTime> times = new ArrayList<>();
        // Service starting yesterday may run past midnight; service starting tomorrow covers the late evening.
        for (int day = -1; day <= 1 && times.size() < DEPARTURES_PER_LINE; day++) {
            ZonedDateTime start = now.toLocalDate().plusDays(day).atTime(first).atZone(ZONE);
            ZonedDateTime end = now.toLocalDate().plusDays(last.isAfter(first) ? day : day + 1).atTime(last).atZone(ZONE);
            for (ZonedDateTime t = start; !t.isAfter(end) && times.size() < DEPARTURES_PER_LINE; t = t.plusMinutes(every)) {
                if (t.plusSeconds(delay(line)).isAfter(now)) {
                    times.add(t);
                }
            }
        }
        return times;
    }

    private static int delay(JsonObject line) {
        return line.has("delay") && line.get("realtime").getAsBoolean() ? line.get("delay").getAsInt() : 0;
    }

    private static Map<String, Object> departure(JsonObject station, JsonObject line, ZonedDateTime time) {
        boolean realtime = line.get("realtime").getAsBoolean();
        Map<String, Object> icon = Map.of(
                "background_color", line.get("background_color").getAsString(),
                "text_color", line.get("text_color").getAsString(),
                "label", line.get("label").getAsString(),
                "names", line.get("names"),
                "type", line.get("type").getAsString());
        Map<String, Object> departure = new java.util.LinkedHashMap<>();
        departure.put("stop", station.get("stop").getAsString());
        departure.put("coordinates", Map.of("latitude", station.get("latitude").getAsString(),
                "longitude", station.get("longitude").getAsString()));
        departure.put("direction", line.get("direction").getAsString());
        departure.put("icon", icon);
        departure.put("time", time.format(FORMAT));
        departure.put("realtime", realtime);
        if (realtime) {
            departure.put("delayed_seconds", delay(line));
            departure.put("expected_time", time.plusSeconds(delay(line)).format(FORMAT));
        }
        return departure;
    }
}
