package parsers;

import parser.TypeToken2;

/**
 * The reply parser under the name the data view models use; see TypeToken2.
 */
public abstract class ResponseParser<T> extends TypeToken2<T> {
}
