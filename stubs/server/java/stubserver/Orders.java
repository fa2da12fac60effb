// Stands in for the app backend's order life cycle: payment (pay parameters; the provider's notification marks it paid),
// goods orders, shipping and receipt on timers, goods reviews, refunds and logistics.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.find;
import static stubserver.Store.i;
import static stubserver.Store.l;
import static stubserver.Store.money;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.str;

/**
 * Handlers keep goods orders, course orders and refund applications in memory on each Store.User
 * and move them through numeric states. Most handlers call tick first, which compares st.now()
 * with timing values. Unpaid orders (10) close after payWindowMs. Paid orders (11) ship after
 * shipAfterMs and shipped ones (12) are received after autoReceiveMs, unless a refund is running.
 * Refunds in state 2 or 5 complete and close the order, state 3 becomes 8, and 8 becomes 11 once
 * returnWindowMs passes. pay serves two endpoints. For the app's request it only checks the order
 * and returns a query string of pay parameters. For the notify endpoint it marks the order paid,
 * and a later instalment can only be paid once the deposit is. Each state change posts a product
 * notice through st.notice, and view returns a deep copy with the countdowns filled in.
 */
final class Orders {
    private Orders() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.post("order/third/pay", r -> pay(st, r.user(), r.b("orderSn"), i(r.body, "payType"), false));
        // the payment provider's notification to the backend: the order is paid
        srv.post("order/pay/notify", r -> pay(st, owner(st, r.b("orderSn")), r.b("orderSn"), i(r.body, "payType"), true));

        srv.get("member/order/list", r -> {
            Store.User u = r.user();
            tick(st, u);
            int status = r.qi("status", 9);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : u.orders) {
                if (status == 9 || status == i(x, "status") || status == 22 && i(x, "refundStatus") > 1) {
                    l.add(view(st, x));
                }
            }
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        srv.get("member/order/detail", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject x = find(u.orders, "orderId", r.q("orderId"));
            return x == null ? null : view(st, x);
        });
        srv.post("member/order/operate", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject x = order(u, r.b("orderId"));
            int status = i(x, "status");
            if ("1".equals(r.b("operate")) && status == 10) {
                close(st, u, x, 1);
            } else if ("2".equals(r.b("operate")) && (status == 13 || status == 14)) {
                u.orders.remove(x);
            } else {
                throw new StubServer.ApiError(400, "当前订单状态不能进行该操作");
            }
            return null;
        });
        srv.get("member/order/receive", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject x = order(u, r.q("orderId"));
            if (i(x, "status") != 12) {
                throw new StubServer.ApiError(400, "订单不是待收货状态");
            }
            receive(st, u, x);
            return null;
        });
        srv.post("comment/save", r -> {
            Store.User u = r.user();
            JsonObject x = find(u.orders, "orderSn", r.b("orderSn"));
            JsonObject item = x == null ? null : find(x.getAsJsonArray("items"), "id", r.b("orderItemId"));
            if (item == null || i(item, "commentItemStatus") != 1) {
                throw new StubServer.ApiError(400, "该商品暂不能评价");
            }
            st.comments.add(0, Courses.review(st, u, r, 2, s(item, "productId"), r.b("productAttribute")));
            item.addProperty("commentItemStatus", 2);
            boolean all = true;
            for (JsonElement e : x.getAsJsonArray("items")) {
                all &= i(e.getAsJsonObject(), "commentItemStatus") == 2;
            }
            if (all) {
                x.addProperty("status", 13);
            }
            return null;
        });
        srv.get("comment/list", r -> Courses.reviews(st, 2, r.q("productId"), r.qi("pageNum", 1), r.qi("pageSize", 20)));

        srv.get("logistics/all", r -> st.logistics);
        srv.get("logistics/detail/*", r -> {
            Store.User u = r.user();
            tick(st, u);
            List<JsonObject> all = new ArrayList<>(u.orders);
            all.addAll(u.refunds);
            for (JsonObject x : all) {
                if (r.tail.equals(s(x, "deliverySn"))) {
                    return o("type", s(x, "deliveryCompany"), "logisticsVOList", newestFirst(x.getAsJsonArray("logistics")));
                }
            }
            return null;
        });

        srv.post("return/apply/create", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject x = order(u, r.b("orderId"));
            int status = i(x, "status"), rs = i(x, "refundStatus");
            boolean goodsBack = "1".equals(r.b("type"));
            if (status == 10 || status == 14 || !(rs == 1 || rs == 7 || rs == 9 || rs == 11) || goodsBack && status == 11) {
                throw new StubServer.ApiError(400, "当前订单不能申请售后");
            }
            JsonObject f = o("id", String.valueOf(st.next()), "orderId", s(x, "orderId"), "returnSn", "R" + st.next(),
                    "amount", s(x, "payAmount"), "createTime", st.now(), "deliverySn", "", "deliveryCompany", "",
                    "handleTime", 0, "handleNote", "", "handleProofPics", new JsonArray(), "logistics", new JsonArray(),
                    "companyAdress", st.seed.get("returnAddress"), "closed", false);
            u.refunds.add(0, f);
            apply(st, r, x, f);
            return null;
        });
        srv.post("return/apply/update", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject f = find(u.refunds, "id", r.b("id"));
            if (f == null || Store.bool(f, "closed") || !(i(f, "status") == 7 || i(f, "status") == 9)) {
                throw new StubServer.ApiError(400, "该申请不能修改");
            }
            JsonObject x = order(u, s(f, "orderId"));
            if ("1".equals(r.b("type")) && i(x, "status") == 11) {
                throw new StubServer.ApiError(400, "未发货订单只能申请仅退款");
            }
            apply(st, r, x, f);
            return null;
        });
        srv.post("return/apply/goods/form", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject f = find(u.refunds, "id", r.b("id"));
            if (f == null || !r.b("returnSn").equals(s(f, "returnSn")) || i(f, "status") != 8) {
                throw new StubServer.ApiError(400, "当前状态不能填写物流单号");
            }
            if (r.b("deliverySn").trim().isEmpty()) {
                throw new StubServer.ApiError(400, "请填写物流单号");
            }
            f.addProperty("deliverySn", r.b("deliverySn").trim());
            f.addProperty("deliveryCompany", r.b("deliveryCompany"));
            f.addProperty("returnPhone", r.b("phone"));
            f.addProperty("returnDescription", r.b("description"));
            f.addProperty("returnPics", st.img(r.b("proofPics")));
            f.getAsJsonArray("logistics").add(o("time", st.now(), "status", "买家已寄出退货，等待快递揽收"));
            status(st, u, f, 5);
            return null;
        });
        srv.post("return/apply/cancel", r -> {
            Store.User u = r.user();
            tick(st, u);
            JsonObject f = find(u.refunds, "returnSn", r.b("returnSn"));
            int status = f == null ? 0 : i(f, "status");
            if (f == null || Store.bool(f, "closed") || !(status == 2 || status == 3 || status == 5 || status == 7 || status == 8 || status == 9)) {
                throw new StubServer.ApiError(400, "该申请不能撤销");
            }
            f.addProperty("closed", true);
            order(u, s(f, "orderId")).addProperty("refundStatus", 1);
            return null;
        });
        srv.get("return/apply/detail", r -> {
            Store.User u = r.user();
            tick(st, u);
            for (JsonObject f : u.refunds) {
                if (r.q("orderId").equals(s(f, "orderId")) && !Store.bool(f, "closed")) {
                    JsonObject v = f.deepCopy();
                    long wait = l(f, "since") + st.timing("refundAutoMs") - st.now();
                    long back = l(f, "since") + st.timing("returnWindowMs") - st.now();
                    v.addProperty("waitTimeLong", Math.max(0, wait));
                    v.addProperty("waitBuyTimeLong", Math.max(0, back));
                    v.add("deliveryDetail", o("logisticsVOList", newestFirst(f.getAsJsonArray("logistics"))));
                    return v;
                }
            }
            return null;
        });
    }

    private static JsonArray newestFirst(JsonArray events) {
        JsonArray l = new JsonArray();
        for (int n = events.size() - 1; n >= 0; n--) {
            l.add(events.get(n));
        }
        return l;
    }

    /** Orders of a seeded user whose refund the merchant has refused (states the app cannot bring about). */
    static void seed(Store st, Store.User u) {
        JsonObject all = st.seed.getAsJsonObject("handledOrders"), mine = all == null ? null : all.getAsJsonObject(u.phone());
        if (mine == null) {
            return;
        }
        JsonObject a = mine.getAsJsonObject("receiver");
        long now = st.now();
        for (JsonElement e : mine.getAsJsonArray("orders")) {
            JsonObject sp = e.getAsJsonObject(), rf = sp.getAsJsonObject("refund");
            JsonObject[] k = st.sku(s(sp, "skuId"));
            int id = st.next(), status = i(sp, "status");
            JsonObject company = st.logistics.get(id % st.logistics.size());
            String price = money(d(k[1], "price"));
            long paid = now - 3 * Store.DAY, shipped = paid + 3_600_000L;
            JsonArray events = new JsonArray();
            events.add(o("time", shipped, "status", "商家已发货，" + s(company, "name") + "已揽收"));
            events.add(o("time", shipped + Store.DAY, "status", "快件已到达" + str(a, "city") + "，正在派送"));
            if (status == 21) {
                events.add(o("time", shipped + Store.DAY + 3_600_000L, "status", "已签收，签收人：" + s(a, "name")));
            }
            JsonObject item = o("id", String.valueOf(st.next()), "productId", s(k[0], "id"), "skuId", s(k[1], "id"),
                    "productPic", Courses.first(s(k[0], "albumPics")), "productName", s(k[0], "name"), "productPrice", price,
                    "productLinePrice", money(d(k[0], "linePrice")), "productQuantity", 1, "sp1", str(k[1], "sp1"),
                    "sp2", str(k[1], "sp2"), "sp3", str(k[1], "sp3"), "sps", Mall.sps(k[1]), "commentItemStatus", status == 21 ? 1 : 0);
            u.orders.add(o("orderId", String.valueOf(id), "orderSn", "G" + id + paid % 100000, "createTime", paid - 60_000L,
                    "totalAmount", price, "payAmount", price, "couponAmount", 0, "couponId", "", "status", status,
                    "refundStatus", i(rf, "status"), "items", List.of(item), "deliverySn", s(company, "code") + id,
                    "deliveryCompany", s(company, "name"), "receiverName", s(a, "name"), "receiverPhone", s(a, "phone"),
                    "receiverProvince", s(a, "province"), "receiverCity", s(a, "city"), "receiverRegion", s(a, "region"),
                    "receiverDetailAddress", s(a, "detailAddress"),
                    "address", s(a, "province") + s(a, "city") + s(a, "region") + s(a, "detailAddress"), "note", "",
                    "payType", 1, "paymentTime", paid, "deliveryTime", shipped, "receiveTime", status == 21 ? shipped + Store.DAY : 0,
                    "closedStatus", 0, "logistics", events));
            List<String> proof = new ArrayList<>();
            for (String p : Store.ids(str(rf, "handleProofPics"))) {
                proof.add(st.img(p));
            }
            u.refunds.add(o("id", String.valueOf(st.next()), "orderId", String.valueOf(id), "returnSn", "R" + st.next(),
                    "amount", price, "createTime", now - Store.DAY, "deliverySn", "", "deliveryCompany", "",
                    "handleTime", now - 3_600_000L, "handleNote", s(rf, "handleNote"), "handleProofPics", proof,
                    "logistics", new JsonArray(), "companyAdress", st.seed.get("returnAddress"), "closed", false,
                    "type", i(rf, "type"), "reason", s(rf, "reason"), "description", "", "pics", new JsonArray(),
                    "status", i(rf, "status"), "since", now - 3_600_000L));
        }
    }

    private static JsonObject order(Store.User u, String orderId) {
        JsonObject x = find(u.orders, "orderId", orderId);
        if (x == null) {
            throw new StubServer.ApiError(400, "订单不存在");
        }
        return x;
    }

    /** Fills a new or edited refund application from the request. */
    private static void apply(Store st, StubServer.Req r, JsonObject x, JsonObject f) {
        if (r.b("reason").trim().isEmpty()) {
            throw new StubServer.ApiError(400, "请选择退款原因");
        }
        f.addProperty("type", i(r.body, "type"));
        f.addProperty("reason", r.b("reason"));
        f.addProperty("description", r.b("description"));
        List<String> pics = new ArrayList<>();
        for (String p : Store.ids(r.b("proofPics"))) {
            pics.add(st.img(p));
        }
        f.add("pics", Store.arr(pics));
        f.addProperty("status", "1".equals(r.b("type")) ? 3 : 2);
        f.addProperty("since", st.now());
        x.addProperty("refundStatus", i(f, "status"));
    }

    private static void status(Store st, Store.User u, JsonObject f, int status) {
        f.addProperty("status", status);
        f.addProperty("since", st.now());
        find(u.orders, "orderId", s(f, "orderId")).addProperty("refundStatus", status);
    }

    /** The order as the app reads it, with its timers counted down. */
    private static JsonObject view(Store st, JsonObject x) {
        JsonObject v = x.deepCopy();
        int status = i(x, "status");
        v.addProperty("createTimeLong", status == 10 ? Math.max(0, l(x, "createTime") + st.timing("payWindowMs") - st.now()) : 0);
        v.addProperty("receiveTimeLong", status == 12 ? Math.max(0, l(x, "deliveryTime") + st.timing("autoReceiveMs") - st.now()) : 0);
        JsonArray events = x.getAsJsonArray("logistics");
        v.add("logisticsDetailVO", events.size() == 0 ? null : events.get(events.size() - 1));
        return v;
    }

    /** The user whose goods order, course order or instalment has this number. */
    private static Store.User owner(Store st, String sn) {
        for (Store.User u : st.byPhone.values()) {
            if (find(u.orders, "orderSn", sn) != null) {
                return u;
            }
            for (JsonObject c : u.courseOrders) {
                if (sn.equals(s(c, "orderSn")) || find(c.getAsJsonArray("amorizes"), "amorizeSn", sn) != null) {
                    return u;
                }
            }
        }
        throw new StubServer.ApiError(400, "订单不存在");
    }

    /**
     * Third-party payment of a goods order, course order, deposit or tail instalment: without paid, checks it can
     * be paid and returns the pay parameters; with paid (the provider's notification), marks it paid.
     */
    static Object pay(Store st, Store.User u, String sn, int payType, boolean paid) {
        tick(st, u);
        JsonObject x = find(u.orders, "orderSn", sn);
        if (x != null) {
            if (i(x, "status") != 10) {
                throw new StubServer.ApiError(400, i(x, "status") == 14 ? "订单已关闭" : "订单已支付");
            }
            if (!paid) {
                return payInfo(sn, s(x, "payAmount"), payType);
            }
            x.addProperty("status", 11);
            x.addProperty("payType", payType);
            x.addProperty("paymentTime", st.now());
            for (JsonElement e : x.getAsJsonArray("items")) {
                JsonObject g = st.goods(s(e.getAsJsonObject(), "productId"));
                g.addProperty("sale", i(g, "sale") + i(e.getAsJsonObject(), "productQuantity"));
            }
            productNotice(st, u, x, 30, null);
            return o("orderSn", sn, "payType", payType, "payAmount", s(x, "payAmount"), "paid", true);
        }
        for (JsonObject c : u.courseOrders) {
            JsonObject part = find(c.getAsJsonArray("amorizes"), "amorizeSn", sn);
            if (part == null && !(sn.equals(s(c, "orderSn")) && c.getAsJsonArray("amorizes").size() == 0)) {
                continue;
            }
            if (part != null ? Store.bool(part, "paid") : Store.bool(c, "paid")) {
                throw new StubServer.ApiError(400, "该笔款项已支付");
            }
            if (part != null && !part.equals(c.getAsJsonArray("amorizes").get(0)) && !Store.bool(c, "paid")) {
                throw new StubServer.ApiError(400, "请先支付定金");
            }
            if (!paid) {
                return payInfo(sn, part != null ? s(part, "payAmount") : s(c, "productPrice"), payType);
            }
            double unpaid = 0;
            if (part != null) {
                part.addProperty("paid", true);
                for (JsonElement e : c.getAsJsonArray("amorizes")) {
                    unpaid += Store.bool(e.getAsJsonObject(), "paid") ? 0 : d(e.getAsJsonObject(), "payAmount");
                }
            }
            c.addProperty("unCoursePay", unpaid);
            c.addProperty("payType", payType);
            if (unpaid <= 0) {
                c.addProperty("commentItemStatus", 1);
            }
            if (!Store.bool(c, "paid")) {
                c.addProperty("paid", true);
                JsonObject course = st.course(s(c, "productId"));
                course.addProperty("courseSaleCount", i(course, "courseSaleCount") + 1);
                st.notice(u, 1, o("type", 20, "courseTitle", s(c, "productName"), "campusName", s(c, "campusName"),
                        "courseAdress", s(c, "campusAddress"), "courseId", s(c, "productId"),
                        "content", "您已成功购买《" + s(c, "productName") + "》"));
            }
            return o("orderSn", sn, "payType", payType, "payAmount", part != null ? s(part, "payAmount") : s(c, "productPrice"),
                    "paid", true);
        }
        throw new StubServer.ApiError(400, "订单不存在");
    }

    private static String payInfo(String sn, String amount, int payType) {
        return "orderSn=" + sn + "&totalAmount=" + amount + "&payType=" + payType;
    }

    private static void close(Store st, Store.User u, JsonObject x, int why) {
        x.addProperty("status", 14);
        x.addProperty("closedStatus", why == 3 ? 0 : why);
        for (JsonElement e : x.getAsJsonArray("items")) {
            JsonObject[] k = st.sku(s(e.getAsJsonObject(), "skuId"));
            k[1].addProperty("stock", i(k[1], "stock") + i(e.getAsJsonObject(), "productQuantity"));
        }
        JsonObject c = find(u.coupons, "id", s(x, "couponId"));
        if (c != null && why != 3) {
            c.addProperty("useStatus", 0);
        }
    }

    private static void receive(Store st, Store.User u, JsonObject x) {
        x.addProperty("status", 21);
        x.addProperty("receiveTime", st.now());
        for (JsonElement e : x.getAsJsonArray("items")) {
            e.getAsJsonObject().addProperty("commentItemStatus", 1);
        }
        x.getAsJsonArray("logistics").add(o("time", st.now(), "status", "已签收，签收人：" + s(x, "receiverName")));
        productNotice(st, u, x, 50, null);
    }

    /** Moves orders and refunds on by the server clock: unpaid orders close, paid ones ship and get received, refunds get handled. */
    static void tick(Store st, Store.User u) {
        long now = st.now();
        for (JsonObject x : u.orders) {
            int status = i(x, "status"), rs = i(x, "refundStatus");
            boolean refunding = rs == 2 || rs == 3 || rs == 5 || rs == 8;
            if (status == 10 && now >= l(x, "createTime") + st.timing("payWindowMs")) {
                close(st, u, x, 2);
            } else if (status == 11 && !refunding && now >= l(x, "paymentTime") + st.timing("shipAfterMs")) {
                JsonObject company = st.logistics.get(i(x, "orderId") % st.logistics.size());
                x.addProperty("status", 12);
                x.addProperty("deliveryTime", now);
                x.addProperty("deliveryCompany", s(company, "name"));
                x.addProperty("deliverySn", s(company, "code") + s(x, "orderId") + now % 1000000);
                x.getAsJsonArray("logistics").add(o("time", now, "status", "商家已发货，" + s(company, "name") + "已揽收"));
                productNotice(st, u, x, 40, null);
            } else if (status == 12 && !refunding && now >= l(x, "deliveryTime") + st.timing("autoReceiveMs")) {
                receive(st, u, x);
            }
        }
        for (JsonObject f : u.refunds) {
            int status = i(f, "status");
            if (Store.bool(f, "closed")) {
                continue;
            }
            JsonObject x = find(u.orders, "orderId", s(f, "orderId"));
            if (x == null) {
                continue;
            }
            if ((status == 2 || status == 5) && now >= l(f, "since") + st.timing("refundAutoMs")) {
                status(st, u, f, status == 2 ? 4 : 6);
                f.addProperty("handleTime", now);
                f.addProperty("handleNote", "退款已原路退回");
                close(st, u, x, 3);
                productNotice(st, u, x, 100, f);
            } else if (status == 3 && now >= l(f, "since") + st.timing("refundAutoMs")) {
                status(st, u, f, 8);
                f.addProperty("handleTime", now);
                f.addProperty("handleNote", "同意退货，请在规定时间内寄回商品");
                productNotice(st, u, x, 90, f);
            } else if (status == 8 && now >= l(f, "since") + st.timing("returnWindowMs")) {
                status(st, u, f, 11);
            }
        }
    }

    private static void productNotice(Store st, Store.User u, JsonObject x, int type, JsonObject refund) {
        JsonObject n = o("type", type, "orderId", s(x, "orderId"), "orderSn", s(x, "orderSn"), "payTime", l(x, "paymentTime"),
                "receiverProvince", s(x, "receiverProvince"), "receiverCity", s(x, "receiverCity"),
                "receiverRegion", s(x, "receiverRegion"), "receiverDetailAddress", s(x, "receiverDetailAddress"),
                "receiverName", s(x, "receiverName"), "phone", s(x, "receiverPhone"), "deliveryTime", l(x, "deliveryTime"),
                "deliverySn", s(x, "deliverySn"), "deliveryCompany", s(x, "deliveryCompany"), "receiveTime", l(x, "receiveTime"),
                "handleTime", refund == null ? 0 : l(refund, "handleTime"), "handleNote", str(refund, "handleNote"),
                "returnAmount", refund == null ? "" : money(d(refund, "amount")));
        if (type == 90) {
            JsonObject back = st.seed.getAsJsonObject("returnAddress");
            n.addProperty("receiverProvince", s(back, "area"));
            n.addProperty("receiverCity", "");
            n.addProperty("receiverRegion", "");
            n.addProperty("receiverDetailAddress", s(back, "detailAddress"));
            n.addProperty("receiverName", s(back, "name"));
            n.addProperty("phone", s(back, "phone"));
        }
        JsonObject item = x.getAsJsonArray("items").get(0).getAsJsonObject();
        st.notice(u, 3, o("smsNoticeProduct", n, "itemList", x.get("items"), "deadline", type == 90 ? st.now() + st.timing("returnWindowMs") : 0,
                "content", type == 30 ? "您购买的" + s(item, "productName") + "已付款" : type == 40 ? "您购买的商品已发货"
                        : type == 50 ? "您购买的商品已签收" : type == 90 ? "您的退货申请已通过" : "您的退款已完成"));
    }
}
