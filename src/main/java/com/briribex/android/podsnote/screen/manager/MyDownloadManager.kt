/*
 * Downloads a remote file to a local path, either through the Android system DownloadManager or
 * through a RemoteRepository HTTP call, and reports start, progress, failure and completion to a
 * DownloadEventListener. Both paths write into "<filePath>.temp" first, rename it to the target
 * once the data is complete, and then delete the temp path. If the target file already exists, the
 * download is reported complete at once. The DownloadManager path enqueues a request and polls its
 * status once a second on an RxJava stream held in downloadTask. The HTTP path runs in a coroutine
 * held in job, falls back to the DownloadManager path when the response has no body, and each stop
 * method cancels the handle of its own path.
 */
package com.briribex.android.podsnote.screen.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.briribex.android.podsnote.service.RemoteRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class MyDownloadManager constructor(
    private val context: Context,
    private val remoteRepository: RemoteRepository,
) {

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Id returned by enqueue. The poller reads it to query status, and stopDownloadManager reads
     * it to remove the request.
     */
    private var downloadId: Long? = null
    /**
     * Polling subscription. It is cleared in doFinally and by stopDownloadManager, and while it is
     * null stopDownloadManager does nothing.
     */
    private var downloadTask: Disposable? = null
    /**
     * Coroutine of the HTTP path. saveFile checks it between reads to stop copying, and it is
     * cleared in that coroutine's finally block.
     */
    private var job: Job? = null
    private var completeReceiver: BroadcastReceiver? = null

    /**
     * Progress values are percentages computed from the byte counts that each path reports.
     */
    interface DownloadEventListener {
        fun onDownloadProgressUpdate(progress: Int)
        fun onDownloadStart()
        fun onDownloadFailed(reason: String)
        fun onDownloadComplete(filePath: String)
    }

    fun downloadByDownloadManager(url: String, filePath: String, eventListener: DownloadEventListener) {
        try {
            // While a receiver is set, the call returns without invoking any listener method.
            if (completeReceiver != null) return
            eventListener.onDownloadStart()
            val targetFile = File(filePath)
            if (targetFile.exists()) {
                eventListener.onDownloadComplete(targetFile.absolutePath)
                return
            }
            // The download lands at a sibling path such as "/x/a.mp3.temp", so a partial file
            // never sits at the target path.
            val tempPath = "$filePath.temp"
            val tempFile = File(tempPath)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            if (manager == null) {
                eventListener.onDownloadFailed("Get Download Manager Failed")
                return
            }
            val uri = Uri.parse(url)
            // The request runs with no system notification and writes straight to the temp file.
            val downloadRequest = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(tempFile))
            downloadId = manager.enqueue(downloadRequest)
            // Both paths are passed so the poller can rename the temp file to the target when the
            // download succeeds.
            registerDownloadProgress(filePath = filePath, tempFilePath = tempPath, eventListener)
        } catch (e: Exception) {
            eventListener.onDownloadFailed(e.message ?: "Download Failed")
        }
    }

    fun stopDownloadManager() {
        downloadTask ?: return
        if (downloadId != null) {
            val id = downloadId!!
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            downloadTask?.dispose()
            // Disposing ends the stream, so doFinally runs, reports failure and deletes the temp
            // file; removing the id cancels the system download itself.
            manager?.remove(id)
            downloadTask = null
        }
    }

    /**
     * This cancels the HTTP coroutine and any polling, but it does not remove an enqueued
     * DownloadManager request.
     */
    fun stopDownloadRetrofit() {
        job?.cancel()
        downloadTask?.dispose()
    }

    private fun registerDownloadProgress(filePath: String, tempFilePath: String?, eventListener: DownloadEventListener) {
        if (downloadId == null) return
        val id = downloadId!!
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        if (manager == null) return
        // The flag stays true while polling should continue, and either terminal status sets it
        // false to stop repeatUntil. isComplete records whether the download succeeded.
        val downloadComplete = AtomicBoolean(true)
        var isComplete = false
        // Each pass runs on a new thread after a one-second delay, reads the download's row and
        // emits a percentage; repeatUntil resubscribes until the flag is false.
        downloadTask = Observable.fromCallable {
            val query = DownloadManager.Query().setFilterById(id)
            val cursor = manager.query(query)
            cursor.moveToFirst()
            val downloadBytesIdx = cursor.column(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalBytesIdx = cursor.column(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val statusIdx = cursor.column(DownloadManager.COLUMN_STATUS)
            val downloadBytes = cursor.int(downloadBytesIdx)
            val totalBytes = cursor.int(totalBytesIdx)
            val status = cursor.int(statusIdx)
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    downloadComplete.set(false)
                    isComplete = true
                }
                DownloadManager.STATUS_FAILED -> {
                    val reason = cursor.column(DownloadManager.COLUMN_REASON)
                    eventListener.onDownloadFailed("Download Failed Reason = ${cursor.int(reason)}")
                    downloadComplete.set(false)
                }
            }
            cursor.close()
            // For example, 2,500,000 of 10,000,000 bytes gives 25, and a total of 0 gives 0
            // instead of dividing by zero.
            val progress = if (totalBytes != 0) (downloadBytes * 100.0f / totalBytes).toInt() else 0
            return@fromCallable progress
        }
            .subscribeOn(Schedulers.newThread())
            .delay(1L, TimeUnit.SECONDS)
            .repeatUntil { downloadComplete.get().not() } // until downloadComplete is false
            .doFinally {
                // doFinally runs once, whether polling ends normally, errors or is disposed, and
                // it reports success only if STATUS_SUCCESSFUL was seen.
                if (isComplete) {
                    if (tempFilePath != null) {
                        val rename = renameFile(tempFilePath, filePath)
                        if (rename) eventListener.onDownloadComplete(filePath)
                        else eventListener.onDownloadFailed("Rename File Failed.")
                    } else {
                        eventListener.onDownloadComplete(filePath)
                    }
                } else {
                    eventListener.onDownloadFailed("Download Failed Reason = Unknown")
                }
                // The temp file is deleted in every case; after a successful rename nothing
                // remains at that path, so the delete has no effect.
                tempFilePath?.let {
                    val deleteTempFile = File(it)
                    deleteTempFile.delete()
                }
                downloadTask = null
            }
            .subscribe({
                eventListener.onDownloadProgressUpdate(it)
            }, {
                // An exception thrown by a polling pass, such as a failed cursor read, ends the
                // stream here, and doFinally still runs afterwards.
                eventListener.onDownloadFailed(it.message ?: "Download Failed Reason = Unknown")
            })
    }

    /**
     * get column index from cursor
     *
     * @param column The name of the target column.
     */
    private fun Cursor.column(column: String): Int = getColumnIndex(column)

    /**
     * get integer from cursor
     *
     * @param idx index of cursor column
     */
    private fun Cursor.int(idx: Int): Int = getInt(idx)

    /**
     * download file by Retrofit
     * @param url download source url
     * @param filePath download target file path
     * @param eventListener download event callback
     */
    fun downloadByRetrofit(url: String, filePath: String, eventListener: DownloadEventListener) {
        val targetFile = File(filePath)
        if (targetFile.exists()) {
            eventListener.onDownloadComplete(filePath)
            return
        }
        val tempPath = "$filePath.temp"
        // Both flags are captured and written by the coroutine below.
        var isSuccessful = false
        var downloadManagerDownloading = false

        job = coroutineScope.launch {
            job = coroutineScope.launch {
                eventListener.onDownloadStart()
                try {
                    // The network call runs on the IO dispatcher, off the Default dispatcher used
                    // by the scope.
                    val response = withContext(Dispatchers.IO) {
                        // retrofit
                        remoteRepository.downloadAudioFile(url)
                    }
                    val body = response.body()
                    if (body == null) {
                        // A missing body falls back to the system DownloadManager for the same
                        // target, which calls onDownloadStart a second time.
                        downloadByDownloadManager(url, filePath, eventListener)
                        downloadManagerDownloading = true
                    } else {
                        isSuccessful = saveFile(body, tempPath, eventListener)
                        if (isSuccessful) {
                            val rename = renameFile(oldFilePath = tempPath, newFilePath = filePath)
                            if (rename) {
                                eventListener.onDownloadComplete(filePath)
                            } else {
                                eventListener.onDownloadFailed("Rename File Failed.")
                            }
                        } else if (!downloadManagerDownloading) {
                            eventListener.onDownloadFailed("Save File Error.")
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation during withContext throws CancellationException, which is
                    // caught here and reported as a failure; a null message becomes the text
                    // "null".
                    eventListener.onDownloadFailed(e.message.toString())
                } finally {
                    // Clearing job makes later cancellation checks in saveFile see no job.
                    job = null
                    File(tempPath).delete()
                }
            }
        }
    }

    /**
     * save response body to file
     * @param body response body
     * @param filePath target file path
     * @param eventListener download event callback
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun saveFile(body: ResponseBody, filePath: String, eventListener: DownloadEventListener): Boolean {
        // Returns true only when the whole stream is copied, and false on cancellation or any
        // exception, leaving any partial file for the caller to delete.
        return try {
            val outputFile = File(filePath)
            val totalBytes = body.contentLength()
            val inputStream = body.byteStream()
            FileOutputStream(outputFile).use { outputStream ->
                var downloadedBytes = 0L
                val bytes = ByteArray(4096)
                while (true) {
                    val count = inputStream.read(bytes)
                    if (count == -1) {
                        break
                    }
                    // Cancellation is checked after each 4,096-byte read, so copying stops within
                    // one chunk of a cancel.
                    if (job?.isCancelled == true) return false
                    downloadedBytes += count
                    outputStream.write(bytes, 0, count)
                    // For example, 4,096 of 8,192 bytes reports 50.
                    eventListener.onDownloadProgressUpdate((downloadedBytes * 100.0f / totalBytes).toInt())
                }
                outputStream.flush()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Rename the file at oldFilePath to newFilePath
     * @param oldFilePath old file path
     * @param newFilePath target file path
     */
    private fun renameFile(oldFilePath: String, newFilePath: String): Boolean {
        // Returns false when the source is missing or is a directory, when renameTo fails, or when
        // it throws.
        val from = File(oldFilePath)
        val to = File(newFilePath)
        if (from.exists()) {
            try {
                if (!from.isDirectory) {
                    return from.renameTo(to)
                }
            } catch (e: Exception) { }
        }
        return false
    }

}
