package banner;

/** Makes the binder a banner uses for its pages. */
public interface BinderProvider<T, B extends ItemBinder<? super T>> {
    B create();
}
