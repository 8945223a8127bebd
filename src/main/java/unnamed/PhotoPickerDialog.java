/*
 * show puts up a DefaultDialog. Its button callback builds an ACTION_GET_CONTENT intent for
 * openable images with multiple selection allowed, and starts it for a result from the held
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.norronex.walker.activity.FeedActivity;

/**
 * Asks to add pictures and opens the system image picker (several may be chosen); the choice
 * comes back to the activity with request code FeedActivity.requestPickImage.
 */
public class PhotoPickerDialog {
    private final Activity activity;

    public PhotoPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        DefaultDialog.showDialog(activity, "选择图片", "添加图片", "从相册选择要发布的图片，最多9张",
                (content, button) -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // With this extra the picker may return several items, which arrive as clip
                    // data rather than as a single data Uri.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    activity.startActivityForResult(intent, FeedActivity.requestPickImage);
                });
    }
}
