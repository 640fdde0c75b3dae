package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

/**
 * Empty placeholder row. The "2" adapters use it for a row whose layout can't be made, and their
 * subclasses skip binding it.
 */
public class MyTempView extends View {

    public MyTempView(Context context) {
        super(context);
    }
}
