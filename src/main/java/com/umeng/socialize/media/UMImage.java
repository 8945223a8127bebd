/*
 * Wraps one image for sharing and turns it on demand into a file, byte array, bitmap or url. Every
 * constructor goes through init, which picks one of five inner source classes by the runtime type
 * of the image and records a matching sourceType code. The as* getters and toByte then simply
 * delegate to that source. When a constructor supplies an ImageProcessor, resource ids and byte
 * arrays are decoded with subsampling, oversized bitmaps are scaled down, and the result passes
 * through the processor before being stored as a bitmap source. The inner sources are non-static
 * and read this object's compressFormat and isLoadImgByCompress on each call, so changing those
 * public fields later changes what the getters return.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.ImageProcessor;
import unnamed.ImageUtils;
import unnamed.ShareKeys;

/**
 * 图片类型的分享内容，支持文件、url、资源ID、字节数组和Bitmap
 */
public class UMImage extends com.umeng.socialize.media.BaseMediaObject {

    /**
     * Maximum width and height used by getScaleFactor. They are static and mutable, so changing them
     * affects every instance.
     */
    public static int MAX_WIDTH = 768;
    public static int MAX_HEIGHT = 1024;
    /**
     * Set only through setThumb and returned by getThumbImage; toByte ignores it and returns the
     * main image's bytes.
     */
    private UMImage thumbImage;
    /**
     * Non-null only when one of the three processor constructors supplied it; scaleAndProcess,
     * decodeResource and decodeBytes each check it before doing any work.
     */
    private ImageProcessor imageProcessor;
    private boolean hasProcessor; // 标志是否有设置了image处理器
    /**
     * Assigned once in init and never replaced afterwards, so the image's form is fixed at
     * construction.
     */
    private BaseImageSource source = null;
    /**
     * Passed to resourceToBytes for resource sources on every read.
     */
    public boolean isLoadImgByCompress = true;
    public CompressStyle compressStyle = CompressStyle.SCALE;
    /**
     * Read at call time by BitmapSource, FileSource and ResourceSource, so a change after
     * construction affects their later conversions; BytesSource and UrlSource never use it.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int sourceType = 0;

    /**
     * Source type codes stored in sourceType and returned by getSourceType(). byte[] maps to 5 and Bitmap
     * to 4; an unsupported type leaves 0.
     */
    public static int FILE_IMAGE = 1;
    public static int URL_IMAGE = 2;
    public static int RES_IMAGE = 3;
    public static int BITMAP_IMAGE = 4;
    public static int BINARY_IMAGE = 5;

    /**
     * 图片缩放模式
     */
    public enum CompressStyle {
        SCALE, QUALITY
    }

    /**
     * 从本地文件中构造
     */
    public UMImage(Context context, File file) {
        // Only the String constructor calls super(url); every other source keeps an empty media
        // url, so toUrlExtraParams() returns an empty map.
        setImage(context, file);
    }

    /**
     * 从图片url中构造
     */
    public UMImage(Context context, String url) {
        super(url);
        WeakReference<Context> weakContext = new WeakReference<Context>(context);
        // The weak reference is dereferenced at once, so the context stays reachable for the whole
        // call.
        setImage(weakContext.get(), url);
    }

    /**
     * 通过资源ID构建
     */
    public UMImage(Context context, int resId) {
        setImage(context, resId);
    }

    /**
     * 通过图片字节数据构建
     */
    public UMImage(Context context, byte[] imageBytes) {
        setImage(context, imageBytes);
    }

    /**
     * 通过Bitmap构建
     */
    public UMImage(Context context, Bitmap image) {
        setImage(context, image);
    }

    /**
     * 判断是否设置过图片处理器
     */
    public boolean hasImageProcessor() {
        return hasProcessor;
    }

    /**
     * Passes a null processor, which is why the five plain constructors never decode eagerly.
     */
    private void setImage(Context context, Object object) {
        init(context, object, null);
    }

    private void init(Context context, Object object, ImageProcessor processor) {
        // A processor only comes from the three processor constructors. Without one, no scaling or
        // processing is done.
        if (null != processor) {
            hasProcessor = true;
            imageProcessor = processor;
            // The context is handed over before any decode runs, so the processor already has it
            // when scaleAndProcess calls process.
            imageProcessor.setContext(context);
        }
        // The shared context is set once, from the first image built. Here context must be
        // non-null, or getApplicationContext throws.
        if (com.umeng.socialize.utils.AppContextHolder.getAppContext() == null) {
            // The application context is stored rather than the caller's context, which may be an
            // activity.
            com.umeng.socialize.utils.AppContextHolder.setAppContext(context.getApplicationContext());
        }
        if (object instanceof File) {
            this.sourceType = UMImage.FILE_IMAGE;
            // Only the File reference is kept; the file is read later, each time bytes or a bitmap
            // are requested.
            source = new FileSource((File) object);
        } else if (object instanceof String) {
            sourceType = UMImage.URL_IMAGE;
            // Only the string is kept; nothing is downloaded here, and UrlSource fetches the bytes
            // on each toBytes call.
            source = new UrlSource((String) object);
        } else if (object instanceof Integer) {
            Bitmap image = null;
            sourceType = UMImage.RES_IMAGE;
            // The resource is decoded eagerly only when a processor exists. Otherwise a ResourceSource
            // source is created that reads the resource on each access.
            if (hasImageProcessor()) {
                image = decodeResource(context, (Integer) object);
            }
            if (null != image) {
                source = new BitmapSource(image);
            } else {
                // Also reached when a processor exists but decodeResource returned null, for
                // example for resId 0 or an undecodable resource, so the unprocessed resource is
                // shared.
                source = new ResourceSource(context.getApplicationContext(),
                        (Integer) object);
            }
        } else if (object instanceof byte[]) {
            sourceType = BINARY_IMAGE;
            Bitmap image = null;
            if (hasImageProcessor()) {
                image = decodeBytes((byte[]) object);
            }
            if (null != image) {
                source = new BitmapSource(image);
            } else {
                // The source keeps a reference to the caller's array, not a copy, so later changes
                // to that array show in every getter.
                source = new BytesSource((byte[]) object);
            }
        } else if (object instanceof Bitmap) {
            sourceType = UMImage.BITMAP_IMAGE;
            Bitmap image = null;
            if (hasImageProcessor()) {
                // Scaling may recycle the caller's Bitmap, via scaleDown, when it exceeds the bounds,
                // so callers must not reuse it afterward.
                image = scaleAndProcess((Bitmap) object, true);
            }
            // If processing fails or returns null, the original bitmap is kept, or its scaled copy
            // when scaling recycled it.
            Bitmap newImage = image == null ? (Bitmap) object : image;
            source = new BitmapSource(newImage);
        } else {
            // For unsupported or null input, source stays null, so every getter below returns
            // null.
            if (null != object) {
                // The log message ends with the simple class name of the rejected object.
                com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Image.UNSUPPORTED_SOURCE
                        + object.getClass().getSimpleName());
            }else {
                com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Image.UNSUPPORTED_SOURCE+"null");
            }

        }

    }

    /**
     * 通过资源ID构建
     *
     * @param processor 图片处理器
     */
    public UMImage(Context context, int resId, ImageProcessor processor) {
        init(context, resId, processor);
    }

    /**
     * 通过图片字节数据构建
     *
     * @param processor  图片处理器
     */
    public UMImage(Context context, byte[] imageBytes, ImageProcessor processor) {
        init(context, imageBytes, processor);
    }

    /**
     * 通过Bitmap构建
     *
     * @param processor 图片处理器
     */
    public UMImage(Context context, Bitmap image, ImageProcessor processor) {
        init(context, image, processor);
    }

    @Override
    public UMImage getThumbImage() {
        // Uses thumbImage rather than the inherited thumb, so this method and setThumb must stay
        // overridden together.
        return thumbImage;
    }

    /**
     * 获取图片字节数据
     */
    public byte[] asBinImage() {
        // The result depends on the source: a fresh encoding for bitmaps, the stored array for
        // bytes, a download for urls, and a read for files and resources.
        return (null == source) ? null : source.toBytes();
    }

    /**
     * 获取Bitmap类型的图片资源
     */
    public Bitmap asBitmap() {
        // A BitmapSource returns its held bitmap itself; every other source decodes a new bitmap
        // from its bytes on each call.
        return (null == source) ? null : source.toBitmap();
    }

    @Override
    public byte[] toByte() {
        // Returns the full image bytes, unlike UMWeb.toByte, which returns its thumbnail's bytes.
        return asBinImage();
    }

    /**
     * @return file图片文件
     */
    public File asFileImage() {
        // Only a FileSource returns the original file; every other source writes its bytes to a
        // new file through bytesToFile on each call.
        return (null == source) ? null : source.toFile();
    }

    @Override
    public UMediaObject.MediaType getMediaType() {
        return UMediaObject.MediaType.IMAGE;
    }

    /**
     * @return 生成的分享多媒体字典对象
     */
    @Override
    public final Map<String, Object> toUrlExtraParams() {
        Map<String, Object> map = new HashMap<String, Object>();

        // Only a url-built image has a non-empty media url, so the map is empty for every other
        // source.
        if (isUrlMedia()) {
            // mediaUrl is the inherited field set by super(url).
            map.put(ShareKeys.MEDIA_URL, mediaUrl);
            map.put(ShareKeys.MEDIA_TYPE, getMediaType());
        }

        return map;
    }

    @Override
    public void setThumb(UMImage image) {
        this.thumbImage = image;
    }

    public String asUrlImage() {
        // Only a UrlSource returns a non-null value.
        return (null == source) ? null : source.toUrl();
    }

    /**
     * 获取图片来源类型
     */
    public int getSourceType() {
        return sourceType;
    }

    private Bitmap scaleAndProcess(Bitmap image, boolean scale) {
        // With no processor, the image is returned unchanged. Any exception in scaling or
        // processing, or a null from the processor, yields null, or the scaled copy when scaling
        // recycled the image.
        if (this.imageProcessor == null) {
            return image;
        }

        if (image == null)
            return null;

        // Declared outside the try so that, if process throws after scaleDown has recycled the
        // original, the scaled copy can still be returned.
        Bitmap scaleBitmap = null;
        try {
            if (scale) {
                scaleBitmap = scaleDown(image);
            } else {
                scaleBitmap = image;
            }

            Bitmap processBitmap = this.imageProcessor.process(scaleBitmap);
            if (processBitmap != null) {
                return processBitmap;
            }
        } catch (Exception e) {
            com.umeng.socialize.utils.Logger.logException(e);
        }
        // When no scaling happened, scaleBitmap is the input itself and null comes back; init then
        // keeps the original, and the decode helpers return null, so init falls back to an
        // unprocessed source.
        return scaleBitmap != image ? scaleBitmap : null;
    }

    /**
     * 按指定宽度／高度缩放图片
     *
     * @param image 待缩放的图片
     */
    private Bitmap scaleDown(Bitmap image) {
        int bitmapWidth = image.getWidth();
        int bitmapHeight = image.getHeight();
        // Example: a 2048x1536 image against 768x1024 gives max(2048/768, 1536/1024) ≈ 2.67, so
        // factor 0.375 and a result of 768x576.
        float scaleFactor = getScaleFactor(bitmapWidth,
                bitmapHeight,
                MAX_WIDTH, MAX_HEIGHT);

        // -1 means no scaling is needed; the original is returned and not recycled.
        if (scaleFactor < 0.0F) {
            return image;
        } else {
            float factor = 1.0F / scaleFactor;
            Matrix matrix = new Matrix();
            matrix.postScale(factor, factor);
            // The same factor on both axes keeps the aspect ratio; the final false turns off
            // bitmap filtering during the resize.
            Bitmap newBitmap = Bitmap.createBitmap(image, 0, 0, bitmapWidth,
                    bitmapHeight, matrix, false);
            // The source bitmap is recycled once the scaled copy exists.
            this.recycle(image);
            return newBitmap;
        }
    }

    /**
     * 计算缩放比例
     *
     * @param bitmapWidth  图片宽度
     * @param bitmapHeight 图片高度
     * @param maxWidth     最大宽度
     * @param maxHeight    最大高度
     * @return 图片缩放比例，无需缩放时返回-1
     */
    private float getScaleFactor(float bitmapWidth, float bitmapHeight,
                                 float maxWidth, float maxHeight) {
        float scale;
        // The comparisons are strict, so an image of exactly 768x1024 is not scaled; int arguments
        // widen to float, so the division is not truncated.
        if (bitmapWidth > maxWidth || bitmapHeight > maxHeight) {
            float scaleWidth = bitmapWidth / maxWidth;
            float scaleHeight = bitmapHeight / maxHeight;
            // Whenever this branch runs, the result is greater than 1; the larger ratio keeps both
            // sides within bounds.
            scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        } else {
            scale = -1.0F;
        }

        return scale;
    }

    /**
     * The guard skips null and already recycled bitmaps, and any exception from recycle is logged
     * rather than thrown.
     */
    private void recycle(Bitmap image) {
        try {
            if (image != null && !image.isRecycled()) {
                image.recycle();
            }
        } catch (Exception e) {
            com.umeng.socialize.utils.Logger.logException(e);
        }

    }

    /**
     * 按最大宽度／高度缩放读取资源图片
     *
     * @param resId 图片资源Id
     * @return 缩放后的图片
     */
    private Bitmap decodeResource(Context context, int resId) {
        // Returning null makes the caller fall back to a ResourceSource.
        if (resId == 0 || context == null) {
            return null;
        }
        InputStream ins = null;
        Bitmap image = null;
        BitmapFactory.Options options = null;
        // Repeats the caller's processor check, so without a processor the method returns null
        // without touching the resource.
        if (imageProcessor != null) {
            try {
                options = new BitmapFactory.Options();
                // The first pass reads only the dimensions. The stream is closed and reopened
                // because that decode consumed it.
                options.inJustDecodeBounds = true;
                ins = context.getResources().openRawResource(resId);
                BitmapFactory.decodeStream(ins, null, options);
                closeQuietly(ins);
                // The cast truncates, so a ratio of 2.67 becomes inSampleSize 2, and the decoded
                // image may still exceed the bounds.
                int scale = (int) getScaleFactor(options.outWidth,
                        options.outHeight,
                        UMImage.MAX_WIDTH, UMImage.MAX_HEIGHT);
                // getScaleFactor returns -1 or a value above 1, so within bounds nothing is set; a
                // ratio such as 1.3 for a 1000x800 image casts to 1, which decodes at full size.
                if (scale > 0) {
                    options.inSampleSize = scale;
                }
                // Bounds mode must be switched off before the second pass, or no pixels would be
                // decoded.
                options.inJustDecodeBounds = false;
                ins = context.getResources().openRawResource(resId);
                // If the data cannot be decoded this is null, and scaleAndProcess returns null for
                // null input.
                Bitmap decodeStream = BitmapFactory.decodeStream(ins, null,
                        options);
                // false skips a second scaling, because sampling already reduced the size; the
                // processor is still applied.
                image = scaleAndProcess(decodeStream, false);
            } catch (Exception e) {
                com.umeng.socialize.utils.Logger.logException(e);
            } finally {
                // Closes the second stream. closeQuietly ignores null and logs close failures.
                closeQuietly(ins);
            }
        }
        return image;
    }

    private void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                com.umeng.socialize.utils.Logger.logException(e);
            }
        }
    }

    /**
     * 按最大宽度／高度缩放解码字节数据
     *
     * @param bytes 图片字节数据
     * @return 缩放后的图片
     */
    private Bitmap decodeBytes(byte[] bytes) {
        Bitmap image = null;
        BitmapFactory.Options options = null;
        // Returns null when there is no processor, so the caller keeps the raw bytes.
        if (bytes == null || imageProcessor == null)
            return null;

        try {
            options = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight and allocates no pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int scale = (int) getScaleFactor(options.outWidth,
                    options.outHeight,
                    UMImage.MAX_WIDTH, UMImage.MAX_HEIGHT);
            if (scale > 0) {
                options.inSampleSize = scale;
            }

            options.inJustDecodeBounds = false;
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0,
                    bytes.length, options);
            // A null result, from a failed decode or an exception, sends init back to a
            // BytesSource holding the raw array.
            image = scaleAndProcess(decodeByteArray, false);
        } catch (Exception e) {
            com.umeng.socialize.utils.Logger.logException(e);
        }
        return image;

    }

    /**
     * 图片源接口
     *
     */
    interface ImageSource {
        /**
         * @return file图片文件
         */
        File toFile();

        /**
         * 获取图片字节数据
         */
        byte[] toBytes();

        /**
         * 获取string的url
         */
        String toUrl();

        /**
         * 获取Bitmap类型的图片资源
         */
        Bitmap toBitmap();

    }

    /**
     * Base image source
     */
    abstract static class BaseImageSource implements ImageSource {
    }

    /**
     * bitmap 图片源
     *
     */
    class BitmapSource extends BaseImageSource {
        /**
         * When a processor was used this holds the scaled or processed bitmap; otherwise it holds
         * the caller's bitmap.
         */
        private Bitmap bitmap;

        public BitmapSource(Bitmap bitmap) {
            super();
            this.bitmap = bitmap;
        }

        @Override
        public File toFile() {
            // The bitmap is re-encoded with compressFormat on every call.
            byte[] bytes = ImageUtils.bitmapToBytes(bitmap, compressFormat);
            File file = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                file = ImageUtils.bytesToFile(bytes);
            }
            return file;
        }

        @Override
        public byte[] toBytes() {
            // Encodes again on every call, with the current compressFormat.
            return ImageUtils.bitmapToBytes(bitmap, compressFormat);
        }

        @Override
        public String toUrl() {
            return null;
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap;
        }

    }

    /**
     * bytes 图片源
     */
    class BytesSource extends BaseImageSource {

        /**
         * Returned as is by toBytes, with no compressFormat applied.
         */
        private byte[] bytes;

        public BytesSource(byte[] bytes) {
            super();
            this.bytes = bytes;
        }

        @Override
        public File toFile() {
            File file = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                file = ImageUtils.bytesToFile(toBytes());
            }
            return file;
        }

        @Override
        public byte[] toBytes() {
            return this.bytes;
        }

        @Override
        public String toUrl() {
            return null;
        }

        @Override
        public Bitmap toBitmap() {
            // Decodes a new bitmap on every call; an empty array gives null.
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                bitmap = ImageUtils.bytesToBitmap(toBytes());
            }
            return bitmap;
        }

    }

    /**
     * 资源 图片源
     */
    class ResourceSource extends BaseImageSource {
        private int resId = 0;
        /**
         * Always the application context, passed from init.
         */
        private Context context;

        public ResourceSource(Context context, int resId) {
            super();
            this.context = context;
            this.resId = resId;
        }

        @Override
        public File toFile() {
            File file = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                file = ImageUtils.bytesToFile(toBytes());
            }
            return file;
        }

        @Override
        public byte[] toBytes() {
            // The resource is read again on every call; toBitmap() and toFile() each call this twice.
            return ImageUtils.resourceToBytes(context, resId, isLoadImgByCompress, compressFormat);
        }

        @Override
        public String toUrl() {
            return null;
        }

        @Override
        public Bitmap toBitmap() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                bitmap = ImageUtils.bytesToBitmap(toBytes());
            }
            return bitmap;
        }

    }

    /**
     * 路径 图片源
     */
    class UrlSource extends BaseImageSource {

        private String url = null;


        public UrlSource(String url) {
            super();
            this.url = url;
        }

        @Override
        public File toFile() {

            File file = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                file = ImageUtils.bytesToFile(toBytes());
            }
            return file;
        }

        @Override
        public byte[] toBytes() {
            // Downloads again on every call; toFile and toBitmap each call this twice, once for
            // the hasBytes check and once to convert.
            return ImageUtils.loadBytes(this.url);
        }

        @Override
        public String toUrl() {
            // Returns the stored string without fetching anything.
            return this.url;
        }

        @Override
        public Bitmap toBitmap() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                bitmap = ImageUtils.bytesToBitmap(toBytes());
            }
            return bitmap;
        }

    }

    /**
     * 文件 图片源
     */
    class FileSource extends BaseImageSource {
        private File file;

        public FileSource(File file) {
            super();
            this.file = file;
        }

        @Override
        public File toFile() {
            // Returns the same File object given at construction, whether or not the file exists.
            return file;
        }

        @Override
        public byte[] toBytes() {
            // Reads the file again on every call, using the current compressFormat.
            return ImageUtils.fileToBytes(file, compressFormat);
        }

        @Override
        public String toUrl() {
            return null;
        }

        @Override
        public Bitmap toBitmap() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.SocializeUtils.hasBytes(toBytes())) {
                // Reads through the outer asBinImage(), which resolves to this same source only while
                // it is the active one.
                bitmap = ImageUtils.bytesToBitmap(UMImage.this.asBinImage());
            }
            return bitmap;
        }

    }

}
