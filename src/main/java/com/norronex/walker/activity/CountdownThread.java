package com.norronex.walker.activity;

/**
 * Posts message 0 to the activity handler once a second while countdown is above zero. Something
 * must decrement countdown, or the loop never ends.
 */
class CountdownThread extends Thread {

  final CaptchaCallback callback;

  CountdownThread(CaptchaCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void run() {
    while (callback.activity.countdown > 0) {
      try {
        Thread.sleep(1000L);
        callback.activity.handler.sendEmptyMessage(0);
      } catch (InterruptedException ignored) {
      }
    }
  }
}
