package parsers;

import java.util.List;

import parser.TypeToken2;

/**
 * The reply parser for a list under the name the data view models use; see TypeToken2.
 */
public abstract class ResponseListParser<T> extends TypeToken2<List<T>> {
    protected ResponseListParser() {
        super(true);
    }
}
