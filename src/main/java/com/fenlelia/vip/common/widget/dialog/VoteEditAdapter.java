/*
 * Binds each vote option to a row with an editable text field, a numbered label and a delete icon,
 * and writes every edit back into that row's VoteItem. On each bind, the watcher from the previous
 * bind is detached, the stored text is set, and then a fresh watcher tied to the new item and
 * position is attached. Because of this order, text set during binding never reaches a listener.
 * Later typing is reported through OptionChangeListener with the item and the position it had when
 * bound.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.data.bean.VoteItem;

import java.util.List;

public class VoteEditAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {
    /**
     * Receives every option edit. It may stay null, and then edits only update the item.
     */
    private OptionChangeListener changeListener;

    public VoteEditAdapter(@Nullable List<VoteItem> data) {
        super(LayoutRes2.item_vote_edit_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteItem item,int position) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null){
            return;
        }
        EditText optionEdit = helper.itemView.findViewById(IdRes2.et_vote_option);
        // The tag holds the watcher from the previous bind. Removing it before setText keeps the
        // new text from being written into the item this view showed before.
        if (optionEdit.getTag() != null){
            optionEdit.removeTextChangedListener((TextWatcher) optionEdit.getTag());
        }
        optionEdit.clearFocus();
        // Moves the cursor to the end of the existing text whenever the field gains focus.
        optionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    Selection.setSelection(optionEdit.getEditableText(),optionEdit.getText()==null? 0: optionEdit.getText().length());
                }
            }
        });

        optionEdit.setText(item.getVoteOption());
        // Labels rows from one, so position 0 shows "1. " and position 2 shows "3. ".
        helper.setText(IdRes2.tv_option_index,(position+1)+". ");
        // The first two rows never show the delete icon, so deleting can never take the list below
        // two options. The icon appears from position 2 on.
        if (position>1){
            helper.setVisible(IdRes2.iv_delete_option,true);
        }else{
            helper.setVisible(IdRes2.iv_delete_option,false);
        }
        // Routes clicks on the delete icon to the adapter's item-child click listener, which the
        // dialog uses to remove the row.
        helper.addOnClickListener(IdRes2.iv_delete_option);
        OptionTextWatcher watcher = new OptionTextWatcher();
        watcher.bind(item,position);
        optionEdit.setTag(watcher);
        optionEdit.addTextChangedListener(watcher);
    }

    public void setOnChangeListener(OptionChangeListener listener){
        this.changeListener = listener;
    }

    public interface OptionChangeListener{
        void onOptionChanged(VoteItem item,int position);
    }

    /**
     * Writes the edited text back to its bound item. The watcher is kept in the
     * EditText tag so it can be removed when the recycled view is bound again.
     */
    private class OptionTextWatcher implements TextWatcher{
        private VoteItem item;
        /**
         * Position as of the last bind. It is passed to the listener unchanged until the view is
         * bound again.
         */
        private int position;

        public void bind(VoteItem item,int position){
            this.item = item;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exceptions from updating the item or from the listener are printed and swallowed, so
            // they do not propagate out of the text change.
            try {
                if (item != null){
                    item.setVoteOption(s.toString());
                    if (changeListener != null){
                        changeListener.onOptionChanged(item,position);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
