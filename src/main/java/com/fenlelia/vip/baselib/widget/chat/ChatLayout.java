/*
 * Abstract base for chat input bars. Subclasses must supply input access, emoji and keyboard
 * control, colour handling, nickname and horn count, and barrage selection. The listener setters
 * and the other hooks default to no-ops, and getLivChatTop defaults to null, so a subclass
 * overrides only what it supports.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.match.ChatTxtColor;
import com.fenlelia.vip.baselib.data.match.LivePackData;

import java.util.List;

public abstract class ChatLayout extends FrameLayout{
    public abstract void updateSendState();

    public void onInitLayout() {

    }

    public abstract View getEmojiIconView();

    public abstract void hideKeyboardPanel();

    public abstract String getInputContent();

    public   abstract String getSelectChatColor();

    public   abstract void setTextColors(List<ChatTxtColor.ColorList> colorList);

    public void onResetInput() {

    }

    public abstract int getInputType();

    public abstract void hideEmojiPanel();

    public abstract void showEmojiPanel();

    public abstract EditText getEditTextView();

    /**
     * Callers must handle null, which this default returns for subclasses that do not override it.
     */
    public LiveChatTopLayout getLivChatTop() {
        return null;
    }

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes defStyle 0 to the three-argument one, while the
        // one-argument constructor calls super directly.
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onLayoutChanged() {
    }

    public abstract void setNickName(String nickName);

    public   void setOnVipListener(OnClickListener listner){}

    public   void setOnTextClickListener(OnClickListener listner){}

    public abstract void setHornCount(long hornCount);

    public void setOnSendListener(OnClickListener listener){

    }

    public void setOnHornClickListener(OnClickListener onClickListener){

    }
    public void setOnColorClickListener(OnClickListener onColorClickListener){

    }
    public void setOnHornShowClickListener(OnClickListener onClickListener){

    }
    public void setOnBarrageClickListener(OnClickListener onBarrageClickListener){

    }
    /**
     * The default setter ignores its argument, while getSelectBarrage must still be implemented by
     * each subclass.
     */
    public void setSelectBarrage(LivePackData livePackData){

    }

    public abstract LivePackData getSelectBarrage();

}
