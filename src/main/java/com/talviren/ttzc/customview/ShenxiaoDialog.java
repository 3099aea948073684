/*
 * Shows a dialog that lists twelve fixed ShengxiaoBean entries and hands the tapped one to a
 * callback. It reuses the dialog_xinzuo layout but fills the list through ShengxiaoDialogAdapter.
 * onCreate sets the layout, then initView finds the views, builds the list and wires the clicks:
 * row taps go to itemListener and the close image goes to listener. Both listeners come only from
 * the four-argument constructor.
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

public class ShenxiaoDialog extends Dialog {
    ImageView iv_dialog_close;
    RecyclerView rcl_dialog_xinzuo;

    private ShenxiaoDialog.OnCloseListener listener;
    private ShenxiaoDialog.OnDialodItemListener itemListener;
    /**
     * Every constructor stores this context, and it is used only to build the LinearLayoutManager.
     */
    Context mContext;


    public ShenxiaoDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public ShenxiaoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    public ShenxiaoDialog(@NonNull Context context, @StyleRes int themeResId, ShenxiaoDialog.OnCloseListener listener,ShenxiaoDialog.OnDialodItemListener itemListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.itemListener = itemListener;
    }

    protected ShenxiaoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initView, because findViewById searches only this content view.
        setContentView(R.layout.dialog_xinzuo);
        //点击Dialog外部不消失
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        rcl_dialog_xinzuo = findViewById(R.id.rcl_dialog_xinzuo);

        // Each entry pairs a name with a numeric string. The strings run from "1" to "12" in list
        // order, so the entry at position p carries p + 1 as text.
        final List<ShengxiaoBean> shengxiaoBeans = Arrays.asList(
                new ShengxiaoBean("鼠", "1"),
                new ShengxiaoBean("牛", "2"),
                new ShengxiaoBean("虎", "3"),
                new ShengxiaoBean("兔", "4"),
                new ShengxiaoBean("龙", "5"),
                new ShengxiaoBean("蛇", "6"),
                new ShengxiaoBean("马", "7"),
                new ShengxiaoBean("羊", "8"),
                new ShengxiaoBean("猴", "9"),
                new ShengxiaoBean("鸡", "10"),
                new ShengxiaoBean("狗", "11"),
                new ShengxiaoBean("猪", "12")
        );
        final ShengxiaoDialogAdapter shengxiaoDialogAdapter = new ShengxiaoDialogAdapter(R.layout.item_shengxiaodialog, shengxiaoBeans);
        rcl_dialog_xinzuo.setLayoutManager(new LinearLayoutManager(mContext));
        rcl_dialog_xinzuo.setAdapter(shengxiaoDialogAdapter);
        shengxiaoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the same list that was given to the adapter, so
                // tapping row 3 returns the bean holding "4".
                itemListener.ondialitemClick(ShenxiaoDialog.this,shengxiaoBeans.get(position));
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This always passes true; nothing in this class calls dismiss, so dismissing is
                // up to the listener.
                listener.oncloseClick(ShenxiaoDialog.this, true);
            }
        });
    }

    /**
     * Called from the close image with this dialog and a confirm flag.
     */
    public interface OnCloseListener {
        void oncloseClick(Dialog dialog, boolean confirm);
    }

    /**
     * Called with this dialog and the bean of the tapped row.
     */
    public interface OnDialodItemListener {
        void ondialitemClick(Dialog dialog,ShengxiaoBean bean);
    }


}
