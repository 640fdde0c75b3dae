/*
 * Scheduled job that starts PmService through BaseService only if it is not already running, logs,
 * and finishes at once without asking to be rescheduled.
 */
package com.fenlelia.vip1.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.fenlelia.vip.common.service.BaseService;

import codec.StringDecoder;

@RequiresApi(21)
public class ScheduleService extends JobService {

    private static final String TAG = ScheduleService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        BaseService.startServiceIfNotRunning(getApplicationContext(), PmService.class);
        Log.d(TAG, StringDecoder.decode("", ""));
        jobFinished(params, false);
        // Returning false tells the system no work continues after onStartJob.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
