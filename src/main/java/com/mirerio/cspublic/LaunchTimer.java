/*
 * Countdown used by the launch screen. It ignores each tick and, once the full duration has
 * elapsed, asks the launcher to move on.
 */
package com.mirerio.cspublic;

import android.os.CountDownTimer;

class LaunchTimer extends CountDownTimer {
    final LauncherActivity activity;

    LaunchTimer(LauncherActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.navigateToNext();
    }
}
