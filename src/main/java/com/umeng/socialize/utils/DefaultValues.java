/*
 * Supplies fixed fallback values, with a new one-byte array per call.
 */
package com.umeng.socialize.utils;

public class DefaultValues {
	
	public static String emptyString(){
		return "";
	}
	
	public static String noMacString() {
		return "no mac";
	}
	
	public static byte[] newOneByteArray() {
		return new byte[1];
	}
}
