/*
 * Subclassing TypeToken keeps ArrayList<String> visible at runtime, so Gson can decode JSON arrays
 * into string lists.
 */
package com.briribex.android.podsnote.screen.search

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class AddNoteFragment2GetPodcastSearchHistoryType1 internal constructor() : TypeToken<ArrayList<String>>()
