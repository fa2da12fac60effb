/*
 * Drives LoginActivity against the local backend through SMS code, one-key carrier and WeChat
 * sign-in, and checks the gate that sends users without a valid token to it. The carrier and
 * WeChat SDK classes expose a static answer field: a test sets it before the tap, and tearDown
 * resets both to null so no answer reaches the next test. Codes are read back from the server with
 * lastCode. signedIn asks sso/info which phone the stored token belongs to.
 */
package com.sylelio.doukou.account;

import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.tap;
import static com.sylelio.doukou.ScreenTools.text;
import static com.sylelio.doukou.account.Screens.open;
import static com.sylelio.doukou.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.util.SharedPreUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Signing in through the login page against the backend, and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        OneKeyLoginManager.answer = null;
        UMShareAPI.answer = null;
    }

    @Test
    public void smsLoginFromMineTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.tab_mine);
        LoginActivity login = follow(main, LoginActivity.class);
        // With no token, tapping the Me tab opens login and leaves the tab unselected.
        assertFalse(main.findViewById(R.id.tab_mine).isSelected());

        String phone = "13900000401";
        type(login, R.id.et_phone, phone);
        tap(login, R.id.tv_send);
        Backend.idleUntil(() -> text(login, R.id.tv_send).startsWith("重新获取("));
        // The toast masks the middle four digits, so 13900000401 shows as 139****0401.
        assertEquals("验证码已发送至139****0401", ShadowToast.getTextOfLatestToast());
        String code = Backend.server.lastCode(phone);
        tap(login, R.id.tv_send); // no second code while counting down
        // Settling 300 ms gives a wrongly sent second request time to reach the server before the
        // last code is compared.
        Backend.settle(300);
        assertEquals(code, Backend.server.lastCode(phone));
        // Idling 61 s runs the countdown out, so the send button shows its plain label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.tv_send));

        type(login, R.id.et_password, code);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        tap(login, R.id.btn_login);
        Backend.idleUntil(login::isFinishing);
        assertFalse(SharedPreUtil.getString("token", "").isEmpty());
        assertEquals("Bearer", SharedPreUtil.getString("tokenHead", ""));
        follow(login, MainActivity.class);
    }

    @Test
    public void loginChecksPhoneAndCodeAndBackendRefusesWrongCode() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Ten digits, one short of a phone number, so sending is refused and the login button
        // stays disabled even with a six-digit code.
        type(login, R.id.et_phone, "1390000040");
        tap(login, R.id.tv_send);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "123456");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        String phone = "13900000402";
        type(login, R.id.et_phone, phone);
        tap(login, R.id.tv_send);
        Backend.idleUntil(() -> Backend.server.lastCode(phone) != null);
        // Five digits keep the button disabled, where a full code of six would enable it.
        type(login, R.id.et_password, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // Picks a code sure to be wrong: 111111 if the server issued 000000, else 000000.
        String wrong = "000000".equals(Backend.server.lastCode(phone)) ? "111111" : "000000";
        type(login, R.id.et_password, wrong);
        tap(login, R.id.btn_login);
        Backend.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreUtil.getString("token", ""));
        // A refused code must leave no token and start no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void oneKeyLoginSignsInWithTheCarrierToken() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The carrier answer is JSON holding a token the server issued for this phone, so no SMS
        // code is involved.
        OneKeyLoginManager.answer = "{\"token\":\"" + Backend.server.carrierToken("13900000403") + "\"}";
        tap(main, R.id.tab_message);
        LoginActivity login = follow(main, LoginActivity.class);
        Backend.idleUntil(login::isFinishing);
        assertEquals("13900000403", signedIn());
        follow(login, MainActivity.class);
    }

    @Test
    public void wechatLoginBindsANewPhoneThenSignsInAtOnce() {
        LoginActivity login = wechat("wx-openid-404", "小林");
        assertTrue(login.findViewById(R.id.page_phone).isShown());
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());
        enterCode(login, "13900000404");
        Backend.idleUntil(login::isFinishing);
        assertEquals("13900000404", signedIn());

        // Clearing local prefs drops the first session; the same openid must then finish login at
        // once without showing the phone page.
        SharedPreUtil.clear();
        LoginActivity again = wechat("wx-openid-404", "小林");
        assertTrue(again.isFinishing());
        assertEquals("13900000404", signedIn());
        follow(again, MainActivity.class);
    }

    @Test
    public void wechatLoginMergesIntoAPhoneAccountThenSwitchesItsBinding() {
        String phone = "13900000405";
        Backend.login(phone);
        // Signing in and then clearing leaves a phone account on the server with no local session,
        // so the WeChat binding meets an existing account.
        SharedPreUtil.clear();

        LoginActivity first = wechat("wx-openid-405a", "阿一");
        enterCode(first, phone);
        Backend.idleUntil(() -> first.findViewById(R.id.page_account).isShown());
        assertTrue(text(first, R.id.tv_phone2).contains(phone + "  已存在"));
        assertEquals("确认合并", text(first, R.id.btn_change_account));
        assertFalse(first.findViewById(R.id.fl_card).isShown());
        tap(first, R.id.btn_change_account);
        Backend.idleUntil(first::isFinishing);

        SharedPreUtil.clear();
        LoginActivity second = wechat("wx-openid-405b", "阿二");
        enterCode(second, phone);
        Backend.idleUntil(() -> second.findViewById(R.id.page_account).isShown());
        // The phone is already bound to the first WeChat, so the button now offers switching, with
        // both WeChat names shown side by side.
        assertEquals("切换绑定", text(second, R.id.btn_change_account));
        assertEquals("阿一", text(second, R.id.tv_name1));
        assertEquals("阿二", text(second, R.id.tv_name2));
        tap(second, R.id.btn_change_account);
        Backend.idleUntil(second::isFinishing);
        assertEquals(phone, signedIn());

        // the first WeChat lost the phone account: it is asked for a phone again
        assertTrue(wechat("wx-openid-405a", "阿一").findViewById(R.id.page_phone).isShown());
    }

    @Test
    public void expiredTokenClearsItAndOpensLogin() {
        SharedPreUtil.saveString("tokenHead", "Bearer");
        SharedPreUtil.saveString("token", "expired-token");
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.tab_mine);
        // An unknown token must get the stored token cleared, login opened and the expiry toast
        // shown.
        Backend.idleUntil(() -> SharedPreUtil.getString("token", "").isEmpty());
        follow(main, LoginActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** The phone of the account the stored token signs in. */
    private static String signedIn() {
        // Calls sso/info with the stored token and reads the phone field from the returned JSON
        // object.
        return Backend.api("GET", "sso/info", null).getAsJsonObject().get("phone").getAsString();
    }

    /** Opens the login page and signs in with a WeChat account of this openid. */
    private static LoginActivity wechat(String openid, String name) {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("unionid", "u-" + openid);
        profile.put("name", name);
        profile.put("iconurl", "");
        UMShareAPI.answer = profile;
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.iv_wechat);
        // Waits for either outcome: an openid already bound finishes the page, an unbound one
        // shows the phone page.
        Backend.idleUntil(() -> login.isFinishing() || login.findViewById(R.id.page_phone).isShown());
        return login;
    }

    /** Page "phone": types the phone, asks for a code, then types the code into the six boxes. */
    private static void enterCode(LoginActivity login, String phone) {
        type(login, R.id.et_phone_welcome, phone);
        assertTrue(login.findViewById(R.id.btn_next).isEnabled());
        tap(login, R.id.btn_next);
        Backend.idleUntil(() -> login.findViewById(R.id.page_code).isShown());
        assertEquals(phone, text(login, R.id.tv_phone));
        String code = Backend.server.lastCode(phone);
        ViewGroup boxes = login.findViewById(R.id.msg_input);
        // Box i gets code.substring(i, i + 1), so the code must have at least as many characters
        // as msg_input has boxes.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // One idle after the last box lets whatever the final digit triggers start before the
        // caller waits on the result.
        Backend.idle();
    }
}
