/*
 * Holds a Context so saveBitmap can resolve the app's external files directory and store bitmaps
 * there as PNG files inside a screenshot subfolder, returning each file's absolute path.
 */
package com.briribex.android.podsnote.screen.edit.youtube.screenshot

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class YoutubeScreenshotHelper(
        private val context: Context,
) {

    fun saveScreenshot(
            timeInUs: Long,
            videoUrl: String,
            fileName: String,
            onFinish: (String) -> Unit,
            onFailed: (Exception) -> Unit,
    ) {
    }

    private fun saveBitmap(screenshot: Bitmap, fileName: String): String {
        val folder = File(context.getExternalFilesDir(null), SCREENSHOT_FOLDER)

        // Creates the folder when it is missing; mkdirs also creates any absent parent
        // directories.
        if (folder.exists().not() || folder.isDirectory.not()) {
            folder.mkdirs()
        }

        val file = File(folder, fileName)
        // A file with the same name is overwritten, and use closes the stream even if compress
        // throws.
        FileOutputStream(file).use { out ->
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return file.absolutePath
    }

    companion object {
        private const val SCREENSHOT_FOLDER = "screenshot"
    }
}
