package delhi.cnbchospital.screen

import android.app.Dialog
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.R
import delhi.cnbchospital.api.NetworkInstance
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

class Viewer : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewer)
        // The layout supplies its own toolbar, so the default action bar is hidden to avoid
        // showing two bars.
        supportActionBar?.hide()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        //Show loading dialog
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(" ")
            .setView(LayoutInflater.from(this).inflate(R.layout.progress_layout, null))
            .show()

        //Lab report URL unless the type is something other than "report"
        var url = NetworkInstance.REPORT_URL + intent?.getStringExtra("url")
        // Any type other than exactly "report", including a missing extra, switches to the record
        // URL and the prescription title.
        if (intent.getStringExtra("type") != "report") {
            url = NetworkInstance.RECORD_URL + intent?.getStringExtra("url")
            toolbar.title = getString(R.string.digital_prescription)
        }

        //Show Pdf File from URl
        val view: PDFView = findViewById(R.id.pdfView)

        //LoadPdfTask
        LoadPdfTask(view, dialog).execute(url)
    }

    /**
     * The network fetch runs off the main thread in doInBackground, and the viewer is set up in
     * onPostExecute on the main thread.
     */
    class LoadPdfTask(val view: PDFView, val dialog: Dialog) :
        AsyncTask<String, Void, InputStream?>() {
        override fun doInBackground(vararg strings: String): InputStream? {
            // we are using inputstream
            // for getting out PDF.
            var url: URL? = null
            try {
                url = URL(strings[0])
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            // Returns null when the stream cannot be opened; onPostExecute then closes the
            // loading dialog and says so.
            return try {
                url!!.openStream()
            } catch (e: IOException) {
                // this is the method
                // to handle errors.
                e.printStackTrace()
                null
            }
        }

        /**
         * Runs on the main thread, so the PDFView can be touched here.
         */
        override fun onPostExecute(inputStream: InputStream?) {
            if (inputStream == null) {
                dialog.dismiss()
                Toast.makeText(view.context, "Check internet connection or server not responding", Toast.LENGTH_SHORT).show()
                return
            }
            // after the execution of our async
            // task we are loading our pdf in our view.
            view.fromStream(inputStream).onLoad {
                // The loading dialog closes only once the document has loaded; nothing else here
                // dismisses it.
                dialog.dismiss()
            } // called after document is loaded and starts to be rendered
                .enableSwipe(true) // allows changing pages using swipe
                .enableDoubletap(true)
                .swipeVertical(true) // scroll pages vertically
                .defaultPage(1) // set the default page to open
                .showMinimap(false) // no minimap
                .enableAnnotationRendering(false) // don't render annotations (such as comments, colors or forms)
                .password(null)
                .showPageWithAnimation(true)
                .load()
            super.onPostExecute(inputStream)
        }

    }
}
