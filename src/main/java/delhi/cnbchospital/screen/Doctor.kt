/*
 * Hosts the doctor screens: a navigation host that starts on login and jumps straight to
 * SecondFragment when a stored auth token exists and login is required, plus a toolbar menu for
 * logout, password change and search. The logout and password items are shown by the same token
 * check when the menu is built, and later by a local "show_context" broadcast from LoginFragment.
 * The menu item fields are filled in onCreateOptionsMenu, so the receiver can only change them
 * after the menu exists. Back presses use a two-press exit.
 */
package delhi.cnbchospital.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.R
import delhi.cnbchospital.databinding.ActivityDoctorBinding
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.utils.SearchDialog

class Doctor : AppCompatActivity() {
    private lateinit var binding: ActivityDoctorBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * Null until onCreateOptionsMenu runs; the receiver and menu code use safe calls, so a
     * broadcast that arrives earlier changes nothing.
     */
    private var itemLogout: MenuItem? = null
    private var itemPassword:MenuItem? = null
    private var itemSearch: MenuItem? = null
    /**
     * True only during the 5000 ms after a first back press; a second press in that window closes
     * the activity.
     */
    private var isBackPressed: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val navController = findNavController(R.id.nav_host_fragment_content_doctor)
        // This is the same condition onCreateOptionsMenu uses, so the screen shown and the menu
        // items visible agree at startup.
        if (APreference.getAuthTokens(this).toString().isNotEmpty() && APreference.isLoginRequired(this)) {
            navController.navigate(R.id.SecondFragment)
        }
        // Registered here and unregistered in onDestroy, so it lives for the whole activity;
        // LoginFragment sends "show_context" after a successful login so the logout and password items
        // appear without rebuilding the menu.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver, IntentFilter("show_context")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    /**
     * Only makes items visible; hiding them again happens only when the menu is rebuilt.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            itemLogout?.isVisible = true
            itemPassword?.isVisible = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_doctor, menu)
        itemLogout = menu?.findItem(R.id.action_logout)
        itemSearch = menu?.findItem(R.id.action_search)
        itemPassword = menu?.findItem(R.id.action_password)
        // Both items share one visibility rule: visible only with a non-empty stored token and
        // login required.
        if(APreference.getAuthTokens(this).toString().isNotEmpty() && APreference.isLoginRequired(this)){
            itemLogout?.isVisible = true
            itemPassword?.isVisible = true
        }
        else{
            itemLogout?.isVisible = false
            itemPassword?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_logout -> {
                // Nothing is cleared unless the user confirms with "Yes"; "No" only closes the
                // dialog.
                MaterialAlertDialogBuilder(this).setTitle("Confirmation")
                    .setMessage("Are you sure you want to logout?")
                    .setPositiveButton("Yes") { dialog, _ ->
                        dialog.dismiss()
                        // Overwrites the stored web token with an empty string, then closes this
                        // activity and opens Splash.
                        APreference.addWebTokens("", this@Doctor)
                        finish()
                        val intent = Intent(this, Splash::class.java)
                        startActivity(intent)

                    }.setNegativeButton("No", null).create().show()
            }
            R.id.action_password -> {
                val intent=Intent(this,Password::class.java)
                startActivity(intent)
            }
            else -> {
                // Any item id other than logout and password falls through here and opens the
                // search bottom sheet.
                val searchDialog = SearchDialog()
                searchDialog.show(supportFragmentManager, "bottomSheetFragment")
            }
        }


        // The result comes from the superclass even for handled items.
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!isBackPressed) {
            isBackPressed = true
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show()
            // The delayed reset runs on the main looper, the same thread as onBackPressed. For
            // example, presses at 0 s and 3 s exit, while presses at 0 s and 6 s show the toast
            // twice.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                isBackPressed = false
            }, 5000)
        } else {
            finish()
        }
    }
}
