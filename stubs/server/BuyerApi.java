// Stand-in for the shop's server: captcha/SMS and the buyer endpoints (/cy/mobile/front/...).
package server;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import server.ShopServer.Req;
import server.Store.M;

import static server.ShopServer.*;
import static server.Store.*;

class BuyerApi {
    static void register(ShopServer s) {
        Store st = s.st;

        // ---- account (G2, G4, G5, G21, G1) ----
        s.on("verification/img", OPEN, r -> {
            String ph = phone(r.p.s("phone"));
            int x = 50 + RND.nextInt(150), y = 10 + RND.nextInt(90);
            st.captcha.put(ph, new M().with("x", x));
            return new M().with("img_b", uri(png(260, 160, 0x9EC9E8, x, y, 50, 0x35607A)), "img_m", uri(png(50, 50, 0xF0A040, 0, 0, 0, 0)), "y", y);
        });
        s.on("verification/img/check", OPEN, r -> {
            String ph = phone(r.p.s("phone"));
            M c = st.captcha.remove(ph);
            if (c == null || !c.containsKey("x") || Math.abs(c.i("x") - r.p.i("x")) > 5) throw err("验证失败，请重新拖动");
            String key = UUID.randomUUID().toString().replace("-", "");
            st.captcha.put(ph, new M().with("key", key));
            return key;
        });
        s.on("verification/msg", OPEN, r -> {
            String ph = phone(r.p.s("phone"));
            M c = st.captcha.remove(ph);
            if (c == null || !c.is("key", r.p.s("key"))) throw err("请先完成图片验证");
            sms(ph);
            return "验证码已发送";
        });
        s.on("verification/text", OPEN, r -> {
            sms(phone(r.p.s("phone")));
            return "验证码已发送";
        });
        s.on("front/buyer/msgCode/login", OPEN, r -> {
            String ph = phone(r.p.s("phone"));
            if (!code(ph, r.p.s("code"))) throw err("验证码错误");
            M u = st.find("users", "phone", ph);
            boolean fresh = u == null;
            if (fresh) st.t("users").add(u = new M().with("id", st.id(), "phone", ph, "nickName", "", "gold", 0, "balance", "0.00", "createTime", now()));
            String tok = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(tok, u.s("id"));
            r.ex.getResponseHeaders().set("Authorization", tok);
            int role = st.role(u);
            u.put("cur", role == 2 ? 300 : 200);
            return st.personal(u, r.base).with("level", u.i("level"), "saleUserId", st.saleId(u), "isNewRegister", fresh,
                    "identity", role == 3 ? 400 : role == 2 ? 300 : 200);
        });
        s.on("front/buyer/logout", AUTH, r -> {
            st.tokens.remove(r.ex.getRequestHeaders().getFirst("Authorization"));
            return "退出成功";
        });
        s.on("front/buyer/buyer", AUTH, r -> st.personal(r.u, r.base));
        s.on("front/buyer/update", AUTH, r -> {
            r.u.set(r.p, "nickName", "birthday");
            if (r.p.get("sex") != null) r.u.put("sex", r.p.i("sex"));
            if (!empty(r.p.s("head"))) r.u.put("head", st.save(r.p.s("head")));
            return st.personal(r.u, r.base);
        });
        s.on("front/buyer/update/phone", AUTH, r -> {
            String ph = phone(r.p.s("phone"));
            M o = st.find("users", "phone", ph);
            if (o != null && o != r.u) throw err("该手机号已被使用");
            if (!code(ph, r.p.s("code"))) throw err("验证码错误");
            r.u.put("phone", ph);
            return st.personal(r.u, r.base);
        });
        s.on("front/buyer/find/buyer/gold", AUTH, r -> new M().with("balance", money(r.u.d("balance")), "gold", String.valueOf(r.u.i("gold"))));
        s.on("front/buyer/exemption", MAYBE, r -> st.cfg.s("agreement"));
        s.on("front/appVersion/findAppVersion", MAYBE, r -> {
            M v = st.find("appVersions", "apkType", r.p.get("apkType") == null ? 100 : r.p.i("apkType"));
            return v == null ? null : v.copy("versionNum", "updateContent").with("apkDownloadUrl", r.base + v.s("apk"));
        });
        s.on("front/carousel/index/img", OPEN, r -> new M().with("imgUri", img(r.base, st.find("carousel", "index", true).s("imgUri"))));
        s.on("front/carousel/all", OPEN, r -> st.where("carousel", c -> !c.b("index")).stream().map(c -> new M().with("imgUri", img(r.base, c.s("imgUri")))).collect(Collectors.toList()));

        // ---- binding to a sales manager (G3) ----
        s.on("front/buyer/check/userNo", AUTH, r -> {
            M sale = st.sale(r.p.s("userNo"));
            if (sale == null) throw err("未找到该工号的销售经理");
            return sale.copy("phone", "userName").with("group", st.groupName(sale.s("groupNo")));
        });
        for (int ident : new int[]{200, 300})
            s.on("front/buyer/binding/sale/" + (ident == 200 ? "retailer" : "wholesaler"), AUTH, r -> {
                M sale = st.sale(r.p.s("saleUserNo"));
                if (sale == null) throw err("销售经理工号不存在");
                if (empty(r.p.s("shopName"))) throw err("请填写店铺名称");
                st.t("reviews").add(r.p.copy("shopName", "userName", "phone", "buyerMapAddress", "detailedAddress", "latitude", "longitude", "buyerTypeLabelList")
                        .with("id", st.id(), "userId", r.u.s("id"), "identity", ident, "saleUserId", sale.s("id"), "buyerStatus", 200, "createTime", now(),
                                "buyerImgs", st.upload(r.p.l("buyerImgBase64s"), r.p.l("buyerImdUrlsList")),
                                "licenseImgs", st.upload(r.p.l("businessLicenseBase64s"), r.p.l("businessLicenseUrlsList"))));
                r.msg = "提交成功，等待审核";
                return null;
            });
        s.on("front/buyer/get/buyerData", AUTH, r -> {
            M v = st.review(r.u.s("id"), r.ident, false);
            if (v == null) return null;
            return v.copy("shopName", "userName", "phone", "buyerMapAddress", "detailedAddress", "longitude", "latitude")
                    .with("buyerDataResp", new M().with("id", v.s("id"), "saleUserNo", st.user(v.s("saleUserId")).s("userNo"), "buyerTypeLabelList", v.l("buyerTypeLabelList"),
                            "buyerImgUrlsList", imgs(r.base, v.l("buyerImgs")), "businessLicenseUrlsList", imgs(r.base, v.l("licenseImgs"))));
        });
        s.on("front/buyer/buyer/verify/identidy", AUTH, r -> new M().with("isBuyerData", st.review(r.u.s("id"), r.ident, false) != null, "isBuyerRole", st.role(r.u)));

        // ---- catalogue, search (G6–G9) ----
        s.on("front/productType/page/all", OPEN, r -> page(st.t("productTypes").stream().map(ty -> ty.copy("id", "productTypeName")
                .with("productTypeImgUrl", Collections.singletonList(img(r.base, ty.s("img"))))).collect(Collectors.toList()), r.p, 100));
        s.on("front/product/findAllHot", MAYBE, r -> st.where("products", p -> p.b("hot")).stream().map(p -> st.product(p, r.ident, r.u, r.base)).collect(Collectors.toList()));
        s.on("front/product/page/all", AUTH, r -> {
            String ty = r.p.s("productTypeId"), name = r.p.s("productName");
            return page(st.where("products", p -> (empty(ty) || p.is("productTypeId", ty)) && (empty(name) || p.s("productName").contains(name.trim())))
                    .stream().map(p -> st.product(p, r.ident, r.u, r.base)).collect(Collectors.toList()), r.p, 10);
        });
        s.on("front/product/id", AUTH, r -> st.product(st.one("products", "id", r.p.s("id"), "商品不存在"), r.ident, r.u, r.base));
        s.on("front/searchHistory/save", AUTH, r -> {
            if (empty(r.p.s("keyword"))) throw err("请输入关键字");
            M h = new M().with("id", st.id(), "userId", r.u.s("id"), "identity", r.ident, "keyword", r.p.s("keyword").trim(), "createTime", now());
            st.t("searchHistory").add(h);
            return h;
        });
        s.on("front/searchHistory/page/all", AUTH, r -> {
            List<M> l = st.where("searchHistory", h -> h.is("userId", r.u.s("id")) && h.i("identity") == r.ident).stream().map(h -> h.copy("id", "keyword", "createTime")).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r.p, 30);
        });
        s.on("front/searchHistory/find/hot", AUTH, r -> {
            Map<String, Long> n = st.t("searchHistory").stream().collect(Collectors.groupingBy(h -> h.s("keyword"), Collectors.counting()));
            return n.keySet().stream().sorted((a, b) -> Long.compare(n.get(b), n.get(a))).limit(10).collect(Collectors.toList());
        });
        s.on("front/searchHistory/clean/all", AUTH, r -> {
            st.t("searchHistory").removeIf(h -> h.is("userId", r.u.s("id")) && h.i("identity") == r.ident);
            return "已清空";
        });

        // ---- cart (G6, G10) ----
        s.on("front/cart/save", AUTH, r -> {
            M p = st.one("products", "id", r.p.s("productId"), "商品不存在");
            List<M> cart = st.t("carts");
            M line = cart.stream().filter(c -> mine(c, r) && c.is("productId", p.s("id"))).findFirst().orElse(null);
            int q = (line == null ? 0 : line.i("productNum")) + r.p.i("productNum");
            if (r.p.i("productNum") > 0) {
                if (!p.b("isShow") || p.b("isSoonShow")) throw err("商品暂不可购买");
                if (q > p.i("stock")) throw err("库存不足");
                if (p.i("limitNum") > 0 && q > p.i("limitNum")) throw err("超过限购数量");
            }
            if (line == null && q > 0) cart.add(line = new M().with("id", st.id(), "userId", r.u.s("id"), "identity", r.ident, "productId", p.s("id"), "productTypeId", p.s("productTypeId")));
            if (line != null && q <= 0) cart.remove(line);
            else if (line != null) line.put("productNum", q);
            return new M().with("id", line == null ? null : line.s("id"), "product", p.copy("id"),
                    "counts", cart.stream().filter(c -> mine(c, r)).mapToInt(c -> c.i("productNum")).sum());
        });
        s.on("front/cart/page/all", AUTH, r -> page(st.where("carts", c -> mine(c, r)).stream().map(c -> {
            M p = st.find("products", "id", c.s("productId"));
            return c.copy("id", "productId", "productTypeId", "productNum").with("sellingPrice", p.m("price").d(key(r.ident)),
                    "price", st.cfg.m("minOrderAmount").d(key(r.ident)), "product", st.product(p, r.ident, r.u, r.base));
        }).collect(Collectors.toList()), r.p, 1000));
        s.on("front/cart/empty", AUTH, r -> {
            st.t("carts").removeIf(c -> mine(c, r));
            return null;
        });

        // ---- orders (G11, G13) ----
        s.on("front/buyerAddress/page/all", AUTH, r -> {
            List<M> l = st.where("addresses", a -> a.is("buyerId", r.u.s("id")));
            l.sort((a, b) -> Boolean.compare(b.b("isDefault"), a.b("isDefault")));
            return page(l, r.p, 10);
        });
        s.on("front/buyerAddress/save", AUTH, r -> {
            if (empty(r.p.s("consigneeName")) || empty(r.p.s("phone"))) throw err("请填写收货人和电话");
            M a = empty(r.p.s("id")) ? null : st.where("addresses", x -> x.is("id", r.p.s("id")) && x.is("buyerId", r.u.s("id"))).stream().findFirst().orElse(null);
            if (a == null) st.t("addresses").add(a = new M().with("id", st.id(), "buyerId", r.u.s("id")));
            a.set(r.p, "consigneeName", "phone", "mapAddress", "detailedAddress", "latitude", "longitude").put("isDefault", r.p.get("isDefault") == null || r.p.b("isDefault"));
            Matcher m = Pattern.compile("(.+?(?:省|自治区|市))(.+?(?:市|州|盟))(.+?(?:区|县|旗))").matcher(r.p.s("mapAddress") + "");
            if (m.lookingAt()) a.with("province", new M().with("name", m.group(1)), "city", new M().with("name", m.group(2)), "area", new M().with("name", m.group(3)));
            if (a.b("isDefault")) for (M x : st.where("addresses", x -> x.is("buyerId", r.u.s("id")))) x.put("isDefault", x == a);
            return null;
        });
        s.on("front/buyerCoupon/toUseCoupon", AUTH, r -> {
            List<M> mine = myCoupons(st, r);
            return Arrays.stream(GSON.fromJson(r.p.s("ids"), String[].class)).map(ids -> {
                List<String> idl = Arrays.asList(ids.split(","));
                List<M> lines = st.where("carts", c -> mine(c, r) && idl.contains(c.s("id")));
                return mine.stream().filter(c -> c.i("type") == 100 || lines.stream().anyMatch(l -> c.i("type") == 200 ? l.is("productTypeId", c.s("productTypeId")) : l.is("productId", c.s("productId"))))
                        .collect(Collectors.toList());
            }).collect(Collectors.toList());
        });
        s.on("front/order/saveToAPPTo", AUTH, r -> {
            M addr = address(st, r);
            List<M> lines = new ArrayList<>();
            double total = 0, pref = 0;
            for (M d : r.p.<M>l("orderDetails")) {
                M p = st.one("products", "id", d.s("productId"), "商品不存在");
                int n = d.i("productNum");
                if (n <= 0 || !p.b("isShow") || p.b("isSoonShow") || p.i("stock") < n) throw err(p.s("productName") + " 库存不足或已下架");
                double price = st.price(p, r.ident, n);
                total += price * n;
                lines.add(new M().with("id", st.id(), "productId", p.s("id"), "productNum", n, "sellingPrice", price, "deliverStatus", 0, "deliverNum", 0, "notDeliverNum", n));
            }
            if (lines.isEmpty()) throw err("请选择商品");
            if (total < st.cfg.m("minOrderAmount").d(key(r.ident))) throw err("未达到起购金额");
            List<String> used = new ArrayList<>();
            List<M> uses = new ArrayList<>(r.p.l("cartAndCouponList"));
            uses.addAll(r.p.l("singleList"));
            for (M c : uses) {
                if (empty(c.s("couponId"))) continue;
                M bc = myCoupons(st, r).stream().filter(x -> x.is("id", c.s("couponId"))).findFirst().orElseThrow(() -> err("优惠券不可用"));
                List<String> ids = Arrays.asList((c.s(c.containsKey("cartIds") ? "cartIds" : "cartId") + "").split(","));
                double sum = st.where("carts", l -> mine(l, r) && ids.contains(l.s("id"))).stream()
                        .mapToDouble(l -> l.i("productNum") * st.price(st.find("products", "id", l.s("productId")), r.ident, l.i("productNum"))).sum();
                if (sum < bc.d("fullDecrement") || used.contains(bc.s("buyerCouponId"))) throw err("未满足优惠券使用条件");
                used.add(bc.s("buyerCouponId"));
                pref += bc.d("preferentialPrice");
            }
            for (String bc : used) st.find("buyerCoupons", "id", bc).put("used", true);
            for (M l : lines) {
                M p = st.find("products", "id", l.s("productId"));
                p.put("stock", p.i("stock") - l.i("productNum"));
                st.t("carts").removeIf(c -> mine(c, r) && c.is("productId", l.s("productId")));
            }
            return pay(newOrder(st, r, addr, lines, r2(total), r2(Math.min(pref, total)), 0).with("buyerCouponIds", used));
        });
        s.on("front/order/page/all", AUTH, r -> {
            int f = r.p.i("orderStatus");
            List<M> l = st.where("orders", o -> o.is("buyerId", r.u.s("id")) && o.i("identity") == r.ident);
            l.forEach(st::overdue);
            l.removeIf(o -> {
                int x = o.i("orderStatus");
                return f == 1 ? x != 100 : f == 2 ? x != 300 : f == 3 ? x < 400 || x > 700 : f == 4 ? x != 800 : f >= 100 && x != f;
            });
            Collections.reverse(l);
            return page(l.stream().map(o -> st.order(o, r.base)).collect(Collectors.toList()), r.p, 10);
        });
        s.on("front/orderDetail/findAll", AUTH, r -> st.order(myOrder(st, r), r.base));
        s.on("front/order/query/note", AUTH, r -> {
            M o = myOrder(st, r);
            boolean late = st.overdue(o);
            if (!late && o.i("orderStatus") != 100) throw err("订单无需支付");
            return o.copy("orderNo", "payWay").with("isOverdue", late, "payNote", payNote(o));
        });
        s.on("front/order/query", AUTH, r -> {
            M o = myOrder(st, r);
            if (o.i("orderStatus") < 300 || o.i("orderStatus") > 800) throw new Err(300, "订单未支付");
            r.msg = "已支付";
            return o.s("orderNo");
        });
        s.on("front/order/cancel", AUTH, r -> {
            M o = myOrder(st, r);
            if (o.i("orderStatus") != 100) throw err("订单当前状态不能取消");
            st.cancel(o);
            r.msg = "订单已取消";
            return null;
        });
        s.on("front/order/order/confirm/receipt", AUTH, r -> {
            M o = myOrder(st, r);
            if (o.i("orderStatus") < 400 || o.i("orderStatus") > 700) throw err("订单当前状态不能确认收货");
            o.put("orderStatus", 800);
            r.msg = "确认收货成功";
            return null;
        });

        // ---- flash sale (G12) ----
        s.on("front/promotionsTime/find/promotions", MAYBE, r -> {
            M pt = st.t("promotions").get(0);
            String day = now().substring(0, 11), start = day + pt.s("start"), end = day + pt.s("end"), now = now();
            List<M> pps = st.where("promotionProducts", pp -> pp.is("promotionsTimeId", pt.s("id")));
            int status = now.compareTo(start) < 0 ? 100 : now.compareTo(end) > 0 ? 300 : pps.stream().allMatch(pp -> pp.i("stock") <= 0) ? 1 : 200;
            return new M().with("nowTime", now, "startTime", start, "expirationTime", end, "status", status, "binding", st.bound(r.u, r.ident),
                    "promotionsTimeProductResps", pps.stream().map(pp -> {
                        M p = st.find("products", "id", pp.s("productId"));
                        return pp.copy("id", "promotionsTimeId", "productId", "salesPrice", "discountQuantity")
                                .with("originalPrice", p.m("price").d(key(r.ident)), "stock", pp.i("stock")).set(p, "productName", "specs", "unit").with("productImgUriList", imgs(r.base, p.l("imgs")));
                    }).collect(Collectors.toList()));
        });
        s.on("front/promotionsTimeProductController/calculate/price", AUTH, r -> {
            double[] f = seckill(st, r);
            return new M().with("totalPrice", whole(f[0]), "preferentialFee", whole(f[1]), "deliverFee", whole(st.cfg.d("deliverFee")),
                    "payableFee", whole(f[0] + st.cfg.d("deliverFee")), "minimumAmount", whole(st.cfg.d("seckillMinimum")));
        });
        s.on("front/promotionsTimeProductController/create/order", AUTH, r -> {
            M pt = st.t("promotions").get(0), pp = st.one("promotionProducts", "id", r.p.s("id"), "活动商品不存在");
            String now = now().substring(11);
            if (now.compareTo(pt.s("start")) < 0 || now.compareTo(pt.s("end")) > 0) throw err("不在活动时间内");
            if (!st.bound(r.u, r.ident)) throw err("绑定销售后可购买");
            double[] f = seckill(st, r);
            int n = r.p.i("productNum");
            if (pp.i("stock") < n) throw err("已抢光");
            if (f[0] + st.cfg.d("deliverFee") < st.cfg.d("seckillMinimum")) throw err("未达到起购金额");
            M addr = address(st, r);
            pp.put("stock", pp.i("stock") - n);
            M line = new M().with("id", st.id(), "productId", pp.s("productId"), "promotionProductId", pp.s("id"), "productNum", n, "sellingPrice", r2(f[0] / n),
                    "deliverStatus", 0, "deliverNum", 0, "notDeliverNum", n);
            return pay(newOrder(st, r, addr, Collections.singletonList(line), f[0] + f[1], f[1], 100));
        });

        // ---- coupons (G19) ----
        s.on("front/coupon/all", AUTH, r -> {
            List<String> got = st.where("buyerCoupons", b -> b.is("buyerId", r.u.s("id"))).stream().map(b -> b.s("couponId")).collect(Collectors.toList());
            M pg = page(st.t("coupons").stream().map(c -> c.copy("id", "type", "preferentialPrice", "fullDecrement", "couponDescribe", "startTime", "expirationTime", "residueNumber")
                    .with("receive", got.contains(c.s("id")))).collect(Collectors.toList()), r.p, 100);
            return pg.with("buyerCouponIds", got);
        });
        s.on("front/buyerCoupon/save", AUTH, r -> {
            M c = st.one("coupons", "id", r.p.s("couponId"), "优惠券不存在");
            if (st.where("buyerCoupons", b -> b.is("buyerId", r.u.s("id")) && b.is("couponId", c.s("id"))).size() > 0) throw err("您已领取过该优惠券");
            if (c.i("residueNumber") <= 0) throw err("优惠券已抢光");
            c.put("residueNumber", c.i("residueNumber") - 1);
            st.t("buyerCoupons").add(new M().with("id", st.id(), "buyerId", r.u.s("id"), "couponId", c.s("id"), "used", false, "createTime", now()));
            r.msg = "领取成功";
            return null;
        });
        s.on("front/buyerCoupon/page/all", AUTH, r -> page(myCoupons(st, r), r.p, 10));

        // ---- sign-in, lottery (G16, G17) ----
        s.on("front/buyer/signIn", AUTH, r -> {
            Set<String> days = st.where("goldLogs", g -> g.is("userId", r.u.s("id")) && g.is("type", "签到")).stream().map(g -> g.s("createTime").substring(0, 10)).collect(Collectors.toSet());
            boolean today = days.contains(now().substring(0, 10));
            if (r.post) {
                if (today) throw err("今天已签到");
                int gold = st.cfg.i("signInGold");
                st.t("goldLogs").add(new M().with("id", st.id(), "userId", r.u.s("id"), "type", "签到", "gold", gold, "createTime", now()));
                r.u.put("gold", r.u.i("gold") + gold);
                days.add(now().substring(0, 10));
                r.msg = "签到成功，获得" + gold + "积分";
            }
            int n = 0;
            long t = System.currentTimeMillis() - (days.contains(now().substring(0, 10)) ? 0 : DAY);
            while (days.contains(time(t).substring(0, 10))) {
                n++;
                t -= DAY;
            }
            return new M().with("buyerId", r.u.s("id"), "today", today || r.post, "dayNum", n, "totalGold", r.u.i("gold"), "lastDate", now().substring(0, 10), "isAvailable", true);
        });
        s.on("front/gold/list/all", AUTH, r -> st.where("goldLogs", g -> g.is("userId", r.u.s("id")) && g.is("type", "签到") && g.s("createTime").startsWith(r.p.s("selectTime") + ""))
                .stream().map(g -> g.copy("id", "createTime", "gold")).collect(Collectors.toList()));
        s.on("front/turntableLog/get/totalGold", AUTH, r -> String.valueOf(r.u.i("gold")));
        s.on("front/turntable/all", AUTH, r -> st.t("turntables"));
        s.on("front/turntableDetail/all/turntableId", AUTH, r -> st.where("prizes", z -> z.is("turntableId", r.p.s("turntableId"))).stream().map(z -> prize(z, r)).collect(Collectors.toList()));
        s.on("front/turntable/extract", AUTH, r -> {
            M tt = st.one("turntables", "id", r.p.s("id"), "转盘不存在");
            if (!st.bound(r.u, r.ident)) throw err("绑定销售后才能抽奖");
            if (r.u.i("gold") < tt.i("gold")) throw err("积分不足");
            List<M> zs = st.where("prizes", z -> z.is("turntableId", tt.s("id")));
            int w = RND.nextInt(zs.stream().mapToInt(z -> z.i("weight")).sum());
            M win = zs.get(0);
            for (M z : zs) if ((w -= z.i("weight")) < 0) {
                win = z;
                break;
            }
            r.u.put("gold", r.u.i("gold") - tt.i("gold") + win.i("gold"));
            st.t("turntableLogs").add(new M().with("id", st.id(), "userId", r.u.s("id"), "prizeId", win.s("id"), "prizeName", win.s("prizeName"), "type", win.i("type"), "gold", tt.i("gold"), "createTime", now()));
            return prize(win, r);
        });
        s.on("front/turntableLog/find/prize/30", AUTH, r -> {
            List<M> l = st.where("turntableLogs", g -> g.i("type") != 100).stream().map(g -> g.copy("createTime", "prizeName")).collect(Collectors.toList());
            Collections.reverse(l);
            return l.subList(0, Math.min(30, l.size()));
        });
        s.on("front/turntableLog/find/all/page", AUTH, r -> {
            List<M> l = st.where("turntableLogs", g -> g.is("userId", r.u.s("id")));
            Collections.reverse(l);
            return page(l, r.p, 15);
        });

        // ---- evaluation (G14) ----
        s.on("front/orderAppraise/list/all", AUTH, r -> st.t("appraiseItems").stream().map(a -> a.copy("id", "content").with("starsNum", "0")).collect(Collectors.toList()));
        s.on("front/orderAppraise/save", AUTH, r -> {
            M o = myOrder(st, r);
            if (o.i("orderStatus") != 800 || o.b("evaluate")) throw err("该订单不能评价");
            M stars = new M();
            for (M one : r.p.<M>l("starRatingMap")) stars.putAll(one);
            for (M a : st.t("appraiseItems")) if (stars.i(a.s("id")) < 1 || stars.i(a.s("id")) > 5) throw err("请为每一项评分");
            st.t("appraisals").add(new M().with("orderNo", o.s("orderNo"), "stars", stars, "remarks", r.p.s("remarks"), "createTime", now()));
            o.put("evaluate", true);
            r.msg = "评价成功";
            return null;
        });
        s.on("front/orderAppraise/findByOrderNo", AUTH, r -> {
            M ap = st.one("appraisals", "orderNo", r.p.s("orderNo"), "该订单暂无评价");
            return new M().with("remarks", ap.s("remarks"), "starRatingList", st.t("appraiseItems").stream()
                    .map(a -> a.copy("id", "content").with("starsNum", String.valueOf(ap.m("stars").i(a.s("id"))))).collect(Collectors.toList()));
        });
    }

    static String phone(String ph) {
        if (ph == null || !ph.matches("1\\d{10}")) throw err("请输入正确的手机号");
        return ph;
    }

    static boolean code(String phone, String code) {
        boolean ok = code != null && code.equals(SMS.get(phone));
        if (ok) SMS.remove(phone);
        return ok;
    }

    static String uri(byte[] png) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
    }

    static String whole(double v) {
        return String.valueOf(Math.round(v));
    }

    static boolean mine(M c, Req r) {
        return c.is("userId", r.u.s("id")) && c.i("identity") == r.ident;
    }

    static M myOrder(Store st, Req r) {
        return st.where("orders", o -> o.is("orderNo", r.p.s("orderNo")) && o.is("buyerId", r.u.s("id"))).stream().findFirst().orElseThrow(() -> err("订单不存在"));
    }

    static M address(Store st, Req r) {
        return st.where("addresses", a -> a.is("id", r.p.s("buyerAddressId")) && a.is("buyerId", r.u.s("id"))).stream().findFirst().orElseThrow(() -> err("请选择收货地址"));
    }

    /** Claimed, unused, current coupons of the buyer, as coupon rows (id = coupon id). */
    static List<M> myCoupons(Store st, Req r) {
        String now = now();
        return st.where("buyerCoupons", b -> b.is("buyerId", r.u.s("id")) && !b.b("used")).stream().map(b -> {
            M c = st.find("coupons", "id", b.s("couponId"));
            return c.copy("id", "type", "fullDecrement", "preferentialPrice", "productTypeId", "productId", "couponDescribe", "startTime", "expirationTime").with("buyerCouponId", b.s("id"));
        }).filter(c -> c.s("startTime").compareTo(now) <= 0 && c.s("expirationTime").compareTo(now) >= 0).collect(Collectors.toList());
    }

    /** {price paid, discount} of a flash-sale quantity: the first discountQuantity at salesPrice, the rest at the original price. */
    static double[] seckill(Store st, Req r) {
        M pp = st.one("promotionProducts", "id", r.p.s("id"), "活动商品不存在");
        int n = r.p.i("productNum"), cheap = Math.min(n, pp.i("discountQuantity"));
        if (n <= 0) throw err("数量有误");
        double orig = st.find("products", "id", pp.s("productId")).m("price").d(key(r.ident)), paid = cheap * pp.d("salesPrice") + (n - cheap) * orig;
        return new double[]{paid, n * orig - paid};
    }

    static M newOrder(Store st, Req r, M addr, List<M> lines, double total, double pref, int activity) {
        String rep = st.saleId(r.u);
        String area = addr.get("province") == null ? "" : addr.m("province").s("name") + addr.m("city").s("name") + addr.m("area").s("name");
        M o = new M().with("id", st.id(), "orderNo", "SO" + now().replaceAll("\\D", "") + st.id(), "buyerId", r.u.s("id"), "identity", r.ident, "orderStatus", 100,
                "createTime", now(), "payWay", r.p.i("payWay"), "note", r.p.s("note"), "orderActivity", activity, "evaluate", false,
                "totalPrice", total, "preferentialFee", pref, "deliverFee", st.cfg.d("deliverFee"), "payableFee", r2(total - pref + st.cfg.d("deliverFee")),
                "gold", 0, "returnGold", 0, "saleUserId", rep, "receiverName", addr.s("consigneeName"), "receiverPhone", addr.s("phone"),
                "detailAddress", (addr.s("mapAddress") == null ? area : addr.s("mapAddress")) + addr.s("detailedAddress"),
                "latitude", addr.d("latitude"), "longitude", addr.d("longitude"), "storehouse", st.cfg.s("storehouse"),
                "expectedDeliveryTime", time(System.currentTimeMillis() + DAY).substring(0, 10), "orderDetails", lines);
        st.t("orders").add(o);
        return o;
    }

    /** The payment payload: a JSON text with "tn" (the payment stand-ins never pay). */
    static String payNote(M o) {
        return GSON.toJson(new M().with("tn", o.s("orderNo")));
    }

    static M pay(M o) {
        return o.copy("orderNo").with("totalPrice", o.d("payableFee"), "send", new M().with("appPayRequest", payNote(o)));
    }

    static M prize(M z, Req r) {
        return z.copy("id", "prizeName", "type", "gold").with("img", img(r.base, z.s("img")));
    }
}
