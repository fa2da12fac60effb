/*
 * Builds the recommendation tab from a list of typed sections that the presenter supplies. setList
 * routes each section by its numeric type to one of two image banners, a three-slot ranking block
 * or a horizontal list of new courses. Pull-to-refresh requests both the list and the payment tip,
 * and every resume requests the payment tip again. setList and showPaymentInfo, the view callbacks
 * of the contract, both stop the refresh spinner. The inner holder draws banner pages, and a tap
 * on a page goes to a course detail, a web page or a course list depending on the item's link
 * type.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentRecommendBinding;
import com.sylelio.doukou.mvp.contract.RecommendContract;
import com.sylelio.doukou.mvp.model.RecommendListBean;
import com.sylelio.doukou.mvp.presenter.RecommendPresenter;
import com.sylelio.doukou.ui.activity.CourseListActivity;
import com.sylelio.doukou.ui.activity.HotRankActivity;
import com.sylelio.doukou.ui.activity.MyBuyActivity;
import com.sylelio.doukou.ui.activity.NewCourseActivity;
import com.sylelio.doukou.ui.activity.WebActivity;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecommendFragment extends BaseMvpFragment<FragmentRecommendBinding, RecommendPresenter> implements RecommendContract.View {

    public static RecommendFragment newInstance() {
        // The bundle stays empty; nothing in this class reads its arguments.
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        hideTitle();
        // Only the list is requested here; the payment tip is requested from onResume and
        // onRefresh.
        mPresenter.getList();
        mBindingView.srlMain.setColorSchemeResources(R.color.colorPrimary);
        // A refresh sends two requests, and each of the two callbacks turns the spinner off, so
        // whichever answer comes first ends it.
        mBindingView.srlMain.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {
        mPresenter.getList();
        mPresenter.getPaymentInfo();
    }

    @Override
    public void setList(List<RecommendListBean> list) {
        // The spinner is stopped before any parsing, so it stops even when the loop below fails.
        mBindingView.srlMain.setRefreshing(false);
        // A null list makes the loop throw, and the empty catch swallows it, leaving the screen as
        // it was. A failure partway through keeps the sections already applied and skips the rest.
        try {
            for (RecommendListBean bean : list) {
                // 200 fills the first banner, 300 the ranking block, 400 the second banner and 500
                // the new-course list; other types are ignored. A later section with the same type
                // overwrites the earlier one.
                if(bean.getType()==200){
                    mBindingView.banner1.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new LocalImageHolderView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }
                    }, bean.getItems());
                    mBindingView.banner1.setPageIndicator(new int[]{R.drawable.shape_circle_white, R.drawable.shape_circle_red});
                    mBindingView.banner1.notifyDataSetChanged();
                    // Looping is enabled only for two or more pages; a null list or a single page
                    // gives a static banner.
                    mBindingView.banner1.setCanLoop(bean.getItems()!=null&&bean.getItems().size()>1);
                }else if(bean.getType()==300){
                    // The lambda captures this section's title and passes it as the "title" extra.
                    mBindingView.tvMoreRank.setOnClickListener((v)->startActivity(new Intent(mContext, HotRankActivity.class).putExtra("title",bean.getTitle())));
                    List<RecommendListBean.ItemsBean> items = bean.getItems();
                    mBindingView.tvTitle1.setText(bean.getTitle());
                    // An empty or null item list changes nothing, so the slots keep their previous
                    // content and visibility.
                    if(items!=null&&items.size()>0){
                        FrescoUtil.loadHead(items.get(0).getCourseCover(), mBindingView.imgRank1);
                        mBindingView.fl1.setOnClickListener((v)-> EnvironmentUtil.gotoDetail(getActivity(), String.valueOf(items.get(0).getCourseId())));
                        mBindingView.tvNameRank1.setText(items.get(0).getCourseName());
                        // The sale count is shown with a fixed text suffix, and the price is shown
                        // with a yen prefix.
                        mBindingView.tvCountRank1.setText(items.get(0).getCourseSaleCount()+"人付款");
                        mBindingView.tvPriceRank1.setText("¥"+items.get(0).getCoursePrice());
                        // Slots two and three are hidden first and then shown by item count. For
                        // example, two items show slots one and two and leave slot three gone.
                        mBindingView.fl2.setVisibility(View.GONE);
                        mBindingView.fl3.setVisibility(View.GONE);
                        if(items.size()>=2){
                            FrescoUtil.loadHead(items.get(1).getCourseCover(), mBindingView.imgRank2);
                            mBindingView.fl2.setVisibility(View.VISIBLE);
                            mBindingView.tvNameRank2.setText(items.get(1).getCourseName());
                            mBindingView.tvCountRank2.setText(items.get(1).getCourseSaleCount()+"人付款");
                            mBindingView.tvPriceRank2.setText("¥"+items.get(1).getCoursePrice());
                            mBindingView.fl2.setOnClickListener((v)-> EnvironmentUtil.gotoDetail(getActivity(), String.valueOf(items.get(1).getCourseId())));
                            if(items.size()>=3){
                                FrescoUtil.loadHead(items.get(2).getCourseCover(), mBindingView.imgRank3);
                                mBindingView.tvNameRank3.setText(items.get(2).getCourseName());
                                mBindingView.tvCountRank3.setText(items.get(2).getCourseSaleCount()+"人付款");
                                mBindingView.tvPriceRank3.setText("¥"+items.get(2).getCoursePrice());
                                mBindingView.fl3.setVisibility(View.VISIBLE);
                                mBindingView.fl3.setOnClickListener((v)-> EnvironmentUtil.gotoDetail(getActivity(), String.valueOf(items.get(2).getCourseId())));
                            }
                        }
                    }
                }else if(bean.getType()==400){
                    mBindingView.banner2.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new LocalImageHolderView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }
                    }, bean.getItems());
                    mBindingView.banner2.setPageIndicator(new int[]{R.drawable.shape_circle_white, R.drawable.shape_circle_red});
                    mBindingView.banner2.notifyDataSetChanged();
                    mBindingView.banner2.setCanLoop(bean.getItems()!=null&&bean.getItems().size()>1);
                }else if(bean.getType()==500){
                    mBindingView.tvTitle2.setText(bean.getTitle());
                    mBindingView.tvMoreNew.setOnClickListener((v)->startActivity(new Intent(mContext, NewCourseActivity.class).putExtra("title",bean.getTitle())));
                    // Each type-500 section installs a new layout manager and a new adapter,
                    // replacing the old ones instead of updating them.
                    mBindingView.rcvNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    mBindingView.rcvNew.setAdapter(new CommonAdapter<RecommendListBean.ItemsBean>(mContext, R.layout.item_new_course, bean.getItems()) {
                        @Override
                        protected void convert(ViewHolder holder, RecommendListBean.ItemsBean bean, int position) {
                            FrescoUtil.loadHead(bean.getCourseCover(), holder.getView(R.id.img_cover));
                            holder.itemView.setOnClickListener((v)-> EnvironmentUtil.gotoDetail(getActivity(), String.valueOf(bean.getCourseId())));
                            holder.setText(R.id.tv_name, bean.getCourseName());
                            holder.setText(R.id.tv_desc, bean.getCourseDescribe());
                            // The price is set as raw text, while the discount price gets a yen
                            // prefix and the strike-through below.
                            holder.setText(R.id.tv_price, bean.getCoursePrice());
                            holder.setText(R.id.tv_disprice, "¥"+bean.getCourseDisPrice());
                            TextView tv_disprice=holder.getView(R.id.tv_disprice);
                            // The flag is OR-ed onto the existing paint flags, so the other flags
                            // are kept and a recycled view that already has it stays unchanged.
                            tv_disprice.getPaint().setFlags(tv_disprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // The view is hidden when the parsed value is zero. For example,
                            // "0.00" hides it and "19.9" shows it. Text that is not a number makes
                            // parseFloat throw during binding, outside the try block of setList.
                            holder.setVisible(R.id.tv_disprice, Float.parseFloat(bean.getCourseDisPrice())!=0);
                        }
                    });
                    mBindingView.rcvNew.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showPaymentInfo(boolean isShow, String name) {
        mBindingView.srlMain.setRefreshing(false);
        // When the tip is shown, tapping the bar opens the purchases screen with the extra "item"
        // set to 3.
        if (isShow) {
            mBindingView.flTips.setVisibility(View.VISIBLE);
            mBindingView.tvTips.setText(name);
            mBindingView.flTips.setOnClickListener((v)-> {
                Intent intent = new Intent(mContext, MyBuyActivity.class);
                intent.putExtra("item", 3);
                startActivity(intent);
            });
        } else {
            mBindingView.flTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The payment tip is refreshed on every resume, and turning is restarted for the first
        // banner.
        mPresenter.getPaymentInfo();
        mBindingView.banner1.startTurning();
    }

    /**
     * The holder is an inner class, not a static one, so its click handler can use the fragment's
     * mContext, getActivity and startActivity.
     */
    public class LocalImageHolderView extends Holder<RecommendListBean.ItemsBean> {

        private SimpleDraweeView image;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // The image view is looked up here and used by updateUI, so this lookup must run
            // before any page is bound.
            image = itemView.findViewById(R.id.image);
        }

        @Override
        public void updateUI(RecommendListBean.ItemsBean bean) {
            FrescoUtil.loadImage(bean.getUrl(), image);
            image.setOnClickListener((v)->{
                // Link type 1 opens the course detail. Type 2 opens the web page only when the
                // external link is non-empty. Type 3 opens the course list with the group name and
                // id. Any other type makes the tap do nothing.
                if(bean.getUrlType()==1){
                    EnvironmentUtil.gotoDetail(getActivity(), String.valueOf(bean.getCourseId()));
                }else if(bean.getUrlType()==2){
                    if(!TextUtils.isEmpty(bean.getExternalLink())) startActivity(new Intent(mContext, WebActivity.class).putExtra("url", bean.getExternalLink()));
                }else if(bean.getUrlType()==3){
                    startActivity(new Intent(mContext, CourseListActivity.class).putExtra("title",bean.getGroupName()).putExtra("groupId",bean.getGroupId()));
                }
            });
        }
    }
}
