/*
 * Hands a repository result to a thread blocked on the latch: success stores the list in slot 0 of
 * the shared one-element array, and both outcomes count the latch down.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import app.data.MatchRepository;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import adapter.ListItem;

class FinishedListCallback implements MatchRepository.Callback2<List<ListItem>> {
    final OtherFootballFragment fragment;
    final List[] box;
    final CountDownLatch latch;

    FinishedListCallback(OtherFootballFragment f, List[] b, CountDownLatch l) {
        fragment = f;
        box = b;
        latch = l;
    }

    @Override
    public void onSuccess(List<ListItem> result) {
        box[0] = result;
        latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        // Counting down on error too releases the waiter at once instead of at its timeout, and
        // slot 0 is left unchanged.
        latch.countDown();
    }
}
