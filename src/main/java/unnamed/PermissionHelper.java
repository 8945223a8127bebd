/*
 * Wraps Android runtime permission requests for five fixed permissions and the camera: it asks the
 * user, explains earlier refusals in a dialog, and offers the app's system settings page after a
 * denial. Each request method pairs with a result method that the activity must forward its
 * results to: requestPermission and requestAll with onRequestPermissionsResult, and requestCamera
 * with onCameraResult. Request codes route the results: 0 to 4 are positions in PERMISSIONS, 5 is
 * the camera and 100 is the whole set. Grants reach the caller only through the callbacks. Every
 * dialog's cancel button finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norronex.walker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请辅助类（所有与权限申请相关的工具方法）
 */
public class PermissionHelper {
    /**
     * 申请权限失败的提示窗口
     */
    private DefaultDialog dialog;
    /**
     * Each INDEX_ constant equals its permission's position in PERMISSIONS and also serves as the
     * request code for a single request.
     */
    public static final int INDEX_PHONE_STATE = 0;
    public static final int INDEX_FINE_LOCATION = 1;
    public static final int INDEX_COARSE_LOCATION = 2;
    public static final int INDEX_READ_STORAGE = 3;
    public static final int INDEX_WRITE_STORAGE = 4;
    /**
     * Equals PERMISSIONS.length, so onRequestPermissionsResult ignores this code and camera
     * results must be passed to onCameraResult.
     */
    public static final int REQUEST_CAMERA = 5;  // 摄像头权限的申请码

    private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    private static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final int REQUEST_ALL = 100;  // 一次申请所有权限
    /**
     * Order matters: an entry's position is its index and request code, and findDenied walks the
     * entries in this order.
     */
    private static final String[] PERMISSIONS = new String[]{
            READ_PHONE_STATE,   // 设备信息
            ACCESS_FINE_LOCATION,    // 高精度位置
            ACCESS_COARSE_LOCATION,  // 低精度位置
            READ_EXTERNAL_STORAGE,  // 读写权限
            WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Maps a position in PERMISSIONS to a permission index; it has five entries, matching
     * PERMISSIONS. A results array holds only the permissions asked, so each is first found in
     * PERMISSIONS by name.
     */
    private static final int[] INDEX_ARRAY = new int[]{0, 1, 2, 3, 4};

    /**
     * 申请摄像头权限
     */
    public void requestCamera(Activity act, CameraCallback cameraCallback) {
        if (act == null) return;

        // 检查手机版本：6.0以下安装时已授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23, permissions are granted at install, so the callback runs at once with
            // no prompt.
            cameraCallback.onGranted();
            return;
        }
        String permission = android.Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
            // True after an earlier refusal. The dialog explains first and then asks with request
            // code 5, so its text is entry 5 of the permissions string array.
            if (ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {
                showRationale(act, 5, permission);
            } else {
                ActivityCompat.requestPermissions(act, new String[]{permission}, 5);
            }
        } else {
            cameraCallback.onGranted();
        }
    }

    /**
     * 处理摄像头权限申请结果
     */
    public void onCameraResult(Activity act, int requestCode, int[] grantResults, CameraCallback cameraCallback) {
        // Only code 5 is handled here. An empty result from an interrupted request counts as
        // denial and opens the settings dialog.
        if (requestCode == 5) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraCallback.onGranted();
            } else if (act != null) {
                showSettingsDialog(act, "请允许\"走走小区\"获取摄像头权限，否则无法拍摄，是否手动开启？");
            }
        }
    }

    /**
     * 单独申请某项权限
     */
    public void requestPermission(Activity act, int permissionIndex, PermissionCallback callback) {
        if (act == null) return;
        // An out-of-range index returns silently, and the callback is never called.
        if (permissionIndex < 0 || permissionIndex >= PERMISSIONS.length) {
            return;
        }
        String permission = PERMISSIONS[permissionIndex];
        // 检查手机版本：6.0以下安装时已授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted(permissionIndex);
            return;
        }
        // 判断是否已经申请过权限
        if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {
                // 之前被拒绝过一次，则提示申请权限的理由
                showRationale(act, permissionIndex, permission);
            } else {
                // 直接申请权限
                ActivityCompat.requestPermissions(act, new String[]{permission}, permissionIndex);
            }
        } else {
            // 已经拥有权限，直接执行权限通过的回调
            callback.onGranted(permissionIndex);
        }
    }

    /**
     * 同时申请多项权限后，对权限结果做判断
     */
    private void handleResults(Activity act, String[] permissions, int[] grantResults,
                               PermissionCallback callback) {
        if (act == null) return;
        // 收集未允许的权限，授权通过的直接通过回调
        ArrayList<String> permissionList = new ArrayList<>();
        // The results come as parallel arrays, so grantResults[i] belongs to permissions[i]. Each
        // granted permission is reported at once by its index, even when others in the same batch
        // were denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            } else {
                // Example: ACCESS_COARSE_LOCATION sits at position 2 of PERMISSIONS, and
                // INDEX_ARRAY[2] is 2, so the callback gets onGranted(2).
                callback.onGranted(INDEX_ARRAY[Arrays.asList(PERMISSIONS).indexOf(permissions[i])]);
            }
        }
        // The callback has already received each granted index; when nothing was denied,
        // requestAll asks the group still left or reports REQUEST_ALL. Empty results (the request
        // was interrupted) count as denial.
        if (permissionList.size() == 0 && grantResults.length > 0) {
            // 如果所有权限都已经被同意了
            requestAll(act, callback);
        } else {
            // 如果还有没被同意的权限
            showSettingsDialog(act, "请允许\"走走\"获取相应权限，否则无法继续使用，是否手动开启？");
        }
    }

    /**
     * 申请全部权限
     */
    public void requestAll(Activity act, PermissionCallback callback) {
        // 检查手机版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 only REQUEST_ALL is reported, not each separate index.
            callback.onGranted(REQUEST_ALL);
            return;
        }
        // 判断是否已经申请过权限
        List<String> list = findDenied(act, false);
        List<String> listRationale = findDenied(act, true);
        // Permissions that need no rationale (never asked, or blocked by the user) are asked
        // first. Those that need one are asked only after the first group is empty. Both go under
        // REQUEST_ALL. Example: phone state was never asked and storage was refused once. The
        // first call asks only for phone state, and once that is granted, handleResults calls back
        // here and storage is asked next.
        if (list.size() > 0) {
            ActivityCompat.requestPermissions(act, list.toArray(new String[0]), REQUEST_ALL);
        } else if (listRationale.size() > 0) {
            ActivityCompat.requestPermissions(act, listRationale.toArray(new String[0]), REQUEST_ALL);
        } else {
            // 已经拥有权限，直接执行权限通过的回调
            callback.onGranted(REQUEST_ALL);
        }
    }

    /**
     * 显示申请权限的rationale原因的弹窗提示
     *
     * @param permissionIndex 权限下标，同时作为申请码
     */
    private void showRationale(Activity act, int permissionIndex, String permission) {
        // 各项权限的理由文案
        String[] tips = act.getResources().getStringArray(R.array.permissions);
        // The positive button asks again with the same index as request code, so the answer
        // returns under that code.
        showDialog(act, tips[permissionIndex], (view, button) -> {
            ActivityCompat.requestPermissions(act, new String[]{permission}, permissionIndex);
        });
    }

    /**
     * 显示申请权限弹窗
     *
     * @param tip 弹窗提示的信息
     */
    private void showDialog(Activity act, String tip, DefaultDialog.ButtonListener buttonListener) {
        // 弹窗提示权限开启的必要性，取消则关闭页面
        dialog = DefaultDialog.createAndShow(act, "权限未允许", tip,
                new DefaultDialog.Builder()
                        .setDismissOnPositive(true)
                        .setPositiveButton("确定", buttonListener)
                        .setNegativeButton("取消", (view, button) -> {
                            // Cancelling any permission dialog closes the calling activity.
                            act.finish();
                        })
        );
    }

    /**
     * 关闭权限提示弹窗
     */
    public void dismissDialog() {
        // Only the dialog shown last is referenced, since each showDialog call overwrites the
        // field.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 处理单项或全部权限的申请结果
     */
    public void onRequestPermissionsResult(Activity act, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults, PermissionCallback callback) {
        if (act == null) return;
        // 判断是否是一次性申请全部权限
        if (requestCode == REQUEST_ALL) {
            // These results are handled by permission name, because the set asked under
            // REQUEST_ALL differs from call to call.
            handleResults(act, permissions, grantResults, callback);
            return;
        }
        // Codes outside 0..4 are ignored here, including the camera's 5.
        if (requestCode < 0 || requestCode >= PERMISSIONS.length) {
            return;
        }
        // A single request must return exactly one result. Empty results from an interrupted
        // request count as denial, and the tip for that index is shown with a button that opens
        // the settings.
        if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // 如果没有获取权限，提示跳到系统设置
            String[] tips = act.getResources().getStringArray(R.array.permissions);
            showSettingsDialog(act, tips[requestCode]);
        } else {
            // 权限请求成功！
            callback.onGranted(requestCode);
        }
    }

    /**
     * The positive button opens this app's details page in system settings, named by a "package"
     * scheme URI, where the user can grant permissions by hand.
     */
    private void showSettingsDialog(Activity act, String tip) {
        showDialog(act, tip, (view, button) -> {
            // 跳转到系统设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", act.getPackageName(), null);
            intent.setData(uri);
            act.startActivity(intent);
        });
    }

    /**
     * 查询尚未允许的权限：hasRator为true时只返回需要提示理由的权限，否则只返回无需提示理由的权限
     */
    private ArrayList<String> findDenied(Activity act, boolean needsRationale) {
        // Called once with true and once with false, it splits the permissions not yet granted
        // into two disjoint lists, each in PERMISSIONS order.
        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
                // 已经被禁止过一次，则需要提示申请权限的理由
                if (ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {
                    if (needsRationale) {
                        permissionList.add(permission);
                    }
                } else {
                    if (!needsRationale) {
                        permissionList.add(permission);
                    }
                }
            }
        }
        return permissionList;
    }

    /**
     * 申请到权限时调用的方法
     */
    public interface PermissionCallback {
        /**
         * Receives a PERMISSIONS index from 0 to 4 for a single grant, or REQUEST_ALL once the
         * whole set is granted.
         */
        void onGranted(int permissionIndex);
    }

    /**
     * 申请摄像头的特殊回调
     */
    public interface CameraCallback {
        void onGranted();
    }
}
