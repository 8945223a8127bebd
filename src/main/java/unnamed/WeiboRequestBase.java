package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * 微博数据交互的基类
 */
public abstract class WeiboRequestBase extends com.umeng.socialize.media.WeiboBase {

	public String appPackage;

	abstract boolean isAppInstalled(Context context);

	/**
	 * The transaction key matches the one toBundle writes; keys absent from the bundle leave these
	 * fields null.
	 */
	@Override
	public void fromBundle(Bundle data) {
		this.transaction = data.getString("_weibo_transaction");
		this.appPackage = data.getString("_weibo_appPackage");
	}

	@Override
	public void toBundle(Bundle data) {
		data.putInt("_weibo_command_type", getCommandType());
		data.putString("_weibo_transaction", transaction);
	}
}
