/*
 * Loads a match's odds indexes and groups them by index family for the detail screen. loadIndexMap
 * fetches raw JSON, and parseIndexJson splits each book's entries into four lists keyed "001",
 * "002", "003" and "009". It either keeps the first entry per book or merges opening and current
 * values through mergeIndex. The slash values of the "1"/"121" family are then negated before the
 * map is cached on IndexDetailActivity and posted to indexMapResult. loadCompanyOdds separately
 * picks one "1"-family and one "3"-family entry for a single company and publishes them to
 * companyIndexes.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.CompanyMatchOdd;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.fenlelia.vip.hxty.ui.detail.activity.IndexDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import function.ApiFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import app.livedata.LiveDataResult;

import app.resources4.StringRes2;

import app.strings.StringConstants;

import app.state2.NumberFormats;

import app.log.Logger;

public class IndexVM extends BaseViewModel {

    MatchHttpApi api = new MatchHttpApi();
    /**
     * Written with postValue, so the parsed map or error result may come from any thread;
     * observers see only the latest value.
     */
    public MutableLiveData<LiveDataResult<Map<String, List<MatchIndex>>>> indexMapResult = new MutableLiveData<>();
    public MutableLiveData<List<MatchIndex>> companyIndexes = new MutableLiveData<>();

    public IndexVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Adds index only when its typeId equals typeId and no entry with the same bookId is already
     * in list, so the first entry per book wins. In non-merge mode an entry of the paired type,
     * such as "121" passed with "1", returns at the first check and is never added.
     */
    private void addIndexIfAbsent(List<MatchIndex> list,MatchIndex index,String typeId){
        if(index!=null && !index.getTypeId().equals(typeId)){
            return;
        }

        boolean contains=false;
        for (MatchIndex mi001 : list) {
            if(index.getBookId().equals(mi001.getBookId())
            && index.getTypeId().equals(typeId)){
                contains=true;
                break;
            }
        }
        if(!contains){
            list.add(index);
        }
    }

    /**
     * Combines two kinds of entry for one book into a single MatchIndex. typeIdIndex entries
     * supply the opening fields (value0 and ovalue0) and typeIdState entries supply the current
     * ones. The first entry seen for a book is the one stored, and later entries only copy fields
     * into it, so it keeps the typeId of that first entry. Any exception is printed and swallowed,
     * leaving list as it was at that point.
     */
    private void mergeIndex(List<MatchIndex> list,MatchIndex index,String typeIdIndex,String typeIdState){
        try {
            MatchIndex current=null;
            for (MatchIndex mi001 : list) {
                if(index.getBookId().equals(mi001.getBookId())){
                    current=mi001;
                    break;
                }
            }

            // For a book already in the list, fields are copied by the incoming entry's typeId; an
            // entry of neither type copies nothing.
            if(current!=null){
                if(typeIdIndex.equals(index.getTypeId())){
                    current.setValue0ForType1(index.getValue0ForType1());
                    current.setValue0ForType2(index.getValue0ForType2());
                    current.setValue0ForTypeX(index.getValue0ForTypeX());

                    current.setOvalue0(index.getOvalue0());
                    current.setOvalue0Slash(index.getOvalue0Slash());
                    current.setOvalue0Num(index.getOvalue0Num());
                }

                if(typeIdState.equals(index.getTypeId())){
                    current.setValueForType1(index.getValueForType1());
                    current.setValueForType2(index.getValueForType2());
                    current.setValueForTypeX(index.getValueForTypeX());

                    current.setOvalueNum(index.getOvalueNum());
                    current.setOvalueSlash(index.getOvalueSlash());
                }


                if(!"1".equals(current.getTypeId())
                && !"2".equals(current.getTypeId())
                && !"3".equals(current.getTypeId())
                && !"9".equals(current.getTypeId())){
                    index.setValue0ForType1("-");
                    index.setValue0ForType2("-");
                    index.setValue0ForTypeX("-");

                    index.setOvalue0Slash("-");
                    index.setOvalue0Num("-");
                    index.setOvalue0("-");
                }
            }else{
                // For a new book, an entry whose typeId is not a base id (1, 2, 3 or 9), such as
                // "121", gets "-" in every opening field before it is stored. A later base entry
                // for that book overwrites them through the branch above.
                if(index!=null){
                    if(!"1".equals(index.getTypeId())
                            && !"2".equals(index.getTypeId())
                            && !"3".equals(index.getTypeId())
                            && !"9".equals(index.getTypeId())){
                        index.setValue0ForType1("-");
                        index.setValue0ForType2("-");
                        index.setValue0ForTypeX("-");

                        index.setOvalue0Slash("-");
                        index.setOvalue0Num("-");
                        index.setOvalue0("-");
                    }
                    list.add(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses a JSON array of books, each with bookName, bookId, a required majorFlag and an index
     * list, into four lists. Each index entry is deserialized with Gson, stamped with its book's
     * id, name and majorFlag, and routed by typeId pairs 1/121, 2/128, 3/122 and 9/130. An
     * exception such as getBoolean failing on a book without majorFlag stops parsing there, but
     * the map still gets all four keys and every entry gathered so far.
     */
    private Map<String, List<MatchIndex>> parseIndexJson(String jsonStr,boolean isMerge,boolean btnMark) {
        Map<String, List<MatchIndex>> map = new HashMap<>();
        List<MatchIndex> indexList001 = new ArrayList<>();
        List<MatchIndex> indexList002 = new ArrayList<>();
        List<MatchIndex> indexList003 = new ArrayList<>();
        List<MatchIndex> indexList009 = new ArrayList<>();

        // Reassigned for each book; optString gives "" when a key is missing.
        String bookName = "", bookId = "";
        try {
            JSONArray bookList = new JSONArray(jsonStr);
            for (int i = 0; i < bookList.length(); i++) {
                JSONObject book = bookList.getJSONObject(i);
                if (book != null) {
                    bookName = book.optString("bookName");
                    bookId = book.optString("bookId");

                    boolean majorFlag = book.getBoolean("majorFlag");

                    //指数列表indexList
                    JSONArray indexList = book.optJSONArray(StringConstants.indexListKey);
                    if (indexList != null) {
                        for (int j = 0; j < indexList.length(); j++) {
                            JSONObject index = indexList.getJSONObject(j);
                            if (index == null) {
                                continue;
                            }
                            String typeId = index.optString("typeId");

                            if(TextUtils.isEmpty(typeId)){
                                continue;
                            }

                            // map the alternative typeIds onto the standard ones
                            if (btnMark) {
                                // In btnMark mode only the alternative ids are kept. Both the JSON
                                // object and the local typeId are rewritten so that Gson later
                                // reads the standard id; for example "132" becomes "121" and lands
                                // in the "001" group. Any other id, including the standard ones
                                // themselves, is skipped.
                                if (typeId.equals("12")) {
                                    index.put("typeId","2");
                                    typeId="2";
                                }
                                else if (typeId.equals("13")) {
                                    index.put("typeId","1");
                                    typeId="1";
                                }
                                else if (typeId.equals("14")) {
                                    index.put("typeId","3");
                                    typeId="3";
                                }
                                else if (typeId.equals("26")) {
                                    index.put("typeId","9");
                                    typeId="9";
                                }
                                else if (typeId.equals("132")) {
                                    index.put("typeId","121");
                                    typeId="121";
                                }
                                else if (typeId.equals("133")) {
                                    index.put("typeId","128");
                                    typeId="128";
                                }
                                else if (typeId.equals("134")) {
                                    index.put("typeId","122");
                                    typeId="122";
                                }
                                else if (typeId.equals("135")) {
                                    index.put("typeId","130");
                                    typeId="130";
                                }
                                else{
                                    continue;
                                }
                            }else{
                                // Without btnMark only the standard ids pass, and every other id,
                                // including the alternative ones, is dropped.
                                if(  typeId.equals("1")
                                  || typeId.equals("2")
                                  || typeId.equals("3")
                                  || typeId.equals("9")
                                  || typeId.equals("121")
                                  || typeId.equals("122")
                                  || typeId.equals("130")
                                  || typeId.equals("128")
                                  || typeId.equals("121"))
                                {
                                    //可执行
                                }else{
                                    continue;
                                }
                            }

                            // Deserialized from the possibly rewritten JSON object, so its typeId
                            // field agrees with the local typeId.
                            MatchIndex mi = new Gson().fromJson(index.toString(), MatchIndex.class);
                            if (mi == null) {
                                continue;
                            }

                            // Book-level values override whatever the entry carried; mergeIndex
                            // and addIndexIfAbsent compare entries by this bookId.
                            mi.setBookId(bookId);
                            mi.setBookName(bookName);
                            mi.setMajorFlag(majorFlag);

                            // Each family pairs a base id with a second id. In merge mode the base
                            // id feeds the opening fields and the second id the current ones; in
                            // non-merge mode only base-id entries are kept.
                            if ("1".equals(typeId) || "121".equals(typeId)) {

                                if(isMerge){
                                    mergeIndex(indexList001,mi,"1","121");
                                }else{
                                    addIndexIfAbsent(indexList001,mi,"1");
                                }

                            }
                            else if ("2".equals(typeId) || "128".equals(typeId)) {

                                if(isMerge){
                                    mergeIndex(indexList002,mi,"2","128");
                                }else{
                                    addIndexIfAbsent(indexList002,mi,"2");
                                }

                            }
                            else if ("3".equals(typeId) || "122".equals(typeId)) {

                                if(isMerge){
                                    mergeIndex(indexList003,mi,"3","122");
                                }else{
                                    addIndexIfAbsent(indexList003,mi,"3");
                                }

                            }
                            else if ("9".equals(typeId) || "130".equals(typeId)) {

                                if(isMerge){
                                    mergeIndex(indexList009,mi,"9","130");
                                }else{
                                    addIndexIfAbsent(indexList009,mi,"9");
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The four keys are put even after a parse failure, possibly with empty lists, so lookups
        // by key never return null.
        map.put("001", indexList001);
        map.put("002", indexList002);
        map.put("003", indexList003);
        map.put("009", indexList009);
        return map;
    }

    /**
     * A user id of 0 is sent as an empty string rather than "0".
     */
    private String getUserIdString() {
        long id = UserSession.getUserId();
        if (id == 0) {
            return "";
        }

        return String.valueOf(id);
    }

    /**
     * Keeps the last "1"/"121" entry and the last "3"/"122" entry from adCoOWithMatchList and
     * publishes them in that order, so companyIndexes holds zero to two items. A failure or a null
     * response publishes nothing and leaves companyIndexes unchanged.
     */
    public void loadCompanyOdds(String matchId, String bookId) {
        api.getCompanyMatchOdd(matchId, bookId, new TaskCallback<CompanyMatchOdd>(this) {
            @Override
            public void onSuccess(CompanyMatchOdd companyMatchOdd) {
                if (companyMatchOdd != null) {
                    List<MatchIndex> list = new ArrayList<>();
                    MatchIndex index001 = null, index003 = null;
                    for (int i = 0; i < companyMatchOdd.adCoOWithMatchList.size(); i++) {
                        MatchIndex mi = companyMatchOdd.adCoOWithMatchList.get(i);
                        if (mi.getTypeId().equals("1") || mi.getTypeId().equals("121")) {
                            // Slash values of the "1" family are negated here as in loadIndexMap,
                            // so both paths give them the same sign.
                            mi.setOvalueSlash(NumberFormats.negate(mi.getOvalueSlash()));
                            mi.setOvalue0Slash(NumberFormats.negate(mi.getOvalue0Slash()));
                            index001 = mi;
                        }
                        if (mi.getTypeId().equals("3") || mi.getTypeId().equals("122")) {
                            index003 = mi;
                        }
                    }
                    if (index001 != null) {
                        list.add(index001);
                    }
                    if (index003 != null) {
                        list.add(index003);
                    }
                    companyIndexes.setValue(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public void loadIndexMap(String matchId,boolean isMerge,boolean btnMark) {
        // The ApiFunction turns the raw JSON string into the grouped map before the TaskCallback
        // sees it. Any exception during parsing or post-processing is logged and returns null
        // instead of a map.
        api.getMatchIndexMap(matchId, getUserIdString(), new ApiFunction<String, Map<String, List<MatchIndex>>>() {
            @Override
            public Map<String, List<MatchIndex>> apply(String json) throws Exception {
                try {
                    Map<String, List<MatchIndex>> map = parseIndexJson(json,isMerge,btnMark);
                    // The cache holds the same map object that is modified below and posted, so it
                    // also sees the negated slash values.
                    IndexDetailActivity.matchIndexCache = map;
                    // Only entries whose own typeId is "1" or "121" have their two slash values
                    // negated; the other families pass through unchanged.
                    for (String typeId : map.keySet()) {
                        List<MatchIndex> list = map.get(typeId);
                        for (int i = 0; i <list.size(); i++) {
                            MatchIndex index = list.get(i);
                            if (index.getTypeId().equals("1")||index.getTypeId().equals("121")) {
                                index.setOvalueSlash( NumberFormats.negate(index.getOvalueSlash()));
                                index.setOvalue0Slash(NumberFormats.negate(index.getOvalue0Slash()));
                            }
                        }
                    }
                    return map;
                } catch (Exception e) {
                    Logger.error(e);
                    return null;
                }
            }
        }, new TaskCallback<Map<String, List<MatchIndex>>>(this) {
            @Override
            public void onSuccess(Map<String, List<MatchIndex>> map) {
                if (map != null) {
                    LiveDataResult result = new LiveDataResult();
                    result.setSuccess(map);
                    indexMapResult.postValue(result);
                } else {
                    // A null map from the conversion step is reported as failure code -1, and its
                    // empty message falls back to the default failure text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult result = new LiveDataResult();
                result.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes2.defaultFailureMessage) : msg);
                indexMapResult.postValue(result);
            }
        });
    }
}
