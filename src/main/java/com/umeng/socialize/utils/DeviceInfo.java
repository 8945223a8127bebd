/*
 * Static device and app queries: the permission, device id and network checks delegate to
 * DeviceConfig, while the package, version, storage, Android ID and serial lookups use the
 * platform directly. Most methods taking a Context return false or an empty string for a null
 * Context instead of throwing. hasNetworkAccess combines the network-state permission check with
 * the online check.
 */
package com.umeng.socialize.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.lang.reflect.Method;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class DeviceInfo {

	protected static final String deviceConfigTag = "DeviceConfig";

	private static final String NETWORK_2G_3G = "2G/3G";
	protected static final String UNKNOWN_LABEL = "Unknown";
	private static final String WIFI_LABEL = "Wi-Fi";
	public static Context context;
	/**
	 * Shared monitor for isPackageInstalled calls.
	 */
	private static Object lock = new Object();
	
	/**
	 * @see com.umeng.commonsdk.statistics.common.DeviceConfig#checkPermission
	 */
	public static boolean hasPermission(Context context, String permission) {
		return DeviceConfig.checkPermission(context, permission);
	}

	public static boolean isPackageInstalled(String packageName, Context context) {
		if (context == null) {
			return false;
		}
		// Package lookups run one at a time on the shared lock; a missing package and any runtime
		// failure from the package manager both count as not installed.
		synchronized (lock) {
			try {
				context.getPackageManager().getPackageInfo(packageName,
						PackageManager.GET_ACTIVITIES);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
			} catch (RuntimeException e) {
			}
			return false;
		}
	}

	/**
	 * @see com.umeng.commonsdk.statistics.common.DeviceConfig#getDeviceId
	 */
	public static String getDeviceId(Context context) {
		return DeviceConfig.getDeviceId(context);
	}

	public static boolean isNetworkConnected(Context context) {
		return DeviceConfig.isOnline(context);
	}

	/**
	 * @see com.umeng.commonsdk.statistics.common.DeviceConfig#getNetworkOperatorName
	 */
	public static String getNetworkOperator(Context context) {
		return DeviceConfig.getNetworkOperatorName(context);
	}

	/**
	 * @see com.umeng.commonsdk.statistics.common.DeviceConfig#getNetworkAccessMode
	 */
	public static String[] getNetworkDetails(Context context) {
		return DeviceConfig.getNetworkAccessMode(context);
	}

	public static String getAppVersionName(String packageName, Context context) {
		if (context == null) {
			return "";
		}
		try {
			// Flag 0 requests no extra package details; any failure, such as an unknown package,
			// yields an empty string.
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getAppPackageName(Context context) {
		if (context == null) {
			return "";
		}
		return context.getPackageName();
	}

	public static boolean isExternalStorageMounted() {
		boolean isAvaiable = false;
		String externalStorageState = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
		if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
			isAvaiable = true;
		}
		return isAvaiable;
	}

	/**
	 * @param context
	 * @return whether the network state permission is granted and a connection is available
	 */
	public static boolean hasNetworkAccess(Context context) {
		if (context == null) {
			return false;
		}
		// The online check runs only after the network-state permission is granted, because &&
		// short-circuits.
		boolean hasInternetConnection = hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
				&& isNetworkConnected(context);

		return hasInternetConnection;
	}

	/**
	 * @return the Android release version
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getAndroidId(Context context) {
		if (context == null) {
			return "";
		}
		// The platform returns null if the setting is absent.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getSerialNumber() {
		String serial = null;
		try {
			// SystemProperties is reached by reflection, and the read passes "unknown" as its
			// default; any reflection failure leaves serial null.
			Class cls = Class.forName("android.os.SystemProperties");
			Method get = cls.getMethod("get", new Class[]{String.class, String.class});
			serial = (String) get.invoke(cls, new Object[]{"ro.serialno", "unknown"});
		} catch (Exception localException) {

		}
		return serial;
	}
}
