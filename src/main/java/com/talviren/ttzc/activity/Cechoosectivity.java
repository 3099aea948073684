/*
 * Reads title, type and viewtype from the intent, shows only the pickers that viewtype asks for,
 * and on the calculate tap builds the intent for DAXinzuoActivity. Sign picks are kept only as
 * label text and turned into ids when the intent is built. Animal and blood-type picks are kept as
 * index codes in zodiac and blood_type, because their labels show names rather than codes.
 */
package com.talviren.ttzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.ttzc.R;
import com.talviren.ttzc.customview.CommomDialog;
import com.talviren.ttzc.customview.ShenxiaoDialog;
import com.talviren.ttzc.customview.XuexingDialog;
import com.talviren.ttzc.utils.XinzuoUtil;

/**
 * Picks what a reading needs, then opens DAXinzuoActivity. viewtype tells which pickers show:
 * 1 two signs, 2 one sign, 3 a sign and a zodiac animal, 4 a sign and a blood type, 5 all three.
 */
public class Cechoosectivity extends AppCompatActivity implements View.OnClickListener {
    ImageView iv_choose_back;
    TextView tv_choose_title;
    TextView tv_choose_xingzuo;
    TextView tv_choose_xingzuo2;
    TextView tv_choose_shengxiao;
    TextView tv_choose_xuexing;
    TextView tv_choose_cesuan;
    String title;
    String type;
    /**
     * A missing extra gives 0, which matches none of the checks in initData, so only the first
     * sign picker stays visible, as with viewtype 2.
     */
    int viewtype;
    /**
     * Index codes of the picked animal and blood type; "1" matches the layout's defaults 鼠 and A型.
     */
    String zodiac = "1";
    String blood_type = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_cechoose);
        // initView must run first, because initData reads the extras it stored and writes into the
        // views it looked up.
        initView();
        initData();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        viewtype = getIntent().getIntExtra("viewtype", 0);
        iv_choose_back = findViewById(R.id.iv_choose_back);
        tv_choose_title = findViewById(R.id.tv_choose_title);
        tv_choose_xingzuo = findViewById(R.id.tv_choose_xingzuo);
        tv_choose_xingzuo2 = findViewById(R.id.tv_choose_xingzuo2);
        tv_choose_shengxiao = findViewById(R.id.tv_choose_shengxiao);
        tv_choose_xuexing = findViewById(R.id.tv_choose_xuexing);
        tv_choose_cesuan = findViewById(R.id.tv_choose_cesuan);

        iv_choose_back.setOnClickListener(this);
        tv_choose_xingzuo.setOnClickListener(this);
        tv_choose_xingzuo2.setOnClickListener(this);
        tv_choose_shengxiao.setOnClickListener(this);
        tv_choose_xuexing.setOnClickListener(this);
        tv_choose_cesuan.setOnClickListener(this);
    }

    private void initData() {
        tv_choose_title.setText(title);
        // The visibility set here is read back in the calculate branch to decide which extras to
        // send, so it is the one record of which pickers apply.
        tv_choose_xingzuo2.setVisibility(viewtype == 1 ? View.VISIBLE : View.GONE);
        tv_choose_shengxiao.setVisibility(viewtype == 3 || viewtype == 5 ? View.VISIBLE : View.GONE);
        tv_choose_xuexing.setVisibility(viewtype == 4 || viewtype == 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_back:
                finish();
                break;
            case R.id.tv_choose_xingzuo:
            case R.id.tv_choose_xingzuo2:
                // Both sign labels share one picker; the tapped view is passed in so the pick
                // lands in that label.
                showdialog((TextView) v);
                break;
            case R.id.tv_choose_shengxiao:
                // The close listener only dismisses, so a cancelled pick keeps the earlier label
                // and the earlier zodiac code.
                new ShenxiaoDialog(this, R.style.dialog, new ShenxiaoDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, (dialog, bean) -> {
                    tv_choose_shengxiao.setText(bean.name);
                    // Label and code change together, so the code that is sent always matches the
                    // name on screen.
                    zodiac = bean.index;
                    dialog.dismiss();
                }).show();
                break;
            case R.id.tv_choose_xuexing:
                new XuexingDialog(this, R.style.dialog, new XuexingDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, (dialog, bean) -> {
                    tv_choose_xuexing.setText(bean.name);
                    blood_type = bean.index;
                    dialog.dismiss();
                }).show();
                break;
            case R.id.tv_choose_cesuan:
                // Only the pickers shown go into the request.
                Intent intent = new Intent(this, DAXinzuoActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                // The id is taken from the label text, e.g. 金牛座 gives 2 and is sent as "2". Text
                // that is not one of the twelve names gives 0, sent as "0". Concatenating with ""
                // turns the int into a string.
                intent.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_choose_xingzuo.getText().toString()));
                if (tv_choose_xingzuo2.getVisibility() == View.VISIBLE) {
                    // The second sign is read the same way, and only when the pair layout
                    // (viewtype 1) shows it.
                    intent.putExtra("xingzuo2", "" + XinzuoUtil.getXinzuoid(tv_choose_xingzuo2.getText().toString()));
                }
                if (tv_choose_shengxiao.getVisibility() == View.VISIBLE) {
                    intent.putExtra("zodiac", zodiac);
                }
                if (tv_choose_xuexing.getVisibility() == View.VISIBLE) {
                    intent.putExtra("blood_type", blood_type);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Writes the picked sign's name into the label, as DanganFragment does.
     */
    private void showdialog(TextView tv) {
        new CommomDialog(this, R.style.dialog, new CommomDialog.OnCloseListener() {
            @Override
            public void oncloseClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }, (dialog, bean) -> {
            // The picked row's name must be one of the twelve, since getdialogname returns null
            // for any other name.
            tv.setText(XinzuoUtil.getdialogname(bean.name).name);
            dialog.dismiss();
        }).show();
    }
}
