package com.briribex.cloud.model.member

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J7: a third-party sign-in's reply may leave out bounced; the user info is still made from it. */
class LoginDataTest {

    @Test
    fun aReplyWithoutBouncedStillGivesTheUserInfo() {
        // bounced is left unset. toUserInfo must still build unconfirmed_email_info and carry the
        // null through.
        val info = LoginData().apply { email = "kim.j7@example.com"; confirmed = true }.toUserInfo()

        assertEquals("kim.j7@example.com", info.unconfirmed_email_info.email)
        assertNull(info.unconfirmed_email_info.bounced)
    }
}
