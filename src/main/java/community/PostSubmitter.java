/*
 * Sends text to a content inspection service and reports the outcome to the caller. Both submit
 * methods show a loading dialog, post the text with an inspection type and dismiss the dialog on
 * either answer. They then read a JSON reply whose code and data decide the result: a rejection
 * shows a toast, an empty data field passes as status 200, and a list of flagged words is
 * returned. For posts that list comes back as the text with those words colored; for tags it comes
 * back as a plain array. A single instance, made on first use, holds the API object.
 */
package community;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ProphecyApi;

import app.resources.ColorIds;
import resources.StringIds;
import app.util.ContextUtils;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.widget.dialog.BFDialogLoading;
import com.fenlelia.vip.common.data.bean.InspectionType;

import toast.ToastUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 发帖内容审核提交
 */
public class PostSubmitter {

    private ProphecyApi api;
    /**
     * Set by getInstance on its first call and kept in this static field afterwards.
     */
    private static PostSubmitter instance;

    private PostSubmitter() {
        api = new ProphecyApi();
    }

    public static PostSubmitter getInstance() {
        if (instance == null) {
            instance = new PostSubmitter();
        }
        return instance;
    }

    /**
     * context owns the request callback and also supplies resources and the dialog; callback
     * receives either onSuccess with highlighted text or onStatus with a code.
     */
    public void submitPost(int flag, String content, String inspectionType, AppCompatActivity context, PostCallback callback) {
        BFDialogLoading dialog = new BFDialogLoading(context);
        dialog.show();
        api.submitInspectionComment(content, inspectionType, new OwnerResultCallback<String>(context) {

            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A code other than 200 rejects the text with a toast and no callback. The
                        // CMS_POST, HEADLINE_POST and MATERIAL_COMMENT types are exempt: their
                        // replies go on to the data check whatever the code.
                        if (jsonObject.has("code")
                                && jsonObject.getInt("code") != 200
                                && !InspectionType.CMS_POST.equals(inspectionType)
                                && !InspectionType.HEADLINE_POST.equals(inspectionType)
                                && !InspectionType.MATERIAL_COMMENT.equals(inspectionType)) {

                            //不是200
                            String errorMsg = "发布的内容涉嫌广告嫌疑,请修改后重试";
                            // The server's msg replaces the default text only when it is present
                            // and non-empty.
                            if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                errorMsg = jsonObject.getString("msg");
                            }
                            ToastUtils.showText(errorMsg);
                            return;
                        }

                        // get throws if data is absent, and the catch below then returns with no
                        // callback at all.
                        Object obj = jsonObject.get("data");
                        String per_sensitiveWords = obj.toString();

                        // A null or empty data value means nothing was flagged, so the text passes
                        // as status 200.
                        if (TextUtils.isEmpty(per_sensitiveWords) || "null".equalsIgnoreCase(per_sensitiveWords)) {
                            callback.onStatus(200);
                            return;
                        }

                        // The string form of data is split into keywords by
                        // ContextUtils.splitStripBrackets with a comma separator, then copied into
                        // an array for the highlighter.
                        List<String> searchList = ContextUtils.toList(ContextUtils.splitStripBrackets(per_sensitiveWords, ","));
                        String[] searchContent = new String[searchList.size()];

                        for (int i = 0; i < searchList.size(); i++) {
                            searchContent[i] = searchList.get(i);
                        }

                        // Flagged words are colored with ColorIds.color_ff0000 inside the
                        // submitted content.
                        int color = context.getResources().getColor(ColorIds.color_ff0000);
                        SpannableString spannableString = SpanHighlighter.highlightKeywords(color, content, searchContent);
                        Log.e("===z", "searchContent = " + spannableString);
                        // flag 1 picks StringIds.ys for the toast; any other value picks
                        // StringIds.ye.
                        ToastUtils.showText(flag == 1 ? context.getResources().getString(StringIds.ys) : context.getResources().getString(StringIds.ye));
                        //回调
                        callback.onSuccess(spannableString);
                        return;

                    } catch (Exception e) {
                        // A parse error ends the request without a callback, so the caller hears
                        // nothing.
                        try {
                            e.printStackTrace();

                            return;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }
                // Reached only for an empty reply, which passes as 200, because every path inside
                // the try returns.
                callback.onStatus(200);
            }

            @Override
            public void onFailed(int code, String msg) {
                dialog.dismiss();
                // The failure code is passed on through onStatus, and msg is shown as a toast.
                callback.onStatus(code);
                ToastUtils.showText(msg);
            }
        });
    }

    /**
     * Follows the same flow as submitPost, but returns the flagged words themselves and always
     * shows the StringIds.ye toast.
     */
    public void submitTags(String content, String inspectionType, AppCompatActivity context, TagsCallback callback) {
        BFDialogLoading dialog = new BFDialogLoading(context);
        dialog.show();
        api.submitInspectionComment(content, inspectionType, new OwnerResultCallback<String>(context) {

            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.has("code")
                                && jsonObject.getInt("code") != 200
                                && !InspectionType.CMS_POST.equals(inspectionType)
                                && !InspectionType.HEADLINE_POST.equals(inspectionType)
                                && !InspectionType.MATERIAL_COMMENT.equals(inspectionType)) {

                            //不是200
                            String errorMsg = "发布的内容涉嫌广告嫌疑,请修改后重试";
                            if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                errorMsg = jsonObject.getString("msg");
                            }
                            ToastUtils.showText(errorMsg);
                            return;
                        }

                        Object obj = jsonObject.get("data");
                        String per_sensitiveWords = obj.toString();

                        if (TextUtils.isEmpty(per_sensitiveWords) || "null".equalsIgnoreCase(per_sensitiveWords)) {
                            callback.onStatus(200);
                            return;
                        }

                        List<String> searchList = ContextUtils.toList(ContextUtils.splitStripBrackets(per_sensitiveWords, ","));
                        String[] searchContent = new String[searchList.size()];

                        for (int i = 0; i < searchList.size(); i++) {
                            searchContent[i] = searchList.get(i);
                        }

                        ToastUtils.showText(context.getResources().getString(StringIds.ye));
                        //回调
                        callback.onSuccess(searchContent);
                        return;

                    } catch (Exception e) {
                        // Unlike in submitPost, a parse error here, including a missing data
                        // field, falls through to onStatus(200).
                        e.printStackTrace();
                    }

                }

                // Reached for an empty reply or after a parse error; both pass as 200.
                callback.onStatus(200);
            }

            @Override
            public void onFailed(int code, String msg) {
                dialog.dismiss();
                callback.onStatus(code);
                ToastUtils.showText(msg);
            }
        });
    }


    /**
     * The checked text, or the check's status code (200 passes). Callers name these two answers
     * differently, so each name hears both.
     */
    public interface PostCallback {
        /**
         * Fans one result out to every text hook, in the order onMessage, onTextChecked,
         * onContentRevised, so an implementation overrides only the ones it uses.
         */
        default void onSuccess(SpannableString spannableString) {
            onMessage(spannableString);
            onTextChecked(spannableString);
            onContentRevised(spannableString);
        }

        /**
         * Calls onResult, onFailure and onCheckResult in turn with the same code, including 200.
         */
        default void onStatus(int code) {
            onResult(code);
            onFailure(code);
            onCheckResult(code);
        }

        default void onMessage(SpannableString spannableString) {
        }

        default void onTextChecked(SpannableString spannableString) {
        }

        default void onContentRevised(SpannableString spannableString) {
        }

        default void onResult(int code) {
        }

        default void onFailure(int code) {
        }

        default void onCheckResult(int code) {
        }
    }

    public interface TagsCallback {


        /**
         * Receives the flagged keywords; this is the only method an implementation must supply.
         */
        void onSuccess(String[] spannableString);

        /** The status code; the article page hears it as onFailure. */
        default void onStatus(int code) {
            onFailure(code);
        }

        default void onFailure(int code) {
        }
    }
}
