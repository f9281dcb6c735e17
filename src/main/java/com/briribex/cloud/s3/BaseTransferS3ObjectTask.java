/*
 * Abstract AsyncTask base with String parameters, Integer progress and an Integer result code. It
 * keeps the log tag, completion callback and S3 client that subclasses set.
 */
package com.briribex.cloud.s3;

import android.os.AsyncTask;

import com.amazonaws.services.s3.AmazonS3Client;
import com.briribex.cloud.apirequester.DoNextCallback;

public abstract class BaseTransferS3ObjectTask extends AsyncTask<String, Integer, Integer> {
	/**
	 * Taken from the runtime class, so a subclass logs under its own simple name.
	 */
	protected String TAG = getClass().getSimpleName();
	protected DoNextCallback callback = null;
	protected AmazonS3Client s3Client = null;
}
