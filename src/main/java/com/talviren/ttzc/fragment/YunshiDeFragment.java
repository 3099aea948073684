/*
 * Shows one fortune category for the selected sign on a view-pager page, loading data only once
 * the page becomes visible. The selected sign lives in Content.mxinzuobean, which is shared with
 * other screens. This page defaults it from today's date when it is empty and overwrites it when
 * the user picks a sign. getAllinfo posts the category and the sign to fortune.php, then splits
 * the parsed entries across three lists: four headline entries, the remaining ul entries, and
 * cont. xinzuoBean remembers the bean this page set, so that onUserVisible can reload when another
 * screen has changed the shared sign.
 */
package com.talviren.ttzc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.commonlib.base.ViewPagerLazyFragment;
import com.talviren.commonlib.utils.ToastUtils;
import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.Content;
import com.talviren.ttzc.activity.MainActivity;
import com.talviren.ttzc.adapter.Yunshi1Adapter;
import com.talviren.ttzc.adapter.Yunshi2Adapter;
import com.talviren.ttzc.adapter.Yunshi3Adapter;
import com.talviren.ttzc.bean.XinzuoBean;
import com.talviren.ttzc.bean.XinzuodialogBean;
import com.talviren.ttzc.bean.YunshideBean;
import com.talviren.ttzc.customview.CommomDialog;
import com.talviren.ttzc.http.HttpUtil;
import com.talviren.ttzc.http.ReqCallback;
import com.talviren.ttzc.utils.GsonUtil;
import com.talviren.ttzc.utils.XinzuoUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class YunshiDeFragment extends ViewPagerLazyFragment implements View.OnClickListener {
    ImageView iv_yunshide_pic;
    ImageView iv_yunshide_change;
    TextView tv_yunshide_name;
    TextView tv_yunshide_date;
    TextView tv_yunshide_today;
    RecyclerView rcl_yunshide1;
    RecyclerView rcl_yunshide2;
    RecyclerView rcl_yunshide3;
    /**
     * list1 is filled by moving entries out of ul. ul and cont are replaced by each response's
     * lists, so the adapters get new data through setNewData rather than through the lists they
     * were built with.
     */
    List<YunshideBean.DataBean.UlBean> list1 = new ArrayList<>();
    List<YunshideBean.DataBean.UlBean> ul = new ArrayList<>();
    List<YunshideBean.DataBean.ContBean> cont = new ArrayList<>();
    Yunshi1Adapter yunshi1Adapter;
    Yunshi2Adapter yunshi2Adapter;
    Yunshi3Adapter yunshi3Adapter;
    MainActivity activity;
    /**
     * Category code taken from the "id" argument and sent as the "category" POST parameter.
     */
    String id = "";
    /**
     * Bean this page last stored into Content.mxinzuobean. It is set only in initData's defaulting
     * branch and in the picker callbacks.
     */
    XinzuoBean xinzuoBean;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yunshide_fragment, container, false);
        activity = (MainActivity) getActivity();
        // No request is made here. Loading waits for onFirstUserVisible, so pages that are never
        // shown send nothing.
        initView(view);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // reload when the selected sign was changed elsewhere
        if (xinzuoBean != Content.mxinzuobean) {
            getAllinfo();
        }
    }

    private void initView(View view) {
        // getArguments() must be non-null, or this line throws. A missing "id" leaves null, which
        // is then sent as the category.
        id = getArguments().getString("id");
        iv_yunshide_pic = view.findViewById(R.id.iv_yunshide_pic);
        iv_yunshide_change = view.findViewById(R.id.iv_yunshide_change);
        tv_yunshide_name = view.findViewById(R.id.tv_yunshide_name);
        tv_yunshide_date = view.findViewById(R.id.tv_yunshide_date);
        tv_yunshide_today = view.findViewById(R.id.tv_yunshide_today);
        rcl_yunshide1 = view.findViewById(R.id.rcl_yunshide1);
        rcl_yunshide2 = view.findViewById(R.id.rcl_yunshide2);
        rcl_yunshide3 = view.findViewById(R.id.rcl_yunshide3);
        iv_yunshide_change.setOnClickListener(this);
        iv_yunshide_pic.setOnClickListener(this);

        // Adapters are attached before any data arrives, so the three lists show empty until the
        // response is handled.
        initAdapter();
    }

    private void initAdapter() {
        yunshi1Adapter = new Yunshi1Adapter(R.layout.item_yunshi1, list1);
        rcl_yunshide1.setLayoutManager(new LinearLayoutManager(activity));
        rcl_yunshide1.setAdapter(yunshi1Adapter);

        yunshi2Adapter = new Yunshi2Adapter(R.layout.item_yunshi2, ul);
        // Two-column grid for the ul entries left over after the headline ones are moved out.
        rcl_yunshide2.setLayoutManager(new GridLayoutManager(activity, 2));
        rcl_yunshide2.setAdapter(yunshi2Adapter);

        yunshi3Adapter = new Yunshi3Adapter(R.layout.item_yunshi3, cont);
        rcl_yunshide3.setLayoutManager(new LinearLayoutManager(activity));
        rcl_yunshide3.setAdapter(yunshi3Adapter);
    }

    private void initData() {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so March gives 2 and month becomes 3.
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);

        // The default is applied only when no sign has been chosen yet, so a choice made elsewhere
        // is kept.
        if (Content.mxinzuobean == null) {
            Content.mxinzuobean = XinzuoUtil.getAstro(month, date);
            xinzuoBean = Content.mxinzuobean;
        }

        // Numbers are not zero-padded, so month 3 appears as 3, not 03.
        tv_yunshide_today.setText(year + "年" + month + "月" + date + "日");

        getAllinfo();
    }

    private void getAllinfo() {
        // Reads Content.mxinzuobean without a null check, so it must already be set. initData sets
        // it before the first call.
        tv_yunshide_name.setText(Content.mxinzuobean.name + "(" + Content.mxinzuobean.enname + ")");
        tv_yunshide_date.setText(Content.mxinzuobean.date);
        iv_yunshide_pic.setBackgroundResource(Content.mxinzuobean.icon);
        HashMap<String, String> params = new HashMap<>();
        params.put("category", id);
        // The sign is sent as its xsmallenname, while the header shows name and enname.
        params.put("xingzuo", Content.mxinzuobean.xsmallenname);
        String url = "http://astro-server.example/zxf/appclient/fortune.php";
        HttpUtil.doPost(activity, url, params, new ReqCallback() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // Writes the whole raw response to standard output on every success.
                System.out.println("result----------------" + result.toString());
                // The response must carry data with a non-null ul, because ul.size() is read
                // without a check.
                YunshideBean yunshideBean = GsonUtil.GsonToBean(result.toString(), YunshideBean.class);
                YunshideBean.DataBean data = yunshideBean.getData();

                ul = data.getUl();
                cont = data.getCont();

                // move the four main fortune entries into the first list, keeping their order
                list1.clear();
                // Walking backward keeps lower indices valid after each removal, and inserting at
                // 0 restores the original order. For example, with ul labeled [X, 综合运势, Y, 爱情运势],
                // i=3 gives list1=[爱情运势], i=1 gives [综合运势, 爱情运势], and ul ends as [X, Y].
                for (int i = ul.size() - 1; i >= 0; i--) {
                    if (ul.get(i).getLabel().equals("综合运势") || ul.get(i).getLabel().equals("爱情运势") || ul.get(i).getLabel().equals("事业学业") || ul.get(i).getLabel().equals("财富运势")) {
                        list1.add(0, ul.get(i));
                        ul.remove(ul.get(i));
                    }
                }


                // An empty or null list empties its adapter, so none keeps the previous sign's rows.
                yunshi1Adapter.setNewData(list1);
                yunshi2Adapter.setNewData(ul);
                yunshi3Adapter.setNewData(cont);

            }

            // On failure the lists empty and the error is toasted.
            @Override
            public void onReqFail(String errormsg) {
                yunshi1Adapter.setNewData(null);
                yunshi2Adapter.setNewData(null);
                yunshi3Adapter.setNewData(null);
                ToastUtils.INSTANCE.showToast(errormsg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Both icons open the same picker and handle a choice in the same way.
        switch (v.getId()) {
            case R.id.iv_yunshide_change:
                new CommomDialog(activity, R.style.dialog, new CommomDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, new CommomDialog.OnDialodItemListener() {
                    @Override
                    public void ondialitemClick(Dialog dialog, XinzuodialogBean bean) {
                        // The shared bean and xinzuoBean are set together, so this page does not
                        // reload a second time for this choice. Other pages see a different bean
                        // and reload when they next become visible.
                        Content.mxinzuobean = XinzuoUtil.getdialogname(bean.name);
                        xinzuoBean = Content.mxinzuobean;
                        // Reloads right away with the new sign, refreshing the header before the
                        // request goes out.
                        getAllinfo();
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_yunshide_pic:
                new CommomDialog(activity, R.style.dialog, new CommomDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, new CommomDialog.OnDialodItemListener() {
                    @Override
                    public void ondialitemClick(Dialog dialog, XinzuodialogBean bean) {
                        Content.mxinzuobean = XinzuoUtil.getdialogname(bean.name);
                        xinzuoBean = Content.mxinzuobean;
                        getAllinfo();
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }
}
