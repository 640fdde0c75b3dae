/*
 * Wraps each modifying ArrayList operation in a call to the subclass hook ensureMutable, which
 * runs before the change and can stop it by throwing. Reads pass straight through to ArrayList.
 * Range views are built over a small delegating list, so their writes also pass through the
 * guarded methods.
 */
package app.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * An array list that calls {@link #ensureMutable()} before each modifying operation,
 * so subclasses can reject changes.
 *
 * Only the list's own modifying methods are guarded; the elements themselves are not.
 */
public abstract class MutationGuardedList<E> extends ArrayList<E>
{
    public MutationGuardedList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Each guarded method calls this first, so an exception thrown here leaves the list's size and
     * contents as they were. Returning normally lets the change go ahead.
     */
    public abstract void ensureMutable();

    @Override
    public void add(int index, E element)
    {
        ensureMutable();
        // The hook runs before super.add checks the index, so on a list the hook rejects, a bad
        // index reports the hook's exception rather than IndexOutOfBoundsException.
        super.add(index, element);
    }

    @Override
    public boolean add(E e)
    {
        ensureMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c)
    {
        ensureMutable();
        return super.addAll(index, c);
    }

    @Override
    public boolean addAll(Collection<? extends E> c)
    {
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public void clear()
    {
        ensureMutable();
        super.clear();
    }

    @Override
    public E remove(int index)
    {
        ensureMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o)
    {
        ensureMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c)
    {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex)
    {
        ensureMutable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> c)
    {
        ensureMutable();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E element)
    {
        ensureMutable();
        return super.set(index, element);
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter)
    {
        ensureMutable();
        return super.removeIf(filter);
    }

    @Override
    public void replaceAll(UnaryOperator<E> operator)
    {
        ensureMutable();
        super.replaceAll(operator);
    }

    @Override
    public void sort(Comparator<? super E> c)
    {
        ensureMutable();
        super.sort(c);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex)
    {
        // ArrayList's own view sets, filters and replaces straight in the backing array, past the
        // guard, so the view is taken from a list that changes this one only through the methods
        // above.
        return new AbstractList<E>()
        {
            @Override
            public E get(int index)
            {
                // The delegating list keeps no state of its own: get and size read the outer list
                // live, so changes made through either side show in the other.
                return MutationGuardedList.this.get(index);
            }

            @Override
            public int size()
            {
                return MutationGuardedList.this.size();
            }

            @Override
            public E set(int index, E element)
            {
                // AbstractList's range view adds its start offset and then calls these methods.
                // For example, subList(2, 5).set(0, x) becomes set(2, x) here and then the guarded
                // set on the outer list. Clearing the view removes elements one at a time through
                // remove, so each removal is checked too.
                return MutationGuardedList.this.set(index, element);
            }

            @Override
            public void add(int index, E element)
            {
                MutationGuardedList.this.add(index, element);
            }

            @Override
            public E remove(int index)
            {
                return MutationGuardedList.this.remove(index);
            }
        }.subList(fromIndex, toIndex);
    }
}
