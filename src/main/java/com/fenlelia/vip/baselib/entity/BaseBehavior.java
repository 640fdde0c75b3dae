/*
 * Base for behavior records that wait to be uploaded. It holds a parameter map and a retry count
 * that Room ignores. Its BehaviorType enum maps a stored integer code to the report URL that the
 * upload uses. Subclasses supply the upload success flag, the upload body and their type.
 */
package com.fenlelia.vip.baselib.entity;

import androidx.room.Ignore;

import com.fenlelia.vip.baselib.api.MatchHttpApi;

import java.util.HashMap;

/**
 * 行为上传数据
 */
public abstract class BaseBehavior {
    @Ignore
    public HashMap<String,Object> param;

    @Ignore
    public int uploadTryTimes = 0;

    public enum BehaviorType {
        NONE(0,""),HOME_TAG(1, MatchHttpApi.homeTagReportUrl), MATCH_DETAIL(2,MatchHttpApi.matchDetailReportUrl), FLOAT_WINDOW_OPEN(3,  MatchHttpApi.reserveMatchReportUrl),

        FLOAT_WINDOW_CLOSE(4,  MatchHttpApi.reserveMatchReportUrl);


        private final int type;
        private final String uploadUrl;

        BehaviorType(int type,String uploadUrl) {
            this.type = type;
            this.uploadUrl = uploadUrl;
        }
        public int getType() {
            return type;
        }
        public String getUpUrl() {
            return uploadUrl;
        }

        /**
         * Scans every constant in order. An unknown code, for example 7, matches nothing and
         * returns NONE rather than null.
         */
        public static BehaviorType typeOfValue(int value) {
            for (BehaviorType type : BehaviorType.values()) {
                if (type.getType() == value) {
                    return type;
                }
            }
            return NONE;
        }

    }
    @Ignore
    abstract public boolean isUpSuc();
    @Ignore
    abstract public String getUpStr();
    @Ignore
    abstract public BehaviorType getBevaviorTypeName();
    @Ignore
    public void setParam(HashMap<String, Object> param){
        this.param = param;

    }


}
