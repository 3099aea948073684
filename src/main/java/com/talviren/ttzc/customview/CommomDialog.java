/*
 * Shows a dialog that lists twelve fixed entries and reports which one was tapped. The layout and
 * list are built in onCreate, which Dialog runs when the dialog is first created. A row tap passes
 * the dialog and the matching XinzuodialogBean to the item listener. A tap on the close image
 * passes the dialog and true to the close listener. Only the four-argument constructor sets the
 * listeners, and nothing here calls dismiss, so closing is left to the callbacks.
 */
package com.talviren.ttzc.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talviren.ttzc.R;
import com.talviren.ttzc.adapter.XinzuoDialogAdapter;
import com.talviren.ttzc.bean.XinzuodialogBean;

import java.util.Arrays;
import java.util.List;

public class CommomDialog extends Dialog {
    ImageView iv_dialog_close;
    RecyclerView rcl_dialog_xinzuo;

    private CommomDialog.OnCloseListener listener;
    private CommomDialog.OnDialodItemListener itemListener;
    /**
     * Every constructor stores this context, and initView uses it only to build the
     * LinearLayoutManager.
     */
    Context mContext;


    public CommomDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    public CommomDialog(@NonNull Context context, @StyleRes int themeResId, CommomDialog.OnCloseListener listener,CommomDialog.OnDialodItemListener itemListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.itemListener = itemListener;
    }

    protected CommomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView runs, because initView looks up both views
        // by id inside this layout.
        setContentView(R.layout.dialog_xinzuo);
        //点击Dialog外部不消失
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        rcl_dialog_xinzuo = findViewById(R.id.rcl_dialog_xinzuo);

        // Arrays.asList returns a fixed-size list backed by the array. The list order is the row
        // order, so a clicked position indexes straight back into it. Each entry holds a name, a
        // bracketed date-range text and a drawable.
        final List<XinzuodialogBean> xinzuodialogBeans = Arrays.asList(
                new XinzuodialogBean("白羊座", "(阳历3.21-4.19)", R.drawable.xztb_tc1),
                new XinzuodialogBean("金牛座", "(阳历4.20-5.20)", R.drawable.xztb_tc2),
                new XinzuodialogBean("双子座", "(阳历5.21-6.21)", R.drawable.xztb_tc3),
                new XinzuodialogBean("巨蟹座", "(阳历6.22-7.22)", R.drawable.xztb_tc4),
                new XinzuodialogBean("狮子座", "(阳历7.23-8.22)", R.drawable.xztb_tc5),
                new XinzuodialogBean("处女座", "(阳历8.23-9.22)", R.drawable.xztb_tc6),
                new XinzuodialogBean("天秤座", "(阳历9.23-10.23)", R.drawable.xztb_tc7),
                new XinzuodialogBean("天蝎座", "(阳历10.24-11.22)", R.drawable.xztb_tc8),
                new XinzuodialogBean("射手座", "(阳历11.23-12.21)", R.drawable.xztb_tc9),
                new XinzuodialogBean("摩羯座", "(阳历12.22-1.19)", R.drawable.xztb_tc10),
                new XinzuodialogBean("水瓶座", "(阳历1.20-2.18)", R.drawable.xztb_tc11),
                new XinzuodialogBean("双鱼座", "(阳历2.19-3.20)", R.drawable.xztb_tc12)
        );
        final XinzuoDialogAdapter xinzuoDialogAdapter = new XinzuoDialogAdapter(R.layout.item_xinzuodialog, xinzuodialogBeans);
        rcl_dialog_xinzuo.setLayoutManager(new LinearLayoutManager(mContext));
        rcl_dialog_xinzuo.setAdapter(xinzuoDialogAdapter);
        xinzuoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 returns the first bean and position 11 the twelfth, matching the rows
                // the adapter draws from this same list.
                itemListener.ondialitemClick(CommomDialog.this,xinzuodialogBeans.get(position));
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm flag is always true from this button, and this is the only place the
                // close listener is called.
                listener.oncloseClick(CommomDialog.this, true);
            }
        });
    }

    /**
     * Callback for the close image; it receives this dialog so the caller can dismiss it.
     */
    public interface OnCloseListener {
        void oncloseClick(Dialog dialog, boolean confirm);
    }

    /**
     * Callback for a row tap; it is given the dialog and the bean of the tapped row.
     */
    public interface OnDialodItemListener {
        void ondialitemClick(Dialog dialog,XinzuodialogBean bean);
    }


}
