package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * 微博数据交互的基类
 */
public abstract class WeiboRequestBase extends com.umeng.socialize.media.if_ {

	public String appPackage;

	abstract boolean isAppInstalled(Context context);

	/**
	 * The transaction key matches the one if__3 writes; keys absent from the bundle leave these
	 * fields null.
	 */
	@Override
	public void do__5(Bundle data) {
		this.do__4 = data.getString("_weibo_transaction");
		this.appPackage = data.getString("_weibo_appPackage");
	}

	@Override
	public void if__3(Bundle data) {
		data.putInt("_weibo_command_type", do__4());
		data.putString("_weibo_transaction", do__4);
	}
}
