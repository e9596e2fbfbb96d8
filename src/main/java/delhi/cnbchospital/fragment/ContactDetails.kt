/*
 * Collects a patient's address and contact details, merges them into the patient record shared
 * through an activity-scoped view model, saves that record locally and sends it to an appointment
 * endpoint. States come from the local repository as LiveData. Picking a state in a single-choice
 * dialog fetches that state's districts over the network, which then lets the district field open
 * its own dialog. The book button checks four required fields in turn, copies every non-empty
 * field into the shared patient object and calls the server. The patient must already have been
 * posted to the shared model, or the button changes and sends nothing.
 */
package delhi.cnbchospital.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.db.PatientModel
import delhi.cnbchospital.db.RegistrationRepo
import delhi.cnbchospital.db.StateModel
import delhi.cnbchospital.utils.APreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactDetails : Fragment() {
    /**
     * Created in onViewCreated and used both to load the state list and to insert the patient
     * before the first registration call.
     */
    lateinit var repo: RegistrationRepo
    /**
     * Scoped to the activity through activityViewModels, so the patient built on an earlier screen
     * of the same activity arrives here.
     */
    private val patientObject: Registration.DetailsShareModel by activityViewModels()
    /**
     * Holds the latest value observed from patientObject and stays null until that LiveData emits;
     * while null, the book button neither fills nor sends anything.
     */
    var patientModel: PatientModel? = null
    /**
     * Kept in the same order as the choices in the state dialog, so a selected index maps straight
     * back to its idState.
     */
    val stateList = ArrayList<StateModel>()
    /**
     * District names for the most recently chosen state; they are replaced on each non-empty
     * district reply.
     */
    val districtList = ArrayList<String>()
    /**
     * Set on the first booking attempt so the local insert happens once; later taps only resend to
     * the server.
     */
    var isRegister = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            repo = RegistrationRepo(requireActivity().application)

            // If getAllStates returns null, no observer is attached and the state field never gets
            // a picker. Each non-empty emission appends to stateList without clearing it first.
            repo.getAllStates()?.observe(viewLifecycleOwner, Observer {
                if (it.isNotEmpty()) {
                    stateList.addAll(it)

                    // The state picker is attached only after at least one state has arrived;
                    // until then, tapping the field does nothing.
                    requireView().findViewById<TextInputEditText>(R.id.edt_state)
                        .setOnClickListener {
                            showTitleDialog("State")
                        }
                }
            })
        }


        // Bound to the view's lifecycle, so patientModel follows the shared model only while this
        // view exists.
        patientObject.patientDetails.observe(viewLifecycleOwner, Observer {
            patientModel = it
        })

        // Old errors are cleared first. State, district, mobile and pincode are then checked in
        // that order, and only the first empty one is flagged; for example, with district and
        // pincode both empty, only district shows an error.
        view.findViewById<Button>(R.id.bt_book).setOnClickListener {
            view.findViewById<TextInputLayout>(R.id.input_state).isErrorEnabled = false
            view.findViewById<TextInputLayout>(R.id.input_mobile).isErrorEnabled = false
            view.findViewById<TextInputLayout>(R.id.input_district).isErrorEnabled = false
            view.findViewById<TextInputLayout>(R.id.input_pincode).isErrorEnabled = false
            if (!requireView().findViewById<TextInputEditText>(R.id.edt_state).text.isNullOrEmpty()) {
                if (!requireView().findViewById<TextInputEditText>(R.id.edt_district).text.isNullOrEmpty()) {
                    if (!requireView().findViewById<TextInputEditText>(R.id.edt_mobile).text.isNullOrEmpty()) {
                        if (!requireView().findViewById<TextInputEditText>(R.id.edt_pincode).text.isNullOrEmpty()) {
                            // With no shared patient yet, the tap ends here and no message is
                            // shown.
                            if (patientModel != null) {
                                // Each field below overwrites the patient's value only when it is
                                // non-empty, so blank inputs keep what the record already held;
                                // for example, an empty email leaves patientModel.email unchanged.
                                if (requireView().findViewById<TextInputEditText>(R.id.edt_address).text.toString().isNotEmpty())
                                    patientModel!!.address =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_address).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_state).text.toString().isNotEmpty())
                                    patientModel!!.state =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_state).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_city).text.toString().isNotEmpty())
                                    patientModel!!.city =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_city).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_colony).text.toString().isNotEmpty())
                                    patientModel!!.town =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_colony).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_district).text.toString().isNotEmpty())
                                    patientModel!!.district =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_district).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_pincode).text.toString().isNotEmpty())
                                    patientModel!!.pincode =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_pincode).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_country).text.toString().isNotEmpty())
                                    patientModel!!.country =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_country).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_father_mobile).text.toString()
                                        .isNotEmpty()
                                )
                                    patientModel!!.contactFather =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_father_mobile).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_mother_mobile).text.toString()
                                        .isNotEmpty()
                                )
                                    patientModel!!.contactMother =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_mother_mobile).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_email).text.toString().isNotEmpty())
                                    patientModel!!.email =
                                        requireView().findViewById<TextInputEditText>(R.id.edt_email).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_contact_person).text.toString()
                                        .isNotEmpty()
                                ) patientModel!!.contact_person =
                                    requireView().findViewById<TextInputEditText>(R.id.edt_contact_person).text.toString()

                                if (requireView().findViewById<TextInputEditText>(R.id.edt_mobile).text.toString()
                                        .isNotEmpty()
                                ) patientModel!!.phone =
                                    requireView().findViewById<TextInputEditText>(R.id.edt_mobile).text.toString()

                                // On the first tap the local insert runs before the network call,
                                // so the record is stored whether or not the server later accepts
                                // it.
                                if (!isRegister) {
                                    isRegister = true
                                    repo.insert(patientModel)
                                    registerPatient()
                                } else registerPatient()

                            }
                        } else {

                            requireView().findViewById<TextInputLayout>(R.id.input_pincode).isErrorEnabled =
                                true
                            requireView().findViewById<TextInputLayout>(R.id.input_pincode)
                                .error = "Pincode is required"
                        }
                    } else {

                        requireView().findViewById<TextInputLayout>(R.id.input_mobile).isErrorEnabled =
                            true
                        requireView().findViewById<TextInputLayout>(R.id.input_mobile).error =
                            "Mobile Number is required"
                    }
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.input_district).isErrorEnabled =
                        true
                    requireView().findViewById<TextInputLayout>(R.id.input_district).error =
                        "District is required"
                }
            } else {
                requireView().findViewById<TextInputLayout>(R.id.input_state).isErrorEnabled =
                    true
                requireView().findViewById<TextInputLayout>(R.id.input_state).error =
                    "State is required"
            }

        }
    }

    /**
     * Builds the choices from the state names when category is "State" and from districtList for
     * any other string. A pick writes to the field at once, while OK and Cancel only close the
     * dialog.
     */
    fun showTitleDialog(category: String) {
        val from = ArrayList<String>()
        if (category == "State") {
            for (item in stateList) {
                from.add(item.state)
            }
        } else {
            from.addAll(districtList)
        }


        val selectTitle = MaterialAlertDialogBuilder(requireContext()).setTitle(category)
            .setNeutralButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
        // -1 preselects nothing. The index which refers to from, which was built in stateList
        // order, so stateList[which] is the state just picked.
        selectTitle.setSingleChoiceItems(from.toTypedArray(), -1) { dialog, which ->
            if (category == "State") {
                requireView().findViewById<TextInputEditText>(R.id.edt_state).setText(from[which])
                // Passes the chosen state's id as a string; the district picker only becomes
                // usable once this request returns names.
                getDistrict(stateList[which].idState.toString())

            } else
                requireView().findViewById<TextInputEditText>(R.id.edt_district)
                    .setText(from[which])

        }.show()
    }


    /**
     * Shows a progress dialog, posts the patient together with the stored device id, and closes
     * that dialog on either reply or failure. Only a 200 reply with a body shows a message.
     */
    private fun registerPatient() {
        val progressDialog =
            MaterialAlertDialogBuilder(requireContext()).setTitle(" ").setView(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.progress_layout, null)
            ).show()
        val api: ApiInterface = NetworkInstance.getInstance().create(ApiInterface::class.java)
        // The !! relies on the caller having already checked patientModel for null, as the book
        // button does.
        api.addAppointment(patientModel!!, APreference.getDeviceId(requireContext()).toString())
            .enqueue(object : Callback<DeviceModel> {
                override fun onResponse(
                    call: Call<DeviceModel>,
                    response: Response<DeviceModel>
                ) {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    val body = response.body()
                    // Requiring code 200 is narrower than isSuccessful, which accepts any 2xx; a
                    // 201 with a body, for example, closes the progress dialog and shows nothing.
                    if (response.isSuccessful && response.code() == 200 && body != null) {
                        // On "700" the screen is closed and listeners are notified once the message is dismissed
                        if (body.responseCode == "700") {
                            // Checking activity first avoids requireContext, which throws once the
                            // fragment is detached.
                            if (activity != null) MaterialAlertDialogBuilder(requireContext())
                                .setTitle("Message").setMessage(body.responseMessage.toString())
                                .setOnDismissListener {
                                    // Leaves this screen first, then sends a local broadcast with
                                    // action "patient" to receivers registered in this process.
                                    NavHostFragment.findNavController(this@ContactDetails).navigateUp()

                                    LocalBroadcastManager.getInstance(requireContext())
                                        .sendBroadcast(Intent("patient"))
                                }
                                .setPositiveButton("Ok") { dialog, _ ->
                                    dialog.dismiss()
                                }.create().show()
                        } else {
                            // Any other response code shows the server's message and stays on
                            // screen; a retry then skips the local insert because isRegister is
                            // already true.
                            if (activity != null) MaterialAlertDialogBuilder(requireContext())
                                .setTitle("Message").setMessage(body.responseMessage.toString())
                                .setPositiveButton("Ok") { dialog, _ ->
                                    dialog.dismiss()
                                }.create().show()
                        }

                    }
                }

                override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                    // A network failure only closes the progress dialog; no message reaches the
                    // user.
                    if (progressDialog.isShowing) progressDialog.dismiss()
                }

            })
    }

    /**
     * The reply uses the api StateModel type, which is separate from the db StateModel that fills
     * the state list; only districtName is read from it.
     */
    private fun getDistrict(state: String) {
        val api: ApiInterface = NetworkInstance.getInstance().create(ApiInterface::class.java)
        api.getDistricts(state).enqueue(object : Callback<List<delhi.cnbchospital.api.StateModel>> {
            override fun onResponse(
                call: Call<List<delhi.cnbchospital.api.StateModel>>,
                response: Response<List<delhi.cnbchospital.api.StateModel>>
            ) {
                val body = response.body()
                // The same 200-only rule applies; an empty list leaves the previous districts and
                // the listener untouched.
                if (response.isSuccessful && response.code() == 200 && body != null) {

                    if (activity != null) {
                        if (body.isNotEmpty()) {
                            // Clearing before refilling makes a new state replace the old names
                            // instead of adding to them.
                            districtList.clear()
                            for (item in body) {
                                districtList.add(item.districtName.toString())
                            }

                            // The listener is set again on every reply, each time replacing the
                            // previous one, so it always opens a dialog over the current
                            // districtList.
                            if (requireView().findViewById<TextInputEditText>(R.id.edt_district) != null) {
                                requireView().findViewById<TextInputEditText>(R.id.edt_district)
                                    .setOnClickListener {
                                        showTitleDialog("District")
                                    }
                            }

                        }

                    }

                }
            }

            // Failures are ignored: districtList keeps its previous contents, and the district
            // field keeps any earlier listener or stays without one.
            override fun onFailure(call: Call<List<delhi.cnbchospital.api.StateModel>>, t: Throwable) {

            }

        })
    }
}
