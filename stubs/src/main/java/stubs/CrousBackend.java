// Stand-in for the CROUS part of the app API (https://api.vendor.example/<school group>/crous...), for a user with a
// live X-Melvonor-Token (see Accounts; else 401): GET .../crous lists the CROUS (id, name); .../crous/<crous id> gives
// that CROUS's restaurants, each picture made an address on this server; .../crous/<crous id>/<restaurant id> gives the
// restaurant's menus for today and the six days after, one a day it serves a meal (its Monday-first schedule), dated
// "yyyy-MM-dd 00:00:00"; a restaurant marked closed has none. An unknown CROUS or restaurant gets 404.
// Data: stubs/data/api.vendor.example/crous/crous.json, [{"id", "name", "restaurants": [{"id", "name", "kind",
// "picture" (a file of crous-pictures/ there), "contact", "coordinates", "comment", "closed", "schedule"}]}];
// crous/menus.json, {"<restaurant id>": [seven Monday-first entries: the day's periods, or null]}.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

public final class CrousBackend implements StandInServer.Backend {
    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(Accounts.HOST) || parts.length < 3 || parts.length > 5 || !parts[2].equals("crous")
                || !exchange.method().equals("GET")) {
            return false;
        }
        if (Accounts.user(exchange) == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        Path folder = exchange.data.resolve(Accounts.HOST).resolve("crous");
        JsonArray all = new Gson().fromJson(Files.readString(folder.resolve("crous.json")), JsonArray.class);
        if (parts.length == 3) {
            JsonArray list = new JsonArray();
            for (JsonElement crous : all) {
                JsonObject item = new JsonObject();
                item.add("id", crous.getAsJsonObject().get("id"));
                item.add("name", crous.getAsJsonObject().get("name"));
                list.add(item);
            }
            exchange.envelope(200, list);
            return true;
        }
        JsonArray restaurants = null;
        for (JsonElement crous : all) {
            if (crous.getAsJsonObject().get("id").getAsString().equals(parts[3])) {
                restaurants = crous.getAsJsonObject().getAsJsonArray("restaurants").deepCopy();
            }
        }
        if (restaurants == null) {
            exchange.envelope(404, "Unknown CROUS");
        } else if (parts.length == 4) {
            String base = "http://" + exchange.header("Host") + "/" + Accounts.HOST + "/crous-pictures/";
            for (JsonElement restaurant : restaurants) {
                JsonObject r = restaurant.getAsJsonObject();
                if (r.has("picture") && !r.get("picture").isJsonNull()) {
                    r.addProperty("picture", base + r.get("picture").getAsString());
                }
            }
            exchange.envelope(200, restaurants);
        } else {
            JsonObject restaurant = null;
            for (JsonElement r : restaurants) {
                if (r.getAsJsonObject().get("id").getAsString().equals(parts[4])) {
                    restaurant = r.getAsJsonObject();
                }
            }
            if (restaurant == null) {
                exchange.envelope(404, "Unknown restaurant");
            } else {
                exchange.envelope(200, menus(restaurant, new Gson().fromJson(Files.readString(folder.resolve("menus.json")),
                        JsonObject.class).getAsJsonArray(parts[4])));
            }
        }
        return true;
    }

    /** The menus of the coming seven days (today first) on which the restaurant serves a meal and has a menu. */
    private static JsonArray menus(JsonObject restaurant, JsonArray week) {
        JsonArray menus = new JsonArray();
        boolean closed = restaurant.has("closed") && restaurant.get("closed").getAsBoolean();
        JsonArray schedule = restaurant.getAsJsonArray("schedule");
        for (int offset = 0; offset < 7 && !closed && week != null; offset++) {
            LocalDate date = LocalDate.now().plusDays(offset);
            int day = date.getDayOfWeek().getValue() - 1;
            JsonObject hours = schedule != null && day < schedule.size() && schedule.get(day).isJsonObject()
                    ? schedule.get(day).getAsJsonObject() : new JsonObject();
            boolean serves = hours.entrySet().stream().anyMatch(meal -> meal.getValue().getAsBoolean());
            if (serves && day < week.size() && !week.get(day).isJsonNull()) {
                JsonObject menu = new JsonObject();
                menu.addProperty("date", date + " 00:00:00");
                menu.add("periods", week.get(day));
                menus.add(menu);
            }
        }
        return menus;
    }
}
