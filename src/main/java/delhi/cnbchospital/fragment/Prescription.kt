/*
 * Shows the device's prescription records fetched from the server and lets the user pick a PDF or
 * image to upload. onViewCreated wires the list adapter, fills the empty-state card and fetches
 * records; swipe-to-refresh clears the adapter and fetches again. The add button opens a chooser
 * dialog that launches a system content picker. The picked Uri comes back through onActivityResult
 * into a full-screen preview, and confirming it hands the Uri to UploadService. Tapping a row
 * calls back into menuClickListener, which opens a PDF viewer or an image viewer depending on the
 * item's data string.
 */
package delhi.cnbchospital.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.ScrollBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.RecordAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.api.ReportModel
import delhi.cnbchospital.screen.ImageViewer
import delhi.cnbchospital.screen.Viewer
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.utils.MenuClickListener
import delhi.cnbchospital.utils.UploadService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request code for the image picker, matched in onActivityResult to choose the "img" preview.
 */
const val PICK_IMAGE = 1

/**
 * Must differ from PICK_IMAGE so onActivityResult can tell the two pickers apart and choose the
 * "pdf" preview.
 */
const val PICK_DOCUMENT = 2

class Prescription : Fragment(), MenuClickListener {
    /**
     * Assigned in onViewCreated; the fetch callback and menuClickListener both read it, so
     * touching it before the view exists throws.
     */
    private lateinit var report: RecordAdapter

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prescription, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_records).layoutManager = linearLayoutManager
        // Passing this as the MenuClickListener routes row taps back to menuClickListener below.
        report = RecordAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.rv_records).adapter = report
        view.findViewById<FloatingActionButton>(R.id.fb_record).setOnClickListener {
            askDocument()
        }
        // Only the text and icon are set here; getRecords later shows or hides the empty-state
        // container once the server answers.
        fillEmptyState(view)
        getRecords()

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // The list is cleared before refetching because addData is given the whole response,
            // so skipping this would show duplicate rows.
            report.clear()
            // The pull spinner is stopped at once because getRecords shows its own progress dialog
            // while loading.
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            getRecords()
        }
    }

    private fun askDocument() {
        val options = arrayOf<CharSequence>("Choose a Document", "Choose a Image")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Choose one of following")
            .setNeutralButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setItems(options) { dialog, which ->
                dialog.dismiss()
                // which is the index into options: 0 is the document entry, so any other index
                // opens the image picker.
                if (which == 0)
                    openDocumentIntent()
                else openImageIntent()
            }.show()
    }

    private fun openImageIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The chosen image comes back to onActivityResult with requestCode PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE)
    }

    private fun openDocumentIntent() {
        val intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        // The chosen PDF comes back to onActivityResult with requestCode PICK_DOCUMENT.
        startActivityForResult(Intent.createChooser(intent, "Select Document"), PICK_DOCUMENT)
    }

    private fun fillEmptyState(view: View) {
        view.findViewById<ImageView>(R.id.img_menu_icon).setImageResource(R.drawable.ic_baseline_cloud_upload_24)
        view.findViewById<ImageView>(R.id.img_menu_icon).setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN)
        view.findViewById<TextView>(R.id.tx_menu_name).text = getString(R.string.no_data, getString(R.string.digital_prescription))
        view.findViewById<TextView>(R.id.tx_menu_details).text = getString(R.string.no_data_desc, getString(R.string.digital_prescription))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both branches require RESULT_OK; a cancelled picker or a result without a Uri returns
        // without showing any preview.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            val uriData: Uri = data?.data ?: return
            previewData(uriData, "img")
        } else if (requestCode == PICK_DOCUMENT && resultCode == Activity.RESULT_OK) {
            val uriData: Uri = data?.data ?: return
            previewData(uriData, "pdf")
        }
    }

    private fun previewData(uriData: Uri, docType: String) {
        // The app theme is used as the dialog style, so the preview fills the screen rather than
        // appearing as a small box.
        val dialog = Dialog(requireContext(), R.style.AppTheme)
        dialog.setContentView(R.layout.dialog_preview)
        dialog.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dialog.dismiss()
        }
        // docType is only ever "pdf" or "img" from onActivityResult; any value other than "pdf"
        // falls through to the image branch.
        if (docType == "pdf") {
            dialog.findViewById<RelativeLayout>(R.id.pdf_viewer).visibility = View.VISIBLE
            dialog.findViewById<PDFView>(R.id.pdfView).setScrollBar(dialog.findViewById<ScrollBar>(R.id.scrollBar))

            dialog.findViewById<PDFView>(R.id.pdfView).fromUri(uriData)
                .enableSwipe(true) // allows to block changing pages using swipe
                .enableDoubletap(true)
                .swipeVertical(false)
                .defaultPage(1)
                .showMinimap(false)
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .showPageWithAnimation(true)
                .load()
        } else {
            dialog.findViewById<ImageView>(R.id.img_preview).visibility = View.VISIBLE
            Glide.with(requireContext()).asBitmap().load(uriData).into(dialog.findViewById<ImageView>(R.id.img_preview))
        }
        // Confirming starts the upload in UploadService; the list is not reloaded afterwards,
        // which is why the toast asks the user to pull to refresh.
        dialog.findViewById<FloatingActionButton>(R.id.fb_done).setOnClickListener {
            dialog.dismiss()
            Toast.makeText(requireContext(), "Pull to refresh", Toast.LENGTH_LONG).show()
            val serviceIntent = Intent(requireContext(), UploadService::class.java)
            // Uri is Parcelable, so it is stored under the "uri" key for the service to read back.
            serviceIntent.putExtra("uri", uriData)
            requireContext().startService(serviceIntent)
        }
        dialog.show()
    }

    private fun getRecords() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.progress_layout, null)
        // The dialog is dismissed in both onResponse and onFailure, so every fetch closes it
        // whatever the outcome.
        val progressDialog = MaterialAlertDialogBuilder(requireContext()).setTitle(" ").setView(dialogView).show()
        val api = NetworkInstance.getInstance().create(ApiInterface::class.java)
        // Records are requested per device, keyed by the id that APreference stores for this
        // context.
        val retrofitData: Call<ArrayList<ReportModel>> = api.getPrescriptions(APreference.getDeviceId(requireContext()).toString())
        retrofitData.enqueue(object : Callback<ArrayList<ReportModel>> {

            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(call: Call<ArrayList<ReportModel>>, response: Response<ArrayList<ReportModel>>) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // A failed status, any code other than 200 or a null body changes nothing, and the
                // empty state keeps whatever visibility it had.
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    if (response.body()!!.isEmpty()) {
                        // view is null once the fragment's view is destroyed, so a late response
                        // updates nothing rather than crashing.
                        if (view?.findViewById<ConstraintLayout>(R.id.parent_empty) != null)
                            view?.findViewById<ConstraintLayout>(R.id.parent_empty)?.visibility = View.VISIBLE
                    } else {
                        if (view?.findViewById<ConstraintLayout>(R.id.parent_empty) != null) {
                            view?.findViewById<ConstraintLayout>(R.id.parent_empty)?.visibility = View.GONE
                            // Rows are added only while the view still exists, since this sits
                            // inside the same null check as the empty-state container.
                            report.addData(response.body()!!)
                        }
                    }
                }
            }

            // A network failure only closes the progress dialog; no message is shown and the list
            // stays as it was.
            override fun onFailure(call: Call<ArrayList<ReportModel>>, t: Throwable) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

        })
    }

    override fun menuClickListener(position: Int) {
        // The viewer is chosen by substring, so a data string such as ".../rx.pdf" opens Viewer;
        // anything else, including a null data that prints as "null", opens ImageViewer.
        if (report.getItems(position).data.toString().contains(".pdf")) {
            val intent = Intent(requireContext(), Viewer::class.java).apply {
                putExtra("url", report.getItems(position).data)
                // Both viewers receive the same "url" and "type" extras, so only the target
                // activity differs between the branches.
                putExtra("type", "record")
            }
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), ImageViewer::class.java).apply {
                putExtra("url", report.getItems(position).data)
                putExtra("type", "record")
            }
            startActivity(intent)
        }
    }
}
