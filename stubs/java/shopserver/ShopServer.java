// Stand-in for the shop server: HTTP, routing, the {success,message,data} envelope, tokens, uploads and the /frweb pages.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory shop server. Every API call is a POST to /frshop/&lt;endpoint&gt; with a JSON object
 * body (values may arrive as strings), answered with {"success":true,"message":..,"data":..} or
 * {"success":false,"message":..}. Requests run one at a time on the server thread, so the tables
 * need no locking. Each area (AccountApi, GoodsApi, CartOrderApi, ShopApi) registers its own
 * endpoints.
 */
public class ShopServer {

    static final String RELOGIN = "登录失效！";
    static final int PAGE_SIZE = 10;

    interface Api {
        JsonElement handle(Req r);
    }

    /** Ends a call with success:false and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One API call: its JSON body (or raw multipart bytes) and the message to answer with. */
    class Req {
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        String message = "操作成功";

        Req(byte[] raw, String contentType) {
            this.raw = raw;
            this.contentType = contentType == null ? "" : contentType;
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (this.contentType.startsWith("multipart/") || text.isEmpty()) {
                body = new JsonObject();
            } else {
                try {
                    body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail("参数错误");
                }
            }
        }

        String s(String key) {
            return str(body, key);
        }

        int i(String key, int def) {
            return (int) d(key, def);
        }

        double d(String key, double def) {
            return toDouble(s(key), def);
        }

        /** The sent text, trimmed; missing or blank ends the call with the message. */
        String need(String key, String message) {
            if (empty(s(key))) throw new Fail(message);
            return s(key).trim();
        }

        /** The user of the sent token, or null. */
        JsonObject userOrNull() {
            Integer id = tokens.get(i("token", 0));
            return id == null ? null : byId("users", id);
        }

        /** The user of the sent token; a missing or unknown token ends the call with 登录失效！. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(RELOGIN);
            return u;
        }
    }

    private final Gson gson = new Gson();
    final Random random = new Random();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    /** token → user id */
    final Map<Integer, Integer> tokens = new HashMap<>();
    /** username → the last code fsuser/validCode gave out */
    final Map<String, String> codes = new HashMap<>();
    /** path → {content type, bytes} of uploaded files */
    private final Map<String, Object[]> files = new HashMap<>();
    private int seq;
    private int tokenSeq = 10000;
    private HttpServer server;

    public ShopServer() {
        loadSeed();
        on("fileupload/file", this::upload);
        AccountApi.register(this);
        GoodsApi.register(this);
        CartOrderApi.register(this);
        ShopApi.register(this);
    }

    public static void main(String[] args) {
        ShopServer s = new ShopServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.getBaseUrl());
    }

    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    void on(String endpoint, Api api) {
        routes.put(endpoint, api);
    }

    // ---- tables and helpers shared by the areas ----

    List<JsonObject> rows(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject byId(String table, int id) {
        for (JsonObject o : rows(table)) if (num(o, "id") == id) return o;
        return null;
    }

    int nextId() {
        return ++seq;
    }

    /** A new row with a fresh id and createtime, added to the table. */
    JsonObject insert(String table) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("createtime", System.currentTimeMillis());
        rows(table).add(o);
        return o;
    }

    /** The shop the user owns, or null. */
    JsonObject shopOf(JsonObject user) {
        if (user == null) return null;
        for (JsonObject shop : rows("shops")) if (num(shop, "fsuserid") == num(user, "id")) return shop;
        return null;
    }

    /** A new token for the user, as the login reply UserInfoBean {token, user}. */
    JsonObject session(JsonObject user) {
        int token = ++tokenSeq;
        tokens.put(token, num(user, "id"));
        user.addProperty("token", String.valueOf(token));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", user);
        return o;
    }

    /** Copies the listed keys that the call sent onto the row, numbers as numbers. */
    static void copy(Req r, JsonObject to, String texts, String numbers) {
        for (String k : texts.split(",")) if (r.s(k) != null) to.addProperty(k, r.s(k));
        for (String k : numbers.split(",")) if (r.s(k) != null) put(to, k, r.d(k, 0));
    }

    /** Whole numbers are kept as integers, so text fields read them back as "1", not "1.0". */
    static void put(JsonObject o, String key, double value) {
        if (value == Math.rint(value)) o.addProperty(key, (long) value);
        else o.addProperty(key, value);
    }

    static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    static double dbl(JsonObject o, String key) {
        return toDouble(str(o, key), 0);
    }

    static double toDouble(String text, double def) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** One page (currentPage from 1) as {pageCount, totalSize, data}; a page past the end is empty. */
    static JsonObject page(List<? extends JsonElement> all, int currentPage, int size) {
        JsonArray data = new JsonArray();
        int from = (Math.max(currentPage, 1) - 1) * size;
        for (int i = from; i < Math.min(from + size, all.size()); i++) data.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", (all.size() + size - 1) / size);
        o.addProperty("totalSize", all.size());
        o.add("data", data);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            if (path.startsWith("/frshop/")) {
                api(ex, path.substring("/frshop/".length()));
            } else if (path.startsWith("/frweb/")) {
                String name = (path + (query == null ? "" : "?" + query))
                        .replace("&", "&amp;").replace("<", "&lt;");
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + name + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Object[] file = files.get(path);
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) file[0], (byte[]) file[1]);
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String endpoint) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        Api api = routes.get(endpoint);
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            if (api == null) {
                status = 404;
                throw new Fail("接口不存在：" + endpoint);
            }
            Req r = new Req(raw, ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement data = api.handle(r);
            out.addProperty("success", true);
            out.addProperty("message", r.message);
            if (data != null) out.add("data", data);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            out.addProperty("success", false);
            out.addProperty("message", e instanceof Fail ? e.getMessage() : "服务器错误：" + e);
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- fileupload/file: multipart/form-data, every file part kept and answered with its URL ----

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private JsonElement upload(Req r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!boundary.find()) throw new Fail("请选择图片");
        byte[] sep = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        for (int pos = indexOf(r.raw, sep, 0); pos >= 0; ) {
            int head = pos + sep.length;
            int body = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = body < 0 ? -1 : indexOf(r.raw, sep, body);
            if (next < 0) break;
            String headers = new String(r.raw, head, body - head, StandardCharsets.UTF_8);
            Matcher name = FILENAME.matcher(headers);
            if (name.find()) {
                Matcher type = PART_TYPE.matcher(headers);
                String clean = name.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "/upload/" + nextId() + "/" + (clean.isEmpty() ? "file" : clean);
                files.put(path, new Object[]{type.find() ? type.group(1).trim() : "application/octet-stream",
                        Arrays.copyOfRange(r.raw, body + 4, next - 2)});
                urls.add(getBaseUrl() + path);
            }
            pos = next;
        }
        if (urls.size() == 0) throw new Fail("请选择图片");
        r.message = "上传成功";
        return urls;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- seed: categories, merchants, their shops and goods ----

    private void loadSeed() {
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        try {
            if (in == null) throw new FileNotFoundException("shopserver/seed.json");
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    if (!table.getValue().isJsonArray()) continue;
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        rows(table.getKey()).add(row.getAsJsonObject());
                        seq = Math.max(seq, num(row.getAsJsonObject(), "id"));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("shopserver/seed.json not found", e);
        }
    }
}
