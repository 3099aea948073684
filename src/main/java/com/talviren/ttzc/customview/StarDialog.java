/*
 * Shows a dialog that lists ten fixed ShengxiaoBean entries and passes the tapped one to a
 * callback. It is built like the other dialogs here: onCreate sets the dialog_xinzuo layout, then
 * initView finds the close image and the RecyclerView. It fills the RecyclerView through
 * ShengxiaoDialogAdapter and wires the clicks. Row taps reach itemListener and the close image
 * reaches listener, and only the four-argument constructor sets both.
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
import com.talviren.ttzc.adapter.ShengxiaoDialogAdapter;
import com.talviren.ttzc.bean.ShengxiaoBean;

import java.util.Arrays;
import java.util.List;

public class StarDialog extends Dialog {
    ImageView iv_dialog_close;
    RecyclerView rcl_dialog_xinzuo;

    private StarDialog.OnCloseListener listener;
    private StarDialog.OnDialodItemListener itemListener;
    /**
     * Every constructor assigns this context, and it is used only for the list's
     * LinearLayoutManager.
     */
    Context mContext;


    public StarDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public StarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    public StarDialog(@NonNull Context context, @StyleRes int themeResId, StarDialog.OnCloseListener listener,StarDialog.OnDialodItemListener itemListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.itemListener = itemListener;
    }

    protected StarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initView, because the view lookups there search only this layout.
        setContentView(R.layout.dialog_xinzuo);
        //点击Dialog外部不消失
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        rcl_dialog_xinzuo = findViewById(R.id.rcl_dialog_xinzuo);

        // ShengxiaoBean is used here only as a name-and-number pair. The ten numbers run "1" to
        // "10" in list order, so position 9 carries "10".
        final List<ShengxiaoBean> shengxiaoBeans = Arrays.asList(
                new ShengxiaoBean("太阳", "1"),
                new ShengxiaoBean("月亮", "2"),
                new ShengxiaoBean("水星", "3"), //水星
                new ShengxiaoBean("金星", "4"), //金星
                new ShengxiaoBean("火星", "5"), //火星
                new ShengxiaoBean("木星", "6"), //木星
                new ShengxiaoBean("土星", "7"), //土星
                new ShengxiaoBean("天王星", "8"), //天王星
                new ShengxiaoBean("海王星", "9"), //海王星
                new ShengxiaoBean("冥王星", "10") //冥王星
        );
        final ShengxiaoDialogAdapter shengxiaoDialogAdapter = new ShengxiaoDialogAdapter(R.layout.item_shengxiaodialog, shengxiaoBeans);
        rcl_dialog_xinzuo.setLayoutManager(new LinearLayoutManager(mContext));
        rcl_dialog_xinzuo.setAdapter(shengxiaoDialogAdapter);
        shengxiaoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same fixed-size list the adapter shows, so the bean
                // handed over matches the tapped row.
                itemListener.ondialitemClick(StarDialog.this,shengxiaoBeans.get(position));
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This always sends true; the dialog does not dismiss itself, and the listener
                // decides.
                listener.oncloseClick(StarDialog.this, true);
            }
        });
    }

    /**
     * Invoked when the close image is tapped.
     */
    public interface OnCloseListener {
        void oncloseClick(Dialog dialog, boolean confirm);
    }

    /**
     * Invoked with the dialog and the tapped row's bean.
     */
    public interface OnDialodItemListener {
        void ondialitemClick(Dialog dialog,ShengxiaoBean bean);
    }


}
