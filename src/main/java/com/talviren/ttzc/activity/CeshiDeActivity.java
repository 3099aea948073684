/*
 * Shows one quiz question and its answer choices, both taken from a CeshiDeBean.DataBean passed in
 * the starting Intent, and reveals the text of the chosen answer when the submit view is tapped.
 * initView reads the extras and binds the views, then initData fills the texts and the answer
 * list. Tapping a row stores its position in checkId, which the submit handler reads to pick the
 * row whose content is shown.
 */
package com.talviren.ttzc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talviren.ttzc.R;
import com.talviren.ttzc.adapter.CcDeAdapter;
import com.talviren.ttzc.bean.CeshiDeBean;

import java.util.List;

public class CeshiDeActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView iv_ceshide_back;
    TextView tv_ceshide_title;
    TextView tv_ceshide_tt;
    TextView tv_ceshide_question;
    RecyclerView rcl_ceshide;
    TextView tv_ceshi_tijiao;
    TextView tv_ceshide_jieguo;
    /**
     * Screen heading from the "title" extra; it stays empty if the Intent has no such extra.
     */
    String title="";
    /**
     * Question data; initData reads it without a null check, so the Intent must carry it under
     * "data".
     */
    CeshiDeBean.DataBean dataBean;
    CcDeAdapter ccDeAdapter;
    /**
     * Position of the chosen answer row; -1 means nothing has been chosen yet.
     */
    int checkId=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_ceshi_de);
        initView();
        initData();
    }

    private void initView() {
        title=getIntent().getStringExtra("title");
        dataBean= (CeshiDeBean.DataBean) getIntent().getSerializableExtra("data");
        iv_ceshide_back=findViewById(R.id.iv_ceshide_back);
        tv_ceshide_title=findViewById(R.id.tv_ceshide_title);
        tv_ceshide_tt=findViewById(R.id.tv_ceshide_tt);
        tv_ceshide_question=findViewById(R.id.tv_ceshide_question);
        rcl_ceshide=findViewById(R.id.rcl_ceshide);
        tv_ceshi_tijiao=findViewById(R.id.tv_ceshi_tijiao);
        tv_ceshide_jieguo=findViewById(R.id.tv_ceshide_jieguo);

       // The result stays hidden until a submit with a chosen answer makes it visible.
       tv_ceshide_jieguo.setVisibility(View.GONE);
        iv_ceshide_back.setOnClickListener(this);
        tv_ceshi_tijiao.setOnClickListener(this);

    }

    private void initData() {
        tv_ceshide_title.setText(title);
        tv_ceshide_tt.setText(dataBean.getTitle());
        tv_ceshide_question.setText(dataBean.getQuestion());
        List<CeshiDeBean.DataBean.DetailBean> detail=dataBean.getDetail();
        ccDeAdapter=new CcDeAdapter(R.layout.item_cccde,detail);
        rcl_ceshide.setLayoutManager(new LinearLayoutManager(this));
        rcl_ceshide.setAdapter(ccDeAdapter);

        ccDeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is told first so it can mark the row, then the position is stored
                // for submit; a later tap replaces the earlier one.
                ccDeAdapter.setcheck(position);
                checkId=position;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ceshide_back:
                finish();
                break;
            case R.id.tv_ceshi_tijiao:
                // With no row chosen, only a toast is shown and the result stays hidden.
                if(checkId<0){
                    Toast.makeText(this,"请选择您的答案",Toast.LENGTH_SHORT).show();
                }else{
                    tv_ceshide_jieguo.setVisibility(View.VISIBLE);
                 // The result is looked up by position in the same detail list the adapter shows;
                 // for example, tapping the third row sets checkId to 2, and submit shows
                 // detail.get(2).getContent().
                 tv_ceshide_jieguo.setText(dataBean.getDetail().get(checkId).getContent());
                }
                
                break;
        }
    }
}
