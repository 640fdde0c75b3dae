// Stand-in for pingerx banner's BannerViewHolder under its minified name ql.b_2 (library not
// served): c() the page layout, b(view, data) binds one page.
package ql;

import android.view.View;

public interface b_2<T> {

    int c();

    void b(View itemView, T data);
}
