package banner;

import android.view.View;

/** Fills one page of a banner: the page's layout, its first binding, and later refreshes. */
public interface ItemBinder<T> {
    int getLayoutId();

    void bind(View view, T item);

    default void update(View view, int position, T item) {
        bind(view, item);
    }

    default void onPageClick(View view, int position, T item) {
    }
}
