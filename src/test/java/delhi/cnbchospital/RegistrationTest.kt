/*
 * Walks through the two-step patient registration. The first form is saved with fields missing to
 * see each required-field error, then filled in. The contact form gets the same treatment, and
 * booking sends the patient to the server. The test then checks the alert, the return to home, the
 * booking the server recorded and the patient row stored through RegistrationRepo.
 */
package delhi.cnbchospital

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import delhi.cnbchospital.db.RegistrationRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegistrationTest : AppTest() {
    @Test
    fun registerANewPatientWithItsErrorPaths() {
        val main = openMain()
        val registration = openScreen(main, R.id.registration)
        val view = registration.requireView()
        val save = view.findViewById<Button>(R.id.bt_save)
        // Each save is checked for the error of the first field still missing: first name, then
        // date of birth, then department.
        save.performClick()
        assertEquals("First name is required", view.findViewById<TextInputLayout>(R.id.layout_name).error)
        view.findViewById<EditText>(R.id.edt_first_name).setText("rohan")
        view.findViewById<EditText>(R.id.edt_lastName).setText("Das")
        view.findViewById<EditText>(R.id.edt_sex).setText("Male")
        save.performClick()
        assertEquals(null, view.findViewById<TextInputLayout>(R.id.layout_name).error)
        assertEquals("Date of birth (yyyy-mm-dd) is required", view.findViewById<TextInputLayout>(R.id.input_cal).error)
        // A year of 4 alone passes the date-of-birth check, and the server's booking later holds
        // it as age 4Y.
        view.findViewById<EditText>(R.id.edt_year).setText("4")
        save.performClick()
        assertEquals("Department and date is required", view.findViewById<TextInputLayout>(R.id.input_doctor).error)

        view.findViewById<EditText>(R.id.edt_doctors).performClick()
        // Picks the first date offered; the field then starts with the Paediatrics department,
        // which the booking also carries.
        pickDate(registration, 0)
        confirmDate()
        assertTrue(view.findViewById<EditText>(R.id.edt_doctors).text.startsWith("Paediatrics ("))
        save.performClick()
        // A complete first form moves on to contact details rather than booking.
        assertEquals(R.id.contactDetails, navController(main).currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idle()

        val contact = currentFragment(main).requireView()
        val book = contact.findViewById<Button>(R.id.bt_book)
        book.performClick()
        assertEquals("State is required", contact.findViewById<TextInputLayout>(R.id.input_state).error)
        // Takes the first state, then the second district of that state, which must be North
        // Delhi.
        pickItem(contact.findViewById(R.id.edt_state), 0)
        pickItem(contact.findViewById(R.id.edt_district), 1)
        assertEquals("North Delhi", contact.findViewById<EditText>(R.id.edt_district).text.toString())
        book.performClick()
        assertEquals("Mobile Number is required", contact.findViewById<TextInputLayout>(R.id.input_mobile).error)
        contact.findViewById<EditText>(R.id.edt_mobile).setText("9876543210")
        contact.findViewById<EditText>(R.id.edt_pincode).setText("110001")
        book.performClick()

        // The alert repeats the names as typed, lower-case first name included.
        assertTrue(alertMessage().startsWith("Appointment booked for rohan Das on "))
        dismissAlert()
        waitFor("the saved patients") { navController(main).currentDestination?.id == R.id.home }
        val booking = server.bookings.last()
        assertEquals(listOf("rohan Das", "Paediatrics", "4Y", "Dr. Asha Sharma"),
            listOf(booking["name"], booking["department"], booking["age"], booking["doctorName"]))
        val saved = RegistrationRepo(main.application).patients!!
        var stored = emptyList<String>()
        // observeForever lets the LiveData deliver without a lifecycle owner; each delivery turns
        // the rows into "first-name state district phone" strings.
        saved.observeForever { list -> stored = list.orEmpty().map { "${it?.firstName} ${it?.state} ${it?.district} ${it?.phone}" } }
        waitFor("the stored patient") { stored.isNotEmpty() }
        assertEquals(listOf("rohan Delhi North Delhi 9876543210"), stored)
    }
}
