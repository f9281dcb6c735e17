/*
 * Supplies an InspodLogger on demand by resolving it from the Koin scope of the given component
 * with the stored qualifier and parameters, so the lookup happens at each invoke rather than at
 * construction.
 */
package com.briribex.android.podsnote.screen.onboarding

import android.content.ComponentCallbacks
import com.briribex.android.podsnote.log.InspodLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InspodLoggerProvider(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> InspodLogger {

    override fun invoke(): InspodLogger {
        return thisInject.getKoinScope().get(InspodLogger::class, qualifier, parameters)
    }
}
