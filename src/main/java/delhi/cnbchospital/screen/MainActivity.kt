/*
 * Hosts the patient screens under a toolbar tied to the nav controller, and on first start
 * registers the device with the server. onCreate wires the toolbar and navController before the
 * menu or up navigation can use them. Registration runs only while APreference holds no device id.
 * Its answer arrives later on the Retrofit callback, which passes the returned token to
 * APreference.addDevice.
 */
package delhi.cnbchospital.screen

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.utils.APreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The patient's home: hosts the patient screens in nav_main and registers this device once, so
 * that every patient call can send its id as API-TOKEN.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        navController = findNavController(R.id.nav_host_fragment_main)
        setupActionBarWithNavController(navController)
        // An empty stored id counts as missing, so a blank value also triggers registration.
        if (APreference.getDeviceId(this).isNullOrEmpty()) addDevice()
    }

    private fun addDevice() {
        // toString turns a missing mobile number or firebase id into the text "null" instead of
        // dropping the key.
        val map = hashMapOf(
            "mobile" to APreference.getMobileAccount(this).toString(),
            "firebase" to APreference.getFirebaseId(this).toString()
        )
        NetworkInstance.getInstance().create(ApiInterface::class.java).addDevice(map)
            .enqueue(object : Callback<DeviceModel> {
                override fun onResponse(call: Call<DeviceModel>, response: Response<DeviceModel>) {
                    val token = response.body()?.token
                    // Both a 200 status and a non-empty token are needed. Any other answer stores
                    // nothing, so the next onCreate asks again.
                    if (response.code() == 200 && !token.isNullOrEmpty()) {
                        APreference.addDevice(token, this@MainActivity)
                    }
                }

                // Left unregistered, the device asks again at the next start.
                override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification) {
            navController.navigate(R.id.notification)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up first pops the nav stack. Only when nothing is left to pop does the activity's own up
        // handling run.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
