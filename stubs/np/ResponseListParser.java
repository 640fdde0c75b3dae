// Stand-in for the response-list parser of the app's RxHttp setup (its ResponseListParser): reads the
// {code, msg, data} envelope like RxHttp.asResponseList() and returns data as a list of the type given
// as the anonymous subclass's type argument (new ResponseListParser<Foo>(){} gives List<Foo>).
package np;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import net.welrolor.ParameterizedTypeImpl;
import okhttp3.Response;
import rxhttp.RxHttp;
import rxhttp.wrapper.parse.Parser;

public class ResponseListParser<T> implements Parser<List<T>> {
    protected final Type mType;

    protected ResponseListParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) throw new IllegalStateException("missing type argument");
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        return RxHttp.unwrap(RxHttp.bodyString(response), ParameterizedTypeImpl.of(List.class, mType));
    }
}
