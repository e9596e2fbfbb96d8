package delhi.cnbchospital

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import delhi.cnbchospital.db.CnbcDatabase
import delhi.cnbchospital.screen.MainActivity
import delhi.cnbchospital.screen.Viewer
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.stub.HospitalServer
import java.net.Socket
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the app's tests: one stand-in server for the run, which the app reaches through the
 * cnbc.server setting, and helpers that let the main looper run until the app shows an answer.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        init {
            // Retrofit and OkHttp pick their Android platform, which hands callbacks to the main
            // looper, by this property, as on a device.
            System.setProperty("java.vm.name", "Dalvik")
        }

        /**
         * Started once for the whole run. Its url is published as cnbc.server before any test
         * starts the app.
         */
        val server: HospitalServer = HospitalServer().start().also {
            System.setProperty("cnbc.server", it.url)
        }
    }

    /**
     * Reading server forces the companion, with both system properties, to be set up before any
     * test body runs.
     */
    init {
        server.url
    }

    /** Each test opens its own database file, so the one of an earlier test is let go. */
    @After
    fun closeDatabase() {
        // The singleton is reached by reflection. It is closed and then cleared, so no test is
        // handed an instance that an earlier test closed.
        val field = CnbcDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as CnbcDatabase?)?.close()
        field.set(null, null)
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        // Ten seconds at most, then the test fails with the name of what it waited for.
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            // Runs what was posted to the main looper in each round, since Retrofit callbacks
            // arrive there. The sleep gives the network threads time.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    /**
     * Keeps the stand-in server, which answers one request at a time, busy with a request whose
     * body has not come, so that the app's calls wait. The returned function sends the body.
     */
    fun holdServer(): () -> Unit {
        val socket = Socket("127.0.0.1", URI(server.url).port)
        // Content-Length 1 with no body yet, so the server waits on this request and cannot serve
        // the app's.
        socket.getOutputStream().write("POST /storage/held HTTP/1.1\r\nHost: held\r\nContent-Length: 1\r\n\r\n".toByteArray())
        // Gives the server time to accept the request and start reading it before the app's calls
        // go out.
        Thread.sleep(200)
        return {
            socket.getOutputStream().write('x'.code)
            // Blocks until the held request is answered, so the server is free again when the
            // function returns.
            socket.getInputStream().read()
            socket.close()
        }
    }

    /**
     * Waits a moment for the app's last call to start, then until OkHttp has handed on the answers
     * of its calls, and runs what they posted.
     */
    fun awaitAnswers() {
        // The app's call may still be handing its request to OkHttp.
        Thread.sleep(100)
        // While a call runs, OkHttp names its thread after the request URL. No such thread means
        // no call is in flight.
        waitFor("the server's answers") { Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") } }
        // Runs the callbacks that the finished calls posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Follows what the list's adapter announces from now on. The returned check fails where an
     * insertion was announced past the rows or the announced rows differ from the adapter's.
     */
    fun announcedRows(list: RecyclerView): () -> Unit {
        val adapter = list.adapter!!
        var rows = adapter.itemCount
        // Stays empty while every insertion lands inside the rows; the check compares it with "".
        var misplaced = ""
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // A full change sets the count anew instead of adding to it.
                rows = adapter.itemCount
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Inserting past the known count means the announced range is not where the rows
                // are. For example, position 5 when 3 rows are known.
                if (positionStart > rows) misplaced = "rows inserted at $positionStart of $rows"
                rows += itemCount
            }
        })
        return {
            assertEquals("", misplaced)
            assertEquals(adapter.itemCount, rows)
        }
    }

    /** Starts MainActivity for a logged-in mobile number and waits until the device is registered. */
    fun openMain(mobile: String = "9876543210"): MainActivity {
        APreference.addMobileAccount(mobile, RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Patient calls send the device id as API-TOKEN, so no screen is opened before it is
        // stored.
        waitFor("the device id") { !APreference.getDeviceId(main).isNullOrEmpty() }
        return main
    }

    fun navController(main: MainActivity) = main.findNavController(R.id.nav_host_fragment_main)

    /**
     * The nav host holds only the shown destination, so index 0 is the current screen.
     */
    fun currentFragment(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.childFragmentManager.fragments[0]

    /** Navigates MainActivity to the screen and returns its fragment, before any answer reaches it. */
    fun openScreen(main: MainActivity, screen: Int): Fragment {
        navController(main).navigate(screen)
        // navigate() commits the fragment later. Running pending transactions makes it exist
        // before it is returned.
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.childFragmentManager.executePendingTransactions()
        return currentFragment(main)
    }

    /** Waits until the list shows at least one row, then taps the row at the position. */
    fun clickRow(list: RecyclerView, position: Int) {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun rowTexts(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /**
     * In ConfirmDialog: taps the department at the position (none: the first, already open) and
     * its date at dateIndex.
     */
    fun pickDate(host: Fragment, department: Int?, dateIndex: Int = 0) {
        host.childFragmentManager.executePendingTransactions()
        // ConfirmDialog is shown under this tag in the host's child manager.
        val sheet = host.childFragmentManager.findFragmentByTag("bottomSheetFragment") as DialogFragment
        val departments = sheet.requireView().findViewById<RecyclerView>(R.id.rv_department)
        val announced = announcedRows(departments)
        // Waits for the row that is tapped, or the first one when none is given.
        waitFor("the departments") { departments.findViewHolderForAdapterPosition(department ?: 0) != null }
        // Checks the department list once its rows have loaded.
        announced()
        if (department != null) clickRow(departments, department)
        // Each department row holds its own list of dates.
        val dates = departments.findViewHolderForAdapterPosition(department ?: 0)!!.itemView
            .findViewById<RecyclerView>(R.id.rv_dates)
        clickRow(dates, dateIndex)
    }

    fun confirmDate() {
        assertTrue(alertMessage().startsWith("Booking on selected date"))
        dismissAlert()
    }

    fun pickItem(field: EditText, item: Int) {
        // Waits until the field takes taps; a tap before that would be lost.
        waitFor("the ${field.hint} picker") { field.hasOnClickListeners() }
        field.performClick()
        // Picks the item from the list of the chooser alert that the tap opened.
        shadowOf((latestDialog() as AlertDialog).listView).performItemClick(item)
        dismissAlert()
    }

    /** Pulls to refresh, as the gesture would. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // setRefreshing(true) does not call the listener, so it is taken from the private field
        // and called as the gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Starts Viewer with the intent that opened it and waits until the PDF has loaded. */
    fun viewPdf(intent: Intent) {
        assertEquals(Viewer::class.java.name, intent.component?.className)
        Robolectric.buildActivity(Viewer::class.java, intent).setup()
        // The newest dialog is taken as the viewer's progress; its closing marks the end of the
        // load.
        val progress = latestDialog()!!
        waitFor("the PDF to load") { !progress.isShowing }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Waits until the newest dialog is an alert with a message, and returns that message. */
    fun alertMessage(): String {
        var message = ""
        waitFor("an alert") {
            val dialog = latestDialog() as? AlertDialog
            // Only a showing alert with a non-empty message counts, so an alert that was already
            // dismissed is skipped.
            message = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()
            message.isNotEmpty()
        }
        return message
    }

    fun dismissAlert(button: Int = AlertDialog.BUTTON_POSITIVE) {
        (latestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text that a view tree shows, for asserting on what a screen or row displays. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
