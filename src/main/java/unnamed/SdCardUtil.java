/*
 * Static helpers that resolve, create and write locations on Android external storage: a "waller"
 * folder under the storage root, the app's external files and cache folders, and public
 * directories. Path helpers build strings from getExternalStoragePath and create missing
 * directories on demand, while getCacheDirPath falls back across three locations. Every save
 * method first checks that storage is mounted, then writes the whole byte array through a buffered
 * stream, returning false rather than throwing on failure. No state is kept between calls apart
 * from the application instance reached through MyApp.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.norronex.walker.MyApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

public class SdCardUtil {

    /**
     * Log tag for every error logged here except in saveToExternalCacheDir, which prints stack
     * traces instead.
     */
    private static final String TAG = "SDCardUtil";

    /**
     * The absolute path is returned whether or not mkdirs succeeds, so callers cannot tell from
     * the result that the directory exists.
     */
    public static String getWallerSubdirPath(String subdir) {
        File root = getWallerFile(subdir);
        if (!root.exists()) {
            if (root.mkdirs()) return root.getAbsolutePath();
        }
        return root.getAbsolutePath();
    }

    public static File getWallerFile(String subdir) {
        String rootPath = getExternalStoragePath() + File.separator + "waller" + File.separator + subdir;
        return new File(rootPath);
    }

    /**
     * Returns the path unchanged when something already exists there, even a regular file. Returns
     * null only when creation is attempted and fails.
     */
    private static String ensureDirPath(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            if (file.mkdirs()) return dir;
            return null;
        }
        return dir;
    }

    public static String getWallerRootPath() {
        return getExternalStoragePath() + File.separator + "waller";
    }

    /**
     * Returns null when isSdCardMounted is false.
     */
    private static String getExternalStoragePath() {
        if (isSdCardMounted()) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Null when the app has no external files directory, or when the subdirectory cannot be
     * created.
     */
    public static String getExternalFilesSubdirPath(String dir) {
        //   /Android/data/<MyApp>/files/
        File externalFiles = MyApp.getInstance().getExternalFilesDir(null);
        if (externalFiles != null) {
            return ensureDirPath(externalFiles.getAbsolutePath() + File.separator + dir);
        }
        return null;
    }

    public static String getPublicDirPath(String dir) {
        File file = Environment.getExternalStoragePublicDirectory(dir);
        return file.toString();
    }


    /**
     * Reads the whole file into memory in 8 KiB chunks. Any failure, such as a missing file, is
     * logged and yields null. Both streams are closed in the finally block either way.
     */
    public static byte[] readFileBytes(String path) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream stream = null;
        try {
            stream = new BufferedInputStream(new FileInputStream(new File(path)));
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
                baos.flush();
            }
            return baos.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "文件操作异常", e);
            return null;
        } finally {
            try {
                baos.close();
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
                Log.e(TAG, "文件操作异常", e);
            }
        }
    }

    /**
     * The copy runs only when the target does not exist yet. A file left behind by a failed copy,
     * empty or partial, is therefore not rewritten on later calls. The asset name is reused as the
     * target file name.
     */
    public static void copyAssetToFile(Context context, String path, String srcName) {
        File file = new File(path, srcName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "文件创建失败", e);
            }
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = context.getAssets().open(srcName);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                int mark;
                while ((mark = in.read(buffer)) != -1) {
                    out.write(buffer, 0, mark);
                }
                out.flush();
            } catch (IOException e) {
                Log.e(TAG, "复制失败", e);
            } finally {
                try {
                    if (in != null)
                        in.close();
                    if (out != null)
                        out.close();
                } catch (IOException e) {
                    Log.e(TAG, "文件操作异常", e);
                }
            }
        }
    }


    /**
     * Tries the external cache directory, then the external files directory, then the waller
     * subfolder. For example, with a cache dir present and subdir "img", the result is
     * "<cache>/img", or null if that folder cannot be made.
     */
    public static String getCacheDirPath(String subdir) {
        File cache = MyApp.getInstance().getExternalCacheDir();
        if (cache != null) {
            return ensureDirPath(cache.getAbsolutePath() + File.separator + subdir);
        }
        File files = MyApp.getInstance().getExternalFilesDir(null);
        if (files != null) {
            return ensureDirPath(files.getAbsolutePath() + File.separator + subdir);
        }
        return getWallerSubdirPath(subdir);
    }

    /**
     * Lists only regular files directly inside the folder, without recursion. An unreadable or
     * missing folder gives an empty list, never null.
     */
    public static LinkedList<File> listFilesIn(String subdir) {
        LinkedList<File> list = new LinkedList<>();
        File dir = new File(getWallerSubdirPath(subdir));
        File[] files = dir.listFiles();
        if (files == null) return list;
        for (File f : files) {
            if (f.isFile()) {
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Overwrites any existing file of that name. The public directory is not created here, so a
     * missing directory makes the stream constructor throw and the result false.
     */
    public static boolean saveToPublicDir(byte[] data, String destDir, String fileName) {
        if (isSdCardMounted()) {
            File dir = Environment.getExternalStoragePublicDirectory(destDir);
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "文件操作异常", e);
                return false;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "文件操作异常", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the path only; nothing is created or checked on disk.
     */
    public static File getWallerFileIn(String subdirPath, String fileName) {
        return new File(getWallerRootPath() + File.separator + subdirPath, fileName);
    }

    /**
     * The mount check applies even though the path may point anywhere.
     */
    public static boolean saveToFile(byte[] data, String pathname) {
        if (isSdCardMounted()) {
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(new File(pathname)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "文件操作异常", e);
                return false;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "文件操作异常", e);
                    }
                }
            }
        }
        return false;
    }

    public static boolean saveToWallerDir(byte[] data, String destDir, String fileName) {
        //   <external storage root>/<destDir>/
        if (isSdCardMounted()) {
            // The mkdirs result is ignored. If the directory cannot be made, opening the stream
            // throws and the method returns false.
            File dir = new File(getExternalStoragePath() + File.separator + destDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "文件操作异常", e);
                return false;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "文件操作异常", e);
                    }
                }
            }
        }
        return false;
    }

    public static boolean saveToExternalFilesDir(byte[] data, String destDir, String fileName, Context context) {
        //   /storage/emulated/0/Android/data/<MyApp>/files/
        if (isSdCardMounted()) {
            // The Android call creates the per-app directory for destDir if needed.
            File dir = context.getExternalFilesDir(destDir);
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "文件操作异常", e);
                return false;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "文件操作异常", e);
                    }
                }
            }
        }
        return false;
    }

    public static boolean saveToExternalCacheDir(byte[] data, String fileName, Context context) {
        //   /storage/emulated/0/Android/data/<MyApp>/cache/
        if (isSdCardMounted()) {
            // Unlike the other save methods, errors here go to printStackTrace instead of the
            // SDCardUtil log tag.
            File dir = context.getExternalCacheDir();
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
                bos.write(data);
                bos.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Precondition: external storage is available. A null cache directory leads to a
     * NullPointerException.
     */
    public static String getExternalCachePath(Context context) {
        return context.getExternalCacheDir().getAbsolutePath();
    }

    /**
     * Same precondition as getExternalCachePath, for the files directory named by path.
     */
    public static String getExternalFilesPath(Context context, String path) {
        return context.getExternalFilesDir(path).getAbsolutePath();
    }

    /**
     * Resolving the folder through getWallerSubdirPath creates it if missing. Only top-level
     * regular files are deleted, subdirectories stay, and each delete result is ignored.
     */
    public static void deleteFilesIn(String subdir) {
        File dir = new File(getWallerSubdirPath(subdir));
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }
}
