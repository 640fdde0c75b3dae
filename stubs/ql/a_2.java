// Stand-in for pingerx banner's BannerHolderCreator under its minified name ql.a_2 (library not
// served): a() makes the holder for a page.
package ql;

public interface a_2<T, VH extends b_2<? super T>> {

    VH a();
}
