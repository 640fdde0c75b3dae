package banner;

import android.view.View;

/** Fills one page of a banner: the page's layout, its first binding, and later refreshes. */
public interface ItemBinder<T> extends com.pingerx.banner.holder.BannerViewHolder<T> {
    int getLayoutId();

    void bind(View view, T item);

    @Override
    default void b(View itemView, T data) {
        bind(itemView, data);
    }

    default void update(View view, int position, T item) {
        bind(view, item);
    }

    default void onPageClick(View view, int position, T item) {
    }
}
