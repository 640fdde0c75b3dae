package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

/** A list whose subclass rejects changes stays as it is whichever way a change is asked for. */
public class MutationGuardedListTest {

    /** Takes changes until it is frozen. */
    private static class FreezableList extends MutationGuardedList<String> {
        boolean frozen;

        FreezableList(String... items) {
            super(items.length);
            addAll(Arrays.asList(items));
            frozen = true;
        }

        @Override
        public void ensureMutable() {
            if (frozen) throw new UnsupportedOperationException();
        }
    }

    @Test
    public void aFrozenListRejectsBulkChangesAndChangesThroughItsSubList() {
        List<Consumer<List<String>>> changes = Arrays.asList(
                l -> l.removeIf("a"::equals),
                l -> l.replaceAll(String::toUpperCase),
                l -> l.sort(null),
                l -> l.subList(0, 2).set(0, "z"),
                l -> l.subList(0, 2).removeIf("a"::equals),
                l -> l.subList(0, 2).replaceAll(String::toUpperCase));
        for (int i = 0; i < changes.size(); i++) {
            FreezableList list = new FreezableList("b", "a", "c");
            try {
                changes.get(i).accept(list);
                fail("change " + i + " was let through: " + list);
            } catch (UnsupportedOperationException expected) {
                // the list, and a view of it, read as before
                assertEquals(Arrays.asList("b", "a", "c"), list.subList(0, 3));
            }
        }
    }
}
