// Stands in for the app backend's mall endpoints: home, goods lists and search, goods detail, cart,
// order confirmation, goods orders being placed, and coupons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.d;
import static stubserver.Store.find;
import static stubserver.Store.i;
import static stubserver.Store.money;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.str;

final class Mall {
    private Mall() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.get("mall/home", r -> {
            List<JsonObject> info = new ArrayList<>();
            for (JsonObject sec : st.list("mallSections")) {
                JsonArray items = new JsonArray();
                if (sec.has("items")) {
                    items = sec.getAsJsonArray("items");
                } else {
                    for (JsonObject g : module(st, s(sec, "code"))) {
                        if (items.size() < Math.max(i(sec, "size"), 1)) {
                            items.add(card(g));
                        }
                    }
                }
                info.add(o("code", s(sec, "code"), "title", str(sec, "title"), "items", items));
            }
            return o("info", info, "categoryList", st.categories.stream().map(c -> o("id", s(c, "id"), "name", s(c, "name")))
                    .collect(Collectors.toList()));
        });
        srv.get("mall/product/module", r -> cards(module(st, r.q("moduleCode")), r));
        srv.get("mall/product/category", r -> cards(onSale(st).stream().filter(g -> r.q("categoryId").equals(s(g, "categoryId")))
                .collect(Collectors.toList()), r));
        srv.get("mall/product/group", r -> cards(onSale(st).stream().filter(g -> r.q("groupId").equals(s(g, "groupId")))
                .collect(Collectors.toList()), r));
        srv.get("search/product", r -> {
            String k = r.q("keyword").trim().toLowerCase();
            List<JsonObject> l = onSale(st).stream().filter(g -> (str(g, "name") + str(g, "description")).toLowerCase().contains(k))
                    .collect(Collectors.toList());
            int sort = r.qi("sort", 0);
            sort(l, sort == 2 ? "sale" : sort >= 3 ? "price" : "", sort == 3 ? "asc" : "desc");
            return page(l, r);
        });

        srv.get("producthome/getdetail/*", r -> {
            JsonObject g = st.goods(r.tail);
            if (g == null || !Store.bool(g, "onSale")) {
                return null;
            }
            Store.User u = r.userOrNull();
            if (u != null) {
                Me.seen(st, u, 2, r.tail);
            }
            JsonArray attrs = new JsonArray(), skus = new JsonArray(), recommend = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("attributes")) {
                JsonArray values = new JsonArray();
                Store.strings(e.getAsJsonObject().getAsJsonArray("values")).forEach(v -> values.add(o("value", v)));
                attrs.add(o("name", s(e.getAsJsonObject(), "name"), "attributeValueList", values));
            }
            int stock = 0;
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject();
                stock += i(k, "stock");
                skus.add(o("id", s(k, "id"), "productId", s(g, "id"), "stock", i(k, "stock"), "price", money(d(k, "price")),
                        "sps", sps(k), "sp1", str(k, "sp1"), "sp2", str(k, "sp2"), "sp3", str(k, "sp3")));
            }
            for (JsonObject x : onSale(st)) {
                if (x != g && str(x, "categoryId").equals(str(g, "categoryId")) && recommend.size() < 6) {
                    recommend.add(o("id", s(x, "id"), "albumPics", Courses.first(s(x, "albumPics")), "name", s(x, "name"),
                            "price", money(price(x))));
                }
            }
            JsonObject reviews = Courses.reviews(st, 2, r.tail, 1, 2);
            return o("id", s(g, "id"), "albumPics", s(g, "albumPics"), "name", s(g, "name"), "description", s(g, "description"),
                    "price", money(price(g)), "linePrice", money(d(g, "linePrice")), "minPrice", money(price(g)),
                    "maxPrice", money(maxPrice(g)), "stock", stock, "sale", i(g, "sale"), "sendAddress", s(g, "sendAddress"),
                    "productScore", s(g, "productScore"), "detailDesc", s(g, "detailDesc"), "collection", Me.collected(u, 2, r.tail),
                    "commentCount", reviews.get("total").getAsInt(), "goodFeel", Courses.goodFeel(st, 2, r.tail),
                    "commentVoList", reviews.get("list"), "propertyList", g.get("properties"), "serviceList", g.get("services"),
                    "smsCouponList", o("historyList", couponTemplates(st)), "productList", recommend,
                    "attributeParamList", attrs, "pmsSkuStockVOList", skus);
        });

        srv.post("cart/add", r -> {
            Store.User u = r.user();
            JsonObject[] k = sku(st, r.b("skuId"));
            int qty = Math.max(1, i(r.body, "quantity"));
            JsonObject line = find(u.cart, "skuId", s(k[1], "id"));
            int total = qty + (line == null ? 0 : i(line, "quantity"));
            if (total > i(k[1], "stock")) {
                throw new StubServer.ApiError(400, "库存不足");
            }
            if (line == null) {
                line = o("id", String.valueOf(st.next()), "productId", s(k[0], "id"), "skuId", s(k[1], "id"), "quantity", total);
                u.cart.add(0, line);
            } else {
                line.addProperty("quantity", total);
            }
            return line;
        });
        srv.get("cart/list/product", r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            if (!u.cart.isEmpty()) {
                list.add(o("items", u.cart.stream().map(c -> cartItem(st, c)).collect(Collectors.toList())));
            }
            return o("totalPage", 1, "list", list);
        });
        srv.post("cart/delete", r -> {
            Store.User u = r.user();
            List<String> ids = Store.strings(r.body.getAsJsonArray("ids"));
            u.cart.removeIf(c -> ids.contains(s(c, "id")));
            return null;
        });
        srv.post("cart/update/quantity", r -> {
            JsonObject line = find(r.user().cart, "id", r.b("id"));
            if (line == null) {
                throw new StubServer.ApiError(400, "购物车商品不存在");
            }
            int qty = i(r.body, "quantity");
            JsonObject[] k = st.sku(s(line, "skuId"));
            if (qty < 1 || k == null || qty > i(k[1], "stock")) {
                throw new StubServer.ApiError(400, qty < 1 ? "数量不能小于1" : "库存不足");
            }
            line.addProperty("quantity", qty);
            return null;
        });
        srv.post("cart/collection", r -> {
            Store.User u = r.user();
            List<String> ids = Store.strings(r.body.getAsJsonArray("ids"));
            for (JsonObject c : u.cart) {
                if (ids.contains(s(c, "id"))) {
                    Me.collect(st, u, 2, s(c, "productId"));
                }
            }
            u.cart.removeIf(c -> ids.contains(s(c, "id")));
            return null;
        });

        srv.post("cart/pay/product", r -> {
            Store.User u = r.user();
            JsonObject[] k = sku(st, r.b("skuId"));
            return confirm(u, List.of(line(k, Math.max(1, i(r.body, "quantity")))));
        });
        srv.post("cart/pay/products", r -> {
            Store.User u = r.user();
            return confirm(u, cartLines(st, u, Store.strings(r.body.getAsJsonArray("ids"))));
        });
        srv.post("order/product/pay", r -> {
            Store.User u = r.user();
            JsonObject[] k = sku(st, r.b("skuId"));
            return place(st, u, List.of(line(k, Math.max(1, i(r.body, "quantity")))), r.b("couponId"), r.b("receiveId"),
                    r.b("note"), i(r.body, "payType"));
        });
        srv.post("order/product/pays", r -> {
            Store.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                List<String> ids = Store.strings(it.getAsJsonArray("ids"));
                out.add(place(st, u, cartLines(st, u, ids), str(it, "couponId"), r.b("receiveId"), str(it, "note"),
                        i(r.body, "payType")));
                u.cart.removeIf(c -> ids.contains(s(c, "id")));
            }
            return out;
        });

        srv.get("my/coupon/list", r -> {
            Store.User u = r.user();
            int status = r.qi("useStatus", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : u.coupons) {
                if (useStatus(st, c) == status) {
                    JsonObject x = c.deepCopy();
                    x.addProperty("useStatus", status);
                    l.add(x);
                }
            }
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 200)).get("list");
        });
        srv.get("my/coupon/use/coupon", r -> o("historyList", usable(st, r.user(), r.qd("repayMoney"))));
    }

    static List<JsonObject> onSale(Store st) {
        return st.goods.stream().filter(g -> Store.bool(g, "onSale")).collect(Collectors.toList());
    }

    private static List<JsonObject> module(Store st, String code) {
        return onSale(st).stream().filter(g -> Store.strings(g.getAsJsonArray("modules")).contains(code)).collect(Collectors.toList());
    }

    static double price(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            min = Math.min(min, d(e.getAsJsonObject(), "price"));
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    private static double maxPrice(JsonObject g) {
        double max = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) {
            max = Math.max(max, d(e.getAsJsonObject(), "price"));
        }
        return max;
    }

    static JsonObject card(JsonObject g) {
        return o("urlType", 1, "productId", s(g, "id"), "pic", Courses.first(s(g, "albumPics")), "name", s(g, "name"),
                "description", s(g, "description"), "price", money(price(g)), "linePrice", money(d(g, "linePrice")),
                "freeExpressFreight", Store.bool(g, "freeExpressFreight"), "comeNew", Store.bool(g, "comeNew"),
                "sendAddress", s(g, "sendAddress"), "sale", i(g, "sale"));
    }

    private static void sort(List<JsonObject> l, String field, String type) {
        if (field.equals("sale") || field.equals("price")) {
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> field.equals("sale") ? d(g, "sale") : price(g));
            l.sort("asc".equals(type) ? c : c.reversed());
        }
    }

    private static JsonObject page(List<JsonObject> l, StubServer.Req r) {
        return Store.page(l.stream().map(Mall::card).collect(Collectors.toList()), r.qi("pageNum", 1), r.qi("pageSize", 20));
    }

    private static JsonObject cards(List<JsonObject> l, StubServer.Req r) {
        sort(l, r.q("orderField"), r.q("orderType"));
        return page(l, r);
    }

    static String sps(JsonObject sku) {
        List<String> l = new ArrayList<>();
        for (String k : new String[]{"sp1", "sp2", "sp3"}) {
            if (!str(sku, k).isEmpty()) {
                l.add(str(sku, k));
            }
        }
        return String.join(",", l);
    }

    private static JsonObject[] sku(Store st, String skuId) {
        JsonObject[] k = st.sku(skuId);
        if (k == null || !Store.bool(k[0], "onSale")) {
            throw new StubServer.ApiError(400, "商品不存在或已下架");
        }
        return k;
    }

    /** A goods line: goods, sku, quantity as one item of an order or a confirmation. */
    private static JsonObject line(JsonObject[] k, int qty) {
        JsonObject g = k[0], sku = k[1];
        return o("productId", s(g, "id"), "skuId", s(sku, "id"), "productPic", Courses.first(s(g, "albumPics")),
                "productName", s(g, "name"), "productPrice", money(d(sku, "price")), "productLinePrice", money(d(g, "linePrice")),
                "productQuantity", qty, "sp1", str(sku, "sp1"), "sp2", str(sku, "sp2"), "sp3", str(sku, "sp3"), "sps", sps(sku));
    }

    private static JsonObject cartItem(Store st, JsonObject c) {
        JsonObject[] k = st.sku(s(c, "skuId"));
        JsonObject item = line(k, i(c, "quantity"));
        item.addProperty("id", s(c, "id"));
        item.addProperty("status", Store.bool(k[0], "onSale") && i(k[1], "stock") > 0 ? 1 : 0);
        return item;
    }

    private static List<JsonObject> cartLines(Store st, Store.User u, List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : u.cart) {
            if (ids.contains(s(c, "id"))) {
                l.add(line(sku(st, s(c, "skuId")), i(c, "quantity")));
            }
        }
        if (l.isEmpty()) {
            throw new StubServer.ApiError(400, "请选择商品");
        }
        return l;
    }

    private static double total(List<JsonObject> lines) {
        return lines.stream().mapToDouble(x -> d(x, "productPrice") * i(x, "productQuantity")).sum();
    }

    private static JsonObject confirm(Store.User u, List<JsonObject> lines) {
        JsonObject address = u.addresses.stream().filter(a -> i(a, "defaultStatus") == 1).findFirst()
                .orElse(u.addresses.isEmpty() ? null : u.addresses.get(0));
        return o("address", address, "list", List.of(o("allPrice", total(lines), "items", lines)));
    }

    /** Places an unpaid goods order: takes stock, uses the coupon, ships to the chosen address. */
    private static JsonObject place(Store st, Store.User u, List<JsonObject> lines, String couponId, String receiveId,
                                    String note, int payType) {
        JsonObject a = find(u.addresses, "id", receiveId);
        if (a == null) {
            throw new StubServer.ApiError(400, "请选择收货地址");
        }
        for (JsonObject x : lines) {
            JsonObject sku = st.sku(s(x, "skuId"))[1];
            if (i(sku, "stock") < i(x, "productQuantity")) {
                throw new StubServer.ApiError(400, s(x, "productName") + " 库存不足");
            }
        }
        double total = total(lines), off = 0;
        if (!couponId.isEmpty()) {
            JsonObject c = find(usable(st, u, total), "id", couponId);
            if (c == null) {
                throw new StubServer.ApiError(400, "优惠券不可用");
            }
            c.addProperty("useStatus", 1);
            off = Math.min(d(c, "amount"), total);
        }
        for (JsonObject x : lines) {
            JsonObject sku = st.sku(s(x, "skuId"))[1];
            sku.addProperty("stock", i(sku, "stock") - i(x, "productQuantity"));
            x.addProperty("id", String.valueOf(st.next()));
            x.addProperty("commentItemStatus", 0);
        }
        int id = st.next();
        JsonObject order = o("orderId", String.valueOf(id), "orderSn", "G" + id + st.now() % 100000, "createTime", st.now(),
                "totalAmount", money(total), "payAmount", money(total - off), "couponAmount", off,
                "couponId", couponId, "status", 10, "refundStatus", 1, "items", lines, "deliverySn", "", "deliveryCompany", "",
                "receiverName", s(a, "name"), "receiverPhone", s(a, "phoneNumber"), "receiverProvince", str(a, "province"),
                "receiverCity", str(a, "city"), "receiverRegion", str(a, "region"), "receiverDetailAddress", str(a, "detailAddress"),
                "address", str(a, "province") + str(a, "city") + str(a, "region") + str(a, "detailAddress"), "note", note,
                "payType", payType, "paymentTime", 0, "deliveryTime", 0, "receiveTime", 0, "closedStatus", 0,
                "logistics", new JsonArray());
        u.orders.add(0, order);
        return o("orderId", order.get("orderId"), "orderSn", order.get("orderSn"), "payAmount", order.get("payAmount"));
    }

    /** 0 unused, 1 used, 2 expired (by the server clock). */
    static int useStatus(Store st, JsonObject c) {
        int status = i(c, "useStatus");
        return status == 0 && Store.l(c, "endTime") < st.now() ? 2 : status;
    }

    private static List<JsonObject> usable(Store st, Store.User u, double money) {
        return u.coupons.stream().filter(c -> useStatus(st, c) == 0 && d(c, "minPoint") <= money).collect(Collectors.toList());
    }

    static List<JsonObject> couponTemplates(Store st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.list("coupons")) {
            if (i(c, "validDays") > 0) {
                double min = d(c, "minPoint");
                l.add(o("id", s(c, "id"), "amount", money(d(c, "amount")), "useStatus", 0, "requirement", Store.requirement(min),
                        "beginUseTime", st.now(), "endTime", st.now() + i(c, "validDays") * Store.DAY));
            }
        }
        return l;
    }
}
