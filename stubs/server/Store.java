// Stand-in for the shop's server: its in-memory store, seeded from data.json, and the rules the endpoints share.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final long DAY = 86400000L;

    /** A row: a JSON object with typed getters. */
    static class M extends LinkedHashMap<String, Object> {
        M with(Object... kv) {
            for (int k = 0; k < kv.length; k += 2) put((String) kv[k], kv[k + 1]);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? null : String.valueOf(v);
        }

        double d(String k) {
            Object v = get(k);
            return v instanceof Number ? ((Number) v).doubleValue() : v == null || v.toString().trim().isEmpty() ? 0 : Double.parseDouble(v.toString().trim());
        }

        int i(String k) {
            return (int) Math.round(d(k));
        }

        boolean b(String k) {
            Object v = get(k);
            return v instanceof Boolean ? (Boolean) v : "true".equals(v);
        }

        M m(String k) {
            return (M) get(k);
        }

        @SuppressWarnings("unchecked")
        <T> List<T> l(String k) {
            if (!(get(k) instanceof List)) put(k, new ArrayList<T>());
            return (List<T>) get(k);
        }

        boolean is(String k, Object v) {
            return v != null && String.valueOf(v).equals(s(k));
        }

        /** Copies the listed keys that are present. */
        M copy(String... ks) {
            M c = new M();
            for (String k : ks) if (containsKey(k)) c.put(k, get(k));
            return c;
        }

        M set(M src, String... ks) {
            for (String k : ks) if (src.containsKey(k)) put(k, src.get(k));
            return this;
        }
    }

    final Map<String, List<M>> t = new HashMap<>();
    final M cfg;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, M> captcha = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int seq = 1000;

    @SuppressWarnings("unchecked")
    Store(String file) throws IOException {
        M d = (M) conv(GSON.fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Object.class));
        for (String k : d.keySet()) if (d.get(k) instanceof List) t.put(k, (List<M>) d.get(k));
        cfg = d.m("config");
        // 数字日期 = 几天前
        for (List<M> rows : t.values())
            for (M r : rows)
                for (String k : new String[]{"createTime", "reviewTime"}) if (r.get(k) instanceof Number) r.put(k, time(System.currentTimeMillis() - (long) (r.d(k) * DAY)));
    }

    static Object conv(Object o) {
        if (o instanceof Map) {
            M m = new M();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put((String) e.getKey(), conv(e.getValue()));
            return m;
        }
        if (o instanceof List) return ((List<?>) o).stream().map(Store::conv).collect(Collectors.toCollection(ArrayList::new));
        return o;
    }

    List<M> t(String name) {
        return t.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<M> where(String table, Predicate<M> f) {
        return t(table).stream().filter(f).collect(Collectors.toList());
    }

    M find(String table, String k, Object v) {
        return t(table).stream().filter(r -> r.is(k, v)).findFirst().orElse(null);
    }

    M one(String table, String k, Object v, String msg) {
        M r = find(table, k, v);
        if (r == null) throw ShopServer.err(msg);
        return r;
    }

    String id() {
        return String.valueOf(++seq);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- images ----

    static String img(String base, Object name) {
        String n = String.valueOf(name);
        return n.startsWith("http") ? n : base + "/img/" + (n.contains(".") ? n : n + ".png");
    }

    static List<String> imgs(String base, List<?> names) {
        return names.stream().map(n -> img(base, n)).collect(Collectors.toList());
    }

    static byte[] png(int w, int h, int rgb, int hx, int hy, int hs, int hole) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) im.setRGB(x, y, x >= hx && x < hx + hs && y >= hy && y < hy + hs ? hole : rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return o.toByteArray();
    }

    /** Uploaded files, else a solid placeholder whose colour follows the name. */
    byte[] image(String name) {
        if (files.containsKey(name) || !name.endsWith(".png")) return files.get(name);
        return png(320, 320, Color.HSBtoRGB((name.hashCode() & 0xfff) / 4096f, 0.45f, 0.85f), 0, 0, 0, 0);
    }

    /** Keeps data-URI uploads as files; without uploads keeps the already known URLs. Returns file names. */
    List<String> upload(List<String> b64s, List<String> urls) {
        List<String> out = new ArrayList<>();
        for (String b : b64s) if (!empty(b)) out.add(save(b));
        if (out.isEmpty()) for (String u : urls) if (!empty(u)) out.add(u.substring(u.lastIndexOf('/') + 1));
        return out;
    }

    String save(String dataUri) {
        String name = "u" + id() + ".jpg";
        files.put(name, Base64.getMimeDecoder().decode(dataUri.substring(dataUri.indexOf(',') + 1)));
        return name;
    }

    // ---- users, binding ----

    M user(String id) {
        return id == null ? null : find("users", "id", id);
    }

    /** 1 = 商户 bound, 2 = 批发 bound, 3 = both (approved reviews). */
    int role(M u) {
        int r = 0;
        for (M v : where("reviews", v -> v.is("userId", u.s("id")) && v.i("buyerStatus") == 300)) r |= v.i("identity") == 300 ? 2 : 1;
        return r;
    }

    boolean bound(M u, int ident) {
        return u != null && (role(u) & (ident == 300 ? 2 : 1)) != 0;
    }

    /** The latest review (buyer data) of a user for an identity, approved only if asked. */
    M review(String userId, int ident, boolean approved) {
        List<M> l = where("reviews", v -> v.is("userId", userId) && v.i("identity") == ident && (!approved || v.i("buyerStatus") == 300));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Staff: own id; buyer: the sales rep of an approved binding. */
    String saleId(M u) {
        if (u.i("level") > 0) return u.s("id");
        M v = review(u.s("id"), 200, true);
        if (v == null) v = review(u.s("id"), 300, true);
        return v == null ? null : v.s("saleUserId");
    }

    M personal(M u, String base) {
        return u.copy("id", "phone", "nickName", "sex", "birthday").with("headUri", u.get("head") == null ? "" : img(base, u.s("head")));
    }

    /** 销售 by job number, with or without its 2-letter prefix. */
    M sale(String no) {
        if (empty(no)) return null;
        return t("users").stream().filter(u -> u.i("level") == 100 && (no.equalsIgnoreCase(u.s("userNo")) || no.equals(u.s("userNo").substring(2)))).findFirst().orElse(null);
    }

    String groupName(String groupNo) {
        M g = find("groups", "groupNo", groupNo);
        return g == null ? "" : g.s("groupName");
    }

    Set<String> subtree(String groupNo) {
        Set<String> s = new HashSet<>(Collections.singleton(groupNo));
        for (boolean more = true; more; ) {
            more = false;
            for (M g : t("groups")) {
                M p = find("groups", "id", g.s("parentId"));
                if (p != null && s.contains(p.s("groupNo")) && s.add(g.s("groupNo"))) more = true;
            }
        }
        return s;
    }

    List<M> children(String groupId) {
        return where("groups", g -> g.is("parentId", groupId));
    }

    List<M> salesIn(Set<String> groups) {
        return where("users", u -> u.i("level") == 100 && groups.contains(u.s("groupNo")));
    }

    // ---- products, orders ----

    static String key(int ident) {
        return ident == 300 ? "300" : "200";
    }

    double price(M p, int ident, int qty) {
        for (M tier : p.m("tiers").<M>l(key(ident)))
            if (qty >= tier.i("startNum") && qty <= tier.i("endNum")) return tier.d("tieredPrice");
        return p.m("price").d(key(ident));
    }

    M product(M p, int ident, M u, String base) {
        M ty = find("productTypes", "id", p.s("productTypeId"));
        return p.copy("id", "productTypeId", "productName", "specs", "unit", "marketPrice", "minNum", "limitNum", "isShow", "isSoonShow")
                .with("sellingPrice", p.m("price").d(key(ident)), "isNew", p.b("isNew") || p.i("stock") <= 0, "binding", bound(u, ident),
                        "productTypeName", ty == null ? "" : ty.s("productTypeName"), "productImgUriList", imgs(base, p.l("imgs")),
                        "productDetailsImgUrlList", imgs(base, p.l("detailImgs")), "productTieredPrices", p.m("tiers").l(key(ident)));
    }

    M order(M o, String base) {
        M v = new M();
        v.putAll(o);
        v.put("orderDetails", o.<M>l("orderDetails").stream().map(d -> {
            M p = find("products", "id", d.s("productId"));
            M c = new M();
            c.putAll(d);
            return c.with("product", p.copy("id", "productName", "specs", "unit").with("productImgUriList", imgs(base, p.l("imgs"))));
        }).collect(Collectors.toList()));
        return v;
    }

    /** Unpaid → cancelled: stock and coupons go back. */
    void cancel(M o) {
        o.put("orderStatus", 200);
        for (M d : o.<M>l("orderDetails")) {
            M pp = find("promotionProducts", "id", d.s("promotionProductId"));
            M p = pp != null ? pp : find("products", "id", d.s("productId"));
            p.put("stock", p.i("stock") + d.i("productNum"));
        }
        for (String bc : o.<String>l("buyerCouponIds")) find("buyerCoupons", "id", bc).put("used", false);
    }

    /** An unpaid order older than 30 minutes is cancelled. */
    boolean overdue(M o) {
        if (o.i("orderStatus") != 100 || o.s("createTime").compareTo(time(System.currentTimeMillis() - 30 * 60000L)) > 0) return false;
        cancel(o);
        return true;
    }
}
