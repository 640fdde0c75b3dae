/*
 * Dialog fragment that shows a text and copies it to the clipboard once its views are set up. The
 * cancel label and the close button both dismiss it. The view fields are filled in initArguments
 * and then used in initViews and initListeners, so those depend on initArguments running first.
 */
package com.fenlelia.vip.common.sharesdk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.util.ClipboardUtils;

import com.fenlelia.vip.common.base.BaseDialogFragment;

public class DouWordDialog extends BaseDialogFragment {
    private String text;
    private TextView shareText;
    private TextView cancelView;
    private ImageButton closeButton;
    @Override
    protected int getLayoutId() {
        return LayoutRes2.dialog_dou_word;
    }

    @Override
    protected void initViews() {
        shareText.setText(text);
        // The host activity is the context for the copy, and the copy is made on every initViews
        // call.
        ClipboardUtils.copyToClipboard(getHostActivity(),text);
    }

    @Override
    protected void initArguments() {
        shareText=(TextView) findView(IdRes2.tv_dou_word_content);
        cancelView=(TextView) findView(IdRes2.tv_dou_word_cancel);
        closeButton=(ImageButton) findView(IdRes2.ib_dou_word_close);
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(v->{onCancelClick(v);});
        closeButton.setOnClickListener(v->{onCloseClick(v);});
    }

    /**
     * Both click handlers end by dismissing the dialog.
     */
    private void  onCancelClick(View v){
        isDialogShowing();
        dismiss();
    }
    private  void onCloseClick(View v){
        isDialogShowing();
        dismiss();
    }

}
