/*
 * A plain Dialog that only stores the Callback it is built with; the field is package-visible, so
 * other classes of this package can call onSettingSaved with the value the server kept.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog in which one setting is edited (SettingsSubmitCallback closes it once the server has
 * answered); its callback hears the value the server saved.
 */
public class SettingDialog extends Dialog {

    public interface Callback {
        void onSettingSaved(String value);
    }

    final Callback callback;

    public SettingDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }
}
