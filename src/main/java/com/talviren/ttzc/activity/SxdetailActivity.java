/*
 * Shows the title extra at once, then fetches the url extra with HttpUtil.doGet and puts the raw
 * response text into the body view. Both callbacks arrive on the main thread, so they may touch
 * views directly.
 */
package com.talviren.ttzc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.commonlib.utils.ToastUtils;
import com.talviren.ttzc.R;
import com.talviren.ttzc.http.HttpUtil;
import com.talviren.ttzc.http.ReqCallback;

import org.json.JSONException;

/**
 * Shows the "title" extra and the plain text loaded from the "url" extra.
 */
public class SxdetailActivity extends AppCompatActivity {
    ImageView iv_sxdetail_back;
    TextView tv_sxdetail_title;
    TextView tv_sxdetail;
    String title;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_sxdetail);
        initView();
        initData();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        // If the extra is missing, url is null and HttpUtil reports "bad url: null" through
        // onReqFail, so a toast appears and nothing is fetched.
        url = getIntent().getStringExtra("url");
        iv_sxdetail_back = findViewById(R.id.iv_sxdetail_back);
        tv_sxdetail_title = findViewById(R.id.tv_sxdetail_title);
        tv_sxdetail = findViewById(R.id.tv_sxdetail);
        iv_sxdetail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        tv_sxdetail_title.setText(title);
        HttpUtil.doGet(this, url, new ReqCallback() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // result is the response body string from HttpUtil, so toString returns it
                // unchanged.
                tv_sxdetail.setText(result.toString());
            }

            // On failure the text stays empty and the error is toasted.
            @Override
            public void onReqFail(String errormsg) {
                ToastUtils.INSTANCE.showToast(errormsg);
            }
        });
    }
}
