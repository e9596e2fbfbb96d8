/*
 * Shows a full-height bottom sheet with two tabs that list prescriptions and lab reports for the
 * id passed in the fragment arguments, fetched from the API one page at a time. Selecting a tab
 * swaps the RecyclerView adapter, sets isLabRecords and queues the matching request. Each reply
 * hides the progress bar and then fills the adapter, appends to it, or shows a message. Both
 * adapters get this fragment as their listener, and menuSelectedDate opens the tapped file in a
 * viewer screen. The page field is shared by both requests, and later-page replies overwrite it
 * with the server's current page.
 */
package delhi.cnbchospital.utils

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.DetailAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DetailsData
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.databinding.SheetDetailsBinding
import delhi.cnbchospital.screen.ImageViewer
import delhi.cnbchospital.screen.Viewer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements DateClickListener so both adapters can report taps on their rows back to this sheet.
 */
class DetailsDialog : BottomSheetDialogFragment(), DateClickListener {

    private var _binding: SheetDetailsBinding? = null
    private lateinit var prescriptionAdapter: DetailAdapter
    private lateinit var labAdapter: DetailAdapter
    /**
     * Tracks whether the lab-report tab is the one selected; the tab listener sets it.
     */
    private var isLabRecords = false
    /**
     * Page number sent as a string with both requests; it starts at 1 and is shared by the
     * prescription and lab tabs.
     */
    var page = 1
    /**
     * Non-null view of _binding; reading it before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The listener is set before inflating so that, once the dialog appears, the sheet opens
        // fully expanded instead of at its peek height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the dialog has no view with the design_bottom_sheet id.
            BottomSheetBehavior.from(bottomSheet!!).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = SheetDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs once the view is attached, so its parent is the sheet container; the as? cast leaves
     * the height alone if that parent is not a ViewGroup.
     */
    override fun onStart() {
        super.onStart()
        // Get the bottom-sheet view as ViewGroup
        val bottomSheet = requireView().parent as? ViewGroup
        // And set its height to MATCH_PARENT
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two adapters differ only in the Boolean argument, true for lab reports and false for
        // prescriptions.
        labAdapter = DetailAdapter(requireContext(), true, this)
        prescriptionAdapter = DetailAdapter(requireContext(), false, this)
        binding.imgCloseDetail.setOnClickListener {
            dialog?.dismiss()
        }
        binding.rvData.layoutManager = LinearLayoutManager(requireContext())

        // Position 0 selects prescriptions; any other position selects lab reports, and so does a
        // null tab, because null == 0 is false.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    isLabRecords = false
                    binding.rvData.adapter = prescriptionAdapter
                    getPrescriptions()
                } else {
                    isLabRecords = true
                    binding.rvData.adapter = labAdapter
                    getReports()
                }
                // The bar is shown after the request is queued; the reply or failure callback
                // hides it again.
                binding.progressDetails.visibility = View.VISIBLE
            }

            // Leaving a tab or tapping the current one again does nothing, so neither case
            // refetches.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Prescriptions are fetched directly on first show, matching the tab at position 0.
        getPrescriptions()
        binding.rvData.adapter = prescriptionAdapter
    }

    /**
     * Requests one page of prescriptions using the stored auth token, the id argument and page.
     */
    private fun getPrescriptions() {
        NetworkInstance.getInstance().create(ApiInterface::class.java).getPrescriptions(
            APreference.getAuthTokens(requireContext()).toString(),
            arguments?.getString("id"),
            page.toString()
        ).enqueue(object : Callback<DetailsData> {
            override fun onResponse(call: Call<DetailsData>, response: Response<DetailsData>) {
                // A reply that comes after the sheet was closed is dropped.
                if (!isAdded) return
                // The progress bar is hidden whatever the reply holds.
                binding.progressDetails.visibility = View.GONE
                // Only a 200 reply with a body is handled; any other reply just leaves the bar
                // hidden.
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    val data: DetailsData = response.body()!!
                    // current == 1 marks a first page: an empty or null list shows a "No record
                    // found" dialog, otherwise the items go to addData. A null current skips this
                    // branch.
                    if (data.current == 1) {
                        if (data.data.isNullOrEmpty()) {
                            val dialog: AlertDialog =
                                MaterialAlertDialogBuilder(requireContext()).setTitle("Message")
                                    .setMessage("No record found")
                                    .setPositiveButton("Ok") { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    .create()
                            dialog.show()
                        } else {
                            // Whether or not this first page is also the last one, the items go to
                            // addData.
                            if (data.lastPage == data.current) {
                                prescriptionAdapter.addData(data.data)
                            } else {
                                prescriptionAdapter.addData(data.data)
                            }
                        }
                    } else {
                        // Later pages go to addMoreData, and an empty list shows a toast instead.
                        // For example, current 3 with lastPage 3 and no items sets page to 3 and
                        // shows "No more data to load".
                        if (data.lastPage == data.current) {
                            // Keeps page in step with the server. A null current reaches this
                            // branch and keeps the requested page.
                            page = data.current ?: page
                            if (data.data.isNullOrEmpty()) {
                                Toast.makeText(requireContext(), "No more data to load", Toast.LENGTH_SHORT).show()
                            } else {
                                prescriptionAdapter.addMoreData(data.data)
                            }
                        } else {
                            page = data.current ?: page
                            if (data.data.isNullOrEmpty()) {
                                Toast.makeText(requireContext(), "No more data to load", Toast.LENGTH_SHORT).show()
                            } else {
                                prescriptionAdapter.addMoreData(data.data)
                            }
                        }
                    }
                }
            }

            // A failed call only hides the progress bar; no message is shown.
            override fun onFailure(call: Call<DetailsData>, t: Throwable) {
                binding.progressDetails.visibility = View.GONE
            }
        })
    }

    /**
     * Same flow as getPrescriptions, but it calls getLabReports and fills labAdapter.
     */
    private fun getReports() {

        NetworkInstance.getInstance().create(ApiInterface::class.java).getLabReports(
            APreference.getAuthTokens(requireContext()).toString(),
            arguments?.getString("id"),
            page.toString()
        ).enqueue(object : Callback<DetailsData> {
            override fun onResponse(call: Call<DetailsData>, response: Response<DetailsData>) {
                // Replies that arrive after the fragment is detached are dropped before binding or
                // requireContext is touched.
                if (!isAdded) return
                binding.progressDetails.visibility = View.GONE
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    val data = response.body()!!
                    if (data.current == 1) {
                        if (data.data.isNullOrEmpty()) {
                            val dialog: AlertDialog =
                                MaterialAlertDialogBuilder(requireContext()).setTitle("Message")
                                    .setMessage("No record found")
                                    .setPositiveButton("Ok") { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    .create()
                            dialog.show()
                        } else {
                            if (data.lastPage == data.current) {
                                labAdapter.addData(data.data)
                            } else {
                                labAdapter.addData(data.data)
                            }
                        }

                    } else {
                        if (data.lastPage == data.current) {
                            page = data.current ?: page
                            if (data.data.isNullOrEmpty()) {
                                Toast.makeText(requireContext(), "No more data to load", Toast.LENGTH_SHORT).show()
                            } else {
                                labAdapter.addMoreData(data.data)
                            }
                        } else {
                            page = data.current ?: page
                            if (data.data.isNullOrEmpty()) {
                                Toast.makeText(requireContext(), "No more data to load", Toast.LENGTH_SHORT).show()
                            } else {
                                labAdapter.addMoreData(data.data)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<DetailsData>, t: Throwable) {
                binding.progressDetails.visibility = View.GONE
            }
        })
    }

    /**
     * The string is compared with "labReport": that value opens the lab file from labAdapter, and
     * any other value opens a prescription file.
     */
    override fun menuSelectedDate(position: Int, selectedDate: String) {
        if (selectedDate == "labReport") {
            val intent = Intent(requireContext(), Viewer::class.java)
            intent.putExtra("url", labAdapter.getData(position).labReport)
            intent.putExtra("type", "report")
            startActivity(intent)
        } else {
            // A file containing ".pdf" anywhere goes to Viewer, and anything else goes to
            // ImageViewer. The check is case-sensitive, so "scan.PDF" opens in ImageViewer, and a
            // null file becomes "null" and does the same.
            if (prescriptionAdapter.getData(position).file.toString().contains(".pdf")) {
                val intent = Intent(requireContext(), Viewer::class.java)
                intent.putExtra("url", prescriptionAdapter.getData(position).file)
                intent.putExtra("type", "record")
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), ImageViewer::class.java)
                intent.putExtra("url", prescriptionAdapter.getData(position).file)
                intent.putExtra("type", "record")
                startActivity(intent)
            }

        }
    }

    /**
     * Department selection is ignored in this sheet.
     */
    override fun menuDepartment(position: Int, selectedDepartment: String) {

    }
}
