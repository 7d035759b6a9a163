/*
 * Supplies jobs to the job library by tag, giving a new JobLauncher for JobLauncher.TAG and null
 * for any other tag.
 */
package com.telnono.fm.fmwa.number.latest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobSinglton implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        // A switch on a String compares it with equals, so only an exact match of "JOB" creates a
        // job.
        switch (tag) {
            case JobLauncher.TAG:
                return new JobLauncher();
            default:
                return null;
        }
    }
}
