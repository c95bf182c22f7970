// Stand-in for the shop's server: the staff endpoints (/cy/mobile/wx/..., driver orders): reviews, reports, customers, delivery, logistics, positions.
package server;

import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.ShopServer.H;
import server.ShopServer.Req;
import server.Store.M;

import static server.ShopServer.*;
import static server.Store.*;

class StaffApi {
    static void register(ShopServer s) {
        Store st = s.st;
        StaffApi a = new StaffApi(st);
        on(s, "front/order/findAllDeliver", r -> page(st.where("orders", o -> o.is("driverId", r.u.s("id")) && o.i("orderStatus") == r.p.i("orderStatus"))
                .stream().map(o -> st.order(o, r.base)).collect(Collectors.toList()), r.p, 10));
        on(s, "front/order/orderDetailToDriver", r -> st.order(a.driverOrder(r), r.base));
        on(s, "front/order/orderDetail/confirmed", r -> {
            M o = a.toDeliver(r), d = o.<M>l("orderDetails").stream().filter(x -> x.is("id", r.p.s("id"))).findFirst().orElseThrow(() -> err("商品不存在"));
            int n = r.p.i("deliverNum");
            if (n <= 0 || n > d.i("notDeliverNum")) throw err("配送数量有误");
            d.with("deliverNum", d.i("deliverNum") + n, "notDeliverNum", d.i("notDeliverNum") - n, "deliverStatus", d.i("notDeliverNum") == n ? 300 : 250);
            if (o.<M>l("orderDetails").stream().allMatch(x -> x.i("deliverStatus") == 300)) o.put("orderStatus", 700);
            return "配送成功";
        });
        on(s, "front/order/confirmed", r -> {
            M o = a.toDeliver(r);
            for (M d : o.<M>l("orderDetails")) d.with("deliverNum", d.i("productNum"), "notDeliverNum", 0, "deliverStatus", 300);
            o.put("orderStatus", 700);
            return "已全部送达";
        });

        // ---- reviews of buyer bindings (G22) ----
        for (String by : new String[]{"UserId", "ManageId", "AdminId"})
            on(s, "wx/buyer/review/page/reviewBy" + by, r -> {
                List<M> l = st.where("reviews", v -> a.sees(r.u, v.s("saleUserId")) && v.i("identity") == r.ident && v.i("buyerStatus") == r.p.i("buyerStatus"));
                Collections.reverse(l);
                return page(l.stream().map(v -> v.copy("id", "createTime", "shopName", "userName", "phone", "reviewTime", "reviewMsg", "buyerStatus")).collect(Collectors.toList()), r.p, 10);
            });
        for (String act : new String[]{"success", "overrule"})
            on(s, "wx/buyer/review/" + act, r -> {
                M v = st.one("reviews", "id", r.p.s("id"), "审核记录不存在");
                if (!a.sees(r.u, v.s("saleUserId")) || v.i("buyerStatus") != 200) throw err("该记录不能审核");
                v.with("buyerStatus", act.equals("success") ? 300 : 250, "reviewTime", now(), "reviewMsg", r.p.s("reviewMsg"));
                r.msg = act.equals("success") ? "已通过" : "已驳回";
                return null;
            });

        // ---- reports (G23) ----
        on(s, "wx/boss/group/achievement", r -> {
            String parent = r.p.s("parentGroupNo");
            List<M> gs = !empty(parent) ? st.children(st.one("groups", "groupNo", parent, "区域不存在").s("id"))
                    : r.u.i("level") == 200 ? st.children(st.where("groups", g -> g.get("parentId") == null).get(0).s("id")) : st.where("groups", g -> g.is("groupNo", r.u.s("groupNo")));
            return gs.stream().map(g -> a.sum(a.paid(r, a.inGroup(g.s("groupNo")))).with("groupNo", g.s("groupNo"), "groupName", g.s("groupName"))).collect(Collectors.toList());
        });
        on(s, "wx/boss/group/user/achievement", r -> st.salesIn(st.subtree(r.p.s("groupNo"))).stream()
                .map(u -> a.sum(a.paid(r, o -> o.is("saleUserId", u.s("id")))).with("id", u.s("id"), "userName", u.s("userName"))).collect(Collectors.toList()));
        on(s, "wx/boss/group/product/type/achievement", r -> a.byLine(r, p -> st.find("productTypes", "id", p.s("productTypeId")).s("productTypeName"), "productTypeName"));
        on(s, "wx/boss/group/product/achievement", r -> a.byLine(r, p -> p.s("productName"), "productName"));
        on(s, "wx/boss/user/achievement", r -> a.sum(a.paid(r, o -> o.is("saleUserId", a.saleId(r)))));
        on(s, "wx/boss/user/buyer/achievement", r -> a.paid(r, o -> o.is("saleUserId", a.saleId(r))).stream().collect(Collectors.groupingBy(o -> o.s("buyerId"), LinkedHashMap::new, Collectors.toList()))
                .entrySet().stream().map(e -> a.sum(e.getValue()).with("id", e.getKey(), "shopName", a.shopName(e.getKey(), r.ident))).collect(Collectors.toList()));
        on(s, "wx/boss/buyer/order/achievement", r -> a.paid(r, o -> o.is("buyerId", r.p.s("buyerId"))).stream().map(o -> a.sum(Collections.singletonList(o))
                .with("id", o.s("id"), "orderNo", o.s("orderNo"), "orderSpecificNum", String.valueOf(o.l("orderDetails").size()), "gold", o.s("gold"), "returnGold", o.s("returnGold"),
                        "payableFee", money(o.d("payableFee")), "preferentialFee", money(o.d("preferentialFee")))).collect(Collectors.toList()));
        on(s, "wx/boss/buyer/order/detail/achievement", r -> st.one("orders", "id", r.p.s("orderId"), "订单不存在").<M>l("orderDetails").stream().map(d -> {
            double v = d.d("sellingPrice") * d.i("productNum");
            return new M().with("productName", st.find("products", "id", d.s("productId")).s("productName"), "totalPrice", money(v), "payableFee", money(v),
                    "royaltyPrice", money(v * st.cfg.d("royaltyRate")), "preferentialFee", money(0));
        }).collect(Collectors.toList()));

        // ---- customers (G24) ----
        on(s, "wx/boss/group/buyer/count", r -> {
            List<M> regions = r.u.i("level") == 200 ? st.children(st.where("groups", g -> g.get("parentId") == null).get(0).s("id")) : st.where("groups", g -> g.is("groupNo", r.u.s("groupNo")));
            Set<String> in = regions.stream().flatMap(g -> st.subtree(g.s("groupNo")).stream()).collect(Collectors.toSet());
            List<M> all = a.customers(r, v -> in.contains(st.user(v.s("saleUserId")).s("groupNo")));
            String day = now().substring(0, 10), since = time(System.currentTimeMillis() - 30 * DAY);
            long active = all.stream().filter(v -> st.t("orders").stream().anyMatch(o -> o.is("buyerId", v.s("userId")) && o.i("orderStatus") >= 300 && o.s("createTime").compareTo(since) >= 0)).count();
            return new M().with("countBuyerAll", all.size(), "countActiveBuyerAll", active, "countInactiveBuyerAll", all.size() - active,
                    "totalMonthBuyerAll", a.newSince(all, day.substring(0, 7)), "totalDayBuyerAll", a.newSince(all, day),
                    "regionList", regions.stream().map(g -> {
                        Set<String> sub = st.subtree(g.s("groupNo"));
                        List<M> l = all.stream().filter(v -> sub.contains(st.user(v.s("saleUserId")).s("groupNo"))).collect(Collectors.toList());
                        return Arrays.asList(new M().with("name", g.s("groupName"), "value", a.newSince(l, day)), new M().with("name", "本月新增", "value", a.newSince(l, day.substring(0, 7))),
                                new M().with("name", "客户总数", "value", l.size()));
                    }).collect(Collectors.toList()));
        });
        on(s, "wx/boss/group/users", r -> st.where("groups", g -> a.scope(r.u).contains(g.s("groupNo"))).stream()
                .map(g -> new M().with("name", g.s("groupName"), "value", st.salesIn(Collections.singleton(g.s("groupNo"))).stream().map(u -> u.copy("id", "userName", "phone")).collect(Collectors.toList())))
                .filter(g -> !g.l("value").isEmpty()).collect(Collectors.toList()));
        on(s, "wx/boss/group/buyers", r -> {
            String sale = empty(r.p.s("userId")) ? r.u.s("id") : r.p.s("userId");
            return a.customers(r, v -> v.is("saleUserId", sale)).stream().map(v -> {
                Optional<String> last = st.where("orders", o -> o.is("buyerId", v.s("userId")) && o.i("orderStatus") >= 300).stream().map(o -> o.s("createTime")).max(String::compareTo);
                return v.copy("userName", "phone", "shopName").with("id", v.s("userId"), "lastOrderDay",
                        last.map(t -> String.valueOf((System.currentTimeMillis() - parse(t)) / DAY)).orElse(""));
            }).collect(Collectors.toList());
        });
        on(s, "wx/boss/buyer/addresses", r -> st.where("addresses", x -> x.is("buyerId", r.p.s("buyerId"))));

        // ---- logistics, positions (G26, G27) ----
        on(s, "wx/map/getGroupWithFather", r -> st.children(r.p.s("parentGroupId")).stream().map(g -> g.copy("id", "groupNo", "groupName")).collect(Collectors.toList()));
        on(s, "wx/findAllUserByGroupNo", r -> page(st.salesIn(st.subtree(r.p.s("groupNo"))).stream().map(u -> u.copy("id", "userName", "phone")).collect(Collectors.toList()), r.p, 15));
        on(s, "wx/findAllOrderBySaleId", r -> {
            String sale = empty(r.p.s("saleUserId")) ? r.u.s("id") : r.p.s("saleUserId");
            List<M> l = st.where("orders", o -> o.is("saleUserId", sale) && o.i("identity") == r.ident && a.tab(o) == r.p.i("orderStatus"));
            Collections.reverse(l);
            return page(l.stream().map(o -> st.order(o, r.base)).collect(Collectors.toList()), r.p, 10);
        });
        on(s, "wx/map/saveMap", r -> {
            st.t("positions").add(new M().with("userId", r.u.s("id"), "latitude", r.p.d("latitude"), "longitude", r.p.d("longitude"), "createTime", now()));
            return "已上传";
        });
        on(s, "wx/map/searchSaleByGroup", r -> st.salesIn(st.subtree(r.p.s("groupNo"))).stream().map(u -> {
            List<M> l = st.where("positions", p -> p.is("userId", u.s("id")));
            return l.isEmpty() ? null : l.get(l.size() - 1).copy("latitude", "longitude", "createTime").with("userName", u.s("userName"));
        }).filter(Objects::nonNull).collect(Collectors.toList()));
    }

    /** Staff only (any level); buyers get an error. */
    static void on(ShopServer s, String path, H h) {
        s.on(path, AUTH, r -> {
            if (r.u.i("level") == 0) throw err("无权限");
            return h.h(r);
        });
    }

    final Store st;

    StaffApi(Store st) {
        this.st = st;
    }

    static long parse(String t) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Groups a staff member oversees: admin all, others their group and its sub-groups. */
    Set<String> scope(M u) {
        return u.i("level") == 200 ? st.t("groups").stream().map(g -> g.s("groupNo")).collect(Collectors.toSet()) : st.subtree(u.s("groupNo"));
    }

    /** Sales see their own customers, regional managers their region, admins all. */
    boolean sees(M u, String saleUserId) {
        int lv = u.i("level");
        return lv == 200 || lv == 110 && scope(u).contains(st.user(saleUserId).s("groupNo")) || u.is("id", saleUserId);
    }

    M driverOrder(Req r) {
        return st.where("orders", o -> o.is("orderNo", r.p.s("orderNo")) && o.is("driverId", r.u.s("id"))).stream().findFirst().orElseThrow(() -> err("订单不存在"));
    }

    M toDeliver(Req r) {
        M o = driverOrder(r);
        if (o.i("orderStatus") < 400 || o.i("orderStatus") >= 700) throw err("订单不在配送中");
        return o;
    }

    String saleId(Req r) {
        return empty(r.p.s("saleUserId")) ? r.u.s("id") : r.p.s("saleUserId");
    }

    Predicate<M> inGroup(String groupNo) {
        Set<String> sub = st.subtree(groupNo);
        return o -> o.s("saleUserId") != null && sub.contains(st.user(o.s("saleUserId")).s("groupNo"));
    }

    /** Paid orders (300..800) within startTime..endTime and the identity. */
    List<M> paid(Req r, Predicate<M> f) {
        String from = r.p.s("startTime"), to = r.p.s("endTime");
        return st.where("orders", o -> o.i("orderStatus") >= 300 && o.i("orderStatus") <= 800 && o.i("identity") == r.ident
                && (empty(from) || o.s("createTime").compareTo(from) >= 0) && (empty(to) || o.s("createTime").compareTo(to) <= 0) && f.test(o));
    }

    M sum(List<M> os) {
        double v = os.stream().mapToDouble(o -> o.d("payableFee")).sum();
        return new M().with("totalPrice", money(v), "royaltyPrice", money(v * st.cfg.d("royaltyRate")));
    }

    List<M> byLine(Req r, Function<M, String> key, String name) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (M o : paid(r, inGroup(r.p.s("groupNo"))))
            for (M d : o.<M>l("orderDetails")) m.merge(key.apply(st.find("products", "id", d.s("productId"))), d.d("sellingPrice") * d.i("productNum"), Double::sum);
        return m.entrySet().stream().map(e -> new M().with(name, e.getKey(), "totalPrice", money(e.getValue()), "royaltyPrice", money(e.getValue() * st.cfg.d("royaltyRate")))).collect(Collectors.toList());
    }

    /** Approved bindings (one per buyer) of the identity. */
    List<M> customers(Req r, Predicate<M> f) {
        return st.where("reviews", v -> v.i("buyerStatus") == 300 && v.i("identity") == r.ident && f.test(v));
    }

    long newSince(List<M> l, String prefix) {
        return l.stream().filter(v -> v.s("reviewTime").startsWith(prefix)).count();
    }

    String shopName(String buyerId, int ident) {
        M v = st.review(buyerId, ident, true);
        return v == null ? st.user(buyerId).s("nickName") : v.s("shopName");
    }

    /** Sales order tab: 0 待分配, 1 派送中, 2 部分送达, 3 已送达. */
    int tab(M o) {
        int x = o.i("orderStatus");
        if (x == 300) return 0;
        if (x >= 400 && x < 700) return o.<M>l("orderDetails").stream().anyMatch(d -> d.i("deliverNum") > 0) ? 2 : 1;
        return x == 700 || x == 800 ? 3 : -1;
    }
}
