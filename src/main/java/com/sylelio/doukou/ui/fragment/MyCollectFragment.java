/*
 * Shows one of two favourites lists, chosen by curType from the arguments: 0 for products and any
 * other value for courses. Only the adapter for that type is created, and every loading and public
 * method branches on curType to reach it, so the other adapter stays null. Pages of twenty are
 * fetched on the io scheduler and handled on the main thread. There bindProductList or
 * bindCourseList fill the adapter, or loadError handles a failed or empty page. The hosting
 * CollectActivity drives edit mode, select-all and deletion through the public methods, and the
 * adapters report selection changes back to it.
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseFragment;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.CollectListBean;
import com.sylelio.doukou.mvp.model.CollectListBean2;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.activity.CollectActivity;
import com.sylelio.doukou.ui.adapter.CollectCourseAdapter;
import com.sylelio.doukou.ui.adapter.CollectProductAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 收藏界面
 */
public class MyCollectFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private CollectCourseAdapter courseAdapter;
    private CollectProductAdapter productAdapter;
    private int pageNum = 1;
    private int pageSize = 20;
    private int curType = 0; //0-商品收藏 1-课程收藏
    /**
     * Kept for the adapter callbacks; intiView casts the host activity, so this fragment only
     * works inside CollectActivity.
     */
    private CollectActivity collectActivity;

    public static MyCollectFragment newInstance(int curType) {
        Bundle args = new Bundle();
        MyCollectFragment fragment = new MyCollectFragment();
        args.putInt("curType", curType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Falls back to the product list when the key is absent, but getArguments() itself must be
        // non-null, so newInstance has to be used.
        curType = getArguments().getInt("curType", 0);
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        // Views must be bound before intiView, which configures them and starts the first load.
        ButterKnife.bind(this, view);
        intiView();
        return view;
    }

    private void intiView() {
        collectActivity = (CollectActivity) getActivity();
        list.setLayoutManager(new LinearLayoutManager(mContext));
        if (curType == 0) {
            productAdapter = new CollectProductAdapter((CollectActivity) getActivity());
            productAdapter.setOnChangeListener(new CollectProductAdapter.OnChangeListener() {
                // After each selection change the activity refreshes its delete count and ticks
                // select-all only when every loaded item is selected, for example 5 selected of 5
                // loaded.
                @Override
                public void change(List<CollectListBean2.ListBean> dataList) {
                    collectActivity.deleteNum();
                    collectActivity.setAllCheckState(dataList.size() == getDeleteList().size());
                }

                // Products are deleted with collect type 2, the same value getProductList sends;
                // the course branch uses 1 to match getCourseList.
                @Override
                public void clear(List<CollectListBean2.ListBean> dataList) {
                    collectActivity.deleteDueCollect(2);
                }
            });
            list.setAdapter(productAdapter);
        } else {
            courseAdapter = new CollectCourseAdapter((CollectActivity) getActivity());
            courseAdapter.setOnChangeListener(new CollectCourseAdapter.OnChangeListener() {
                @Override
                public void change(List<CollectListBean.ListBean> dataList) {
                    collectActivity.deleteNum();
                    collectActivity.setAllCheckState(dataList.size() == getDeleteList().size());
                }

                @Override
                public void clear(List<CollectListBean.ListBean> dataList) {
                    collectActivity.deleteDueCollect(1);
                }
            });
            list.setAdapter(courseAdapter);
        }
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh restarts at page one and clears the no-more-data state on both the
        // adapter and the layout, since a short page or a failed later page may have set it.
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            if (curType == 0) {
                productAdapter.setNoMore(false);
            } else {
                courseAdapter.setNoMore(false);
            }
            refresh.finishLoadMore(0, true, false);
            loadDataList();
        });
        // Load-more advances before requesting; loadError undoes the step if that page fails or
        // comes back empty.
        refresh.setOnLoadMoreListener(refresh -> {
            pageNum++;
            loadDataList();
        });
        loadDataList();
    }

    public void refreshData() {
        // autoRefresh runs the refresh listener set in intiView, so the list reloads from page
        // one.
        refresh.autoRefresh();
    }

    private void loadDataList() {
        if (curType == 0) {
            getProductList();
        } else {
            getCourseList();
        }
    }

    private void getProductList() {
        RetrofitHelper.getApi().CollectCommodityList(pageNum, pageSize, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectListBean2>(getActivity()) {
                    @Override
                    public void onSuccess(CollectListBean2 data) {
                        // A null or empty response goes through loadError, so an empty first page
                        // shows the empty view and an empty later page ends loading with no more
                        // data.
                        if (data != null && data.getList().size() > 0) {
                            bindProductList(data.getList());
                        } else {
                            loadError();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        loadError();
                    }
                });
    }

    private void bindProductList(List<CollectListBean2.ListBean> list) {
        // pageNum decides whether this response replaces the list after a refresh or is appended
        // after a load-more, and which gesture to close.
        if (pageNum == 1) {
            refresh.finishRefresh();
            productAdapter.setList(list);
        } else {
            refresh.finishLoadMore();
            productAdapter.addList(list);
        }
        // A page shorter than pageSize is taken as the last one: with pageSize 20, a page of 7
        // items marks no more data, so load-more stops until the next refresh.
        if (list.size() < pageSize) {
            productAdapter.setNoMore(true);
            refresh.finishLoadMore(0, true, true);
        }
        // Judged on the whole adapter list rather than this page, so an appended page never hides
        // items already loaded.
        showHideNoDataView(productAdapter.getDataList().isEmpty());
    }


    private void getCourseList() {
        RetrofitHelper.getApi().CollectClassList(pageNum, pageSize, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectListBean>(getActivity()) {
                    @Override
                    public void onSuccess(CollectListBean data) {
                        if (data != null && data.getList().size() > 0) {
                            bindCourseList(data.getList());
                        } else {
                            loadError();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        loadError();
                    }
                });
    }

    /**
     * Same flow as bindProductList, applied to the course adapter.
     */
    private void bindCourseList(List<CollectListBean.ListBean> list) {
        if (pageNum == 1) {
            refresh.finishRefresh();
            courseAdapter.setList(list);
        } else {
            refresh.finishLoadMore();
            courseAdapter.addList(list);
        }
        if (list.size() < pageSize) {
            courseAdapter.setNoMore(true);
            refresh.finishLoadMore(0, true, true);
        }

        showHideNoDataView(courseAdapter.getDataList().isEmpty());
    }


    /**
     * On the first page the refresh is closed as failed and the list is cleared. On a later page
     * load-more is closed with no more data and pageNum steps back, for example from 3 to 2, to
     * match the last page shown.
     */
    public void loadError() {
        if (pageNum == 1) {
            refresh.finishRefresh(false);
            if (curType == 0) {
                productAdapter.setList(null);
            } else {
                courseAdapter.setList(null);
            }
        } else {
            refresh.finishLoadMore(0, true, true);
        }
        if (pageNum > 1) {
            pageNum--;
        }
        if (curType == 0) {
            showHideNoDataView(productAdapter.getDataList().isEmpty());
        } else {
            showHideNoDataView(courseAdapter.getDataList().isEmpty());
        }
    }

    /**
     * Shows exactly one of the empty view and the refresh layout.
     */
    private void showHideNoDataView(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Select-all from the activity goes to whichever adapter curType picked.
     */
    public void checkAll(boolean checkState) {
        if (curType == 0) {
            productAdapter.setChooseAll(checkState);
        } else {
            courseAdapter.setChooseAll(checkState);
        }
    }

    /**
     * Passes the activity's edit state to the active adapter.
     */
    public void showHideChecked(boolean isEdit) {
        if (curType == 0) {
            productAdapter.setShowHideCheck(isEdit);
        } else {
            courseAdapter.setShowHideCheck(isEdit);
        }
    }

    /**
     * Returns the selected items of the active adapter as strings; the change callbacks compare
     * its size with the loaded list to set select-all.
     */
    public List<String> getDeleteList() {
        if (curType == 0) {
            return productAdapter.getSelectItemList();
        } else {
            return courseAdapter.getSelectItemList();
        }
    }

    public int getAbleListNum() {
        if (curType == 0) {
            return productAdapter.getAbleListNum();
        } else {
            return courseAdapter.getAbleListNum();
        }
    }

    @Override
    public void initImmersionBar() {

    }
}
