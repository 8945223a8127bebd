/*
 * One shared instance shows short toasts through MyApp's application context, so callers need no
 * Activity at hand.
 */
package unnamed;

import android.widget.Toast;

import com.norronex.walker.MyApp;

/**
 * Short toasts from anywhere; show and showToast are the same.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(String message) {
        Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        show(message);
    }
}
