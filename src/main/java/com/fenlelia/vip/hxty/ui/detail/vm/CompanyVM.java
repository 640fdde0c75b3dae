/*
 * Manages book entries (CusDataBean) for a picker screen. It loads the current or default list and
 * a letter-indexed list of all entries, tracks which entries are selected, and submits the final
 * choice. Each loaded list passes through prepareList, which flags entries whose uppercased cnName
 * matches one of five banned names. The list is then published as a LiveDataResult success or
 * error. After loadBookList or loadDefaultBooks, a background deep copy of the result is kept in
 * cachedList, and hasChanged compares a selection against that snapshot. submitBooks turns a
 * selection into request beans and reports the outcome through commitResult.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.entity.ComitBookBean;
import com.fenlelia.vip.baselib.api.entity.ComitBookReqBody;
import com.fenlelia.vip.baselib.api.entity.CusDataBean;
import com.fenlelia.vip.baselib.api.entity.CusResDataBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

import app.state2.StringUtils;

import app.livedata.LiveDataResult;

import res.StringIds;

import app.strings.StringConstants;

public class CompanyVM extends BaseViewModel {


    private MatchHttpApi api = new MatchHttpApi();
    /**
     * Static and filled once by the static block with uppercased names. markBanned can then match
     * case-insensitively by uppercasing each cnName before calling contains.
     */
    private static List<String> banList = new ArrayList<>();

    /**
     * listResult receives both the current and the default list. sortedResult receives the
     * letter-indexed list, and commitResult reports the submission.
     */
    public MutableLiveData<LiveDataResult<List<CusDataBean>>> listResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<CusDataBean>>> sortedResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> commitResult = new MutableLiveData<>();

    /**
     * Set by cacheList only after its background copy finishes, not when a load callback runs.
     * Until then, hasChanged compares against the previous value or null.
     */
    private List<CusDataBean> cachedList;

    static {

        banList.add(StringConstants.firstBannedCompany.toUpperCase());
        banList.add(StringConstants.secondBannedCompany.toUpperCase());
        banList.add(StringConstants.thirdBannedCompany.toUpperCase());
        banList.add(StringConstants.fourthBannedCompany.toUpperCase());
        banList.add(StringConstants.fifthBannedCompany.toUpperCase());

    }

    public CompanyVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Puts the heading letter only on the middle entry of a group and clears it on the others, and
     * flags the group's final entry as last. For the middle index, size 4 gives 4/2-1 = 1, size 5
     * gives (5-1)/2 = 2, and size 1 gives 0. A null or empty group adds nothing. Entries are
     * changed in place and added to dest by reference.
     */
    private void appendGroup(String letter, List<CusDataBean> dest, List<CusDataBean> source) {
        if (source != null && !source.isEmpty()) {
            int size = source.size();
            int position = size % 2 == 0 ? (size / 2 - 1) : (size - 1) / 2;
            for (int i = 0; i < size; i++) {
                CusDataBean data = source.get(i);
                if (i == position) {
                    data.setHeadLetter(letter);
                } else {
                    data.setHeadLetter("");
                }
                data.setLast(size - 1 == i);
                dest.add(data);
            }
        }
    }

    /**
     * The Gson JSON round trip builds new objects, so later changes to the published list, such as
     * selection flags or order, do not reach the snapshot. If serializing throws, the snapshot
     * becomes an empty list rather than null. A null or empty list is stored directly, with no
     * background step.
     */
    private void cacheList(List<CusDataBean> list) {
        if (list != null && !list.isEmpty()) {
            RxTaskHelper.runInBackground(new SubThreadTask<List<CusDataBean>>() {
                @Override
                public List<CusDataBean> onSubThread() {
                    List<CusDataBean> dataList = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(list);
                        dataList = gson.fromJson(json, new TypeToken<List<CusDataBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return ValueUtils.emptyIfNull(dataList);
                }
            }, new ValueConsumer<List<CusDataBean>>() {
                @Override
                public void accept(@NonNull List<CusDataBean> temp) {
                    cachedList = temp;
                }
            });
        } else {
            cachedList = list;
        }
    }


    /**
     * Null entries are skipped. Every other entry gets its ban flag set to true or false, so any
     * stale flag is overwritten.
     */
    private static void markBanned(List<CusDataBean> list) {
        if (list != null) {
            for (CusDataBean data : list) {
                if (data != null) {
                    data.setBan(banList.contains(data.getCnName().toUpperCase()));
                }
            }
        }
    }


    /**
     * Groups are appended in a fixed order: the "#" group from getNumberLeadList first, then A to
     * Z. The flat list therefore stays grouped by heading in that order.
     */
    private List<CusDataBean> buildIndexList(CusResDataBean bean) {
        List<CusDataBean> list = new ArrayList<>();
        appendGroup("#", list, bean.getNumberLeadList());
        appendGroup("A", list, bean.getA());
        appendGroup("B", list, bean.getB());
        appendGroup("C", list, bean.getC());
        appendGroup("D", list, bean.getD());
        appendGroup("E", list, bean.getE());
        appendGroup("F", list, bean.getF());
        appendGroup("G", list, bean.getG());
        appendGroup("H", list, bean.getH());
        appendGroup("I", list, bean.getI());
        appendGroup("J", list, bean.getJ());
        appendGroup("K", list, bean.getK());
        appendGroup("L", list, bean.getL());
        appendGroup("M", list, bean.getM());
        appendGroup("N", list, bean.getN());
        appendGroup("O", list, bean.getO());
        appendGroup("P", list, bean.getP());
        appendGroup("Q", list, bean.getQ());
        appendGroup("R", list, bean.getR());
        appendGroup("S", list, bean.getS());
        appendGroup("T", list, bean.getT());
        appendGroup("U", list, bean.getU());
        appendGroup("V", list, bean.getV());
        appendGroup("W", list, bean.getW());
        appendGroup("X", list, bean.getX());
        appendGroup("Y", list, bean.getY());
        appendGroup("Z", list, bean.getZ());
        return list;
    }


    static void prepareList(List list) {
        markBanned(list);
    }

    /**
     * Returns without calling the consumer when data is null. Otherwise the consumer receives a
     * separate copy made by a Gson round trip. If copying fails, it receives a new empty
     * CusDataBean, so the value it gets is never null.
     */
    public void copyBean(CusDataBean data, ValueConsumer<CusDataBean> consumer) {
        if (data == null) return;
        RxTaskHelper.runInBackground(new SubThreadTask<CusDataBean>() {
            @Override
            public CusDataBean onSubThread() {
                CusDataBean temp = null;
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    temp = gson.fromJson(json, CusDataBean.class);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (temp == null) {
                    temp = new CusDataBean();
                }
                return temp;
            }
        }, consumer);

    }


    /**
     * Sets each dest entry's selected flag from whether its bookId appears in selected. Each
     * lookup scans selected, so the cost grows with the product of the two sizes. Entries with an
     * empty bookId always end up unselected.
     */
    public void markSelected(List<CusDataBean> selected, List<CusDataBean> dest) {
        if (dest != null) {
            for (CusDataBean data : dest) {
                if (data != null) {
                    data.setSelected(indexOfBook(data.getBookId(), selected) > -1);
                }
            }
        }
    }

    public void loadIndexList() {
        api.getCusResData(new TaskCallback<CusResDataBean>(this) {
            @Override
            public void onSuccess(CusResDataBean data) {
                // The indexed list is marked for bans like the others, but it is not cached, so
                // hasChanged never compares against it.
                List<CusDataBean> temp = buildIndexList(data);
                prepareList(temp);
                LiveDataResult<List<CusDataBean>> liveData = new LiveDataResult<>();
                liveData.setSuccess(temp);
                sortedResult.setValue(liveData);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CusDataBean>> liveData = new LiveDataResult<>();
                // An empty server message is replaced by the localized requestFailed string. Every
                // error path in this class applies the same rule.
                liveData.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                sortedResult.setValue(liveData);
            }
        });
    }


    /**
     * Scans in list order and returns the position of the first entry with an equal bookId. It
     * returns -1 for an empty id, a null list or no match.
     */
    public int indexOfBook(String bookId, List<CusDataBean> selected) {
        if (!TextUtils.isEmpty(bookId) && selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                CusDataBean selectedBook = selected.get(i);
                if (selectedBook != null && bookId.equals(selectedBook.getBookId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void loadBookList() {
        api.getBookList(new TaskCallback<List<CusDataBean>>(this) {
            @Override
            public void onSuccess(List<CusDataBean> res) {
                prepareList(res);
                LiveDataResult<List<CusDataBean>> liveData = new LiveDataResult<>();
                liveData.setSuccess(res);
                listResult.setValue(liveData);
                // Caching runs after setValue, so observers get the list before the snapshot copy
                // starts. Both share the entries only until the background copy is made.
                cacheList(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CusDataBean>> liveData = new LiveDataResult<>();
                liveData.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                listResult.setValue(liveData);
                // A failed load clears the snapshot, so hasChanged then reports true for any
                // non-empty selection.
                cacheList(null);
            }
        });
    }


    /**
     * Counts only non-null entries whose selected flag is set. A null list gives 0.
     */
    public int countSelected(List<CusDataBean> dest) {
        int index = 0;
        if (dest != null) {
            for (CusDataBean data : dest) {
                if (data != null && data.isSelected()) {
                    index = index + 1;
                }
            }
        }
        return index;
    }

    /**
     * Returns false for a null or empty selection. Returns true when there is no snapshot or the
     * sizes differ. Otherwise it compares bookIds position by position, so a reorder alone counts
     * as a change: snapshot [a, b] against selection [b, a] returns true. Pairs where either entry
     * is null, or where the snapshot's bookId is empty, are skipped.
     */
    public boolean hasChanged(List<CusDataBean> selected) {
        if (selected != null && !selected.isEmpty()) {
            if (cachedList == null) return true;
            if (cachedList.size() != selected.size()) return true;
            for (int i = 0; i < selected.size(); i++) {
                CusDataBean data1 = cachedList.get(i);
                CusDataBean data2 = selected.get(i);
                if (data1 != null && data2 != null) {
                    if (!TextUtils.isEmpty(data1.getBookId())) {
                        if (!data1.getBookId().equals(data2.getBookId())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void loadDefaultBooks() {
        api.getCusDataList(new TaskCallback<List<CusDataBean>>(this) {
            @Override
            public void onSuccess(List<CusDataBean> res) {
                prepareList(res);
                LiveDataResult<List<CusDataBean>> liveData = new LiveDataResult<>();
                liveData.setSuccess(res);
                // The true tag marks this as the default list. listResult observers can tell it
                // apart from loadBookList results, which publish the same type without a tag.
                liveData.setTag(true);
                listResult.setValue(liveData);
                cacheList(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CusDataBean>> liveData = new LiveDataResult<>();
                liveData.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                listResult.setValue(liveData);
                cacheList(null);
            }
        });
    }

    /**
     * Does nothing for null or empty input, and commitResult is left unchanged. Each entry's top
     * flag, bookId, add time and default flag are copied in list order, with bookId passed through
     * StringUtils.orEmpty. The server therefore receives the selection in the order the caller
     * arranged it.
     */
    public void submitBooks(List<CusDataBean> data) {
        if (data == null || data.size() == 0) return;
        ComitBookReqBody body = new ComitBookReqBody();
        List<ComitBookBean> comitBooks = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CusDataBean bean = data.get(i);
            boolean top = bean.isTop();
            String bookId = bean.getBookId();
            ComitBookBean comitBook = new ComitBookBean();
            comitBook.setTop(top);
            comitBook.setBookId(StringUtils.orEmpty(bookId));
            comitBook.setAddTime(bean.getAddTime());
            comitBook.setIsDefault(bean.getIsDefault());
            comitBooks.add(comitBook);
        }
        body.setComitBookList(comitBooks);
        api.commitBooks(body, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String res) {
                LiveDataResult<String> liveData = new LiveDataResult<>();
                liveData.setSuccess(res);
                commitResult.setValue(liveData);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> liveData = new LiveDataResult<>();
                liveData.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                commitResult.setValue(liveData);
            }
        });
    }

}
