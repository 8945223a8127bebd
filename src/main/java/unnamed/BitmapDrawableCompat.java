/*
 * Wraps a possibly null Bitmap as a Drawable that stretches it to fill its bounds, or draws it
 * unscaled at the origin when the bounds are empty. The constructor records the bitmap's width and
 * height once, and those values serve as both intrinsic and minimum size. One Paint, created with
 * dithering and bitmap filtering, is shared by every draw, and the alpha, color filter and
 * antialias setters all change that same Paint.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class BitmapDrawableCompat extends Drawable implements BitmapHolder {

    protected Bitmap bitmap;
    protected int width;
    protected int height;
    protected Paint paint;

    public BitmapDrawableCompat(Bitmap bitmap){
        // A null bitmap gives a 0x0 drawable whose draw does nothing.
        this.bitmap = bitmap;
        if (this.bitmap != null){
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        }else{
            this.width = 0;
            this.height = 0;
        }
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    public BitmapDrawableCompat(Resources resources, InputStream is) {
        // If the stream can't be decoded, decodeStream returns null and the result is that empty
        // 0x0 drawable.
        this(BitmapFactory.decodeStream(is));
    }

    /**
     * Width and height keep the values read in the constructor.
     */
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void draw(final Canvas canvas) {
        // A recycled bitmap can't be drawn, so it is skipped just like a null one.
        if (this.bitmap != null && !this.bitmap.isRecycled()){
            Rect b = this.getBounds();
            if (!b.isEmpty()) {
                // A null source rect takes the whole bitmap and stretches it to the bounds, e.g.
                // 100x50 into a 200x200 rect.
                canvas.drawBitmap(this.bitmap, null, b, this.paint);
            } else {
                canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
            }
        }
    }

    public int getIntrinsicHeight() {
        return this.height;
    }

    public int getIntrinsicWidth() {
        return this.width;
    }

    public int getMinimumHeight() {
        return this.height;
    }

    public int getMinimumWidth() {
        return this.width;
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public void setAlpha(final int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(final ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    public void setAntiAlias(final boolean aa) {
        this.paint.setAntiAlias(aa);
        this.invalidateSelf();
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
