package event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.hxty2.model.entity.FinishMatchEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Hands the "tip published, close the match picker" event from the success page to the match
 * picker over LiveEventBus.
 */
public final class EventBinder {
    private static final String KEY_FINISH_MATCH = "KEY_FINISH_MATCH_EVENT";

    private EventBinder() {
    }

    public static void post(FinishMatchEvent event) {
        LiveEventBus.get(KEY_FINISH_MATCH, FinishMatchEvent.class).post(event);
    }

    public static void observe(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get(KEY_FINISH_MATCH, FinishMatchEvent.class).observe(owner, observer);
    }
}
