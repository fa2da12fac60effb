/*
 * Exercises the Me tab and the account screens reached from it against the local backend, checking
 * both what each screen shows and what it stores through SharedPreUtil. Each test starts the
 * backend and grants READ_PHONE_STATE in setUp, and most sign in a distinct phone number through
 * meTab so their accounts stay apart. A screen opens with Screens.open or is reached with follow
 * after a tap. Async work is awaited by handing a condition to Backend.idleUntil. Dialogs come
 * from the latest-dialog shadows, so each must be read right after the tap that opened it.
 */
package com.sylelio.doukou.account;

import static com.sylelio.doukou.Backend.idle;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.tap;
import static com.sylelio.doukou.ScreenTools.text;
import static com.sylelio.doukou.account.Screens.open;
import static com.sylelio.doukou.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.AboutUsActivity;
import com.sylelio.doukou.ui.activity.AccountSecurityActivity;
import com.sylelio.doukou.ui.activity.BankCardActivity;
import com.sylelio.doukou.ui.activity.ChangeNameActivity;
import com.sylelio.doukou.ui.activity.ChangePhoneActivity;
import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.PersonalInfoActivity;
import com.sylelio.doukou.ui.activity.SettingActivity;
import com.sylelio.doukou.ui.activity.WebActivity;
import com.sylelio.doukou.util.SharedPreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** The Me tab, personal info, phone, bank card, settings, about us, customer service. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Backend.start();
        // Granted before any activity exists, so every screen a test opens is created with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Signs this phone in and opens the Me tab once its profile has arrived. */
    private static MainActivity meTab(String phone) {
        Backend.login(phone);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.tab_mine);
        // A stored userPhone equal to this phone is the sign that the profile has arrived. A stale
        // equal value would end the wait at once, which is why callers that reopen the tab blank
        // it first.
        Backend.idleUntil(() -> phone.equals(SharedPreUtil.getString("userPhone", "")));
        return main;
    }

    @Test
    public void meTabShowsAndStoresTheProfile() {
        MainActivity main = meTab("13900000411");
        // The expected nickname ends in the phone's last four digits (0411 for 13900000411), and
        // the sex code starts at "0".
        assertEquals("用户0411", text(main, R.id.tv_user_name));
        assertEquals("0", text(main, R.id.cart_num));
        assertEquals("用户0411", SharedPreUtil.getString("userNickName", ""));
        assertEquals("13900000411", SharedPreUtil.getString("userName", ""));
        assertEquals("0", SharedPreUtil.getString("userSex", ""));
    }

    @Test
    public void personalInfoChangesAvatarNicknameAreaSexAndBirthday() throws IOException {
        MainActivity main = meTab("13900000412");
        tap(main, R.id.img_userInfo);
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        assertEquals("用户0412", text(info, R.id.tv_nickname));
        assertEquals("未设置", text(info, R.id.tv_sex));

        tap(info, R.id.info_avatar_ll);
        // The avatar row is expected to start an activity for result with ACTION_GET_CONTENT. The
        // test answers that request itself with a file Uri.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(info.getFilesDir(), "me.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            // An 8x8 PNG is written into the files dir so the returned Uri points at a readable
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Backend.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String key = SharedPreUtil.getString("userIcon", "");
        // userIcon holds the upload's key at this point, and the server must hold non-empty bytes
        // under that key.
        assertTrue(Backend.server.getObject(key).length > 0);

        tap(info, R.id.info_nickname_ll);
        ChangeNameActivity name = follow(info, ChangeNameActivity.class);
        type(name, R.id.change_name_et, "小美");
        tap(name, R.id.change_save_tv);
        Backend.idleUntil(name::isFinishing);

        tap(info, R.id.info_address_ll);
        // The area picker is searched for its ListView inside the latest dialog's window. Clicking
        // positions 1, 0 and 2 picks one entry per list, with an idle after each so the next list
        // is in place. The three picks join into the address string.
        ListView areas = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int pos : new int[]{1, 0, 2}) {
            areas.performItemClick(null, pos, pos);
            idle();
        }
        assertEquals("天津市市辖区河西区", text(info, R.id.tv_address));
        Backend.idleUntil(() -> "天津市市辖区河西区".equals(SharedPreUtil.getString("userAddress", "")));

        tap(info, R.id.info_sex_ll);
        // Position 1 in the sex list must be stored as code "2" and shown as the matching label.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Backend.idleUntil(() -> "2".equals(SharedPreUtil.getString("userSex", "")));
        assertEquals("女", text(info, R.id.tv_sex));

        tap(info, R.id.info_birthday_ll);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the stored birthday reads
        // 1995-05-20.
        date.updateDate(1995, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idleUntil(() -> "1995-05-20".equals(SharedPreUtil.getString("userBirthday", "")));

        // the backend kept every change: a fresh Me tab reads them back
        SharedPreUtil.saveString("userPhone", "");
        meTab("13900000412");
        assertEquals("小美", SharedPreUtil.getString("userNickName", ""));
        // The refetched icon comes back with the server's base URL in front; removing it must
        // leave the key stored at upload.
        assertEquals(key, SharedPreUtil.getString("userIcon", "").replace(Backend.server.baseUrl(), ""));
        assertEquals("天津市市辖区河西区", SharedPreUtil.getString("userAddress", ""));
        assertEquals("2", SharedPreUtil.getString("userSex", ""));
        assertEquals("1995-05-20", SharedPreUtil.getString("userBirthday", ""));
    }

    @Test
    public void changeNameRefusesEmptyAndUnchangedThenSavesRealName() {
        Backend.login("13900000415");
        SharedPreUtil.saveString("userRealName", "王五");
        ChangeNameActivity name = open(ChangeNameActivity.class, new Intent().putExtra("changeType", 1));
        assertEquals("更改真实姓名", text(name, R.id.change_title_tv));
        type(name, R.id.change_name_et, "");
        // performClick does not check the enabled flag, so the disabled button's handler still
        // runs and must raise the empty-name toast.
        assertFalse(name.findViewById(R.id.change_save_tv).isEnabled());
        tap(name, R.id.change_save_tv);
        assertEquals("请输入新真实姓名", ShadowToast.getTextOfLatestToast());
        // The stored name plus a trailing space is expected to count as the same name and be
        // refused.
        type(name, R.id.change_name_et, "王五 ");
        tap(name, R.id.change_save_tv);
        assertEquals("两次真实姓名不能一样", ShadowToast.getTextOfLatestToast());
        type(name, R.id.change_name_et, "王小五");
        tap(name, R.id.change_save_tv);
        Backend.idleUntil(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("王小五", SharedPreUtil.getString("userRealName", ""));
    }

    @Test
    public void accountSecurityChangesThePhone() {
        MainActivity main = meTab("13900000413");
        tap(main, R.id.tv_goSetting);
        SettingActivity setting = follow(main, SettingActivity.class);
        tap(setting, R.id.tv_account);
        AccountSecurityActivity security = follow(setting, AccountSecurityActivity.class);
        assertEquals("13900000413", text(security, R.id.tv_phone));
        tap(security, R.id.lay_phone);
        ChangePhoneActivity change = follow(security, ChangePhoneActivity.class);
        View confirm = change.findViewById(R.id.btn_right);

        type(change, R.id.change_phone_et, "13900000413");
        // Entering the account's current phone is refused with the same toast as a malformed
        // number.
        tap(change, R.id.get_code_tv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = "13900000414";
        type(change, R.id.change_phone_et, phone);
        tap(change, R.id.get_code_tv);
        Backend.idleUntil(() -> text(change, R.id.get_code_tv).startsWith("重新获取("));
        assertFalse(confirm.isEnabled());
        String code = Backend.server.lastCode(phone);
        // Picks a six-digit code sure to differ from the real one: 111111 if the server issued
        // 000000, else 000000.
        type(change, R.id.change_code_et, "000000".equals(code) ? "111111" : "000000");
        confirm.performClick();
        Backend.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.change_code_et, code);
        confirm.performClick();
        Backend.idleUntil(change::isFinishing);
        assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SharedPreUtil.getString("userPhone", ""));

        // the new token belongs to the account that now has the new phone
        SharedPreUtil.saveString("userPhone", "");
        MainActivity again = open(MainActivity.class, new Intent());
        tap(again, R.id.tab_mine);
        Backend.idleUntil(() -> phone.equals(SharedPreUtil.getString("userPhone", "")));
        assertEquals("用户0413", text(again, R.id.tv_user_name));
    }

    @Test
    public void bankCardIsSetThenChanged() {
        Backend.login("13900000416");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.tv_bank_card);
        BankCardActivity add = follow(security, BankCardActivity.class);
        Backend.idleUntil(() -> "设置银行卡".equals(text(add, R.id.tv_title)));
        assertFalse(add.findViewById(R.id.btn_commit).isEnabled());
        type(add, R.id.tv_cardNum, "6222020000001234");
        type(add, R.id.tv_bankType, "工商银行");
        assertFalse(add.findViewById(R.id.btn_commit).isEnabled());
        type(add, R.id.tv_userName, "王五");
        tap(add, R.id.btn_commit);
        Backend.idleUntil(add::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        tap(security, R.id.tv_bank_card);
        BankCardActivity edit = follow(security, BankCardActivity.class);
        Backend.idleUntil(() -> "修改银行卡".equals(text(edit, R.id.tv_title)));
        assertEquals("6222020000001234", text(edit, R.id.tv_cardNum));
        type(edit, R.id.tv_bankType, "建设银行");
        tap(edit, R.id.btn_commit);
        Backend.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        BankCardActivity third = open(BankCardActivity.class, new Intent());
        Backend.idleUntil(() -> "建设银行".equals(text(third, R.id.tv_bankType)));
    }

    @Test
    public void settingsClearTheCache() throws IOException {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 3072 zero bytes are 3072 / 1024 = 3 KB, expected as 3.00KB. After clearing, the label
        // must read 0K.
        Files.write(junk.toPath(), new byte[3072]);
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertEquals("3.00KB", text(setting, R.id.cache_amount_tv));
        tap(setting, R.id.clear_cache_fl);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0K", text(setting, R.id.cache_amount_tv));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
    }

    @Test
    public void logOutForgetsTheUserAndOpensLogin() {
        MainActivity main = meTab("13900000417");
        tap(main, R.id.tv_goSetting);
        SettingActivity setting = follow(main, SettingActivity.class);
        tap(setting, R.id.tv_loginOut);
        // Log-out must finish both the settings screen and the main screen beneath it, clear token
        // and userPhone, and start login.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals("", SharedPreUtil.getString("token", ""));
        assertEquals("", SharedPreUtil.getString("userPhone", ""));
        follow(setting, LoginActivity.class);
    }

    @Test
    public void aboutUsShowsTheVersionAndAgreement() {
        MainActivity main = meTab("13900000418");
        tap(main, R.id.tv_goAboutUs);
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("版本号：V1.3", text(about, R.id.tv_version));
        tap(about, R.id.tv_agreement);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", web.getStringExtra("url"));
    }

    @Test
    public void customerServiceOffersToDialTheBackendsNumber() {
        MainActivity main = meTab("13900000419");
        tap(main, R.id.tv_goService);
        // The dialog is waited for because its phone number comes from the backend; the positive
        // button must then offer that number to the dialer.
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否立即拨打客服电话？\n400-800-1234", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /**
     * Searches depth-first in child order and returns the first descendant of the given type, or
     * null. A matching ViewGroup is returned before its children are searched.
     */
    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup) {
                T t = find((ViewGroup) v, type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
