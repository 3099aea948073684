/*
 * Shows a pairing result fetched from a server for the values passed in the starting Intent.
 * initView reads the title and up to five query values from the extras, and initData shows the
 * title before calling getAllinfo. getAllinfo posts the non-empty values as form fields and, on
 * success, parses the JSON reply and shows its data content in the single text view. The back
 * image only finishes the activity.
 */
package com.talviren.ttzc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.commonlib.utils.ToastUtils;
import com.talviren.ttzc.R;
import com.talviren.ttzc.bean.DAXinzuoBean;
import com.talviren.ttzc.http.HttpUtil;
import com.talviren.ttzc.http.ReqCallback;
import com.talviren.ttzc.utils.GsonUtil;

import java.util.HashMap;

import org.json.JSONException;

public class DAXinzuoActivity extends AppCompatActivity {
    ImageView iv_daxinzuo;
    TextView tv_daxinzuo_title;
    TextView tv_daxinzuo;
    /**
     * Each of these is an optional Intent extra; a missing one stays null and is left out of the
     * request.
     */
    String title;
    String type;
    String xingzuo;
    String xingzuo2;
    String zodiac;
    String blood_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_daxinzuo);

        initView();
        initData();
    }

    private void initView() {
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        type=intent.getStringExtra("type");
        xingzuo=intent.getStringExtra("xingzuo");
        xingzuo2=intent.getStringExtra("xingzuo2");
        zodiac=intent.getStringExtra("zodiac");
        blood_type=intent.getStringExtra("blood_type");
        iv_daxinzuo=findViewById(R.id.iv_daxinzuo);
        tv_daxinzuo_title=findViewById(R.id.tv_daxinzuo_title);
        tv_daxinzuo=findViewById(R.id.tv_daxinzuo);
        iv_daxinzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void initData() {
        tv_daxinzuo_title.setText(title);
        getAllinfo();

    }
    /**
     * Builds the POST form and sends it; the result arrives through the ReqCallback rather than as
     * a return value.
     */
    private void getAllinfo() {

        HashMap<String, String> map=new HashMap<String, String>();
        // Each value is added only when it is non-null and non-empty; for example, with only
        // xingzuo and zodiac set, the map holds just those two keys.
        if(type!=null&&!type.isEmpty()){
            map.put("type",type);
            System.out.println("type--frfrfr--"+type);

        }
        if(xingzuo!=null&&!xingzuo.isEmpty()){
            map.put("xingzuo",xingzuo);
            System.out.println("xingzuo--frfrfr--"+xingzuo);

        }
        if(xingzuo2!=null&&!xingzuo2.isEmpty()){
            map.put("xingzuo2",xingzuo2);
            System.out.println("xingzuo2--frfrfr--"+xingzuo2);

        }
        if(zodiac!=null&&!zodiac.isEmpty()){
            map.put("zodiac",zodiac);
        }
        if(blood_type!=null&&!blood_type.isEmpty()){
            map.put("blood_type",blood_type);
        }
        // The map is sent as the POST body to the pairing endpoint, and the reply or error comes
        // back through the callback below.
        HttpUtil.doPost(this, "http://server.example/zxf/appclient/pair.php?act=get_pair_data_by_post", map, new ReqCallback() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                System.out.println("result----frfrfr---"+result.toString());

                // The reply is parsed with Gson into DAXinzuoBean; getData() must be non-null in
                // the parsed reply, or reading its content throws a NullPointerException.
                DAXinzuoBean daXinzuoBean=GsonUtil.GsonToBean(result.toString(),DAXinzuoBean.class);
                tv_daxinzuo.setText(daXinzuoBean.getData().getContent());

            }
            // On failure tv_daxinzuo stays empty and the error is toasted.
            @Override
            public void onReqFail(String errormsg) {
                ToastUtils.INSTANCE.showToast(errormsg);
            }
        });
    }
}
