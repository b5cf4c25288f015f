/*
 * Stand-in for the remote backend (configuration, BFF, schedules, track APIs, podcasts, search, My Radio
 * playlists, media and stream metadata), which can't be had here. A local HTTP server that answers every request from
 * the one data file backend.json beside it; "{base}" in that file becomes this server's address.
 */
package com.sylerio.guacamole.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sylerio.guacamole.injection.koin.DataModuleKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final JsonObject data;

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a stub on a free local port. */
    public static BackendStub start() throws IOException {
        BackendStub stub = new BackendStub();
        stub.server.start();
        return stub;
    }

    /** Starts a stub and points the app's backend setting at it. */
    public static BackendStub startForApp() throws IOException {
        BackendStub stub = start();
        System.setProperty(DataModuleKt.BACKEND_URL_PROPERTY, stub.baseUrl());
        return stub;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            if (path[0].equals("media") && path.length == 2) {
                int length = mediaLength(baseUrl + "media/" + path[1]);
                if (length < 0) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    // The body is that many zero bytes served as audio/mpeg, not encoded audio, so
                    // only its size carries information.
                    send(exchange, 200, "audio/mpeg", new byte[length]);
                }
                return;
            }
            if (path[0].equals("pages") && path.length == 2 && data.getAsJsonObject("pages").has(path[1])) {
                send(exchange, 200, "text/html; charset=utf-8", data.getAsJsonObject("pages").get(path[1]).getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement body = answer(path, query);
            if (body == null) {
                send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The JSON answer to a GET, or null when the data holds nothing at that path. */
    private JsonElement answer(String[] path, Map<String, List<String>> query) {
        String route = path[0] + "/" + path.length;
        switch (route) {
            case "stations/1": {
                JsonArray stations = new JsonArray();
                List<String> ids = query.get("ids");
                for (JsonElement station : data.getAsJsonArray("stations")) {
                    if (ids == null || ids.contains(station.getAsJsonObject().get("id").getAsString())) {
                        stations.add(station);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("stations", stations);
                return result;
            }
            case "playlists/2": {
                JsonObject service = service(path[1]);
                return service != null && "playlist".equals(string(service, "type")) ? singleService(service) : null;
            }
            case "config/2":
                if (path[1].equals("features")) {
                    return data.getAsJsonObject("config").get("features");
                }
                return path[1].equals("services") ? services(query) : null;
            case "config/3":
                if (path[1].equals("services")) {
                    JsonObject service = service(path[2]);
                    return service == null ? null : singleService(service);
                }
                return path[1].equals("localizations") ? find(data.getAsJsonArray("localizations"), "brand", path[2]) : null;
            case "schedule/2":
                return schedule(path[1]);
            case "streams/2":
                return data.getAsJsonObject("streams").get(path[1]);
            case "trackapi/3":
                return path[2].equals("current") ? currentTrack(path[1]) : null;
            case "trackapi/4":
                return path[2].equals("tracks") && data.getAsJsonObject("streams").has(path[1])
                        ? find(data.getAsJsonArray("tracks"), "id", path[3]) : null;
            case "myradio/2":
                return find(data.getAsJsonArray("myradio"), "brand", path[1]);
            case "podcasts/2":
                return podcast(path[1]);
            case "podcasts/4":
                return path[2].equals("episodes") ? episode(path[1], path[3]) : null;
            case "search/1":
                return search(first(query, "q"));
            default:
                return null;
        }
    }

    /** Services filtered by type and by ancestor: parent=P gives P's children and theirs. */
    private JsonObject services(Map<String, List<String>> query) {
        String type = first(query, "type");
        String parent = first(query, "parent");
        Map<String, String> parents = new HashMap<>();
        for (JsonElement service : data.getAsJsonArray("services")) {
            parents.put(string(service.getAsJsonObject(), "id"), string(service.getAsJsonObject(), "parent"));
        }
        JsonArray services = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject();
            if (type != null && !type.equals(string(service, "type"))) {
                continue;
            }
            boolean below = parent == null;
            for (String id = parents.get(string(service, "id")); !below && id != null; id = parents.get(id)) {
                below = id.equals(parent);
            }
            if (below) {
                services.add(service);
            }
        }
        JsonObject result = new JsonObject();
        result.add("services", services);
        return result;
    }

    private JsonObject service(String id) {
        return find(data.getAsJsonArray("services"), "id", id);
    }

    /** The shape of a service fetched alone: its id as a string and its theme as themeName. */
    private static JsonObject singleService(JsonObject service) {
        JsonObject copy = service.deepCopy();
        copy.addProperty("id", string(service, "id"));
        if (service.has("theme")) {
            copy.add("themeName", service.get("theme"));
        }
        return copy;
    }

    /** Today's episodes of a station, their HH:mm times turned into instants of today. */
    private JsonArray schedule(String stationId) {
        JsonObject schedule = find(data.getAsJsonArray("schedules"), "station", stationId);
        if (schedule == null) {
            return null;
        }
        JsonArray episodes = new JsonArray();
        for (JsonElement element : schedule.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject().deepCopy();
            episode.addProperty("from", today(string(episode, "from")));
            episode.addProperty("to", today(string(episode, "to")));
            episodes.add(episode);
        }
        return episodes;
    }

    private static String today(String time) {
        String[] hoursAndMinutes = time.split(":");
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault())
                .plusHours(Integer.parseInt(hoursAndMinutes[0]))
                .plusMinutes(Integer.parseInt(hoursAndMinutes[1]))
                .toInstant().toString();
    }

    /** The track of the stream that is HAPPENING now. */
    private JsonObject currentTrack(String streamKey) {
        JsonArray stream = data.getAsJsonObject("streams").getAsJsonArray(streamKey);
        if (stream == null) {
            return null;
        }
        JsonObject happening = find(stream, "status", "HAPPENING");
        return happening == null ? null : find(data.getAsJsonArray("tracks"), "id", string(happening, "id"));
    }

    private JsonObject podcast(String podcastId) {
        JsonObject podcast = find(data.getAsJsonArray("podcasts"), "id", podcastId);
        if (podcast == null) {
            return null;
        }
        JsonObject copy = podcast.deepCopy();
        copy.remove("episodes");
        copy.add("link", link("podcasts/" + podcastId));
        return copy;
    }

    /** An episode with its link and its show (id, title and link of its podcast). */
    private JsonObject episode(String podcastId, String episodeId) {
        JsonObject podcast = find(data.getAsJsonArray("podcasts"), "id", podcastId);
        JsonObject episode = podcast == null ? null : find(podcast.getAsJsonArray("episodes"), "id", episodeId);
        if (episode == null) {
            return null;
        }
        JsonObject show = new JsonObject();
        show.add("id", podcast.get("id"));
        show.add("title", podcast.get("title"));
        show.add("link", link("podcasts/" + podcastId));
        JsonObject copy = episode.deepCopy();
        copy.add("show", show);
        copy.add("link", link("podcasts/" + podcastId + "/episodes/" + episodeId));
        return copy;
    }

    /** The podcasts and episodes whose title holds the query, ignoring case. */
    private JsonObject search(String q) {
        String needle = q == null ? "" : q.toLowerCase();
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("podcasts")) {
            JsonObject podcast = element.getAsJsonObject();
            String podcastId = string(podcast, "id");
            if (string(podcast, "title").toLowerCase().contains(needle)) {
                items.add(searchItem(string(podcast, "title"), string(podcast, "author"), "podcasts/" + podcastId));
            }
            for (JsonElement episode : podcast.getAsJsonArray("episodes")) {
                String title = string(episode.getAsJsonObject(), "title");
                if (title.toLowerCase().contains(needle)) {
                    items.add(searchItem(title, string(podcast, "title"),
                            "podcasts/" + podcastId + "/episodes/" + string(episode.getAsJsonObject(), "id")));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private JsonObject searchItem(String title, String subtitle, String path) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("subtitle", subtitle);
        item.add("link", link(path));
        return item;
    }

    /** The size of the audio at this address: a podcast episode, a My Radio track or a catch-up episode; -1 for none. */
    private int mediaLength(String url) {
        for (JsonElement podcast : data.getAsJsonArray("podcasts")) {
            JsonObject episode = find(podcast.getAsJsonObject().getAsJsonArray("episodes"), "enclosureUrl", url);
            if (episode != null) {
                return episode.get("enclosureLength").getAsInt();
            }
        }
        JsonArray onDemand = data.getAsJsonArray("catchup").deepCopy();
        for (JsonElement playlist : data.getAsJsonArray("myradio")) {
            onDemand.addAll(playlist.getAsJsonObject().getAsJsonArray("tracks"));
        }
        JsonObject item = find(onDemand, "stream_url", url);
        return item == null ? -1 : item.get("length").getAsInt();
    }

    private JsonObject link(String path) {
        JsonObject link = new JsonObject();
        link.addProperty("href", baseUrl + path);
        return link;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null ? null : values.get(0);
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                        .add(keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
