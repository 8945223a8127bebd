package com.norronex.walker.activity;

class CountdownThread extends Thread {
    final CaptchaActivity activity;

    CountdownThread(CaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Sends message 0 about once a second. An interrupt does not end the loop; only
        // secondsRemaining does.
        while (activity.secondsRemaining > 0) {
            try {
                Thread.sleep(1000);
                activity.handler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                // do nothing
            }
        }
    }
}
