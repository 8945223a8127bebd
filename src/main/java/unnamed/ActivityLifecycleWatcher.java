/*
 * Tracks the foreground activity page and, when debug logging is on, keeps count of paused and
 * stopped activities. Resume and pause forward to the shared PageTracker, and both read or clear
 * its startedFromActivity flag and pageName. Pause and stop remove the activity's class name from
 * PropertyCollector's paused or stopped list, or log it under a tag if it was not listed. Destroy
 * removes the name from both lists. Created, started and save-state do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;

class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {


    final PageTracker owner;

    ActivityLifecycleWatcher(PageTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        if (activity == null) {
            return;
        }

        // While the flag is set, a resume records an enter only if the activity differs from the
        // page already named, so that page is not counted twice. For example, pageName
        // "com.app.MainActivity" and a resumed MainActivity in package com.app record nothing.
        if (owner.startedFromActivity) {

            owner.startedFromActivity = false;

            if (!TextUtils.isEmpty(owner.pageName)) {
                if (!owner.pageName.equals(activity.getPackageName() + "." + activity.getLocalClassName())) {
                    owner.recordPageEnter(activity);
                }
            } else {
                // With no page named yet, the activity's name is stored and no enter is recorded.
                owner.pageName = activity.getPackageName() + "." + activity.getLocalClassName();
            }

        } else {

            owner.recordPageEnter(activity);
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {
        owner.recordPageExit(activity);
        // Clearing the flag here sends every later resume down the plain recordPageEnter branch.
        owner.startedFromActivity = false;


        // The Throwable catch swallows any failure in this debug-only bookkeeping, so it never
        // escapes the lifecycle callback.
        try {


            if (!UMConfigure.isDebugLog()) {
                return;
            }

            String className = activity.getClass().getName();
            List<String> pauseList = PropertyCollector.getInstance().getPausedList();
            if (TextUtils.isEmpty(className) || pauseList == null) {
                return;
            }

            // A listed class name is used up once. A name that is not listed is logged under
            // PAUSE_TAG instead.
            if (pauseList.contains(className)) {
                pauseList.remove(className);
            } else {
                UMLog.aq(LogTags.PAUSE_TAG, 0, "\\|", new String[]{"@"}, new String[]{className.substring(0, className.length())}, null, null);
                return;
            }


        } catch (Throwable e) {
        }



    }

    @Override
    public void onActivityStopped(Activity activity) {

        try {


            if (!UMConfigure.isDebugLog()) {
                return;
            }

            String className = activity.getClass().getName();

            List<String> stopList = PropertyCollector.getInstance().getStoppedList();
            if (TextUtils.isEmpty(className) || stopList == null) {
                return;
            }

            if (stopList.contains(className)) {
                stopList.remove(className);
            } else {

                UMLog.aq(LogTags.STOP_TAG, 0, "\\|", new String[]{"@"}, new String[]{className.substring(0, className.length())}, null, null);

                return;
            }

        } catch (Throwable e) {
        }


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        try {


            if (!UMConfigure.isDebugLog()) {
                return;
            }

            String className = activity.getClass().getName();
            List<String> pauseList = PropertyCollector.getInstance().getPausedList();
            List<String> stopList = PropertyCollector.getInstance().getStoppedList();

            if (TextUtils.isEmpty(className)) {
                return;
            }

            // Each list is null-checked on its own here, so a missing paused list does not stop
            // the stopped list from being cleared.
            if (pauseList!=null  && pauseList.contains(className)) {
                pauseList.remove(className);
            }

            if (stopList!=null && stopList.contains(className)) {
                stopList.remove(className);
            }


        } catch (Throwable e) {
        }




    }
}
