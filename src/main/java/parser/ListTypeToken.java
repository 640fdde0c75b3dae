package parser;

import java.util.List;

/**
 * The reply parser for a list: data is read as a List of the type argument.
 */
public abstract class ListTypeToken<T> extends TypeToken2<List<T>> {
    protected ListTypeToken() {
        super(true);
    }
}
