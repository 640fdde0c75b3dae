package holder;

/** Makes the binder a banner uses for its pages; a() is the banner's call for it. */
public interface BinderProvider<T, B extends ItemBinder<? super T>> extends com.pingerx.banner.holder.BannerHolderCreator<T, B> {
    B createBinder();

    @Override
    default B a() {
        return createBinder();
    }
}
