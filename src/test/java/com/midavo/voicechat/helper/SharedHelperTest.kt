package com.midavo.voicechat.helper

import android.content.Context
import com.midavo.voicechat.network.data.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsTheSignedInUserUntilSignOut() {
        val user = User(
            id = 7, uid = "1007", name = "Sam", gender = "male", currentProfileImageUrl = "https://cdn.example/sam.png",
            dateOfBirth = "2000-01-01", wallet = User.Wallet(diamond = 250)
        )
        SharedHelper.saveString(context, SharedHelper.TOKEN, "Bearer abc")
        SharedHelper.saveUser(context, user)

        assertEquals(user, SharedHelper.getUser(context))
        assertEquals(7, SharedHelper.getInt(context, SharedHelper.ID))
        assertEquals(7, getUserID(context))
        assertEquals("Sam", SharedHelper.getString(context, SharedHelper.NAME))
        assertEquals("2000-01-01", SharedHelper.getString(context, SharedHelper.DOB))
        assertEquals("250", SharedHelper.getString(context, SharedHelper.WALLETDI_AMONDS_COUNT))

        SharedHelper.clearUser(context)

        assertEquals(User(), SharedHelper.getUser(context))
        assertNull(getUserID(context))
        assertEquals("", SharedHelper.getString(context, SharedHelper.TOKEN))
        assertEquals("", SharedHelper.getString(context, SharedHelper.DOB))
    }
}
