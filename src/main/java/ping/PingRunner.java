package ping;

import android.content.Context;

import app.domain3.PingResultBean;
import entity.DomainEntity;

/**
 * Pings one domain, blocking, and tells whether it answered and whether the network was up.
 */
public interface PingRunner {
    PingResultBean ping(Context context, String requestId, DomainEntity domain);
}
