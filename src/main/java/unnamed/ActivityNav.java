package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens. The overloads differ only in what they carry: a class, a class with
 * extras, a ready intent, or a request code for a result.
 */
public class ActivityNav {

    public static void start(Context context, Class<?> target) {
        start(context, new Intent(context, target));
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startWithBundle(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras) {
        startWithBundle(context, target, extras);
    }

    public static void startActivity(Context context, Class<?> target) {
        start(context, target);
    }

    public static void startActivity(Context context, Intent intent) {
        start(context, intent);
    }

    public static void startWithExtras(Context context, Class<?> target, Bundle extras) {
        startWithBundle(context, target, extras);
    }

    public static void go(Context context, Class<?> target, Bundle extras) {
        startWithBundle(context, target, extras);
    }

    public static void go(Context context, Class<?> target) {
        start(context, target);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        startActivityForResult(activity, target, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
