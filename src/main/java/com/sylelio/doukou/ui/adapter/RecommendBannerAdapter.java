/*
 * Fills one ConvenientBanner page with up to three recommended products. Views are bound by
 * ButterKnife in the constructor. updateUI fills slots 1 to 3 from the first three list entries.
 * Each filled slot shows the first picture from the comma-separated album string, the name and the
 * price, and opens GoodsDetailActivity with the product id on tap. Slots 2 and 3 turn invisible
 * when the list is shorter; slot 1 is only ever made visible.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.GoodsDetail;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.Arrays;
import java.util.List;

public class RecommendBannerAdapter extends Holder<List<GoodsDetail.ProductRecommendBean>> {
    @BindView(R.id.cover1)
    SimpleDraweeView mCover1;
    @BindView(R.id.name1)
    TextView mName1;
    @BindView(R.id.price1)
    TextView mPrice1;
    @BindView(R.id.ll_parent1)
    LinearLayout mLlParent1;
    @BindView(R.id.cover2)
    SimpleDraweeView mCover2;
    @BindView(R.id.name2)
    TextView mName2;
    @BindView(R.id.price2)
    TextView mPrice2;
    @BindView(R.id.ll_parent2)
    LinearLayout mLlParent2;
    @BindView(R.id.cover3)
    SimpleDraweeView mCover3;
    @BindView(R.id.name3)
    TextView mName3;
    @BindView(R.id.price3)
    TextView mPrice3;
    @BindView(R.id.ll_parent3)
    LinearLayout mLlParent3;
    /**
     * Used to start the product detail screen from each slot.
     */
    private FragmentActivity activity;

    public RecommendBannerAdapter(View itemView, FragmentActivity context) {
        super(itemView);
        // Views are bound here, so every slot field is set before updateUI runs.
        ButterKnife.bind(this, itemView);
        activity = context;
    }

    /**
     * Left empty because binding already happens in the constructor.
     */
    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(List<GoodsDetail.ProductRecommendBean> datas) {
        // Slot 1 has no else branch, so an empty list leaves its visibility as it was before.
        if (datas.size() > 0) {
            mLlParent1.setVisibility(View.VISIBLE);
            GoodsDetail.ProductRecommendBean data = datas.get(0);
            // The album string is split on commas and only the first entry is loaded. For example,
            // "a.jpg,b.jpg" loads a.jpg.
            List<String> list = Arrays.asList(data.getAlbumPics().split(","));
            if (list != null && !list.isEmpty()) {
                FrescoUtil.loadHead(list.get(0), mCover1);
            }
            mName1.setText(data.getName());
            mPrice1.setText("¥" + data.getPrice());
            mLlParent1.setOnClickListener(v -> {
                // The product id is passed under "id" to the detail screen.
                activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("id", data.getId()));
            });
        }

        // For example, a two-item list fills slots 1 and 2 and hides slot 3.
        if (datas.size() > 1) {
            mLlParent2.setVisibility(View.VISIBLE);
            GoodsDetail.ProductRecommendBean data = datas.get(1);
            List<String> list = Arrays.asList(data.getAlbumPics().split(","));
            if (list != null && !list.isEmpty()) {
                FrescoUtil.loadHead(list.get(0), mCover2);
            }
            mName2.setText(data.getName());
            mPrice2.setText("¥" + data.getPrice());
            mLlParent2.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("id", data.getId()));
            });
        } else {
            // INVISIBLE keeps the slot's space in the layout, so the shown cards stay in their
            // usual positions.
            mLlParent2.setVisibility(View.INVISIBLE);
        }

        if (datas.size() > 2) {
            mLlParent3.setVisibility(View.VISIBLE);
            GoodsDetail.ProductRecommendBean data = datas.get(2);
            List<String> list = Arrays.asList(data.getAlbumPics().split(","));
            if (list != null && !list.isEmpty()) {
                FrescoUtil.loadHead(list.get(0), mCover3);
            }
            mName3.setText(data.getName());
            mPrice3.setText("¥" + data.getPrice());
            mLlParent3.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("id", data.getId()));
            });
        } else {
            // Same as slot 2: the space is kept while the card is hidden.
            mLlParent3.setVisibility(View.INVISIBLE);
        }
    }
}
