/*
 * Shows one category of items as a list that loads 20 rows per page from a server. The category id
 * and title come from the fragment arguments. The first request is made from onFirstUserVisible.
 * Later requests come from pull-to-refresh, a tap on the empty view, or the adapter's load-more
 * callback, and all of them go through initData. The shared page counter decides whether a
 * response replaces the list or is appended to it. Tapping a row opens CeshiDeActivity with that
 * row's bean and the category title.
 */
package com.talviren.ttzc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talviren.commonlib.base.ViewPagerLazyFragment;
import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.CeshiDeActivity;
import com.talviren.ttzc.activity.MainActivity;
import com.talviren.ttzc.adapter.CeshideAdapter;
import com.talviren.ttzc.bean.CeshiDeBean;
import com.talviren.ttzc.http.HttpUtil;
import com.talviren.ttzc.http.ReqCallback;
import com.talviren.ttzc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CeshiDeFragment extends ViewPagerLazyFragment {

    RecyclerView rcl_ceshide;
    SwipeRefreshLayout refresh_ceshide;

    CeshideAdapter ceshideAdapter;
    MainActivity activity;
    List<CeshiDeBean.DataBean>data=new ArrayList<>();
    View emptyview;

    /**
     * Set from the arguments in initView; cid is sent with every request and title is forwarded to
     * the detail screen.
     */
    String cid="";
    String title="";
    /**
     * Next page to request, starting at 1; refresh and empty-view taps reset it to 1.
     */
    int page =1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ceshide_fragment, container, false);
        // The cast fails if this fragment is hosted by any activity other than MainActivity.
        activity= (MainActivity) getActivity();
        initView(view);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first request is made here rather than in onCreateView.
        initData();
    }

    private void initView(View view) {
        Bundle arguments = getArguments();
         // getArguments() must be non-null here; CeshiFragment supplies both keys when it builds
         // each page.
         cid = arguments.getString("cid");
        title = arguments.getString("title");
        refresh_ceshide = view.findViewById(R.id.refresh_ceshide);
        rcl_ceshide = view.findViewById(R.id.rcl_ceshide);
        refresh_ceshide.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData();
            }
        });
        // Created once and reused whenever a first page comes back empty or fails; tapping it
        // retries from page 1.
        emptyview = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
        emptyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initData();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        ceshideAdapter = new CeshideAdapter(R.layout.item_ceshide, data);
        rcl_ceshide.setLayoutManager(new LinearLayoutManager(activity));
        rcl_ceshide.setAdapter(ceshideAdapter);
        ceshideAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No reset here: initData uses the page number already advanced by the last
                // non-empty load.
                initData();
            }
        });
        ceshideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, CeshiDeActivity.class);
                // The row's bean is put into the intent as an extra, so its type must be one that
                // putExtra accepts.
                intent.putExtra("data",ceshideAdapter.getData().get(position));
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Page size 20 matches the size check below that decides whether more pages may exist.
        map.put("page_num","20");
        map.put("page",page+"");
        map.put("cid",cid);
        HttpUtil.doPost(activity, "http://psycho.example/appclient/psycho.php?act=get", map, new ReqCallback() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
               CeshiDeBean ceshiDeBean = GsonUtil.GsonToBean(result.toString(), CeshiDeBean.class);
                // The field now points at this response's list, which is what setNewData or
                // addData hands to the adapter.
                data = ceshiDeBean.getData();
                if (null!=data&&data.size()>0){
                    // Page 1 replaces the whole list, stops the refresh spinner and turns
                    // load-more on again.
                    if (page==1){
                        refresh_ceshide.setRefreshing(false);
                        ceshideAdapter.setEnableLoadMore(true);
                        ceshideAdapter.setNewData(data);
                    }else{
                        ceshideAdapter.addData(data);
                    }
                    //如果返回的数据小于20则禁用加载更多
                    if (data.size() < 20) {
                        // Example: page 1 returns 20 rows, which gives loadMoreComplete and moves
                        // to page 2; if page 2 then returns 7 rows, they are appended, loading
                        // more ends, and page becomes 3.
                        ceshideAdapter.loadMoreEnd();
                    } else {
                        ceshideAdapter.loadMoreComplete();
                    }
                    // The page only advances after a non-empty page. An empty load-more ends
                    // loading more; a failed one asks for the same page again.
                    page++;
                }else{
                    if (page==1){
                        refresh_ceshide.setRefreshing(false);
                        // An empty first page removes any header views and shows the shared empty
                        // view.
                        ceshideAdapter.removeAllHeaderView();
                        ceshideAdapter.setEmptyView(emptyview);
                    }else{
                        ceshideAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onReqFail(String errormsg) {
                // A failed first page shows the empty view so the user can tap to retry; a failed
                // later page puts the adapter into its load-more failure state.
                if (page == 1) {
                    ceshideAdapter.setEnableLoadMore(true);
                    refresh_ceshide.setRefreshing(false);
                    ceshideAdapter.setEmptyView(emptyview);

                } else {
                    if (ceshideAdapter != null) {
                        ceshideAdapter.loadMoreFail();
                    }
                }
            }
        });
    }
}
