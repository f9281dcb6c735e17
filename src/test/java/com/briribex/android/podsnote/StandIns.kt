package com.briribex.android.podsnote

import stubs.CloudStandIns
import stubs.NoteCenterServer

/**
 * The servers' stand-ins, started once for the whole test run on loopback ports; starting them
 * sets the system properties that point the app's hosts at them.
 */
object StandIns {
    val cloud: CloudStandIns by lazy { CloudStandIns.start() }
    val noteCenter: NoteCenterServer by lazy { NoteCenterServer.start() }

    /**
     * Reading each lazy property starts its server and sets its host properties. Call this before
     * the app first reads those properties.
     */
    fun start() {
        cloud
        noteCenter
    }
}
