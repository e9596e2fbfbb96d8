/*
 * Robolectric tests of patient bookings. The first test books a saved patient from the patient
 * list, moves the booking to another department, and then books again. The second makes bookings
 * straight through the API, then lists, cancels and reschedules them on the bookings screen. Each
 * test starts with openMain, so the device is registered before any booking call. The tests check
 * the alerts and row texts the app shows, and also the bookings the test server records.
 */
package delhi.cnbchospital

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.db.PatientModel
import delhi.cnbchospital.db.RegistrationRepo
import delhi.cnbchospital.utils.APreference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BookingTest : AppTest() {
    /**
     * Calls the same API directly to set up server state before a screen opens. Retrofit's execute
     * runs on the test thread and blocks until the answer.
     */
    private val api = NetworkInstance.getInstance().create(ApiInterface::class.java)

    /**
     * Every patient gets the same surname, department and doctor 1. Only the first name and
     * bookDate vary, and bookDate defaults to empty.
     */
    private fun patient(firstName: String, bookDate: String = "") = PatientModel().apply {
        this.firstName = firstName
        lastName = "Das"
        sex = "Male"
        age = "4Y"
        department = "Paediatrics"
        idDoctor = "1"
        doctorName = "Dr. Asha Sharma"
        this.bookDate = bookDate
    }

    /**
     * Rows appear only after the server answers, so this waits until the row is bound before
     * returning its button.
     */
    private fun button(list: RecyclerView, row: Int, id: Int): Button {
        waitFor("row $row") { list.findViewHolderForAdapterPosition(row) != null }
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id)
    }

    @Test
    fun bookASavedPatientAgainAndInAnotherDepartment() {
        val main = openMain()
        RegistrationRepo(main.application).insert(patient("rohan"))
        val patients = openScreen(main, R.id.patients)
        val list = patients.requireView().findViewById<RecyclerView>(R.id.rv_patients)

        button(list, 0, R.id.bt_book).performClick()
        // With no department given, the sheet's first, already open department is used with its
        // first date. The alert's room 101 and the row text show it is Paediatrics.
        pickDate(patients, null)
        confirmDate()
        assertTrue(alertMessage().matches(Regex("Appointment booked for rohan Das on .*, room 101")))
        dismissAlert()
        assertEquals("Dr. Asha Sharma (Paediatrics)", rowTexts(list)[0][1])

        button(list, 0, R.id.bt_change).performClick()
        // Position 1 is the second department. Room 204 and the row text show the booking moved to
        // Neonatology with Dr. Vikram Rao.
        pickDate(patients, 1)
        confirmDate()
        assertTrue(alertMessage().matches(Regex("Appointment booked for rohan Das on .*, room 204")))
        dismissAlert()
        assertEquals("Dr. Vikram Rao (Neonatology)", rowTexts(list)[0][1])
        // The server's last recorded booking shows the change reached it, not only the row.
        assertEquals("Neonatology", server.bookings.last()["department"])

        // Book opens on Neonatology; choosing Paediatrics instead closes Neonatology and books its doctor.
        button(list, 0, R.id.bt_book).performClick()
        pickDate(patients, 0)
        val departments = (patients.childFragmentManager.findFragmentByTag("bottomSheetFragment") as DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.rv_department)
        assertEquals(View.GONE, departments.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rv_dates).visibility)
        confirmDate()
        assertTrue(alertMessage().matches(Regex("Appointment booked for rohan Das on .*, room 101")))
        dismissAlert()
        assertEquals("Dr. Asha Sharma (Paediatrics)", rowTexts(list)[0][1])
    }

    @Test
    fun listCancelAndRescheduleBookings() {
        val main = openMain()
        val device = APreference.getDeviceId(main).toString()
        // These are the first department's bookable dates. Two bookings on the first date and one
        // on the second set up the duplicate-date check further on.
        val dates = api.doctors().execute().body()!!.department!![0].bookDate!!
        api.addAppointment(patient("asha", dates[0]), device).execute()
        api.addAppointment(patient("tara", dates[0]), device).execute()
        api.addAppointment(patient("neel", dates[1]), device).execute()
        // Moving neel's booking to today, in the server's dd-MMM-yyyy form, makes it too late to
        // reschedule.
        val today = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Date())
        val idNeel = server.bookings.last()["idBooking"].toString()
        api.updateDate(mapOf("idBooking" to idNeel, "date" to today)).execute()

        val bookings = openScreen(main, R.id.bookings)
        val list = bookings.requireView().findViewById<RecyclerView>(R.id.rv_book)
        // The observer is set before the rows arrive, so its later check covers the first load as
        // well as the cancel.
        val announced = announcedRows(list)
        waitFor("the bookings") { list.childCount == 3 }
        assertEquals(listOf("asha Das", "tara Das", "neel Das"), rowTexts(list).map { it[4] })

        button(list, 2, R.id.bt_rebook).performClick()
        // Row 2 is neel, whose booking now falls today.
        assertEquals("Reschedule time is over", ShadowToast.getTextOfLatestToast())

        button(list, 0, R.id.bt_cancel).performClick()
        assertEquals("Are you sure you want to cancel this booking?", alertMessage())
        dismissAlert()
        waitFor("the cancelled booking") { rowTexts(list)[0][2] == "Cancelled" }
        announced()
        button(list, 0, R.id.bt_cancel).performClick()
        // A cancelled booking's button opens no new alert, so the latest dialog is still the
        // dismissed one.
        assertFalse(latestDialog()!!.isShowing)

        button(list, 1, R.id.bt_rebook).performClick()
        pickDate(bookings, null, 0)
        // tara's first offered date is refused as already booked. The second date is then
        // accepted.
        assertEquals("Booking is already made on this date.", alertMessage())
        dismissAlert()
        pickDate(bookings, null, 1)
        assertTrue(alertMessage().endsWith("with department Paediatrics."))
        dismissAlert()
        val moved = SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(dates[1])!!
        // The row shows the day name, a line break and the date in the device locale, so the
        // expected text is built the same way from dates[1].
        val shown = SimpleDateFormat("EEEE \ndd MMM yyyy", Locale.getDefault()).format(moved)
        waitFor("the moved booking") { rowTexts(list)[1][1] == shown }
    }
}
