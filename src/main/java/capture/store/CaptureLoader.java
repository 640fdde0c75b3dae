/*
 * Loads captured records for display off the main thread and hands the results back through
 * callbacks on the main thread using AsyncTask. loadSessions walks every session directory from
 * CaptureCache and keeps only records dated today, deleting older record files and then any
 * session left empty. It returns the surviving sessions in reversed listing order. loadContent
 * reads one record file, parses it with fastjson into a CaptureRecord and turns its fields into
 * labeled rows for the content adapter. Both share the CaptureCache singleton, so loading sessions
 * also prunes storage.
 */
package capture.store;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import binder.ContentBinder;

import capture.ui.adapter.CaptureContentAdapter;

import com.alibaba.fastjson.JSON;

import data.CaptureLabels;

import entity.CaptureRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CaptureLoader {
    public interface SessionCallback {
        void onSessionsLoaded(List<item.GroupItem> sessions);
    }

    public static void loadSessions(SessionCallback callback) {
        new AsyncTask<Void, Void, List<item.GroupItem>>() {
            @Override
            protected List<item.GroupItem> doInBackground(Void... voids) {
                List<String> session = CaptureCache.getInstance().listDirs();
                List<item.GroupItem> sessions = new ArrayList<>();
                for (int i = 0; i < session.size(); i++) {
                    String item = session.get(i);
                    item.GroupItem aSession = new item.GroupItem();
                    // last marks the final entry of the raw directory listing; since the list is
                    // reversed afterwards, that entry, if kept, comes back first.
                    aSession.last = (i == session.size() - 1);
                    aSession.name = item;
                    aSession.items = loadItems(item);
                    // loadItems has already deleted every non-today file, so a session with no
                    // items is normally empty on disk and deleteDirectory can remove it.
                    if(aSession.items.size() > 0){
                        sessions.add(aSession);
                    }else{
                        CaptureCache.getInstance().deleteDirectory(item);
                    }
                }
                Collections.reverse(sessions);
                return sessions;
            }

            // Example: a session holding three records, two of them from earlier days, has those
            // two files deleted and returns a single item.
            public List<ContentBinder.FileItem> loadItems(String parent) {
                List<ContentBinder.FileItem> items = new ArrayList<>();
                for (String item : CaptureCache.getInstance().listFiles(parent)) {
                    if(CaptureCache.getInstance().isToday(item)){
                        items.add(new ContentBinder.FileItem(item, parent));
                    }else{
                        CaptureCache.getInstance().deleteRecord(parent,item);
                    }
                }
                return items;
            }

            @Override
            protected void onPostExecute(List<item.GroupItem> groupItems) {
                super.onPostExecute(groupItems);
                // Runs on the main thread; a null callback simply drops the result.
                if (null != callback) {
                    callback.onSessionsLoaded(groupItems);
                }
            }
        }.execute();
    }

    public interface ContentCallback {
        void onContentLoaded(List<CaptureContentAdapter.ContentItem> items);
    }

    public static void loadContent(Context context, String parent, String clipboard, ContentCallback callback) {
        // The toast is shown on the calling thread before the task starts, so loadContent must be
        // called from a thread with a Looper, normally the main thread.
        Toast.makeText(context, CaptureLabels.LOADING_TIP, Toast.LENGTH_SHORT).show();
        new AsyncTask<Void, Void, List<CaptureContentAdapter.ContentItem>>() {
            // Pretty-prints text that starts with { or [ using a four-space indent. Text that
            // fails to parse, or that has leading whitespace, is returned unchanged, and a null
            // body stays null because the exception is caught.
            private String formatJson(String json) {
                try {
                    if (json.startsWith("{")) {
                        json = new JSONObject(json).toString(4);
                    } else if (json.startsWith("[")) {
                        json = new JSONArray(json).toString(4);
                    }
                } catch (Exception ignored) {
                }
                return json;
            }

            @Override
            protected List<CaptureContentAdapter.ContentItem> doInBackground(Void... voids) {
                String data = CaptureCache.getInstance().readFile(parent, clipboard);
                CaptureRecord record = JSON.parseObject(data, CaptureRecord.class);
                List<CaptureContentAdapter.ContentItem> items = new ArrayList<>();
                // When parsing yields no record, the callback receives an empty list rather than
                // null.
                if(null == record) return items;
                items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.METHOD_LABEL, record.requestMethod));
                items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.URL_LABEL, record.requestUrl));
                // Request header and body rows are added only when non-empty, while status,
                // response header and response body rows are always present.
                if (!TextUtils.isEmpty(record.requestHeader)) {
                    items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.REQUEST_HEADER_LABEL, record.requestHeader));
                }
                if (!TextUtils.isEmpty(record.requestBody)) {
                    items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.REQUEST_BODY_LABEL, record.requestBody));
                }
                items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.STATUS_LABEL, record.responseStatus));
                items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.RESPONSE_HEADER_LABEL, record.responseHeader));
                items.add(new CaptureContentAdapter.ContentItem(CaptureLabels.RESPONSE_BODY_LABEL, formatJson(record.responseBody)));
                return items;
            }

            @Override
            protected void onPostExecute(List<CaptureContentAdapter.ContentItem> strings) {
                super.onPostExecute(strings);
                if (null != callback) callback.onContentLoaded(strings);
            }
        }.execute();
    }
}
