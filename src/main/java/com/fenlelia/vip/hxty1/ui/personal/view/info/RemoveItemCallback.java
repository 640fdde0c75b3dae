/*
 * Forwards each position emitted by the fragment's id lookup to removeItemAt, which ignores -1 and
 * any index outside the list.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import io.reactivex.functions.Consumer;

class RemoveItemCallback implements Consumer<Integer> {

    final InfoZoneCollectionFragmentNew fragment;

    RemoveItemCallback(InfoZoneCollectionFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer position) throws Exception {
        fragment.removeItemAt(position);
    }
}
