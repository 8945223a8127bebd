/*
 * Runnable that turns share content, a dialog flag and an optional target platform into a JSON
 * share event. It sends the event with EventDispatcher under code 24578.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import android.content.Context;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMediaObject;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareTask implements Runnable {
   final ShareContent content;
   final boolean showDialog;
   final Context context;
   final SHARE_MEDIA platform;
   final String platformName;

   ShareTask(ShareContent content, boolean showDialog, SHARE_MEDIA platform, String platformName, Context context) {
      this.content = content;
      this.showDialog = showDialog;
      this.platform = platform;
      this.platformName = platformName;
      this.context = context;
   }

   /**
    * A share of one medium with a title and a description, not yet to any platform.
    */
   ShareTask(Context context, String title, String desc, UMediaObject cover) {
      this(shareContent(title, desc, cover), false, null, null, context);
   }

   /**
    * Puts the title in subject, the description in mText and the medium in mMedia of a fresh
    * ShareContent.
    */
   private static ShareContent shareContent(String title, String desc, UMediaObject cover) {
      ShareContent content = new ShareContent();
      content.subject = title;
      content.mText = desc;
      content.mMedia = cover;
      return content;
   }

   @Override
   public void run() {
      try {
         JSONObject event = ShareEventBuilder.buildShareEvent(this.content, this.showDialog, this.platform, this.platformName);
         EventDispatcher.sendEvent(this.context, 24578, event);
      } catch (JSONException e) {
         com.umeng.socialize.utils.Logger.logException(e);
      }

   }
}
