/*
 * Emoji picker panel that pages emoji grids through a BannerView and puts picks into whichever
 * registered EditText has focus. Host code registers fields with addEditTexts. Taps on a grid cell
 * or on the delete button go first to the listeners set by setOnEmojiClickListener and
 * setOnEmojiDeleteClickListener, and only when none is set does the panel edit the focused field
 * itself. EmojiPageBinder turns each page into a 10-column EmojiGridAdapter grid, and the first
 * page to lay out also places the delete button and sizes the banner.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.baselib.base.recycler.decorate.GridItemSpaceDecoration;
import com.fenlelia.vip.baselib.data.EmojiData;
import com.fenlelia.vip.baselib.data.EmojiDataProvider;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.pingerx.banner.BannerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import banner.BinderProvider;
import banner.ItemBinder;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class EmojiLayout extends SkinCompatFrameLayout {

    public EmojiLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fields are held through weak references, so registering them does not keep them reachable;
     * entries whose field is gone stay in the list and the lookups below skip them.
     */
    private List<WeakReference<EditText>> editTexts = new ArrayList<>();
    private BannerView<EmojiData> emojiBanner;
    private ImageView deleteView;

    private EmojiClickListener emojiClickListener;
    private OnClickListener deleteClickListener;

    /**
     * Adds each non-null field that is not already registered, compared by identity against
     * still-live references; a null array is ignored, and the list is recreated if it was nulled.
     */
    public void addEditTexts(EditText ... editText) {
        if(this.editTexts == null) {
            this.editTexts = new ArrayList<>();
        }

        if(editText != null) {
            for (EditText text : editText) {
                if(text != null && !containsEditText(text)) {
                    this.editTexts.add(new WeakReference<>(text));
                }
            }
        }
    }

    /**
     * Returns the first registered live field that has focus, in registration order, or null when
     * none does; on null the default insert and delete paths do nothing.
     */
    private EditText getFocusEditText() {
        if(this.editTexts != null) {
            for (WeakReference<EditText> reference : this.editTexts) {
                if(reference != null && reference.get() != null && reference.get().hasFocus()) {
                    return reference.get();
                }
            }
        }
        return null;
    }

    private boolean containsEditText(EditText et) {
        if(et != null && this.editTexts != null) {
            for (WeakReference<EditText> reference : this.editTexts) {
                if(reference != null && reference.get() != null && et == reference.get()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Every constructor calls this: it inflates the panel into this layout and looks up deleteView
     * and emojiBanner, which the binder and click handlers below rely on.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_emoji_panel, this, true);

        deleteView = (ImageView) findViewById(IdRes2.iv_emoji_delete);
        emojiBanner = (BannerView<EmojiData>) findViewById(IdRes2.banner_emoji);
        // This provider gives each page of EmojiDataProvider's data its own EmojiPageBinder.
        emojiBanner.setPages(EmojiDataProvider.providerEmojiData(), new BinderProvider<EmojiData, ItemBinder<? super EmojiData>>() {
            @Override
            public ItemBinder<? super EmojiData> create() {
                return new EmojiPageBinder();
            }
        });

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set delete listener fully replaces the default deletion below.
                if(deleteClickListener != null) {
                    deleteClickListener.onClick(view);
                } else {
                    EditText editText = getFocusEditText();
                    if(editText != null) {
                        try {
                            // At cursor 0, or with no selection (start -1), the ranges below begin
                            // below zero, so delete throws; the catch prints it and the text is
                            // left unchanged.
                            int position = editText.getSelectionStart();
                            Editable editable = editText.getEditableText();
                            if(editable != null) {
                                // an emoji occupies two chars, so remove both at once
                                if(isEmojiEnding(StringUtils.truncate(editable.toString(), position))) {
                                    editable.delete(position - 2, position);
                                } else {
                                    editable.delete(position - 1, position);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports whether the last two chars of content are in the emoji list; null content, or
     * content shorter than two chars, throws inside the try and yields false. Example: for "hi"
     * followed by a two-char string listed by providerEmoji, the substring from length-2 is that
     * string and the result is true.
     */
    private boolean isEmojiEnding(String content) {
        try {
            return EmojiDataProvider.providerEmoji().contains(TextUtils.substring(content, content.length() - 2, content.length()));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setOnEmojiClickListener(EmojiClickListener listener) {
        this.emojiClickListener = listener;
    }

    public void setOnEmojiDeleteClickListener(OnClickListener listener) {
        this.deleteClickListener = listener;
    }

    public interface EmojiClickListener {
        void onEmojiSelected(String val);
    }

    /**
     * Builds one banner page: a 10-column grid of the page's emoji strings with 8dp spacing.
     */
    class EmojiPageBinder implements ItemBinder<EmojiData> {

        @Override
        public int getLayoutId() {
            return LayoutRes2.item_emoji_page;
        }

        @Override
        public void onPageClick(View view, int pos, EmojiData emojiData) {

        }

        @Override
        public void bind(final View view, EmojiData emojiData) {
            // A null view or null page data leaves the page empty.
            if(view == null || emojiData == null) {return;}

            final RecyclerView recyclerView = (RecyclerView) view.findViewById(IdRes2.rv_emoji);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 10);
            recyclerView.setLayoutManager(gridLayoutManager);
            GridItemSpaceDecoration spaceDecoration = new GridItemSpaceDecoration(10, DensityUtils.dp2px(8), DensityUtils.dp2px(8), DensityUtils.dp2px(8));
            recyclerView.addItemDecoration(spaceDecoration);
            EmojiGridAdapter adapter = new EmojiGridAdapter(view.getContext(), emojiData.getData());
            recyclerView.setAdapter(adapter);

            // Posted so the grid has been laid out and getHeight returns its real size.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The tag marks a one-time placement: only the first page to run this
                        // moves the button and resizes the banner, and nothing shown clears the
                        // tag.
                        if(deleteView != null && deleteView.getTag() == null) {
                            deleteView.setTag(true);
                            FrameLayout.LayoutParams viewGroup = (LayoutParams) deleteView.getLayoutParams();
                            viewGroup.gravity = Gravity.RIGHT;
                            // Puts the button at the grid's bottom right, 7dp up from the grid's
                            // bottom edge. Example: a 400px grid, a 60px button and 7dp converting
                            // to 21px give a top margin of 319px.
                            viewGroup.topMargin = recyclerView.getHeight() - deleteView.getHeight() - DensityUtils.dp2px(7);
                            deleteView.setLayoutParams(viewGroup);

                            ViewGroup.LayoutParams layoutParams = emojiBanner.getLayoutParams();
                            // The banner height becomes the first grid's height plus 30dp and is
                            // then kept for every page.
                            layoutParams.height = recyclerView.getHeight() + DensityUtils.dp2px(30);
                            emojiBanner.setLayoutParams(layoutParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    class EmojiGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;
        public EmojiGridAdapter(Context context, @Nullable List<String> data) {
            super(LayoutRes2.item_emoji, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String val, int pos) {
            // A null entry shows as an empty cell, and a tap on it inserts an empty string.
            final String emoji = val == null ? "" : val;

            helper.setText(IdRes2.tv_emoji, emoji);

            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so one set after the pages are bound still
                    // takes effect.
                    if(emojiClickListener != null) {
                        emojiClickListener.onEmojiSelected(emoji);
                    }  else {
                        // 编辑框插入表情
                        EditText editText = getFocusEditText();
                        if(editText != null) {
                            try {
                                // Inserts before the selection start without replacing a selected
                                // range; a -1 start makes insert throw, and the catch prints it.
                                int position = editText.getSelectionStart();
                                Editable editable = editText.getEditableText();
                                if(editable != null) {
                                    editable.insert(position, emoji);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }


    }

}
