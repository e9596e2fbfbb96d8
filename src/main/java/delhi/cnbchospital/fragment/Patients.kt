/*
 * Lists the patients stored on the device and books one of them with the server. The repository's
 * patient list feeds PatientAdapter, and its row actions record the row in selected and open
 * ConfirmDialog. The update-details broadcast that follows writes department, date and doctor into
 * that row and sends it as an appointment. The server's reply message, or a no-internet message,
 * is shown in an alert.
 */
package delhi.cnbchospital.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.PatientAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.db.PatientModel
import delhi.cnbchospital.db.RegistrationRepo
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.utils.ConfirmDialog
import delhi.cnbchospital.utils.DateClickListener
import delhi.cnbchospital.utils.MenuClickListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The patients saved on this device. Book picks a date in the patient's department, Change picks
 * department and date anew; either books the patient. The button starts a new registration.
 */
class Patients : Fragment(), MenuClickListener, DateClickListener {
    private lateinit var patientAdapter: PatientAdapter
    /**
     * Stays -1 until Book or Change is used. The receiver updates and books the row at this index.
     */
    private var selected = -1

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Missing dept or date extras become the text null, while missing doctor extras become
            // empty text.
            patientAdapter.updateDetails(
                selected, intent?.getStringExtra("dept").toString(),
                intent?.getStringExtra("date").toString(),
                intent?.getStringExtra("idDoctor") ?: "", intent?.getStringExtra("doctorName") ?: ""
            )
            // The row is read back after the update, so the booking is sent with whatever
            // updateDetails stored.
            book(patientAdapter.getPatient(selected))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_patients, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        patientAdapter = PatientAdapter(requireContext(), this, this)
        view.findViewById<RecyclerView>(R.id.rv_patients).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = patientAdapter
        }
        // Each emission hands addData a new list of the non-null rows, and a null list counts as
        // empty. If the repository exposes no list, nothing is observed.
        RegistrationRepo(requireActivity().application).patients?.observe(viewLifecycleOwner) {
            patientAdapter.addData(ArrayList(it.orEmpty().filterNotNull()))
        }
        view.findViewById<FloatingActionButton>(R.id.fb_register).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.registration)
        }
        // patientAdapter is created above, before this registration, so the receiver can always
        // use it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("update-details"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /** Book: the dates of the patient's own department. */
    override fun menuSelectedDate(position: Int, selectedDate: String) {
        selected = position
        val dialog = ConfirmDialog()
        // The second argument goes to ConfirmDialog under the dept key, the same key Bookings uses
        // for a booking's department.
        dialog.arguments = Bundle().apply { putString("dept", selectedDate) }
        dialog.show(childFragmentManager, "bottomSheetFragment")
    }

    /** Change: every department. */
    override fun menuDepartment(position: Int, selectedDepartment: String) {
        selected = position
        // No arguments are given, unlike Book.
        ConfirmDialog().show(childFragmentManager, "bottomSheetFragment")
    }

    override fun menuClickListener(position: Int) {
    }

    private fun book(patient: PatientModel) {
        // The whole patient model is sent along with the device id.
        NetworkInstance.getInstance().create(ApiInterface::class.java)
            .addAppointment(patient, APreference.getDeviceId(requireContext()).toString())
            .enqueue(object : Callback<DeviceModel> {
                override fun onResponse(call: Call<DeviceModel>, response: Response<DeviceModel>) {
                    val body = response.body()
                    // The activity check skips the dialog once the fragment is detached, where
                    // requireContext would throw. A reply with no body shows nothing.
                    if (activity != null && body != null) showMessage(body.responseMessage.toString())
                }

                override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                    // Any failure, an unreadable reply included, shows the no-internet text.
                    if (activity != null) showMessage(getString(R.string.no_internet))
                }
            })
    }

    private fun showMessage(message: String) {
        MaterialAlertDialogBuilder(requireContext()).setTitle("Message").setMessage(message)
            .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }.create().show()
    }
}
