/*
 * Runs one shared one-second interval and delivers its ticks on the main thread to registered
 * DelayProvider callbacks. Each callback receives the tick count when that count is a multiple of
 * its getDelay(). Callbacks live in a CopyOnWriteArrayList, so adding or removing one during a
 * tick does not disturb the loop. startPolling disposes any earlier interval first. stopPolling
 * disposes the interval and also clears every callback, so callbacks must be added again before
 * the next start.
 */
package app.common2

import app.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object PollingTimeHelper {
    private var pollingDisposable: Disposable? = null
    private val callbacks: MutableList<DelayProvider> = CopyOnWriteArrayList()

    /**
     * The contains check keeps each callback registered once.
     */
    fun addCallback(callBack: DelayProvider) {
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack)
        }
    }

    fun removeCallback(callBack: DelayProvider) {
        if (callbacks.contains(callBack)) {
            callbacks.remove(callBack)
        }
    }

    fun startPolling(initialDelay: Int) {
        Logger.debug("PollingTimeHelper ===>>>  startTime ")
        pollingDisposable?.dispose()
        // Tick values start at 0 after initialDelay seconds and then grow by one each second.
        // Because 0 % n is 0, every callback fires on the first tick; one with delay 5 fires at
        // ticks 0, 5, 10 and so on.
        pollingDisposable = Observable.interval(initialDelay.toLong(), 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { delay: Long ->
                Logger.debug("PollingTimeHelper ===>>>   $delay")
                // A callback fires on ticks that are a multiple of its own delay
                for (callback in callbacks) {
                    if (delay % callback.getDelay().toLong() == 0L) {
                        try {
                            // Exceptions from one callback are logged here, so they neither end
                            // the subscription nor skip the callbacks after it.
                            callback.setDelay(delay)
                        } catch (e: Exception) {
                            Logger.error("PollingTimeHelper ===>>>   $e")
                        }
                    }
                }
            }
    }

    fun stopPolling() {
        if (pollingDisposable != null) {
            pollingDisposable!!.dispose()
        }
        callbacks.clear()
        Logger.debug("PollingTimeHelper ===>>>  结束 ")
    }
}
