/*
 * Shows a list of reviews in a RecyclerView, with one footer row after the last review once noMore
 * is set, using the same footer-position rule as the other list adapters. Each review row is
 * filled with a row of stars, a date, a name, the text, an avatar, an optional image grid and an
 * optional reply. The image grid is rebuilt on each bind by imgType. It picks a column count from
 * the number of images, sets a new grid layout and spacing, and creates a new EvaluateImgAdapter
 * whose layout type equals that column count.
 */
package com.sylelio.doukou.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.EvaluateListBean;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity mContext;
    private List<EvaluateListBean.ListBean> dataList = new ArrayList<>();
    private boolean noMore = false;
    /**
     * Image adapter of the row bound most recently; imgType replaces it on every bind that has
     * images, and onBindViewHolder fills it right after.
     */
    private EvaluateImgAdapter adapter;

    public EvaluateListAdapter(FragmentActivity context) {
        this.mContext = context;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * A null list clears the adapter and still refreshes it.
     */
    public void setList(List<EvaluateListBean.ListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null page is ignored and no refresh is issued.
     */
    public void addList(List<EvaluateListBean.ListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so changes made by the caller reach the adapter without any
     * notify call.
     */
    public List<EvaluateListBean.ListBean> getDataList() {
        return dataList;
    }

    /**
     * True only for the footer, which sits at index dataList.size() when noMore is set.
     */
    public boolean isBottomView(int position) {
        return noMore && position == dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return noMore && position == dataList.size() ? 2 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;

            EvaluateListBean.ListBean bean = dataList.get(position);
            holder1.infoTv.setVisibility(View.GONE);
            // Clearing first keeps the stars of a recycled row from adding to this review's, so a
            // bean with star 3 ends with exactly three star icons.
            holder1.starLl.removeAllViews();
            for (int i = 0; i < bean.getStar(); i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star));
                holder1.starLl.addView(imageView);
            }
            holder1.timeTv.setText(StringUtil.getDate2(bean.getCreateTime()));
            // A show status of 0 displays the nickname as it is; any other value displays
            // StringUtil.getAnonymousName applied to it.
            holder1.nameTv.setText(bean.getShowStatus() == 0 ? bean.getMemberNickName() : StringUtil.getAnonymousName(bean.getMemberNickName()));
            // Empty or null content is replaced by a fixed placeholder text.
            String content = TextUtils.isEmpty(bean.getContent()) ? "该用户暂未评价" : bean.getContent();
            holder1.contentTv.setText(content);
            FrescoUtil.loadHead(bean.getMemberIcon(), holder1.photoSdv);

            // Pics holds comma-separated image URLs, so a value like a,b,c gives three images and
            // a three-column grid.
            if (!TextUtils.isEmpty(bean.getPics())) {
                holder1.photoRv.setVisibility(View.VISIBLE);
                String[] strings = bean.getPics().split(",");
                List<String> list = new ArrayList<>(Arrays.asList(strings));
                // imgType must run before addList, because it creates the adapter that addList
                // fills.
                imgType(holder1.photoRv, list.size());
                adapter.addList(list);
                holder1.photoRv.setAdapter(adapter);
            } else {
                holder1.photoRv.setVisibility(View.GONE);
            }

            holder1.replyTv.setText(bean.getReplayText());
            // A reply id of 0 hides the reply block; the reply text is set either way.
            holder1.replyLl.setVisibility(bean.getReplayId() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Picks the column count from the image count: 1 image gives 1 column, 2 or 4 give 2, and
     * anything else gives 3, so 4 images form a 2 by 2 grid and 5 images fill 3 and then 2.
     */
    private void imgType(RecyclerView recyclerView, int type) {
        int spanCount = 2;
        if (type == 1) {
            spanCount = 1;
        } else if (type == 2 || type == 4) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // Old decorations are removed first because a recycled RecyclerView would otherwise stack
        // a new spacing decoration on every bind.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // A single image gets no spacing; otherwise a 4 dp gap goes between cells only, not along
        // the outer edges.
        if (type != 1) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DimensionUtil.dp2pxInt(4.0F), false));
        }
        // The column count is also the image adapter's layout type, so 1, 2 and 3 columns use
        // layout_img_1, layout_img_2 and layout_img_3.
        adapter = new EvaluateImgAdapter(mContext, spanCount);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        SimpleDraweeView photoSdv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.lay_star)
        LinearLayout starLl;
        @BindView(R.id.tv_content)
        TextView contentTv;
        @BindView(R.id.recyclerView)
        RecyclerView photoRv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_info)
        TextView infoTv;
        @BindView(R.id.lay_replayText)
        LinearLayout replyLl;
        @BindView(R.id.tv_replayText)
        TextView replyTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
