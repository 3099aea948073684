/*
 * Lets the user pick a zodiac sign to see which of the four element groups it belongs to, and pick
 * two element groups to open a pairing text. Three dialogs feed the screen: CommomDialog sets the
 * sign label, and two SixiangDialog instances set the group labels and the numeric indices nansi
 * and nvsi. Those two fields, both starting at 1, are the only state the detail button reads when
 * it builds the url passed to SxdetailActivity.
 */
package com.talviren.ttzc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.commonlib.utils.ToastUtils;
import com.talviren.ttzc.R;
import com.talviren.ttzc.customview.CommomDialog;
import com.talviren.ttzc.customview.SixiangDialog;
import com.talviren.ttzc.utils.XinzuoUtil;

public class SixiangActivity extends AppCompatActivity implements View.OnClickListener
{
    TextView tv_xuansi,tv_chakansi;
    TextView tv_nansi;
    TextView tv_nvsi,tv_jiexisi;

    /**
     * Index from the first group dialog; it is parsed from info.index, so a non-numeric index
     * throws NumberFormatException inside the dialog callback.
     */
    int nansi = 1;
    int nvsi = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();

        setContentView(R.layout.activity_sixiang);

        initView();
        initData();
    }



    private void initView()
    {
        String title = getIntent().getStringExtra("title");
        ImageView iv_choose_backsi = findViewById(R.id.iv_choose_backsi);
        TextView tv_choose_titlesi = findViewById(R.id.tv_choose_titlesi);
        tv_choose_titlesi.setText(title);
        tv_xuansi = findViewById(R.id.tv_xuansi);
        tv_chakansi = findViewById(R.id.tv_chakansi);
        tv_nansi = findViewById(R.id.tv_nansi);
        tv_nvsi = findViewById(R.id.tv_nvsi);
        tv_jiexisi = findViewById(R.id.tv_jiexisi);

        iv_choose_backsi.setOnClickListener(this);
        tv_xuansi.setOnClickListener(this);
        tv_chakansi.setOnClickListener(this);
        tv_nansi.setOnClickListener(this);
        tv_nvsi.setOnClickListener(this);
        tv_jiexisi.setOnClickListener(this);
    }

    private void initData()
    {

    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_choose_backsi:
                this.finish();
                break;
            case R.id.tv_xuansi:
                new CommomDialog(this, R.style.dialog, new CommomDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm) {
                        // Closing the dialog without a pick leaves the label and the fields
                        // unchanged.
                        dialog.dismiss();

                    }
                },(dialog, info)->{
                    // The label shows the name returned by XinzuoUtil.getdialogname for the picked
                    // entry, not info.name itself; tv_chakansi later compares this label text.
                    tv_xuansi.setText(XinzuoUtil.getdialogname(info.name).name);
                    dialog.dismiss();
                }).show();
                break;

            case R.id.tv_chakansi:
                // The trimmed label is matched against twelve sign names, three per group; a label
                // that matches none of them produces no toast.
                String name = tv_xuansi.getText().toString().trim();
                if (name.equals("白羊座")||name.equals("狮子座")||name.equals("射手座"))
                {
                    ToastUtils.INSTANCE.showToast("火象星座");
                }else if (name.equals("金牛座")||name.equals("处女座")||name.equals("摩羯座")){
                    ToastUtils.INSTANCE.showToast("土象星座");
                }else if (name.equals("双子座")||name.equals("天秤座")||name.equals("水瓶座")){
                    ToastUtils.INSTANCE.showToast("风象星座");
                }else if (name.equals("巨蟹座")||name.equals("天蝎座")||name.equals("双鱼座")){
                    ToastUtils.INSTANCE.showToast("水象星座");
                }
                break;

                case R.id.tv_jiexisi:
                    Intent intent = new Intent(this,SxdetailActivity.class);
                    // The url extra below ends in a file number. With the defaults nansi = 1 and
                    // nvsi = 1 the number is 1; nansi = 2 and nvsi = 3 give (2 - 1) * 4 + 3 = 7.
                    // Indices from 1 to 4 map each ordered pair to a distinct number from 1 to 16.
                    intent.putExtra("title","四象星座配对");
                    // one text per pairing of the two chosen elements (4 x 4)
                    intent.putExtra("url","http://aliyun.zhanxingfang.com/zxf/m/xingxiang/"+((nansi - 1)*4 + nvsi)+".txt");
                    startActivity(intent);
                    break;


            case R.id.tv_nansi:
                // Both group dialogs are built alike; each pick updates its own label and index,
                // and picking again just overwrites them.
                new SixiangDialog(this, R.style.dialog, new SixiangDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm){
                        dialog.dismiss();

                    }
                },(dialog, info)->{
                    tv_nansi.setText(info.name);
                    nansi = Integer.parseInt(info.index);
                    dialog.dismiss();
                }).show();
                break;


            case R.id.tv_nvsi:
                new SixiangDialog(this, R.style.dialog, new SixiangDialog.OnCloseListener() {
                    @Override
                    public void oncloseClick(Dialog dialog, boolean confirm){
                        dialog.dismiss();

                    }
                },(dialog, info)->{
                    tv_nvsi.setText(info.name);
                    nvsi = Integer.parseInt(info.index);
                    dialog.dismiss();
                }).show();
                break;

        }
    }
}
