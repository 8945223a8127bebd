/*
 * Static helpers for Android bitmaps: JPEG and base64 encoding, grayscale and black-and-white
 * conversion, view screenshots, sampled decoding, size-limited compression, scaling, rotation and
 * caching to files. compressBitmap hands off to compressAndSample, which downsamples and then
 * calls compressToSize to lower JPEG quality step by step. creatSDDir and loadSDImg pair up by
 * naming the file with Md5Util's hash of the same fileName inside the given directory. toGrayscale
 * draws over and returns its argument, whereas binarize builds a new ARGB_8888 bitmap.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图像处理相关的类
 */
public class BitmapUtils
{

	private static final String TAG = "BitmapUtils";
    /**
     * Bytes in a mebibyte; file lengths are divided by it with integer division, so a 1.9 MB file
     * counts as 1.
     */
    private static final long ONE_MB = 1024L * 1024L;

    /**
     * 编码并以base64格式输出图片
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // The quality-100 JPEG bytes are encoded with the URL-safe alphabet, where - and _ replace
        // + and /; without NO_WRAP the output also carries line breaks.
        byte[] bs = BitmapUtils.toJpegBytes(bitmap);
        return Base64.encodeToString(bs, Base64.URL_SAFE);
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 still goes through lossy JPEG encoding, and JPEG keeps no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bos.toByteArray();
    }
    /**
     * 灰度化（直接在传入的bitmap上绘制）
     * @param bmp
     */
    public static Bitmap toGrayscale(Bitmap bmp) {
        /* 灰度化处理 */
        Canvas c=new Canvas(bmp);
        // The canvas wraps bmp itself, so bmp must be mutable; drawing it onto itself through a
        // saturation-0 color matrix replaces each pixel with its gray value, and the same object
        // is returned.
        Paint paint=new Paint();
        ColorMatrix cm=new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(colorMatrixColorFilter);
        c.drawBitmap(bmp, 0, 0, paint);
        return  bmp;
    }

    /**
     * 二值化
     */
    public static Bitmap binarize(Bitmap bmp) {
        // Chooses a threshold by an Otsu-style search: gray levels are computed, split at the
        // global mean to bound the range to try, then every level in that range is scored by
        // between-class variance and the best one decides black or white.
        int width=bmp.getWidth();
        int height=bmp.getHeight();
        long grayGlobalAverage = 0;
        int rgb, gray;
        // rgbs is indexed [x][y] while rgbPx is row-major, so rgbs[x][y] and rgbPx[y * width + x]
        // name the same pixel.
        int[][] rgbs = new int[width][height];

        int[] rgbPx = new int[width * height];


        bmp.getPixels(rgbPx, 0, width, 0, 0, width, height);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Weighted luminance 0.3 R + 0.59 G + 0.11 B, truncated; pure red (255,0,0) gives
                // 76. The gray value goes into all three channels, so the low byte read later is
                // the gray level.
                gray = (int)(((rgbPx[y * width + x] >> 16) & 0xFF) * 0.3
                        + ((rgbPx[y * width + x] >> 8) & 0xFF) * 0.59
                        + ((rgbPx[y * width + x]) & 0xFF) * 0.11);
                rgb = (gray << 16) + (gray << 8) + gray;
                rgbs[x][y] = rgb;

                grayGlobalAverage += gray;
            }
        }

        int total = width * height;
        // Integer mean gray; four pixels with grays 10, 20, 200 and 210 give 110.
        grayGlobalAverage = (int) (grayGlobalAverage / (total));
        Log.i(TAG, "Average:" + grayGlobalAverage);

        // Prospect 和 background 分割
        long Frontvalue = 0;
        long Backvalue = 0;
        // Pixels below the mean count as background (k), the rest as foreground (L); the two group
        // means bound the thresholds tried. With the example grays, Backvalue is 15 and Frontvalue
        // 205.
        int k = 0;
        int L = 0;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (((rgbs[x][y]) & 0xFF) < grayGlobalAverage) {
                    Backvalue += (rgbs[x][y]) & 0xFF;
                    k++;
                } else {
                    Frontvalue += (rgbs[x][y]) & 0xFF;
                    L++;
                }
            }
        }
        Frontvalue = Frontvalue / L;
        Backvalue = Backvalue / Math.max(k, 1);
        // One score per candidate level from Backvalue to Frontvalue inclusive; in the example
        // that is 205 - 15 + 1 = 191 entries, and flag walks through them in step with i.
        float[] variance = new float[(int) (Frontvalue - Backvalue + 1)];
        float guan = -1;
        int flag = 0;
        Log.i(TAG, "Front:" + L + "**Frontvalue:" + Frontvalue + "**Backvalue:" + Backvalue);
        for (long i = Backvalue; i < Frontvalue + 1; i++) {
            int Front = 0;
            int Back = 0;
            long Frontvalue1 = 0;
            long Backvalue1 = 0;

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // A pixel is background when its level is at most i, that is, less than i + 1.
                    if (((rgbs[x][y]) & 0xFF) < i + 1) {
                        Backvalue1 += ((rgbs[x][y]) & 0xFF);
                        Back++;
                    }
                    else {
                        Frontvalue1 += ((rgbs[x][y]) & 0xFF);
                        Front++;
                    }

                }
            }
            Frontvalue1 = (int) (Frontvalue1 / Math.max(Front, 1));
            Backvalue1 = (int) (Backvalue1 / Math.max(Back, 1)); // 前景与背景灰度级平均
            float pro1 = (float) Front / total; // 前景占总像素的比例

            float pro2 = (float) Back / total;
            // Between-class variance: each side's share of pixels times the squared distance of
            // its mean from the global mean, summed; a larger value means the threshold separates
            // the two groups more.
            float guan1 = pro1 * (Frontvalue1 - grayGlobalAverage)
                    * (Frontvalue1 - grayGlobalAverage) + pro2
                    * (Backvalue1 - grayGlobalAverage)
                    * (Backvalue1 - grayGlobalAverage);
            variance[flag] = guan1;
            flag++;
        }

        guan = variance[0];
        int maxIndex = 0;
        // The strict comparison keeps the lowest level when scores tie.
        for (int i = 1; i < variance.length; i++) {
            if (guan < variance[i]) {
                guan = variance[i];
                maxIndex = i;
            }
        }

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // maxIndex is an offset into variance, so adding Backvalue turns it back into a
                // gray level; as in the scoring, pixels at that level go to the background.
                rgbPx[y * width + x] = ((rgbs[x][y]) & 0xFF) <= maxIndex + Backvalue ?
                        Color.rgb(0, 0, 0) :
                        Color.rgb(255, 255, 255);
            }
        }

        Bitmap binPic;
        // The result is a new opaque black-and-white bitmap; the input bitmap is left unchanged,
        // while rgbPx is reused to hold the output pixels.
        binPic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        binPic.setPixels(rgbPx, 0, width, 0, 0, width, height);

        return binPic;
    }
    

    /**
     * 将指定的文件编码为base64
     *
     * @param path
     */
    public static String encodeFileToBase64(String path) {
        // Delegates to the File overload, so a missing file also yields null.
        File file = new File(path);
        return encodeFileToBase64(file);
    }

    /**
     * 将指定的文件编码为base64
     *
     * @param file
     */
    public static String encodeFileToBase64(File file) {
        String base64 = null;
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from available() and filled by one read; on
            // FileNotFoundException or IOException the stack trace is printed and null is
            // returned, and try-with-resources closes the stream either way.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            base64 = Base64.encodeToString(buffer, Base64.URL_SAFE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * 对指定的activity的decorview进行截屏
     *
     * @param act
     */
    public static Bitmap captureDecorView(Activity act) {
        // Enables and builds the decor view's drawing cache, then returns a copy of it, so the
        // result stays valid after the cache changes.
        View v = act.getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        return b;
    }

    /**
     * 对指定的activity的根视图进行截屏
     *
     * @param act
     */
    public static Bitmap captureRootView(Activity act) {
        // Works like captureDecorView but starts from the decor view's root view; the returned
        // bitmap is a copy of its drawing cache.
        View rootView = act.getWindow().getDecorView().getRootView();
        Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        return bitmap;
    }

    /**
     * 将bitmap压缩到指定大小，并返回压缩后的bitmap
     *
     * @param bitmap
     * @param size  KB
     */
    private static Bitmap compressToSize(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Size is checked in whole KB (bytes / 1024). Each pass recompresses at the current
        // quality and then lowers it by 10, so attempts run 100, 100, 90 and so on down to 0;
        // after the quality-0 pass quality becomes -10 and the loop stops with that last output.
        while (true) {
            byte[] bytes = bos.toByteArray();
            if (bytes.length / 1024 > size && quality >= 0) {
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                quality -= 10;
            } else {
                break;
            }
        }
        byte[] bytes = bos.toByteArray();
        // The final JPEG bytes are decoded back, so the returned bitmap carries the compression
        // loss but keeps its pixel dimensions.
        Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes),
                null, null);
        return bmp;
    }

    /**
     * 获取View Cache View
     *
     * @param v
     */
    public static Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        // The view's caching flag and cache background color are saved here and restored on both
        // the null path and the success path.
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // When a background color was set, the existing cache is destroyed so the next build uses
        // the transparent color.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
            return null;
        }

        // The cache bitmap belongs to the view and is destroyed just below, so a copy is returned.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    /**
     * 获取采样压缩后的Bitmap对象。
     *
     * @param fPath 文件路径
     * @return 2M及以上的图片按原尺寸的1/3采样，读取失败时返回null
     */
    private static Bitmap decodeSampledFile(String fPath) {
        Bitmap b_defalutBmp = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            File file = new File(fPath);
            // Files of 2 MB or more (whole MB above 1, so 2.5 MB gives 2) are decoded with
            // inSampleSize 3; any exception is swallowed and null is returned.
            if (file.exists() && (file.length() / ONE_MB) > 1) {
                options.inSampleSize = 3;
            }
            b_defalutBmp = BitmapFactory.decodeFile(fPath, options);
        } catch (Exception e) {
        }
        return b_defalutBmp;
    }

    /**
     * 将bitmap以JPEG格式保存到缓存目录中（文件已存在时不写入）
     */
    public static void creatSDDir(String dirPath, String fileName, Bitmap bitmap) {

        SdCardUtil.getWallerSubdirPath(dirPath);
        // The file is named by the MD5 string of fileName, which is the same name loadSDImg looks
        // up.
        File dir = new File(dirPath, Md5Util.md5String(fileName));
        boolean b = false;
        if (!dir.exists()) {
            try {
                b = dir.createNewFile();
            } catch (IOException e) {
                b = false;
            }
        }
        // Writes only when this call created the file; an existing file or a failed creation
        // returns without writing.
        if (!b) return;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dir);
        } catch (FileNotFoundException e) {
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.close();
        } catch (IOException e) {
        }
    }

    /**
     * 从一个缓存文件里读取一个bitmap
     *
     * @param dirPath  缓存的目录
     * @param fileName 缓存的文件名字
     */
    public static Bitmap loadSDImg(String dirPath, String fileName) {
        BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
        File file = new File(dirPath, Md5Util.md5String(fileName));
        if (file.exists()) {
            // Whole MB: a 1.5 MB file gives 1 and is read at full size, while a 2 MB file gives 2
            // and is read at half width and height.
            long length = file.length() / ONE_MB;
            // 如果是1兆以上的图片，则进行尺寸压缩
            if (length > 1) {
                factoryOptions.inSampleSize = 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), factoryOptions);
        return bitmap;
    }

    /**
     * 旋转Bitmap
     */
    public Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // postRotate takes degrees; createBitmap with the matrix and filtering returns a bitmap
        // sized to the rotated bounds, so 90 degrees turns 400x300 into 300x400.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }


    /**
     * 压缩Bitmap尺寸
     *
     * @param bitmap     原始Bitmap资源
     * @param maxFileKb  最大的KB设定值，超过就开始压缩
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxFileKb) {

        // getByteCount is the in-memory pixel size, not a file size: a 1000x1000 ARGB_8888 bitmap
        // is 4,000,000 bytes, or 3906 KB, so with maxFileKb 500 it goes on to compression.
        int count = bitmap.getByteCount();
        int size = count / 1024;
        if (size <= maxFileKb) {
            return bitmap;
        }

        //压缩前尺寸
        float inW = bitmap.getWidth();
        float inH = bitmap.getHeight();

        // The bitmap's own width and height are passed as the target bounds for sampling.
        Bitmap scaleBitmap = compressAndSample(bitmap, maxFileKb, inW, inH);
        return scaleBitmap;
    }


    //缩放
    private static Bitmap compressAndSample(Bitmap src, int maxKB, float reW, float reH) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        int sizeKb = b.length / 1024;
        // 1兆以上才压缩
        if (sizeKb > 1024 * 1) {
            // Above 1024 KB at quality 100, the buffer is rewritten at quality 75 before sampling.
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        }

        byte[] re = baos.toByteArray();
        ByteArrayInputStream streamInput = new ByteArrayInputStream(re);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(streamInput, null, opts);
        opts.inJustDecodeBounds = false;

        int inW = opts.outWidth;
        int inH = opts.outHeight;

        int sampleSize = 1;
        // Sampling follows the longer side: a 2000x1000 image with reW 500 gives 2000 / 500 = 4. A
        // square image matches neither branch and keeps 1.
        if (inW > inH && inW > reW) {
            sampleSize = (int) (inW / reW);
        } else if (inW < inH && inH > reH) {
            sampleSize = (int) (inH / reH);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        opts.inSampleSize = sampleSize;
        // The bounds pass consumed streamInput, so a fresh stream over the same bytes is decoded.
        Bitmap bp = BitmapFactory.decodeStream(new ByteArrayInputStream(re), null, opts);
        // 图片质量压缩到指定的范围内，单位为kb
        Bitmap rb = compressToSize(bp, maxKB);

        return rb;
    }


    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float fnewWidth = (float) newWidth;
        float fnewHeight = (float) newHeight;
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Factors are target size over current size; taking 200x100 to 100x100 scales x by 0.5 and
        // y by 1.0.
        matrix.postScale(fnewWidth / width, fnewHeight / height);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        return newBM;
    }

    public static String getStorageDirectory() {
        // Uses external storage when it is mounted, otherwise the download cache directory.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().toString() :
                Environment.getDownloadCacheDirectory().toString();
    }

    /**
     * 清理图片ImageView资源bitmap的回收
     */
    public static void recycleImageViewBitmap(ImageView img) {
        // The drawable must be a BitmapDrawable or the cast throws; a null drawable is skipped,
        // and a bitmap already recycled is left alone.
        BitmapDrawable bd = (BitmapDrawable) img.getDrawable();
        if (bd != null) {
            Bitmap bitmap = bd.getBitmap();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
