/*
 * DataSource published under the key "newumid" whose value is the imprint property "umid".
 */
package unnamed;

import android.content.Context;
import com.umeng.commonsdk.framework.UMEnvelopeBuild;

/**
 * 以 "newumid" 为键提供已保存的 umid
 */
public class UmidShareProvider extends DataSource {

    private static final String NEW_UMID_KEY = "newumid";
    private Context context;
    public UmidShareProvider(Context context){
        super(NEW_UMID_KEY);
        this.context= context;
    }

    @Override
    public String getValue() {
        // The property is read on each call, with null passed as the default.
        return UMEnvelopeBuild.imprintProperty(context, "umid", null);
    }
}
