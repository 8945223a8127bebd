/*
 * Wraps one private SharedPreferences file that holds the request time, encryption key, MAC, uid
 * and share-board config, plus generic string and int entries under caller-chosen keys. Every
 * access goes through getPreferences, which yields null for a null Context. In that case the typed
 * getters return null or 0 and the typed setters return false. Writes use commit, so they block
 * until written and report whether they succeeded.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {

	public static final String UMENG_US_REQUEST_TIME = "request_time";
	public static final String UMENG_ENCRYPT_KEY = "ek";
	public static final String UMENG_MAC = "mac";
	public static final String UMENG_UID = "uid";
	private static final String UMENG_SOCIALIZE = "umeng_socialize";
	private static final String UMENG_SHAREBOARDCONFIG = "shareboardconfig";

	/**
	 * Each call looks up the same named file in MODE_PRIVATE, so all methods read and write one
	 * shared store.
	 */
	private static SharedPreferences getPreferences(Context context) {
		if (context == null) {
			return null;
		} else {
			return context.getSharedPreferences(UMENG_SOCIALIZE, Context.MODE_PRIVATE);
		}
	}
		
	public static String getMacAddress(Context context) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences != null) {
			// A null result means no MAC was ever stored; setMacAddress stores an empty string
			// instead of null.
			return preferences.getString(UMENG_MAC, null);
		}
		return null;
	}
	
	public static long getRequestTime(Context context) {
		SharedPreferences preferences = getPreferences(context);
		// A result of 0 means no request time has been recorded yet, or no context was given.
		return preferences != null ? preferences.getLong(UMENG_US_REQUEST_TIME, 0) : 0;
	}
	
	public static boolean setMacAddress(Context context, String macAddress) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences == null) {
			return false;
		} else {
			// Null or empty input is normalized to the empty string before storing, so a later
			// read returns "" rather than null.
			String storedMac = TextUtils.isEmpty(macAddress) ? "" : macAddress;
			return preferences.edit().putString(UMENG_MAC, storedMac).commit();
		}
	}
	
	public static String getEncryptKey(Context context) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences != null) {
			return preferences.getString(UMENG_ENCRYPT_KEY, null);
		}
		return null;
	}
	
	public static String getUid(Context context) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences != null) {
			return preferences.getString(UMENG_UID, null);
		}
		return null;
	}

	
	public static boolean updateRequestTime(Context context) {
		SharedPreferences preferences = getPreferences(context);
		return preferences != null &&
				preferences.edit().putLong(UMENG_US_REQUEST_TIME, System.currentTimeMillis()).commit();
	}
	
	public static String getStringValue(Context context,String key){
		// A missing key reads as the empty string.
		return getPreferences(context).getString(key, "");
	}
	
	/**
	 * Both this method and getShareboardConfig synchronize on the class, so the two never
	 * interleave; the other methods are not synchronized.
	 */
	public static synchronized boolean setShareboardConfig(Context context, String config) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences == null) {
			return false;
		}
		return preferences.edit().putString(UMENG_SHAREBOARDCONFIG,config).commit();
	}
	
	public static boolean setEncryptKey(Context context, String key) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences == null) {
			return false;
		} else {
			// As in setMacAddress, null or empty input becomes the empty string.
			String storedKey = TextUtils.isEmpty(key) ? "" : key;
			return preferences.edit().putString(UMENG_ENCRYPT_KEY, storedKey).commit();
		}
	}
	
	public static boolean setUid(Context context, String uid) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences == null) {
			return false;
		} else {
			String storedUid = TextUtils.isEmpty(uid) ? "" : uid;
			return preferences.edit().putString(UMENG_UID, storedUid).commit();
		}
	}
	
	public static void removeKey(Context context, String key){
		// The commit result is discarded, so a failed remove goes unreported.
		getPreferences(context).edit().remove(key).commit();
	}
	
	public static void putStringValue(Context context, String key, String value){
		getPreferences(context).edit().putString(key, value).commit();;
	}
	
	public static void putIntValue(Context context, String key, int value){
		getPreferences(context).edit().putInt(key, value).commit();;
	}
	
	public static int getIntValue(Context context, String key, int defValue){
		return getPreferences(context).getInt(key, defValue);
	}
	
	public static synchronized String getShareboardConfig(Context context) {
		SharedPreferences preferences = getPreferences(context);
		if (preferences != null) {
			return preferences.getString(UMENG_SHAREBOARDCONFIG, null);
		}
		return null;		
	}
	
}
