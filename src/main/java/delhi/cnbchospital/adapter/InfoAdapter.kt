/*
 * Shows a fixed set of info cards, each pairing a remote image with a title and an HTML
 * description from string arrays. The row count follows the icons array, and each position indexes
 * all three arrays together.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import delhi.cnbchospital.R
import delhi.cnbchospital.api.NetworkInstance

class InfoAdapter(private val context: Context) :
    RecyclerView.Adapter<InfoAdapter.ViewHolder?>() {

    /**
     * Both string arrays are read once, when the adapter is built.
     */
    private val labels = context.resources.getStringArray(R.array.menu_title)
    private val description = context.resources.getStringArray(R.array.menu_info)
    val icons = arrayOf("info_one.jpeg", "info_two.jpeg", "info_three.jpeg")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.element_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each icon file name is appended to NetworkInstance.IMAGES_URL, and Glide loads the image
        // cropped to a circle.
        val imgUrl = NetworkInstance.IMAGES_URL + icons[position]
        Glide.with(context)
            .applyDefaultRequestOptions(RequestOptions().circleCrop())
            .load(imgUrl)
            .into(holder.imgIcon)
        holder.menuName.text = labels[position]
        // Html.fromHtml turns markup in the description string into styled text.
        holder.subText.text = Html.fromHtml(description[position])
    }

    override fun getItemCount(): Int {
        // Both string arrays must hold at least as many entries as icons.
        return icons.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuName: TextView = itemView.findViewById(R.id.info_title)
        val subText: TextView = itemView.findViewById(R.id.info_desc)
        val imgIcon: ImageView = itemView.findViewById(R.id.img_info)
    }
}
