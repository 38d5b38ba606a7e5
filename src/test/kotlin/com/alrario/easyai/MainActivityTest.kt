/*
 * Drives MainActivity under Robolectric by clicking its views and checking the intents, toasts and
 * logo drawable that result. opened() clicks a view, then reads the intent started by that click
 * as one "action data" string so a single assertion covers both.
 */
package com.alrario.easyai

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own freshly started
     * activity.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java)

    private fun tap(id: Int) = activity.findViewById<android.view.View>(id).performClick()

    private fun opened(id: Int): String {
        tap(id)
        return shadowOf(activity).nextStartedActivity.run { "$action $dataString" }
    }

    @Test
    fun buttonOpensChat() {
        // Padded input checks that spaces are trimmed: " 91 " plus " 98765 " must give
        // phone=9198765.
        activity.findViewById<TextView>(R.id.edt_country_code).text = " 91 "
        activity.findViewById<TextView>(R.id.edt_phone_number).text = " 98765 "
        assertEquals("android.intent.action.VIEW https://api.whatsapp.com/send?phone=9198765&text=Hello", opened(R.id.btn_goto_whatsapp))
    }

    @Test
    fun logoOpensSite() = assertEquals("android.intent.action.VIEW https://www.vendor.example/", opened(R.id.iv_alrario_india))

    @Test
    fun toastsWhenNoAppCanOpen() {
        // With activity checking on, an intent no installed activity resolves fails to start, so
        // the click handlers show their fallback toasts.
        shadowOf(activity.application).checkActivities(true)
        tap(R.id.btn_goto_whatsapp)
        assertEquals("Whatsapp is not installed on this phone.", ShadowToast.getTextOfLatestToast())
        tap(R.id.iv_alrario_india)
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast())
    }

    /**
     * createdFromResId tells which drawable resource the logo was loaded from.
     */
    private fun logo() = shadowOf(activity.findViewById<android.widget.ImageView>(R.id.iv_alrario_india).drawable).createdFromResId

    @Test
    fun dayLogoIsLight() = assertEquals(R.drawable.alrario_india_wide_logo_light, logo())

    @Test
    @Config(qualifiers = "night")
    fun nightLogoIsDark() = assertEquals(R.drawable.alrario_india_wide_logo_dark, logo())
}
