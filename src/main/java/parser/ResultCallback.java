package parser;

import java.util.List;

/**
 * The reply parser for a list under the name the team view models use; see TypeToken2.
 */
public abstract class ResultCallback<T> extends TypeToken2<List<T>> {
    protected ResultCallback() {
        super(true);
    }
}
