/*
 * Covers the earnings screens with Robolectric against the test backend. One test withdraws the
 * whole balance and follows on to the withdraw record. One drives each field check behind the
 * withdraw button and the amount field's input filtering. One walks the income statistics period
 * filters and opens both detail lists. Each test signs in with a fresh phone number first. Screens
 * opened for a result are built by hand from the recorded intent, and their result is passed back
 * through receiveResult.
 */
package com.sylelio.doukou.me;

import static com.sylelio.doukou.ScreenTools.text;
import static com.sylelio.doukou.ScreenTools.visibleTexts;
import static com.sylelio.doukou.ScreenTools.waitText;
import static com.sylelio.doukou.me.MeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.activity.IncomeDetailActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.MyBenefitActivity;
import com.sylelio.doukou.ui.activity.MyIncomeActivity;
import com.sylelio.doukou.ui.activity.OrderDetailActivity;
import com.sylelio.doukou.ui.activity.WithdrawActivity;
import com.sylelio.doukou.ui.activity.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Earnings and withdrawing them, income statistics and distribution orders. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Test
    public void earningsWithdrawAllAndSeeRecord() {
        MainActivity main = mine("13800000441");
        MyBenefitActivity benefit = open(main, R.id.tv_my_income, MyBenefitActivity.class);
        // Waits for the balance and then the +5.00 row; the row's labels are checked only once
        // both are shown.
        waitText(benefit, "5.0");
        waitText(benefit, "+5.00");
        assertTrue(visibleTexts(benefit).containsAll(Arrays.asList("新人奖励", "平台", "+5.00")));

        WithdrawActivity withdraw = withdraw(benefit);
        // An amount of 5 equals the whole balance, so the button must enable at the upper bound.
        fill(withdraw, "5", "wang@example.com", "王芳", "13800000441");
        assertTrue(withdraw.findViewById(R.id.withdraw_btn).isEnabled());
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        waitText(withdraw, "提现申请已提交");

        // peek, not get, leaves the request queued; its intent is needed to route the withdraw
        // result back to the benefit screen.
        ShadowActivity.IntentForResult asked = shadowOf(benefit).peekNextStartedActivityForResult();
        // Pressing the record button starts the record screen and also finishes the withdraw
        // screen, as the next assert checks.
        WithdrawRecordActivity records = open(withdraw, R.id.withdraw_record_btn, WithdrawRecordActivity.class);
        assertTrue(withdraw.isFinishing());
        shadowOf(benefit).receiveResult(asked.intent, shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        // After the result arrives, the benefit screen must show 0.0 (5.0 minus the 5 withdrawn).
        waitText(benefit, "0.0");
        // The record lists the withdrawal as -5.0 with status 提现中.
        waitText(records, "-5.0");
        assertTrue(visibleTexts(records).contains("提现中"));
    }

    @Test
    public void withdrawButtonFollowsEachCheck() {
        MainActivity main = mine("13800000442");
        MyBenefitActivity benefit = open(main, R.id.tv_my_income, MyBenefitActivity.class);
        waitText(benefit, "5.0");
        WithdrawActivity w = withdraw(benefit);
        View button = w.findViewById(R.id.withdraw_btn);
        // With all four fields empty, the button starts out disabled.
        assertFalse(button.isEnabled());
        fill(w, "5", "wang@example.com", "王芳", "13800000442");
        assertTrue(button.isEnabled());
        // Empty, zero and 5.01 (one cent over the 5.0 balance) each disable the button while the
        // other fields stay valid; the amount doubles as the assert message so a failure names the
        // case.
        for (String amount : new String[]{"", "0", "5.01"}) {
            fill(w, amount, "wang@example.com", "王芳", "13800000442");
            assertFalse(amount, button.isEnabled());
        }
        // From here 4.5 is a valid amount, so each fill breaks exactly one other field: a blank
        // account, a blank name, then a 7-digit phone.
        fill(w, "4.5", "", "王芳", "13800000442");
        assertFalse(button.isEnabled());
        fill(w, "4.5", "wang@example.com", "", "13800000442");
        assertFalse(button.isEnabled());
        fill(w, "4.5", "wang@example.com", "王芳", "1380000");
        assertFalse(button.isEnabled());

        EditText amount = w.findViewById(R.id.amount_et);
        // Deleting the leading 0 of "0." is refused, so the text stays "0.".
        amount.setText("0.");
        amount.getText().delete(0, 1);
        assertEquals("0.", amount.getText().toString());
        amount.setText("");
        // A lone decimal point typed into an empty field is dropped.
        amount.getText().append(".");
        assertEquals("", amount.getText().toString());
        // These three appends leave "1.23": whichever step would push past two decimals does not
        // stick.
        amount.getText().append("1.234");
        amount.getText().append("1.23");
        amount.getText().append("4");
        assertEquals("1.23", amount.getText().toString());
        // Tapping total_tv fills in the whole balance, shown as 5.0.
        w.findViewById(R.id.total_tv).performClick();
        assertEquals("5.0", amount.getText().toString());
    }

    @Test
    public void incomeStatisticsOrdersAndIncomeDetail() {
        MainActivity main = mine("13800000451");
        // Built straight from a plain intent rather than reached through the Me tab.
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class, new Intent(main, MyIncomeActivity.class)).setup().get();
        // Both figures load asynchronously, so the wait covers both before the other amounts are
        // compared.
        Backend.idleUntil(() -> "5.00".equals(text(income, R.id.tv_outAmount)) && "1".equals(text(income, R.id.tv_clickNum)));
        assertEquals("0.00", text(income, R.id.tv_projectedAmount));
        assertEquals("5.00", text(income, R.id.tv_endAmount));
        // Switching to incomeTime_last must drop tv_outAmount to 0.00 and move the selection off
        // incomeTime_now.
        income.findViewById(R.id.incomeTime_last).performClick();
        Backend.idleUntil(() -> "0.00".equals(text(income, R.id.tv_outAmount)));
        assertTrue(income.findViewById(R.id.incomeTime_last).isSelected());
        assertFalse(income.findViewById(R.id.incomeTime_now).isSelected());
        // After orderTime_year is picked, tv_endAmount must read 5.00 again.
        income.findViewById(R.id.orderTime_year).performClick();
        Backend.idleUntil(() -> "5.00".equals(text(income, R.id.tv_endAmount)));

        IncomeDetailActivity detail = open(income, R.id.tv_income_all, IncomeDetailActivity.class);
        waitText(detail, "+5.00");
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("新人奖励", "平台")));
        // Opened from the income screen, since open follows the starts recorded on its from
        // activity.
        OrderDetailActivity orders = open(income, R.id.tv_order_all, OrderDetailActivity.class);
        waitText(orders, "已结算");
        // The distribution order row shows 已结算 together with 5%.
        assertTrue(visibleTexts(orders).containsAll(Arrays.asList("新人奖励", "5%")));
    }

    /**
     * Presses withdraw_tv and builds the started screen; peek leaves the request queued so the
     * caller can still read its intent for receiveResult.
     */
    private static WithdrawActivity withdraw(MyBenefitActivity benefit) {
        benefit.findViewById(R.id.withdraw_tv).performClick();
        Intent intent = shadowOf(benefit).peekNextStartedActivityForResult().intent;
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    /**
     * Overwrites all four fields on every call, so each case starts from a known full set rather
     * than whatever an earlier fill left.
     */
    private static void fill(Activity a, String amount, String account, String name, String phone) {
        ((EditText) a.findViewById(R.id.amount_et)).setText(amount);
        ((EditText) a.findViewById(R.id.alipay_account_et)).setText(account);
        ((EditText) a.findViewById(R.id.withdraw_name_et)).setText(name);
        ((EditText) a.findViewById(R.id.telephone_et)).setText(phone);
    }

}
