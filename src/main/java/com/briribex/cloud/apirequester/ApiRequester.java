package com.briribex.cloud.apirequester;

import com.briribex.cloud.apirequester.requestbuilders.BaseKdanRequestBuilder;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Runs requests on a shared pool of five threads and hands out one shared OkHttpClient.
 */
public class ApiRequester {

	private static ExecutorService networkThreadPool;
	private static final int MAX_NETWORK_THREAD_SIZE = 5;

	static {
		networkThreadPool = Executors.newFixedThreadPool(MAX_NETWORK_THREAD_SIZE);
	}

	private static OkHttpClient okHttpClientInstance = null;

	/**
	 * Main api call to request network asynchronously on the shared network thread pool.
	 *
	 * @param builder build for API data
	 * @param callback doAfterTaskFinish() will be called when the network thread finished
	 */
	public static void request(BaseKdanRequestBuilder builder, DoNextCallback callback){
		RequestTask requestTask = new RequestTask(builder, callback);
		requestTask.executeOnExecutor(networkThreadPool);
	}

	/**
	 * API call to request network asynchronously.
	 * Executor service for running network thread.
	 *
	 * @param builder build for API data
	 * @param executorService ExecutorService for network thread pool
	 * @param callback doAfterTaskFinish() will be called when the network thread finished
	 */
	public static void requestOnExecutor(BaseKdanRequestBuilder builder, ExecutorService executorService, DoNextCallback callback){
		RequestTask requestTask = new RequestTask(builder, callback);
		requestTask.executeOnExecutor(executorService);
	}

	/**
	 * Synchronous api call to request network on the same thread that called it.
	 *
	 * @param builder build for API data
	 * @return the data passed to the callback
	 */
	public static Object requestOnCurrentThread(BaseKdanRequestBuilder builder) {
		final Object[] result = new Object[1];
		result[0] = null;
		// result is a one-element array so the anonymous callback can write a value the enclosing
		// method returns.
		DoNextCallback callback = new DoNextCallback() {
			@Override
			public void doAfterTaskFinish(Object data) {
				result[0] = data;
			}
		};

		// The task's two steps run here, one after the other: through AsyncTask, onPostExecute
		// would be posted to the main looper, which a caller on the main thread blocks while it
		// waits, and which could run before a caller on another thread starts to wait.
		RequestTask requestTask = new RequestTask(builder, callback);
		requestTask.onPostExecute(requestTask.doInBackground());
		return result[0];
	}

	/**
	 * Lazily builds the shared client, restricted to TLS 1.2 with AES-GCM cipher suites.
	 *
	 * @return okhttp3.OkHttpClient
	 */
	protected static OkHttpClient getNewOkHttpClient(){
		// The instance is built once and reused; the null check is not synchronized, so concurrent
		// first calls may each build a client.
		if(okHttpClientInstance == null) {
			ConnectionSpec.Builder spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
			spec.tlsVersions(TlsVersion.TLS_1_2).cipherSuites(
					CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
					CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
					CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256);

			okHttpClientInstance = new OkHttpClient.Builder()
					.connectTimeout(30, TimeUnit.SECONDS)
					.connectionSpecs(Collections.singletonList(spec.build()))
					.build();
		}
		return okHttpClientInstance;
	}
}
