/*
 * Keeps Compose UI bodies as shared singletons, so each one is built once and reused on every
 * recomposition instead of being allocated again. Each field wraps a body in
 * composableLambdaInstance under a fixed integer key. Two bodies are written out here. One is a
 * white row with a YouTube icon and a bold label. The other is a lazy-list item that fills the
 * parent and centres an orange progress spinner. The remaining fields take their bodies from the
 * INSTANCE of separate singleton classes, and callers simply read the fields.
 */
package com.briribex.android.podsnote.screen.search

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briribex.android.podsnote.R

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The fields are initialised once, when the object is first accessed, so every reader gets the
 * same lambda instance; the first argument of each composableLambdaInstance call is the key its
 * group is recorded under.
 */
internal object `ComposableSingletons$AddNoteFragment2Kt` {

    /**
     * The class suffixes do not follow field order: lambda_2 uses the $4 class and lambda_10 uses
     * $2, so match fields to bodies by the referenced class, not by number.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-784542339, false, `ComposableSingletons$AddNoteFragment2Kt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1033796461, false, `ComposableSingletons$AddNoteFragment2Kt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(70257187, false, `ComposableSingletons$AddNoteFragment2Kt$5`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1781925702, false, `ComposableSingletons$AddNoteFragment2Kt$6`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(1670910370, false, `ComposableSingletons$AddNoteFragment2Kt$7`.INSTANCE) as Function2<Composer, Int, Unit>

    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-181272519, false) { it: Composer, index: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((index and 0xb) == 2 && it.skipping) {
            // Only bits 0, 1 and 3 of index are tested. For example, index 2 gives 2 and may skip,
            // while index 3 gives 3 and always runs the body.
            it.skipToGroupEnd()
        } else {
            // The start and end events are emitted in a pair, and only while a trace is being
            // recorded; the label identifies this lambda in the trace.
            if (isTraceInProgress()) {
                traceEventStart(-181272519, index, -1, "com.briribex.android.podsnote.screen.search.ComposableSingletons\$AddNoteFragment2Kt.lambda-6.<anonymous> (AddNoteFragment2.kt:554)")
            }
            // The row aligns children to the top, but the Text below overrides this with
            // align(CenterVertically), so the label centres against the icon.
            Row(
                modifier = Modifier.background(color = Color(0xFFFFFFFF)),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is drawn at 22 by 15 dp, with 17 dp padding before it and 7 dp between
                // it and the label.
                Image(
                    painter = painterResource(R.drawable.ic_add_youtube),
                    modifier = Modifier
                        .padding(start = 17.dp, top = 14.dp, end = 7.dp, bottom = 14.dp)
                        .width(22.dp)
                        .height(15.dp),
                    contentDescription = "Contact profile picture"
                )
                Text(
                    stringResource(R.string.add_note_youtube),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 0.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    color = Color(0xFF002143),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing =  0.5.sp
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    internal var lambda_7: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1842942750, false) { itemScope: LazyItemScope, it: Composer, index: Int ->
        // Mark the item scope as changed or unchanged when the caller left it undecided
        var dirty = index
        // When the caller passes no decision for itemScope in the low bits, the composer is asked.
        // For example, index 0x10 becomes 0x12 (18) if the scope is unchanged, or 0x14 (20) if it
        // changed.
        if ((index and 0xe) == 0) {
            dirty = index or if (it.changed(itemScope)) 4 else 2
        }

        // The body is skipped only when the masked flags equal exactly 18 and the composer is
        // skipping. For example, 18 and 0x5b is 18, so it skips; 20 and 0x5b is 16, so it renders.
        if ((dirty and 0x5b) != 18 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1842942750, index, -1, "com.briribex.android.podsnote.screen.search.ComposableSingletons\$AddNoteFragment2Kt.lambda-7.<anonymous> (AddNoteFragment2.kt:627)")
            }
            // fillParentMaxSize exists only inside LazyItemScope, which is why the modifier is
            // built with itemScope as receiver; it sizes the box to the list's viewport.
            Box(
                modifier = with(itemScope) { Modifier.fillParentMaxSize() },
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFFFF7A5B)
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * From here on, the fields use the lazy-item signature, taking LazyItemScope before the
     * composer and flags, like lambda_7.
     */
    internal var lambda_8: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(67601735, false, `ComposableSingletons$AddNoteFragment2Kt$10`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal var lambda_9: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-468985224, false, `ComposableSingletons$AddNoteFragment2Kt$11`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal var lambda_10: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1271509644, false, `ComposableSingletons$AddNoteFragment2Kt$2`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal var lambda_11: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1052192116, false, `ComposableSingletons$AddNoteFragment2Kt$3`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
}
