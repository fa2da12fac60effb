/*
 * Builds the mall home screen from one presenter response: setData walks the returned sections
 * and, by each section's code string, fills the banner, the menu grid, two horizontal goods strips
 * and a two-column goods grid. initView sends the first request and wires pull-to-refresh to the
 * same request, so each refresh rebuilds every matched section from the new data. Taps on menu
 * entries, "more" links, goods cards and banner pages open the goods list, the goods detail or a
 * web page, using extras taken from the tapped item. onResume and onPause start and stop the
 * banner's automatic paging.
 */
package com.sylelio.doukou.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentRecommendMallBinding;
import com.sylelio.doukou.mvp.contract.RecommendMallContract;
import com.sylelio.doukou.mvp.model.MallHomeContent;
import com.sylelio.doukou.mvp.presenter.RecommendMallPresenter;
import com.sylelio.doukou.ui.activity.GoodsListActivity;
import com.sylelio.doukou.ui.activity.WebActivity;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RecommendMallFragment extends BaseMvpFragment<FragmentRecommendMallBinding, RecommendMallPresenter> implements RecommendMallContract.View {
    /**
     * Attaches an empty argument bundle; nothing in this fragment reads arguments, so every
     * instance starts the same way.
     */
    public static RecommendMallFragment newInstance() {
        Bundle args = new Bundle();
        RecommendMallFragment fragment = new RecommendMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_recommend_mall;
    }

    @Override
    public void initImmersionBar() {
        // A white status bar needs dark icons and text to stay readable, hence
        // statusBarDarkFont(true).
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitle();
        mPresenter.getData();
        // Spacing for the two-column "more goods" grid; the span count of 2 must match the
        // GridLayoutManager set below, or the decoration computes gaps for the wrong number of
        // columns.
        mBindingView.rcvMoreGoods.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15), true));
        // Tells RecyclerView that adapter changes never resize the view itself, so replacing the
        // adapter in setData does not force a relayout of the parent.
        mBindingView.rcvMoreGoods.setHasFixedSize(true);
        mBindingView.rcvMoreGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBindingView.srlMain.setColorSchemeResources(R.color.colorPrimary);
        // Refresh reissues the same request; the spinner is stopped at the start of setData, not
        // here.
        mBindingView.srlMain.setOnRefreshListener(() -> onRefresh());

    }

    @Override
    protected void initPresenter() {
        // Registers this fragment as the receiver of the presenter's setData callback.
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {
        mPresenter.getData();
    }

    /**
     * Menu decoration added by the previous setData call, kept so a refresh can remove it before
     * adding one with the new span count; without the removal, spacings from every refresh would
     * stack up.
     */
    private GridSpacingItemDecoration menuDecoration;

    @Override
    public void setData(MallHomeContent data) {
        // Stops the spinner before any section is built, so it still stops if building a section
        // throws below.
        mBindingView.srlMain.setRefreshing(false);
        // An exception while building any section ends the loop, so sections listed after it keep
        // their previous content.
        try {
            // Sections are applied in the order the response lists them; a code not matched below
            // is ignored, and a code that appears twice is applied twice, with the later one
            // winning.
            for (MallHomeContent.InfoBean item : data.getInfo()) {
                if ("700".equals(item.getCode())) {
                    //轮播图
                    mBindingView.banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new LocalImageHolderView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }
                    }, item.getItems())
                            .setPageIndicator(new int[]{R.drawable.shape_circle_white, R.drawable.shape_circle_red});
                    mBindingView.banner.notifyDataSetChanged();
                    // Looping is enabled only when there are at least two pages; one page, an
                    // empty list or a null list leaves the banner static.
                    mBindingView.banner.setCanLoop(item.getItems() != null && item.getItems().size() > 1);
                } else if ("800".equals(item.getCode())) {
                    //菜单
                    if (menuDecoration != null) {
                        mBindingView.rcvMenu.removeItemDecoration(menuDecoration);
                    }
                    // Column count is the item count capped at 4 with a floor of 1: 3 items give 3
                    // columns, 7 items give 4 columns over two rows, and an empty list still gives
                    // 1, because GridLayoutManager rejects a span count below 1.
                    int spanCount = item.getItems().size() > 4 ? 4 : Math.max(1, item.getItems().size());
                    GridLayoutManager menuManager = new GridLayoutManager(getContext(), spanCount);
                    // The decoration is built with the same span count as the layout manager so
                    // its gaps line up with the actual columns.
                    menuDecoration = new GridSpacingItemDecoration(spanCount, DimensionUtil.dp2pxInt(15), true);
                    mBindingView.rcvMenu.addItemDecoration(menuDecoration);
                    mBindingView.rcvMenu.setLayoutManager(menuManager);
                    mBindingView.rcvMenu.setAdapter(new CommonAdapter<MallHomeContent.InfoBean.ItemsBean>(mContext, R.layout.item_mall_menu, item.getItems()) {
                        @Override
                        protected void convert(ViewHolder holder, MallHomeContent.InfoBean.ItemsBean bean, int position) {
                            // Menu entries show the item's url field as their icon, while goods
                            // cards below use pic.
                            FrescoUtil.loadHead(bean.getUrl(), holder.getView(R.id.img_menu));
                            holder.setText(R.id.tv_menu_name, bean.getGroupName());
                            holder.itemView.setOnClickListener(v -> {
                                // A menu tap opens the goods list in "group" mode, keyed by the
                                // entry's own groupId.
                                startActivity(new Intent(mContext, GoodsListActivity.class)
                                        .putExtra("title", bean.getGroupName())
                                        .putExtra("type", "group")
                                        .putExtra("groupId", bean.getGroupId()));
                            });
                        }
                    });

                    mBindingView.rcvMenu.getAdapter().notifyDataSetChanged();
                } else if ("900".equals(item.getCode())) {
                    //新品
                    mBindingView.tvMoreNew.setOnClickListener(v -> {
                        // "More" opens the goods list in "module" mode and passes the section's
                        // code as groupId, so the list screen receives the code ("900" here)
                        // rather than a group id.
                        startActivity(new Intent(mContext, GoodsListActivity.class)
                                .putExtra("title", item.getTitle())
                                .putExtra("type", "module")
                                .putExtra("groupId", item.getCode()));
                    });
                    mBindingView.tvModuleNew.setText(item.getTitle());
                    // Horizontal single-row strip; the adapter is replaced on every response.
                    mBindingView.rcvNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    mBindingView.rcvNew.setAdapter(new CommonAdapter<MallHomeContent.InfoBean.ItemsBean>(mContext, R.layout.item_mall_goods, item.getItems()) {
                        @Override
                        protected void convert(ViewHolder holder, MallHomeContent.InfoBean.ItemsBean bean, int position) {
                            FrescoUtil.loadHead(bean.getPic(), holder.getView(R.id.img_cover));
                            holder.setText(R.id.tv_name, bean.getName());
                            holder.setText(R.id.tv_desc, bean.getDescription());
                            // Both prices are shown with a ¥ prefix; the line price below is drawn
                            // crossed out.
                            holder.setText(R.id.tv_price, "¥" + bean.getPrice());
                            holder.setText(R.id.tv_disprice, "¥" + bean.getLinePrice());
                            TextView tvDisPrice = holder.getView(R.id.tv_disprice);
                            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags adds the
                            // strike-through without dropping flags such as anti-aliasing; every
                            // holder bound here sets it, so recycled views look the same.
                            tvDisPrice.getPaint().setFlags(tvDisPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.itemView.setOnClickListener(v -> {
                                // Card taps open the goods detail by productId, passed as returned
                                // by the bean.
                                EnvironmentUtil.gotoGoodsDetail(getActivity(), bean.getProductId());
                            });
                        }
                    });

                    mBindingView.rcvNew.getAdapter().notifyDataSetChanged();

                } else if ("1000".equals(item.getCode())) {
                    //经典
                    mBindingView.tvMoreClassic.setOnClickListener(v -> {
                        startActivity(new Intent(mContext, GoodsListActivity.class)
                                .putExtra("title", item.getTitle())
                                .putExtra("type", "module")
                                .putExtra("groupId", item.getCode()));
                    });
                    mBindingView.tvModuleClassic.setText(item.getTitle());
                    mBindingView.rcvClassic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // Same card binding as the new-goods strip, fed from this section's items and
                    // bound to the classic views.
                    mBindingView.rcvClassic.setAdapter(new CommonAdapter<MallHomeContent.InfoBean.ItemsBean>(mContext, R.layout.item_mall_goods, item.getItems()) {
                        @Override
                        protected void convert(ViewHolder holder, MallHomeContent.InfoBean.ItemsBean bean, int position) {
                            FrescoUtil.loadHead(bean.getPic(), holder.getView(R.id.img_cover));
                            holder.setText(R.id.tv_name, bean.getName());
                            holder.setText(R.id.tv_desc, bean.getDescription());
                            holder.setText(R.id.tv_price, "¥" + bean.getPrice());
                            holder.setText(R.id.tv_disprice, "¥" + bean.getLinePrice());
                            TextView tvDisPrice = holder.getView(R.id.tv_disprice);
                            tvDisPrice.getPaint().setFlags(tvDisPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.itemView.setOnClickListener(v -> {
                                EnvironmentUtil.gotoGoodsDetail(getActivity(), bean.getProductId());
                            });
                        }
                    });

                    mBindingView.rcvClassic.getAdapter().notifyDataSetChanged();

                } else if ("1100".equals(item.getCode())) {
                    //更多精品
                    mBindingView.tvMoreMore.setOnClickListener(v -> {
                        startActivity(new Intent(mContext, GoodsListActivity.class)
                                .putExtra("title", item.getTitle())
                                .putExtra("type", "module")
                                .putExtra("groupId", item.getCode()));
                    });
                    mBindingView.tvModuleMore.setText(item.getTitle());
                    // Only the adapter changes here; the grid's layout manager and spacing were
                    // set once in initView.
                    mBindingView.rcvMoreGoods.setAdapter(new CommonAdapter<MallHomeContent.InfoBean.ItemsBean>(mContext, R.layout.item_course_list, item.getItems()) {
                        @Override
                        protected void convert(ViewHolder holder, MallHomeContent.InfoBean.ItemsBean bean, int position) {
                            FrescoUtil.loadHead(bean.getPic(), holder.getView(R.id.img_cover));
                            holder.setText(R.id.tv_name, bean.getName());
                            // The free-shipping and new tags are shown or hidden per item from its
                            // two boolean fields.
                            holder.setVisible(R.id.tv_free, bean.isFreeExpressFreight());
                            holder.setVisible(R.id.tv_tag, bean.isComeNew());
                            holder.setText(R.id.tv_author, bean.getSendAddress());
                            holder.setText(R.id.tv_price, "¥" + bean.getPrice());
                            // Sale count followed by the fixed suffix "人付款" (people paid).
                            holder.setText(R.id.tv_num, bean.getSale() + "人付款");
                            holder.itemView.setOnClickListener(v -> {
                                EnvironmentUtil.gotoGoodsDetail(getActivity(), bean.getProductId());
                            });
                        }
                    });

                    mBindingView.rcvMoreGoods.getAdapter().notifyDataSetChanged();

                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts each time the fragment resumes; it is paired with stopTurning in onPause
        // so the banner does not keep paging while hidden.
        mBindingView.banner.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBindingView.banner.stopTurning();
    }

    //自定义view展示banner
    public class LocalImageHolderView extends Holder<MallHomeContent.InfoBean.ItemsBean> {
        private SimpleDraweeView image;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
        }

        @Override
        public void updateUI(MallHomeContent.InfoBean.ItemsBean bean) {
            // The banner image comes from the item's url field; the tap target depends on urlType.
            FrescoUtil.loadHead(bean.getUrl(), image);
            image.setOnClickListener(v -> {
                // urlType 1 opens goods detail, 2 a web page, 3 a goods group; any other value
                // leaves the tap without effect.
                if (bean.getUrlType() == 1) {
                    //商品详情
                    EnvironmentUtil.gotoGoodsDetail(getActivity(), String.valueOf(bean.getProductId()));
                } else if (bean.getUrlType() == 2) {
                    //外部链接
                    if (!TextUtils.isEmpty(bean.getExternalLink())) {
                        // An empty or null link skips starting WebActivity entirely.
                        startActivity(new Intent(mContext, WebActivity.class)
                                .putExtra("url", bean.getExternalLink()));
                    }
                } else if (bean.getUrlType() == 3) {
                    //分组商品
                    startActivity(new Intent(mContext, GoodsListActivity.class)
                            .putExtra("title", bean.getGroupName())
                            .putExtra("type", "group")
                            .putExtra("groupId", bean.getGroupId()));
                }
            });
        }
    }

}
