/*
 * Gathers one repository callback's items into a caller-supplied list and counts the latch down on
 * success and on error alike, so a thread waiting on the latch resumes either way.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.vm;

import app.data.MatchRepository;

import adapter.ListItem;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class ScoreListCallback implements MatchRepository.Callback2<List<ListItem>> {
    final List results;
    final ScoreListVM owner;
    final CountDownLatch latch;

    ScoreListCallback(ScoreListVM owner, List results, CountDownLatch latch) {
        this.owner = owner;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public void onSuccess(List<ListItem> data) {
        // Null or empty data adds nothing and leaves the shared list as it was.
        if (data != null && !data.isEmpty()) {
            this.results.addAll(data);
        }
        this.latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        this.latch.countDown();
    }
}
