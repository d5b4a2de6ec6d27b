// Part of the stand-in for the app's backend server: HTTP core (routing, form/multipart parsing, sessions, JSON).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's ResponseApi calls under /SinoCommunity/ and /SinoBus/ from an in-memory {@link Store}
 * seeded from seed.json, plus Qiniu's form upload at "/" and GETs of the uploaded files.
 */
public class StubServer {
    /** Name of the session cookie. */
    public static final String COOKIE = "JSESSIONID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer {nRes: code, vcRes: message}. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Server-side session: who is logged in, and the phone an SMS login code was sent to. */
    public static class Session {
        public Integer userId;
        public String codePhone;
    }

    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Random random = new SecureRandom();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.url());
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port in 1024..9999. */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.bind(port);
        } catch (IOException | RuntimeException e) {
            if (s.http != null) s.http.stop(0);
            if (s.pool != null) s.pool.shutdownNow();
            throw new IllegalStateException("cannot start the stub server: " + e, e);
        }
        return s;
    }

    private void bind(int port) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        for (int i = 0; http == null; i++) {
            int p = port != 0 ? port : 1024 + random.nextInt(9000);
            try {
                http = HttpServer.create(new InetSocketAddress(lo, p), 0);
            } catch (BindException e) {
                if (port != 0 || i > 200) throw e;
            }
        }
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store.load(url);
        AccountApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        ForumApi.register(this);
        PropertyApi.register(this);
        ForsaleApi.register(this);
        ServiceApi.register(this);
        DiscussApi.register(this);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8765"; the app's base URLs are url() + "/SinoCommunity/" and "/SinoBus/". */
    public String url() {
        return url;
    }

    public Store store() {
        return store;
    }

    /** Back to the seed: the store is reloaded and every session ends. */
    public void reset() throws IOException {
        synchronized (store) {
            store.tables.clear();
            store.sms.clear();
            store.files.clear();
            store.tokens.clear();
            store.load(url);
            sessions.clear();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().trim();
            String key = path.replaceFirst("^/+(SinoCommunity|SinoBus)/+", "").trim();
            Handler h = key.equals("/") ? routes.get("qiniu/") : routes.get(key);
            if (h == null && path.matches("/(mkblk|bput|mkfile)/.*")) h = routes.get("qiniu/" + path.split("/")[1]);
            if (h == null) {
                // Any path that no route claims is treated as an uploaded file and served from
                // this same host. The type comes only from the name: .png gives image/png, and
                // every other name gives image/jpeg. Qiniu serves uploaded files from the bucket's
                // own domain, with the type stored at upload.
                byte[] file = store.files.get(path);
                if (file == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(x, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                return;
            }
            Req r = new Req(this, x, key);
            Object out;
            synchronized (store) {
                try {
                    out = h.handle(r);
                } catch (Fail f) {
                    out = j("nRes", f.code, "vcRes", f.getMessage());
                }
            }
            if (r.newSession != null) x.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.newSession + "; Path=/");
            if (r.status == 200) x.getResponseHeaders().add("X-Reqid", Long.toHexString(random.nextLong()));
            send(x, r.status, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    /** One request: its parameters (query + form or multipart fields), uploaded files and session. */
    public static class Req {
        final StubServer srv;
        final Store st;
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final byte[] body;
        final String authorization;
        Session ses;
        String newSession;
        int status = 200;

        Req(StubServer srv, HttpExchange x, String path) throws IOException {
            this.srv = srv;
            this.st = srv.store;
            this.path = path;
            parseForm(x.getRequestURI().getRawQuery());
            body = readAll(x.getRequestBody());
            authorization = x.getRequestHeaders().getFirst("Authorization");
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (type.startsWith("application/x-www-form-urlencoded") && !path.startsWith("/")) parseForm(new String(body, StandardCharsets.UTF_8));
            List<String> cookies = x.getRequestHeaders().get("Cookie");
            if (cookies != null) for (String c : cookies) for (String kv : c.split(";")) {
                String[] a = kv.trim().split("=", 2);
                if (a.length == 2 && a[0].equals(COOKIE) && srv.sessions.containsKey(a[1])) ses = srv.sessions.get(a[1]);
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                String[] a = kv.split("=", 2);
                p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
            }
        }

        private void parseMultipart(String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2, next = indexOf(body, sep, start);
                if (next < 0) break;
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] value = java.util.Arrays.copyOfRange(body, head + 4, next - 2);
                String name = headers.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) files.put(name, value);
                else p.put(name, new String(value, StandardCharsets.UTF_8));
                at = next;
            }
        }

        /** The parameter, or null when absent (Retrofit leaves out null fields). */
        public String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? null : v;
        }

        /** The parameter trimmed, "" when absent. */
        public String t(String k) {
            String v = s(k);
            return v == null ? "" : v.trim();
        }

        public int i(String k) {
            return toInt(s(k));
        }

        public double d(String k) {
            try {
                return Double.parseDouble(t(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Page number (1 based). */
        public int page(String k) {
            return Math.max(1, i(k));
        }

        public Session session() {
            if (ses == null) {
                newSession = Long.toHexString(srv.random.nextLong()) + Long.toHexString(srv.random.nextLong());
                ses = new Session();
                srv.sessions.put(newSession, ses);
            }
            return ses;
        }

        /** The logged-in user, or null. */
        public Rec user() {
            return ses == null || ses.userId == null ? null : st.find("users", "userId", ses.userId);
        }

        /** The logged-in user; answers "请先登录" when nobody is. */
        public Rec me() {
            Rec u = user();
            if (u == null) throw fail("请先登录");
            return u;
        }

        /** The user's id, or 0 when logged out. */
        public int uid() {
            Rec u = user();
            return u == null ? 0 : u.i("userId");
        }

        /** Absolute URLs for comma-joined uploaded keys (or URLs). */
        public List<String> urls(String keys) {
            List<String> out = new ArrayList<>();
            if (keys != null) for (String k : keys.split(",")) if (!k.trim().isEmpty()) out.add(abs(k.trim()));
            return out;
        }

        public String abs(String key) {
            if (key == null || key.isEmpty() || key.matches("^[a-z]+:.*")) return key;
            return srv.url + (key.startsWith("/") ? "" : "/") + key;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    // ---- helpers for the area files ----

    static int toInt(Object v) {
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static Rec j(Object... kv) {
        return new Rec().with(kv);
    }

    static Rec ok(String msg, Object... kv) {
        return j("nRes", 1, "vcRes", msg).with(kv);
    }

    static Rec objects(List<?> list, Object... kv) {
        return ok("成功", "objects", list).with(kv);
    }

    static Rec object(Object o, Object... kv) {
        return ok("成功", "object", o).with(kv);
    }

    /** Rows of a 1-based page. */
    static <T> List<T> page(List<T> l, int page, int rows) {
        if (rows <= 0) rows = 10;
        int from = Math.min(l.size(), (Math.max(1, page) - 1) * rows);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + rows)));
    }

    /** Sorts by a field ("field" ascending, "field desc" descending); numbers compare as numbers. */
    static List<Rec> sort(List<Rec> l, String spec) {
        l = new ArrayList<>(l);
        if (spec == null || spec.trim().isEmpty()) return l;
        final String[] a = spec.trim().split("\\s+");
        Comparator<Rec> c = (x, y) -> {
            Object u = x.get(a[0]), v = y.get(a[0]);
            if (u instanceof Number || v instanceof Number) return Double.compare(x.d(a[0]), y.d(a[0]));
            return String.valueOf(u).compareTo(String.valueOf(v));
        };
        Collections.sort(l, a.length > 1 && a[1].equalsIgnoreCase("desc") ? c.reversed() : c);
        return l;
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
