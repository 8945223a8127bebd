package unnamed;

import android.content.Context;

/**
 * Android ID需要读取Context，因此这里分开处理
 */
public class AndroidIdProvider extends DataSource {

  private static final String ANDROID_ID_KEY = "android_id";

  private Context context;

  public AndroidIdProvider(Context context) {
    super(ANDROID_ID_KEY);
    this.context = context;
  }

  /**
   * Each call delegates to DeviceIds with the context given at construction.
   */
  @Override
  public String getAndroidId() {
    return DeviceIds.getAndroidId(context);
  }
}
