/*
 * Lists either lab reports or prescriptions, chosen once by isLabRecord at construction. Rows come
 * from recordData, which addData replaces and addMoreData extends. onBindViewHolder reformats the
 * server timestamp for display and fills the name and label text. A tap sends the row position and
 * a kind string to the DateClickListener, and the caller can then fetch the model through getData.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.api.DetailsData
import delhi.cnbchospital.databinding.ElementPrescriptionBinding
import delhi.cnbchospital.utils.DateClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class DetailAdapter(
    private val context: Context,
    private val isLabRecord: Boolean,
    private val listener: DateClickListener
) :
    RecyclerView.Adapter<DetailAdapter.ViewHolder?>() {

    private val recordData = ArrayList<DetailsData.DetailModel>()

    /**
     * Both formatters are shared by every bind; the server text must match yyyy-MM-dd HH:mm:ss,
     * and display shows day, full month name and year in the default locale.
     */
    private val serveDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val viewFormat =
        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ElementPrescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isLabRecord) {
            // Lab rows take their date from reportDate and show remarks, with "NA" when remarks
            // are null or empty.
            val date = serveDateFormat.parse(recordData[position].reportDate.toString())
            holder.dateRecord.text = viewFormat.format(date)
            holder.recordName.text = recordData[position].name.toString()
            holder.recordLabel.text = context.getString(
                R.string.lab_download,
                if (recordData[position].remarks.isNullOrEmpty()) "NA" else recordData[position].remarks.toString()
            )
        } else {
            // Prescription rows take their date from created instead and always show the same name
            // with "(1)".
            val date = serveDateFormat.parse(recordData[position].created.toString())
            holder.dateRecord.text = viewFormat.format(date)
            holder.recordName.text = "${context.getString(R.string.digital_prescription)} (1)"
            val url = recordData[position].file.toString()
            // The type comes from the last three characters of file: "a.pdf" gives "pdf" and the
            // label PDF, while "b.jpeg" gives "peg" and the label Image.
            val extension = url.substring(url.length - 3, url.length)
            val labelType = if (extension == "pdf") "PDF" else "Image"
            holder.recordLabel.text = context.getString(R.string.prescription_record, labelType)
        }

        holder.parent.tag = position
        holder.parent.setOnClickListener {
            // The kind string lets one listener tell the two modes apart; the int is the position
            // stored in the tag at bind.
            listener.menuSelectedDate(it.tag as Int, if (isLabRecord) "labReport" else "prescription")
        }
    }

    fun getData(pos: Int): DetailsData.DetailModel {
        return recordData[pos]
    }

    /**
     * Appends a page of items at the old end, then marks the whole list changed to make
     * RecyclerView rebind every row.
     */
    fun addMoreData(data: ArrayList<DetailsData.DetailModel>) {
        val cur = recordData.size
        recordData.addAll(data)
        notifyItemRangeInserted(cur, data.size)
        notifyItemRangeChanged(0, recordData.size)
    }

    /**
     * Replaces the whole list, dropping any earlier pages, and rebinds everything.
     */
    fun addData(data: ArrayList<DetailsData.DetailModel>) {
        recordData.clear()
        recordData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recordData.size
    }

    class ViewHolder(binding: ElementPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val dateRecord: TextView = binding.txRecordDate
        val recordName: TextView = binding.txRecordNo
        val recordLabel: TextView = binding.txLabelPrescription
        val parent: ConstraintLayout = binding.parentRecord
    }
}
