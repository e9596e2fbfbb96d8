/*
 * Runs the app's opening screen, which offers English or Hindi, logs a user in by mobile number
 * and one-time code, or sends them on if they are already signed in. onCreate applies the stored
 * language, wires the widgets, and then checks stored preferences, so a saved mobile account opens
 * MainActivity and saved auth tokens open Doctor. sendOtp posts the number with the device serial
 * and firebase id, and a response code of "800" swaps the number panel for the OTP panel.
 * verifyOtp posts the number, firebase id and code, and on "800" stores an account value and opens
 * MainActivity. Both calls show a progress dialog that each callback closes, and on failure they
 * offer a Retry that repeats the same call.
 */
package delhi.cnbchospital.screen

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.utils.APreference
import kotlinx.android.synthetic.main.activity_splash.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import java.util.Locale

class Splash : AppCompatActivity() {
    /**
     * Holds the language id read from preferences in onCreate; setLocale compares against it so
     * that picking the language already in use shows a toast instead of restarting.
     */
    private var currentLanguage = "en"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved locale is applied before the layout is inflated and the language list below is
        // read, so the layout and both labels come from the already switched resources.
        setSavedLocale(APreference.getLanguageId(this).toString())
        setContentView(R.layout.activity_splash)
        supportActionBar?.hide()

        val languages =
            arrayOf<CharSequence>(getString(R.string.language), getString(R.string.language_two))

        // Only "en" maps to the first label; any other stored value, including "hi", shows the
        // second label.
        currentLanguage = APreference.getLanguageId(this).toString()
        if (currentLanguage == "en") {
            tx_language.text = languages[0]
        } else {
            tx_language.text = languages[1]
        }

        tx_language.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The item index decides the locale, so the order of the languages array must stay
                // English first: index 0 applies "en" and any other index applies "hi".
                val languageDialog = MaterialAlertDialogBuilder(this@Splash)
                    .setTitle("Choose any language")
                    .setNeutralButton(resources.getString(R.string.cancel),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                di.dismiss()
                            }

                        })

                    .setItems(languages,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                di.dismiss()
                                // The label is set before setLocale; on a real change the activity
                                // restarts and onCreate sets the label again from the stored id.
                                tx_language.text = languages[i]
                                if (i == 0) {
                                    setLocale("en")

                                } else {
                                    setLocale("hi")
                                }
                            }
                        })

                languageDialog.show()
            }
        })

        edt_user_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The Next button is enabled only at exactly 10 characters, so 9 or 11 characters
                // both leave it disabled.
                bt_next.isEnabled = s.toString().length == 10

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        edit_otp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify is enabled for 5 or more characters, so a 4-character entry keeps it
                // disabled.
                bt_verify.isEnabled = s.toString().length > 4
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        bt_verify.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if(edit_otp.text.isNullOrEmpty()){
                    edit_otp.error = "Enter a valid OTP"
                }else{
                    verifyOtp()
                }
            }

        })

        bt_change.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Shows the number panel again so the number can be edited; verifyOtp reads that
                // same field, so the new number is what gets verified.
                ln_number.visibility = View.VISIBLE
                ln_otp.visibility = View.GONE
            }

        })

        bt_next.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if(edt_user_number.text.isNullOrEmpty()){
                    edt_user_number.error = "Enter a valid number"
                }else{
                    sendOtp(edt_user_number.text.toString())
                }

            }

        })

        // Runs after all listeners are attached; a stored mobile account takes precedence over
        // doctor tokens, and finish removes Splash from the back stack in both branches.
        if (APreference.getMobileAccount(this) != "") {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }else if(APreference.getAuthTokens(this).toString().length>0){
            val intent = Intent(this, Doctor::class.java)
            startActivity(intent)
            finish()
        }


        // Opens the doctor screen directly without checking any stored tokens.
        tx_doctor_login.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(this@Splash, Doctor::class.java)
                startActivity(intent)
                finish()
            }
        })

    }

    /*SEND OTP*/
    fun sendOtp(phoneNumber : String) {
        // The mobile value sent is read from the edit text when the call is made; phoneNumber is
        // only passed on to the Retry action.
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("")
            .setView(LayoutInflater.from(this).inflate(R.layout.progress_layout, null))
            .show()

        val apiService = NetworkInstance.getInstance().create(ApiInterface::class.java)
        val map: MutableMap<String, String> = HashMap()
        map["serial"] = APreference.getDeviceId(this).toString()
        map["firebase"] = APreference.getFirebaseId(this).toString()
        map.put("mobile", edt_user_number.text.toString())

        val request: Call<DeviceModel> = apiService.addUser(map)
        request.enqueue(object : Callback<DeviceModel> {
            override fun onResponse(call: Call<DeviceModel>, response: Response<DeviceModel>) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                // Only an HTTP 200 with a body is handled; any other response just closes the
                // progress dialog with no message.
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    val data = response.body()
                    // The server message is shown whatever the code, but the OTP panel replaces
                    // the number panel only on "800".
                    if(data!!.responseCode == "800") {
                        ln_number.visibility = View.GONE
                        ln_otp.visibility = View.VISIBLE
                    }
                    // This local dialog shadows the progress dialog of the outer function and is
                    // not tied to it.
                    val dialog = MaterialAlertDialogBuilder(this@Splash)
                        .setTitle("Message")
                        .setMessage(data.responseMessage.toString())
                        .setPositiveButton("Ok",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface?, i: Int) {
                                    di!!.dismiss()
                                }
                            }).create()
                    dialog.show()
                }
            }

            // Retrofit calls this on a network or conversion failure; Retry calls sendOtp again,
            // which shows a new progress dialog and enqueues a new request.
            override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                val textMessage = getString(R.string.no_internet)
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content), textMessage,
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction("Retry", object : View.OnClickListener{
                    override fun onClick(view: View) {
                        sendOtp(phoneNumber)
                    }

                })

                snackbar.show()
            }
        })
    }

    fun verifyOtp() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(" ")
            .setView(LayoutInflater.from(this).inflate(R.layout.progress_layout, null))
            .show()

        val apiService = NetworkInstance.getInstance().create(ApiInterface::class.java)
        val map: MutableMap<String, String> = HashMap()
        // The number is taken from the input field at verify time, not from the number that
        // sendOtp sent.
        map.put("mobile", edt_user_number.text.toString())
        map.put("firebase", APreference.getFirebaseId(this).toString())
        map.put("otp",edit_otp.text.toString())

        val request: Call<DeviceModel> = apiService.verifyUser(map)
        request.enqueue(object : Callback<DeviceModel> {
            override fun onResponse(call: Call<DeviceModel>, response: Response<DeviceModel>) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    val data = response.body()
                    if(data!!.responseCode == "800") {
                        // Stores data.version as the mobile account, which is the value the check
                        // in onCreate looks at on the next start, so later launches go straight to
                        // MainActivity.
                        APreference.addMobileAccount(data.version.toString(), this@Splash)
                        val intent = Intent(this@Splash, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }else{
                        val dialog = MaterialAlertDialogBuilder(this@Splash)
                            .setTitle("Message")
                            .setMessage(data.responseMessage.toString())
                            .setPositiveButton("Ok",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(di: DialogInterface?, i: Int) {
                                        di!!.dismiss()
                                    }
                                }).create()
                        dialog.show()
                    }
                }
            }

            override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                val textMessage = getString(R.string.no_internet)
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content), textMessage,
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction("Retry", object : View.OnClickListener{
                    override fun onClick(view: View) {
                        // Retry rebuilds the request and reads the OTP field again, so a corrected
                        // code is sent.
                        verifyOtp()
                    }

                })

                snackbar.show()
            }
        })
    }

    /**
     * Applies the given locale unconditionally to the default locale and the app resources. From
     * API 17 it uses setLocale, and on older versions it assigns the deprecated locale field.
     */
    private fun setSavedLocale(localeName:String){
        val locale = Locale(localeName)
        Locale.setDefault(locale)
        val res: Resources = getResources()
        val config: Configuration = res.getConfiguration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
        } else {
            config.locale = locale
        }
        res.updateConfiguration(config, res.getDisplayMetrics())

    }

    /**
     * Switches language only when it differs from currentLanguage. It updates the resources,
     * finishes this screen, starts a new Splash, and stores the id so that setSavedLocale applies
     * it when an instance is later created. For example, choosing Hindi while "en" is current
     * restarts the screen in Hindi, while choosing English only shows a toast.
     */
    fun setLocale(localeName:String) {

        if (localeName != currentLanguage) {
            val locale = Locale(localeName)
            Locale.setDefault(locale)
            val res: Resources = getResources()
            val config: Configuration = res.getConfiguration()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale)
            } else {
                config.locale = locale
            }
            res.updateConfiguration(config, res.getDisplayMetrics())
            // finish is called before the new Splash starts, so the old instance does not remain
            // in the back stack under the new one.
            finish()

            startActivity(Intent(this, Splash::class.java))
            APreference.addLanguageId(localeName,this)

        } else {
            // Reached when the chosen id equals currentLanguage; nothing is stored and no restart
            // happens.
            Toast.makeText(this,"Language already selected!",Toast.LENGTH_SHORT).show()

        }
    }

}
