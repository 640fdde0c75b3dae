/*
 * Static front end over one DomainService. init builds the service from a DomainConfig; before
 * that, every delegating call does nothing or returns null. nextDomain hands out domains from a
 * shuffled queue in which each cached domain appears in proportion to its weight, and falls back
 * to the first valid cached domain. Server responses are Base64-decoded, parsed with Gson and
 * filtered by the configured CDN whitelist before they are stored. The enabled flag gates only
 * nextDomain and removePendingDomains. Builder collects settings into a DomainConfig for init.
 */
package app.domain2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 域名管理类，提供域名的请求、ping测试等功能
 */
public class DomainManager {
    /**
     * Set by init and null until then, which leaves the whitelist empty and turns the delegating
     * methods into no-ops.
     */
    private static DomainService service;
    /**
     * Refilled and drained by nextDomain and pruned by removePendingDomains; holds DomainBean
     * wrappers built from cached entities, each repeated according to its weight.
     */
    private static ConcurrentLinkedQueue<app.domain3.DomainBean> mPendingDomains = new ConcurrentLinkedQueue<>();
    private static boolean enabled = true;

    /**
     * False when the service or its whitelist is missing, so before init decodeDomainName rejects
     * every non-empty CDN.
     */
    private static boolean isInWhitelist(String cdn) {
        if (service != null && service.getConfig().getWhitelist() != null) {
            return service.getConfig().getWhitelist().contains(cdn);
        }
        return false;
    }

    public static void clearCache() {
        storage.DomainCache.clearDomains();
    }

    /**
     * Returns whether the bean may stay. The CDN value is Base64-decoded; if the decoded text is
     * whitelisted, it replaces the stored value. Otherwise the raw value is kept if it is itself
     * whitelisted, and in any other case the bean is rejected. A null bean, an empty CDN or a
     * decoding failure keeps the bean unchanged.
     */
    private static boolean decodeDomainName(app.domain3.DomainBean domainBean) {
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getCdn())) {
            try {
                String name = new String(Base64.decode(domainBean.getCdn(), Base64.DEFAULT));
                if (isInWhitelist(name)) {
                    domainBean.setCdn(name);
                } else if (isInWhitelist(domainBean.getCdn())) {
                    // 解码后不在白名单时使用原值
                    domainBean.setCdn(domainBean.getCdn());
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private static void filterDomains(List<app.domain3.DomainBean> domainBeans) {
        if (domainBeans == null || domainBeans.isEmpty()) {
            return;
        }
        // Rejected beans are collected first and removed afterwards, because removing from the
        // list while iterating it could throw ConcurrentModificationException. removeAll matches
        // by equals, so any entry equal to a rejected bean is removed too.
        List<app.domain3.DomainBean> removeList = new ArrayList<>();
        for (app.domain3.DomainBean domainBean : domainBeans) {
            if (!decodeDomainName(domainBean)) {
                removeList.add(domainBean);
            }
        }
        domainBeans.removeAll(removeList);
    }

    /**
     * 获取所有域名，按权重从高到低排序
     *
     * @return 排序后的域名列表
     */
    public static List<app.domain3.DomainBean> getSortedDomains() {
        List<app.domain3.DomainBean> sorted = new ArrayList<>();
        List<app.domain3.DomainBean> list = storage.DomainCache.getDomains();
        if (list != null) {
            // Sorts the stored list in place by descending weight: weights 5 and 20 compare as -(5
            // - 20) = 15, so 20 comes first. Equal weights keep their order.
            Collections.sort(list, new Comparator<app.domain3.DomainBean>() {
                @Override
                public int compare(app.domain3.DomainBean d1, app.domain3.DomainBean d2) {
                    return -(d1.getWeight() - d2.getWeight());
                }
            });
            sorted.addAll(list);
        }
        return sorted;
    }

    /**
     * 获取下一个可用的域名
     * 使用基于权重的轮询算法选择域名，权重高的域名被选中的概率更大
     *
     * @return 下一个可用的域名
     */
    public static synchronized app.domain3.DomainBean nextDomain() {
        // When disabled, returns null at once without touching the queue.
        if (!enabled) {
            return null;
        }

        app.domain3.DomainBean domainBean = null;
        try {
            // Refills once fewer than 10 entries remain. New entries are appended after the
            // leftovers, so the leftovers are served first.
            if (mPendingDomains.isEmpty() || mPendingDomains.size() < 10) {
                if (DomainCache.getInstance().getDomainCount() > 0) {
                    CopyOnWriteArrayList<entity.DomainEntity> domains = DomainCache.getInstance().getDomains();
                    if (domains != null) {
                        List<app.domain3.DomainBean> reallocationDomains = new ArrayList<>();
                        for (entity.DomainEntity domain : domains) {
                            // Selected but invalid entries get no copies. Every other entry gets
                            // ceil(0.3 × weight) copies: weight 10 gives 3, weight 5 gives
                            // ceil(1.5) = 2, weight 1 gives 1, and weight 0 or below gives none.
                            if (domain.isSelected() && !domain.isValid()) {
                                continue;
                            } else {
                                for (int i = 0; i < Math.ceil(0.3f * domain.getWeight()); i++) {
                                    app.domain3.DomainBean domainBean2 = new app.domain3.DomainBean(domain);
                                    reallocationDomains.add(domainBean2);
                                }
                            }
                        }

                        // Shuffling spreads each domain's copies through the batch, so the draw
                        // order is random while each domain's share still follows its weight.
                        Collections.shuffle(reallocationDomains);
                        mPendingDomains.addAll(reallocationDomains);
                    }
                }

                if (!mPendingDomains.isEmpty()) {
                    domainBean = mPendingDomains.poll();
                }
            } else {
                // Only this path, taken when 10 or more entries are queued, screens the drawn
                // entry. For a selected, preferred but invalid domain, its queued copies are
                // pruned and the next entry is drawn without this screen.
                domainBean = mPendingDomains.poll();
                // 检测异常优选,继续取下一个
                if (domainBean != null
                        && domainBean.getDomainEntity() != null
                        && domainBean.getDomainEntity().isSelected()
                        && domainBean.getDomainEntity().isPreferred()
                        &&
                        !domainBean.getDomainEntity().isValid()) {
                    removePendingDomains(domainBean);
                    domainBean = mPendingDomains.poll(); // 取下一个
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        util.AppLog.log("domainBean:" + domainBean);
        // A drawn entry whose entity is missing or not valid is dropped, since it has already left
        // the queue. The first valid cached entity is returned instead, in the cache's current
        // sort order, or null if none is valid.
        if (domainBean != null && domainBean.getDomainEntity() != null && domainBean.getDomainEntity().isValid()) {
            return domainBean;
        }
        // 取第一个有效的域名
        CopyOnWriteArrayList<entity.DomainEntity> domains = DomainCache.getInstance().getDomains();
        if (domains != null) {
            for (entity.DomainEntity domain : domains) {
                if (domain.isValid()) {
                    return new app.domain3.DomainBean(domain);
                }
            }
        }
        return null;
    }

    public static app.domain3.PingResultBean getPingResult() {
        if (service != null) {
            return service.pingSync();
        }
        return null;
    }

    /**
     * Before init, neither callback is ever invoked.
     */
    public static void pingDomains(callback.ResultCallback<app.domain3.PingResultBean> onCallback,
                                   callback.ResultCallback<Void> onComplectCallback) {
        if (service != null) {
            service.ping(onCallback, onComplectCallback);
        }
    }

    /**
     * 初始化域名管理类
     *
     * @param config 域名配置信息
     * @throws RuntimeException 如果配置为空
     */
    public static void init(app.config.DomainConfig config) {
        // A null config throws before any state is changed.
        if (config == null) {
            throw new RuntimeException("config 不可以为 null");
        }

        // 初始化缓存
        storage.DomainCache.init(config.getContext());
        // 初始化配置
        app.net.ConfigUtils.setRules(config.getRules());
        // The service is created after storage and rules are initialised from the same config. A
        // second init replaces the service, while the pending queue keeps its contents.
        service = new DomainServiceImpl(config);
        setEnabled(config.isEnabled());
    }

    /**
     * 标记域名无效
     *
     * @param domain 需要标记的域名
     */
    public static void invalidateDomain(app.domain3.DomainBean domain) {
        if (service != null) {
            service.invalidateDomain(domain);
        }
    }

    /**
     * 从待处理队列中移除指定的域名
     *
     * @param domainEntity 要移除的域名
     */
    public static synchronized void removePendingDomains(app.domain3.DomainBean domainEntity) {
        // When disabled, this is a no-op.
        if (!enabled) {
            return;
        }

        if (!mPendingDomains.isEmpty())

        {
            List<app.domain3.DomainBean> removeList = new ArrayList<>();
            for (app.domain3.DomainBean domainBean : mPendingDomains) {
                // Matching is by substring: a queued bean is removed when its domain text occurs
                // inside the target's domain. So a target of "api.example.com" also removes queued
                // "example.com" beans. A target with a null domain removes nothing.
                if (domainEntity.getDomain() != null &&
                        domainEntity.getDomain().contains(domainBean.getDomain())) {
                    removeList.add(domainBean);
                }
            }
            if (removeList.size() > 0) {
                mPendingDomains.removeAll(removeList);
            }
        }
    }

    /**
     * 请求最新的域名列表
     *
     * @param onResult 请求结果回调
     */
    public static void requestDomains(callback.ResultCallback<Void> onResult) {
        // Before init, onResult is never called.
        if (service != null) {
            service.requestDomains(onResult);
        }
    }

    /**
     * 设置域名管理是否启用
     *
     * @param enabled 是否启用
     */
    public static void setEnabled(boolean enabled) {
        DomainManager.enabled = enabled;
    }

    public static void reportDomain(app.domain3.DomainBean domainBean) {
        if (service != null) {
            service.reportDomain(domainBean);
        }
    }

    /**
     * Expects Base64 text wrapping a JSON ApiResponse whose data is a DomainBean list. It reaches
     * storage.DomainCache.updateDomains only if the response succeeds and at least one bean is
     * left after the whitelist filter; the in-memory DomainCache is not touched here. Any failure,
     * including a null parse result, is printed and ignored.
     */
    public static void parseDomainResponse(String responseJson) {
        if (TextUtils.isEmpty(responseJson)) {
            return;
        }
        try {
            String responseStr = new String(Base64.decode(responseJson, Base64.DEFAULT));
            if (!TextUtils.isEmpty(responseStr)) {
                Gson gson = new Gson();
                Type listType =
                        new TypeToken<app.response.ApiResponse<List<app.domain3.DomainBean>>>() {
                        }.getType();
                app.response.ApiResponse<List<app.domain3.DomainBean>> result = gson.fromJson(responseStr, listType);

                if (result.isSuccess()) {
                    List<app.domain3.DomainBean> data = result.getData();
                    filterDomains(data);
                    if (data != null && data.size() > 0) {
                        storage.DomainCache.updateDomains(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fluent builder: every setter returns the builder, and build copies all fields into a new
     * DomainConfig without checking them. Unset fields stay null or false, except retry count 3,
     * threshold 2 and enabled true.
     */
    public static class Builder {
        private Context context;
        private Map<String, String> params;
        private int retryCount = 3; // default 3 times
        private int threshold = 2; // when cache domain count less than 2
        private callback.Callback2 listener; // when cache domain count less than threshold
        private List<app.domain3.DomainBean> domains;
        private dns.DnsStrategy strategy;
        private boolean cacheEnabled;
        private boolean strictMode;
        private boolean enabled = true;
        private app.hostapi.HostApiInfo preInterceptor;
        private app.hostapi.HostApiInfo errorInterceptor;
        private app.hostapi.HostApiInfo postInterceptor;
        private Set<String> whitelist;
        private Set<app.domain3.OOSDomainUrl> rules;

        public app.config.DomainConfig build() {
            app.config.DomainConfig config = new app.config.DomainConfig();
            config.setContext(context);
            config.setListener(listener);
            config.setRetryCount(retryCount);
            config.setThreshold(threshold);
            config.setParams(params);
            config.setDomains(domains);
            config.setStrategy(strategy);
            config.setCacheEnabled(cacheEnabled);
            config.setStrictMode(strictMode);
            config.setEnabled(enabled);
            config.setPreInterceptor(preInterceptor);
            config.setErrorInterceptor(errorInterceptor);
            config.setPostInterceptor(postInterceptor);
            config.setWhitelist(whitelist);
            config.setRules(rules);
            return config;
        }

        public Builder setWhitelist(Set<String> whitelist) {
            this.whitelist = whitelist;
            return this;
        }

        /**
         * Keeps the application context so the config does not hold on to an Activity; a null
         * argument leaves the earlier value in place.
         */
        public Builder setContext(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            this.strictMode = strictMode;
            return this;
        }

        public Builder setDomains(List<app.domain3.DomainBean> domains) {
            this.domains = domains;
            return this;
        }

        public Builder setRules(Set<app.domain3.OOSDomainUrl> rules) {
            this.rules = rules;
            return this;
        }

        public Builder setStrategy(dns.DnsStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setPreInterceptor(app.hostapi.HostApiInfo preInterceptor) {
            this.preInterceptor = preInterceptor;
            return this;
        }

        public Builder setListener(callback.Callback2 listener) {
            this.listener = listener;
            return this;
        }
    }
}
