/*
 * A Gson TypeToken subclass whose generic supertype carries List<TennisMatchEventBean>, so
 * getType() on an instance yields that list type for parsing.
 */
package com.fenlelia.vip.baselib.api;

import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.api.data.TennisMatchEventBean;

import java.util.List;

class TennisEventListType extends TypeToken<List<TennisMatchEventBean>> {
    final MatchHttpApi api;

    TennisEventListType(MatchHttpApi api) {
        this.api = api;
    }
}
