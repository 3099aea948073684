/*
 * Shows a constellation archive screen with six sign pickers, six reading buttons, twelve sign
 * rows and a link to more fortune tools. Every one of these views reports its clicks to onClick,
 * which picks the action by view id. A picker opens CommomDialog and writes the chosen sign's name
 * back into its own TextView. The reading button paired with that picker later reads that text,
 * turns it into a sign id with XinzuoUtil.getXinzuoid, and launches DAXinzuoActivity with a fixed
 * type code and title. Each sign row starts DanganActivity with the sign's name and the URL of its
 * text file.
 */
package com.talviren.ttzc.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.ttzc.R;
import com.talviren.ttzc.activity.DAXinzuoActivity;
import com.talviren.ttzc.activity.DanganActivity;
import com.talviren.ttzc.activity.MainActivity;
import com.talviren.ttzc.activity.MorecesuanActivity;
import com.talviren.ttzc.bean.XinzuodialogBean;
import com.talviren.ttzc.customview.CommomDialog;
import com.talviren.ttzc.utils.XinzuoUtil;

/**
 * The fragment is the click listener for all of its views, so adding a clickable view needs both a
 * setOnClickListener call in initView and a case in onClick.
 */
public class DanganFragment extends Fragment implements View.OnClickListener {
    /**
     * Each tv_dangan_xinzuoN shows the sign chosen for pair N, and the handler for
     * tv_dangan_jieduN reads its text when clicked.
     */
    TextView tv_dangan_xinzuo1;
    TextView tv_dangan_jiedu1;
    TextView tv_dangan_xinzuo2;
    TextView tv_dangan_jiedu2;
    TextView tv_dangan_xinzuo3;
    TextView tv_dangan_jiedu3;
    TextView tv_dangan_xinzuo4;
    TextView tv_dangan_jiedu4;
    TextView tv_dangan_xinzuo5;
    TextView tv_dangan_jiedu5;
    TextView tv_dangan_xinzuo6;
    TextView tv_dangan_jiedu6;
    /**
     * Host activity, cast in onCreateView, so hosting this fragment anywhere other than
     * MainActivity throws ClassCastException. It is the Context for every Intent and dialog built
     * here.
     */
    MainActivity activity;
    LinearLayout ll_danan_cesuan;
    /**
     * ll_dangan1 to ll_dangan12 map in onClick to sign numbers 1 to 12, in the same order as the
     * paths passed to startDangan.
     */
    LinearLayout ll_dangan1;
    LinearLayout ll_dangan2;
    LinearLayout ll_dangan3;
    LinearLayout ll_dangan4;
    LinearLayout ll_dangan5;
    LinearLayout ll_dangan6;
    LinearLayout ll_dangan7;
    LinearLayout ll_dangan8;
    LinearLayout ll_dangan9;
    LinearLayout ll_dangan10;
    LinearLayout ll_dangan11;
    LinearLayout ll_dangan12;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.dangan_fragment, container, false);
        // Set before initView so that activity is ready before any click can reach onClick.
        activity = (MainActivity) getActivity();
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // Every id must exist in dangan_fragment, or findViewById returns null and the
        // setOnClickListener calls below throw NullPointerException.
        tv_dangan_xinzuo1 = view.findViewById(R.id.tv_dangan_xinzuo1);
        tv_dangan_jiedu1 = view.findViewById(R.id.tv_dangan_jiedu1);
        tv_dangan_xinzuo2 = view.findViewById(R.id.tv_dangan_xinzuo2);
        tv_dangan_jiedu2 = view.findViewById(R.id.tv_dangan_jiedu2);
        tv_dangan_xinzuo3 = view.findViewById(R.id.tv_dangan_xinzuo3);
        tv_dangan_jiedu3 = view.findViewById(R.id.tv_dangan_jiedu3);
        tv_dangan_xinzuo4 = view.findViewById(R.id.tv_dangan_xinzuo4);
        tv_dangan_jiedu4 = view.findViewById(R.id.tv_dangan_jiedu4);
        tv_dangan_xinzuo5 = view.findViewById(R.id.tv_dangan_xinzuo5);
        tv_dangan_jiedu5 = view.findViewById(R.id.tv_dangan_jiedu5);
        tv_dangan_xinzuo6 = view.findViewById(R.id.tv_dangan_xinzuo6);
        tv_dangan_jiedu6 = view.findViewById(R.id.tv_dangan_jiedu6);
        ll_danan_cesuan = view.findViewById(R.id.ll_danan_cesuan);
        ll_dangan1 = view.findViewById(R.id.ll_dangan1);
        ll_dangan2 = view.findViewById(R.id.ll_dangan2);
        ll_dangan3 = view.findViewById(R.id.ll_dangan3);
        ll_dangan4 = view.findViewById(R.id.ll_dangan4);
        ll_dangan5 = view.findViewById(R.id.ll_dangan5);
        ll_dangan6 = view.findViewById(R.id.ll_dangan6);
        ll_dangan7 = view.findViewById(R.id.ll_dangan7);
        ll_dangan8 = view.findViewById(R.id.ll_dangan8);
        ll_dangan9 = view.findViewById(R.id.ll_dangan9);
        ll_dangan10 = view.findViewById(R.id.ll_dangan10);
        ll_dangan11 = view.findViewById(R.id.ll_dangan11);
        ll_dangan12 = view.findViewById(R.id.ll_dangan12);


        // All 25 views (12 TextViews, the more-tools row and 12 sign rows) share this one
        // listener.
        tv_dangan_xinzuo1.setOnClickListener(this);
        tv_dangan_jiedu1.setOnClickListener(this);
        tv_dangan_xinzuo2.setOnClickListener(this);
        tv_dangan_jiedu2.setOnClickListener(this);
        tv_dangan_xinzuo3.setOnClickListener(this);
        tv_dangan_jiedu3.setOnClickListener(this);
        tv_dangan_xinzuo4.setOnClickListener(this);
        tv_dangan_jiedu4.setOnClickListener(this);
        tv_dangan_xinzuo5.setOnClickListener(this);
        tv_dangan_jiedu5.setOnClickListener(this);
        tv_dangan_xinzuo6.setOnClickListener(this);
        tv_dangan_jiedu6.setOnClickListener(this);
        ll_danan_cesuan.setOnClickListener(this);
        ll_dangan1.setOnClickListener(this);
        ll_dangan2.setOnClickListener(this);
        ll_dangan3.setOnClickListener(this);
        ll_dangan4.setOnClickListener(this);
        ll_dangan5.setOnClickListener(this);
        ll_dangan6.setOnClickListener(this);
        ll_dangan7.setOnClickListener(this);
        ll_dangan8.setOnClickListener(this);
        ll_dangan9.setOnClickListener(this);
        ll_dangan10.setOnClickListener(this);
        ll_dangan11.setOnClickListener(this);
        ll_dangan12.setOnClickListener(this);
    }

    /**
     * Nothing is loaded at creation, so the picker TextViews keep whatever text the layout gives
     * them until a dialog choice replaces it.
     */
    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_danan_cesuan:
                startActivity(new Intent(activity, MorecesuanActivity.class));
                break;
            // Each picker case passes its own TextView, so the dialog changes only that pair's
            // sign.
            case R.id.tv_dangan_xinzuo1:
                showdialog(tv_dangan_xinzuo1);
                break;
            case R.id.tv_dangan_jiedu1:
                // The type extra selects which reading DAXinzuoActivity shows. Pairs 1 to 6 use
                // "9", "16", "21", "17", "20" and "24".
                Intent intent1 = new Intent(activity, DAXinzuoActivity.class);
                intent1.putExtra("type", "9");
                // The sign text is read at click time, so the latest dialog choice is used. The ""
                // prefix turns the id into a String, so an id of 5 is sent as "5".
                intent1.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_dangan_xinzuo1.getText().toString()));
                intent1.putExtra("title", "星座心理解读");
                startActivity(intent1);
                break;
            case R.id.tv_dangan_xinzuo2:
                showdialog(tv_dangan_xinzuo2);
                break;
            case R.id.tv_dangan_jiedu2:
                Intent intent2 = new Intent(activity, DAXinzuoActivity.class);
                intent2.putExtra("type", "16");
                intent2.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_dangan_xinzuo2.getText().toString()));
                intent2.putExtra("title", "星座合拍查询");
                startActivity(intent2);
                break;
            case R.id.tv_dangan_xinzuo3:
                showdialog(tv_dangan_xinzuo3);
                break;
            case R.id.tv_dangan_jiedu3:
                Intent intent3 = new Intent(activity, DAXinzuoActivity.class);
                intent3.putExtra("type", "21");
                intent3.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_dangan_xinzuo3.getText().toString()));
                intent3.putExtra("title", "星座创业指数");
                startActivity(intent3);
                break;
            case R.id.tv_dangan_xinzuo4:
                showdialog(tv_dangan_xinzuo4);
                break;
            case R.id.tv_dangan_jiedu4:
                Intent intent4 = new Intent(activity, DAXinzuoActivity.class);
                intent4.putExtra("type", "17");
                intent4.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_dangan_xinzuo4.getText().toString()));
                intent4.putExtra("title", "星座幸福查询");
                startActivity(intent4);
                break;
            case R.id.tv_dangan_xinzuo5:
                showdialog(tv_dangan_xinzuo5);
                break;
            case R.id.tv_dangan_jiedu5:
                Intent intent5 = new Intent(activity, DAXinzuoActivity.class);
                intent5.putExtra("type", "20");
                intent5.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_dangan_xinzuo5.getText().toString()));
                intent5.putExtra("title", "星座求职攻略");
                startActivity(intent5);
                break;
            case R.id.tv_dangan_xinzuo6:
                showdialog(tv_dangan_xinzuo6);
                break;
            case R.id.tv_dangan_jiedu6:
                Intent intent6 = new Intent(activity, DAXinzuoActivity.class);
                intent6.putExtra("type", "24");
                intent6.putExtra("xingzuo", "" + XinzuoUtil.getXinzuoid(tv_dangan_xinzuo6.getText().toString()));
                intent6.putExtra("title", "星座养生之道");
                startActivity(intent6);
                break;
            // Row N passes the sign number and its lowercase English name, for example row 5 sends
            // "5/leo".
            case R.id.ll_dangan1:
                startDangan("白羊座", "1/aries");
                break;
            case R.id.ll_dangan2:
                startDangan("金牛座", "2/taurus");
                break;
            case R.id.ll_dangan3:
                startDangan("双子座", "3/gemini");
                break;
            case R.id.ll_dangan4:
                startDangan("巨蟹座", "4/cancer");
                break;
            case R.id.ll_dangan5:
                startDangan("狮子座", "5/leo");
                break;
            case R.id.ll_dangan6:
                startDangan("处女座", "6/virgo");
                break;
            case R.id.ll_dangan7:
                startDangan("天秤座", "7/libra");
                break;
            case R.id.ll_dangan8:
                startDangan("天蝎座", "8/scorpio");
                break;
            case R.id.ll_dangan9:
                startDangan("射手座", "9/sagittarius");
                break;
            case R.id.ll_dangan10:
                startDangan("摩羯座", "10/capricorn");
                break;
            case R.id.ll_dangan11:
                startDangan("水瓶座", "11/aquarius");
                break;
            case R.id.ll_dangan12:
                startDangan("双鱼座", "12/pisces");
                break;
        }
    }

    /**
     * path is placed between the fixed prefix and the ".txt" suffix, so it must be a relative path
     * with no leading slash, e.g. "5/leo".
     */
    private void startDangan(String name, String path) {
        // DanganActivity receives the display name under "name" and the full text URL under "url".
        Intent intent = new Intent(activity, DanganActivity.class);
        intent.putExtra("name", name);
        // With row 12, "12/pisces" is inserted between the fixed prefix and the suffix literal.
        intent.putExtra("url", "http://astro-server.example/zxf/m/xingzuo/" + path + ".txt ");
        startActivity(intent);
    }

    /**
     * A new dialog is built on every call. Closing only dismisses it, and choosing an item changes
     * nothing but the given TextView, so the fragment keeps no sign state of its own.
     */
    private void showdialog(TextView tv_dangan_xinzuo) {
        new CommomDialog(activity, R.style.dialog, new CommomDialog.OnCloseListener() {
            @Override
            public void oncloseClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }, new CommomDialog.OnDialodItemListener() {
            @Override
            public void ondialitemClick(Dialog dialog, XinzuodialogBean bean) {
                // The result of getdialogname is dereferenced without a check, so it must be
                // non-null for every name the dialog offers.
                tv_dangan_xinzuo.setText(XinzuoUtil.getdialogname(bean.name).name);
                dialog.dismiss();
            }
        }).show();
    }
}
