/*
 * Shows twelve clickable text views, each of which opens a picker dialog; picking an entry writes
 * the entry's name into the tapped view and starts SxdetailActivity with a "title" and a "url"
 * extra built from the pick. tv_shixingti uses StarDialog, whose ShengxiaoBean supplies the name
 * and the index used as the file name in the URL. The other eleven go through doclick, which uses
 * CommomDialog with XinzuodialogBean items and builds the URL from a fixed number per view, 2 to
 * 12, plus the id XinzuoUtil returns for the chosen name. Both dialogs get a close listener that
 * only dismisses.
 */
package com.talviren.ttzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.ShengxiaoBean;
import com.talviren.ttzc.bean.XinzuodialogBean;
import com.talviren.ttzc.customview.CommomDialog;
import com.talviren.ttzc.customview.StarDialog;
import com.talviren.ttzc.utils.XinzuoUtil;

public class ZxcdActivity extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Each view is bound once in initView and serves both as a click target and as the place where
     * the picked name is shown.
     */
    TextView tv_shixingti,
            tv_taiyang,tv_yueliang,tv_shangshen,
            tv_jinxing,tv_muxing,tv_huoxing,
            tv_tuxing,tv_shuixing,tv_tianwangxing,tv_haiwangxing,tv_minwangxing;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so the check prevents
        // a NullPointerException.
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_zxcd);
        // initView finds views with findViewById, which works only after setContentView has
        // inflated the layout.
        initView();
        initData();
    }

    private void initView() {
        tv_shixingti=findViewById(R.id.tv_shixingti);
        tv_taiyang=findViewById(R.id.tv_taiyang);
        tv_yueliang=findViewById(R.id.tv_yueliang);
        tv_shangshen=findViewById(R.id.tv_shangshen);
        tv_jinxing=findViewById(R.id.tv_jinxing);
        tv_muxing=findViewById(R.id.tv_muxing);
        tv_huoxing=findViewById(R.id.tv_huoxing);
        tv_tuxing=findViewById(R.id.tv_tuxing);
        tv_shuixing=findViewById(R.id.tv_shuixing);
        tv_tianwangxing=findViewById(R.id.tv_tianwangxing);
        tv_haiwangxing=findViewById(R.id.tv_haiwangxing);
        tv_minwangxing=findViewById(R.id.tv_minwangxing);

        // The activity is the single listener for all twelve views and tells them apart by id in
        // onClick, so a new view needs both a registration here and a case there.
        tv_shixingti.setOnClickListener(this);
        tv_taiyang.setOnClickListener(this);
        tv_yueliang.setOnClickListener(this);
        tv_shangshen.setOnClickListener(this);
        tv_jinxing.setOnClickListener(this);
        tv_muxing.setOnClickListener(this);
        tv_huoxing.setOnClickListener(this);
        tv_tuxing.setOnClickListener(this);
        tv_shuixing.setOnClickListener(this);
        tv_tianwangxing.setOnClickListener(this);
        tv_haiwangxing.setOnClickListener(this);
        tv_minwangxing.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        // An id with no matching case falls out of the switch and nothing happens.
        switch (v.getId()){
            case R.id.tv_shixingti:
                new StarDialog(this, R.style.dialog, new StarDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, (final Dialog dialog, ShengxiaoBean info)->{
                        tv_shixingti.setText(info.name);
                        dialog.dismiss();
                        Intent intent = new Intent(this, SxdetailActivity.class);
                        intent.putExtra("title","星象学十大星体之"+info.name+"意义详解");
                        intent.putExtra("url", "http://aliyun.zhanxingfang.com/zxf/m/zhanxing/1/"+info.index+".txt ");
                        startActivity(intent);

                }).show();

                break;
            case R.id.tv_taiyang:
                doclick(tv_taiyang,"太阳",2);
                break;
            case R.id.tv_yueliang:
                doclick(tv_yueliang,"月亮",3);
                break;
            case R.id.tv_shangshen:
                doclick(tv_shangshen,"上升",4);
                break;
            case R.id.tv_jinxing:
                doclick(tv_jinxing,"金星",5);
                break;
            case R.id.tv_muxing:
                doclick(tv_muxing,"木星",6);

                break;
            case R.id.tv_huoxing:
                doclick(tv_huoxing,"火星",7);
                break;
            case R.id.tv_tuxing:
                doclick(tv_tuxing,"土星",8);
                break;
            case R.id.tv_shuixing:
                doclick(tv_shuixing,"水星",9);
                break;
            case R.id.tv_tianwangxing:
                doclick(tv_tianwangxing,"天王星",10);

                break;
            case R.id.tv_haiwangxing:
                doclick(tv_haiwangxing,"海王星",11);

                break;
            case R.id.tv_minwangxing:
                doclick(tv_minwangxing,"冥王星",12);

                break;
        }
    }
    /**
     * tv is the view to update, star is the text placed before the chosen name in the title, and
     * sxid is the path segment before the file name; doclick(tv_jinxing, ..., 5) with a pick that
     * XinzuoUtil maps to 7 gives a file 7.txt under segment 5.
     */
    private void doclick(TextView tv, String star,int sxid) {
        new CommomDialog(this, R.style.dialog, new CommomDialog.OnCloseListener() {
            @Override
            public void oncloseClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }, (final Dialog dialog, XinzuodialogBean info)->{
                tv.setText(info.name);
                dialog.dismiss();
                Intent intent = new Intent(this, SxdetailActivity.class);
                intent.putExtra("title",star+"落入"+info.name);
                // The id is taken from tv's text, which was set to info.name just above, so
                // setText must stay before this line or the URL would use the previous pick.
                intent.putExtra("url", "http://aliyun.zhanxingfang.com/zxf/m/zhanxing/"+sxid+"/"+ XinzuoUtil.getXinzuoid(tv.getText().toString())+".txt ");
                startActivity(intent);

        }).show();
    }
}
