// Stands in for the app backend's sign-in, profile, bank card, OSS token and update-check endpoints.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.str;

final class Account {
    private Account() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        StubServer.Handler update = r -> {
            JsonObject u = st.seed.getAsJsonObject("update").deepCopy();
            JsonObject a = u.getAsJsonObject("android");
            a.addProperty("url", st.base + s(a, "url"));
            return u;
        };
        srv.get("update.json", update);
        srv.get("version.json", update);
        srv.get("home/get/connte/phone", r -> s(st.seed, "servicePhone"));

        srv.get("sso/getAuthCode", r -> {
            String phone = r.q("telephone").trim();
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.ApiError(400, "请输入正确的手机号");
            }
            String code = st.code();
            st.codes.put(phone, code);
            System.out.println("[stubserver] auth code for " + phone + ": " + code);
            return "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7);
        });
        srv.post("sso/login", r -> {
            String phone = r.b("telephone").trim();
            st.checkCode(phone, r.b("authCode").trim());
            return st.login(st.user(phone));
        });
        srv.post("no/secret/login", r -> {
            String phone = st.carrierTokens.remove(r.b("token"));
            if (phone == null) {
                throw new StubServer.ApiError(400, "一键登录失败，请使用验证码登录");
            }
            return st.login(st.user(phone));
        });
        srv.post("sso/updatePhone", r -> {
            Store.User u = r.user();
            String phone = r.b("telephone").trim();
            if (st.byPhone.containsKey(phone)) {
                throw new StubServer.ApiError(400, "该手机号已被绑定");
            }
            st.checkCode(phone, r.b("authCode").trim());
            st.byPhone.remove(u.phone());
            u.info.addProperty("phone", phone);
            u.info.addProperty("username", phone);
            st.byPhone.put(phone, u);
            return st.login(u);
        });

        srv.get("sso/info", r -> {
            Store.User u = r.user();
            JsonObject info = u.info.deepCopy();
            info.addProperty("cartNum", String.valueOf(u.cart.size()));
            info.addProperty("collectionNum", String.valueOf(u.collections.size()));
            info.addProperty("historyNum", String.valueOf(u.history.size()));
            return info;
        });
        srv.post("sso/updateInfo", r -> {
            Store.User u = r.user();
            for (String k : new String[]{"realname", "city"}) {
                if (r.body.has(k)) {
                    u.info.addProperty(k, r.b(k));
                }
            }
            if (r.body.has("birthday")) { // sent as ms, shown as a date
                u.info.addProperty("birthday", Store.fmt(Store.l(r.body, "birthday")).substring(0, 10));
            }
            if (r.body.has("gender")) {
                u.info.addProperty("gender", Store.i(r.body, "gender"));
            }
            return null;
        });
        srv.post("sso/updateIcon", r -> {
            r.user().info.addProperty("icon", st.img(r.b("icon")));
            return null;
        });
        srv.post("sso/updateNickname", r -> {
            String name = r.b("nickname").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError(400, "昵称不能为空");
            }
            r.user().info.addProperty("nickName", name);
            return null;
        });

        srv.post("sso/getBankCard", r -> r.user().bankCard);
        srv.post("sso/addBankCard", r -> card(r, r.user()));
        srv.post("sso/editBankCard", r -> {
            Store.User u = r.user();
            if (u.bankCard == null) {
                throw new StubServer.ApiError(400, "尚未绑定银行卡");
            }
            return card(r, u);
        });

        srv.get("aliyun/oss/token", r -> {
            Store.User u = r.user();
            JsonObject oss = st.seed.getAsJsonObject("oss");
            return o("SecurityToken", st.token(), "Expiration", Store.fmt(st.now() + 3_600_000L),
                    "AccessKeyId", "STS." + st.token().substring(0, 16), "AccessKeySecret", st.token(),
                    "bucket", s(oss, "bucket"), "region", s(oss, "region"), "StatusCode", 200,
                    "ossKey", s(oss, "ossKey") + "/" + s(u.info, "id"));
        });

        // WeChat sign-in: a known openid signs in at once; a new one gets a pending id to bind a phone to.
        srv.post("sso/getwxuserinfo", r -> {
            JsonObject wx = JsonParser.parseString(r.b("userInfo")).getAsJsonObject();
            String openid = str(wx, "openid");
            if (openid.isEmpty()) {
                throw new StubServer.ApiError(400, "授权信息无效");
            }
            for (Store.User u : st.byPhone.values()) {
                if (openid.equals(str(u.wx, "openid"))) {
                    JsonObject t = st.login(u);
                    t.addProperty("beautyId", "");
                    return t;
                }
            }
            String pending = "wx" + st.next();
            st.wxPending.put(pending, wx);
            return o("beautyId", pending, "tokenHead", "", "token", "");
        });
        srv.post("sso/bindphoneloginone", r -> {
            String phone = r.b("telephone").trim();
            JsonObject wx = pending(st, r.b("beautyId"));
            String code = r.b("authCode").trim();
            if (code.isEmpty() || !code.equals(st.codes.get(phone))) {
                throw new StubServer.ApiError(400, "验证码错误或已失效");
            }
            Store.User old = st.byPhone.get(phone);
            if (old == null || old.wx == null) {
                List<JsonObject> list = new ArrayList<>();
                if (old != null) {
                    list.add(account(old, phone, r.b("authCode"), r.b("beautyId")));
                    return o("type", 1, "userInfo", null, "list", list);
                }
                st.codes.remove(phone);
                Store.User u = st.user(phone);
                bind(st, u, wx, r.b("beautyId"));
                return o("type", 0, "userInfo", st.login(u), "list", list);
            }
            List<JsonObject> list = new ArrayList<>();
            JsonObject bound = account(old, phone, r.b("authCode"), r.b("beautyId"));
            bound.addProperty("createTime", Store.fmt(Store.l(old.wx, "boundTime")));
            bound.addProperty("icon", str(old.wx, "headimgurl"));
            bound.addProperty("userName", str(old.wx, "nickname"));
            list.add(bound);
            list.add(o("createTime", Store.fmt(st.now()), "telephone", phone, "authCode", r.b("authCode"), "beautyId", r.b("beautyId"),
                    "style", "new", "icon", str(wx, "headimgurl"), "userName", str(wx, "nickname")));
            return o("type", 2, "userInfo", null, "list", list);
        });
        srv.post("sso/bindphonelogintwo", r -> {
            String phone = r.b("telephone").trim();
            JsonObject wx = pending(st, r.b("beautyId"));
            st.checkCode(phone, r.b("authCode").trim());
            Store.User u = st.user(phone);
            bind(st, u, wx, r.b("beautyId"));
            return st.login(u);
        });
    }

    private static Object card(StubServer.Req r, Store.User u) {
        if (r.b("bankCardNo").trim().isEmpty() || r.b("name").trim().isEmpty()) {
            throw new StubServer.ApiError(400, "请填写完整的银行卡信息");
        }
        u.bankCard = o("bankCardNo", r.b("bankCardNo").trim(), "bankName", r.b("bankName"), "name", r.b("name").trim());
        return null;
    }

    private static JsonObject pending(Store st, String id) {
        JsonObject wx = st.wxPending.get(id);
        if (wx == null) {
            throw new StubServer.ApiError(400, "授权已失效，请重新授权");
        }
        return wx;
    }

    /** The phone's account as the app lists it; the app hands back its fields (beautyId: the pending WeChat) to bind. */
    private static JsonObject account(Store.User u, String phone, String code, String pendingId) {
        return o("createTime", str(u.info, "createTime"), "telephone", phone, "authCode", code, "beautyId", pendingId,
                "style", "old", "icon", str(u.info, "icon"), "userName", str(u.info, "nickName"));
    }

    /** Links the pending WeChat identity to this user, taking it from any other user. */
    private static void bind(Store st, Store.User u, JsonObject wx, String pendingId) {
        String openid = str(wx, "openid");
        for (Store.User other : st.byPhone.values()) {
            if (openid.equals(str(other.wx, "openid"))) {
                other.wx = null;
                other.info.addProperty("wxName", "");
            }
        }
        u.wx = wx.deepCopy();
        u.wx.addProperty("boundTime", st.now());
        u.info.addProperty("wxName", str(wx, "nickname"));
        if (str(u.info, "icon").isEmpty()) {
            u.info.addProperty("icon", str(wx, "headimgurl"));
        }
        st.wxPending.remove(pendingId);
    }
}
