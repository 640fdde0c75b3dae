/*
 * Chooses the business domain list by build environment and configures both CdnSignManager and the
 * app's DomainManager with it, together with request parameters built from the client id and
 * client info. The checks run dev, then test, then beta, and any other build takes the release
 * path through resolveCdnHosts. init needs a Context and sets up DomainManager through its
 * builder, so it has to run before DomainManager is used. Ranking, caching and strictness are then
 * handled by DomainManager, with SignUtils supplying signed parameters for each IP host through
 * the DnsStrategy.
 */
package app.boot;

import android.content.Context;

import com.ralnoria.tydomain.provider.cdn.CdnSignManager;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.api.ApiDomains;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.domain2.DomainManager;
import app.domain3.DomainBean;
import app.http.sign.SignUtils;
import app.strings.HostListProvider;
import app.strings.StringConstants;

import dns.DnsStrategy;

import codec.StringDecoder;

import callback.Callback2;

import app.hostapi.HostApiInfo;

public class PlayerSdkInitializer {

    private static HostApiInfo createDefaultRequest() {
        // An anonymous request description with an empty name and null params; only its URL, the
        // app config URL from ApiDomains, carries data. It is passed below as the pre-interceptor.
        return new HostApiInfo() {
            @Override
            public String getName() {
                return "";
            }

            @Override
            public String getUrl() {
                return ApiDomains.getAppConfigUrl();
            }

            @Override
            public Map<String, String> getParams() {
                return null;
            }
        };
    }

    private static List<DomainBean> createFallbackHosts() {
        return Arrays.asList(
                HostListProvider.getBetaDomain(),
                HostListProvider.getBetaBackupDomain()
        );
    }

    private static List<DomainBean> createPrimaryHosts() {
        // Dev gets a single immutable list. The Arrays.asList results in the other helpers are
        // fixed-size, so no caller can add hosts to any of these lists.
        return Collections.singletonList(HostListProvider.getDevDomain());
    }

    private static List<DomainBean> resolveCdnHosts() {
        // Prefers the domains DomainManager already has sorted; a null or empty result falls back
        // to the two fixed release hosts.
        List<DomainBean> resolved = DomainManager.getSortedDomains();
        if (resolved != null && resolved.size() > 0) {
            return resolved;
        }
        return Arrays.asList(
                HostListProvider.getReleaseDomain(),
                HostListProvider.getReleaseBackupDomain()
        );
    }

    private static List<DomainBean> createBackupHosts() {
        return Arrays.asList(
                HostListProvider.getTestDomain(),
                HostListProvider.getTestBackupDomain()
        );
    }

    public static void init(Context context){
        List<DomainBean> bizDomains;

        // The first matching environment wins; a build that is none of dev, test or beta gets the
        // release path.
        if (EnvConfig.isDev()) {
            bizDomains = createPrimaryHosts();
        } else if (EnvConfig.isTest()) {
            bizDomains = createBackupHosts();
        } else if (EnvConfig.isBeta()) {
            bizDomains = createFallbackHosts();
        } else {
            bizDomains = resolveCdnHosts();
        }

        Map<String, String> params = new HashMap<>();
        JSONObject configObj = new JSONObject();
        // If a put fails, configObj keeps the keys added before it, and the params map is still
        // built from that partial object.
        try {
            configObj.put(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + StringConstants.configValueSuffix
            );
            configObj.put(StringDecoder.decode("", ""), ResourceUtils.getClientId());
            configObj.put(StringDecoder.decode("", ""), ResourceUtils.getClientInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put(StringDecoder.decode("", ""), configObj.toString());
        params.put(StringDecoder.decode("", ""), ResourceUtils.getClientId());
        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // CdnSignManager receives the same list that DomainManager gets below, so both start from
        // one domain set.
        CdnSignManager.getInstance().markSuccess().setConfigs(bizDomains);

        DomainManager.init(new DomainManager.Builder()
                .setContext(context)
                .setCacheEnabled(false)
                .setStrictMode(EnvConfig.isRelease() || EnvConfig.isBeta())
                .setDomains(bizDomains)
                .setParams(params)
                .setWhitelist(HostListProvider.getWhitelist())
                .setEnabled(EnvConfig.isRelease())
                .setStrategy(new DnsStrategy() {
                    @Override
                    public Map<String, String> buildParams(String iphost) {
                        return SignUtils.signUrlParams(iphost);
                    }
                })
                .setListener(new Callback2() {
                    // The listener does nothing when called back.
                    @Override
                    public void onCallback() {
                    }
                })
                .setPreInterceptor(createDefaultRequest())
                .setRules(ApiDomains.getDnpkgSources())
                .build());
    }
}
