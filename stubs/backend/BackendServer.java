/*
 * Stands in for the app's REST server (base https://app-server.example/public/, media under
 * http://app-host.example/public/) and for the billing side of paid promotion, none of which can
 * be had here. A small working replacement on 127.0.0.1: every endpoint of api/ApiService, real
 * behaviour in memory (Api), fixed lists from Seed, uploaded media on a temporary directory.
 * Tests and the start command run it in-process and point the system properties
 * synapps.api.url and synapps.media.url at url(). Promotion stays unpaid unless a test calls
 * markPostPromotionPaid / markProfilePromotionPaid on this object.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private HttpServer http;
    private ExecutorService pool;
    private Path media;
    private Api api;
    private volatile String failing;

    /** Listens on a free port of 127.0.0.1 and returns url(). */
    public synchronized String start() throws IOException {
        if (http != null) return url();
        media = Files.createTempDirectory("synapps-backend").toRealPath();
        for (Seed.PetType t : Seed.PET_TYPES) icon(media.resolve(t.icon()), Color.decode(t.color()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api = new Api(media, url());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "synapps-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return url();
    }

    /** http://127.0.0.1:PORT/public/ : the API base and the media base alike. */
    public synchronized String url() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/public/";
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        try (Stream<Path> files = Files.walk(media)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temporary directory left behind does no harm
        }
    }

    /** The last code sent to this mobile number or email (sign-up or password reset), as the user reads it. */
    public String sentCode(String mobileOrEmail) {
        return started().sentCode(mobileOrEmail);
    }

    /** A finished account with this password (mobile or email may be null); returns its id. */
    public int createUser(String username, String password, String mobile, String email) {
        return started().createUser(username, password, mobile, email);
    }

    /** Marks the post's open promotion order paid, as the billing side would after payment. */
    public void markPostPromotionPaid(int postId) {
        started().markPostPromotionPaid(postId);
    }

    /** Marks the user's open profile promotion order paid. */
    public void markProfilePromotionPaid(int userId) {
        started().markProfilePromotionPaid(userId);
    }

    /** From now on api/animals lists no animal categories, as a server without any would. */
    public void clearAnimalCategories() {
        started().clearAnimalCategories();
    }

    /** While set, requests for this API path (relative to /public/) fail with HTTP 503, as if the server were down. */
    public void fail(String path) {
        failing = path;
    }

    /** The post reports received so far, oldest first: reporter id, post id, reason id, text, time. */
    public java.util.List<Object[]> reports() {
        return started().reports();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        System.out.println(server.start());
        Thread.currentThread().join();
    }

    private synchronized Api started() {
        if (api == null || http == null) throw new IllegalStateException("not started");
        return api;
    }

    private static void icon(Path file, Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 64; y++)
            for (int x = 0; x < 64; x++)
                if ((x - 31.5) * (x - 31.5) + (y - 31.5) * (y - 31.5) <= 32 * 32) img.setRGB(x, y, color.getRGB());
        Files.createDirectories(file.getParent());
        ImageIO.write(img, "png", file.toFile());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith("/public/")) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = raw.substring("/public/".length());
            if (rel.equals(failing)) {
                send(ex, 503, "text/plain; charset=utf-8", "Unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (rel.startsWith("pay/") && rel.substring(4).matches("\\d+")) {
                String page = api.paymentPage(Integer.parseInt(rel.substring(4)));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "No such order" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api.Req r = request(ex);
            Map<String, Object> answer = api.dispatch(r, rel);
            if (answer != null) {
                sendJson(ex, 200, answer);
                return;
            }
            Path file = media.resolve(decode(rel, false)).normalize();
            if (!rel.startsWith("api/") && file.startsWith(media) && Files.isRegularFile(file)) {
                send(ex, 200, mediaType(file.toString()), Files.readAllBytes(file));
            } else {
                sendJson(ex, 404, Api.envelope(true, "Not found.", 404, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, Api.envelope(true, "Server error: " + e, 500, null));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String mediaType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "webm": return "video/webm";
            default: return "application/octet-stream";
        }
    }

    private static Api.Req request(HttpExchange ex) throws IOException {
        Api.Req r = new Api.Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        urlEncoded(ex.getRequestURI().getRawQuery(), r.query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            r.token = auth.isEmpty() ? null : auth;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) multipart(body, m.group(1).trim(), r);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            urlEncoded(new String(body, StandardCharsets.UTF_8), r.form);
        }
        return r;
    }

    /** Percent-decodes; '+' is a space in form and query text only. */
    static String decode(String s, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void urlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq), true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    /** Splits a multipart/form-data body on its boundary into text fields and file parts. */
    private static void multipart(byte[] body, String boundary, Api.Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) break;
            int next = indexOf(body, delimiter, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = Math.max(headEnd + 4, next - 2);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head), type = PART_TYPE.matcher(head);
            if (name.find()) {
                if (filename.find()) {
                    r.files.put(name.group(1), new Api.Upload(filename.group(1), type.find() ? type.group(1) : null, data));
                } else {
                    r.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

}
