// Stand-in for RxHttp's generated RxHttp class: the same requests as rxhttp.g_2 (its minified name).
package rxhttp;

public class RxHttp extends g_2 {
    private RxHttp(String url) {
        super(url, null);
    }
}
