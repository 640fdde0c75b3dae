/*
 * Holds AnchorHotInfoItem entries in an ArrayList. The Object-typed contains, indexOf, lastIndexOf
 * and remove first test the argument with instanceof, then pass it to a typed overload that calls
 * the ArrayList method. An argument of any other type gets false or -1 without a search. size()
 * goes through getSize() and removeItemAt goes through removeAt, so each pair ends in the plain
 * ArrayList call.
 */
package com.fenlelia.vip.anchor;

import java.util.ArrayList;

public final class AnchorHotInfo extends ArrayList<AnchorHotInfoItem> {
    public boolean contains(AnchorHotInfoItem anchorHotInfoItem) {
        return super.contains(anchorHotInfoItem);
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even if a null element was added;
        // indexOf, lastIndexOf and remove treat a null argument the same way and report it as
        // absent.
        if (obj instanceof AnchorHotInfoItem) {
            return contains((AnchorHotInfoItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(AnchorHotInfoItem anchorHotInfoItem) {
        return super.indexOf(anchorHotInfoItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof AnchorHotInfoItem) {
            return indexOf((AnchorHotInfoItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(AnchorHotInfoItem anchorHotInfoItem) {
        return super.lastIndexOf(anchorHotInfoItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof AnchorHotInfoItem) {
            return lastIndexOf((AnchorHotInfoItem) obj);
        }
        return -1;
    }

    public final AnchorHotInfoItem removeItemAt(int i) {
        return removeAt(i);
    }

    public boolean remove(AnchorHotInfoItem anchorHotInfoItem) {
        return super.remove(anchorHotInfoItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof AnchorHotInfoItem) {
            return remove((AnchorHotInfoItem) obj);
        }
        return false;
    }

    public AnchorHotInfoItem removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
