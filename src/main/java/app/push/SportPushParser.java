/*
 * Turns fragments dispatched by BasePushParser into LiveEventBus posts under each config's item
 * key, filtered by an expected sport ID set by the caller. dispatchString posts the raw text when
 * the sports match, counting 101–104 as 6. dispatchObject needs an exact match, converts the JSON
 * to the config's bean class, fills PsBean results with the base class's header fields and drops
 * fragments whose match filter names another match. Only TypedParserConfig instances can be
 * registered.
 */
package app.push;

import android.text.TextUtils;
import android.util.Log;

import com.fenlelia.vip.baselib.utils.JsonUtils;
import com.fenlelia.vip.common.im.entity.PsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import constants.AppConstants;
import app.log.Logger;
import org.json.JSONObject;

/**
 * 对于 SPortPushParser 的所有操作，都是基于基类的，
 * 因为既要对指定的运动Id解析，有需要有指定的过滤Id
 * 所以都是用 {@link TypedParserConfig}来解析的
 *
 * 如果还有其他需求，可以另外写 PushParser继承 {@link BasePushParser}即可
 */
public class SportPushParser extends BasePushParser {

    /**
     * 预期的运动ID，非该id不做处理
     */
    private int expectedSportId;
    /**
     * 期望的运动ID，如果与当前解析的运动ID相同，返回true
     * @return 当前ID是否是预期的运动id
     */
    private boolean isSportMatched() {
        // Expected 6 with parsed 103 gives true; expected 2 with parsed 6 gives false.
        int sportId = getExpectedSportId();
        if (sportId == 6 && (getSportId() == 101 || getSportId() == 102 || getSportId() == 103 || getSportId() == 104)){
            return true;
        }else {
            return getSportId() == getExpectedSportId();
        }
    }

    /**
     * 根据配置解析推送，生成对应的 POJO
     * 提交有含有 type、matchid等信息的bean
     */
    @Override
    public void dispatchObject(String key, JSONObject jsonObject) {
        // Stops on an empty key, a null or empty object, or a parsed sport ID not equal to the
        // expected one; here 101–104 do not pass for an expected 6.
        boolean missParams = TextUtils.isEmpty(key) || jsonObject == null || getSportId() != getExpectedSportId() || jsonObject.length() <= 0;
        if (!missParams) {
            TypedParserConfig parser = getParser(key);
            Class<?> clas = parser.getBeanClass();
            try {
                DateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_PATTERN);
                // A filter of 0 or below accepts every match; a filter of 42 posts only when the
                // parsed match ID is 42.
                if (clas != null && (parser.getMatchFilter() <= 0 || parser.getMatchFilter() == getMatchId())) {
                    // Only PsBean results get the header fields below; any other converted type is
                    // posted as is.
                    Object convert = JsonUtils.fromJson2(jsonObject.toString(), clas);
                    if(convert instanceof PsBean){
                        PsBean superBean = (PsBean)convert;
                        superBean.setMatchId(getMatchId());
                        superBean.setSportId(getSportId());
                        superBean.ts = getTimestamp();
                        // 解析到pushMessage的updateTimestamp，进行赋值
                        superBean.setUpdateTimestamp(getUpdateTimestamp());
                        superBean.setMessageId(getMessageId());
                        superBean.serverId = getChannel();
                        // dataTime is the local time at dispatch in
                        // AppConstants.DATE_TIME_PATTERN, separate from the message's ts.
                        superBean.dataTime = dateFormat.format(new Date());
                    }
                    Log.d("dev3", "config.getSendKey():"+parser.getItemKey() + " clas.getSimpleName():"+clas.getSimpleName());
                    postToBus(parser.getItemKey(), convert);
                }
            } catch (Exception ex) {
                Log.e("PARSER", "parserItem: push", ex);
            }

        }
    }
    /**
     * 根据配置解析推送，生成字符串，直接提交
     */
    @Override
    public void dispatchString(String key, String message) {
        // Uses isSportMatched, so a parser expecting 6 also passes messages for 101–104.
        boolean missParams = TextUtils.isEmpty(key) || TextUtils.isEmpty(message) || !isSportMatched();
        if(missParams){
            return;
        }
        TypedParserConfig parser = getParser(key);
        postToBus(parser.getItemKey(),message);
        Logger.debugTagged("PARSER电竞",parser.getItemKey()+"-:-"+message);
    }

    @Override
    public TypedParserConfig getParser(String key) {
        return (TypedParserConfig) super.getParser(key);
    }

    @Override
    public int registerParser(String key, ParserConfig parserConfig) {
        // Any config that is not a TypedParserConfig returns 1 without being stored, which keeps
        // the casts in getParser and parsePush valid.
        return !(parserConfig instanceof TypedParserConfig)?1: super.registerParser(key,parserConfig);
    }

    public int getExpectedSportId() {
        return expectedSportId;
    }

    protected void postToBus(String key, Object value){
        LiveEventBus.get(key).postOrderly(value);
        Logger.debugTagged("PARSER",key+"-:-"+value);
    }

    /**
     * Until set, the expected ID is 0, which matches only messages whose sport ID value is 0.
     */
    public void setExpectedSportId(int expectedSportId) {
        this.expectedSportId = expectedSportId;
    }
}
