// Stands in for the app backend's course endpoints: home, lists, search, detail, campuses, teachers,
// course orders, after-class work, course reviews and shares.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.arr;
import static stubserver.Store.d;
import static stubserver.Store.find;
import static stubserver.Store.i;
import static stubserver.Store.money;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.str;

final class Courses {
    private Courses() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.get("home/get/course/group/list", r -> st.groups.stream().map(g -> o("id", s(g, "id"), "name", s(g, "name")))
                .collect(Collectors.toList()));
        srv.get("home/homeByAppSet/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sec : st.list("homeSections")) {
                JsonArray items = new JsonArray();
                if (sec.has("items")) {
                    items = sec.getAsJsonArray("items");
                } else {
                    for (JsonObject c : ranked(st, i(sec, "type"))) {
                        if (items.size() < Math.max(i(sec, "size"), 1)) {
                            items.add(item(st, c));
                        }
                    }
                }
                out.add(o("type", i(sec, "type"), "title", str(sec, "title"), "items", items));
            }
            return out;
        });
        srv.get("home/courseBasisByAppSet/list", r -> cards(st, ranked(st, r.qi("appTitle", 0)), r.qi("pageNum", 1), r.qi("pageSize", 20)));
        srv.get("home/get/course/group/connte/list", r -> {
            List<JsonObject> l = onSale(st).stream().filter(c -> r.q("optionId").equals(s(c, "groupId"))).collect(Collectors.toList());
            l.sort(Comparator.comparing((JsonObject c) -> str(c, r.q("searchType").isEmpty() ? "addTime" : r.q("searchType"))).reversed());
            return cards(st, l, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        srv.get("home/get/group/connte/list", r -> {
            List<JsonObject> l = onSale(st).stream().filter(c -> r.q("groupId").equals(s(c, "groupId"))).collect(Collectors.toList());
            return cards(st, l, 1, Math.max(l.size(), 1));
        });
        srv.get("home/courseBasis/list", r -> cards(st, search(st, r.q("courseTitle"), 0), r.qi("pageNum", 1), r.qi("pageSize", 20)));
        srv.get("search/course", r -> cards(st, search(st, r.q("keyword"), r.qi("sort", 0)), r.qi("pageNum", 1), r.qi("pageSize", 20)));

        srv.get("home/getcourse", r -> detail(st, r, r.q("id")));
        srv.get("home/getCourseBasisById/*", r -> detail(st, r, r.tail));
        srv.get("home/getCourseBasisByCourseId/*", r -> detail(st, r, r.tail));
        srv.get("home/get/campus/list", r -> {
            JsonObject c = st.course(r.q("courseId"));
            List<JsonObject> out = new ArrayList<>();
            for (String id : c == null ? new ArrayList<String>() : Store.strings(c.getAsJsonArray("campusIds"))) {
                JsonObject p = st.campus(id);
                out.add(o("id", s(p, "id"), "name", s(p, "name"), "area", s(p, "area"), "address", s(p, "address"),
                        "distance", distance(r.q("lonLat"), str(p, "lonLat"))));
            }
            return byDistance(out, r.q("lonLat"));
        });
        srv.get("home/get/teacher/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.teachers) {
                JsonObject p = st.campus(s(t, "campusId"));
                out.add(o("id", i(t, "id"), "icon", s(t, "icon"), "personName", s(t, "personName"), "teachTime", s(t, "teachTime"),
                        "motto", s(t, "motto"), "campusName", s(p, "name"), "distance", distance(r.q("lonLat"), str(p, "lonLat")),
                        "allAddress", str(p, "area") + str(p, "address")));
            }
            return byDistance(out, r.q("lonLat"));
        });
        srv.get("teacher/get/teacher/*", r -> {
            JsonObject t = find(st.teachers, "id", r.tail);
            return t == null ? null : o("id", i(t, "id"), "icon", s(t, "icon"), "personName", s(t, "personName"),
                    "motto", s(t, "motto"), "teachTime", s(t, "teachTime"),
                    "teacherWorkParamList", t.get("works"), "teacherQualifyParamList", t.get("qualifies"));
        });

        srv.post("order/pay", r -> {
            Store.User u = r.user();
            JsonObject c = st.course(r.b("courseId"));
            if (c == null || i(c, "courseState") != 1) {
                throw new StubServer.ApiError(400, "课程不存在或已下架");
            }
            if (bought(u, r.b("courseId"))) {
                throw new StubServer.ApiError(400, "您已购买过该课程");
            }
            JsonObject campus = st.campus(r.b("campusId"));
            if (c.has("campusIds") && c.getAsJsonArray("campusIds").size() > 0 && campus == null) {
                throw new StubServer.ApiError(400, "请选择校区");
            }
            boolean staged = "2".equals(r.b("period"));
            if (staged && i(c, "allowStaging") != 1) {
                throw new StubServer.ApiError(400, "该课程不支持分期");
            }
            int id = st.next();
            String sn = "C" + id + st.now() % 100000;
            double price = d(c, "coursePrice"), deposit = d(c, "deposit");
            JsonArray amorizes = new JsonArray();
            if (staged) {
                amorizes.add(o("amorizeSn", sn + "_1", "payAmount", money(deposit), "paid", false));
                amorizes.add(o("amorizeSn", sn + "_2", "payAmount", money(price - deposit), "paid", false));
            }
            JsonArray classes = new JsonArray();
            for (String name : Store.strings(c.getAsJsonArray("classes"))) {
                classes.add(o("id", String.valueOf(st.next()), "name", name, "pictureList", new JsonArray(), "uploadTime", 0));
            }
            JsonObject order = o("orderId", String.valueOf(id), "orderSn", sn, "itemId", String.valueOf(st.next()),
                    "productId", s(c, "id"), "productPic", first(s(c, "courseCover")), "productName", s(c, "courseName"),
                    "courseStyle", s(c, "courseStyle"), "campusName", campus == null ? "" : s(campus, "name"),
                    "campusAddress", campus == null ? "" : str(campus, "area") + str(campus, "address"),
                    "itemType", staged ? 3 : 1, "productPrice", money(price), "payType", i(r.body, "payType"), "note", r.b("note"),
                    "realname", r.b("realname"), "paid", false, "amorizes", amorizes, "unCoursePay", price,
                    "commentItemStatus", 0, "createTime", st.now(), "classes", classes, "samplePicture", "");
            u.courseOrders.add(0, order);
            return o("order", o("orderId", order.get("orderId"), "orderSn", sn, "payAmount", money(price)));
        });
        srv.get("order/list", r -> {
            Store.User u = r.user();
            int type = r.qi("type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : u.courseOrders) {
                boolean unpaid = d(c, "unCoursePay") > 0;
                if (Store.bool(c, "paid") && (type == 2 ? !unpaid : type != 3 || unpaid)) {
                    l.add(c);
                }
            }
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        srv.get("home/reminderPayment/info", r -> {
            for (JsonObject c : r.user().courseOrders) {
                if (Store.bool(c, "paid") && d(c, "unCoursePay") > 0) {
                    return "您购买的《" + s(c, "productName") + "》还有尾款¥" + money(d(c, "unCoursePay")) + "未支付";
                }
            }
            return "";
        });

        srv.get("home/getAfterClass/*", r -> {
            JsonObject c = courseOrder(r.user(), r.tail);
            if (c == null) {
                return null;
            }
            JsonArray pending = new JsonArray(), loaded = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("classes")) {
                JsonObject k = e.getAsJsonObject();
                if (k.getAsJsonArray("pictureList").size() == 0) {
                    pending.add(o("id", s(k, "id"), "name", s(k, "name")));
                } else {
                    loaded.add(o("afterClassId", s(k, "id"), "className", s(k, "name"), "uploadTime", Store.l(k, "uploadTime"),
                            "pictureList", k.get("pictureList")));
                }
            }
            JsonObject course = st.course(s(c, "productId"));
            return o("courseId", s(c, "productId"), "samplePicture", s(c, "samplePicture"), "comment", i(c, "commentItemStatus") == 1,
                    "picture", s(c, "productPic"), "courseName", s(c, "productName"), "type", str(course, "courseType"),
                    "campusName", s(c, "campusName"), "itemId", s(c, "itemId"), "classList", pending, "loadClassList", loaded);
        });
        srv.post("class/member/upload/picture", r -> {
            Store.User u = r.user();
            JsonObject[] k = afterClass(u, r.b("afterClassId"));
            JsonArray pics = k[1].getAsJsonArray("pictureList");
            for (String p : Store.ids(r.b("picture"))) {
                if (pics.size() >= 3) {
                    throw new StubServer.ApiError(400, "每节课最多上传3张作品");
                }
                pics.add(st.img(p));
            }
            k[1].addProperty("uploadTime", st.now());
            graduate(st, u, k[0]);
            return null;
        });
        srv.get("class/member/del/picture", r -> {
            JsonObject[] k = afterClass(r.user(), r.q("afterClassId"));
            JsonArray pics = k[1].getAsJsonArray("pictureList");
            for (int n = pics.size() - 1; n >= 0; n--) {
                String p = pics.get(n).getAsString();
                if (p.equals(r.q("picture")) || p.equals(st.img(r.q("picture")))) {
                    pics.remove(n);
                }
            }
            return null;
        });
        srv.post("sample/reel/add", r -> {
            Store.User u = r.user();
            JsonArray items = r.body.has("sampleClassVOList") ? r.body.getAsJsonArray("sampleClassVOList") : new JsonArray();
            if (items.size() == 0) {
                throw new StubServer.ApiError(400, "请选择作品");
            }
            JsonObject order = null;
            for (JsonObject c : u.courseOrders) {
                if (r.b("courseId").equals(s(c, "productId")) && Store.bool(c, "paid")) {
                    order = c;
                }
            }
            if (order == null) {
                throw new StubServer.ApiError(400, "未购买该课程");
            }
            int id = st.next();
            order.add("reel", o("id", id, "courseName", r.b("courseName"), "items", items));
            return o("url", s(st.seed, "reelUrl") + id);
        });

        srv.post("comment/course/save", r -> {
            Store.User u = r.user();
            JsonObject c = null;
            for (JsonObject x : u.courseOrders) {
                if (r.b("orderItemId").equals(s(x, "itemId"))) {
                    c = x;
                }
            }
            if (c == null || i(c, "commentItemStatus") != 1) {
                throw new StubServer.ApiError(400, "该课程暂不能评价");
            }
            st.comments.add(0, review(st, u, r, 1, s(c, "productId"), ""));
            c.addProperty("commentItemStatus", 2);
            return null;
        });
        srv.get("comment/course/list", r -> reviews(st, 1, r.q("productId"), r.qi("pageNum", 1), r.qi("pageSize", 20)));
        srv.post("share/sc", r -> {
            Store.User u = r.user();
            if (st.course(r.b("productId")) == null) {
                throw new StubServer.ApiError(400, "课程不存在");
            }
            return s(u.info, "beautyId") + "-" + r.b("productId") + "-" + r.b("shareType");
        });
    }

    static List<JsonObject> onSale(Store st) {
        return st.courses.stream().filter(c -> i(c, "courseState") == 1).collect(Collectors.toList());
    }

    /** Hot rank (300) by sales, new courses (500) by add time, otherwise seed order. */
    private static List<JsonObject> ranked(Store st, int type) {
        List<JsonObject> l = onSale(st);
        if (type == 300) {
            l.sort(Comparator.comparingInt((JsonObject c) -> i(c, "courseSaleCount")).reversed());
        } else if (type == 500) {
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "addTime")).reversed());
        }
        return l;
    }

    /** Keyword match on name or title; sort 2 sales, 3 price up, 4 price down. */
    private static List<JsonObject> search(Store st, String keyword, int sort) {
        String k = keyword.trim().toLowerCase();
        List<JsonObject> l = onSale(st).stream().filter(c -> (str(c, "courseName") + str(c, "courseTitle")).toLowerCase().contains(k))
                .collect(Collectors.toList());
        if (sort == 2) {
            l.sort(Comparator.comparingInt((JsonObject c) -> i(c, "courseSaleCount")).reversed());
        } else if (sort == 3 || sort == 4) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(c -> d(c, "coursePrice"));
            l.sort(sort == 3 ? byPrice : byPrice.reversed());
        }
        return l;
    }

    static String first(String csv) {
        return csv == null ? "" : csv.split(",")[0];
    }

    static String groupName(Store st, JsonObject c) {
        return str(find(st.groups, "id", s(c, "groupId")), "name");
    }

    static JsonObject card(Store st, JsonObject c) {
        return o("id", s(c, "id"), "courseCover", first(s(c, "courseCover")), "courseName", s(c, "courseName"),
                "coursePrice", money(d(c, "coursePrice")), "courseSaleCount", i(c, "courseSaleCount"), "groupName", groupName(st, c),
                "courseTitle", s(c, "courseTitle"), "courseType", s(c, "courseType"), "courseInSize", c.getAsJsonArray("classes").size(),
                "courseState", i(c, "courseState"));
    }

    private static JsonObject cards(Store st, List<JsonObject> l, int pageNum, int pageSize) {
        return Store.page(l.stream().map(c -> card(st, c)).collect(Collectors.toList()), pageNum, pageSize);
    }

    private static JsonObject item(Store st, JsonObject c) {
        return o("urlType", 1, "courseId", s(c, "id"), "courseCover", first(s(c, "courseCover")), "courseName", s(c, "courseName"),
                "courseSaleCount", i(c, "courseSaleCount"), "coursePrice", money(d(c, "coursePrice")),
                "courseDescribe", s(c, "courseDescribe"), "courseDisPrice", money(d(c, "courseDisPrice")),
                "groupId", Store.l(c, "groupId"), "groupName", groupName(st, c));
    }

    static boolean bought(Store.User u, String courseId) {
        return u != null && u.courseOrders.stream().anyMatch(o -> courseId.equals(s(o, "productId")) && Store.bool(o, "paid"));
    }

    private static JsonObject detail(Store st, StubServer.Req r, String id) {
        JsonObject c = st.course(id);
        if (c == null) {
            return null;
        }
        Store.User u = r.userOrNull();
        if (u != null) {
            Me.seen(st, u, 1, id);
        }
        JsonObject out = c.deepCopy();
        for (String k : new String[]{"campusIds", "teacherIds", "classes", "deposit", "services", "certificate", "groupId"}) {
            out.remove(k);
        }
        double price = d(c, "coursePrice"), dis = d(c, "courseDisPrice"), deposit = d(c, "deposit");
        out.addProperty("coursePrice", money(price));
        out.addProperty("courseDisPrice", money(dis));
        out.addProperty("commssion", dis > 0);
        out.addProperty("courseInSize", c.getAsJsonArray("classes").size());
        out.addProperty("isDel", 0);
        out.addProperty("haveCampus", c.getAsJsonArray("campusIds").size() > 0);
        out.addProperty("haveTeacher", c.getAsJsonArray("teacherIds").size() > 0);
        out.addProperty("buy", bought(u, id));
        out.addProperty("collection", Me.collected(u, 1, id));
        out.add("optionVOList", c.get("services"));
        out.add("smsCouponList", arr(Mall.couponTemplates(st)));
        JsonObject page = reviews(st, 1, id, 1, 1);
        out.addProperty("commentCount", page.get("total").getAsInt());
        out.addProperty("goodFeel", goodFeel(st, 1, id));
        out.add("commentVoList", page.get("list"));
        JsonArray params = new JsonArray();
        if (i(c, "allowStaging") == 1) {
            JsonArray items = new JsonArray();
            items.add(o("allPeriod", 2, "courseId", i(c, "id"), "id", 1, "period", 1, "nowAmout", money(deposit),
                    "installmentAmout", money(deposit), "installmentRatio", money(deposit * 100 / price), "paymentLatDays", 0));
            items.add(o("allPeriod", 2, "courseId", i(c, "id"), "id", 2, "period", 2, "nowAmout", money(price - deposit),
                    "installmentAmout", money(price - deposit), "installmentRatio", money(100 - deposit * 100 / price),
                    "paymentLatDays", 30));
            params.add(o("allPeriod", "2", "allAmout", money(price), "items", items));
        }
        out.add("paramList", params);
        return out;
    }

    static JsonObject courseOrder(Store.User u, String orderId) {
        return find(u.courseOrders, "orderId", orderId);
    }

    private static JsonObject[] afterClass(Store.User u, String afterClassId) {
        for (JsonObject c : u.courseOrders) {
            JsonObject k = find(c.getAsJsonArray("classes"), "id", afterClassId);
            if (k != null) {
                return new JsonObject[]{c, k};
            }
        }
        throw new StubServer.ApiError(400, "课程内容不存在");
    }

    /** When every class has work uploaded the course is finished: certificate and a graduation notice. */
    private static void graduate(Store st, Store.User u, JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("classes")) {
            if (e.getAsJsonObject().getAsJsonArray("pictureList").size() == 0) {
                return;
            }
        }
        if (str(order, "samplePicture").isEmpty()) {
            JsonObject c = st.course(s(order, "productId"));
            order.addProperty("samplePicture", c != null && c.has("certificate") ? s(c, "certificate") : s(order, "productPic"));
            st.notice(u, 1, o("type", 120, "courseTitle", s(order, "productName"), "campusName", s(order, "campusName"),
                    "courseAdress", "", "courseId", s(order, "orderId"), "commissionTime", st.now(), "content", "恭喜您完成《" + s(order, "productName") + "》全部课程"));
        }
    }

    static JsonObject review(Store st, Store.User u, StubServer.Req r, int relationType, String productId, String attribute) {
        int star = Math.max(1, Math.min(5, i(r.body, "star")));
        return o("id", st.next(), "relationType", relationType, "productId", productId, "star", star, "content", r.b("content"),
                "pics", st.img(r.b("pics")), "showStatus", i(r.body, "showStatus"), "memberNickName", s(u.info, "nickName"),
                "memberIcon", s(u.info, "icon"), "createTime", st.now(), "replayText", "", "replayId", 0,
                "productAttribute", attribute);
    }

    static JsonObject reviews(Store st, int relationType, String productId, int pageNum, int pageSize) {
        List<JsonObject> l = st.comments.stream()
                .filter(c -> i(c, "relationType") == relationType && productId.equals(s(c, "productId"))).collect(Collectors.toList());
        return Store.page(l, pageNum, pageSize);
    }

    static String goodFeel(Store st, int relationType, String productId) {
        int all = 0, good = 0;
        for (JsonObject c : st.comments) {
            if (i(c, "relationType") == relationType && productId.equals(s(c, "productId"))) {
                all++;
                good += i(c, "star") >= 4 ? 1 : 0;
            }
        }
        return all == 0 ? "100%" : Math.round(good * 100.0 / all) + "%";
    }

    private static String distance(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        if (a.length != 2 || b.length != 2) {
            return "";
        }
        double m = meters(a, b);
        return m < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", m / 1000);
    }

    private static double meters(String[] a, String[] b) {
        double lat1 = Math.toRadians(Double.parseDouble(a[1].trim())), lat2 = Math.toRadians(Double.parseDouble(b[1].trim()));
        double dLon = Math.toRadians(Double.parseDouble(b[0].trim()) - Double.parseDouble(a[0].trim()));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static List<JsonObject> byDistance(List<JsonObject> l, String lonLat) {
        l.sort(Comparator.comparingDouble(o -> {
            String dist = str(o, "distance");
            return dist.isEmpty() ? 0 : dist.endsWith("km") ? Double.parseDouble(dist.replace("km", "")) * 1000 : Double.parseDouble(dist.replace("m", ""));
        }));
        return l;
    }
}
