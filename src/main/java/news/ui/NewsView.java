/*
 * Display callbacks. showNews and showError carry the page they concern, and setPage sets a page
 * directly.
 */
package news.ui;

import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.List;

public interface NewsView {
    void showError(int page, String errorMsg);
    void showNews(List<InfoNews> news, int page);

    void showMessage(String message);
    void showEmpty();
    void showToast(String message);
    void showLoading();
    void setPage(int page);
}
