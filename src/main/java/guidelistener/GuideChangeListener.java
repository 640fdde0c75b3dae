package guidelistener;

import com.app.hubert.guide.core.Controller;

/** Told when a guide overlay is shown and when it is gone. */
public interface GuideChangeListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
