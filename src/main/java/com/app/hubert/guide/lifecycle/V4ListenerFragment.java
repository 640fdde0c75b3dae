/*
 * Forwards the fragment's start, stop, view-destroy and destroy callbacks to a FragmentLifecycle
 * listener, logging start and destroy. setListener must be called before the first of these
 * callbacks, since each one calls the listener directly.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import listener.FragmentLifecycle;

public class V4ListenerFragment extends Fragment {
    FragmentLifecycle listener;

    public void setListener(FragmentLifecycle listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.LogUtil.log("onDestroy: ");
        listener.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        logger.LogUtil.log("onStart: ");
        listener.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        listener.onStop();
    }
}
