/*
 * Shows ReportModel entries as digital prescription rows in a RecyclerView. Items are only
 * appended through addData or removed all at once by clear. onBindViewHolder formats each row's
 * reference number and date. A tap passes the row's position to the MenuClickListener, which can
 * read the model back through getItems.
 */
package delhi.cnbchospital.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ReportModel
import delhi.cnbchospital.utils.MenuClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecordAdapter(private val context: Context, private val clickListener: MenuClickListener) :
    RecyclerView.Adapter<RecordAdapter.ViewHolder>() {
    private val recordList = ArrayList<ReportModel>()
    /**
     * The time part is required, so a dated value holding only a date fails to parse and is shown
     * raw.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val displayFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    /**
     * addData only appends, so this is the only way to empty the list before new content.
     */
    fun clear() {
        recordList.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recordDate: TextView = itemView.findViewById(R.id.tx_record_date)
        val recordRemark: TextView = itemView.findViewById(R.id.tx_record_no)
        val recordLabel: TextView = itemView.findViewById(R.id.tx_label_prescription)
        val parent: ConstraintLayout = itemView.findViewById(R.id.parent_record)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.element_prescription, parent, false)
        return ViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the same label with a fixed count of one, whatever the record holds.
        val label = "${context.getString(R.string.digital_prescription)} (1)"
        holder.recordLabel.text = label
        val referenceNo =
            context.getString(R.string.digital_prescription_ref, recordList[position].id.toString())
        holder.recordRemark.text = referenceNo
        val calendar: Calendar = Calendar.getInstance()

        try {
            // A match is reshown as day, full month name and year; any other text goes to the
            // catch.
            val simpleDate = simpleDateFormat.parse(recordList[position].dated.toString())
            calendar.time = simpleDate
            holder.recordDate.text = displayFormat.format(calendar.time)

        } catch (e: ParseException) {
            // Falls back to showing dated unchanged.
            holder.recordDate.text = recordList[position].dated

        }

        // The click reads this bind-time tag, not a live adapter position.
        holder.parent.tag = position
        holder.parent.setOnClickListener {
            clickListener.menuClickListener(it.tag as Int)
        }
    }

    fun getItems(position: Int): ReportModel {
        return recordList[position]
    }

    /**
     * Appends after the current items. The whole batch is announced as inserted, then all rows
     * are marked changed.
     */
    fun addData(data: ArrayList<ReportModel>) {
        val position = recordList.size
        recordList.addAll(data)
        // With 10 items and 5 added, rows 10..14 are announced inserted, then rows 0..14 changed,
        // so every bound row rebinds and its tag is set again.
        notifyItemRangeInserted(position, data.size)
        notifyItemRangeChanged(0, recordList.size)
    }

    override fun getItemCount(): Int {
        return recordList.size
    }

}
