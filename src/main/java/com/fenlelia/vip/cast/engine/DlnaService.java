package com.fenlelia.vip.cast.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the DLNA device search running while casting is in use; stopping it stops the search. */
public class DlnaService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DlnaController.getInstance().searchDevices();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DlnaController.getInstance().stopSearch();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
