/*
 * Parses each push text as JSON and stores its sport ID, match ID, ts, updateTimestamp, messageId
 * and source channel in fields that subclasses read through the getters. It then passes each
 * registered key found at the top level of the message to the subclass's dispatchString or
 * dispatchObject. These header fields change only when the message carries the sport ID key, so
 * otherwise they keep the previous message's values. Nothing happens until registerParser has
 * stored at least one config.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送解析基类：解析消息公共字段，并按注册的配置分发
 */
public  abstract class BasePushParser implements PushParser {

    /** key: 推送解析的配置*/
    private Map<String,ParserConfig> parserConfigMap = new HashMap<>();
    /** 当前运动ID */
    private int sportType = 1;
    /** 当前赛程的ID*/
    private int matchId = 0;
    /**消息体的时间戳 */
    private String timestamp;

    /** 推送拿到的updateTimestamp */
    private long updateTimestamp;

    private String messageId;

    /** 消息来源的服务ID **/
    private String channel;
    /**
     * 包含所有推送的解析公共内容的唯一方法
     * @param serverId 微服务ID
     * @param text 消息文本
     */
    @Override
    public void parsePush(String serverId, String text) {
        if (!isParsable(text)) {
            return;
        }
        try{
            JSONObject jsonObject = new JSONObject(text);
            // Match ID falls back to 0 when absent, and sport ID falls back to 1 when its value is
            // not a number; channel is updated only here.
            if (jsonObject.has(sportIdKey())) {
                sportType = jsonObject.optInt(sportIdKey(), 1);
                matchId = jsonObject.optInt(matchIdKey(), 0);
                if(jsonObject.has("ts"))timestamp = jsonObject.optString("ts","");
                if(jsonObject.has("updateTimestamp"))updateTimestamp = jsonObject.optLong("updateTimestamp",0);
                if(jsonObject.has("messageId"))messageId = jsonObject.optString("messageId");
                channel = serverId;
            }

            // Keys come from a HashMap, so several registered keys in one message are dispatched
            // in no fixed order.
            Set<String> keys = parserConfigMap.keySet();
            if (keys.size()<= 0){
                handleSoccerStatic(jsonObject);
                return;
            }
            for (String key:keys){
                if (!jsonObject.has(key)){
                    continue;
                }
                // Configs stored here must be TypedParserConfig; any other type throws
                // ClassCastException, which the outer catch logs, skipping the remaining keys and
                // the soccer fallback.
                TypedParserConfig parserConfig = (TypedParserConfig) getParser(key);
                Class<?> clas = parserConfig.getBeanClass();
                // True for String and its supertypes such as Object or CharSequence; those configs
                // receive the whole raw text, not the value under the key.
                if (clas.isAssignableFrom(String.class)){
                    // 传递的就是原生的字符串
                    dispatchString(key, text);
                }else {
                    JSONObject object = jsonObject.optJSONObject(key);
                    // If a dispatch in this block throws, the catch dispatches the child object
                    // once more for the same key.
                    try {
                        String simpleName = clas.getSimpleName();
                        // Lists also get the raw text. A class whose simple name contains
                        // SingleNodeBean gets the whole root object, and any other class gets the
                        // child object, which is null when the value is not a JSON object.
                        if (List.class.isAssignableFrom(clas)) {
                            dispatchString(key, text);
                        }else if (simpleName.contains("SingleNodeBean")){
                            // 需要拿全的文本
                            dispatchObject(key,jsonObject);
                        }
                        else {
                            dispatchObject(key, object);
                        }
                    } catch (Exception e) {
                        // 分发失败时按该 key 的子对象再分发一次
                        dispatchObject(key, object);
                    }
                }
            }
            // This runs after the loop and is skipped when the message holds soccerScoreStatic,
            // because the loop has already dispatched that key.
            if (!jsonObject.has("soccerScoreStatic")) {
                handleSoccerStatic(jsonObject);
            }
        }catch (JSONException e){
            // JSON syntax errors are logged only at debug level.
            Logger.debugTagged("PARSER",e.toString());
        }catch (Exception e){
            Log.e("PARSER", "parser push: ", e);
        }

    }

    /**
     * Posts the whole root object under soccerScoreStatic only for sport 1, only with that config
     * registered, and only when at least one of redCards, cornerKicks or yellowCards is present. A
     * sport 1 message holding only cornerKicks passes; one with none of them stops at the second
     * check.
     */
    private void handleSoccerStatic(JSONObject jsonObject) {
            if (getSportId() != 1 || !hasParser("soccerScoreStatic")){
                return;
            }
            if (!jsonObject.has("redCards") && !jsonObject.has("cornerKicks") && !jsonObject.has("yellowCards")){
                return;
            }
            dispatchObject("soccerScoreStatic",jsonObject);
    }

    /**
     * 注册解析器
     * @return 1 参数有问题，注册失败、0 注册成功
     */
    @Override
    public int registerParser(String key,ParserConfig parserConfig) {
        // Returns 1 for an empty or already registered key, keeping the first config; returns 0
        // after storing a new one.
        int result = 1;
        boolean b = !parserConfigMap.containsKey(key);
        Logger.debugTagged("PARSER1","!parserConfigMap.containsKey(key):"+b+" key:"+key);
        if(TextUtils.isEmpty(key)||parserConfigMap.containsKey(key)){
            return result;
        }
        parserConfigMap.put(key, parserConfig);
        result = 0;
        return result;
    }

    public ParserConfig getParser(String key){
        return TextUtils.isEmpty(key) ? null :parserConfigMap.get(key);
    }

    public int getMatchId() {
        return matchId;
    }

    public String matchIdKey() {
        return "matchId";
    }

    /** 返回推送自己的messageId */
    public String getMessageId(){
        return messageId;
    }

    /** 返回当前消息是来自那个微服务的 */
    public String getChannel(){
        return channel;
    }

    public String getTimestamp(){
        return timestamp;
    }

    public int getSportId(){
        return sportType;
    }

    public String sportIdKey(){
        return "sportId";
    }

    /** 返回pushMessage的updateTimestamp*/
    public long getUpdateTimestamp(){
        return updateTimestamp;
    }

    public boolean hasParser(String key){
        return !TextUtils.isEmpty(key)&&parserConfigMap.containsKey(key);
    }

    /** 有消息并且有解析的配置 */
    public boolean isParsable(String message){
        return !TextUtils.isEmpty(message) && !parserConfigMap.isEmpty();
    }
}
