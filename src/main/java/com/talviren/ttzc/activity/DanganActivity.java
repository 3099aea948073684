/*
 * Shows a profile screen for one zodiac sign, with headings and six lists filled from a text
 * resource fetched over HTTP. The sign name and resource URL come from the Intent, and the name is
 * resolved through XinzuoUtil to a XinzuoBean that supplies the icon and display names. initView
 * binds the views and builds the adapters, then initData sets the headings and starts the GET,
 * whose success handler replaces each adapter's data. Tapping an item in five of the lists opens
 * SxdetailActivity with that item's title and URL. Picking a sign in the dialog rebuilds the URL
 * and re-runs initData.
 */
package com.talviren.ttzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talviren.commonlib.utils.ToastUtils;
import com.talviren.ttzc.R;
import com.talviren.ttzc.adapter.AiqingAdapter;
import com.talviren.ttzc.adapter.GJZAdapter;
import com.talviren.ttzc.adapter.GXAdapter;
import com.talviren.ttzc.adapter.GexingAdapter;
import com.talviren.ttzc.adapter.KaiyunAdapter;
import com.talviren.ttzc.adapter.YHAdapter;
import com.talviren.ttzc.bean.DanganBean;
import com.talviren.ttzc.bean.XinzuoBean;
import com.talviren.ttzc.bean.XinzuodialogBean;
import com.talviren.ttzc.customview.CommomDialog;
import com.talviren.ttzc.http.HttpUtil;
import com.talviren.ttzc.http.ReqCallback;
import com.talviren.ttzc.utils.GsonUtil;
import com.talviren.ttzc.utils.XinzuoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DanganActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_danan_back;
    TextView tv_danan_title;
    ImageView iv_danan_pic;
    TextView tv_dangan_name;
    ImageView iv_dangan_change;
    TextView tv_dangan_gexing;
    RecyclerView rcl_dangan_gexing;
    TextView tv_dangan_gaunjianzi;
    RecyclerView rcl_dangan_gaunjianzi;
    TextView tv_dangan_yuehui;
    RecyclerView rcl_dangan_yuehui;
    TextView tv_dangan_jiexi;
    TextView tv_dangan_aiqing;
    RecyclerView rcl_dangan_aiqing;
    TextView tv_dangan_gexin;
    RecyclerView rcl_dangan_gexin;
    TextView tv_dangan_kaiyun;
    RecyclerView rcl_dangan_kaiyun;
    /**
     * Every list starts empty, so each adapter built in initAdapter has a non-null list before the
     * reply arrives; the success handler later points these fields at the parsed lists.
     */
    List<DanganBean.BaiyangBean.BiaoQianBean> biaoQian=new ArrayList<>();
    List<DanganBean.BaiyangBean.GuanJianZiBean> guanJianZi=new ArrayList<>();
    List<DanganBean.BaiyangBean.YueHuiBean> yueHui=new ArrayList<>();
    List<DanganBean.BaiyangBean.JieXiBean.AiQingBean> aiQing=new ArrayList<>();
    List<DanganBean.BaiyangBean.JieXiBean.GeXingBean> geXing=new ArrayList<>();
    List<DanganBean.BaiyangBean.JieXiBean.KaiYunBean> kaiYun=new ArrayList<>();
    GXAdapter gxAdapter;
    GJZAdapter gjzAdapter;
    YHAdapter yhAdapter;
    AiqingAdapter aiqingAdapter;
    GexingAdapter gexingAdapter;
    KaiyunAdapter kaiyunAdapter;
    /**
     * Current sign name and resource URL; both start from the Intent and are replaced when a sign
     * is picked in the dialog.
     */
    String name="";
    String url="";
    /**
     * Resolved from name by XinzuoUtil.getdialogname and read by initData for the icon, the
     * display names and, in the dialog handler, xsmallenname.
     */
    XinzuoBean xinzuoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_dangan);
        initView();
        initData();
    }

    /**
     * The sign lookup happens here so initData can read xinzuoBean; initAdapter runs last so every
     * adapter exists before initData's request can call setNewData on it.
     */
    private void initView() {
        name=getIntent().getStringExtra("name");
        url=getIntent().getStringExtra("url");
        xinzuoBean= XinzuoUtil.getdialogname(name);
        iv_danan_back=findViewById(R.id.iv_danan_back);
        tv_danan_title=findViewById(R.id.tv_danan_title);
        iv_danan_pic=findViewById(R.id.iv_danan_pic);
        tv_dangan_name=findViewById(R.id.tv_dangan_name);
        iv_dangan_change=findViewById(R.id.iv_dangan_change);
        tv_dangan_gexing=findViewById(R.id.tv_dangan_gexing);
        rcl_dangan_gexing=findViewById(R.id.rcl_dangan_gexing);
        tv_dangan_gaunjianzi=findViewById(R.id.tv_dangan_gaunjianzi);
        rcl_dangan_gaunjianzi=findViewById(R.id.rcl_dangan_gaunjianzi);
        tv_dangan_yuehui=findViewById(R.id.tv_dangan_yuehui);
        rcl_dangan_yuehui=findViewById(R.id.rcl_dangan_yuehui);
        tv_dangan_jiexi=findViewById(R.id.tv_dangan_jiexi);
        tv_dangan_aiqing=findViewById(R.id.tv_dangan_aiqing);
        rcl_dangan_aiqing=findViewById(R.id.rcl_dangan_aiqing);
        tv_dangan_gexin=findViewById(R.id.tv_dangan_gexin);
        rcl_dangan_gexin=findViewById(R.id.rcl_dangan_gexin);
        tv_dangan_kaiyun=findViewById(R.id.tv_dangan_kaiyun);
        rcl_dangan_kaiyun=findViewById(R.id.rcl_dangan_kaiyun);

        iv_danan_back.setOnClickListener(this);
        iv_danan_pic.setOnClickListener(this);
        iv_dangan_change.setOnClickListener(this);
        initAdapter();
    }

    /**
     * The tag, love, personality and luck lists use two-column grids, while the keyword and date
     * lists use single-column linear layouts.
     */
    private void initAdapter() {
        // The tag adapter gets no click listener, so only the other five lists open a detail
        // screen.
        gxAdapter=new GXAdapter(R.layout.item_gexing,biaoQian);
        rcl_dangan_gexing.setLayoutManager(new GridLayoutManager(this,2));
        rcl_dangan_gexing.setAdapter(gxAdapter);
        gjzAdapter=new GJZAdapter(R.layout.item_guanjianzi,guanJianZi);
        rcl_dangan_gaunjianzi.setLayoutManager(new LinearLayoutManager(this));
        rcl_dangan_gaunjianzi.setAdapter(gjzAdapter);
        yhAdapter=new YHAdapter(R.layout.item_yuehui,yueHui);
        rcl_dangan_yuehui.setLayoutManager(new LinearLayoutManager(this));
        rcl_dangan_yuehui.setAdapter(yhAdapter);
        aiqingAdapter=new AiqingAdapter(R.layout.item_aiqing,aiQing);
        rcl_dangan_aiqing.setLayoutManager(new GridLayoutManager(this,2));
        rcl_dangan_aiqing.setAdapter(aiqingAdapter);
        gexingAdapter=new GexingAdapter(R.layout.item_gexin,geXing);
        rcl_dangan_gexin.setLayoutManager(new GridLayoutManager(this,2));
        rcl_dangan_gexin.setAdapter(gexingAdapter);
        kaiyunAdapter=new KaiyunAdapter(R.layout.item_kaiyun,kaiYun);
        rcl_dangan_kaiyun.setLayoutManager(new GridLayoutManager(this,2));
        rcl_dangan_kaiyun.setAdapter(kaiyunAdapter);

        // Each handler reads the item from the adapter's current data at click time, so the
        // position matches whatever list the last setNewData installed rather than the field's
        // initial empty list.
        gjzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DanganActivity.this,SxdetailActivity.class);
                intent.putExtra("title",gjzAdapter.getData().get(position).getTitle());
                intent.putExtra("url",gjzAdapter.getData().get(position).getUrl());
                startActivity(intent);

            }
        });

        yhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DanganActivity.this,SxdetailActivity.class);
                intent.putExtra("title",yhAdapter.getData().get(position).getTitle());
                intent.putExtra("url",yhAdapter.getData().get(position).getUrl());
                startActivity(intent);
            }
        });

        aiqingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DanganActivity.this,SxdetailActivity.class);
                intent.putExtra("title",aiqingAdapter.getData().get(position).getTitle());
                intent.putExtra("url",aiqingAdapter.getData().get(position).getUrl());
                startActivity(intent);
            }
        });

        gexingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DanganActivity.this,SxdetailActivity.class);
                intent.putExtra("title",gexingAdapter.getData().get(position).getTitle());
                intent.putExtra("url",gexingAdapter.getData().get(position).getUrl());
                startActivity(intent);
            }
        });

        kaiyunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(DanganActivity.this,SxdetailActivity.class);
                intent.putExtra("title",kaiyunAdapter.getData().get(position).getTitle());
                intent.putExtra("url",kaiyunAdapter.getData().get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs at start and again after each dialog pick; each call resets all headings and fetches
     * the current url again.
     */
    private void initData() {
        tv_danan_title.setText(name+"档案");
        // The icon is set as the view background from the resource id held in xinzuoBean.
        iv_danan_pic.setBackgroundResource(xinzuoBean.icon);
        // The heading shows the display name followed by the English name in parentheses.
        tv_dangan_name.setText(xinzuoBean.name+"("+xinzuoBean.enname+")");
        tv_dangan_gexing.setText(xinzuoBean.name+"的个性标签");
        tv_dangan_gaunjianzi.setText(xinzuoBean.name+"的关键字");
        tv_dangan_yuehui.setText("约会"+xinzuoBean.name);
        tv_dangan_jiexi.setText(xinzuoBean.name+"的深度解析");
        // The three section headings use only the first two characters of the name; for example, a
        // four-character name keeps its first two. A name shorter than two characters would make
        // substring throw StringIndexOutOfBoundsException.
        tv_dangan_aiqing.setText(xinzuoBean.name.substring(0,2)+"爱情");
        tv_dangan_gexin.setText(xinzuoBean.name.substring(0,2)+"个性");
        tv_dangan_kaiyun.setText(xinzuoBean.name.substring(0,2)+"开运");
        getAllinfo();
    }

    /**
     * Requests url with GET and fills all six sections from the reply in the callback; the url is
     * printed to standard output first.
     */
    private void getAllinfo() {
        System.out.println("ur;-----------------"+url);
        HttpUtil.doGet(this, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // The reply text is parsed with Gson into DanganBean; the chained getters assume
                // both the baiyang object and its nested jieXi object are present, or a
                // NullPointerException follows.
                DanganBean danganBean= GsonUtil.GsonToBean(result.toString(),DanganBean.class);
                DanganBean.BaiyangBean baiyangBean=danganBean.getBaiyang();
                // The fields are reassigned so they hold the latest parsed lists, matching what
                // each adapter receives below.
                biaoQian=baiyangBean.getBiaoQian();
                guanJianZi=baiyangBean.getGuanJianZi();
                yueHui=baiyangBean.getYueHui();

                DanganBean.BaiyangBean.JieXiBean jieXiBean=baiyangBean.getJieXi();
                aiQing=jieXiBean.getAiQing();
                geXing=jieXiBean.getGeXing();
                kaiYun=jieXiBean.getKaiYun();

                // A null list empties its section, so no section keeps the previous sign's rows.
                gxAdapter.setNewData(biaoQian);
                gjzAdapter.setNewData(guanJianZi);
                yhAdapter.setNewData(yueHui);

                aiqingAdapter.setNewData(aiQing);
                gexingAdapter.setNewData(geXing);
                kaiyunAdapter.setNewData(kaiYun);

            }

            // On failure every section empties and the error is toasted.
            @Override
            public void onReqFail(String errormsg) {
                gxAdapter.setNewData(null);
                gjzAdapter.setNewData(null);
                yhAdapter.setNewData(null);
                aiqingAdapter.setNewData(null);
                gexingAdapter.setNewData(null);
                kaiyunAdapter.setNewData(null);
                ToastUtils.INSTANCE.showToast(errormsg);
            }
        });
    }

    /**
     * The back image finishes the activity; the picture and change views open the same sign picker
     * with the same handlers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_danan_back:
                finish();
                break;
            case R.id.iv_danan_pic:
                // The close listener only dismisses, so closing without picking leaves the current
                // sign and data as they are.
                new CommomDialog(this, R.style.dialog, new CommomDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                },new CommomDialog.OnDialodItemListener() {
                    @Override
                    public void ondialitemClick(Dialog dialog, XinzuodialogBean xinzuodialogBean) {
                        // The bean is resolved before the URL is built because the URL needs its
                        // xsmallenname; the path joins XinzuoUtil.getXinzuoid(name), that name and
                        // a .txt suffix. initData then refreshes the headings and starts the new
                        // fetch before the dialog is dismissed.
                        name=xinzuodialogBean.name;
                        xinzuoBean= XinzuoUtil.getdialogname(name);
                        url="http://server.example/zxf/m/xingzuo/"+ XinzuoUtil.getXinzuoid(name)+"/"+ xinzuoBean.xsmallenname +".txt";
                        initData();
                        dialog.dismiss();
                    }
                }).show();

                break;
            // This case repeats the picture handler, so both views lead to the same sign change.
            case R.id.iv_dangan_change:
                new CommomDialog(this, R.style.dialog, new CommomDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                },new CommomDialog.OnDialodItemListener() {
                    @Override
                    public void ondialitemClick(Dialog dialog, XinzuodialogBean xinzuodialogBean) {
                        name=xinzuodialogBean.name;
                        xinzuoBean= XinzuoUtil.getdialogname(name);
                        url="http://server.example/zxf/m/xingzuo/"+ XinzuoUtil.getXinzuoid(name)+"/"+ xinzuoBean.xsmallenname +".txt";
                        initData();
                        dialog.dismiss();
                    }
                }).show();

                break;
        }
    }
}
