/*
 * Implements the domain service on top of the inherited config and cache. It pings candidate
 * domains as parallel MutexTask jobs and folds each result into DomainCache. After the whole
 * batch, it decides whether to refetch the list, report failures or retry. requestDomains fetches
 * a fresh list on the secondary executor using the current domain's host and token, replaces the
 * cache with it and pings the new entries. pingSync runs the same tasks but blocks the caller for
 * up to 20 seconds waiting for a result. With cache-first on and exactly one cached domain, ping,
 * pingSync and invalidateDomain skip the network and keep that domain.
 */
package app.domain2;

import java.util.ArrayList;
import java.util.List;

public class DomainServiceImpl extends DomainServiceBase {

    private ping.PingRunner pingExecutor;
    private app.domain.BaseDomainManager apiService;

    public DomainServiceImpl(app.config.DomainConfig config) {
        super(config);
        apiService = new app.domain.DomainManager(config);
        pingExecutor = new ping.DefaultPingRunner(config, apiService);
    }

    /**
     * Every result is stored as a selected entity and merged with cache.updateDomain; a result
     * counts as valid only when both state and net state are true. Both lists then go to
     * reportInvalidDomains, which reports only when at least one ping failed.
     */
    private void updateFromPingResults(List<app.domain3.PingResultBean> resultList) {
        if (resultList == null) {
            return;
        }
        List<entity.DomainEntity> validList = new ArrayList<>();
        List<entity.DomainEntity> inValidList = new ArrayList<>();

        for (app.domain3.PingResultBean resultBean : resultList) {
            entity.DomainEntity domain = resultBean.toEntity();
            domain.setSelected(true);
            if (resultBean.isState() && resultBean.isNetState()) {
                validList.add(domain);
            } else {
                inValidList.add(domain);
            }
            cache.updateDomain(domain);
        }

        reportInvalidDomains(validList, inValidList);
    }

    private void pingWithCount(callback.ResultCallback<app.domain3.PingResultBean> onCallback, callback.ResultCallback<Void> onComplectCallback, int maxCount) {
        pingBatch(onCallback, onComplectCallback, maxCount, false);
    }

    /**
     * maxCount and isRetry are only passed on to getDomainList, which picks the candidates.
     */
    private void pingBatch(callback.ResultCallback<app.domain3.PingResultBean> onCallback, callback.ResultCallback<Void> onComplectCallback, int maxCount, final boolean isRetry) {
        int index = 0;
        List<entity.DomainEntity> domains = getDomainList(maxCount, isRetry);
        if (domains != null && domains.size() > 0) {
            // State is sized to the non-null entries, one per started task. Its counts decide when
            // onAllDone acts.
            app.task.MutexState state = new app.task.MutexState(countNonNull(domains));
            for (entity.DomainEntity domain : domains) {
                // The request id comes from the entry's position. index also advances past null
                // entries, so ids stay tied to list positions.
                String requestId = getRequestId(index);
                if (domain == null) {
                    index++;
                    continue;
                }
                startPingTask(requestId, domain, onCallback, onComplectCallback, state);
                index++;
            }
        } else {
            // With no candidates, going offline ends with the completion callback. Otherwise a
            // cache under the threshold triggers a background refetch and the listener, and an
            // empty cache ends with the completion callback.
            if (!app.util.NetworkUtils.isNetworkAvailable(config.getContext())) {
                if (onComplectCallback != null) {
                    onComplectCallback.onResult(null);
                }
                return;
            }
            int cacheSize = cache.getDomainCount();
            if (cacheSize < config.getThreshold()) {
                util.AppLog.log("--------WarningValue=" + config.getThreshold() + ", validDomainCount=" + cacheSize);
                refreshDomains();
                if (config != null && config.getListener() != null) {
                    config.getListener().onCallback();
                }
            }
            if (cache.getDomainCount() == 0) {
                if (onComplectCallback != null) {
                    try {
                        onComplectCallback.onResult(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static int countNonNull(List<entity.DomainEntity> domains) {
        int count = 0;
        for (entity.DomainEntity domain : domains) {
            if (domain != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a success result from the first cached entry without pinging; with an empty cache,
     * the bean is returned with its flags unset.
     */
    private app.domain3.PingResultBean getFirstPingResult() {
        entity.DomainEntity selectedDomain = cache.getDomain(0);
        app.domain3.PingResultBean resultBean = new app.domain3.PingResultBean();
        if (selectedDomain != null) {
            resultBean.setNetState(true);
            resultBean.setState(true);
            resultBean.setDomainBean(selectedDomain.toDomainBean());
        }
        return resultBean;
    }

    private void startPingTask(String requestId, entity.DomainEntity domainBean, callback.ResultCallback<app.domain3.PingResultBean> onCallback, callback.ResultCallback<Void> onComplectCallback, app.task.MutexState state) {
        // executePrimary runs the task. The MutexTask gets the caller's result callback and the
        // shared state that counts tasks, completions and valid results across the batch.
        app.task.TaskExecutor.getInstance().executePrimary(new app.task.MutexTask<app.domain3.PingResultBean>(onCallback, state) {
            @Override
            public void onStart() {
                util.AppLog.log("-----------onFirstFinished------------");
            }

            @Override
            public void onValidResult(app.domain3.PingResultBean result) {
                util.AppLog.log("-----------onFirstSucceededFinished------------");
                cache.setCurrentDomain(result.toEntity());
            }

            @Override
            public app.domain3.PingResultBean nextItem() {
                // The ping runs on the worker thread, and its result is written into the cache at
                // once, before the batch-level checks.
                app.domain3.PingResultBean result = pingExecutor.ping(config.getContext(), requestId, domainBean);
                util.AppLog.log("doTask--->" + result);
                applyPingResult(result);
                return result;
            }

            @Override
            public void onAllDone() {
                util.AppLog.log("doTask--->" + getState());
                // Acts only once the completed count reaches the batch size, so the follow-up
                // logic runs after the whole batch and not after each task.
                if (getState().getCompletedCount().intValue() >= getState().getMutexTaskSize().intValue()) {
                    cache.sortDomains();
                    // After sorting, a cache below the threshold refetches the list and calls the
                    // listener; otherwise, a batch with no valid result still refetches.
                    if (cache.getDomainCount() < config.getThreshold()) {
                        refreshDomains();
                        if (config != null && config.getListener() != null) {
                            try {
                                config.getListener().onCallback();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (getState().getValidCount().intValue() == 0) {
                        refreshDomains();
                    }

                    // When any ping failed, the full result list is merged again with every entry
                    // marked selected, and the failures are reported.
                    if (getState().getValidCount().intValue() < getState().getCompletedCount().intValue()) {
                        List<app.domain3.PingResultBean> resultList = getState().getResultList();
                        updateFromPingResults(resultList);
                    }

                    // With no valid result, an empty cache or no network ends with the completion
                    // callback; otherwise the batch is retried as a retry pass with the configured
                    // retry count and the same callbacks. Example: with threshold 2, a cache of 3
                    // and all pings failing, a refetch is requested, results are merged and
                    // reported, then a retry batch starts.
                    if (getState().getValidCount().intValue() == 0) {
                        if (cache.getDomainCount() == 0) {
                            if (onComplectCallback != null) {
                                try {
                                    onComplectCallback.onResult(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (!app.util.NetworkUtils.isNetworkAvailable(config.getContext())) {
                                if (onComplectCallback != null) {
                                    try {
                                        onComplectCallback.onResult(null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            }
                            pingBatch(onCallback, onComplectCallback, config.getRetryCount(), true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as ping, except that the caller chooses maxCount; updateDomains passes the cache
     * size.
     */
    private void pingOrCallback(callback.ResultCallback<app.domain3.PingResultBean> onCallback, callback.ResultCallback<Void> onComplectCallback, int maxCount) {
        if (config.isCacheFirst() && cache.getDomainCount() == 1) {
            if (onCallback != null) {
                onCallback.onResult(getFirstPingResult());
            }
            return;
        }

        if (app.util.NetworkUtils.isNetworkAvailable(config.getContext()) && hasValidDomains()) {
            pingWithCount(onCallback, onComplectCallback, maxCount);
        } else {
            if (onComplectCallback != null) {
                try {
                    onComplectCallback.onResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null list does nothing. An empty list leaves the cache as it is but still saves and pings
     * it. A non-empty list clears the cache first and rebuilds it only from beans with positive
     * weight, so a weight-0 bean drops out.
     */
    private void updateDomains(List<app.domain3.DomainBean> domainBeans) {
        if (domainBeans != null) {
            if (domainBeans.size() > 0) {
                cache.clear();
                for (app.domain3.DomainBean dBean : domainBeans) {
                    if (dBean.getWeight() <= 0) {
                        continue;
                    }
                    // New entries start selected with a ping duration of 150, which stays until a
                    // ping result is merged over it. putDomain merges beans that are equal as
                    // entities.
                    entity.DomainEntity domainBean =
                            new entity.DomainEntity(dBean.getDomain(), dBean.getSignType());
                    domainBean.setSelected(true);
                    domainBean.setPingDuration(150L);
                    domainBean.setCdn(dBean.getCdn());
                    domainBean.setOpenFlag(dBean.isOpenFlag());
                    domainBean.setWeight(dBean.getWeight());
                    domainBean.setToken(dBean.getToken());
                    cache.putDomain(domainBean);

                    storage.DomainReporter.getInstance().reportDomain(domainBean);
                }
                cache.sortDomains();
            }
            cache.saveDomains();
            // The ping result callback makes the result the current domain; completion is ignored.
            pingOrCallback(new callback.ResultCallback<app.domain3.PingResultBean>() {
                @Override
                public void onResult(app.domain3.PingResultBean result) {
                    cache.setCurrentDomain(result.toEntity());
                }
            }, new callback.ResultCallback<Void>() {
                @Override
                public void onResult(Void result) {

                }
            }, cache.getDomainCount());
        }

    }

    /**
     * Receives the list as the server sent it, before updateDomains drops beans with zero or
     * negative weight.
     */
    private void reportDomains(List<app.domain3.DomainBean> domainBeans) {
        com.ralnoria.tydomain.provider.cdn.CdnSignManager.getInstance().setConfigs(domainBeans);
    }


    /**
     * Skipped when offline or when nothing failed; otherwise the report is sent from the secondary
     * executor so the caller is not blocked.
     */
    private void reportInvalidDomains(final List<entity.DomainEntity> validDomains, final List<entity.DomainEntity> invalidDomains) {
        if (!app.util.NetworkUtils.isNetworkAvailable(config.getContext())) {
            util.AppLog.log("reportInvalidDomain--->无网络不请求");
            return;
        }
        if (invalidDomains == null || invalidDomains.size() == 0) {
            util.AppLog.log("reportInvalidDomain--->没数据不上报");
            return;
        }
        app.task.TaskExecutor.getInstance().executeSecondary(new Runnable() {
            @Override
            public void run() {
                apiService.reportInvalidDomain("", validDomains, invalidDomains);
            }
        });
    }

    /**
     * Fetches without a completion callback; the fetch is skipped when offline.
     */
    public void refreshDomains() {
        requestDomains(null);
    }

    @Override
    public void ping(callback.ResultCallback<app.domain3.PingResultBean> onCallback, callback.ResultCallback<Void> onComplectCallback) {
        // In cache-first mode with a single cached domain, answers from that entry without
        // pinging; the completion callback is not called on this path.
        if (config.isCacheFirst() && cache.getDomainCount() == 1) {
            if (onCallback != null) {
                onCallback.onResult(getFirstPingResult());
            }
            return;
        }

        // Otherwise pings only when online and hasValidDomains holds; in any other case the
        // completion callback receives null, and an exception it throws is printed and ignored.
        if (app.util.NetworkUtils.isNetworkAvailable(config.getContext()) && hasValidDomains()) {
            pingWithCount(onCallback, onComplectCallback, config.getRetryCount());
        } else {
            if (onComplectCallback != null) {
                try {
                    onComplectCallback.onResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void invalidateDomain(app.domain3.DomainBean entity) {
        // In cache-first mode, the only cached domain is never invalidated.
        if (config.isCacheFirst() && cache.getDomainCount() == 1) {
            return;
        }
        if (entity != null) {
            try {
                entity.DomainEntity domainBean = cache.findDomain(entity);
                if (domainBean != null) {
                    // The cached entry is marked unselected with zero ping values, then removed
                    // and appended again, which moves it to the end of the list. The comparator
                    // also keeps unselected entries after selected ones at the next sort.
                    domainBean.setSelected(false);
                    domainBean.setPingDuration(0);
                    domainBean.setPingTime(0);
                    cache.removeDomain(domainBean);
                    cache.addDomain(domainBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestDomains(final callback.ResultCallback<Void> onResult) {
        // When offline, returns without running onResult.
        if (!app.util.NetworkUtils.isNetworkAvailable(config.getContext())) {
            util.AppLog.log("requestDomains--->无网络不请求");
            return;
        }
        app.task.TaskExecutor.getInstance().executeSecondary(new Runnable() {
            @Override
            public void run() {
                // The request goes through the current domain when there is one, using its
                // normalized host and token; otherwise an empty host and token are passed.
                entity.DomainEntity currentDomain = cache.getCurrentDomain();
                String serviceHost = "";
                String serviceToken = "";
                if (currentDomain != null) {
                    serviceHost = app.net.HttpUtils.normalizeUrl(currentDomain.getHost());
                    serviceToken = currentDomain.getToken();
                }
                apiService.requestDomains(serviceHost, serviceToken, new callback.ResultCallback<List<app.domain3.DomainBean>>() {
                    @Override
                    public void onResult(List<app.domain3.DomainBean> result) {
                        // A non-null list is first handed to CdnSignManager and then replaces the
                        // cache. onResult is called with null either way, even when the list is
                        // null.
                        if (result != null) {
                            reportDomains(result);
                            updateDomains(result);
                        }
                        if (onResult != null) {
                            onResult.onResult(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public app.domain3.PingResultBean pingSync() {
        if (config.isCacheFirst() && cache.getDomainCount() == 1) {
            return getFirstPingResult();
        }

        // Without network or valid domains, this fresh bean is returned as is, with its flags
        // unset, rather than null.
        app.domain3.PingResultBean rs = new app.domain3.PingResultBean();
        if (app.util.NetworkUtils.isNetworkAvailable(config.getContext()) && hasValidDomains()) {
            List<entity.DomainEntity> cacheList = getCachedDomains(config.getRetryCount());
            if (cacheList != null && cacheList.size() > 0) {
                final Object lock = new Object();
                // The caller holds the lock while starting the tasks, so a callback that finishes
                // early blocks on the lock until wait releases it, and its notify cannot be lost.
                synchronized (lock) {
                    try {
                        app.task.MutexState state = new app.task.MutexState(countNonNull(cacheList));
                        final app.domain3.PingResultBean rt = rs;
                        callback.ResultCallback<app.domain3.PingResultBean> onCallback = new callback.ResultCallback<app.domain3.PingResultBean>() {
                            @Override
                            public void onResult(app.domain3.PingResultBean resultBean) {
                                util.AppLog.log("--------Callback<PingResultBean>----------");
                                // Copies the result's fields into rs before waking the waiting
                                // caller.
                                rt.setDomainBean(resultBean.getDomainBean());
                                rt.setEndTime(resultBean.getEndTime());
                                rt.setStartTime(resultBean.getStartTime());
                                rt.setNetState(resultBean.isNetState());
                                rt.setState(resultBean.isState());
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                            }
                        };
                        callback.ResultCallback<Void> onCallbackDone = new callback.ResultCallback<Void>() {
                            @Override
                            public void onResult(Void result) {
                                util.AppLog.log("--------onCallback----------");
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                            }
                        };
                        int index = 0;
                        for (entity.DomainEntity domainBean : cacheList) {
                            String requestId = getRequestId(index);
                            if (domainBean == null) {
                                index++;
                                continue;
                            }
                            startPingTask(requestId, domainBean, onCallback, onCallbackDone, state);
                            index++;
                        }
                        // Waits at most 20 seconds; a timeout falls through with whatever rs holds
                        // at that point.
                        lock.wait(20 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        lock.notify();
                    }
                }
            } else if (cache.getDomainCount() < config.getThreshold()) {
                // Reached only when getCachedDomains gives nothing: a cache under the threshold
                // triggers a refetch and the listener.
                refreshDomains();
                if (config != null && config.getListener() != null) {
                    config.getListener().onCallback();
                }
            }
            // Only a result with both net state and state true is returned; anything else,
            // including a timeout, gives null.
            if (rs.isNetState() && rs.isState()) {
                return rs;
            }
            rs = null;
        }

        return rs;
    }

    /**
     * Called for each ping inside the task. A reachable domain is marked selected and merged or
     * appended, through addDomain on success and updateDomain on failure. An unreachable domain is
     * merged as the result builds it. The cache is then resorted and saved after every single
     * result.
     */
    protected void applyPingResult(app.domain3.PingResultBean result) {
        if (result != null) {
            entity.DomainEntity domain = result.toEntity();
            if (result.isNetState()) {
                domain.setSelected(true);
                if (result.isState()) {
                    DomainCache.getInstance().addDomain(domain);
                } else {
                    DomainCache.getInstance().updateDomain(domain);
                }

            } else {
                DomainCache.getInstance().updateDomain(domain);
            }
            DomainCache.getInstance().sortDomains();
            DomainCache.getInstance().saveDomains();
        }
    }
}
