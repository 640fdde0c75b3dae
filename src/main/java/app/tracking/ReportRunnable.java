/*
 * Completes a deferred report by calling sendReport with the listener's manager, context and
 * actType.
 */
package app.tracking;

class ReportRunnable implements Runnable {
    final OaidFetchListener listener;

    ReportRunnable(OaidFetchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.reportManager.sendReport(listener.context, listener.actType);
    }
}
