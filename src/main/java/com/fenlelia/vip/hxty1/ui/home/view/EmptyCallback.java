/*
 * Implements LoadCallback with empty success and failure handlers. It keeps the fragment passed to
 * its constructor, so a request's outcome is ignored.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import app.click.LoadCallback;

class EmptyCallback implements LoadCallback {

    final InfoVideoListFragment fragment;

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    EmptyCallback(InfoVideoListFragment fragment) {
        this.fragment = fragment;
    }
}
