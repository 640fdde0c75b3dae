/*
 * Groups fixed values as nested interfaces of constants: a success result code, a company cap of
 * 30, match-type codes "1" to "3", result indexes 0 to 2, and key names for passing index details.
 */
package com.fenlelia.vip.baselib.api.entity;

public interface IndexConstant {

    interface IndexDetailResCode {
        int resultSuccessCode = 200;
    }

    interface NumData {
        int MAX_COMPANY = 30;
    }

    interface IndexMatchType{
        String YP = "1";
        String OP = "2";
        String DXQ = "3";
    }

    interface IndexCalcWinDrawLosePercent{
        int WIN = 0;
        int DRAW = 1;
        int LOSE = 2;
    }

    interface IndexDetailParam {
        String KEY_MATCHI_ID = "key_match_id";
        String KEY_BOOK_ID = "key_book_id";
        String KEY_BOOK_NAME = "key_book_name";
        String KEY_TITLE = "key_title";
        String KEY_INDEX_TYPE = "key_index_typ";
        String KEY_INDEXS = "key_indexs";
        String KEY_MATCHI_TIME = "key_match_time";
    }
}
