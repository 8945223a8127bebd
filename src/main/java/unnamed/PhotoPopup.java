/*
 * Shows a popup with take-photo, choose-from-album and cancel options and reports the first two to
 * a listener, each with a new target file. The listener is fixed at construction, and initView
 * wires all three buttons to this popup's onClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norronex.walker.R;

import java.io.File;

public class PhotoPopup extends BasePopupWindow implements View.OnClickListener {

    private PhotoSelectListener listener;

    public interface PhotoSelectListener {
        void onTakePhoto(File file);
        void onSelectAlbum(File file);
    }

    public PhotoPopup(Context context, PhotoSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.photo_take).setOnClickListener(this);
        view.findViewById(R.id.photo_album).setOnClickListener(this);
        view.findViewById(R.id.photo_cancel).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_view_update_photo;
    }

    @Override
    public void onClick(View v) {
        // A new path named by the current milliseconds is built on every click, cancel included,
        // but only the two photo options pass it on; every click then dismisses the popup.
        File file = new File(SdCardUtil.getWallerSubdirPath("image"), System.currentTimeMillis() + ".jpg");
        switch (v.getId()) {
            case R.id.photo_take:
                listener.onTakePhoto(file);
                break;
            case R.id.photo_album:
                listener.onSelectAlbum(file);
                break;
        }
        dismiss();
    }
}
