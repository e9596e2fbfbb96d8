/*
 * Collects the first part of a registration and hands the patient to the next step. Department,
 * date and doctor arrive by the update-details broadcast after ConfirmDialog, and the typed fields
 * are copied into the same PatientModel on save. save checks the required fields, puts the model
 * in the activity-scoped DetailsShareModel and navigates to contactDetails. When the state table
 * is empty, the view asks the server for states and stores them.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.api.StateModel
import delhi.cnbchospital.databinding.FragmentRegistrationBinding
import delhi.cnbchospital.db.PatientModel
import delhi.cnbchospital.db.RegistrationRepo
import delhi.cnbchospital.utils.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * First registration step: the patient's own details and the department, doctor and date picked
 * in ConfirmDialog. The patient goes on to ContactDetails through DetailsShareModel.
 */
class Registration : Fragment() {
    private var _binding: FragmentRegistrationBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels scopes this model to the activity, so every fragment of the activity that
     * asks for it gets this same instance.
     */
    private val patientObject: DetailsShareModel by activityViewModels()
    /**
     * One model per fragment instance: the receiver and save both write into it, and this same
     * object is handed over, so later changes here also reach what ContactDetails holds.
     */
    private val patient = PatientModel()
    /**
     * Keeps a second request from starting while the first is out, since the observer can run
     * again on each emission.
     */
    private var statesAsked = false

    /** Shared with ContactDetails, which completes and books the patient set here. */
    class DetailsShareModel : ViewModel() {
        val patientDetails = MutableLiveData<PatientModel>()
    }

    private val detailsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Missing dept or date extras become the text null; missing doctor extras become empty
            // text.
            patient.department = intent?.getStringExtra("dept").toString()
            patient.bookDate = intent?.getStringExtra("date").toString()
            patient.idDoctor = intent?.getStringExtra("idDoctor") ?: ""
            patient.doctorName = intent?.getStringExtra("doctorName") ?: ""
            // The binding exists here because this receiver is registered only between
            // onViewCreated and onDestroyView.
            binding.edtDoctors.setText(getString(R.string.departments, patient.department, patient.bookDate))
        }
    }

    // ContactDetails has booked the patient and gone back here: this step closes too.
    private val patientReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            NavHostFragment.findNavController(this@Registration).navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not its view's, so it still runs while this
        // step sits on the back stack without a view during ContactDetails.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(patientReceiver, IntentFilter("patient"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(patientReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(detailsReceiver, IntentFilter("update-details"))
        val repo = RegistrationRepo(requireActivity().application)
        repo.getAllStates()?.observe(viewLifecycleOwner) {
            // Only an empty table triggers the request, and only once until a failure clears
            // statesAsked.
            if (it.isEmpty() && !statesAsked) {
                statesAsked = true
                getStates(repo)
            }
        }
        binding.edtDoctors.setOnClickListener {
            ConfirmDialog().show(childFragmentManager, "bottomSheetFragment")
        }
        binding.button2.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.btSave.setOnClickListener { save() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(detailsReceiver)
        _binding = null
    }

    private fun save() {
        // Each filled age box adds its text and unit letter, joined by commas. For example, years
        // 5 and days 3 with months empty give 5Y,3D, and all empty gives empty text.
        val age = listOf(binding.edtYear to "Y", binding.edtMonth to "M", binding.edtDays to "D")
            .filter { it.first.text.isNotEmpty() }.joinToString(",") { "${it.first.text}${it.second}" }
        // Each pair holds a field's layout and whether its value is missing. Either a birth date
        // or any age part satisfies the birth field, and the doctor field needs both department
        // and date.
        val required = listOf(
            binding.layoutName to binding.edtFirstName.text.isNullOrEmpty(),
            binding.layoutGender to binding.edtSex.text.isNullOrEmpty(),
            binding.inputCal to (binding.edtDob.text.isNullOrEmpty() && age.isEmpty()),
            binding.inputDoctor to (patient.department.isEmpty() || patient.bookDate.isEmpty())
        )
        // Old errors are cleared first, so a field the user has since filled loses its message.
        for ((layout, _) in required) layout.isErrorEnabled = false
        // Only the first missing field in list order is marked: with name and gender both empty,
        // only the name layout shows an error.
        val missing: TextInputLayout? = required.firstOrNull { it.second }?.first
        if (missing != null) {
            missing.isErrorEnabled = true
            missing.error = "${missing.hint} is required"
            return
        }
        patient.title = binding.edtTitle.text.toString()
        patient.firstName = binding.edtFirstName.text.toString()
        patient.lastName = binding.edtLastName.text.toString()
        patient.sex = binding.edtSex.text.toString()
        patient.category = binding.edtCategory.text.toString()
        patient.dob = binding.edtDob.text.toString()
        patient.age = age
        patient.height = binding.edtHeight.text.toString()
        patient.weight = binding.edtWeight.text.toString()
        patient.headCircle = binding.edtHeadLength.text.toString()
        patient.bloodGroup = binding.edtBloodGroup.text.toString()
        patient.religion = binding.edtReligion.text.toString()
        patient.nationality = binding.edtNationality.text.toString()
        patient.relation = binding.edtRelation.text.toString()
        patient.relationName = binding.edtRelationName.text.toString()
        patient.aadharNo = binding.edtAadhar.text.toString()
        patient.aadharOf = binding.edtAadharOf.text.toString()
        patient.uHid = binding.edtUhid.text.toString()
        patientObject.patientDetails.value = patient
        NavHostFragment.findNavController(this).navigate(R.id.contactDetails)
    }

    /** Fills the STATES table that ContactDetails picks from, keeping the server's state ids. */
    private fun getStates(repo: RegistrationRepo) {
        NetworkInstance.getInstance().create(ApiInterface::class.java).getStates()
            .enqueue(object : Callback<List<StateModel>> {
                override fun onResponse(call: Call<List<StateModel>>, response: Response<List<StateModel>>) {
                    // A reply without a body inserts nothing and leaves statesAsked set.
                    for (item in response.body().orEmpty()) {
                        val state = delhi.cnbchospital.db.StateModel()
                        // Each idState must be decimal text; null or any other text makes toInt
                        // throw NumberFormatException.
                        state.idState = item.idState.toString().toInt()
                        state.state = item.stateName.toString()
                        // One insert per state. Once the first lands, the table is no longer
                        // empty, so the observer does not ask again.
                        repo.insert(state)
                    }
                }

                override fun onFailure(call: Call<List<StateModel>>, t: Throwable) {
                    // Clearing the flag lets a later empty emission, such as when the view is
                    // created again, request the states once more.
                    statesAsked = false
                }
            })
    }
}
