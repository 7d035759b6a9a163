/*
 * Sets up android-job once per process, before any activity runs, and registers JobSinglton as the
 * only source of its jobs.
 */
package com.telnono.fm.fmwa.number.latest;

import android.app.Application;

import com.evernote.android.job.JobManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // number_screen schedules JobLauncher.TAG; JobSinglton makes the job when it runs.
        JobManager.create(this).addJobCreator(new JobSinglton());
    }
}
