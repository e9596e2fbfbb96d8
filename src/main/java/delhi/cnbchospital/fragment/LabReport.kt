/*
 * Shows the lab reports that a server returns for this device's id, in a RecyclerView backed by
 * ReportAdapter. onViewCreated binds the list and adapter, fills the empty-state placeholder, then
 * calls getReports. getReports shows a progress dialog and sends an asynchronous Retrofit request.
 * Its callback closes the dialog and then either shows the placeholder or hides it and gives the
 * reports to the adapter. Tapping an item comes back through menuClickListener, which opens Viewer
 * with that report's link.
 */
package delhi.cnbchospital.fragment

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.ReportAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.api.ReportModel
import delhi.cnbchospital.screen.Viewer
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.utils.MenuClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LabReport : Fragment(), MenuClickListener {

    /**
     * Set in onViewCreated before getReports runs, so the response callback and click handler find
     * it initialised.
     */
    private lateinit var report: ReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lab_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_reports).layoutManager = manager
        // The fragment is passed as the MenuClickListener, so taps on a row arrive in
        // menuClickListener with that row's position.
        report = ReportAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.rv_reports).adapter = report

        // The placeholder text is filled before the request, so it is ready whichever visibility
        // the response chooses.
        fillEmptyState(view)

        getReports()

    }


    // Fills the empty-state placeholder shown when there are no reports
    private fun fillEmptyState(view: View){
        // With SRC_IN the gray colour replaces the icon's colours but keeps its shape and
        // transparency.
        view.findViewById<ImageView>(R.id.img_menu_icon).setImageResource(R.drawable.ic_baseline_local_hospital_24)
        view.findViewById<ImageView>(R.id.img_menu_icon).setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.darker_gray),
            PorterDuff.Mode.SRC_IN)
        // no_data and no_data_desc are format strings, and the no_report text is their argument.
        view.findViewById<TextView>(R.id.tx_menu_name).text = getString(R.string.no_data, getString(R.string.no_report))
        view.findViewById<TextView>(R.id.tx_menu_details).text = getString(R.string.no_data_desc ,getString(R.string.no_report))
    }


    private fun getReports() {
        // The dialog appears at once and is dismissed in both onResponse and onFailure if it is
        // still showing.
        val progressDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(" ")

            .setView(LayoutInflater.from(requireContext()).inflate(R.layout.progress_layout, null))
            .show()

        // The shared Retrofit instance builds the ApiInterface implementation that carries the
        // device-id request.
        val api = NetworkInstance.getInstance().create(ApiInterface::class.java)
        // The callback can arrive after the fragment's view is gone, and requireView and
        // requireContext throw in that state, so the reply is then only used to close the dialog.
        api.getReports(APreference.getDeviceId(requireContext()).toString()).enqueue(object : Callback<ArrayList<ReportModel>>{
            // On Android, Retrofit's enqueue delivers this callback on the main thread, so views
            // can be changed here directly.
            override fun onResponse(call: Call<ArrayList<ReportModel>>, response: Response<ArrayList<ReportModel>>){
                if (progressDialog.isShowing){
                    progressDialog.dismiss()
                }
                // Here view is the fragment's getView(), which is null once onDestroyView has run.
                if (view == null) return
                // A non-200 code, such as 204 or 500, or a null body leaves the list and
                // placeholder as they are.
                if (response.isSuccessful && response.code() == 200 && response.body() != null){
                    val data = response.body()!!

                    if (data.isEmpty()){
                        if (requireView().findViewById<ConstraintLayout>(R.id.parent_empty) != null) {
                            requireView().findViewById<ConstraintLayout>(R.id.parent_empty).visibility =
                                View.VISIBLE
                        }
                    }else{
                        if (requireView().findViewById<ConstraintLayout>(R.id.parent_empty) != null){
                            requireView().findViewById<ConstraintLayout>(R.id.parent_empty).visibility = View.GONE
                            report.addData(data)
                        }
                    }


                }
            }

            // A network or conversion failure only closes the dialog, with no message shown and no
            // retry.
            override fun onFailure(call: Call<ArrayList<ReportModel>>, t: Throwable) {
                    if (progressDialog.isShowing){
                        progressDialog.dismiss()
                    }
            }

        })
    }

    /**
     * Viewer gets the tapped item's link under "url" and the fixed value "report" under "type".
     */
    override fun menuClickListener(position: Int) {
        val intent = Intent(requireContext(), Viewer::class.java)
        intent.putExtra("url", report.getItems(position).link)
        intent.putExtra("type", "report")
        startActivity(intent)
    }

}
