package com.briribex.cloud.tool;

import android.util.Log;

/*
 * Log output for the cloud module, enabled by isPrint.
 * Errors are always logged.
 */
public class Out
{
	private static final String TAG="CloudModuleOutput";
	/**
	 * Controls only the info and verbose calls; errors are logged regardless.
	 */
	public static boolean isPrint = false;
	
	public static void println(String message){
		if (isPrint){
			Log.i(TAG,message);	
		}
	}
	
	public static void print(String message) {
		if (isPrint) {
			Log.i(TAG, message);
		}
	}

	public static void myPrint(String message) {
		if (isPrint) {
			Log.v(TAG, message);
		}
	}

	/**
	 * Logs even when isPrint is false, so exceptions are never lost.
	 */
	public static void print(String message,Exception e) {
			Log.e(TAG, message,e);
	}


}
