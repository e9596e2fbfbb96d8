/*
 * Fragment that lists the logged-in doctor's patients one page at a time from the `getPatients`
 * API, optionally limited to today by a switch. The server's `current` page decides the outcome:
 * page 1 replaces the adapter contents through `addData`, and later pages are appended through
 * `addMoreData`. The `page` field is shared state. Refresh and the switch reset it to 1, the load
 * button increments it before fetching, and a reply may overwrite it with the server's value.
 * Views exist only between `onCreateView` and `onDestroyView`, and row menu events arrive through
 * `DateClickListener` to open a details or visit bottom sheet.
 */
package delhi.cnbchospital.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.DocPatientAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.api.PatientData
import delhi.cnbchospital.databinding.FragmentPatientListBinding
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.utils.DateClickListener
import delhi.cnbchospital.utils.DetailsDialog
import delhi.cnbchospital.utils.VisitDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PatientList : Fragment(),DateClickListener {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so the fragment keeps no views once
     * they are destroyed. The `binding` getter throws if read outside that window.
     */
    private var _binding: FragmentPatientListBinding? = null
    private val binding get() = _binding!!
    private lateinit var patientAdapter: DocPatientAdapter
    /**
     * The page number sent with the next request, as text. It starts at 1.
     */
    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh fetches page 1 again. Because the reply has current 1, it replaces the
        // list rather than appending.
        binding.swipe.setOnRefreshListener {
            page = 1
            getPatients()
        }
        // The stored full name is inserted into the `logged_in` string resource.
        binding.txDoctorName.text = getString(R.string.logged_in,"${APreference.getFullName(requireContext())}")
        binding.rvPatientList.layoutManager = LinearLayoutManager(requireContext())
        // The fragment is passed as the `DateClickListener`, so row menu choices come back to
        // `menuSelectedDate` and `menuDepartment`.
        patientAdapter = DocPatientAdapter(requireContext(),this)
        binding.rvPatientList.adapter = patientAdapter

        // This is the initial load; the reply hides `progressPatient`.
        getPatients()

        // The button hides itself and shows the small page loader, then requests the next page.
        // For example, page 1 becomes 2.
        binding.btLoad.setOnClickListener {
            it.visibility = View.INVISIBLE
            binding.pageLoad.visibility = View.VISIBLE
            page++
            getPatients()
        }
        // Turning the switch either way refetches page 1 with the new filter. The refresh spinner
        // is turned on by hand, since no swipe started it.
        binding.switchToday.setOnCheckedChangeListener { _, _ ->
            page = 1
            getPatients()
            binding.swipe.isRefreshing = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The query sends the token, the page as a string, and "today" when the switch is checked,
     * otherwise an empty string.
     */
    private fun getPatients() {
        val apiInterface = NetworkInstance.getInstance().create(ApiInterface::class.java)
        apiInterface.getPatients("${APreference.getAuthTokens(requireContext())}","$page",
            if (binding.switchToday.isChecked) "today" else "").enqueue(object : Callback<PatientData> {
            override fun onResponse(call: Call<PatientData>, response: Response<PatientData>) {
                // A reply that comes after the view is gone is dropped.
                if (_binding == null) return
                binding.progressPatient.visibility = View.GONE
                binding.pageLoad.visibility = View.GONE
                binding.swipe.isRefreshing = false
                // Unsuccessful replies only clear the loaders. The list is kept, and a load button
                // hidden by a click stays hidden.
                if (response.isSuccessful && response.code() == 200) {
                    if (response.body() != null) {
                        val data = response.body()!!
                        // This branch follows the server's reported page, not the local `page`
                        // field.
                        if (data.current == 1) {
                            if (data.data.isNullOrEmpty()) {
                                // An empty first page clears the list by handing the adapter an
                                // empty list before the dialog appears.
                                patientAdapter.addData(ArrayList())
                                MaterialAlertDialogBuilder(requireContext()).setTitle("Message")
                                    .setMessage("No patient found")
                                    .setPositiveButton("Ok") { diag, _ ->
                                        diag.dismiss()
                                    }.create().show()
                            } else {
                                // On page 1 the load button is enabled and shown again, since a
                                // load-more click may have hidden it; on later pages it is made
                                // visible again after the click hid it.
                                if (data.lastPage != data.current) {
                                    binding.btLoad.isEnabled = true
                                    binding.btLoad.visibility = View.VISIBLE
                                }
                                // The cast assumes the parsed list is an `ArrayList` at runtime.
                                patientAdapter.addData(data.data as ArrayList<PatientData.Patients>)
                            }
                        } else {
                            // On the last page, for example current 3 and lastPage 3, the button
                            // stays hidden after the click that hid it.
                            if (data.lastPage != data.current) {
                                binding.btLoad.visibility = View.VISIBLE
                            }
                            // The local page follows the server's current page when it is present,
                            // so the next tap asks for current + 1.
                            page = data.current ?: page
                            if (data.data.isNullOrEmpty()) {
                                // An empty later page gives only a short toast, and the list is
                                // unchanged.
                                Toast.makeText(requireContext(),"No more data to load",Toast.LENGTH_SHORT).show()
                            } else {
                                patientAdapter.addMoreData(data.data as ArrayList<PatientData.Patients>)
                            }
                        }
                    }
                }
            }

            // A failed call clears every loader without a message and keeps the list as it is.
            override fun onFailure(call: Call<PatientData>, t: Throwable) {
                if (_binding == null) return
                binding.swipe.isRefreshing = false
                binding.progressPatient.visibility = View.GONE
                binding.pageLoad.visibility = View.GONE
            }

        })
    }

    /**
     * The position indexes the adapter's patients. The value "details" opens `DetailsDialog` with
     * the patient id; any other value opens `VisitDialog` with the id and the admission date. Both
     * sheets use the same tag on the child fragment manager.
     */
    override fun menuSelectedDate(position: Int, selectedDate: String) {
        val patient = patientAdapter.getPatient(position)
        if (selectedDate == "details") {
            val modalSheet = DetailsDialog()
            val bundle = Bundle()
            // The id is passed as a string through a template, so a null id would arrive as the
            // text "null".
            bundle.putString("id","${patient.id}")
            modalSheet.arguments = bundle
            modalSheet.show(childFragmentManager, "bottomSheetFragment")
        } else {
            val modalSheet = VisitDialog()
            val bundle = Bundle()
            bundle.putString("id","${patient.id}")
            bundle.putString("visit","${patient.dateOfAdmission}")
            modalSheet.arguments = bundle
            modalSheet.show(childFragmentManager, "bottomSheetFragment")
        }
    }

    override fun menuDepartment(position: Int, selectedDepartment: String) {

    }


}
