/*
 * Lists viewing history of one type in a two-column grid, loading pages straight from the API
 * without a presenter. onCreateView binds views with ButterKnife and calls initView, which sets up
 * refresh and load-more and makes the first fetch. getData's success callback either shows the
 * empty view or hands the page to setData, which inserts a date header before each run of entries
 * sharing a see time. Deletions and notifyData restart from page 1.
 */
package com.sylelio.doukou.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseFragment;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.HistoryBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.HistoryAdapter;
import com.sylelio.doukou.util.LogUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment {

    private HistoryAdapter adapter;
    private int pageNum = 1, total = 0, type = 1;
    /**
     * seeTime of the last entry of the latest page, compared with the first entry of the next page
     * so a run continuing across pages gets no second header.
     */
    private String lastSeeTime;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.empty_view)
    TextView emptyView;

    public static HistoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        HistoryFragment fragment = new HistoryFragment();
        LogUtil.e("fragment", "fragment:" + type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance, since getArguments() is null otherwise.
        type = getArguments().getInt("type");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is inflated on every call, which is why getDataList checks whether the
        // RecyclerView already holds the adapter.
        View view = inflater.inflate(R.layout.fragment_history, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        srlList.setOnRefreshListener(refreshLayout -> {
            total = 0;
            pageNum = 1;
            getDataList();
        });
        srlList.setOnLoadMoreListener(refreshLayout -> {
            if (pageNum < total) {
                pageNum++;
                getDataList();
            } else {
                srlList.finishLoadMore();
            }
        });
        getDataList();
    }

    public void setData(HistoryBean bean) {
        // Here list is still the RecyclerView field; from the next line on, the local ArrayList of
        // the same name hides it for the rest of the method.
        list.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        List<HistoryBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            // Example: page 1 with times A, A, B becomes header A, A, A, header B, B and sets
            // lastSeeTime to B; if page 2 starts with B, it gets no header.
            if (i == 0 && (pageNum == 1 || !bean.getList().get(0).getSeeTime().equals(lastSeeTime))) {
                // A header row is a bare ListBean whose only set field is seeTime.
                HistoryBean.ListBean dateBean = new HistoryBean.ListBean();
                dateBean.setSeeTime(bean.getList().get(i).getSeeTime());
                list.add(dateBean);
            } else if (i > 0 && !bean.getList().get(i).getSeeTime().equals(bean.getList().get(i - 1).getSeeTime())) {
                HistoryBean.ListBean dateBean = new HistoryBean.ListBean();
                dateBean.setSeeTime(bean.getList().get(i).getSeeTime());
                list.add(dateBean);
            }
            list.add(bean.getList().get(i));
        }
        if (pageNum == 1) {
            srlList.finishRefresh();
        } else {
            srlList.finishLoadMore();
        }
        total = bean.getTotalPage();
        // Every entry is copied into the local list, so it is non-empty exactly when the page had
        // entries.
        if (list.size() > 0) {
            lastSeeTime = bean.getList().get(bean.getList().size() - 1).getSeeTime();
            if (pageNum == 1) {
                adapter.setList(list);
            } else {
                adapter.addList(list);
            }
        } else if (pageNum > 1) {
            // An empty later page rolls pageNum back so the next load-more retries it.
            pageNum--;
        }
    }

    public void isEmpty() {
        list.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void notifyData() {
        getDataList();
    }

    private void getDataList() {
        if (adapter == null) {
            adapter = new HistoryAdapter(this, 2, type);
        }
        // After the view is recreated, the new RecyclerView has no adapter, so the kept one is
        // attached again.
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        getData();
    }

    private void getData() {
        RetrofitHelper.getApi().getHistory(200, pageNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HistoryBean>(getActivity()) {
                    @Override
                    public void onSuccess(HistoryBean list) {
                        // An empty first page shows the empty view; an empty later page still goes
                        // to setData so loading finishes and pageNum rolls back.
                        if (list != null && (list.getList().size() > 0 || pageNum > 1)) {
                            setData(list);
                        } else {
                            isEmpty();
                        }
                    }
                });
    }

    public void deleteAllHistory() {
        RetrofitHelper.getApi().deleteAllHistory(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object list) {
                        ToastUtil.showShort(mContext, "删除成功！");
                        // Only pageNum is reset; total is overwritten by the next setData.
                        pageNum = 1;
                        getDataList();
                    }
                });
    }

    public void deleteSingleHistory(String id) {
        RetrofitHelper.getApi().deleteHistory(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object list) {
                        ToastUtil.showShort(mContext, "删除成功！");
                        pageNum = 1;
                        getDataList();
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
    }
}
