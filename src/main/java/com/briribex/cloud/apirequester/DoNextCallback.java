/*
 * Callback that receives the data object once a request task ends.
 */
package com.briribex.cloud.apirequester;

public interface DoNextCallback {
	void doAfterTaskFinish(Object kdanData);
}
