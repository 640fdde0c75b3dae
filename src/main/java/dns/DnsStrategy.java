package dns;

import java.util.Map;

/**
 * Gives the extra (signature) headers of a request that the domain service sends to a URL.
 */
public interface DnsStrategy {
    Map<String, String> buildParams(String url);
}
