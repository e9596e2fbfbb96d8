/*
 * Robolectric tests of the doctor side: login with its checks and remembered session, and the
 * paged patient list with its today filter and refresh. They also cover the details and visits
 * sheets opened from a row, search, password change, back and logout. Most tests log in as asha
 * through patientList, which waits for the first five rows, then drive the views directly and wait
 * on the main looper for the test server's answers. Several tests hold the server with holdServer
 * and leave a screen or sheet before releasing it. A late answer then reaches something that is
 * gone, and the test must still pass.
 */
package delhi.cnbchospital

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import delhi.cnbchospital.screen.Doctor
import delhi.cnbchospital.screen.ImageViewer
import delhi.cnbchospital.screen.Password
import delhi.cnbchospital.screen.Splash
import delhi.cnbchospital.utils.APreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DoctorTest : AppTest() {
    /**
     * Runs whatever clicks and callbacks have posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every call sets both fields and the remember box before tapping, so no earlier attempt leaks
     * into the next. Empty strings exercise the field checks.
     */
    private fun login(doctor: Doctor, user: String, password: String, remember: Boolean = false) {
        doctor.findViewById<EditText>(R.id.edt_user).setText(user)
        doctor.findViewById<EditText>(R.id.edt_password).setText(password)
        doctor.findViewById<CheckBox>(R.id.ch_remember).isChecked = remember
        doctor.findViewById<Button>(R.id.bt_login).performClick()
    }

    /**
     * True once navigation has reached SecondFragment, which holds the patient list after a login.
     */
    private fun onPatientList(doctor: Doctor) = doctor.findNavController(R.id.nav_host_fragment_content_doctor)
        .currentDestination?.id == R.id.SecondFragment

    /** Logs in as asha and waits for the first page of her patients. */
    private fun patientList(): Doctor {
        val doctor = Robolectric.buildActivity(Doctor::class.java).setup().get()
        login(doctor, "asha", "asha@123")
        // The list view is looked up null-safely on each poll, since it exists only after
        // navigation. Five rows make the first page.
        waitFor("the patient list") { onPatientList(doctor) && doctor.findViewById<RecyclerView>(R.id.rv_patient_list)?.childCount == 5 }
        return doctor
    }

    private fun sheet(host: androidx.fragment.app.FragmentManager) =
        (host.findFragmentByTag("bottomSheetFragment") as DialogFragment).requireView()

    /** Taps the button of a patient's row, the first unless told, and returns the sheet that it opens. */
    private fun rowSheet(doctor: Doctor, button: Int, row: Int = 0): View {
        val list = doctor.findViewById<RecyclerView>(R.id.rv_patient_list)
        // The row must already be bound, which callers ensure by waiting for the list first.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<Button>(button).performClick()
        idle()
        // The sheet is looked up in PatientList's child fragment manager, not the activity's.
        return sheet(rowSheets(doctor))
    }

    /** The fragment manager of PatientList, which holds the sheets that its rows open. */
    private fun rowSheets(doctor: Doctor) = doctor.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_doctor)!!.childFragmentManager.fragments[0].childFragmentManager

    /**
     * The first text of each row is the patient's name.
     */
    private fun names(list: RecyclerView) = rowTexts(list).map { it[0] }

    @Test
    fun doctorLoginChecksItsFieldsAndCredentialsAndIsRemembered() {
        // The reply to a login that the user left is dropped.
        val left = Robolectric.buildActivity(Doctor::class.java).setup()
        login(left.get(), "asha", "asha@123")
        // awaitAnswers then lets the login call finish and run its callback with this activity
        // already destroyed.
        left.pause().stop().destroy()
        awaitAnswers()

        val doctor = Robolectric.buildActivity(Doctor::class.java).setup().get()
        // Each attempt stops at its first failing check: empty user, then empty password, then the
        // server's refusal shown as an alert.
        login(doctor, "", "")
        assertEquals("Username is empty or invalid", doctor.findViewById<TextInputLayout>(R.id.input_user).error)
        login(doctor, "asha", "")
        assertEquals("Password is empty or invalid", doctor.findViewById<TextInputLayout>(R.id.input_password).error)
        login(doctor, "asha", "wrong")
        assertEquals("Invalid username or password", alertMessage())
        dismissAlert()
        // With remember set, a later Doctor opens straight on the patient list, as the last lines
        // check.
        login(doctor, "asha", "asha@123", remember = true)
        waitFor("the patient list") { onPatientList(doctor) }
        assertEquals("Logged in as Dr. Asha Sharma", doctor.findViewById<TextView>(R.id.tx_doctor_name).text.toString())
        val menu = doctor.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_logout).isVisible && menu.findItem(R.id.action_password).isVisible)

        val again = Robolectric.buildActivity(Doctor::class.java).setup().get()
        // No login here: the remembered session alone takes a new Doctor to the list.
        assertTrue(onPatientList(again))
    }

    @Test
    fun patientListPagesFiltersTodayAndRefreshes() {
        val doctor = patientList()
        val list = doctor.findViewById<RecyclerView>(R.id.rv_patient_list)
        val load = doctor.findViewById<Button>(R.id.bt_load)
        assertTrue(load.isEnabled)
        // The observer starts before load more, so its check covers where page 2's rows were
        // inserted.
        val announced = announcedRows(list)
        load.performClick()
        // Page 2 adds two rows to the first five, and the seventh is Reyansh Gupta.
        waitFor("page 2") { list.childCount == 7 }
        announced()
        assertEquals("Reyansh Gupta", names(list)[6])
        assertEquals("2025-06-02, Female", rowTexts(list)[1][1])

        // Today's filter leaves two of asha's patients. Turning it off brings back the first page
        // and the load button.
        doctor.findViewById<SwitchCompat>(R.id.switch_today).isChecked = true
        waitFor("today's patients") { list.childCount == 2 }
        assertEquals(listOf("Aarav Gupta", "Diya Singh"), names(list))

        doctor.findViewById<SwitchCompat>(R.id.switch_today).isChecked = false
        waitFor("all patients") { list.childCount == 5 }
        assertEquals(View.VISIBLE, load.visibility)
        val swipe = doctor.findViewById<SwipeRefreshLayout>(R.id.swipe)
        // A refresh brings the list back to its first page of five rows.
        pullToRefresh(swipe)
        waitFor("the refresh") { !swipe.isRefreshing }
        assertEquals(5, list.childCount)

        // A refresh that the list no longer waits for once the user has left it.
        val release = holdServer()
        // The refresh request waits behind the held one, so popBackStack leaves the list before
        // any answer.
        pullToRefresh(swipe)
        doctor.findNavController(R.id.nav_host_fragment_content_doctor).popBackStack()
        idle()
        // Only now does the server answer, to a list that is gone.
        release()
        awaitAnswers()

        // Vikram has no patient today: the list empties.
        val vikram = Robolectric.buildActivity(Doctor::class.java).setup().get()
        login(vikram, "vikram", "vikram@123")
        val own = { vikram.findViewById<RecyclerView>(R.id.rv_patient_list) }
        // Vikram's first page holds one patient.
        waitFor("Vikram's patients") { onPatientList(vikram) && own()?.childCount == 1 }
        vikram.findViewById<SwitchCompat>(R.id.switch_today).isChecked = true
        // With nobody due today, the app shows an alert and leaves the list with no rows.
        assertEquals("No patient found", alertMessage())
        assertEquals(0, own().childCount)
    }

    @Test
    fun detailsSheetShowsPrescriptionsAndLabReportsThatOpenTheirViewers() {
        val doctor = patientList()
        val rows = rowSheet(doctor, R.id.bt_details).findViewById<RecyclerView>(R.id.rv_data)
        waitFor("the prescriptions") { rows.childCount == 2 }
        // The first prescription row shows its date, a numbered digital prescription and the PDF
        // kind. The second row is an image.
        assertEquals(listOf("12 December 2026", "Digital Prescription (1)", "Prescription (PDF)"), rowTexts(rows)[0])
        assertEquals("Prescription (Image)", rowTexts(rows)[1][2])
        clickRow(rows, 0)
        // Tapping a PDF row starts Viewer with the file name as url and the kind record as type.
        // viewPdf then opens that intent.
        val pdf = shadowOf(doctor).nextStartedActivity
        assertEquals(listOf("rx-1.pdf", "record"), listOf(pdf.getStringExtra("url"), pdf.getStringExtra("type")))
        viewPdf(pdf)
        clickRow(rows, 1)
        assertEquals(ImageViewer::class.java.name, shadowOf(doctor).nextStartedActivity.component?.className)

        val tabs = rows.rootView.findViewById<TabLayout>(R.id.tabLayout)
        // The second tab fills the same list with lab reports. Waiting on the text as well as the
        // count avoids reading a leftover prescription row.
        tabs.getTabAt(1)!!.select()
        waitFor("the lab reports") { rows.childCount == 1 && rowTexts(rows)[0][1] == "Complete blood count" }
        assertEquals("Remarks: Within normal limits", rowTexts(rows)[0][2])
        clickRow(rows, 0)
        val report = shadowOf(doctor).nextStartedActivity
        // Lab reports open Viewer with type report rather than record.
        assertEquals(listOf("cbc-1001.pdf", "report"), listOf(report.getStringExtra("url"), report.getStringExtra("type")))
        viewPdf(report)

        // Closing the sheet of Diya, who has no prescription, before her records arrive.
        closeBeforeAnswer(doctor, R.id.bt_details)
    }

    /** Opens the sheet of the second patient, Diya, and closes it before the server answers. */
    private fun closeBeforeAnswer(doctor: Doctor, button: Int) {
        // The sheet's request waits behind the held one, so the dismiss lands before any answer.
        val release = holdServer()
        rowSheet(doctor, button, 1)
        (rowSheets(doctor).findFragmentByTag("bottomSheetFragment") as DialogFragment).dismiss()
        idle()
        release()
        awaitAnswers()
    }

    @Test
    fun visitsSheetLoadsItsNextPage() {
        val doctor = patientList()
        val sheet = rowSheet(doctor, R.id.bt_visit)
        val visits = sheet.findViewById<RecyclerView>(R.id.rv_visit)
        // The first page holds six visits, and the second page adds two more.
        waitFor("the first page") { visits.childCount == 6 }
        // Visit rows say how long ago the visit was, in whole days.
        assertTrue(rowTexts(visits)[1][1].matches(Regex("Visited \\d+ days ago")))
        val more = sheet.findViewById<Button>(R.id.bt_visit_more)
        assertTrue(more.isEnabled)
        val announced = announcedRows(visits)
        more.performClick()
        waitFor("the second page") { visits.childCount == 8 }
        announced()
        // The eighth row is the last one from page 2.
        assertEquals("19 September 2026", rowTexts(visits)[7][0])

        // Closing the sheet of Diya, who has no visit, before her visits arrive.
        closeBeforeAnswer(doctor, R.id.bt_visit)
    }

    @Test
    fun searchFindsPatientsByNamePageByPage() {
        val doctor = patientList()
        // Search opens from the activity's menu, so its sheet sits in the activity's fragment
        // manager rather than PatientList's.
        shadowOf(doctor).clickMenuItem(R.id.action_search)
        idle()
        val sheet = sheet(doctor.supportFragmentManager)
        val found = sheet.findViewById<RecyclerView>(R.id.rv_search)
        sheet.findViewById<EditText>(R.id.edt_search).setText("gupta")
        sheet.findViewById<Button>(R.id.bt_search).performClick()
        waitFor("the patients found") { found.childCount == 2 }
        assertEquals(listOf("Aarav Gupta", "Reyansh Gupta"), names(found))

        // A one-letter query matches enough patients for two pages: five rows, then seven after
        // more.
        sheet.findViewById<EditText>(R.id.edt_search).setText("a")
        sheet.findViewById<Button>(R.id.bt_search).performClick()
        waitFor("the first page") { found.childCount == 5 }
        sheet.findViewById<Button>(R.id.bt_search_more).performClick()
        waitFor("the second page") { found.childCount == 7 }
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.bt_details).performClick()
        idle()
        // The details sheet opened from a search row is a child of the search sheet, under the
        // same tag.
        val details = (doctor.supportFragmentManager.findFragmentByTag("bottomSheetFragment") as DialogFragment)
            .childFragmentManager.findFragmentByTag("bottomSheetFragment")
        // The tapped row's patient id reaches the details sheet as its id argument.
        assertEquals("501", details!!.requireArguments().getString("id"))
    }

    @Test
    fun changePasswordChecksItsFieldsThenShowsTheServersMessage() {
        val doctor = Robolectric.buildActivity(Doctor::class.java).setup().get()
        login(doctor, "vikram", "vikram@123")
        waitFor("the patient list") { onPatientList(doctor) }
        shadowOf(doctor).clickMenuItem(R.id.action_password)
        val password = Robolectric.buildActivity(Password::class.java, shadowOf(doctor).nextStartedActivity).setup().get()
        val change = password.findViewById<Button>(R.id.bt_password)
        val newError = { password.findViewById<TextInputLayout>(R.id.input_new).error }
        val confirmError = { password.findViewById<TextInputLayout>(R.id.input_confirm).error }
        // Five characters fail the minimum-length check.
        password.findViewById<EditText>(R.id.edt_new).setText("12345")
        change.performClick()
        assertEquals("Password cannot be empty or minimum of 6 digit", newError())
        password.findViewById<EditText>(R.id.edt_new).setText("vikram@456")
        change.performClick()
        assertEquals("Confirm password cannot be empty", confirmError())
        // A confirmation that differs by one character fails as a mismatch.
        password.findViewById<EditText>(R.id.edt_confirm).setText("vikram@457")
        change.performClick()
        assertEquals("Password mismatch", confirmError())
        password.findViewById<EditText>(R.id.edt_confirm).setText("vikram@456")
        change.performClick()
        assertEquals("Password changed", alertMessage())
        dismissAlert()
        // Dismissing the success alert also closes the password screen.
        assertTrue(password.isFinishing)

        // Closed before the server answers: no message is shown on the closed screen.
        shadowOf(doctor).clickMenuItem(R.id.action_password)
        val closed = Robolectric.buildActivity(Password::class.java, shadowOf(doctor).nextStartedActivity).setup().get()
        closed.findViewById<EditText>(R.id.edt_new).setText("vikram@789")
        closed.findViewById<EditText>(R.id.edt_confirm).setText("vikram@789")
        closed.findViewById<Button>(R.id.bt_password).performClick()
        // The screen finishes before its answer arrives. The final failed login with the old
        // password shows the change still reached the server.
        closed.finish()
        awaitAnswers()
        // The latest dialog is the earlier, dismissed success alert, so the finished screen showed
        // nothing new.
        assertFalse(latestDialog()!!.isShowing)
        login(Robolectric.buildActivity(Doctor::class.java).setup().get(), "vikram", "vikram@123")
        assertEquals("Invalid username or password", alertMessage())
    }

    @Test
    fun logoutAndBackTwiceToLeave() {
        val doctor = patientList()
        // The first back press only warns with a toast. The second, right after it, finishes the
        // activity.
        doctor.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(doctor.isFinishing)
        doctor.onBackPressed()
        assertTrue(doctor.isFinishing)

        val again = patientList()
        shadowOf(again).clickMenuItem(R.id.action_logout)
        assertEquals("Are you sure you want to logout?", alertMessage())
        // Confirming the logout clears the auth token and starts Splash.
        dismissAlert()
        assertTrue(again.isFinishing)
        assertEquals("", APreference.getAuthTokens(again))
        assertEquals(Splash::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
