/*
 * A final ArrayList of AnchorGroup whose Object-typed contains, indexOf, lastIndexOf and remove
 * reject anything that is not an AnchorGroup with false or -1. Everything else is forwarded to
 * typed overloads that call the ArrayList versions.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import java.util.ArrayList;

public final class AnchorHomeTitle extends ArrayList<AnchorGroup> {
    public boolean contains(AnchorGroup group) {
        return super.contains(group);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof AnchorGroup)) return false;
        return contains((AnchorGroup) obj);
    }

    /**
     * This must call super.size(), because size() below forwards here and calling size() would
     * recurse without end.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(AnchorGroup group) {
        return super.indexOf(group);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof AnchorGroup)) return -1;
        return indexOf((AnchorGroup) obj);
    }

    public int lastIndexOf(AnchorGroup group) {
        return super.lastIndexOf(group);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof AnchorGroup)) return -1;
        return lastIndexOf((AnchorGroup) obj);
    }

    public final AnchorGroup removeGroupAt(int i) {
        return removeAt(i);
    }

    public boolean remove(AnchorGroup group) {
        return super.remove(group);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof AnchorGroup)) return false;
        return remove((AnchorGroup) obj);
    }

    /**
     * An int argument selects ArrayList.remove(int), which shifts later groups down and throws
     * IndexOutOfBoundsException outside 0..size()-1; removeGroupAt goes through this path too.
     */
    public AnchorGroup removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
