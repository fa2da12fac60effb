// Stands in for the app's backend (api.shop.example), its update server and the Aliyun OSS object store:
// one loopback HTTP server with in-memory state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    interface Handler {
        Object handle(Req r);
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(System.getProperty("stubserver.seed", "stubs/server/seed.json"), baseUrl());
        Account.register(this);
        Courses.register(this);
        Mall.register(this);
        Orders.register(this);
        Me.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on " + s.baseUrl());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last sign-in code issued for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** A one-time token for this phone, as the carrier hands the one-key login SDK for the SIM's number. */
    public String carrierToken(String phone) {
        synchronized (store) {
            String t = store.token();
            store.carrierTokens.put(t, phone);
            return t;
        }
    }

    /** Publishes an app version: update.json reports it (forced or not) and its APK path serves these bytes. */
    public void release(String version, boolean force, byte[] apk) {
        synchronized (store) {
            JsonObject a = store.seed.getAsJsonObject("update").getAsJsonObject("android");
            a.addProperty("version", version);
            a.addProperty("force", force);
            synchronized (objects) {
                objects.put(Store.s(a, "url"), apk);
            }
        }
    }

    /** Bytes stored under this object key by an OSS PutObject, or null. */
    public byte[] getObject(String key) {
        synchronized (objects) {
            return objects.get(key);
        }
    }

    /** Moves the server clock forward (order and refund timers). */
    public void advance(long ms) {
        synchronized (store) {
            store.offset += ms;
        }
    }

    void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            String key = path.replaceAll("^/+|/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Handler h = routes.get(method + " " + key);
            String tail = null;
            int slash = key.lastIndexOf('/');
            if (h == null && slash > 0) {
                h = routes.get(method + " " + key.substring(0, slash) + "/*");
                tail = key.substring(slash + 1);
            }
            if (h == null) {
                oss(ex, method, key, body);
                return;
            }
            Req r = new Req(store, ex, body, tail);
            JsonObject env = new JsonObject();
            Object data = null;
            int code = 200;
            String message = "操作成功";
            synchronized (store) {
                try {
                    data = h.handle(r);
                } catch (ApiError e) {
                    code = e.code;
                    message = e.getMessage();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    message = "服务器错误: " + e;
                }
            }
            JsonElement tree = GSON.toJsonTree(data);
            if (key.equals("update.json") || key.equals("version.json")) {
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(tree).getBytes(StandardCharsets.UTF_8));
                return;
            }
            env.addProperty("code", code);
            env.addProperty("message", message);
            env.add("data", tree);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** OSS PutObject (virtual-host or path style) and plain GET of stored objects. */
    private void oss(HttpExchange ex, String method, String key, byte[] body) throws Exception {
        // The PUT below stores the body without checking the request's signature or credentials,
        // unlike OSS, which refuses a PutObject whose signature is missing or wrong unless the
        // bucket allows public writes.
        String bucket = Store.s(store.seed.getAsJsonObject("oss"), "bucket");
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        if (!host.startsWith(bucket + ".") && key.startsWith(bucket + "/")) {
            key = key.substring(bucket.length() + 1);
        }
        byte[] stored;
        synchronized (objects) {
            if (method.equals("PUT")) {
                objects.put(key, body);
            }
            stored = objects.get(key);
        }
        if (method.equals("PUT")) {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                md5.append(String.format("%02X", b));
            }
            ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(ex, 200, null, new byte[0]);
        } else if ((method.equals("GET") || method.equals("HEAD")) && stored != null) {
            String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, method.equals("HEAD") ? null : stored);
        } else if (method.equals("GET") && key.startsWith("seed/")) {
            send(ex, 200, "image/png", placeholder(key));
        } else {
            send(ex, 404, "application/json;charset=UTF-8", "{\"code\":404,\"message\":\"not found\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The seed's pictures have no art: each is a plain square in a colour of its own. */
    private static byte[] placeholder(String key) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        if (bytes != null && bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** One request: query, JSON body, path tail and the user its token names. */
    static final class Req {
        final Store store;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String tail;
        private final String auth;

        Req(Store store, HttpExchange ex, byte[] raw, String tail) throws IOException {
            this.store = store;
            this.tail = tail;
            this.auth = ex.getRequestHeaders().getFirst("Authorization");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String part : q.split("&")) {
                    int eq = part.indexOf('=');
                    String k = eq < 0 ? part : part.substring(0, eq);
                    query.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                }
            }
            JsonObject b = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    b = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: no body fields
            }
            body = b;
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double qd(String name) {
            try {
                return Double.parseDouble(q(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String b(String name) {
            String v = Store.s(body, name);
            return v == null ? "" : v;
        }

        /** The signed-in user, or code 2 when the token is missing or unknown. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) {
                throw new ApiError(2, "登录已过期，请重新登录");
            }
            return u;
        }

        Store.User userOrNull() {
            if (auth == null) {
                return null;
            }
            String[] parts = auth.trim().split(" ");
            return store.byToken.get(parts[parts.length - 1]);
        }
    }
}
