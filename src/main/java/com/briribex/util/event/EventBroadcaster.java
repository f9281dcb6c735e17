package com.briribex.util.event;

import androidx.lifecycle.LiveData;

/**
 * What a view model shows of its one-shot events: the screen observes eventLiveData and reports
 * each handled event back through onEventConsumed.
 */
public interface EventBroadcaster<T> {

    LiveData<T> getEventLiveData();

    /**
     * EventManager clears only the very instance it holds.
     */
    void onEventConsumed(T event);
}
