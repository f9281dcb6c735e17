/*
 * Hands a note's share link to other apps in one of three ways: a system chooser for any text
 * handler, the Facebook share dialog, or a tweet-compose URL opened by whatever handles the view
 * intent.
 */
package com.briribex.android.podsnote.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.briribex.android.podsnote.Constant
import com.briribex.cloud.Config

object ShareNoteUtil {

    /**
     * Chosen once, when the object is first used, from the dev flag; the podcast link below
     * follows the same rule.
     */
    private val YOUTUBE_BASE_SHARE_LINK = if(Config.ENV_DEV) Constant.preparingYouTubeShareLink else Constant.productionYouTubeShareLink
    private val PODCAST_BASE_SHARE_LINK = if(Config.ENV_DEV) Constant.preparingPodcastShareLink else Constant.productionPodcastShareLink

    fun shareMore(context: Context, shareLink: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareLink)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share URL via...")
        context.startActivity(shareIntent)
    }

    fun shareFacebook(activity: Activity, shareLink: String) {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(shareLink)).build()
        ShareDialog(activity).show(content)
    }

    fun shareTwitter(context: Context, shareLink: String) {
        // The link is placed as-is after url= in the query string.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?url=$shareLink"))
        context.startActivity(intent)
    }
}
