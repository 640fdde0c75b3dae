package provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.result.ApiResult;

/**
 * The live module's start-up loads, each run at once and returning its result.
 */
public interface ConfigProvider extends IProvider {
    ApiResult getPrefs();

    ApiResult getLogger();

    ApiResult getNetwork();

    ApiResult getCrashInfo();

    ApiResult getAnalytics();
}
