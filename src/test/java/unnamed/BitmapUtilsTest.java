/*
 * Robolectric tests, with native graphics, of BitmapUtils. binarize is run on a two-tone image, a
 * flat image and a nine-megapixel image. compressBitmap is given a target far below what noise
 * compresses to, and captureDecorView is called on a shown activity. Each case builds its input
 * with filled or by setting pixels, then checks chosen pixels or sizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    private static Bitmap filled(int width, int height, int color) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor sets every pixel, giving a flat image of one colour.
        bmp.eraseColor(color);
        return bmp;
    }

    /** Two-tone text (one gray level per class) and a blank page binarize without a throw, edges included. */
    @Test
    public void binarizeSplitsTwoToneAndBlankImages() {
        Bitmap text = filled(4, 4, Color.WHITE);
        // Two black pixels in a white 4x4 image leave 14 white and 2 black, one gray level per
        // class.
        text.setPixel(2, 2, Color.BLACK);
        text.setPixel(3, 3, Color.BLACK);
        Bitmap bin = BitmapUtils.binarize(text);
        assertEquals(Color.WHITE, bin.getPixel(0, 0));
        assertEquals(Color.WHITE, bin.getPixel(3, 0));
        assertEquals(Color.BLACK, bin.getPixel(2, 2));
        assertEquals(Color.BLACK, bin.getPixel(3, 3));

        // A flat gray image has a single gray level; the test expects it to come out white.
        assertEquals(Color.WHITE, BitmapUtils.binarize(filled(4, 4, Color.GRAY)).getPixel(0, 0));
    }

    /** A bright photo of nine megapixels: the gray sums exceed an int. */
    @Test
    public void binarizeLargeBrightImage() {
        // 3000 x 3000 is 9,000,000 pixels, and at gray 255 their sum is 2,295,000,000, above
        // Integer.MAX_VALUE (2,147,483,647).
        Bitmap photo = filled(3000, 3000, Color.WHITE);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                // The 100x100 block at 240 is the only part darker than the white, so it is the
                // part expected to turn black.
                photo.setPixel(x, y, Color.rgb(240, 240, 240));
            }
        }
        Bitmap bin = BitmapUtils.binarize(photo);
        assertEquals(Color.BLACK, bin.getPixel(50, 50));
        assertEquals(Color.WHITE, bin.getPixel(2000, 2000));
    }

    /** A noisy image asked down to 1 KB ends at the lowest quality instead of a negative one. */
    @Test
    public void compressBitmapBelowLowestQuality() {
        // Each pixel gets a random opaque colour from a generator seeded with 1, so the image is
        // the same on every run and compresses poorly.
        Bitmap noise = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                noise.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        Bitmap small = BitmapUtils.compressBitmap(noise, 1);
        assertNotNull(small);
        // The width is expected to stay 300, so the compression is to be reached without shrinking
        // the image.
        assertEquals(300, small.getWidth());
    }

    /** Capturing leaves the activity's decor view where the window laid it out. */
    @Test
    public void captureDecorViewKeepsLayout() {
        // setup and visible give the decor view a real window layout before the capture.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        // Records the decor view's bounds before capturing, to compare against afterwards.
        int top = decor.getTop(), right = decor.getRight(), bottom = decor.getBottom();
        assertNotNull(BitmapUtils.captureDecorView(activity));
        assertEquals(top, decor.getTop());
        assertEquals(right, decor.getRight());
        assertEquals(bottom, decor.getBottom());
    }
}
