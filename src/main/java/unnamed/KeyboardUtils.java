/*
 * Static helpers that show or hide the Android soft keyboard through the InputMethodManager system
 * service, using a view, activity or context supplied by the caller. Most return without effect on
 * null arguments or when the service is missing, and every hiding path here works through a view's
 * window token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils
{
	/**
	 * Package-private entry point that only delegates to hideSoftInputView.
	 */
	static void hideSoftInput(final View view)
	{
		hideSoftInputView(view);
	}
	
	public static void showSoftInput(View view)
	{
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void showSoftInputForActivity(final Activity activity)
	{
		// A focused view is required because the request targets the activity's current focus, and
		// it uses SHOW_FORCED, unlike the SHOW_IMPLICIT request in showSoftInput.
		if (activity == null || activity.getCurrentFocus() == null) {
			return;
		}
		InputMethodManager imm =
				(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
		}
	}

	private static void hideSoftInputView(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void toggleSoftInput(Context context, EditText edittext, boolean openOrClose)
	{
		if (context == null || edittext == null) {
			return;
		}
		InputMethodManager imm =
				   (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(openOrClose) {
			//打开软键盘
			if (imm != null) {
				// toggleSoftInput flips the keyboard's current state rather than opening it, and
				// edittext is only used by the closing branch.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}else{
			//关闭软键盘
			if (imm != null) {
				imm.hideSoftInputFromWindow(edittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public static void setupHideOnTouch(View view) {
		if (view != null) {
			view.setOnTouchListener(new DownTouchListener());
		}
	}

	public static void hideSoftInputForActivity(Activity aty){
		// Without a focused view there is no window token to hide from, so nothing happens.
		if (aty.getCurrentFocus() != null) {
			InputMethodManager imm =
					(InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(aty.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
