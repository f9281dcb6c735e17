/*
 * Checks device connectivity and runs S3 transfers and a store-item request on HttpTool's thread
 * pool, reporting back through an Android Handler. Upload and download each build a request, start
 * it through the given TransferManager and attach a progress listener. That listener sends HashMap
 * messages under the caller's backId: "result" 100 on completion, 0 on failure with the local
 * "path", 50 for progress, and "progress" as cumulative bytes. After attaching the listener, each
 * sends the transfer object itself to the handler so the caller can control it.
 */
package com.briribex.cloud.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transfermanager.Download;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ProgressEvent;
import com.amazonaws.services.s3.model.ProgressListener;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.briribex.cloud.apirequester.ApiConstants;

import java.io.File;
import java.util.HashMap;

public class NetworkUtil {
	/**
	 * Returns true only when an active network exists and reports connected; a null NetworkInfo,
	 * meaning no active network, gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = cm.getActiveNetworkInfo();
		return !(info == null || !info.isConnected());
	}


	/**
	 * projectPath is the S3 object key; isMedia sends the file to the "app-data-source" bucket,
	 * otherwise to ApiConstants.getBucketName(). The handler gets message 6 carrying the Upload,
	 * empty message 7 on a reset, and backId messages for progress, completion and failure.
	 */
	public static void uploadFile(final TransferManager mTransferManager, final boolean isMedia, final File file, final String projectPath, final  Handler handler, final int backId){
		HttpTool.execInPool(new Runnable() {
			@Override
			public void run() {
				PutObjectRequest putObjectRequest;
				if(isMedia){
					Log.v("tester:HttpTool", "上传 音视频" + projectPath);
					Log.v("tester:HttpTool", "上传 音视频" + file.getAbsolutePath());
					putObjectRequest = new PutObjectRequest("app-data-source", projectPath, file);
				}
				else{
					Log.v("tester:HttpTool", "上传档案文件" + projectPath);
					putObjectRequest = new PutObjectRequest(ApiConstants.getBucketName(), projectPath, file);
				}

				// The transfer is started here, so progress events can begin as soon as the
				// listener below is attached.
				final Upload upload = mTransferManager.upload(putObjectRequest);
				upload.addProgressListener(new ProgressListener() {
					// start holds the time of the last progress report, and sun the cumulative
					// bytes since the last reset.
					private long start = 0;
					private long end = 0;
					private long sun = 0;

					@Override
					public void progressChanged(ProgressEvent arg0) {
						HashMap<String, Object> data = new HashMap<String, Object>();
						switch (arg0.getEventCode()) {
							// Clearing the total makes a restarted transfer count from zero again.
							case ProgressEvent.RESET_EVENT_CODE:
								sun = 0;
								handler.sendEmptyMessage(7);
								break;
							case ProgressEvent.COMPLETED_EVENT_CODE:
								Log.v("tester:HttpTool", "上传完成" + projectPath);
								data.put("result", 100);
								// Sends the cumulative byte count, not the file length.
								data.put("progress", sun);
								handler.sendMessage(handler.obtainMessage(backId, data));
								break;
							case ProgressEvent.FAILED_EVENT_CODE:
								Log.v("tester:HttpTool", "上传失败" + projectPath);
								data.put("result", 0);
								data.put("progress", 0);
								data.put("path", file.getAbsolutePath());
								handler.sendMessage(handler.obtainMessage(backId, data));
								break;
							default:
								if (start == 0) {
									start = System.currentTimeMillis();
								}
								end = System.currentTimeMillis();
								long len = arg0.getBytesTransferred();
								// Each event's getBytesTransferred is the amount since the
								// previous event, so summing gives the running total.
								sun += len;
								System.out.println("ProgressListener.len:" + len
										+ "----file.length()" + file.length() + ((end - start) > 500));
								// report progress at most every 500 ms
								if ((end - start) > 500) {
									// Moving start to now makes the next report wait another 500
									// ms; for example, events at 0, 300 and 650 ms send only at
									// 650, and the next report needs an event after 1150.
									start = end;
									data.put("result", 50);

									data.put("progress", sun);
									handler.sendMessage(handler.obtainMessage(backId, data));
								}
								break;
						}
						System.out.println(projectPath + "上传状态arg0.getEventCode()="
								+ arg0.getEventCode());
					}
				});
				// hand the Upload object to the caller so it can be controlled
				handler.sendMessage(handler.obtainMessage(6, upload));
			}
		});
	}


	/**
	 * Always reads from ApiConstants.getBucketName() into localFile. Unlike uploadFile, every
	 * progress event is reported without throttling, a reset sends nothing, and the Download
	 * handle goes out as message 7.
	 */
	public static void downloadFile(final TransferManager mTransferManager, final File localFile, final String projectPath, final Handler handler, final int backId){

		HttpTool.execInPool(new Runnable() {
			@Override
			public void run() {

				try {

					Log.v("tester:HttpTool", "开始下载amazonPath=" + projectPath);
					GetObjectRequest is = new GetObjectRequest(ApiConstants.getBucketName(), projectPath);
					Download download = mTransferManager.download(is, localFile);

					download.addProgressListener(new ProgressListener() {
						private long start = 0;
						private long end = 0;
						// sun is the cumulative byte count since the last reset.
						private long sun = 0;

						@Override
						public void progressChanged(ProgressEvent arg0) {
							System.out.println("下载状态arg0.getEventCode()=" + arg0.getEventCode());
							HashMap<String, Object> data = new HashMap<String, Object>();
							switch (arg0.getEventCode()) {
								case ProgressEvent.RESET_EVENT_CODE:
									sun = 0;
									break;
								case ProgressEvent.COMPLETED_EVENT_CODE:
									Log.v("tester:HttpTool", "下载成功" + projectPath);
									data.put("result", 100);
									data.put("progress", sun);
									handler.sendMessage(handler.obtainMessage(backId, data));
									break;
								case ProgressEvent.FAILED_EVENT_CODE:
									Log.v("tester:HttpTool", "下载失败" + projectPath);
									data.put("result", 0);
									data.put("progress", 0);
									data.put("path", localFile.getAbsolutePath());
									handler.sendMessage(handler.obtainMessage(backId, data));
									break;
								// One result-50 message is sent per progress event, so the handler
								// may receive many in quick succession.
								default:
									if (start == 0) {
										start = System.currentTimeMillis();
									}
									long len = arg0.getBytesTransferred();
									end = System.currentTimeMillis();
									sun += len;
									data.put("result", 50);

									data.put("progress", sun);
									handler.sendMessage(handler.obtainMessage(backId, data));
									break;
							}
						}
					});
					// hand the Download object to the caller so it can be controlled
					handler.sendMessage(handler.obtainMessage(7, download));
				} catch (Exception e) {
					// Only covers exceptions thrown while building or starting the request and
					// attaching the listener; failures during the transfer arrive as FAILED events
					// instead.
					Log.v("tester:HttpTool", "下载异常");
					handler.sendEmptyMessage(-1008);
					e.printStackTrace();
				}
			}
		});

	}


	/**
	 * getCreativeStore queries FREE_CREATIVE_STORE; both URLs differ only in bundle_id.
	 */
	public static String FREE_CREATIVE_STORE = "https://iap-center.example/api/v4/items" +
			"?bundle_id=com.briribex.android.noteledgelite" +
			"&platform=" + "Android";
	public static String FULL_CREATIVE_STORE = "https://iap-center.example/api/v4/items" +
			"?bundle_id=com.briribex.android.noteledge" +
			"&platform=" + "Android";
	/**
	 * Sends a GET to FREE_CREATIVE_STORE through HttpTool.request with no params or headers,
	 * passing the handler and request code 1.
	 */
	public static void getCreativeStore(Handler handler, Context context){
		HttpTool.request(
				context,
				handler,
				HttpTool.getOkHttpRequest(FREE_CREATIVE_STORE,
						null,
						null,
						"get"),
				1,
				null);
	}

	/**
	 * Stricter than isNetworkAvailable: besides a connected active network, it also requires
	 * isAvailable and isConnectedOrConnecting, and returns false when no active network exists.
	 */
	public static boolean checkConn(Context context) {
		boolean success = false;
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMan.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnected()) {
			success = netInfo.isAvailable() && netInfo.isConnectedOrConnecting();
		}
		return success;
	}

}
