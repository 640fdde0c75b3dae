package binder;

import java.util.ArrayList;
import java.util.List;

/** Gives each distinct item type a view-type number: its index among the types seen so far. */
public class ViewTypeResolver {
    private final List<Object> types = new ArrayList<>();

    public int resolve(Object type) {
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }
}
