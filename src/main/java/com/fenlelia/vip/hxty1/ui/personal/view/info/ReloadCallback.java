/*
 * Reloads the collection list from the first page for each position emitted for a re-collected id,
 * ignoring the position's value.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import io.reactivex.functions.Consumer;

class ReloadCallback implements Consumer<Integer> {

    final InfoZoneCollectionFragmentNew fragment;

    ReloadCallback(InfoZoneCollectionFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer position) throws Exception {
        if (fragment.presenter != null) {
            fragment.presenter.refresh();
        }
    }
}
