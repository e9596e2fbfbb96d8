/*
 * Bottom sheet that sends the typed text and a page number to getSearch and shows the patients it
 * returns in a DocPatientAdapter. The page counter is shared between the two buttons and search():
 * the search button resets it to 1, and the more button hides itself and advances it. The server's
 * reported current and lastPage then decide whether the adapter gets addData or addMoreData, and
 * whether the more button returns. A tapped row comes back through menuSelectedDate, which opens
 * the chosen sheet as a child of this one.
 */
package delhi.cnbchospital.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.DocPatientAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.api.PatientData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom sheet that searches the doctor's patients by name, a page at a time; a row opens the
 * details or the visits sheet as in PatientList.
 */
class SearchDialog : BottomSheetDialogFragment(), DateClickListener {
    private lateinit var patientAdapter: DocPatientAdapter
    /**
     * Page to ask for next. It starts at 1, and only the two buttons change it.
     */
    var page = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sheet_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        patientAdapter = DocPatientAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.rv_search).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = patientAdapter
        }
        view.findViewById<Button>(R.id.bt_search).setOnClickListener {
            page = 1
            search()
        }
        view.findViewById<Button>(R.id.bt_search_more).setOnClickListener {
            // The button stays hidden until an answer decides again, so it cannot ask for the same
            // page twice meanwhile. After a failed call it stays hidden.
            it.visibility = View.GONE
            page++
            search()
        }
    }

    private fun search() {
        val view = requireView()
        view.findViewById<ProgressBar>(R.id.progress_search).visibility = View.VISIBLE
        NetworkInstance.getInstance().create(ApiInterface::class.java).getSearch(
            APreference.getAuthTokens(requireContext()),
            view.findViewById<EditText>(R.id.edt_search).text.toString(),
            page.toString()
        ).enqueue(object : Callback<PatientData> {
            override fun onResponse(call: Call<PatientData>, response: Response<PatientData>) {
                // The sheet may have closed before the answer arrives. Then getView is null and
                // the answer is dropped before any view or context is touched.
                val sheet = getView() ?: return
                sheet.findViewById<ProgressBar>(R.id.progress_search).visibility = View.GONE
                val data = response.body() ?: return
                // A null list becomes an empty one, which still reaches the adapter and shows the
                // toast.
                val patients = ArrayList(data.data.orEmpty())
                // The choice follows the page the server reports, not the local counter: a
                // reported current of 1 goes to addData, and any other page goes to addMoreData.
                if (data.current == 1) patientAdapter.addData(patients) else patientAdapter.addMoreData(patients)
                if (patients.isEmpty()) {
                    Toast.makeText(requireContext(), "No patient found", Toast.LENGTH_SHORT).show()
                }
                // For example, current 1 of lastPage 3 shows the button, and current 3 of 3 hides
                // it.
                sheet.findViewById<Button>(R.id.bt_search_more).visibility =
                    if (data.lastPage != data.current) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<PatientData>, t: Throwable) {
                getView()?.findViewById<ProgressBar>(R.id.progress_search)?.visibility = View.GONE
            }
        })
    }

    override fun menuSelectedDate(position: Int, selectedDate: String) {
        val patient = patientAdapter.getPatient(position)
        // Any value other than "details" opens the visits sheet.
        val modalSheet = if (selectedDate == "details") DetailsDialog() else VisitDialog()
        modalSheet.arguments = Bundle().apply {
            putString("id", "${patient.id}")
            putString("visit", "${patient.dateOfAdmission}")
        }
        modalSheet.show(childFragmentManager, "bottomSheetFragment")
    }

    /**
     * Department picks have no meaning in this sheet and are ignored.
     */
    override fun menuDepartment(position: Int, selectedDepartment: String) {
    }
}
