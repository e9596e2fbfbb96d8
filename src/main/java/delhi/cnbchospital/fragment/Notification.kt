/*
 * Lists notifications from NotificationRepo in a RecyclerView with row dividers, using
 * NotificationAdapter. The repo's LiveData is observed with viewLifecycleOwner. Each emission
 * either hides the empty placeholder and passes the list to the adapter, or shows the placeholder
 * and fills its icon and text. A scroll listener also watches for the last row becoming visible
 * and then raises the page counter once, guarded by the isLoading flag.
 */
package delhi.cnbchospital.fragment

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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.NotificationAdapter
import delhi.cnbchospital.db.NotificationModel
import delhi.cnbchospital.db.NotificationRepo
import delhi.cnbchospital.utils.MenuClickListener

class Notification : Fragment(), MenuClickListener {


    /**
     * Created in onViewCreated before the observer is registered, so every onChanged call finds it
     * set.
     */
    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Starts at 0 and goes up by one each time the scroll listener sees the end of the list while
     * isLoading is false.
     */
    var page = 0
    /**
     * Once set to true, it stops later scroll events from raising page again.
     */
    var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_notifications).layoutManager = manager
        // The divider uses the manager's orientation, vertical by default, so a line is drawn
        // between rows.
        view.findViewById<RecyclerView>(R.id.rv_notifications).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                manager.orientation
            )
        )
        notificationAdapter = NotificationAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.rv_notifications).adapter = notificationAdapter

        // requireActivity throws when the fragment is not attached, so the repo and observers are
        // only set up when activity is non-null.
        if (activity != null) {
            val repo = NotificationRepo(requireActivity().application)
            view.findViewById<RecyclerView>(R.id.rv_notifications)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // The layout manager is nullable, so this is Int?, and a null value never
                        // equals lastVisibleItem.
                        val totalItemCount = recyclerView.layoutManager?.itemCount
                        // Adding one turns an index into a count. With 10 items and the last
                        // visible index at 9, this gives 10, which equals the total. With no rows
                        // shown the position is -1, which gives 0, so an empty list also counts as
                        // reaching the end.
                        val lastVisibleItem = manager.findLastVisibleItemPosition() + 1
                        // Last item reached: move on to the next page
                        if (totalItemCount == lastVisibleItem && !isLoading) {
                            isLoading = true;
                            page++;
                        }


                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })


            // If getAllNotifications returns null, no observer is added. With viewLifecycleOwner,
            // the observer is removed when the view is destroyed, so the captured view is still
            // valid in onChanged.
            repo.getAllNotifications()?.observe(viewLifecycleOwner, object : Observer<List<NotificationModel?>?>{
                override fun onChanged(data: List<NotificationModel?>?) {
                       // isNullOrEmpty treats a null emission the same as an empty list, so both
                       // show the placeholder.
                       if (!data.isNullOrEmpty()){
                           view.findViewById<ConstraintLayout>(R.id.parent_empty).visibility = View.GONE
                           notificationAdapter.addData(data as ArrayList<NotificationModel>)
                       }else{
                           // When the list is empty, the text and icon are filled in and
                           // parent_empty is shown.
                           view.findViewById<ConstraintLayout>(R.id.parent_empty).visibility = View.VISIBLE
                           fillEmptyState(view)
                       }
                }

            })
        }
    }


    /**
     * Unlike LabReport, this passes the literal "notification" as the format argument instead of a
     * string resource.
     */
    private fun fillEmptyState(view: View) {
        view.findViewById<ImageView>(R.id.img_menu_icon)
            .setImageResource(R.drawable.ic_baseline_notifications_24)
        view.findViewById<ImageView>(R.id.img_menu_icon).setColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.darker_gray),
            PorterDuff.Mode.SRC_IN
        )
        view.findViewById<TextView>(R.id.tx_menu_name).text =
            getString(R.string.no_data, "notification")
        view.findViewById<TextView>(R.id.tx_menu_details).text =
            getString(R.string.no_data_desc, "notification")
    }

    override fun menuClickListener(position: Int) {


    }
}
