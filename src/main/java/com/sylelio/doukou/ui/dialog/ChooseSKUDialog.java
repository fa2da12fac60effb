/*
 * A bottom-anchored dialog fragment that lets the user pick one stock variant of a GoodsDetail and
 * a quantity, then passes that variant to a caller's listener. showDialog puts the detail and a
 * confirm flag into the arguments, and onCreate reads the detail back. onCreateDialog inflates and
 * binds the layout, then initData fills the header, up to three attribute rows and the quantity
 * stepper. Each tap on an attribute value records sp1–sp3 and rematches through checkValues, which
 * updates sku, stock, num and the price and stock text. The action buttons rerun checkValues and,
 * through confirm, hand the matched variant and its quantity to OnResultListener or
 * OnConfirmListener before dismissing.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseSKUDialog extends DialogFragment {

    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.img_cover)
    SimpleDraweeView mImgCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.tv_choose_type)
    TextView mTvChooseType;
    @BindView(R.id.tv_attr_param1)
    TextView mTvAttrParam1;
    @BindView(R.id.flow1)
    FlowLayout mFlow1;
    @BindView(R.id.tv_attr_param2)
    TextView mTvAttrParam2;
    @BindView(R.id.flow2)
    FlowLayout mFlow2;
    @BindView(R.id.tv_attr_param3)
    TextView mTvAttrParam3;
    @BindView(R.id.flow3)
    FlowLayout mFlow3;
    @BindView(R.id.btn_reduce)
    ImageView mBtnReduce;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.btn_add)
    ImageView mBtnAdd;
    @BindView(R.id.join_cart)
    TextView mJoinCart;
    @BindView(R.id.buy_now)
    TextView mBuyNow;
    @BindView(R.id.ll_add_buy)
    LinearLayout mLlAddBuy;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.tv_has_chose)
    TextView mTvHasChose;
    /**
     * The value text chosen in attribute rows 1, 2 and 3, written only by the chip tap handlers in
     * setParams; each stays null until a value in its row is tapped.
     */
    private String sp1, sp2, sp3;
    //数量
    private int num = 1;
    //库存
    private int stock;
    /**
     * Read from the arguments in onCreate; initData and checkValues dereference it without a null
     * check, so it must be set before the dialog is built.
     */
    private GoodsDetail detail;
    /**
     * The last result of checkValues; it is null while the selection matches no variant, and
     * confirm refuses to proceed in that case.
     */
    private GoodsDetail.PmsSkuStockVOListBean sku;
    private OnResultListener resultListener;
    /**
     * A single instance built in initData (30dp high, 10dp side and 5dp vertical margins) and
     * shared by every value chip in all rows.
     */
    private LinearLayout.LayoutParams layoutParams;
    private OnConfirmListener confirmListener;

    /**
     * Callbacks for the add-to-cart and buy-now buttons; the sku they receive already has its
     * quantity set to num.
     */
    public interface OnResultListener {
        void buy(GoodsDetail.PmsSkuStockVOListBean sku);

        void join(GoodsDetail.PmsSkuStockVOListBean sku);
    }

    /**
     * Returns this so it can be chained on the result of showDialog; the listener lives only in
     * this field, not in the arguments Bundle.
     */
    public ChooseSKUDialog setResultListener(final OnResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Used only by btn_comfirm, which initData shows only when the "confirm" argument is true.
     */
    public interface OnConfirmListener {
        void confirm(GoodsDetail.PmsSkuStockVOListBean sku);
    }

    public ChooseSKUDialog setConfirmListener(final OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be non-null here because showDialog always sets a Bundle
        // containing "detail".
        detail = (GoodsDetail) getArguments().getSerializable("detail");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);

        // ButterKnife.bind must run before initData, because initData reads every bound field.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_sku, null);
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the dialog a full-width
        // sheet at the screen's bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        initData();
        return dialog;
    }

    @OnClick({R.id.join_cart, R.id.buy_now, R.id.btn_comfirm})
    public void onViewClicked(View view) {

        // Matching again on every click makes sku reflect the current sp1–sp3 even if no chip was
        // tapped; for goods without attributes this picks the first variant.
        sku = checkValues();
        switch (view.getId()) {
            case R.id.join_cart:
                // The codes passed to confirm: 1 adds to cart, 2 buys now, 3 confirms the
                // selection.
                confirm(1);
                break;
            case R.id.buy_now:
                confirm(2);
                break;
            case R.id.btn_comfirm:
                confirm(3);
                break;
        }
    }

    /**
     * Checks run in order (a variant matched, its stock is non-zero, num is positive), and the
     * first failure shows a toast and returns. The quantity is set, the listener called and the
     * dialog dismissed only when the listener for that type is set; otherwise the dialog stays
     * open.
     */
    private void confirm(int type) {
        if (sku == null) {
            ToastUtil.showShortCenter(getContext(), "请选择商品属性");
            return;
        }
        if (sku.getStock() == 0) {
            ToastUtil.showShortCenter(getContext(), "暂无库存，请重新选择");
            return;
        }

        if (num <= 0) {
            ToastUtil.showShortCenter(getContext(), "请选择购买数量");
            return;
        }

        //加入购物车
        if (type == 1) {
            if (resultListener != null) {
                sku.setQuantity(num);
                resultListener.join(sku);
                dismissAllowingStateLoss();
            }
        }
        //直接购买
        else if (type == 2) {
            if (resultListener != null) {
                sku.setQuantity(num);
                resultListener.buy(sku);
                dismissAllowingStateLoss();
            }
        }
        //确认选择
        else if (type == 3) {
            if (confirmListener != null) {
                sku.setQuantity(num);
                confirmListener.confirm(sku);
                dismissAllowingStateLoss();
            }
        }

    }

    private void initData() {

        // All three rows start hidden, and setParams reveals one row per attribute, so goods with
        // fewer than three attributes keep the unused rows hidden.
        mFlow1.setVisibility(View.GONE);
        mFlow2.setVisibility(View.GONE);
        mFlow3.setVisibility(View.GONE);
        mTvAttrParam1.setVisibility(View.GONE);
        mTvAttrParam2.setVisibility(View.GONE);
        mTvAttrParam3.setVisibility(View.GONE);
        // With sp1–sp3 still null, this returns the first variant for goods without attributes.
        // Otherwise it matches only a variant whose sp values are all empty, and is null if there
        // is none.
        sku = checkValues();
        mIconClose.setOnClickListener(s -> {
            dismissAllowingStateLoss();
        });
        // A failure loading the cover or parsing the prices is logged and skipped; any other
        // exception thrown in this block is logged and stops the rest of the setup.
        try {
            boolean confirm = getArguments().getBoolean("confirm", false);
            mBtnComfirm.setVisibility(confirm ? View.VISIBLE : View.GONE);
            //商品封面图
            try {
                FrescoUtil.loadHead(detail.getAlbumPics().split(",")[0], mImgCover);
            } catch (Exception e) {
                Log.w("ChooseSKUDialog", "cover image not loaded", e);
            }
            //商品名称
            mTvName.setText(detail.getName());
            //商品价格
            try {
                float min = Float.parseFloat(detail.getMinPrice());
                float max = Float.parseFloat(detail.getMaxPrice());
                // The prices are compared as parsed floats. "10" and "10.00" count as equal and show
                // "¥10.00" (the max string), while "9.9" and "19.9" show "¥9.9-19.9".
                mTvPrice.setText(min == max ? "¥" + detail.getMaxPrice() : String.format("¥%s-%s", detail.getMinPrice(), detail.getMaxPrice()));
            } catch (Exception e) {
                Log.w("ChooseSKUDialog", "price not shown", e);
            }
            //商品库存
            mTvStock.setText(detail.getStock() + "件");
            // Starts as the goods' total stock and is replaced by the variant's stock once a fully
            // matched value is tapped; the add button caps num at it.
            stock = detail.getStock();
            //设置属性参数
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensionUtil.dp2pxInt(30));
            layoutParams.setMargins(DimensionUtil.dp2pxInt(10), DimensionUtil.dp2pxInt(5), DimensionUtil.dp2pxInt(10), DimensionUtil.dp2pxInt(5));
            // The row is chosen by index (0 is the first row, 1 the second, anything higher the
            // third), and i + 1 tells the tap handler which sp field to write.
            for (int i = 0; i < detail.getAttributeParamList().size(); i++) {
                GoodsDetail.AttributeParamListBean bean = detail.getAttributeParamList().get(i);
                TextView textView = i == 0 ? mTvAttrParam1 : i == 1 ? mTvAttrParam2 : mTvAttrParam3;
                FlowLayout flowLayout = i == 0 ? mFlow1 : i == 1 ? mFlow2 : mFlow3;
                setParams(textView, flowLayout, bean, i + 1);
            }

            mBtnReduce.setOnClickListener(s -> {
                // The count never drops below 1: 3 becomes 2, and 1 stays 1.
                num = num > 1 ? num - 1 : 1;
                mTvNum.setText(String.valueOf(num));
            });

            mBtnAdd.setOnClickListener(s -> {
                // The count is capped at stock: with stock 5, 4 becomes 5 and 5 stays 5; with
                // stock 0 the count becomes 0.
                num = num < stock ? num + 1 : stock;
                mTvNum.setText(String.valueOf(num));
            });

        } catch (Exception e) {
            Log.w("ChooseSKUDialog", "dialog setup incomplete", e);
        }

    }


    /**
     * Fills one attribute row with its title and one chip per value; type (1–3) selects which of
     * sp1–sp3 a tap on a chip writes.
     */
    private void setParams(TextView textView, FlowLayout flowLayout, GoodsDetail.AttributeParamListBean bean, int type) {

        flowLayout.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(bean.getName());
        if (flowLayout != null) {
            // Clearing the old chips keeps a repeated call from duplicating them.
            flowLayout.removeAllViews();
        }

        for (GoodsDetail.AttributeParamListBean.AttributeValueListBean value : bean.getAttributeValueList()) {
            TextView text = new TextView(getContext());
            text.setPadding(DimensionUtil.dp2pxInt(12), DimensionUtil.dp2pxInt(5), DimensionUtil.dp2pxInt(12), DimensionUtil.dp2pxInt(5));

            text.setText(value.getValue());
            text.setTextSize(14);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.c66));
            text.setSingleLine();
            text.setGravity(Gravity.CENTER);
            text.setBackgroundResource(R.drawable.shape_f0_radius4);
            text.setLayoutParams(layoutParams);


            flowLayout.addView(text, layoutParams);
            text.setOnClickListener(vv -> {
                // Every chip in this row is reset to the unselected look before the tapped one is
                // highlighted, so each row has one selected value; other rows are untouched.
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    TextView textView1 = (TextView) flowLayout.getChildAt(i);
                    textView1.setBackgroundResource(R.drawable.shape_f0_radius4);
                    textView1.setTextColor(ContextCompat.getColor(getContext(), R.color.c66));

                }
                text.setBackgroundResource(R.drawable.shape_red_radius4_stroke1);
                text.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));



                switch (type) {
                    case 1:
                        sp1 = value.getValue();
                        break;
                    case 2:
                        sp2 = value.getValue();
                        break;
                    case 3:
                        sp3 = value.getValue();
                        break;
                }

                // The display updates only on a full match, so a partial selection leaves the
                // previous price, stock and count shown.
                sku = checkValues();
                if (sku != null) {
                    stock = sku.getStock();
                    // Clamps the count to the new variant's stock: with num 3 and stock 2 it
                    // becomes 2; with num 0 and stock 4 it becomes 1; with num 0 and stock 0 it
                    // stays 0; otherwise it is unchanged.
                    num = num > stock ? stock : num == 0 ? sku.getStock() > 0 ? 1 : num : num;
                    mTvNum.setText(String.valueOf(num));
                    mTvHasChose.setText("已选择");
                    mTvStock.setText(sku.getStock() + "件");
                    mTvPrice.setText("¥" + sku.getPrice());
                    mTvChooseType.setText(sku.getSps());
                }

            });


        }


    }

    /**
     * For goods without attributes this returns the first variant, or null if the list is empty.
     * Otherwise it returns the first variant in list order whose non-empty sp1–sp3 values all
     * appear among the chosen values, regardless of which row each came from. For example, a
     * variant with "Red" and "L" matches the chosen values "Red" and "L", but not "Red" alone.
     */
    private GoodsDetail.PmsSkuStockVOListBean checkValues() {
        if (detail.getAttributeParamList().isEmpty()) {
            return !detail.getPmsSkuStockVOList().isEmpty() ? detail.getPmsSkuStockVOList().get(0) : null;
        } else {
            for (GoodsDetail.PmsSkuStockVOListBean bean : detail.getPmsSkuStockVOList()) {
                List<String> sp = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getSp1())) {
                    sp.add(bean.getSp1());
                }
                if (!TextUtils.isEmpty(bean.getSp2())) {
                    sp.add(bean.getSp2());
                }
                if (!TextUtils.isEmpty(bean.getSp3())) {
                    sp.add(bean.getSp3());
                }

                List<String> chosed = new ArrayList<>();
                if (!TextUtils.isEmpty(sp1)) {
                    chosed.add(sp1);
                }
                if (!TextUtils.isEmpty(sp2)) {
                    chosed.add(sp2);
                }
                if (!TextUtils.isEmpty(sp3)) {
                    chosed.add(sp3);
                }

                // A variant with no non-empty sp values passes this loop unchanged and matches any
                // selection.
                boolean hasValue = true;
                for (String str : sp) {
                    if (!chosed.contains(str)) {
                        hasValue = false;
                        break;
                    }
                }

                if (hasValue) {
                    return bean;
                }

            }
        }
        return null;
    }

    /**
     * An existing fragment under the tag "choose_sku" is returned as is, so the detail and confirm
     * arguments of a later call are ignored while it is attached. Since the add is only committed,
     * not executed immediately, callers can set listeners on the returned instance before its
     * dialog is built.
     */
    public static ChooseSKUDialog showDialog(FragmentManager manager, GoodsDetail detail, boolean confirm) {

        ChooseSKUDialog menuDetailDialog = (ChooseSKUDialog) manager.findFragmentByTag("choose_sku");
        if (menuDetailDialog == null) {

            menuDetailDialog = new ChooseSKUDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("confirm", confirm);
            bundle.putSerializable("detail", detail);

            menuDetailDialog.setArguments(bundle);
            manager.beginTransaction().add(menuDetailDialog, "choose_sku").commitAllowingStateLoss();
        }

        menuDetailDialog.setCancelable(true);
        return menuDetailDialog;
    }
}
