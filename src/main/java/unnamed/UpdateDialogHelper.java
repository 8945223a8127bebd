/*
 * Checks for an app update through the API and shows one reusable dialog with the version title,
 * the notes and an update button that downloads the APK. checkUpdate sends the version request and
 * passes this helper and the title to VersionCallback, while showDialog builds and shows the
 * dialog. After the dialog has been dismissed once, checks that are not forced are skipped.
 * release unregisters the downloader and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zz.facade.req.AppVersionReq;

import com.norronex.walker.R;

import java.util.Arrays;

public class UpdateDialogHelper implements View.OnClickListener {

    private ApiView host;

    private Dialog dialog;

    private ApkDownloader downloader;

    private boolean dismissed;

    public UpdateDialogHelper(ApiView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Either button first closes the dialog, which also sets dismissed through the dismiss
        // listener. The close button needs nothing more.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        int id = v.getId();
        if (R.id.close == id) {

        } else if (R.id.update == id) {
            // The update button carries the APK URL as its tag. Without a tag, nothing is
            // downloaded.
            if (v.getTag() == null) {
                return;
            }
            startDownload((String) v.getTag());
        }
    }

    public void checkUpdate(boolean force, String title) {
        // A forced check runs even after the user has dismissed the dialog once.
        if (!force) {
            if (dismissed) {
                return;
            }
        }
        AppVersionReq req = new AppVersionReq();
        req.setDevice("android");
        req.setChannel("other");
        //请求版本
        RxUtils.subscribe2(host.getTag(), ApiFactory.getInstance().appVersion(req), new VersionCallback(this,host,title,title));
    }

    final void showDialog(String title, String content, String apkUrl){
        // The dialog is built only once. Later calls only show it again, so their title, content
        // and URL are ignored.
        if (dialog == null) {
            dialog = new Dialog(host.getContext(), R.style.base_dialog_style);
            View contentView = View.inflate(host.getContext(), R.layout.dialog_update_app_view, null);
            TextView version = contentView.findViewById(R.id.version);
            version.setText(title);
            TextView contentView1 = contentView.findViewById(R.id.content);
            contentView1.setText(content);
            ScrollView scrollView = contentView.findViewById(R.id.scrollView);
            // Posted so that the text is measured first. Notes taller than 150 dp cap the scroll
            // view at that height, so the dialog stops growing there.
            contentView1.post(() -> {
                int maxHeight = Dimens.dpToPx(150);
                if (contentView1.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                    lp.height = maxHeight;
                    scrollView.setLayoutParams(lp);
                }
            });
            contentView.findViewById(R.id.close).setOnClickListener(this);
            View update = contentView.findViewById(R.id.update);
            update.setTag(apkUrl);
            update.setOnClickListener(this);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            // Any dismissal, whether by a button or by the back key, marks the helper so that
            // later non-forced checks return early.
            dialog.setOnDismissListener(di -> dismissed = true);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                DisplayMetrics metrics = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The dialog width is four fifths of the screen; for example, a 1080 px screen
                // gives 864 px.
                lp.width = metrics.widthPixels * 4 / 5;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                // All eight radii are 10 px, giving every corner the same rounding.
                float cornerRadius = 10f;
                float[] roundArr = new float[8];
                Arrays.fill(roundArr, cornerRadius);
                RoundRectShape roundRect = new RoundRectShape(roundArr, null, null);
                ShapeDrawable bgDrawable = new ShapeDrawable(roundRect);
                bgDrawable.getPaint().setColor(Color.WHITE);
                bgDrawable.getPaint().setStyle(Paint.Style.FILL);
                window.setBackgroundDrawable(bgDrawable);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void startDownload(String url) {
        // The downloader is created on the first click and reused for later ones.
        if (downloader == null) {
            downloader = new ApkDownloader(host.getContext());
        }
        downloader.startDownload(url, "zouzou.apk");
    }

    public void release(){
        if (downloader != null) {
            downloader.unregisterReceiver();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
