package unnamed;

import android.content.Context;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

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
   * Each call delegates to DeviceConfig with the context given at construction.
   */
  @Override
  public String getValue() {
    return DeviceConfig.getAndroidId(context);
  }
}
