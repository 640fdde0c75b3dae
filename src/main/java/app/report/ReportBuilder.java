package app.report;

import codec.StringDecoder;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.NetworkUtils;
import entity.DomainEntity;

/**
 * The body of a domain report: the host in use, the domains that answered and those that did not
 * (each with its ping duration in ms), and whether the network was up.
 */
public final class ReportBuilder {
    private ReportBuilder() {
    }

    public static Map<String, Object> build(Context context, String currHost, List<DomainEntity> validDomains,
                                            List<DomainEntity> invalidDomains) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put(StringDecoder.decode("", ""), currHost);
        report.put(StringDecoder.decode("", ""), NetworkUtils.isNetworkAvailable(context));
        report.put(StringDecoder.decode("", ""), entries(validDomains));
        report.put(StringDecoder.decode("", ""), entries(invalidDomains));
        return report;
    }

    private static List<Map<String, Object>> entries(List<DomainEntity> domains) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (domains != null) {
            for (DomainEntity domain : domains) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put(StringDecoder.decode("", ""), domain.getDomain());
                entry.put(StringDecoder.decode("", ""), domain.getPingDuration());
                list.add(entry);
            }
        }
        return list;
    }
}
