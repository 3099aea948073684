/*
 * Shows a menu of tappable text items and turns each tap into the launch of another screen. Every
 * item shares one click handler, this activity, which switches on the view id. Most items open the
 * same chooser activity through startChooseactivity with a fixed pair of integer codes, a title
 * and a string code. Two items open their own screens with only a title, and the back icon closes
 * this screen. initData is empty, so nothing is loaded here.
 */
package com.talviren.ttzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.ttzc.R;

public class MorecesuanActivity extends AppCompatActivity implements View.OnClickListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();

        setContentView(R.layout.activity_morecesuan);

        initView();
        initData();
    }

    /**
     * Looks up the back icon and the 28 text items and registers this activity as the listener of
     * each one; an id missing from the inflated layout would make findViewById return null and the
     * following setOnClickListener call throw.
     */
    private void initView()
    {
        ImageView iv_more_back = findViewById(R.id.iv_more_back);
        TextView tv1_1 = findViewById(R.id.tv1_1);
        TextView tv1_2 = findViewById(R.id.tv1_2);
        TextView tv1_3 = findViewById(R.id.tv1_3);
        TextView tv1_4 = findViewById(R.id.tv1_4);
        TextView tv1_5 = findViewById(R.id.tv1_5);
        TextView tv1_6 = findViewById(R.id.tv1_6);
        TextView tv2_1 = findViewById(R.id.tv2_1);
        TextView tv2_2 = findViewById(R.id.tv2_2);
        TextView tv2_3 = findViewById(R.id.tv2_3);
        TextView tv2_4 = findViewById(R.id.tv2_4);
        TextView tv2_5 = findViewById(R.id.tv2_5);
        TextView tv2_6 = findViewById(R.id.tv2_6);
        TextView tv2_7 = findViewById(R.id.tv2_7);
        TextView tv3_1 = findViewById(R.id.tv3_1);
        TextView tv3_2 = findViewById(R.id.tv3_2);
        TextView tv3_3 = findViewById(R.id.tv3_3);
        TextView tv3_4 = findViewById(R.id.tv3_4);
        TextView tv3_5 = findViewById(R.id.tv3_5);
        TextView tv3_6 = findViewById(R.id.tv3_6);
        TextView tv3_7 = findViewById(R.id.tv3_7);
        TextView tv4_1 = findViewById(R.id.tv4_1);
        TextView tv4_2 = findViewById(R.id.tv4_2);
        TextView tv4_3 = findViewById(R.id.tv4_3);
        TextView tv4_4 = findViewById(R.id.tv4_4);
        TextView tv5_1 = findViewById(R.id.tv5_1);
        TextView tv5_2 = findViewById(R.id.tv5_2);
        TextView tv5_3 = findViewById(R.id.tv5_3);
        TextView tv5_4 = findViewById(R.id.tv5_4);

        iv_more_back.setOnClickListener(this);
        tv1_1.setOnClickListener(this);
        tv1_2.setOnClickListener(this);
        tv1_3.setOnClickListener(this);
        tv1_4.setOnClickListener(this);
        tv1_5.setOnClickListener(this);
        tv1_6.setOnClickListener(this);
        tv2_1.setOnClickListener(this);
        tv2_2.setOnClickListener(this);
        tv2_3.setOnClickListener(this);
        tv2_4.setOnClickListener(this);
        tv2_5.setOnClickListener(this);
        tv2_6.setOnClickListener(this);
        tv2_7.setOnClickListener(this);
        tv3_1.setOnClickListener(this);
        tv3_2.setOnClickListener(this);
        tv3_3.setOnClickListener(this);
        tv3_4.setOnClickListener(this);
        tv3_5.setOnClickListener(this);
        tv3_6.setOnClickListener(this);
        tv3_7.setOnClickListener(this);
        tv4_1.setOnClickListener(this);
        tv4_2.setOnClickListener(this);
        tv4_3.setOnClickListener(this);
        tv4_4.setOnClickListener(this);
        tv5_1.setOnClickListener(this);
        tv5_2.setOnClickListener(this);
        tv5_3.setOnClickListener(this);
        tv5_4.setOnClickListener(this);
    }

    private void initData()
    {

    }

    @Override
    public void onClick(View view) {
        // A tap on any view not named in a case is ignored, since the switch has no default
        // branch.
        switch (view.getId())
        {
            case R.id.iv_more_back:
                // finish closes only this screen and returns to whatever started it.
                this.finish();
                break;
            case R.id.tv1_1:
                // One of three items, with tv2_1 and tv2_5, whose string code is empty; the others
                // pass numeric codes from 6 to 28.
                startChooseactivity(1,1,"星座情侣解读","");
                break;
            case R.id.tv1_2:
                startChooseactivity(2,1,"星座爱情解读","6");
                break;
            case R.id.tv1_3:
                startChooseactivity(2,1,"星座缘分测试","7");
                break;
            case R.id.tv1_4:
                startChooseactivity(2,1,"星座指数测试","8");
                break;
            case R.id.tv1_5:
                // From here on most items pass datatype 3 and viewtype 2 and differ only in title
                // and string code; the exceptions are tv2_1, tv2_3 and tv2_5 with the pairs (4,3),
                // (4,4) and (6,5).
                startChooseactivity(3,2,"配对分数表","28");
                break;
            case R.id.tv1_6:
                // Bypasses the chooser: the target gets only a title extra and none of the codes.
                Intent intent = new Intent(this,SixiangActivity.class);
                intent.putExtra("title","四象星座配对");
                startActivity(intent);
                break;
            case R.id.tv2_1:
                startChooseactivity(4,3,"星座+生肖=?","");
                break;
            case R.id.tv2_2:
                startChooseactivity(3,2,"星座心理解读","9");
                break;
            case R.id.tv2_3:
                startChooseactivity(4,4,"星座+血型=?","27");
                break;
            case R.id.tv2_4:
                startChooseactivity(3,2,"星座共同点","10");
                break;
            case R.id.tv2_5:
                startChooseactivity(6,5,"星座+生肖+血型=?","");
                break;
            case R.id.tv2_6:
                startChooseactivity(3,2,"解读双向星座","11");
                break;
            case R.id.tv2_7:
                // Same pattern as tv1_6 but for a different screen; the title is fixed here and
                // not read from the tapped item's text.
                Intent intent1 = new Intent(this,ZxcdActivity.class);
                intent1.putExtra("title","占星词典");
                startActivity(intent1);
                break;
            case R.id.tv3_1:
                startChooseactivity(3,2,"星座接吻秘籍","12");
                break;
            case R.id.tv3_2:
                startChooseactivity(3,2,"星座情感冷读术","13");
                break;
            case R.id.tv3_3:
                startChooseactivity(3,2,"最配星座查询","14");
                break;
            case R.id.tv3_4:
                startChooseactivity(3,2,"最差配对查询","15");
                break;
            case R.id.tv3_5:
                startChooseactivity(3,2,"星座合拍查询","16");
                break;
            case R.id.tv3_6:
                startChooseactivity(3,2,"星座幸福查询","17");
                break;
            case R.id.tv3_7:
                startChooseactivity(3,2,"星座正缘与孽缘","18");
                break;
            case R.id.tv4_1:
                startChooseactivity(3,2,"星座就业压力","19");
                break;
            case R.id.tv4_2:
                startChooseactivity(3,2,"星座求职攻略","20");
                break;
            case R.id.tv4_3:
                startChooseactivity(3,2,"星座创业指数","21");
                break;
            case R.id.tv4_4:
                startChooseactivity(3,2,"星座事业观","22");
                break;
            case R.id.tv5_1:
                startChooseactivity(3,2,"星座病情测试","23");
                break;
            case R.id.tv5_2:
                startChooseactivity(3,2,"星座养生之道","24");
                break;
            case R.id.tv5_3:
                startChooseactivity(3,2,"星座亚健康测试","25");
                break;
            case R.id.tv5_4:
                // Last of the 28 items; a new item needs both a setOnClickListener call in
                // initView and a case here, or its taps are dropped.
                startChooseactivity(3,2,"星座好心情测试","26");
                break;
        }
    }
    /**
     * Packs the four arguments as extras under the keys datatype, viewtype, type and title. The
     * two ints travel as int extras and the code as a String, so the receiving screen must read
     * them with the matching getter types.
     */
    private void startChooseactivity(int  datatype,int viewtype,String title,String type)
    {
        Intent intent = new Intent(this,Cechoosectivity.class);
        intent.putExtra("datatype",datatype);
        intent.putExtra("viewtype",viewtype);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        startActivity(intent);
    }
}
