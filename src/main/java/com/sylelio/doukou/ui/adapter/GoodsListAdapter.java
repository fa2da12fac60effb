/*
 * Shows a paged list of goods in a RecyclerView, reusing the course row layout, with one footer
 * row after the data once noMore is set. setList replaces the rows and addList appends a page.
 * getItemCount, getItemViewType and isBottomView all place the footer at index dataList.size().
 * Each row shows a picture, the ship-from address, name, price, sales count and two flag labels,
 * and tapping a row opens the goods detail screen by product id.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.GoodsList;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity mContext;
    private List<GoodsList.ListBean> dataList = new ArrayList<>();
    /**
     * When true, one footer row follows the data rows.
     */
    private boolean noMore = false;

    public GoodsListAdapter(FragmentActivity context) {
        this.mContext = context;
    }

    /**
     * Does a full refresh because toggling this adds or removes the footer position.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * A null list clears the adapter and still refreshes it.
     */
    public void setList(List<GoodsList.ListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null page is ignored and no refresh is issued.
     */
    public void addList(List<GoodsList.ListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public boolean isBottomView(int position) {
        return noMore && position == dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 8 goods and noMore set, position 8 is type 2, the footer, and positions 0
        // to 7 are type 1.
        return noMore && position == dataList.size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is shared with CourseListAdapter, and it must also contain tv_free, which
        // this adapter's holder reads and sets.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false));
        }
        return new BottemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            GoodsList.ListBean bean = dataList.get(position);
            FrescoUtil.loadHead(bean.getPic(), holder1.mImgCover);
            // The author field of the shared layout shows the ship-from address here.
            holder1.mTvAuthor.setText(bean.getSendAddress());
            holder1.mTvName.setText(bean.getName());
            holder1.mTvPrice.setText("¥" + bean.getPrice());
            holder1.mTvNum.setText(bean.getSale() + "人付款");
            // Both flags are set to VISIBLE or GONE on every bind, so a recycled row never keeps
            // the previous item's labels.
            holder1.mTvFree.setVisibility(bean.isFreeExpressFreight() ? View.VISIBLE : View.GONE);
            holder1.mTvTag.setVisibility(bean.isComeNew() ? View.VISIBLE : View.GONE);

            // Captures this bind's bean, and passes the product id as getProductId returns it.
            holder1.itemView.setOnClickListener(view -> EnvironmentUtil.gotoGoodsDetail(mContext, bean.getProductId()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mImgCover;
        TextView mTvName, mTvTag, mTvPrice, mTvNum, mTvAuthor, mTvFree;
        CardView mCard;

        public ViewHolder(View view) {
            super(view);
            mImgCover = view.findViewById(R.id.img_cover);
            mTvName = view.findViewById(R.id.tv_name);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvFree = view.findViewById(R.id.tv_free);
            mTvAuthor = view.findViewById(R.id.tv_author);
            mTvPrice = view.findViewById(R.id.tv_price);
            mTvNum = view.findViewById(R.id.tv_num);
            mCard = view.findViewById(R.id.card);
        }
    }

    class BottemViewHolder extends RecyclerView.ViewHolder {

        public BottemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
