/*
 * Shows a bottom dialog for choosing between Alipay and WeChat Pay. showDialog adds the dialog
 * under the tag "pay" unless one already exists, and the caller attaches callbacks through
 * setListener on the returned instance. Tapping a payment row records the channel and swaps the
 * check icons. The pay button calls the matching callback and then dismisses the dialog.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.util.DimensionUtil;

public class ChoosePaymentDialog extends DialogFragment {

	/**
	 * 0 means Alipay and 1 means WeChat Pay. Alipay is the default if no row is tapped.
	 */
	private int payChannel = 0;
	private OnPaymentListener listener;

	@BindView(R.id.fl_alipay)
	FrameLayout mFlAlipay;
	@BindView(R.id.fl_wechat)
	FrameLayout mFlWechat;
	@BindView(R.id.tv_pay)
	TextView mTvPay;
	@BindView(R.id.iv_alipay)
	ImageView mIvAlipay;
	@BindView(R.id.iv_wechat)
	ImageView mIvWechat;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);

		// The view is inflated with no parent because the dialog has no container yet, so the
		// layout's root sizing is replaced by the window settings below.
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_payment, null);
		ButterKnife.bind(this, view);

		dialog.setContentView(view);

		// Sets the window to full width and 258dp high, anchored to the bottom of the screen.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wmlp = window.getAttributes();
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = DimensionUtil.dp2pxInt(258);
		wmlp.gravity = Gravity.BOTTOM;
		window.setAttributes(wmlp);

		return dialog;
	}

	/**
	 * Returns this so it can be chained, as in showDialog(fm).setListener(l).
	 */
	public ChoosePaymentDialog setListener(OnPaymentListener listener) {
		this.listener = listener;
		return this;
	}

	@OnClick({R.id.fl_alipay, R.id.fl_wechat, R.id.tv_pay})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.fl_alipay:
				payChannel = 0;
				mIvAlipay.setImageResource(R.drawable.icon_pay_select);
				mIvWechat.setImageResource(R.drawable.icon_pay_unselect);
				break;
			case R.id.fl_wechat:
				payChannel = 1;
				mIvAlipay.setImageResource(R.drawable.icon_pay_unselect);
				mIvWechat.setImageResource(R.drawable.icon_pay_select);
				break;
			// Without a listener, the pay button only dismisses the dialog.
			case R.id.tv_pay:
				if (listener != null) {
					if (payChannel == 0) {
						listener.onAlipay();
					} else {
						listener.onWechatPay();
					}
				}
				dismissAllowingStateLoss();
				break;
		}
	}

	/**
	 * Reuses a dialog already added under the tag, to avoid stacking duplicates. The listener is
	 * not stored in the arguments, so a recreated dialog has none until setListener is called
	 * again.
	 */
	public static ChoosePaymentDialog showDialog(FragmentManager fm) {
		String tag = "pay";
		ChoosePaymentDialog dialog = (ChoosePaymentDialog) fm.findFragmentByTag(tag);
		if (dialog == null) {
			dialog = new ChoosePaymentDialog();
			Bundle bundle = new Bundle();
			dialog.setArguments(bundle);
			// commitAllowingStateLoss lets the dialog be added even after the activity has saved
			// its state, at the cost of the transaction possibly being lost.
			fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
		}
		return dialog;
	}

	public interface OnPaymentListener {
		void onAlipay();
		void onWechatPay();
	}
}
