package banner;

/** Makes the binder a banner uses for its pages. */
public interface BinderProvider<T, B extends ItemBinder<? super T>> extends com.pingerx.banner.holder.BannerHolderCreator<T, B> {
    B create();

    @Override
    default B a() {
        return create();
    }
}
