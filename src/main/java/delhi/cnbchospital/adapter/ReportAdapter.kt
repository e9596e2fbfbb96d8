/*
 * Lists lab reports from ReportModel entries, each with its name in upper case, a collection date,
 * an expected-result or remark line and a status icon. onBindViewHolder picks one of two row
 * states by whether the report's link is present. Without a link, the row shows a tinted clock
 * icon and a tap opens an informational dialog. With a link, it shows a PDF icon and a tap passes
 * the row's position to the MenuClickListener, which can read the model back through getItems.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.R
import delhi.cnbchospital.api.ReportModel
import delhi.cnbchospital.utils.MenuClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReportAdapter(private val context: Context, private val clickListener: MenuClickListener) :
    RecyclerView.Adapter<ReportAdapter.ViewHolder>() {
    private val reportList = ArrayList<ReportModel>()
    private val simpleDateFormat = SimpleDateFormat("yyyyy-MM-dd", Locale.getDefault())
    /**
     * Parsed dates are reshown with the short month name.
     */
    private val displayFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reportName: TextView = itemView.findViewById(R.id.tx_report_name)
        val reportDate: TextView = itemView.findViewById(R.id.tx_report_date)
        val reportRemark: TextView = itemView.findViewById(R.id.tx_report_remark)
        val pdf: ImageView = itemView.findViewById(R.id.img_pdf)
        val parent: ConstraintLayout = itemView.findViewById(R.id.parent_report)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.element_reports, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.reportName.text =
            reportList[position].name.toString().uppercase(Locale.getDefault())
        // This expected-result text stays only while no link exists; the linked branch below
        // replaces it with the remark.
        val estimatedReport =
            context.getString(R.string.expected_report, reportList[position].resultDays)
        holder.reportRemark.text = estimatedReport
        val calendar: Calendar = Calendar.getInstance()
        try {
            // A reportDate that does not match the pattern, including a null that becomes the text
            // "null", ends up in the catch.
            val simpleDate = simpleDateFormat.parse(reportList[position].reportDate.toString())
            calendar.time = simpleDate
            val collected =
                context.getString(R.string.sample_collected, displayFormat.format(calendar.time))
            holder.reportDate.text = collected

        } catch (e: ParseException) {
            // The raw value is still wrapped in the same sample-collected string, so the row keeps
            // its wording.
            val collected = context.getString(
                R.string.sample_collected,
                reportList[position].reportDate.toString()
            )
            holder.reportDate.text = collected
        }
        // Rows are recycled, so each branch sets the icon, its tint and the click listener again;
        // otherwise a row could keep the look or action of the item it showed before.
        if (reportList[position].link.isNullOrEmpty()) {
            holder.pdf.apply {
                setImageResource(R.drawable.ic_baseline_access_time_24)
                // This tint must be undone by clearColorFilter in the other branch, or a recycled
                // row would show a tinted PDF icon.
                setColorFilter(ContextCompat.getColor(this@ReportAdapter.context, R.color.primaryLightColor))
            }
            // No tag is set on this path because the click never forwards a position; it only
            // shows the dialog.
            holder.parent.setOnClickListener {
                MaterialAlertDialogBuilder(context)
                    .setTitle("Message")
                    .setMessage("Report not available yet once available we send you a notification.")
                    .setPositiveButton("Ok") { dialogueInstance, _ ->
                        dialogueInstance.dismiss()
                    }
                    .create()
                    .show()
            }
        } else {
            holder.reportRemark.text = reportList[position].remark
            holder.pdf.apply {
                setImageResource(R.drawable.ic_baseline_picture_as_pdf_24)
                clearColorFilter()
            }
            // The listener reads the position from this tag, so the value is the one from the
            // latest bind.
            holder.parent.tag = position
            holder.parent.setOnClickListener {
                clickListener.menuClickListener(it.tag as Int)
            }
        }
    }

    fun getItems(position: Int): ReportModel {
        return reportList[position]
    }

    /**
     * Appends after the current items. The batch is announced as inserted, then the full range is
     * marked changed.
     */
    fun addData(data: ArrayList<ReportModel>) {
        val position = reportList.size
        reportList.addAll(data)
        // With 3 rows and 2 added, rows 3..4 are announced inserted, then rows 0..4 changed, so
        // every row rebinds and gets its branch and tag applied again.
        notifyItemRangeInserted(position, data.size)
        notifyItemRangeChanged(0, reportList.size)
    }

    override fun getItemCount(): Int {
        return reportList.size
    }

}
