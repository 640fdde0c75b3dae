package event;

/** A refresh tick of the score data, posted on the timer keys ("KEY_TimeToRefreshScoreData", "KEY_REFRESH_RATE_30S", …). */
public class RefreshEvent {
}
