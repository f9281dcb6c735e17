/*
 * Each invoke looks up an InspodLogger in the Koin scope tied to the given component, passing the
 * optional qualifier and parameters through unchanged.
 */
package com.briribex.android.podsnote.screen.search

import android.content.ComponentCallbacks
import com.briribex.android.podsnote.log.InspodLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddNoteFragment2SpecialInjectDefault1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<InspodLogger> {
    override fun invoke(): InspodLogger {
        // The lookup is by class, so the qualifier picks between several InspodLogger definitions
        // when more than one exists.
        return callbacks.getKoinScope().get<InspodLogger>(InspodLogger::class, qualifier, parameters)
    }
}
