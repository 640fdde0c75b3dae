/*
 * A FrameLayout holding one inflated PowerTextItemBinding layout, with setters for its three text
 * views and a getter that reads the number back from the second one. That second text view gets
 * FontLoader's default typeface at construction.
 */
package com.fenlelia.vip.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.font.FontLoader;

import com.fenlelia.vip.main.databinding.PowerTextItemBinding;

public class BtTypeSelector extends FrameLayout {

    private PowerTextItemBinding binding;

    public BtTypeSelector(@NonNull Context context) {
        this(context, null);
    }

    public BtTypeSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtTypeSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with the inflater for the given context, whether or not it is an Activity.
        binding = PowerTextItemBinding.inflate(LayoutInflater.from(context));
        // Inflated without a parent, then added as this frame's child so the binding's root sits
        // inside it.
        addView(binding.getRoot());
        binding.secondTextView.setTypeface(FontLoader.getDefaultTypeface());
    }
    
    public String getNumber(){
        // Returns whatever text the number view holds, trimmed of leading and trailing whitespace.
        return binding.secondTextView.getText().toString().trim();
    }
    
    public void setUnit(CharSequence text){
        binding.firstTextView.setText(text);
    }
    public void setTextNumber(CharSequence text){
        binding.secondTextView.setText(text);
    }
    public void setText(CharSequence text){
        binding.powerTextView.setText(text);
    }
}
