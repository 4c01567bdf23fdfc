/*
 * Runs a periodic background job through JobScheduler. The companion's scheduleJob registers the
 * job under JOB_ID, cancelJob removes it by the same id, and the system calls onStartJob once per
 * period.
 */
package com.midavo.voicechat.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log

class AlarmJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        // Tells the system the work is already done and, with true, asks for the job to be
        // rescheduled under its backoff policy.
        jobFinished(params, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleRefresh()
        }
        return true
    }

    private fun scheduleRefresh() {
        val builder = JobInfo.Builder(
            JOB_ID, ComponentName(
                this.packageName,
                TAG
            )
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMinimumLatency(SCHEDULE_TIMER).setRequiredNetworkType(
                JobInfo.NETWORK_TYPE_ANY
            )
        }
    }

    /**
     * Returning true asks the system to reschedule the job if it is stopped while running.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }


    companion object {
        /**
         * Needs any network connection. setPersisted(true) keeps the job across reboots, which
         * requires the RECEIVE_BOOT_COMPLETED permission. Scheduling again with the same JOB_ID
         * replaces the existing job.
         */
        fun scheduleJob(context: Context) {
            val componentName = ComponentName(context, AlarmJobService::class.java)
            val info = JobInfo.Builder(JOB_ID, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .setPeriodic(SCHEDULE_TIMER)
                .build()

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(info)


        }

        /**
         * Cancelling when no job with JOB_ID is scheduled has no effect.
         */
        fun cancelJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.cancel(JOB_ID)
            Log.d(TAG, "Job cancelled")
        }
    }


}

private const val JOB_ID = 123
private const val TAG = "JobService"
/**
 * 60000 ms, one minute. On Android 7.0 and up, JobScheduler raises periodic intervals below 15
 * minutes to that minimum.
 */
private const val SCHEDULE_TIMER = 60000L
