package holder;

import android.view.View;

/** Fills one page of a banner; c() and b() are the banner's calls for the layout and the binding. */
public interface ItemBinder<T> extends ql.b_2<T> {
    int getLayoutId();

    void bindView(View itemView, T data);

    default void onPageClick(View view, int position, T data) {
    }

    @Override
    default int c() {
        return getLayoutId();
    }

    @Override
    default void b(View itemView, T data) {
        bindView(itemView, data);
    }
}
