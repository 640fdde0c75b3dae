package provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.result.ApiResult;

/**
 * The match data service: its cached records and their loads.
 */
public interface StorageProvider extends IProvider {
    void flush();

    void reset();

    void clearCache();

    ApiResult getCurrentRecord();

    ApiResult getRecord(long param);

    ApiResult getRecordByType(int type);
}
