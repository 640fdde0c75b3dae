package status;

import app.chatroom.CodeListener;

import com.fenlelia.vip.common.im.BaseImService;
import com.fenlelia.vip1.app.service.IMMService;

/**
 * Watches the IM client's connection status for the IM service: each status code the client
 * reports is handed to the service, which posts it on to the screens.
 */
public class OnlineStatusObserver implements CodeListener {
    private final BaseImService imClient;
    private final IMMService service;

    public OnlineStatusObserver(BaseImService imClient, IMMService service) {
        this.imClient = imClient;
        this.service = service;
    }

    @Override
    public void onCode(int code) {
        if (service != null && imClient != null) {
            service.postStatus(code);
        }
    }
}
