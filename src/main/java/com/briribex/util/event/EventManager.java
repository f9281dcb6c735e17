package com.briribex.util.event;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Delivers one-shot events to the observers of eventLiveData. An event sent from another thread
 * is handed to the main thread one by one, so none is dropped; a consumed event is cleared, so a
 * new observer does not see it again.
 */
public class EventManager<T> implements EventBroadcaster<T> {

    private final MutableLiveData<T> eventLiveData = new MutableLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void send(T event) {
        // On the main thread the value is set at once, so active observers get it before send
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventLiveData.setValue(event);
        } else {
            // setValue, not postValue: postValue keeps only the last pending value, so quick sends
            // would drop events.
            mainHandler.post(() -> eventLiveData.setValue(event));
        }
    }

    @Override
    public LiveData<T> getEventLiveData() {
        return eventLiveData;
    }

    @Override
    public void onEventConsumed(T event) {
        // Identity check: if a newer event has arrived, consuming the older one leaves the newer
        // in place.
        if (eventLiveData.getValue() == event) {
            eventLiveData.setValue(null);
        }
    }
}
