/*
 * A fallback function typed to return Nothing, so it never returns; each call throws
 * NullPointerException.
 */
package com.briribex.cloud.screen.model

private object MemberPrivateInfoFlowFallback : () -> Nothing {
    override fun invoke(): Nothing {
        null!!
    }
}
