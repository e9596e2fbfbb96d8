/*
 * Shows a bottom sheet that lists departments from the doctors endpoint, lets the user pick a
 * department and then a date, and after confirmation sends the choice as a local "update-details"
 * broadcast. onViewCreated builds DeptAdapter with this fragment as its DateClickListener, then
 * getDepartment fills it asynchronously. menuDepartment stores department and doctor, which
 * showDialog later reads. The arguments "dept", "deptOnly" and "dated" narrow the list, pick the
 * doctor by name, and block booking again on the same date.
 */
package delhi.cnbchospital.utils

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.DeptAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.BookModel
import delhi.cnbchospital.api.NetworkInstance
import kotlinx.android.synthetic.main.dialog_confirm.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmDialog : BottomSheetDialogFragment(), DateClickListener {

    /**
     * Set only by menuDepartment; used in the confirmation text and the broadcast.
     */
    var department: String = ""

    private lateinit var deptAdapter: DeptAdapter

    /**
     * Null until menuDepartment runs; its idDoctor and doctorName then go into the broadcast, as
     * null extras if still unset.
     */
    var doctor: BookModel.Departments? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is set before the sheet shows, so the sheet opens fully expanded instead of
        // peeking and its container background is cleared.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.background = ContextCompat.getDrawable(requireContext(), android.R.color.transparent)
        }
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.rv_department.layoutManager = LinearLayoutManager(requireContext())
        var dept = ""
        if (arguments?.getString("dept")!=null)
            dept = arguments?.getString("dept").toString()
        deptAdapter = DeptAdapter(requireContext(), this, dept)
        view.rv_department.adapter = deptAdapter
        getDepartment()
    }

    private fun getDepartment() {
        // The progress views are touched only while the view exists, since this can run around
        // view teardown.
        if (view?.findViewById<ProgressBar>(R.id.progress_dept)!= null) {
            requireView().progress_dept.visibility = View.VISIBLE
            requireView().label_process.visibility = View.VISIBLE
        }
        NetworkInstance.getInstance().create(ApiInterface::class.java).doctors().enqueue(object :
            Callback<BookModel?> {
            override fun onResponse(
                call: Call<BookModel?>,
                response: Response<BookModel?>
            ) {
                // The response can arrive after the sheet is dismissed, when requireView would
                // throw, so the same check is repeated here.
                if (view?.findViewById<ProgressBar>(R.id.progress_dept)!= null) {
                    requireView().progress_dept.visibility = View.GONE
                    requireView().label_process.visibility = View.GONE
                }

                if (response.isSuccessful && response.code()==200 && response.body()!=null) {
                    val departments = response.body()!!.department as ArrayList<BookModel.Departments>
                    // Only the presence of "deptOnly" matters here, not its value. Example: if
                    // "dept" is B and B's bookDate is null, the size falls back to 0, so B is
                    // skipped and the list stays empty.
                    if (arguments?.getString("deptOnly")!=null) {
                        // only the requested department, and only if it has bookable dates
                        for (item in departments) {
                            if (item.departmentName == arguments?.getString("dept").toString()
                                    && (item.bookDate?.size?:0) > 0)
                                deptAdapter.addData(item)
                        }
                    } else {
                        deptAdapter.addData(departments)
                    }
                }
            }

            // On failure only the spinner is hidden, so the list stays empty and no message
            // appears.
            override fun onFailure(call: Call<BookModel?>, t: Throwable) {
                if (view?.findViewById<ProgressBar>(R.id.progress_dept)!= null) {
                    requireView().progress_dept.visibility = View.GONE
                    requireView().label_process.visibility = View.GONE
                }
            }
        })
    }

    override fun menuSelectedDate(position: Int, selectedDate: String) {
        // An equal "dated" string means the user already holds a booking on that date, so only a
        // warning is shown. Any other date, or no "dated" argument, goes on to confirmation.
        if (arguments?.getString("dated") != null) {
            if (
                arguments?.getString("dated") == selectedDate) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Message")
                    .setMessage("Booking is already made on this date.")
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
            } else {
                showDialog(selectedDate)
            }
        } else {
            showDialog(selectedDate)
        }
    }

    private fun showDialog(selectedDate: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Confirmation")
            .setMessage("Booking on selected date $selectedDate with department $department.")
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // Closes the bottom sheet itself, not just this alert, before the result is
                // broadcast.
                this@ConfirmDialog.dialog?.dismiss()
                // Receivers registered for this action get the choice; nothing is returned to this
                // fragment.
                val intent = Intent("update-details").apply {
                    putExtra("dept", department)
                    putExtra("date", selectedDate)
                    putExtra("idDoctor", doctor?.idDoctor)
                    putExtra("doctorName", doctor?.doctorName)
                }
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    /**
     * Must run before a date is confirmed, or showDialog sends an empty department and a null
     * doctor.
     */
    override fun menuDepartment(position: Int, selectedDepartment: String) {
        department = selectedDepartment
        // With a "dept" argument the doctor is looked up by the chosen department's name and
        // position is ignored.
        doctor = if (arguments?.getString("dept")!=null) {
            deptAdapter.getItem(selectedDepartment)
        } else {
            deptAdapter.getItem(position)
        }
    }
}
