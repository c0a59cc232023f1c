package app.tiktok.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the video API (a RapidAPI service) that RequestFactory asks and FetchMetadataJob
 * reads: a small HTTP server on 127.0.0.1, serving the videos of a folder the caller hands it.
 * - POST / with the form url=LINK&hd=0: without the right X-RapidAPI-Key header it answers 403
 *   {"message": ...}; for a link it knows, {"code":0,"msg":"success","data":{...}} whose play,
 *   wmplay and music point back at it; for any other link {"code":-1,"msg":...}.
 * - GET /media/NAME: the bytes of that file of the folder; mediaRequests() counts these requests.
 * A link is known when the folder holds ID.mp4, ID being the last part of the link's path;
 * ID_wm.mp4 (with watermark) and ID.mp3 (its music) are used when there, else ID.mp4 stands in.
 * The app reaches it with TiktokConfig's apiUrl set to url().
 */
public final class VideoApiServer implements Closeable {
    private final HttpServer server;
    private final String key;
    private final File folder;
    private final AtomicInteger mediaRequests = new AtomicInteger();

    public VideoApiServer(String key, File folder) throws IOException {
        this.key = key;
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/media/", this::media);
        server.createContext("/", this::metadata);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int mediaRequests() {
        return mediaRequests.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void metadata(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        if (!key.equals(exchange.getRequestHeaders().getFirst("X-RapidAPI-Key"))) {
            answer.addProperty("message", "Invalid API key.");
            send(exchange, 403, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = new HashMap<>();
        try (InputStream body = exchange.getRequestBody()) {
            for (String field : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
        }
        String link = form.getOrDefault("url", "").split("[?#]", 2)[0].replaceAll("/+$", "");
        String id = link.substring(link.lastIndexOf('/') + 1);
        if (id.isEmpty() || !new File(folder, id + ".mp4").isFile()) {
            answer.addProperty("code", -1);
            answer.addProperty("msg", "Url parsing is failed! Please check url.");
        } else {
            String user = link.replaceAll("^.*/@([^/]+)/.*$", "$1");
            JsonObject author = new JsonObject();
            author.addProperty("unique_id", user);
            author.addProperty("nickname", user);
            JsonObject music = new JsonObject();
            music.addProperty("play", mediaUrl(id, ".mp3"));
            music.addProperty("title", "original sound - " + user);
            music.addProperty("author", user);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("title", id);
            data.addProperty("play", mediaUrl(id, ".mp4"));
            data.addProperty("wmplay", mediaUrl(id, "_wm.mp4"));
            data.addProperty("music", mediaUrl(id, ".mp3"));
            data.add("music_info", music);
            data.add("author", author);
            answer.addProperty("code", 0);
            answer.addProperty("msg", "success");
            answer.add("data", data);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String mediaUrl(String id, String suffix) {
        String name = new File(folder, id + suffix).isFile() ? id + suffix : id + ".mp4";
        return url() + "media/" + name;
    }

    private void media(HttpExchange exchange) throws IOException {
        mediaRequests.incrementAndGet();
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        File file = new File(folder, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
