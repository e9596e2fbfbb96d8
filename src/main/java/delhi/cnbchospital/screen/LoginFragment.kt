/*
 * Shows the doctor login form, checks that both fields are filled, then posts the credentials with
 * the device serial and Firebase id through ApiInterface.validateLogin. On an HTTP 200 reply with
 * a body, it stores the doctor name, remember-me choice and token. When the token is non-empty, it
 * navigates to SecondFragment and broadcasts "show_context" so Doctor reveals its menu items. Any
 * other status or a network failure shows a dialog. The view binding exists only between
 * onCreateView and onDestroyView, so the async callbacks check it before touching views.
 */
package delhi.cnbchospital.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.databinding.FragmentDoctorLoginBinding
import delhi.cnbchospital.utils.APreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class LoginFragment : Fragment() {

    private var _binding: FragmentDoctorLoginBinding? = null

    /**
     * Throws if read outside the view's lifetime, which is why callbacks test _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDoctorLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btLogin.setOnClickListener {
            // Clears errors left from an earlier attempt, so only the field failing now shows a
            // message.
            binding.inputPassword.isErrorEnabled=false
            binding.inputUser.isErrorEnabled=false
            // The username is checked first; if both fields are empty, only the username error
            // appears.
            if (binding.edtUser.text.isNullOrEmpty()) {
                binding.inputUser.isErrorEnabled = true
                binding.inputUser.error = "Username is empty or invalid"
            } else if (binding.edtPassword.text.isNullOrEmpty()) {
                binding.inputPassword.isErrorEnabled = true
                binding.inputPassword.error = "Password is empty or invalid"
            } else {
                // Swapping the button for the progress bar blocks a second tap while the request
                // runs; showButton swaps them back in both callbacks.
                binding.progressLogin.visibility=View.VISIBLE
                it.visibility=View.INVISIBLE
                validateUser()
            }
        }
    }

    private fun showButton(){
        binding.progressLogin.visibility=View.GONE
        binding.btLogin.visibility=View.VISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be freed; later callbacks see null and return
        // early.
        _binding = null
    }

    private fun validateUser() {
        val apiInterface=
            NetworkInstance.getInstance().create(ApiInterface::class.java)
        val bodyParam=HashMap<String,String>()
        // toString on a null preference value sends the text "null" rather than omitting the
        // field.
        bodyParam["serial"]=APreference.getDeviceId(requireContext()).toString()
        bodyParam["firebase"]=APreference.getFirebaseId(requireContext()).toString()
        bodyParam["username"]=binding.edtUser.text.toString()
        bodyParam["password"]=binding.edtPassword.text.toString()
        val results:Call<DeviceModel> = apiInterface.validateLogin(bodyParam)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be changed directly.
        results.enqueue(object : Callback<DeviceModel> {
            override fun onResponse(
                call: Call<DeviceModel>,
                response: Response<DeviceModel>
            ) {
                // A reply that comes after the view is gone is dropped.
                if (_binding == null) return
                showButton()
                // Only status 200 counts as success; every other status, including other 2xx
                // codes, shows the invalid-credentials dialog.
                if(response.code()==200) {
                    if (response.body() != null) {
                        val deviceModel = response.body()
                        // Name, remember-me and token are stored before the token check, so an
                        // empty token is saved but does not trigger navigation.
                        APreference.addDoctorName(deviceModel!!.name.toString(), requireContext())
                        APreference.addRememberMe(binding.chRemember.isChecked, requireContext())
                        APreference.addWebTokens(deviceModel.token.toString(), requireContext())
                        if (!deviceModel.token.isNullOrEmpty()) {
                            NavHostFragment.findNavController(this@LoginFragment)
                                .navigate(R.id.SecondFragment)
                            // The broadcast is sent after navigating so that Doctor shows the
                            // logout and password items for the new session.
                            LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(Intent("show_context"))
                        }
                    }
                }
                else{
                    MaterialAlertDialogBuilder(requireContext()).setTitle("Message")
                        .setMessage("Invalid username or password")
                        .setPositiveButton("Ok") { dialog, _ ->
                            dialog.dismiss()
                        }.create().show()
                }
            }

            // Covers errors where no HTTP reply was received, such as connection or timeout
            // failures, unlike a non-200 reply handled above.
            override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                if (_binding == null) return
                showButton()
                MaterialAlertDialogBuilder(requireContext()).setTitle("Message")
                    .setMessage("Check internet connection or server not responding")
                    .setPositiveButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }.create().show()
            }

        })
    }


}
