/*
 * A skin-aware frame that inflates its own label layout and shows a MaterialLabel's name in that
 * label's color.
 */
package com.fenlelia.vip.hxty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.hxty2.entity.MaterialLabel;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * Material label view.
 */
public class MaterialLabelView extends SkinCompatFrameLayout {

    private TextView labelText;
    private ImageView iconView;

    public MaterialLabelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Initializes the view.
     */
    private void initView(Context context) {
        // Inflated with attachToRoot true, so the children belong to this frame and both lookups
        // run over them.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.material_label_view, this, true);
        labelText = view.findViewById(IdRes2.label_text);
        iconView = view.findViewById(IdRes2.label_icon);
    }

    /**
     * A null label is ignored. An exception while setting the color or text is printed and not
     * rethrown, so the view keeps whatever it showed before.
     */
    public void setLabel(MaterialLabel materialLabel) {
        if (materialLabel == null) {
            return;
        }

        try {
            labelText.setTextColor(materialLabel.getColor());
            labelText.setText(materialLabel.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the text color and leaves the name as it is. labelText is found in initView, so
     * this can be called right after construction.
     */
    public void setTextViewColor(int resColorId) {
        labelText.setTextColor(resColorId);
    }
}
