package server;

/** Test-only: what happens on the server's side without the app: a payment provider's notice, the shop's staff changing settings. */
public class ServerSide {
    /** The provider tells the server that the buyer's wallet paid the order. */
    public static void paid(ShopServer s, String orderNo) {
        synchronized (s.st) {
            s.st.find("orders", "orderNo", orderNo).put("orderStatus", 300);
        }
    }

    /** The order was placed long ago, past the time to pay it. */
    public static void placedLongAgo(ShopServer s, String orderNo) {
        synchronized (s.st) {
            s.st.find("orders", "orderNo", orderNo).put("createTime", "2000-01-01 00:00:00");
        }
    }

    public static String lastOrderNo(ShopServer s) {
        synchronized (s.st) {
            java.util.List<Store.M> all = s.st.t("orders");
            return all.get(all.size() - 1).s("orderNo");
        }
    }

    /** Staff change a setting (table "config") or a field of a row. */
    public static void set(ShopServer s, String table, String id, String key, Object value) {
        synchronized (s.st) {
            ("config".equals(table) ? s.st.cfg : s.st.find(table, "id", id)).put(key, value);
        }
    }
}
