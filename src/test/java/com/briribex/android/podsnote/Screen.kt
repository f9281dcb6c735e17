/*
 * Helpers the tests use to read and drive what an activity shows under Robolectric. Views are
 * walked depth-first from a root. Compose content is found by picking the Compose roots
 * (RootForTest) out of that same walk and then walking their unmerged semantics trees, so texts()
 * and tap() see the same nodes. idle() advances the paused main looper's clock, which runs posted
 * and delayed work; tap() calls it after each click so the click's effects are visible.
 */
package com.briribex.android.podsnote

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * What a person sees of an activity under Robolectric: the texts of its views and of its Compose
 * content, a tap on a text, and a screenshot.
 */
object Screen {

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The root view of every window shown: the activity's, dialogs', popups'. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // WindowManagerGlobal and its mViews list are framework internals, read by reflection;
        // toList() copies the list so later window changes don't alter the result.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    private fun composeNodes(activity: Activity): Sequence<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A Text value is a list of annotated strings, joined with no separator; a text field has
     * EditableText instead, used when there is no Text.
     */
    private fun SemanticsNode.text(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text

    /** The texts shown, views first, then Compose content. */
    fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }
            .map { it.text.toString() }.filter { it.isNotBlank() }.toList() +
            composeNodes(activity).mapNotNull { it.text() }.filter { it.isNotBlank() }.toList()

    /** Taps the Compose element that shows [text] (or the nearest clickable one around it). */
    fun tap(activity: Activity, text: String) {
        val node = composeNodes(activity).first { it.text() == text }
        var clickable: SemanticsNode? = node
        // Walks up the parents until one has an OnClick action, so a tap on a label reaches the
        // button around it; first() above throws when no node shows the text.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) {
            clickable = clickable.parent
        }
        checkNotNull(clickable) { "nothing clickable around \"$text\"" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A view that was never laid out has zero width or height, which createBitmap rejects, so
        // each side is at least one pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
