// Stand-in for RxHttp's wrapper.parse.SimpleParser (minified np.e_2): parses the body with Gson into
// the type given as the anonymous subclass's type argument (new e_2<Foo>(){}), or into the given type.
package np;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.GsonUtil;

public class e_2<T> implements Parser<T> {
    protected final Type mType;

    protected e_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) throw new IllegalStateException("missing type argument");
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public e_2(Type type) {
        mType = type;
    }

    @Override
    public T onParse(Response response) throws IOException {
        return GsonUtil.b(rxhttp.g_2.bodyString(response), mType);
    }
}
