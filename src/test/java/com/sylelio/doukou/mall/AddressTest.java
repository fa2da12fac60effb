/*
 * Robolectric tests that drive the address list and address form against the backend started
 * before each test, checking both the toasts and the address list the backend returns afterwards.
 * The first test works through the form's checks in order, a denied contacts permission, the area
 * picker dialog and a picker callback, and then saves. The second test seeds two addresses, then
 * sets a default, edits one and deletes one. The helper `row` finds a list row by its visible
 * text, and `find` finds the area picker's list inside the dialog's view tree.
 */
package com.sylelio.doukou.mall;

import static com.sylelio.doukou.Backend.api;
import static com.sylelio.doukou.ScreenTools.confirm;
import static com.sylelio.doukou.ScreenTools.follow;
import static com.sylelio.doukou.ScreenTools.press;
import static com.sylelio.doukou.ScreenTools.tap;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.mall.Shop.has;
import static com.sylelio.doukou.mall.Shop.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.CompileAddressActivity;
import com.sylelio.doukou.ui.activity.SelectAddressActivity;
import com.sylelio.doukou.widget.areapickerview.AreaPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


/** Delivery addresses: add with the form's checks and the area picker, edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AddressTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void addAddressChecksTheFormInOrderThenSaves() {
        Backend.login("13766660401");
        SelectAddressActivity s = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        // The empty view becomes visible only after the list load has finished with no addresses,
        // so the add button is tapped on a settled screen.
        Backend.idleUntil(() -> s.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        tap(s, R.id.img_right);
        CompileAddressActivity c = follow(s, CompileAddressActivity.class);
        has(c, "添加收货地址");
        // Each row holds the expected toast, then the field to fill before tapping and the text to
        // put in it; a null field means the form is left blank. Fields accumulate, so each tap
        // fails at the next check: the phone first gets ten digits ("1380000111") to reach the
        // format check, then eleven to pass it.
        String[][] steps = {{"请填写姓名", null, null}, {"请填写手机号", "ed_name", "赵六"}, {"请填写正确的手机号", "ed_phone", "1380000111"},
                {"请填写详细地址", "ed_phone", "13800001111"}, {"请选择省市区", "ed_detailsAddress", "中山路8号"}};
        for (String[] step : steps) {
            // The field is looked up by resource name at run time, so the table can name it as a
            // plain string.
            if (step[1] != null) {
                ((EditText) c.findViewById(c.getResources().getIdentifier(step[1], "id", c.getPackageName()))).setText(step[2]);
            }
            tap(c, R.id.btn_confirm);
            assertEquals(step[0], toast());
        }

        tap(c, R.id.img_contact);
        // The denial is passed straight to the permission fragment's result callback rather than
        // through a system dialog.
        c.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("缺少通讯录权限,请手动到设置去开启权限", toast());

        tap(c, R.id.tv_city);
        // The area picker is the latest dialog; its list of areas is the first ListView found in
        // the dialog's view tree.
        ListView areas = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (String pick : new String[]{"广东省", "广州市", "天河区"}) {
            // Searches the current level's adapter for the exact name; the picked index is then
            // clicked to move to the next level.
            int at = -1;
            for (int i = 0; i < areas.getAdapter().getCount(); i++) {
                if (pick.equals(areas.getAdapter().getItem(i))) at = i;
            }
            areas.performItemClick(null, at, at);
            // Idling the main looper lets the list reload with the next level's areas before the
            // next name is looked up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        has(c, "广东省广州市天河区");
        // a city without districts answers the picker's callback with two indexes: the old district goes
        AreaPickerView picker = ReflectionHelpers.getField(c, "areaPickerView");
        ReflectionHelpers.<AreaPickerView.AreaPickerViewCallback>getField(picker, "areaPickerViewCallback").callback(18, 2);
        has(c, "广东省深圳市");
        tap(c, R.id.btn_confirm);
        // The form finishes itself only after the save request returns, so waiting on this covers
        // the round trip.
        Backend.idleUntil(c::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject a = addresses().get(0).getAsJsonObject();
        assertEquals("赵六", a.get("name").getAsString());
        // The stored complete address joins the picked region with the detail line: "广东省深圳市" +
        // "中山路8号".
        assertEquals("广东省深圳市中山路8号", a.get("completeAddress").getAsString());
    }

    @Test
    public void setDefaultEditAndDeleteAddresses() {
        Backend.login("13766660402");
        Backend.addAddress("甲");
        Backend.addAddress("乙");
        SelectAddressActivity s = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        waitText(s, "甲");
        // One of the two seeded addresses shows the default label and the other offers "设为默认"; the
        // steps below show that "乙" starts as the default.
        has(s, "乙", "默认", "设为默认");

        press(row(s, "甲").findViewById(R.id.tv_set_default));
        confirm("确认设置为默认地址么？");
        // Waits until the "甲" row shows the default label, which happens only after the list has
        // reloaded from the backend.
        Backend.idleUntil(() -> visibleTexts(row(s, "甲")).contains("默认"));
        assertEquals("修改成功", toast());
        // After the change, the backend lists the new default first and clears the old default's
        // status to 0.
        assertEquals("甲", addresses().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(0, addresses().get(1).getAsJsonObject().get("defaultStatus").getAsInt());

        press(row(s, "乙").findViewById(R.id.tv_compile));
        CompileAddressActivity c = follow(s, CompileAddressActivity.class);
        // The edit form opens filled with the seeded address's region and also offers deletion.
        has(c, "编辑收货地址", "浙江省杭州市西湖区", "删除");
        ((EditText) c.findViewById(R.id.ed_name)).setText("丙");
        tap(c, R.id.btn_confirm);
        Backend.idleUntil(c::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("丙", addresses().get(1).getAsJsonObject().get("name").getAsString());

        press(row(s, "甲").findViewById(R.id.tv_delete));
        confirm("确认删除么？");
        // Deletion is asynchronous, so the test waits for the success toast before reading the
        // backend list.
        Backend.idleUntil(() -> "删除成功".equals(toast()));
        assertEquals(1, addresses().size());
        assertEquals("the remaining address becomes the default", 1, addresses().get(0).getAsJsonObject().get("defaultStatus").getAsInt());
    }

    private static JsonArray addresses() {
        // Reads the logged-in account's addresses from the backend in the order it lists them.
        return api("GET", "member/address/list", null).getAsJsonArray();
    }

    /**
     * Only rows currently laid out in the RecyclerView are searched, with no scrolling; a name
     * missing from the screen fails the test.
     */
    private static View row(SelectAddressActivity s, String name) {
        RecyclerView list = s.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no address " + name);
    }

    private static ListView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof ListView) return (ListView) v;
            // Depth-first search that returns the first ListView in child order, or null when the
            // tree has none.
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }
}
