/*
 * Exercises the lab report, prescription and notification screens against the test server and the
 * local database. Files acts as a document picker's provider, so an upload reads real PDF and JPEG
 * files from disk. Each test opens MainActivity, navigates to a screen and waits for its list or
 * empty panel. It then checks the row texts and what a row click starts. The notification test
 * writes through NotificationRepo and reads back through the DAO on the database's write executor.
 */
package delhi.cnbchospital

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import delhi.cnbchospital.db.CnbcDatabase
import delhi.cnbchospital.db.NotificationModel
import delhi.cnbchospital.db.NotificationRepo
import delhi.cnbchospital.screen.ImageViewer
import delhi.cnbchospital.screen.Viewer
import delhi.cnbchospital.utils.UploadService
import java.io.File
import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog

class RecordsTest : AppTest() {
    /** Serves the files of stubs/storage/ as a document picker would, with their types. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        /**
         * The type comes from the suffix alone: a path ending in .pdf is application/pdf, and any
         * other path, a .jpeg included, is image/jpeg.
         */
        override fun getType(uri: Uri) = if (uri.path!!.endsWith(".pdf")) "application/pdf" else "image/jpeg"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File("stubs/storage" + uri.path), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Only getType and openFile serve anything; a query gives no cursor, and inserts, deletes
         * and updates change nothing.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun labReportsOpenTheirPdfOrSayTheyArePending() {
        val main = openMain()
        val view = openScreen(main, R.id.labReport).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_reports)
        val announced = announcedRows(list)
        // Two rows are expected: first a finished report with its result, then one still pending.
        waitFor("the reports") { list.childCount == 2 }
        announced()
        assertEquals(listOf("COMPLETE BLOOD COUNT", "Sample collected on 01 Dec 2026", "Within normal limits"), rowTexts(list)[0])
        assertEquals("Report expected in 3 days", rowTexts(list)[1][2])
        assertEquals(View.GONE, view.findViewById<ConstraintLayout>(R.id.parent_empty).visibility)
        // The pending row opens no viewer, only an alert that must be dismissed before the next
        // click.
        clickRow(list, 1)
        assertEquals("Report not available yet once available we send you a notification.", alertMessage())
        dismissAlert()
        clickRow(list, 0)
        // The finished report starts an activity, and its intent is handed to viewPdf.
        viewPdf(shadowOf(main).nextStartedActivity)

        // A report that can't be fetched closes the loading dialog and says so.
        Robolectric.buildActivity(Viewer::class.java, Intent().putExtra("url", "missing.pdf").putExtra("type", "report")).setup()
        // Taken right after setup, while the download is still running, so this is the loading
        // dialog the wait below watches.
        val progress = latestDialog()!!
        waitFor("the failed download") { !progress.isShowing }
        assertEquals("Check internet connection or server not responding", ShadowToast.getTextOfLatestToast())

        // Leaving the screen before the reports arrive.
        navController(main).navigateUp()
        val release = holdServer()
        openScreen(main, R.id.labReport)
        navController(main).navigateUp()
        // Draining the looper completes the navigation back before release lets the held answer
        // through, so the reports arrive after the screen is gone.
        idle()
        release()
        awaitAnswers()
    }

    @Test
    fun noLabReportsShowTheEmptyPanel() {
        // A different mobile number from openMain's default; the test needs it to have no lab
        // reports, so the empty panel shows with its title and message.
        val view = openScreen(openMain("9000000001"), R.id.labReport).requireView()
        waitFor("the empty panel") { view.findViewById<ConstraintLayout>(R.id.parent_empty).visibility == View.VISIBLE }
        assertEquals(listOf("No lab report yet", "Your lab report will show here once available."),
            texts(view.findViewById(R.id.parent_empty)))
    }

    @Test
    fun uploadAPrescriptionAndOpenIt() {
        // Registers Files under the authority the content URIs below use, so the app's reads of
        // the picked files come from stubs/storage.
        Robolectric.setupContentProvider(Files::class.java, "delhi.cnbchospital.files")
        val main = openMain("9000000002")
        val view = openScreen(main, R.id.prescription).requireView()
        waitFor("the empty panel") { view.findViewById<ConstraintLayout>(R.id.parent_empty).visibility == View.VISIBLE }
        val list = view.findViewById<RecyclerView>(R.id.rv_records)
        // Choice 0 of the record dialog is paired with a PDF and choice 1 with a JPEG; this order
        // decides which row opens a PDF and which opens ImageViewer at the end.
        for ((choice, file) in listOf(0 to "/prescription/rx-1.pdf", 1 to "/images/info_one.jpeg")) {
            view.findViewById<FloatingActionButton>(R.id.fb_record).performClick()
            shadowOf((latestDialog() as AlertDialog).listView).performItemClick(choice)
            // The picker is never shown: its result is handed straight back with the content URI
            // of the file.
            val pick = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://delhi.cnbchospital.files$file")))
            idle()
            latestDialog()!!.findViewById<FloatingActionButton>(R.id.fb_done).performClick()
            // Robolectric only records a started service, so the one the done button asked for is
            // built and run here by hand.
            val service = Robolectric.buildService(UploadService::class.java, shadowOf(main.application).nextStartedService)
            service.create().startCommand(0, 1)
            val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // The next upload starts only once notification 90 shows the saved text.
            waitFor("the upload") {
                shadowOf(notifications.getNotification(90)).contentText == "Saved in the cloud and refresh the list to view."
            }
        }
        val announced = announcedRows(list)
        // As the notification text asks, a pull to refresh reloads the list, and both uploads are
        // then expected as two rows.
        pullToRefresh(view.findViewById(R.id.swipeRefresh))
        waitFor("the uploaded prescriptions") { list.childCount == 2 }
        announced()
        assertTrue(rowTexts(list)[0][1].startsWith("Reference no. "))
        clickRow(list, 0)
        viewPdf(shadowOf(main).nextStartedActivity)
        clickRow(list, 1)
        assertEquals(ImageViewer::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun notificationsShowNewestFirstOrTheEmptyPanel() {
        val main = openMain()
        val empty = openScreen(main, R.id.notification).requireView()
        // Before any notification is stored, the screen shows the empty panel with this title.
        waitFor("the empty text") { texts(empty.findViewById(R.id.parent_empty))[0] == "No notification yet" }
        assertEquals(View.VISIBLE, empty.findViewById<ConstraintLayout>(R.id.parent_empty).visibility)
        navController(main).navigateUp()

        val repo = NotificationRepo(main.application)
        val hour = 3600_000L
        // The ages of three days and two hours show as "3 DAYS" and "2 Hr", and the newer
        // notification comes first.
        for ((title, age) in listOf("Report ready" to 3 * 24 * hour, "Booking confirmed" to 2 * hour)) {
            repo.insert(NotificationModel().apply {
                this.title = title
                msg = "$title for Rohan"
                category = "Hospital"
                creationtime = (System.currentTimeMillis() - age).toString()
            })
            // The pause lets each insert be stored before the next, so "Report ready" is stored
            // first; the replacement under id 1 below expects that row to go.
            Thread.sleep(300)
        }
        val view = openScreen(main, R.id.notification).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_notifications)
        val announced = announcedRows(list)
        waitFor("the notifications") { list.childCount == 2 }
        announced()
        // Row texts are category, title, message and age, in that order.
        assertEquals(listOf("Hospital", "Booking confirmed", "Booking confirmed for Rohan", "2 Hr"), rowTexts(list)[0])
        assertEquals(listOf("Report ready", "3 DAYS"), rowTexts(list)[1].let { listOf(it[1], it[3]) })
        assertFalse(view.findViewById<ConstraintLayout>(R.id.parent_empty).visibility == View.VISIBLE)

        // Stored again under its id, a notification takes the old one's place; a time range holds
        // the notifications created within it.
        val dao = CnbcDatabase.getDatabase(main)!!.notificationDao()
        val now = System.currentTimeMillis()
        // Runs the DAO query on the database executor and blocks on it, giving the titles in the
        // query's order.
        val within = { start: Long, end: Long ->
            CnbcDatabase.databaseWriteExecutor.submit(Callable { dao.getAllNotification("$start", "$end") }).get()!!.map { it!!.title }
        }
        // The later bound is passed first: from now back 24 hours holds the two-hour-old booking
        // but not the three-day-old report.
        assertEquals(listOf("Booking confirmed"), within(now, now - 24 * hour))
        repo.insert(NotificationModel().apply {
            idNotifications = 1
            title = "Report updated"
            creationtime = "${now - 3 * 24 * hour}"
        })
        // From now back to 0 covers both rows; "Report updated" keeps the three-day-old time, so
        // it still sorts after the booking.
        waitFor("the replaced notification") { within(now, 0) == listOf("Booking confirmed", "Report updated") }
    }
}
