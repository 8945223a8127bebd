package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 清除缓存
 */
public class UmengCacheCleaner {

		/**
		 * The cache directory goes under external storage when that reports a path, and otherwise
		 * under the data directory. The stored path ends with a separator. Trimming runs on every
		 * call.
		 */
		public static void setupCacheDir() {
			if (Environment.getExternalStorageDirectory()!=null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath())) {
				UmengConfig.sdcardPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator; 
			} else {
				UmengConfig.sdcardPath = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
			}
			File cache = new File(UmengConfig.sdcardPath);
			if (!cache.exists()) {
				// mkdir creates only the last level, and its result is not checked.
				cache.mkdir();
			}
			// Any exception from trimming goes to Logger.logException and is not rethrown.
			try{
				trimCacheDir(UmengConfig.sdcardPath);
			}catch(Exception e){
				com.umeng.socialize.utils.Logger.logException(e);
			}
		}
		

		private static int getFreeSpaceMb() {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
					.getPath());
			// Computed in double so that block count times block size cannot overflow. For
			// example, 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, which is 3906 MB.
			double sdAvaliableSpace = (double) stat.getAvailableBlocks()
					* (double) stat.getBlockSize();
			return (int) (sdAvaliableSpace / (1024 * 1024));
		}

		/**
		 * Clean up the entire cache.
		 */
		public static void cleanCache() {
			setupCacheDir();
		}

		// 缓存大小超过限制或剩余空间不足时清除全部文件
		private final static int CACHE_SIZE = 0;
		/**
		 * Deletes all files in the cache dir when it is over the size limit
		 * or free space is below 40 MB.
		 * 
		 * @param dirPath
		 *            the cache directory path.
		 */
		private static void trimCacheDir(String dirPath) {
			File dir = new File(dirPath);
			int dirSize = 0;
			File[] files = dir.listFiles();
			// An empty or unlistable directory is left alone.
			if (files == null || files.length == 0) {
				return;
			}
			for (int i = 0; i < files.length; i++) {
				dirSize += files[i].length();
			}
			if (dirSize > CACHE_SIZE
					|| 40 > getFreeSpaceMb()) {
				int removeFactor = (int) (files.length);
				File temp[] = files;
				// Sorts oldest first, by last-modified time.
				Arrays.sort(files, new FileAgeComparator());
				for (int i = 0; i < removeFactor; i++) {
					temp[i].delete();
				}
			}
		}

		/**
		 * Orders files by ascending last-modified time. It is a raw Comparator, so any argument
		 * that is not a File throws ClassCastException.
		 */
		private static class FileAgeComparator implements Comparator {

			@Override
			public int compare(Object obj1, Object obj2) {
				File f1 = (File) obj1;
				File f2 = (File) obj2;
				return compareByModified(f1, f2);
			}

			/**
			 * compare two file by the modified time of them.
			 */
			public int compareByModified(File file1, File file2) {

				if (file1.lastModified() > file2.lastModified()) {
					return 1;
				} else if (file1.lastModified() == file2.lastModified()) {
					return 0;
				} else {
					return -1;
				}
			}
		}
	}
