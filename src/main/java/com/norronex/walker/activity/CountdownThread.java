package com.norronex.walker.activity;

/**
 * Posts message 0 to the activity handler once a second while countdown is above zero. Something
 * must decrement countdown, or the loop never ends. Made either for the reset-password screen
 * (through its CaptchaCallback) or for the CaptchaActivity, which counts secondsRemaining.
 */
class CountdownThread extends Thread {

  final CaptchaCallback callback;

  final CaptchaActivity activity;

  CountdownThread(CaptchaCallback callback) {
    super();
    this.callback = callback;
    this.activity = null;
  }

  CountdownThread(CaptchaActivity activity) {
    this.callback = null;
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity != null) {
      // Sends message 0 about once a second. An interrupt does not end the loop; only
      // secondsRemaining does.
      while (activity.secondsRemaining > 0) {
        try {
          Thread.sleep(1000);
          activity.handler.sendEmptyMessage(CaptchaActivity.MSG_COUNTDOWN_TICK);
        } catch (InterruptedException e) {
          // do nothing
        }
      }
      return;
    }
    while (callback.activity.countdown > 0) {
      try {
        Thread.sleep(1000L);
        callback.activity.handler.sendEmptyMessage(ResetPwdActivity.MSG_COUNTDOWN);
      } catch (InterruptedException ignored) {
      }
    }
  }
}
