/*
 * Shows one record image full screen in a zoomable PhotoView, loaded by Glide from
 * NetworkInstance.RECORD_URL joined with the "url" extra; the toolbar's navigation button closes
 * the screen.
 */
package delhi.cnbchospital.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import delhi.cnbchospital.R
import delhi.cnbchospital.api.NetworkInstance

class ImageViewer:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        supportActionBar?.hide()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // If the "url" extra is absent, the string template inserts "null" after the base URL.
        Glide.with(this).load("${NetworkInstance.RECORD_URL}${intent?.getStringExtra("url")}").into(findViewById<PhotoView>(R.id.img_show))
    }
}
