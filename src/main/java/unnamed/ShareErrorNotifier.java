/*
 * Runnable that reports a share that never started as an error to the request's listener.
 */
package unnamed;

/**
 * 分享失败时回调监听器的 onError
 */
class ShareErrorNotifier implements Runnable {
    final ShareRequest request;

    ShareErrorNotifier(ShareRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.params.listener.onError(request.params.target,new Throwable(ShareMessages.ShareFailed.getMessage()+com.umeng.socialize.utils.LogMessages.Share.NOT_STARTED));
        // The listener is released only after onError, so it is still set when called.
        com.umeng.socialize.utils.SocializeUtils.releaseListener(request.params);
    }
}
