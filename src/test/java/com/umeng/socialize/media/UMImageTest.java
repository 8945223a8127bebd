/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, of the bitmap UMImage hands
 * out for sharing. An image wider than 768 comes back 768 wide. When the injected processor
 * returns null or throws, asBitmap still gives the scaled copy, and that copy is not recycled. The
 * processor helper builds each case from two flags, and image makes blank ARGB_8888 bitmaps of a
 * chosen size.
 */
package com.umeng.socialize.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ImageProcessor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UMImageTest {

    /** A processor that hands back what it gets, or null, or throws. */
    private static ImageProcessor processor(final boolean fails, final boolean throwing) {
        return new ImageProcessor() {
            @Override
            public void setContext(Context context) {
            }

            @Override
            public Bitmap process(Bitmap source) {
                // Checked first, so with both flags set the processor throws rather than returning
                // null.
                if (throwing) {
                    throw new IllegalStateException("mark failed");
                }
                return fails ? null : source;
            }
        };
    }

    private static Bitmap image(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** An image wider than the max width (768) but narrower than the max height (1024) is scaled down. */
    @Test
    public void processedImageWiderThanMaxWidthIsScaled() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap shared = new UMImage(context, image(900, 100), processor(false, false)).asBitmap();
        assertEquals(768, shared.getWidth());
    }

    /** When the processor fails after scaling recycled the original, the scaled copy is shared. */
    @Test
    public void failedProcessorKeepsScaledImage() {
        Context context = RuntimeEnvironment.getApplication();
        // Runs the null-returning processor, then the throwing one, each on a fresh UMImage and a
        // fresh bitmap.
        for (boolean throwing : new boolean[] {false, true}) {
            // At 1100 the width is over 768 while the height of 100 stays under 1024, so the width
            // alone drives the scaling.
            Bitmap shared = new UMImage(context, image(1100, 100), processor(true, throwing)).asBitmap();
            assertFalse(shared.isRecycled());
            assertEquals(768, shared.getWidth());
        }
    }
}
