package provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The report dialog service: attach to a screen, show the report choices for an item, release.
 */
public interface ReportService extends IProvider {
    void attach(Activity activity);

    void show(String keyword, int type);

    void onDestroy();

    /** Reports the item: shows the report choices for it. */
    default void report(String keyword, int type) {
        show(keyword, type);
    }
}
