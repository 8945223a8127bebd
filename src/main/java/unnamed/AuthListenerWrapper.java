/*
 * Adapts one auth request's callbacks. Each outcome goes first to the caller's listener, then to
 * the log and the result report tagged with eventTag. Success carries the platform's returned
 * data, cancellation carries an empty reason, and failure is reported only when an error object is
 * supplied.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;

import java.util.Map;

/**
 * Forwards auth callbacks to the listener registered under requestCode. The listener is looked up
 * on each call, so a missing one is skipped. Each outcome is then reported through ShareHelper
 * when AppContextHolder.getAppContext() returns a non-null value.
 */
class AuthListenerWrapper implements UMAuthListener {
   final AuthSession owner;
   /**
    * Key under which owner keeps the caller's listener.
    */
   final int requestCode;
   /**
    * Tag passed along with every result report.
    */
   final String eventTag;

   AuthListenerWrapper(AuthSession owner, int requestCode, String eventTag) {
      this.owner = owner;
      this.requestCode = requestCode;
      this.eventTag = eventTag;
   }

   @Override
   public void onStart(SHARE_MEDIA platform) {
      UMAuthListener authListener = this.owner.getAuthListener(this.requestCode);
      if (authListener != null) {
         authListener.onStart(platform);
      }

   }

   @Override
   public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      UMAuthListener authListener = this.owner.getAuthListener(this.requestCode);
      if (authListener != null) {
         authListener.onComplete(platform, action, data);
      }

      if (com.umeng.socialize.utils.AppContextHolder.getAppContext() != null) {
         // Success is reported with an empty reason and the platform's returned data.
         ShareHelper.reportAuthResult(com.umeng.socialize.utils.AppContextHolder.getAppContext(), platform, "success", "", this.eventTag, data);
      }

   }

   @Override
   public void onError(SHARE_MEDIA platform, int action, Throwable error) {
      UMAuthListener authListener = this.owner.getAuthListener(this.requestCode);
      if (authListener != null) {
         authListener.onError(platform, action, error);
      }

      // The error message is passed to Logger only when an error is present; the combined
      // LogMessages string is passed either way.
      if (error != null) {
         com.umeng.socialize.utils.Logger.logError(error.getMessage());
         com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.AUTH_FAILED
               + com.umeng.socialize.utils.LogMessages.AUTH_CHECK_HINT);
         com.umeng.socialize.utils.Logger.logInfo(error.getMessage());
      } else {
         com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.AUTH_FAILED
               + com.umeng.socialize.utils.LogMessages.AUTH_CHECK_HINT);
      }

      // Failure is reported only with an error object, whose message becomes the reason, and no
      // data is sent. A null error is logged but not reported.
      if (com.umeng.socialize.utils.AppContextHolder.getAppContext() != null && error != null) {
         ShareHelper.reportAuthResult(com.umeng.socialize.utils.AppContextHolder.getAppContext(), platform, "fail", error.getMessage(), this.eventTag, (Map)null);
      }

   }

   @Override
   public void onCancel(SHARE_MEDIA platform, int action) {
      UMAuthListener authListener = this.owner.getAuthListener(this.requestCode);
      if (authListener != null) {
         authListener.onCancel(platform, action);
      }

      if (com.umeng.socialize.utils.AppContextHolder.getAppContext() != null) {
         // Cancellation is reported with an empty reason and no data.
         ShareHelper.reportAuthResult(com.umeng.socialize.utils.AppContextHolder.getAppContext(), platform, "cancel", "", this.eventTag, (Map)null);
      }

   }
}
