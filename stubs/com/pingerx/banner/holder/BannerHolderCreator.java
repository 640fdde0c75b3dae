// Stand-in for pingerx banner's BannerHolderCreator (library not served): a() makes the holder for
// a page; a() is still its minified name.
package com.pingerx.banner.holder;

public interface BannerHolderCreator<T, VH extends BannerViewHolder<? super T>> {

    VH a();
}
