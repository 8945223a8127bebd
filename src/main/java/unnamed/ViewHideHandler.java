/*
 * Built with the no-argument Handler constructor, so messages run on the creating thread's Looper;
 * other codes and a null loadingView are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Hides the owner's loading view on message 1.
 */
class ViewHideHandler extends Handler {
   final ShareDialog owner;

   ViewHideHandler(ShareDialog owner) {
      this.owner = owner;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1 && this.owner.loadingView != null) {
         this.owner.loadingView.setVisibility(View.GONE);
      }

   }
}
