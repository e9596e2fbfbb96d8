/*
 * Bottom sheet that shows the visit history for an "id" argument, loading it page by page from the
 * server into a VisitAdapter. onCreateView makes the sheet open expanded and inflates the binding.
 * onViewCreated adds a first row built from the "visit" argument and then requests page 1. The
 * "more" button hides itself, shows the page loader, increments page and calls getVisits again.
 * Each reply hides the loader, appends rows, decides whether the button comes back and resets page
 * from the page number the server reports.
 */
package delhi.cnbchospital.utils

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.VisitAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DetailsData
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.databinding.SheetHistoryBinding

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passed to VisitAdapter as its DateClickListener; both callbacks do nothing in this sheet.
 */
class VisitDialog : BottomSheetDialogFragment(), DateClickListener {
    private var _binding: SheetHistoryBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var visitAdapter: VisitAdapter
    /**
     * Page last requested; it starts at 1 and the more button increments it before each further
     * request.
     */
    var page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs when the dialog is shown, forcing the sheet to the expanded state instead of its
        // collapsed peek height.
        dialog?.setOnShowListener { _: DialogInterface? ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = SheetHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btVisitMore.setOnClickListener {
            // Hidden while a page loads; only a reply that reports more pages makes it visible
            // again.
            it.visibility = View.INVISIBLE
            binding.visitPage.visibility = View.VISIBLE
            page++
            getVisits()
        }
        binding.rvVisit.layoutManager = LinearLayoutManager(requireContext())
        visitAdapter = VisitAdapter(requireContext(), this)
        binding.rvVisit.adapter = visitAdapter
        // Locally built row from the "visit" argument, so the list starts with it before any
        // server data arrives.
        val firstVisit = DetailsData.DetailModel()
        firstVisit.visits = arguments?.getString("visit")
        visitAdapter.addData(firstVisit)
        getVisits()
    }

    private fun getVisits() {
        NetworkInstance.getInstance().create(ApiInterface::class.java)
            .getVisits(
                APreference.getAuthTokens(requireContext()).toString(),
                arguments?.getString("id"),
                page.toString()
            ).enqueue(object : Callback<DetailsData> {
                override fun onResponse(call: Call<DetailsData>, response: Response<DetailsData>) {
                    // A reply that comes after the sheet was closed is dropped.
                    if (!isAdded) return
                    // The loader is hidden for every reply, including unsuccessful ones.
                    binding.visitPage.visibility = View.GONE
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val res = response.body()
                                // A reported current of 1 counts as the first page; null or any
                                // other value is handled as a later page. Example: current 2 and
                                // lastPage 3 shows the button again, sets page to 2 and appends
                                // the rows.
                                if (res!!.current == null || res.current != 1) {
                                    if (res.lastPage != res.current) {
                                        binding.btVisitMore.visibility =
                                            View.VISIBLE
                                    }
                                    // Follows the page number the server reports, not the one that
                                    // was requested; without one, the requested page stays.
                                    page = res.current ?: page
                                    if (res.data.isNullOrEmpty()) {
                                        Toast.makeText(
                                            requireContext(),
                                            "No more data to load",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        visitAdapter.addMoreData(res.data!!)
                                    }
                                } else {
                                    // An empty first page shows an alert, while an empty later
                                    // page shows a toast.
                                    if (res.data.isNullOrEmpty()) {
                                        MaterialAlertDialogBuilder(requireContext())
                                            .setTitle("Message")
                                            .setMessage("No revisits found")
                                            .setPositiveButton(
                                                "Ok"
                                            ) { dialog, _ ->
                                                dialog.dismiss()
                                            }.create().show()
                                    } else {
                                        if (res.lastPage != res.current) {
                                            // On the first page only the button's enabled state is
                                            // set; its visibility is left as the layout has it.
                                            binding.btVisitMore.isEnabled = true
                                        }
                                        visitAdapter.addMoreData(res.data!!)
                                    }
                                }
                            }
                        }
                    }
                }

                // Only the loader is hidden; page keeps the value it was incremented to and the
                // button stays as it was.
                override fun onFailure(call: Call<DetailsData>, t: Throwable) {
                    binding.visitPage.visibility = View.GONE
                }
            })
    }

    override fun menuSelectedDate(position: Int, selectedDate: String) {

    }

    override fun menuDepartment(position: Int, selectedDepartment: String) {

    }
}
