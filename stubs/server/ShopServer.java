// Stand-in for the shop's server (issue 7): JDK HttpServer + Gson over the store of Store.java.
// Listens on the loopback address; how to run it: README.md beside this file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import server.Store.M;

public class ShopServer {
    interface H {
        Object h(Req r) throws Exception;
    }

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        M p, u;
        String base, msg = "成功";
        int ident;
        boolean post;
        HttpExchange ex;
    }

    static final int OPEN = 0, AUTH = 1, MAYBE = 2;
    static final Random RND = new SecureRandom();
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    final Map<String, Object[]> routes = new HashMap<>();
    final Store st;
    HttpServer http;

    ShopServer(Store st) {
        this.st = st;
    }

    static Err err(String msg) {
        return new Err(400, msg);
    }

    /** The SMS gateway stand-in: keeps the code and writes it to stdout. */
    static String sms(String phone) {
        String c = String.format("%06d", RND.nextInt(1000000));
        SMS.put(phone, c);
        System.out.println("SMS " + phone + " " + c);
        return c;
    }

    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    void on(String path, int auth, H h) {
        routes.put(path, new Object[]{auth, h});
    }

    static String dataFile() {
        return System.getProperty("shoppingmall.server.data", "stubs/server/data.json");
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(new Store(dataFile()));
        BuyerApi.register(s);
        StaffApi.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", ex -> {
            try {
                s.handle(ex);
            } finally {
                ex.close();
            }
        });
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] a) throws IOException {
        System.out.println("ShopServer " + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).url());
    }

    void handle(HttpExchange ex) throws IOException {
        // "//cy/..." would parse as an authority, so the raw request target is split by hand
        String target = ex.getRequestURI().toString(), path = target.split("\\?")[0].replaceAll("/+", "/"), host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req();
        r.ex = ex;
        r.base = host == null ? url() : "http://" + host;
        int code = 200;
        Object data = null;
        synchronized (st) {
            if (path.startsWith("/img/")) {
                byte[] b = st.image(path.substring(5));
                send(ex, b == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            if (path.startsWith("/download/")) {
                // the app's update: a file of the download folder beside the data file
                Path f = Paths.get(dataFile()).resolveSibling("download").resolve(Paths.get(path).getFileName().toString());
                byte[] b = Files.isRegularFile(f) ? Files.readAllBytes(f) : new byte[0];
                send(ex, b.length == 0 ? 404 : 200, "application/vnd.android.package-archive", b);
                return;
            }
            Object[] rt = routes.get(path.replaceFirst("^/cy/mobile/", ""));
            try {
                if (rt == null) throw new Err(404, "无此接口 " + path);
                r.p = params(ex);
                r.post = "POST".equals(ex.getRequestMethod());
                String tok = ex.getRequestHeaders().getFirst("Authorization");
                r.u = tok == null ? null : st.user(st.tokens.get(tok));
                if ((int) rt[0] == AUTH && r.u == null) throw new Err(430, "请重新登陆");
                int id = r.p.i("identity");
                if (r.u != null && (id == 200 || id == 300)) r.u.put("cur", id);
                r.ident = id == 200 || id == 300 ? id : r.u != null && r.u.i("cur") == 300 ? 300 : 200;
                data = ((H) rt[1]).h(r);
            } catch (Err e) {
                code = e.code;
                r.msg = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                r.msg = String.valueOf(e);
            }
        }
        byte[] out = Store.GSON.toJson(new M().with("code", code, "msg", r.msg, "data", data)).getBytes(StandardCharsets.UTF_8);
        send(ex, code == 404 ? 404 : 200, "application/json;charset=utf-8", out);
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** Query string, form body and JSON body in one row (numbers may come as strings). */
    static M params(HttpExchange ex) throws IOException {
        M p = new M();
        String target = ex.getRequestURI().toString();
        form(p, target.contains("?") ? target.substring(target.indexOf('?') + 1) : null);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String body = buf.toString("UTF-8").trim();
        if (body.startsWith("{")) p.putAll((M) Store.conv(Store.GSON.fromJson(body, Object.class)));
        else form(p, body);
        return p;
    }

    static void form(M p, String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    /** 1-based page of a list: {content:[...]}. */
    static M page(List<?> all, M p, int size) {
        int n = p.i("pageSize") > 0 ? p.i("pageSize") : size, from = Math.min(all.size(), (Math.max(1, p.i("page")) - 1) * n);
        return new M().with("content", new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + n))));
    }
}
