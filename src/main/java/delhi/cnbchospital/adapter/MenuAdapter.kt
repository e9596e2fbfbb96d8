/*
 * Shows a fixed set of menu tiles, taking labels and descriptions from string arrays and icons and
 * colours from two parallel arrays, all indexed by the adapter position. onBindViewHolder fills a
 * tile for a position, and a tap on the tile hands that position back to the MenuClickListener.
 * The tile count comes from the icon array alone.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import delhi.cnbchospital.R
import delhi.cnbchospital.utils.MenuClickListener

class MenuAdapter(private val context: Context, private val clickListener: MenuClickListener) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    /**
     * Must hold at least as many entries as icons, because onBindViewHolder indexes it by the same
     * position.
     */
    private val labels: Array<String> = context.resources.getStringArray(R.array.menus)
    private val description: Array<String> = context.resources.getStringArray(R.array.desc)
    val icons: Array<Int> = arrayOf(
        R.drawable.ic_baseline_calendar_today_24,
        R.drawable.ic_baseline_local_hospital_24,
        R.drawable.ic_baseline_biotech_24,
        R.drawable.ic_baseline_cloud_upload_24
    )
    /**
     * Background colour for each tile, parallel to icons. Light and dark alternate, so positions 0
     * and 2 share one colour and positions 1 and 3 share the other.
     */
    val colors: Array<Int> = arrayOf(
        R.color.primaryLightColor,
        R.color.primaryDarkColor,
        R.color.primaryLightColor,
        R.color.primaryDarkColor
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuName: TextView = itemView.findViewById(R.id.tx_menu_name)
        val subText: TextView = itemView.findViewById(R.id.tx_sub_desc)
        val imgIcon: ImageView = itemView.findViewById(R.id.img_icon)
        val card: CardView =itemView.findViewById(R.id.icon_parent)
        val parent: FrameLayout =itemView.findViewById(R.id.frame_parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.element_menu, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imgIcon.setImageResource(icons[position])
        // SRC_IN keeps the icon's shape but paints it white, whatever colour the drawable had.
        holder.imgIcon.setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.SRC_IN)
        holder.menuName.text = labels[position]
        holder.subText.text= description[position]
        holder.card.setCardBackgroundColor(ContextCompat.getColor(context, colors[position]))
        // Stores the bound position on the view so the click lambda can read which tile was
        // tapped. Rebinding a recycled view overwrites it.
        holder.parent.tag=position
        holder.parent.setOnClickListener {
            clickListener.menuClickListener(it.tag as Int)
        }
    }

    override fun getItemCount(): Int {
        return icons.size
    }

}
