package com.briribex.cloud;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * This class provides thread safe methods running under UI-thread(main thread)
 */
public class ThreadSafeMutableLiveData<T> extends MutableLiveData<T> {

	/**
	 * On the main thread the value is set at once; from any other thread it is posted and
	 * observers see it later, and only the last of several posts is delivered.
	 */
	@Override
	public void setValue(T value) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.setValue(value);
		} else {
			postValue(value);
		}
	}
}
