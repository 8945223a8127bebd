/*
 * Robolectric tests of PermissionHelper. requestAll followed by a simulated user answer must
 * report only the permissions that were granted. Below Android 6, single and camera requests must
 * succeed without asking. Callbacks collect granted indices, and the camera code, into the granted
 * list, and the order of that list is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private final PermissionHelper helper = new PermissionHelper();
    private final List<Integer> granted = new ArrayList<>();

    @Test
    public void requestAllReportsTheGrantedPermissionOfASubset() {
        // The application already holds READ_PHONE_STATE before the request, so only part of the
        // set is in question.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.requestAll(activity, granted::add);
        // The shadow records the request instead of showing a dialog; its code and permission list
        // are fed back as the user's answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // the first asked, fine location, is granted alone
        results[0] = PackageManager.PERMISSION_GRANTED;

        helper.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions, results,
                granted::add);

        // Checks the premise that fine location was asked first, so that results[0] belongs to it.
        assertEquals("android.permission.ACCESS_FINE_LOCATION", request.requestedPermissions[0]);
        // The list is expected to hold only the fine-location index and nothing else.
        assertEquals(Arrays.asList(PermissionHelper.INDEX_FINE_LOCATION), granted);
    }

    @Test
    public void belowAndroid6SingleAndCameraRequestsAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // Sets SDK_INT to 22 by reflection so that PermissionHelper takes its pre-Android 6 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            helper.requestPermission(activity, PermissionHelper.INDEX_READ_STORAGE, granted::add);
            helper.requestCamera(activity, () -> granted.add(PermissionHelper.REQUEST_CAMERA));
        } finally {
            // Restores the real SDK_INT in finally, so a failure here cannot leave later cases
            // running at 22.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // The order shows the storage callback ran before the camera callback.
        assertEquals(Arrays.asList(PermissionHelper.INDEX_READ_STORAGE, PermissionHelper.REQUEST_CAMERA), granted);
    }
}
