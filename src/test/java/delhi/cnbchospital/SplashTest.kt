/*
 * Tests the Splash activity: the mobile-number login with an OTP, its link to the doctor screen
 * and its language picker. Each test builds Splash with Robolectric and inspects the intents it
 * starts instead of running the next activity. The language test instead rebuilds Splash from the
 * restart intent to see its texts in the new locale. State that carries across launches lives in
 * APreference. The saved mobile number sends a later start straight to MainActivity, and the saved
 * language id sets the texts of a fresh Splash.
 */
package delhi.cnbchospital

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import delhi.cnbchospital.screen.Doctor
import delhi.cnbchospital.screen.MainActivity
import delhi.cnbchospital.screen.Splash
import delhi.cnbchospital.utils.APreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class SplashTest : AppTest() {
    private val mobile = "9876543210"

    @Test
    fun otpLoginOpensHomeAndTheNextStartGoesStraightThere() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val next = splash.findViewById<Button>(R.id.bt_next)
        // Nine digits keep Next disabled, and the tenth digit enables it.
        splash.findViewById<EditText>(R.id.edt_user_number).setText("987654321")
        assertFalse(next.isEnabled)
        splash.findViewById<EditText>(R.id.edt_user_number).setText(mobile)
        assertTrue(next.isEnabled)
        next.performClick()
        assertEquals("OTP sent to $mobile", alertMessage())
        dismissAlert()
        assertEquals(View.VISIBLE, splash.findViewById<LinearLayout>(R.id.ln_otp).visibility)

        splash.findViewById<EditText>(R.id.edit_otp).setText("000000")
        splash.findViewById<Button>(R.id.bt_verify).performClick()
        assertEquals("The OTP is wrong or has expired", alertMessage())
        dismissAlert()
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        // The right code is read from what the server recorded for this number, as the SMS would
        // have carried it.
        splash.findViewById<EditText>(R.id.edit_otp).setText(server.otps[mobile])
        splash.findViewById<Button>(R.id.bt_verify).performClick()
        waitFor("MainActivity") { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // The number is saved only after verification, and that saved number is what lets the next
        // Splash skip the login.
        assertEquals(mobile, APreference.getMobileAccount(splash))

        val again = Robolectric.buildActivity(Splash::class.java).setup().get()
        // With a mobile number saved, Splash finishes during setup and starts MainActivity at
        // once.
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun doctorLoginLinkOpensTheDoctorScreen() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        splash.findViewById<TextView>(R.id.tx_doctor_login).performClick()
        assertEquals(Doctor::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun languageChoiceIsSavedAndAppliedAndTheCurrentOneIsRefused() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val language = splash.findViewById<TextView>(R.id.tx_language)
        assertEquals("English", language.text.toString())
        language.performClick()
        // Item 0 is English, the language already in use, so it is refused with a toast and Splash
        // stays open.
        shadowOf((latestDialog() as AlertDialog).listView).performItemClick(0)
        assertEquals("Language already selected!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(splash.isFinishing)

        language.performClick()
        // Item 1 saves "hi", applies it to the resources' configuration and restarts Splash,
        // finishing this one.
        shadowOf((latestDialog() as AlertDialog).listView).performItemClick(1)
        assertEquals("hi", APreference.getLanguageId(splash))
        assertEquals("hi", splash.resources.configuration.locales[0].language)
        assertTrue(splash.isFinishing)
        val restarted = shadowOf(splash).nextStartedActivity
        assertEquals(Splash::class.java.name, restarted.component?.className)
        // Building Splash from a copy of the restart intent shows its texts in Hindi.
        val hindi = Robolectric.buildActivity(Splash::class.java, Intent(restarted)).setup().get()
        assertEquals("हिंदी", hindi.findViewById<TextView>(R.id.tx_language).text.toString())
        assertEquals("आगे", hindi.findViewById<Button>(R.id.bt_next).text.toString())

        hindi.findViewById<TextView>(R.id.tx_language).performClick()
        shadowOf((latestDialog() as AlertDialog).listView).performItemClick(0)
        // Item 0 switches back, and the next Splash shows English again.
        val english = Robolectric.buildActivity(Splash::class.java, Intent(shadowOf(hindi).nextStartedActivity)).setup().get()
        assertEquals("English", english.findViewById<TextView>(R.id.tx_language).text.toString())
        assertEquals("Next", english.findViewById<Button>(R.id.bt_next).text.toString())

        // Saving the language id directly, with no restart intent, is enough for a fresh Splash to
        // come up in Hindi.
        APreference.addLanguageId("hi", english)
        val savedHindi = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertEquals("आगे", savedHindi.findViewById<Button>(R.id.bt_next).text.toString())
        // Puts the JVM default locale back to US so later tests do not start in the language set
        // here.
        Locale.setDefault(Locale.US)
    }
}
