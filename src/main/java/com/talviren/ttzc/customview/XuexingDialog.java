/*
 * Shows a dialog that lists four fixed ShengxiaoBean entries and reports the tapped one to a
 * callback. onCreate sets the shared dialog_xinzuo layout, then initView builds the list with
 * ShengxiaoDialogAdapter and wires the clicks. A row tap goes to itemListener and the close image
 * goes to listener. Only the four-argument constructor supplies those two listeners.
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

public class XuexingDialog extends Dialog {
    ImageView iv_dialog_close;
    RecyclerView rcl_dialog_xinzuo;

    private XuexingDialog.OnCloseListener listener;
    private XuexingDialog.OnDialodItemListener itemListener;
    Context mContext;


    public XuexingDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public XuexingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    /**
     * The other constructors leave both callbacks unset; only this one provides what the click
     * handlers call.
     */
    public XuexingDialog(@NonNull Context context, @StyleRes int themeResId, XuexingDialog.OnCloseListener listener,XuexingDialog.OnDialodItemListener itemListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.itemListener = itemListener;
    }

    protected XuexingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView relies on this call coming first, because it finds its two views by id in this
        // layout.
        setContentView(R.layout.dialog_xinzuo);
        //点击Dialog外部不消失
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        iv_dialog_close = findViewById(R.id.iv_dialog_close);
        rcl_dialog_xinzuo = findViewById(R.id.rcl_dialog_xinzuo);

        // The four entries are numbered "1" to "4" in list order, so position 0 returns the entry
        // holding "1" and position 3 the one holding "4".
        final List<ShengxiaoBean> shengxiaoBeans = Arrays.asList(
                new ShengxiaoBean("A型", "1"),
                new ShengxiaoBean("B型", "2"),
                new ShengxiaoBean("AB型", "3"),
                new ShengxiaoBean("O型", "4")

        );
        final ShengxiaoDialogAdapter shengxiaoDialogAdapter = new ShengxiaoDialogAdapter(R.layout.item_shengxiaodialog, shengxiaoBeans);
        rcl_dialog_xinzuo.setLayoutManager(new LinearLayoutManager(mContext));
        rcl_dialog_xinzuo.setAdapter(shengxiaoDialogAdapter);
        shengxiaoDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter was given, so each row maps to
                // its own bean.
                itemListener.ondialitemClick(XuexingDialog.this,shengxiaoBeans.get(position));
            }
        });

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm flag is always true, and dismissing the dialog is up to the
                // listener.
                listener.oncloseClick(XuexingDialog.this, true);
            }
        });
    }

    /**
     * Receives this dialog when the close image is tapped.
     */
    public interface OnCloseListener {
        void oncloseClick(Dialog dialog, boolean confirm);
    }

    /**
     * Receives this dialog and the bean of the tapped row.
     */
    public interface OnDialodItemListener {
        void ondialitemClick(Dialog dialog,ShengxiaoBean bean);
    }


}
