/*
 * Provides the shared base for domain managers. It holds a DomainConfig and gives subclasses two
 * helpers: one turns valid and invalid domain lists into signed report parameters, and one
 * supplies the header parameters used with each request. Subclasses implement three operations:
 * checking a domain, reporting unusable domains and fetching a fresh domain list through a
 * callback.
 */
package app.domain;

import com.google.gson.Gson;

import callback.ResultCallback;
import app.config.DomainConfig;
import app.domain3.DomainBean;
import entity.DomainEntity;
import app.report.ReportBuilder;
import util.AppLog;
import app.util.CommonHeaders;
import util.HashUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDomainManager {
    protected Gson gson = new Gson();
    private DomainConfig config;

    public BaseDomainManager(DomainConfig config) {
        this.config = config;
    }

    /**
     * 构造异常上报参数
     *
     * @param validDomains 可用域名列表
     * @param invalidDomains 不可用域名列表
     */
    protected Map<String, String> buildReportParams(List<DomainEntity> validDomains,
                                                    List<DomainEntity> invalidDomains) {
        // h1 is the current time in whole seconds, cast to int; for example, 1700000000123 ms
        // becomes "1700000000".
        String h1 = String.valueOf((int) (System.currentTimeMillis() / 1000));
        String body = gson.toJson(ReportBuilder.build(getConfig().getContext(), "", validDomains, invalidDomains));
        AppLog.debug(body);
        // h2 hashes a constant prefix, then the exact body string, then h1, in that order, so body
        // and h1 must be sent exactly as hashed here.
        String h2 = HashUtils.hash("SIGN_SECRET_PLACEHOLDER" + body + h1);
        Map<String, String> params = new HashMap<>();
        params.put("body", body);
        params.put("h1", h1);
        params.put("h2", h2);
        return params;
    }

    public DomainConfig getConfig() {
        return this.config;
    }

    /**
     * 获取公共参数
     */
    protected Map<String, String> getCommonParams() {
        // Config headers are used only when they are non-null and non-empty; an empty map falls
        // back to headers built from the context.
        if (config.getHeaders() != null && config.getHeaders().size() > 0) {
            return config.getHeaders();
        }
        return CommonHeaders.build(config.getContext());
    }

    /**
     * 检查域名是否可用
     *
     * @param domain 待检测域
     */
    public abstract boolean pingDomain(String domain, String validDomain);

    /**
     * 上报不可用域名
     *
     * @param currHost 当前域名
     * @param validDomains 可用域名列表
     * @param invalidDomains 不可用域名列表
     */
    public abstract void reportInvalidDomain(String currHost, List<DomainEntity> validDomains,
                                             List<DomainEntity> invalidDomains);

    /**
     * 请求新域名变化接口
     *
     * @param currToken 当前域名变化接口地址
     * @param nextToken 下一次域名变化接口地址
     * @param callback 最新域名的回调
     */
    public abstract void requestDomains(String currToken, String nextToken, ResultCallback<List<DomainBean>> callback);
}
