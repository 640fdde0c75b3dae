package holder;

import android.view.View;

/** Fills one page of a banner; b() is the banner's call for the binding. */
public interface ItemBinder<T> extends com.pingerx.banner.holder.BannerViewHolder<T> {
    int getLayoutId();

    void bindView(View itemView, T data);

    default void onPageClick(View view, int position, T data) {
    }

    @Override
    default void b(View itemView, T data) {
        bindView(itemView, data);
    }
}
