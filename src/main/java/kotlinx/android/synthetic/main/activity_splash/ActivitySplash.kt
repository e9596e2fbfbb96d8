/*
 * Extension properties on Activity that return the splash layout's views by id under the names
 * Splash reads. Each read runs findViewById again, so nothing is cached and every access walks the
 * view tree.
 */
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import delhi.cnbchospital.R

/**
 * The views of activity_splash, looked up by id, under the names Splash uses.
 */
val Activity.tx_language: TextView get() = findViewById(R.id.tx_language)
val Activity.edt_user_number: EditText get() = findViewById(R.id.edt_user_number)
val Activity.edit_otp: EditText get() = findViewById(R.id.edit_otp)
val Activity.bt_next: Button get() = findViewById(R.id.bt_next)
val Activity.bt_verify: Button get() = findViewById(R.id.bt_verify)
val Activity.bt_change: Button get() = findViewById(R.id.bt_change)
val Activity.ln_number: LinearLayout get() = findViewById(R.id.ln_number)
val Activity.ln_otp: LinearLayout get() = findViewById(R.id.ln_otp)
val Activity.tx_doctor_login: TextView get() = findViewById(R.id.tx_doctor_login)
