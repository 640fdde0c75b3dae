/*
 * Captures the generic List<String> type so that Gson can parse a JSON array of strings.
 */
package com.fenlelia.vip.main.search.vm;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HistoryListType extends TypeToken<List<String>> {
    final LiveSearchVM owner;

    HistoryListType(LiveSearchVM owner) {
        this.owner = owner;
    }
}
