package binder;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * Binds one kind of row: gives its layout, looks its views up once and shows an item in them.
 */
public abstract class ItemBinder<T> {
    protected View itemView;

    @LayoutRes
    public abstract int layoutId();

    public void bindView(View itemView) {
        this.itemView = itemView;
    }

    /** Runs once after bindView, before the first bind. */
    public void init() {
    }

    public abstract void bind(T item, int position);
}
