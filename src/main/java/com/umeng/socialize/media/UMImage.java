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
     * Maximum width and height used by do__15. They are static and mutable, so changing them
     * affects every instance.
     */
    public static int byte__2 = 768;
    public static int case__3 = 1024;
    private UMImage catch__2;
    private ImageProcessor final__2;
    private boolean short__2; // 标志是否有设置了image处理器
    private int_ void__2 = null;
    /**
     * Passed to resourceToBytes for resource sources on every read.
     */
    public boolean break__2 = true;
    public CompressStyle class__2 = CompressStyle.SCALE;
    public Bitmap.CompressFormat const__2 = Bitmap.CompressFormat.JPEG;
    private int float__2 = 0;

    /**
     * Source type codes stored in float__2 and returned by void__2(). byte[] maps to 5 and Bitmap
     * to 4; an unsupported type leaves 0.
     */
    public static int char__3 = 1;
    public static int else__2 = 2;
    public static int goto__2 = 3;
    public static int long__3 = 4;
    public static int this__2 = 5;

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
        do__8(context, file);
    }

    /**
     * 从图片url中构造
     */
    public UMImage(Context context, String url) {
        super(url);
        WeakReference<Context> weakContext = new WeakReference<Context>(context);
        // The weak reference is dereferenced at once, so the context stays reachable for the whole
        // call.
        do__8(weakContext.get(), url);
    }

    /**
     * 通过资源ID构建
     */
    public UMImage(Context context, int resId) {
        do__8(context, resId);
    }

    /**
     * 通过图片字节数据构建
     */
    public UMImage(Context context, byte[] imageBytes) {
        do__8(context, imageBytes);
    }

    /**
     * 通过Bitmap构建
     */
    public UMImage(Context context, Bitmap image) {
        do__8(context, image);
    }

    /**
     * 判断是否设置过图片处理器
     */
    public boolean break__2() {
        return short__2;
    }

    private void do__8(Context context, Object object) {
        do__9(context, object, null);
    }

    private void do__9(Context context, Object object, ImageProcessor processor) {
        // A processor only comes from the three processor constructors. Without one, no scaling or
        // processing is done.
        if (null != processor) {
            short__2 = true;
            final__2 = processor;
            final__2.setContext(context);
        }
        // The shared context is set once, from the first image built. Here context must be
        // non-null, or getApplicationContext throws.
        if (com.umeng.socialize.utils.AppContextHolder.getAppContext() == null) {
            com.umeng.socialize.utils.AppContextHolder.setAppContext(context.getApplicationContext());
        }
        if (object instanceof File) {
            this.float__2 = UMImage.char__3;
            void__2 = new new_((File) object);
        } else if (object instanceof String) {
            float__2 = UMImage.else__2;
            void__2 = new case_((String) object);
        } else if (object instanceof Integer) {
            Bitmap image = null;
            float__2 = UMImage.goto__2;
            // The resource is decoded eagerly only when a processor exists. Otherwise a byte_
            // source is created that reads the resource on each access.
            if (break__2()) {
                image = do__11(context, (Integer) object);
            }
            if (null != image) {
                void__2 = new if_(image);
            } else {
                void__2 = new byte_(context.getApplicationContext(),
                        (Integer) object);
            }
        } else if (object instanceof byte[]) {
            float__2 = this__2;
            Bitmap image = null;
            if (break__2()) {
                image = do__13((byte[]) object);
            }
            if (null != image) {
                void__2 = new if_(image);
            } else {
                void__2 = new do_((byte[]) object);
            }
        } else if (object instanceof Bitmap) {
            float__2 = UMImage.long__3;
            Bitmap image = null;
            if (break__2()) {
                // Scaling may recycle the caller's Bitmap, via do__14, when it exceeds the bounds,
                // so callers must not reuse it afterward.
                image = do__10((Bitmap) object, true);
            }
            // If processing fails or returns null, the original bitmap is kept, or its scaled copy
            // when scaling recycled it.
            Bitmap newImage = image == null ? (Bitmap) object : image;
            void__2 = new if_(newImage);
        } else {
            // For unsupported or null input, void__2 stays null, so every getter below returns
            // null.
            if (null != object) {
                com.umeng.socialize.utils.new_.do__6(com.umeng.socialize.utils.char_.try_.break__2
                        + object.getClass().getSimpleName());
            }else {
                com.umeng.socialize.utils.new_.do__6(com.umeng.socialize.utils.char_.try_.break__2+"null");
            }

        }

    }

    /**
     * 通过资源ID构建
     *
     * @param processor 图片处理器
     */
    public UMImage(Context context, int resId, ImageProcessor processor) {
        do__9(context, resId, processor);
    }

    /**
     * 通过图片字节数据构建
     *
     * @param processor  图片处理器
     */
    public UMImage(Context context, byte[] imageBytes, ImageProcessor processor) {
        do__9(context, imageBytes, processor);
    }

    /**
     * 通过Bitmap构建
     *
     * @param processor 图片处理器
     */
    public UMImage(Context context, Bitmap image, ImageProcessor processor) {
        do__9(context, image, processor);
    }

    @Override
    public UMImage getThumbImage() {
        // Uses catch__2 rather than the inherited thumb, so this method and setThumb must stay
        // overridden together.
        return catch__2;
    }

    /**
     * 获取图片字节数据
     */
    public byte[] else__2() {
        return (null == void__2) ? null : void__2.for__3();
    }

    /**
     * 获取Bitmap类型的图片资源
     */
    public Bitmap goto__2() {
        return (null == void__2) ? null : void__2.int__2();
    }

    @Override
    public byte[] toByte() {
        return else__2();
    }

    /**
     * @return file图片文件
     */
    public File long__3() {
        return (null == void__2) ? null : void__2.do__4();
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
            map.put(ShareKeys.MEDIA_URL, mediaUrl);
            map.put(ShareKeys.MEDIA_TYPE, getMediaType());
        }

        return map;
    }

    @Override
    public void setThumb(UMImage image) {
        this.catch__2 = image;
    }

    public String this__2() {
        return (null == void__2) ? null : void__2.if__3();
    }

    /**
     * 获取图片来源类型
     */
    public int void__2() {
        return float__2;
    }

    private Bitmap do__10(Bitmap image, boolean scale) {
        // With no processor, the image is returned unchanged. Any exception in scaling or
        // processing, or a null from the processor, yields null, or the scaled copy when scaling
        // recycled the image.
        if (this.final__2 == null) {
            return image;
        }

        if (image == null)
            return null;

        Bitmap scaleBitmap = null;
        try {
            if (scale) {
                scaleBitmap = do__14(image);
            } else {
                scaleBitmap = image;
            }

            Bitmap processBitmap = this.final__2.process(scaleBitmap);
            if (processBitmap != null) {
                return processBitmap;
            }
        } catch (Exception e) {
            com.umeng.socialize.utils.new_.do__11(e);
        }
        return scaleBitmap != image ? scaleBitmap : null;
    }

    /**
     * 按指定宽度／高度缩放图片
     *
     * @param image 待缩放的图片
     */
    private Bitmap do__14(Bitmap image) {
        int bitmapWidth = image.getWidth();
        int bitmapHeight = image.getHeight();
        // Example: a 2048x1536 image against 768x1024 gives max(2048/768, 1536/1024) ≈ 2.67, so
        // factor 0.375 and a result of 768x576.
        float scaleFactor = do__15((float) bitmapWidth,
                (float) bitmapHeight,
                (float) byte__2, (float) case__3);

        // -1 means no scaling is needed; the original is returned and not recycled.
        if (scaleFactor < 0.0F) {
            return image;
        } else {
            float factor = 1.0F / scaleFactor;
            Matrix matrix = new Matrix();
            matrix.postScale(factor, factor);
            Bitmap newBitmap = Bitmap.createBitmap(image, 0, 0, bitmapWidth,
                    bitmapHeight, matrix, false);
            // The source bitmap is recycled once the scaled copy exists.
            this.if__5(image);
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
    private float do__15(float bitmapWidth, float bitmapHeight,
                                 float maxWidth, float maxHeight) {
        float scale;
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

    private void if__5(Bitmap image) {
        try {
            if (image != null && !image.isRecycled()) {
                image.recycle();
            }
        } catch (Exception e) {
            com.umeng.socialize.utils.new_.do__11(e);
        }

    }

    /**
     * 按最大宽度／高度缩放读取资源图片
     *
     * @param resId 图片资源Id
     * @return 缩放后的图片
     */
    private Bitmap do__11(Context context, int resId) {
        // Returning null makes the caller fall back to a byte_ source.
        if (resId == 0 || context == null) {
            return null;
        }
        InputStream ins = null;
        Bitmap image = null;
        BitmapFactory.Options options = null;
        if (final__2 != null) {
            try {
                options = new BitmapFactory.Options();
                // The first pass reads only the dimensions. The stream is closed and reopened
                // because that decode consumed it.
                options.inJustDecodeBounds = true;
                ins = context.getResources().openRawResource(resId);
                BitmapFactory.decodeStream(ins, null, options);
                do__12(ins);
                // The cast truncates, so a ratio of 2.67 becomes inSampleSize 2, and the decoded
                // image may still exceed the bounds.
                int scale = (int) do__15((float) options.outWidth,
                        (float) options.outHeight,
                        (float) UMImage.byte__2, (float) UMImage.case__3);
                if (scale > 0) {
                    options.inSampleSize = scale;
                }
                options.inJustDecodeBounds = false;
                ins = context.getResources().openRawResource(resId);
                Bitmap decodeStream = BitmapFactory.decodeStream(ins, null,
                        options);
                // false skips a second scaling, because sampling already reduced the size; the
                // processor is still applied.
                image = do__10(decodeStream, false);
            } catch (Exception e) {
                com.umeng.socialize.utils.new_.do__11(e);
            } finally {
                // Closes the second stream. do__12 ignores null and logs close failures.
                do__12(ins);
            }
        }
        return image;
    }

    private void do__12(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                com.umeng.socialize.utils.new_.do__11(e);
            }
        }
    }

    /**
     * 按最大宽度／高度缩放解码字节数据
     *
     * @param bytes 图片字节数据
     * @return 缩放后的图片
     */
    private Bitmap do__13(byte[] bytes) {
        Bitmap image = null;
        BitmapFactory.Options options = null;
        // Returns null when there is no processor, so the caller keeps the raw bytes.
        if (bytes == null || final__2 == null)
            return null;

        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int scale = (int) do__15((float) options.outWidth,
                    (float) options.outHeight,
                    (float) UMImage.byte__2, (float) UMImage.case__3);
            if (scale > 0) {
                options.inSampleSize = scale;
            }

            options.inJustDecodeBounds = false;
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0,
                    bytes.length, options);
            image = do__10(decodeByteArray, false);
        } catch (Exception e) {
            com.umeng.socialize.utils.new_.do__11(e);
        }
        return image;

    }

    /**
     * 图片源接口
     *
     */
    interface try_ {
        /**
         * @return file图片文件
         */
        File do__4();

        /**
         * 获取图片字节数据
         */
        byte[] for__3();

        /**
         * 获取string的url
         */
        String if__3();

        /**
         * 获取Bitmap类型的图片资源
         */
        Bitmap int__2();

    }

    /**
     * Base image source
     */
    abstract static class int_ implements try_ {
    }

    /**
     * bitmap 图片源
     *
     */
    class if_ extends int_ {
        private Bitmap do__4;

        public if_(Bitmap bitmap) {
            super();
            this.do__4 = bitmap;
        }

        @Override
        public File do__4() {
            // The bitmap is re-encoded with const__2 on every call.
            byte[] bytes = ImageUtils.bitmapToBytes(do__4, const__2);
            File file = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                file = ImageUtils.bytesToFile(bytes);
            }
            return file;
        }

        @Override
        public byte[] for__3() {
            return ImageUtils.bitmapToBytes(do__4, const__2);
        }

        @Override
        public String if__3() {
            return null;
        }

        @Override
        public Bitmap int__2() {
            return do__4;
        }

    }

    /**
     * bytes 图片源
     */
    class do_ extends int_ {

        private byte[] do__4;

        public do_(byte[] bytes) {
            super();
            this.do__4 = bytes;
        }

        @Override
        public File do__4() {
            File file = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                file = ImageUtils.bytesToFile(for__3());
            }
            return file;
        }

        @Override
        public byte[] for__3() {
            return this.do__4;
        }

        @Override
        public String if__3() {
            return null;
        }

        @Override
        public Bitmap int__2() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                bitmap = ImageUtils.bytesToBitmap(for__3());
            }
            return bitmap;
        }

    }

    /**
     * 资源 图片源
     */
    class byte_ extends int_ {
        private int if__3 = 0;
        private Context do__4;

        public byte_(Context context, int resId) {
            super();
            this.do__4 = context;
            this.if__3 = resId;
        }

        @Override
        public File do__4() {
            File file = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                file = ImageUtils.bytesToFile(for__3());
            }
            return file;
        }

        @Override
        public byte[] for__3() {
            // The resource is read again on every call; int__2() and do__4() each call this twice.
            return ImageUtils.resourceToBytes(do__4, if__3, break__2, const__2);
        }

        @Override
        public String if__3() {
            return null;
        }

        @Override
        public Bitmap int__2() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                bitmap = ImageUtils.bytesToBitmap(for__3());
            }
            return bitmap;
        }

    }

    /**
     * 路径 图片源
     */
    class case_ extends int_ {

        private String do__4 = null;


        public case_(String url) {
            super();
            this.do__4 = url;
        }

        @Override
        public File do__4() {

            File file = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                file = ImageUtils.bytesToFile(for__3());
            }
            return file;
        }

        @Override
        public byte[] for__3() {
            return ImageUtils.loadBytes(this.do__4);
        }

        @Override
        public String if__3() {
            return this.do__4;
        }

        @Override
        public Bitmap int__2() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                bitmap = ImageUtils.bytesToBitmap(for__3());
            }
            return bitmap;
        }

    }

    /**
     * 文件 图片源
     */
    class new_ extends int_ {
        private File do__4;

        public new_(File file) {
            super();
            this.do__4 = file;
        }

        @Override
        public File do__4() {
            return do__4;
        }

        @Override
        public byte[] for__3() {
            return ImageUtils.fileToBytes(do__4, const__2);
        }

        @Override
        public String if__3() {
            return null;
        }

        @Override
        public Bitmap int__2() {
            Bitmap bitmap = null;
            if (com.umeng.socialize.utils.byte_.do__12(for__3())) {
                // Reads through the outer else__2(), which resolves to this same source only while
                // it is the active one.
                bitmap = ImageUtils.bytesToBitmap(UMImage.this.else__2());
            }
            return bitmap;
        }

    }

}
