package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.err;
import static stubserver.StubServer.json;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.path;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

/**
 * Local stand-in for the app's remote services: the points mall. Sample goods in two categories;
 * orders, addresses and refunds are stored as sent. Points are earned by daily sign-in (10 a day)
 * and spent when an order is paid; an order costing more than the balance is refused. Buying
 * points with money is billing and answers unpaid.
 */
final class Mall {
    private static final JsonArray GOODS = a(
            o("spuId", "G1", "cid", "C1", "name", "笔记本", "price", 30, "stock", 50, "image", ""),
            o("spuId", "G2", "cid", "C1", "name", "铅笔套装", "price", 20, "stock", 80, "image", ""),
            o("spuId", "G3", "cid", "C2", "name", "英语绘本", "price", 60, "stock", 20, "image", ""));

    private Mall() {
    }

    static int points(JsonObject u) {
        JsonObject rec = Store.mine("signins", u, "kind", "daily");
        int earned = 10 * (rec.has("days") ? rec.getAsJsonArray("days").size() : 0);
        int spent = 0;
        for (JsonObject ord : orders(u)) {
            spent += "paid".equals(str(ord, "state", "")) || "received".equals(str(ord, "state", "")) ? num(ord, "amount", 0) : 0;
        }
        return earned - spent;
    }

    private static List<JsonObject> orders(JsonObject u) {
        String uid = str(u, "id", "");
        return Store.where("orders", x -> uid.equals(str(x, "userId", null)));
    }

    private static JsonObject goods(String id) {
        for (int i = 0; i < GOODS.size(); i++) {
            if (id.equals(str(GOODS.get(i).getAsJsonObject(), "spuId", ""))) {
                return GOODS.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject page(List<JsonObject> list, StubServer.Req r) {
        int size = Math.max(1, num(o("s", r.query.get("pageSize")), "s", 10));
        int index = Math.max(1, num(o("p", r.query.get("pageIndex")), "p", 1));
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            items.add(list.get(i));
        }
        return o("list", items, "total", list.size(), "pageIndex", index, "pageSize", size);
    }

    static void register() {
        path("POST api/user/account/login", r -> {
            JsonObject u = r.user();
            return u == null ? err(401, "unauthorized") : ok(o("token", str(u, "token", ""), "userId", str(u, "id", "")));
        });
        path("GET api/user/product/categories", r -> ok(o("level", 1, "subList",
                a(o("id", "C1", "name", "文具"), o("id", "C2", "name", "图书")))));
        path("GET api/user/product/spulist", r -> {
            String cid = r.query.getOrDefault("cid", "");
            String kw = r.query.getOrDefault("keyword", r.query.getOrDefault("keyWord", ""));
            JsonArray out = new JsonArray();
            for (int i = 0; i < GOODS.size(); i++) {
                JsonObject g = GOODS.get(i).getAsJsonObject();
                if ((cid.isEmpty() || cid.equals(str(g, "cid", ""))) && str(g, "name", "").contains(kw)) {
                    out.add(g);
                }
            }
            return ok(o("list", out, "total", out.size()));
        });
        path("GET api/user/product/spudetail", r -> {
            JsonObject g = goods(r.query.getOrDefault("spuId", ""));
            return g == null ? err(404, "no such goods") : ok(g);
        });
        path("GET api/user/point/info", r -> ok(o("point", points(r.user()), "points", points(r.user()))));
        path("GET api/user/point/logs", r -> {
            JsonObject rec = Store.mine("signins", r.user(), "kind", "daily");
            List<JsonObject> logs = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement d : rec.has("days") ? rec.getAsJsonArray("days") : new JsonArray()) {
                logs.add(o("time", d.getAsString(), "point", 10, "reason", "签到"));
            }
            for (JsonObject ord : orders(r.user())) {
                if (ord.has("paidAt")) {
                    logs.add(o("time", str(ord, "paidAt", ""), "point", -num(ord, "amount", 0), "reason", "兑换"));
                }
            }
            return ok(page(logs, r));
        });
        path("GET api/user/point/details", r -> ok(page(new java.util.ArrayList<>(), r)));
        path("POST api/user/point/deposit", r -> err(402, "充值不可用"));
        path("POST api/user/order/create", r -> {
            JsonObject g = goods(r.arg("spuId", r.arg("skuId", "")));
            int count = Math.max(1, num(r.data(), "count", num(r.data(), "quantity", 1)));
            if (g == null) {
                return err(404, "no such goods");
            }
            JsonObject ord = Store.add("orders", o("userId", str(r.user(), "id", ""), "spuId", str(g, "spuId", ""),
                    "name", str(g, "name", ""), "count", count, "amount", count * num(g, "price", 0),
                    "addressId", r.arg("addressId", ""), "state", "unpaid", "orderStatus", 0, "createTime", Accounts.iso(new Date())));
            ord.addProperty("orderId", str(ord, "id", ""));
            return ok(ord);
        });
        path("POST api/user/order/pay", r -> {
            JsonObject ord = Store.get("orders", r.arg("orderId", ""));
            if (ord == null || !"unpaid".equals(str(ord, "state", ""))) {
                return err(404, "no unpaid order");
            }
            if (points(r.user()) < num(ord, "amount", 0)) {
                return err(400, "积分不足");
            }
            ord.addProperty("state", "paid");
            ord.addProperty("orderStatus", 1);
            ord.addProperty("paidAt", Accounts.iso(new Date()));
            return ok(ord);
        });
        path("POST api/user/order/cancel", r -> state(r, "unpaid", "cancelled", 4));
        path("POST api/user/order/receive", r -> state(r, "paid", "received", 3));
        path("POST api/user/order/remove", r -> ok(o("removed", Store.remove("orders", r.arg("orderId", "")))));
        path("GET api/user/order/list", r -> {
            String status = r.query.get("orderStatus");
            List<JsonObject> list = orders(r.user());
            list.removeIf(x -> status != null && !status.equals(str(x, "orderStatus", "")));
            return ok(page(list, r));
        });
        path("GET api/user/order/detail", r -> {
            JsonObject ord = Store.get("orders", r.query.getOrDefault("orderId", ""));
            return ord == null ? err(404, "no such order") : ok(ord);
        });
        path("GET api/user/order/track", r -> ok(o("orderId", r.query.get("orderId"), "traces", a())));
        path("GET api/user/order/status-logs", r -> ok(a()));
        path("GET api/user/order/reasons", r -> ok(a("不想要了", "商品有损坏")));
        path("GET api/user/order/logistic-companies", r -> ok(a(o("code", "SF", "name", "顺丰"))));
        path("POST api/user/order/refund", r -> {
            JsonObject ord = Store.get("orders", r.arg("orderId", ""));
            if (ord == null) {
                return err(404, "no such order");
            }
            JsonObject ref = Store.add("refunds", o("orderId", str(ord, "id", ""), "reason", r.arg("reason", ""), "state", "applied"));
            ref.addProperty("refundId", str(ref, "id", ""));
            return ok(ref);
        });
        path("GET api/user/order/refund", r -> {
            JsonObject ref = Store.get("refunds", r.query.getOrDefault("refundId", ""));
            return ref == null ? err(404, "no such refund") : ok(ref);
        });
        path("POST api/user/order/return", r -> {
            JsonObject ref = Store.get("refunds", r.arg("refundId", ""));
            if (ref == null) {
                return err(404, "no such refund");
            }
            ref.addProperty("logisticsNumber", r.arg("logisticsNumber", ""));
            return ok(ref);
        });
        path("POST api/user/order/voucher", r -> ok(o("url", "/refund/" + StubServer.nextId("img") + ".jpg")));
        path("GET api/user/address/list", r -> ok(json(Store.where("addresses", x -> str(r.user(), "id", "").equals(str(x, "userId", null))))));
        path("POST api/user/address/create", r -> {
            JsonObject ad = r.data().deepCopy();
            if (str(ad, "phone", str(ad, "mobile", "")).isEmpty()) {
                return err(400, "phone required");
            }
            ad.addProperty("userId", str(r.user(), "id", ""));
            return ok(Store.add("addresses", ad));
        });
        path("POST api/user/address/update", r -> {
            JsonObject ad = Store.get("addresses", r.arg("id", ""));
            if (ad == null) {
                return err(404, "no such address");
            }
            for (String k : r.data().keySet()) {
                ad.add(k, r.data().get(k));
            }
            return ok(ad);
        });
        path("POST api/user/address/delete", r -> ok(o("deleted", Store.remove("addresses", r.arg("id", "")))));
        path("GET api/user/address/provinces", r -> ok(a(o("id", "11", "name", "北京市"), o("id", "31", "name", "上海市"))));
        path("GET api/user/address/cities", r -> ok(a(o("id", r.query.get("provinceId") + "01", "name", "市辖区"))));
        path("GET api/user/address/districts", r -> ok(a(o("id", r.query.get("cityId") + "01", "name", "中心区"))));
        path("GET api/user/address/hots", r -> ok(o("list", a(o("id", "1101", "name", "北京")))));
    }

    private static Object state(StubServer.Req r, String from, String to, int status) {
        JsonObject ord = Store.get("orders", r.arg("orderId", ""));
        if (ord == null || !from.equals(str(ord, "state", ""))) {
            return err(400, "order is not " + from);
        }
        ord.addProperty("state", to);
        ord.addProperty("orderStatus", status);
        return ok(ord);
    }
}
