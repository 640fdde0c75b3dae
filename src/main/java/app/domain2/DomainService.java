/*
 * Operations that the static DomainManager delegates: async and blocking pings, invalidation, list
 * requests, reporting and config access.
 */
package app.domain2;

public interface DomainService {

    void ping(callback.ResultCallback<app.domain3.PingResultBean> onCallback, callback.ResultCallback<Void> onComplectCallback);

    app.domain3.PingResultBean pingSync();

    void invalidateDomain(app.domain3.DomainBean entity);

    void requestDomains(callback.ResultCallback<Void> onResult);

    void reportDomain(app.domain3.DomainBean bean);

    app.config.DomainConfig getConfig();
}
