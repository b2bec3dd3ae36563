package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.err;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.path;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Local stand-in for the app's remote services: the points mall. The mall signs a user in by the
 * unique id the app holds and hands out its own token. Sample goods in three categories; orders,
 * addresses and refunds are stored as sent, a refund's pictures kept and served back. Gold beans (100
 * to one yuan) are earned by daily sign-in (100 a day) and spent when an order is paid with them; a
 * bean payment that the balance doesn't cover is refused. Paying with money and topping up beans are
 * billing and answer unpaid. Shipping is the seller's side, which nothing in the app does: ship()
 * marks a paid order shipped with a waybill and the carrier's steps for it, which tracking then
 * answers; a return's waybill is stored with its carrier.
 */
final class Mall {
    /** Beans earned by one day's sign-in. */
    static final int BEANS_PER_SIGN_IN = 100;
    private static final JsonArray CATEGORIES = a(o("id", "1", "name", "文具", "icon", ""),
            o("id", "2", "name", "图书", "icon", ""), o("id", "3", "name", "充值", "icon", ""));
    private static final JsonArray GOODS = a(
            spu("11", "1", "书签", 1.00f, sku("111", "书签 蓝色", 1.00f, 5, false)),
            spu("12", "1", "笔记本", 5.00f, sku("121", "笔记本 A5", 5.00f, 3, false), sku("122", "笔记本 B5", 6.00f, 3, false)),
            spu("21", "2", "英语绘本", 12.80f, sku("211", "英语绘本 第一册", 12.80f, 2, false)),
            spu("31", "3", "话费充值", 10.00f, sku("311", "话费 10元", 10.00f, 1, true)));
    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待收货", "已完成", "已取消", "已关闭", "退款中", "", "退款成功"};

    private static final JsonArray COMPANIES = a(o("companyName", "顺丰速运", "companyNo", "SF"),
            o("companyName", "中通快递", "companyNo", "ZTO"));

    private Mall() {
    }

    private static String companyName(String companyNo) {
        return str(StubServer.find(COMPANIES, "companyNo", companyNo), "companyName", companyNo);
    }

    private static void operation(JsonObject ref, String what, String remark) {
        ref.getAsJsonArray("operations").add(o("discription", what, "createTime", time(new Date()),
                "operateRemark", remark, "refundId", str(ref, "id", "")));
    }

    /** The seller ships an order: it waits to be received, with the carrier's steps for its waybill. */
    static void ship(String orderId, String companyName, String waybill, JsonArray traces) {
        JsonObject ord = Store.get("orders", orderId);
        if (ord == null || num(ord, "statusCode", 0) != 2) {
            throw new IllegalStateException("order " + orderId + " is not waiting to be shipped");
        }
        ord.add("shipping", o("companyName", companyName, "logisticsCode", waybill, "traces", traces));
        setStatus(ord, 3);
    }

    private static JsonObject spu(String id, String cid, String name, float price, JsonObject... skus) {
        return o("id", id, "cid", cid, "spuName", name, "spuDesc", name, "spuImage", "", "imageList", a(),
                "detailImage", "", "minPrice", price, "minDiscountedPrice", price, "saledAmount", 0, "presale", false,
                "skuInfos", a((Object[]) skus));
    }

    private static JsonObject sku(String id, String name, float price, int maxNums, boolean virtual) {
        return o("id", id, "skuName", name, "skuImage", "", "skuPrice", price, "maxNums", maxNums, "freeShipping", !virtual,
                "returnInsurance", false, "sevenDaysRefunds", !virtual, "virtual", virtual);
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }

    /** The mall's user: the one whose mall token the call carries. */
    private static JsonObject me(StubServer.Req r) {
        String auth = r.headers.getOrDefault("authorization", "").replaceFirst("(?i)^bearer\\s+", "").trim();
        return auth.isEmpty() ? null : Store.first("users", u -> auth.equals(str(u, "mallToken", null)));
    }

    private interface MallHandler {
        Object handle(StubServer.Req r, JsonObject me) throws Exception;
    }

    private static void mall(String methodAndPath, MallHandler h) {
        path(methodAndPath, r -> {
            JsonObject me = me(r);
            return me == null ? new StubServer.Reply(401, "application/json", err(401, "unauthorized").toString()) : h.handle(r, me);
        });
    }

    private static JsonArray signInDays(JsonObject u) {
        JsonObject rec = Store.mine("signins", u, "kind", "daily");
        return rec.has("days") ? rec.getAsJsonArray("days") : new JsonArray();
    }

    private static int beans(float yuan) {
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /** Beans left: earned by sign-in, less those that paid orders took. */
    static int points(JsonObject u) {
        int spent = 0;
        for (JsonObject ord : orders(u)) {
            spent += beans(ord.get("pointAmount").getAsFloat());
        }
        return BEANS_PER_SIGN_IN * signInDays(u).size() - spent;
    }

    private static List<JsonObject> orders(JsonObject u) {
        String uid = str(u, "id", "");
        return Store.where("orders", x -> uid.equals(str(x, "userId", null)));
    }

    private static JsonObject order(JsonObject me, String id) {
        JsonObject ord = Store.get("orders", id);
        return ord != null && str(me, "id", "").equals(str(ord, "userId", null)) ? ord : null;
    }

    private static JsonObject[] findSku(String skuId) {
        for (JsonElement g : GOODS) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skuInfos")) {
                if (skuId.equals(str(s.getAsJsonObject(), "id", ""))) {
                    return new JsonObject[] {g.getAsJsonObject(), s.getAsJsonObject()};
                }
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
        return o("totalRecords", list.size(), "totalCount", list.size(), "data", items);
    }

    /** An order as the order lists show it. */
    private static JsonObject listItem(JsonObject ord) {
        JsonObject sku = findSku(str(ord, "skuId", ""))[1];
        JsonObject item = o("skuName", str(sku, "skuName", ""), "skuDesc", str(ord, "name", ""), "skuImg", "",
                "skuPrice", ord.get("totalAmount"), "virtual", sku.get("virtual"), "freeShipping", sku.get("freeShipping"),
                "sevenDaysRefunds", sku.get("sevenDaysRefunds"), "returnInsurance", false);
        return o("orderId", str(ord, "id", ""), "orderStatusCode", num(ord, "statusCode", 1), "orderStatusStr",
                STATUS[num(ord, "statusCode", 1)], "shopName", "小英商城", "expireTime", str(ord, "expireTime", ""),
                "totalAmount", ord.get("totalAmount"), "presale", false, "paymentInfo", payment(ord),
                "refundInfo", refundInfo(ord), "productItems", a(item));
    }

    private static JsonObject payment(JsonObject ord) {
        return o("pointAmount", ord.get("pointAmount"), "cashAmount", ord.get("cashAmount"));
    }

    private static JsonObject refundInfo(JsonObject ord) {
        JsonObject ref = Store.first("refunds", x -> str(ord, "id", "").equals(str(x, "orderId", null)));
        return ref == null ? null : o("refundId", str(ref, "id", ""), "statusCode", num(ref, "statusCode", 1));
    }

    private static void setStatus(JsonObject ord, int status) {
        ord.addProperty("statusCode", status);
        ord.addProperty("updateTime", time(new Date()));
        JsonArray logs = ord.getAsJsonArray("statusLogs");
        logs.add(o("statusCode", status, "statusStr", STATUS[status], "createTime", time(new Date())));
    }

    private static Object raw(int errcode, String msg, Object data) {
        return o("errcode", errcode, "errmsg", msg, "message", msg, "success", errcode == 0, "data", data);
    }

    static void register() {
        path("POST api/user/account/login", r -> {
            JsonObject u = Store.findUser(r.arg("uniqueId", ""));
            if (u == null) {
                return new StubServer.Reply(401, "application/json", err(401, "unknown user").toString());
            }
            u.addProperty("mallToken", UUID.randomUUID().toString().replace("-", ""));
            return ok(o("accessToken", str(u, "mallToken", ""), "tokenType", "bearer", "expiresIn", 7 * 24 * 3600));
        });
        mall("GET api/user/product/categories", (r, me) -> ok(o("level", 1, "subList", CATEGORIES)));
        mall("GET api/user/product/spulist", (r, me) -> {
            // the home page sends its search text as keyword; a category list sends cid and keyWord
            String cid = r.query.getOrDefault("cid", "");
            String kw = r.query.getOrDefault("keyword", r.query.getOrDefault("keyWord", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : GOODS) {
                JsonObject g = e.getAsJsonObject();
                if ((cid.isEmpty() || cid.equals(str(g, "cid", ""))) && str(g, "spuName", "").contains(kw)) {
                    out.add(g);
                }
            }
            return ok(page(out, r));
        });
        mall("GET api/user/product/spudetail", (r, me) -> {
            for (JsonElement g : GOODS) {
                if (str(g.getAsJsonObject(), "id", "").equals(r.query.get("spuId"))) {
                    return ok(g);
                }
            }
            return err(404, "no such goods");
        });
        mall("GET api/user/point/info", (r, me) -> {
            int total = points(me);
            return ok(o("totalCount", total, "enabledCount", total, "lockedCount", 0, "totalToCNY", total / 100f));
        });
        mall("GET api/user/point/logs", (r, me) -> {
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject ord : orders(me)) {
                if (ord.get("pointAmount").getAsFloat() > 0) {
                    logs.add(o("orderId", str(ord, "id", ""), "createTime", str(ord, "updateTime", ""), "recordTxt",
                            "兑换" + str(ord, "name", ""), "recordType", 4, "pointCount", beans(ord.get("pointAmount").getAsFloat())));
                }
            }
            for (JsonElement d : signInDays(me)) {
                logs.add(o("orderId", "", "createTime", d.getAsString(), "recordTxt", "签到", "recordType", 1,
                        "pointCount", BEANS_PER_SIGN_IN));
            }
            logs.sort((x, y) -> str(y, "createTime", "").compareTo(str(x, "createTime", "")));
            return ok(page(logs, r));
        });
        mall("GET api/user/point/details", (r, me) -> {
            // sign-in beans keep for a year; the first page is the batch that expires first
            List<JsonObject> batches = new ArrayList<>();
            for (JsonElement d : signInDays(me)) {
                batches.add(o("expireTime", LocalDate.parse(d.getAsString()).plusYears(1) + " 00:00:00", "totalCount", BEANS_PER_SIGN_IN));
            }
            return ok(page(points(me) > 0 ? batches : new ArrayList<>(), r));
        });
        mall("POST api/user/order/create", (r, me) -> {
            JsonObject[] found = findSku(r.arg("skuId", ""));
            int amount = num(r.data(), "amount", 0);
            if (found == null) {
                return err(404, "no such goods");
            }
            boolean virtual = found[1].get("virtual").getAsBoolean();
            JsonObject address = Store.get("addresses", r.arg("addressId", ""));
            if (amount < 1 || amount > num(found[1], "maxNums", 0)) {
                return err(400, "购买数量不正确");
            }
            if (virtual ? r.arg("rechargeAccount", "").isEmpty() : address == null || !str(me, "id", "").equals(str(address, "userId", null))) {
                return err(400, virtual ? "请填写充值账号" : "请选择收货地址");
            }
            Date now = new Date();
            float total = found[1].get("skuPrice").getAsFloat() * amount;
            JsonObject ord = Store.add("orders", o("id", String.valueOf(StubServer.SEQ.incrementAndGet()),
                    "userId", str(me, "id", ""), "skuId", str(found[1], "id", ""), "name", str(found[0], "spuName", ""),
                    "amount", amount, "totalAmount", total, "pointAmount", 0, "cashAmount", 0,
                    "address", address, "message", r.arg("message", ""), "rechargeAccount", r.arg("rechargeAccount", ""),
                    "createTime", time(now), "expireTime", time(new Date(now.getTime() + 30 * 60 * 1000L)), "statusLogs", a()));
            setStatus(ord, 1);
            return ok(o("id", str(ord, "id", ""), "success", "true"));
        });
        mall("POST api/user/order/pay", (r, me) -> {
            JsonObject ord = order(me, r.arg("orderId", ""));
            if (ord == null || num(ord, "statusCode", 0) != 1) {
                return raw(404, "订单不可支付", null);
            }
            String type = r.arg("paymentType", "");
            int need = beans(ord.get("totalAmount").getAsFloat());
            int offered = "1".equals(type) ? need : num(r.data(), "ponitCount", 0);
            if (type.isEmpty()) {
                return raw(400, "请选择支付方式", null);
            }
            if (offered > points(me)) {
                return raw(21001, "金豆不足", null);
            }
            if (offered < need) {
                // the rest would be paid with money: billing is not available here
                return raw(21002, "现金支付暂不可用", null);
            }
            ord.addProperty("pointAmount", ord.get("totalAmount").getAsFloat());
            setStatus(ord, 2);
            return raw(0, "", o());
        });
        // buying beans with money (the points top-up) is billing: unpaid
        path("POST api/user/point/deposit", r -> raw(21002, "现金支付暂不可用", null));
        mall("POST api/user/order/cancel", (r, me) -> {
            JsonObject ord = order(me, r.arg("id", ""));
            if (ord == null || num(ord, "statusCode", 0) != 1) {
                return raw(400, "订单不可取消", null);
            }
            ord.addProperty("cancelReason", r.arg("cancelReason", ""));
            setStatus(ord, 6);
            return raw(0, "", o());
        });
        mall("POST api/user/order/receive", (r, me) -> {
            JsonObject ord = order(me, r.arg("orderId", ""));
            int status = ord == null ? 0 : num(ord, "statusCode", 0);
            if (status != 3 && status != 4) {
                return raw(400, "订单未发货", null);
            }
            setStatus(ord, 5);
            return raw(0, "", o());
        });
        mall("POST api/user/order/remove", (r, me) -> {
            JsonObject ord = order(me, r.arg("orderId", ""));
            int status = ord == null ? 0 : num(ord, "statusCode", 0);
            if (status != 5 && status != 6 && status != 7 && status != 10) {
                return raw(400, "订单不可删除", null);
            }
            Store.remove("orders", str(ord, "id", ""));
            return raw(0, "", o());
        });
        mall("GET api/user/order/list", (r, me) -> {
            int status = num(o("s", r.query.get("orderStatus")), "s", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ord : orders(me)) {
                int s = num(ord, "statusCode", 0);
                // 11 asks for both waiting-to-receive states, -1 for orders with an after-sales request
                if (status == 0 || s == status || status == 11 && (s == 3 || s == 4) || status == -1 && refundInfo(ord) != null) {
                    list.add(0, listItem(ord));
                }
            }
            return ok(page(list, r));
        });
        mall("GET api/user/order/detail", (r, me) -> {
            JsonObject ord = order(me, r.query.getOrDefault("orderId", ""));
            if (ord == null) {
                return err(404, "no such order");
            }
            JsonObject item = listItem(ord);
            JsonObject ad = ord.get("address").isJsonObject() ? ord.getAsJsonObject("address") : null;
            return ok(o("baseInfo", o("orderId", str(ord, "id", ""), "statusCode", num(ord, "statusCode", 1),
                            "statusStr", STATUS[num(ord, "statusCode", 1)], "shopName", "小英商城", "createTime", str(ord, "createTime", ""),
                            "updateTime", str(ord, "updateTime", ""), "expireTime", str(ord, "expireTime", ""),
                            "rechargeAccount", str(ord, "rechargeAccount", ""), "presale", false),
                    "productItems", item.get("productItems"), "paymentInfo", payment(ord),
                    "receiverInfo", ad == null ? null : o("name", str(ad, "consignee", ""), "phone", str(ad, "consigneeTel", ""),
                            "address", str(ad, "proviceName", "") + " " + str(ad, "cityName", "") + " " + str(ad, "districtName", "")
                                    + " " + str(ad, "deliveryAddress", "")),
                    "nativeLogistics", ord.has("shipping") ? a(o("companyName", str(ord.getAsJsonObject("shipping"), "companyName", ""),
                            "logisticsCode", str(ord.getAsJsonObject("shipping"), "logisticsCode", ""))) : a(),
                    "refundInfo", refundInfo(ord), "statusLogs", ord.get("statusLogs")));
        });
        mall("GET api/user/order/track", (r, me) -> {
            JsonObject ord = order(me, r.query.getOrDefault("orderId", ""));
            // the steps the carrier reported for the waybill that the seller shipped the order with
            JsonObject ship = ord == null ? null : ord.getAsJsonObject("shipping");
            if (ship == null || !str(ship, "logisticsCode", "").equals(r.query.get("logisticsCode"))) {
                return err(404, "no such waybill");
            }
            return ok(o("orderId", Long.parseLong(str(ord, "id", "0")), "logisticsCode", str(ship, "logisticsCode", ""),
                    "logisticsBillNo", str(ship, "logisticsCode", ""), "logisticsTraces", ship.get("traces")));
        });
        mall("GET api/user/order/status-logs", (r, me) -> {
            JsonObject ord = order(me, r.query.getOrDefault("orderId", ""));
            return ord == null ? raw(404, "no such order", null) : raw(0, "", ord.get("statusLogs"));
        });
        mall("GET api/user/order/reasons", (r, me) -> raw(0, "", a(o("id", "1", "name", "不想要了"),
                o("id", "2", "name", "商品有损坏"), o("id", "3", "name", "发错货"))));
        mall("GET api/user/order/logistic-companies", (r, me) -> raw(0, "", COMPANIES));
        mall("POST api/user/order/refund", (r, me) -> {
            JsonObject ord = order(me, r.arg("orderId", ""));
            int status = ord == null ? 0 : num(ord, "statusCode", 0);
            if (status < 2 || status > 5 || refundInfo(ord) != null) {
                return err(400, "订单不可申请售后");
            }
            if (r.arg("reasonId", "").isEmpty()) {
                return err(400, "请选择退款原因");
            }
            JsonObject ref = Store.add("refunds", o("id", String.valueOf(StubServer.SEQ.incrementAndGet()),
                    "orderId", str(ord, "id", ""), "reasonId", r.arg("reasonId", ""), "description", r.arg("description", ""),
                    "vouchers", r.data().get("vouchers"), "statusCode", 1, "createTime", time(new Date()), "operations", a()));
            operation(ref, "提交退款申请", str(ref, "description", ""));
            setStatus(ord, 8);
            return ok(o("refundId", str(ref, "id", "")));
        });
        mall("GET api/user/order/refund", (r, me) -> {
            JsonObject ref = Store.get("refunds", r.query.getOrDefault("refundId", ""));
            if (ref == null || order(me, str(ref, "orderId", "")) == null) {
                return err(404, "no such refund");
            }
            JsonObject logistics = ref.has("freightBill") ? o("logisticsBillNo", str(ref, "freightBill", ""), "freightBill",
                    str(ref, "freightBill", ""), "companyName", str(ref, "companyName", ""), "companyPhone", "",
                    "companyNo", str(ref, "companyNo", "")) : null;
            return ok(o("id", Long.parseLong(str(ref, "id", "0")), "orderId", str(ref, "orderId", ""),
                    "applyReason", str(ref, "description", ""), "buyerSendGoods", logistics != null, "buyerLogisticsName", str(ref, "companyName", ""),
                    "logistics", logistics, "status", logistics != null ? "waitsellerconfirm" : "waitbuyersend",
                    "operationList", ref.get("operations")));
        });
        mall("POST api/user/order/return", (r, me) -> {
            JsonObject ref = Store.get("refunds", r.arg("refundId", ""));
            if (ref == null || order(me, str(ref, "orderId", "")) == null) {
                return raw(404, "no such refund", null);
            }
            if (r.arg("logisticsCompanyNo", "").isEmpty() || r.arg("freightBill", "").isEmpty()) {
                return raw(400, "请填写物流信息", null);
            }
            ref.addProperty("companyNo", r.arg("logisticsCompanyNo", ""));
            ref.addProperty("companyName", companyName(r.arg("logisticsCompanyNo", "")));
            ref.addProperty("freightBill", r.arg("freightBill", ""));
            operation(ref, "买家已寄回商品", str(ref, "companyName", "") + " " + r.arg("freightBill", ""));
            return raw(0, "", o());
        });
        mall("POST api/user/order/voucher", (r, me) -> {
            // a multipart upload of one picture ("formFile"), kept and served back at refund/{n}.jpg
            String raw = new String(r.bytes, StandardCharsets.ISO_8859_1);
            int part = raw.indexOf("name=\"formFile\"");
            int start = raw.indexOf("\r\n\r\n", part) + 4;
            int end = raw.indexOf("\r\n--", start);
            if (part < 0 || start < 4 || end < 0) {
                return err(400, "no picture");
            }
            String file = "refund/" + StubServer.SEQ.incrementAndGet() + ".jpg";
            Store.add("files", o("path", file, "type", "image/jpeg",
                    "data", Base64.getEncoder().encodeToString(Arrays.copyOfRange(r.bytes, start, end))));
            return ok(o("imageUrl", System.getProperty(StubServer.PROPERTY) + "/" + r.host + "/" + file));
        });
        path("GET refund", StubServer::uploaded);
        mall("GET api/user/address/list", (r, me) -> raw(0, "",
                Store.where("addresses", x -> str(me, "id", "").equals(str(x, "userId", null)))));
        mall("POST api/user/address/create", (r, me) -> {
            JsonObject ad = r.data().deepCopy();
            for (String k : new String[] {"proviceName", "cityName", "districtName", "deliveryAddress", "consignee", "consigneeTel"}) {
                if (str(ad, k, "").trim().isEmpty()) {
                    return err(400, k + " required");
                }
            }
            ad.addProperty("userId", str(me, "id", ""));
            ad.addProperty("id", String.valueOf(StubServer.SEQ.incrementAndGet()));
            defaults(me, ad);
            return ok(Store.add("addresses", ad));
        });
        mall("POST api/user/address/update", (r, me) -> {
            JsonObject ad = Store.get("addresses", r.arg("id", ""));
            if (ad == null || !str(me, "id", "").equals(str(ad, "userId", null))) {
                return raw(404, "no such address", null);
            }
            for (String k : r.data().keySet()) {
                ad.add(k, r.data().get(k));
            }
            defaults(me, ad);
            return raw(0, "", ad);
        });
        // the app names this one from the root ("/api/user/…"), which leaves the mall's host out of the path
        mall("POST user/address/delete", (r, me) -> {
            JsonObject ad = Store.get("addresses", r.arg("id", ""));
            boolean mine = ad != null && str(me, "id", "").equals(str(ad, "userId", null));
            return mine && Store.remove("addresses", str(ad, "id", "")) ? raw(0, "", o()) : raw(404, "no such address", null);
        });
        mall("GET api/user/address/provinces", (r, me) -> raw(0, "", a(o("id", "11", "name", "北京市"), o("id", "31", "name", "上海市"))));
        mall("GET api/user/address/cities", (r, me) -> raw(0, "", a(o("id", r.query.get("provinceId") + "01", "name", "市辖区"))));
        mall("GET api/user/address/districts", (r, me) -> raw(0, "", a(o("id", r.query.get("cityId") + "01", "name", "中心区"))));
        mall("GET api/user/address/hots", (r, me) -> ok(o("provinces", a(o("id", "11", "name", "北京市", "abbr", "京")),
                "cities", a(o("id", "1101", "name", "北京", "abbr", "京", "provinceName", "北京市")))));
    }

    /** A default address is the user's only one: the others lose the mark; a first address gets it. */
    private static void defaults(JsonObject me, JsonObject ad) {
        List<JsonObject> mine = Store.where("addresses", x -> str(me, "id", "").equals(str(x, "userId", null)) && x != ad);
        if (Store.truthy(ad.get("isDefault"))) {
            mine.forEach(x -> x.addProperty("isDefault", false));
        } else if (mine.isEmpty()) {
            ad.addProperty("isDefault", true);
        }
    }
}
