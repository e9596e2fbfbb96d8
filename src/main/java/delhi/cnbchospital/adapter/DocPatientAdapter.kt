/*
 * Lists patients with their measurements and age, and each row offers two actions that go to the
 * DateClickListener. The adapter owns patientData, which addData fills and addMoreData extends.
 * Each tap passes the row position, read from the view tag, together with "details" or
 * "appointments". The caller turns that position back into a patient with getPatient.
 */
package delhi.cnbchospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.api.PatientData
import delhi.cnbchospital.databinding.ElementPatientListBinding
import delhi.cnbchospital.utils.DateClickListener

class DocPatientAdapter(
    private val context: Context,
    private val listener: DateClickListener
) :
    RecyclerView.Adapter<DocPatientAdapter.ViewHolder?>() {

    private val patientData = ArrayList<PatientData.Patients>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ElementPatientListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = patientData[position].fullName
        // A missing height, weight or circumference shows as "0", so the R.string.measure template
        // always gets three values.
        holder.body.text = context.getString(
            R.string.measure,
            if (patientData[position].height.isNullOrEmpty()) "0" else patientData[position].height,
            if (patientData[position].weight.isNullOrEmpty()) "0" else patientData[position].weight,
            if (patientData[position].circumference.isNullOrEmpty()) "0" else patientData[position].circumference
        )
        // When age is null or empty, the dob text is shown in its place, and a missing gender
        // becomes "NA".
        holder.age.text = context.getString(
            R.string.age_details,
            if (patientData[position].age.isNullOrEmpty()) patientData[position].dob else patientData[position].age,
            if (patientData[position].gender.isNullOrEmpty()) "NA" else patientData[position].gender
        )
        // Both buttons carry the same position tag; only the action string tells them apart.
        holder.details.tag = position
        holder.details.setOnClickListener {
            listener.menuSelectedDate(it.tag as Int, "details")
        }
        holder.history.tag = position
        holder.history.setOnClickListener {
            listener.menuSelectedDate(it.tag as Int, "appointments")
        }
    }

    /**
     * The position is the tag sent through the listener.
     */
    fun getPatient(position: Int): PatientData.Patients {
        return patientData[position]
    }

    /**
     * Appends a page of patients at the old end and marks every row changed.
     */
    fun addMoreData(data: ArrayList<PatientData.Patients>) {
        val cur = patientData.size
        patientData.addAll(data)
        notifyItemRangeInserted(cur, data.size)
        notifyItemRangeChanged(0, patientData.size)
    }

    /**
     * Clears and refills the list, dropping earlier pages, then rebinds every row.
     */
    fun addData(data: ArrayList<PatientData.Patients>) {
        patientData.clear()
        patientData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return patientData.size
    }

    class ViewHolder(binding: ElementPatientListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val name: TextView = binding.txFullName
        val body: TextView = binding.txBody
        val age: TextView = binding.txYears
        val details: TextView = binding.btDetails
        val history: TextView = binding.btVisit

    }
}
