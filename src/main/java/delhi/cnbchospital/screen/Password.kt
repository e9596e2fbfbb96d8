/*
 * Activity for setting a new password: a button tap checks the two input fields, then sends the
 * new value with the stored auth token through the Retrofit `updatePassword` call and reports the
 * outcome in a dialog. While the request runs, the submit button is hidden and a progress bar
 * shown, and both callbacks swap them back. A 200 reply with a body shows the server's message,
 * and dismissing that dialog closes the screen. Any other status, or a network failure, shows a
 * fixed message and leaves the screen open so the user can try again.
 */
package delhi.cnbchospital.screen

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.utils.APreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class Password : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)
        // The toolbar's navigation icon closes the screen without sending anything.
        findViewById<Toolbar>(R.id.toolbar_password).setNavigationOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.bt_password).setOnClickListener {
            val inputNew = findViewById<TextInputLayout>(R.id.input_new)
            // Errors left by an earlier tap are cleared first, so only the failure found on this
            // tap is shown.
            inputNew.isErrorEnabled = false
            findViewById<TextInputLayout>(R.id.input_confirm).isErrorEnabled = false
            // Checks run in order and stop at the first that fails: new password empty or under 6
            // characters (for example "abc12", 5 characters, fails), then confirm field empty,
            // then mismatch. Length counts any characters, not only digits.
            if (findViewById<TextInputEditText>(R.id.edt_new).text.isNullOrEmpty() ||
                findViewById<TextInputEditText>(R.id.edt_new).text.toString().length < 6) {
                inputNew.isErrorEnabled = true
                inputNew.error = "Password cannot be empty or minimum of 6 digit"
                return@setOnClickListener
            } else if (findViewById<TextInputEditText>(R.id.edt_confirm).text.isNullOrEmpty()) {
                val inputConfirm = findViewById<TextInputLayout>(R.id.input_confirm)
                inputConfirm.isErrorEnabled = true
                inputConfirm.error = "Confirm password cannot be empty"
                return@setOnClickListener
            } else if (findViewById<TextInputEditText>(R.id.edt_new).text.toString() !=
                findViewById<TextInputEditText>(R.id.edt_confirm).text.toString()) {
                val inputConfirm = findViewById<TextInputLayout>(R.id.input_confirm)
                inputConfirm.isErrorEnabled = true
                inputConfirm.error = "Password mismatch"
                return@setOnClickListener
            }
            // Hiding the button until a callback restores it keeps a second tap from sending a
            // duplicate request.
            findViewById<ProgressBar>(R.id.progress_password).visibility = View.VISIBLE
            it.visibility = View.INVISIBLE
            // The request body carries a single "password" entry holding the new value.
            val hashMap = hashMapOf(
                "password" to findViewById<TextInputEditText>(R.id.edt_new).text.toString()
            )
            changePassword(hashMap)
        }
    }

    /**
     * A Retrofit service is created from `NetworkInstance` on every call, and the request is
     * queued asynchronously. Retrofit on Android delivers these callbacks on the main thread, so
     * views and dialogs are touched directly.
     */
    private fun changePassword(hashMap: HashMap<String,String>) {
        val apiInterface = NetworkInstance.getInstance().create(ApiInterface::class.java)
        apiInterface.updatePassword("${APreference.getAuthTokens(this@Password)}",hashMap)
            .enqueue(object : Callback<DeviceModel> {
                override fun onResponse(call: Call<DeviceModel>, response: Response<DeviceModel>
                ) {
                    // A screen closed before the reply has no window left for a dialog.
                    if (isFinishing) return
                    // The progress bar is looked up again before the button and bar are restored.
                    if (findViewById<ProgressBar>(R.id.progress_password) != null) {
                        findViewById<ProgressBar>(R.id.progress_password).visibility = View.GONE
                        findViewById<Button>(R.id.bt_password).visibility = View.VISIBLE
                    }
                    // Only an exact 200 counts as success, so other 2xx codes get the failure
                    // dialog. A 200 with no body shows no dialog, and the screen stays open with
                    // the button back.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val dataModel = response.body()!!
                            MaterialAlertDialogBuilder(this@Password)
                                .setTitle("Message")
                                .setMessage(dataModel.responseMessage).setPositiveButton("Ok") { diag, _ ->
                                    diag.dismiss()
                                }.setOnDismissListener {
                                    finish()
                                }.create().show()
                        }
                    } else {
                        // The server's reply is not read here; every non-200 status gets the same
                        // fixed text.
                        MaterialAlertDialogBuilder(this@Password).setTitle("Message")
                            .setMessage("Password cannot be updated")
                            .setPositiveButton("Ok") { diag, _ ->
                                diag.dismiss()
                            }.create().show()
                    }
                }

                // This runs when the call could not complete, such as a network error. Controls
                // are restored the same way, and the screen stays open.
                override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                    if (isFinishing) return
                    if (findViewById<ProgressBar>(R.id.progress_password) != null) {
                        findViewById<ProgressBar>(R.id.progress_password).visibility = View.GONE
                        findViewById<Button>(R.id.bt_password).visibility = View.VISIBLE
                    }
                    MaterialAlertDialogBuilder(this@Password).setTitle("Message")
                        .setMessage("Check internet connection or server not responding")
                        .setPositiveButton("Ok") { diag, _ ->
                            diag.dismiss()
                        }.create().show()
                }
            })
    }
}
