// Stand-in for RxHttp's generated RxHttp class: the same requests as rxhttp.g_2 (its minified name).
package rxhttp;

public class RxHttp extends g_2 {
    private RxHttp(String url, Kind kind) {
        super(url, kind);
    }

    /** get */
    public static RxHttp u(String url) {
        return new RxHttp(url, Kind.GET);
    }

    /** add */
    @Override
    public RxHttp a(String key, Object value) {
        super.a(key, value);
        return this;
    }
}
