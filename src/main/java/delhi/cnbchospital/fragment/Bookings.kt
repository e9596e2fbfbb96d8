/*
 * Loads the bookings made from this device into BookingAdapter and refreshes that list after each
 * cancel or reschedule. A cancel asks for confirmation, then calls the server with the booking's
 * ids. A reschedule remembers the booking and opens ConfirmDialog; the update-details broadcast
 * that follows carries the new date to the server. Both server calls share the reload callback,
 * which requests the whole list again.
 */
package delhi.cnbchospital.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delhi.cnbchospital.adapter.BookingAdapter
import delhi.cnbchospital.api.ApiInterface
import delhi.cnbchospital.api.DeviceModel
import delhi.cnbchospital.api.NetworkInstance
import delhi.cnbchospital.databinding.FragmentBookingBinding
import delhi.cnbchospital.db.BookingModel
import delhi.cnbchospital.utils.APreference
import delhi.cnbchospital.utils.BookListener
import delhi.cnbchospital.utils.ConfirmDialog
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The device's bookings: cancel one, or move it to another date of its department.
 */
class Bookings : Fragment(), BookListener {
    private var _binding: FragmentBookingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Network callbacks test _binding first
     * because they can arrive after the view is gone.
     */
    private val binding get() = _binding!!
    private lateinit var bookingAdapter: BookingAdapter
    /**
     * Set by reschedule and kept afterwards; the receiver sends a new date for whichever booking
     * is stored here.
     */
    private var rescheduled: BookingModel? = null
    private val api = NetworkInstance.getInstance().create(ApiInterface::class.java)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Before any reschedule there is no booking, so an update-details broadcast is
            // ignored.
            val booking = rescheduled ?: return
            // A missing date extra is sent as the text null, because toString on a null String
            // gives that.
            val map = hashMapOf(
                "idBooking" to booking.idBooking.toString(),
                "date" to intent?.getStringExtra("date").toString()
            )
            api.updateDate(map).enqueue(reload)
        }
    }

    /** After a cancel or a reschedule, the list is asked for again. */
    private val reload = object : Callback<DeviceModel> {
        // Reloads on every reply, error codes included, but only while the view exists. A failed
        // call leaves the list unchanged.
        override fun onResponse(call: Call<DeviceModel>, response: Response<DeviceModel>) {
            if (_binding != null) getBookings()
        }

        override fun onFailure(call: Call<DeviceModel>, t: Throwable) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookingAdapter = BookingAdapter(requireContext(), this)
        binding.rvBook.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBook.adapter = bookingAdapter
        // Registered with the view and removed in onDestroyView, so broadcasts are handled only
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("update-details"))
        getBookings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        _binding = null
    }

    private fun getBookings() {
        api.getBookings(APreference.getDeviceId(requireContext()).toString())
            .enqueue(object : Callback<List<BookingModel>> {
                override fun onResponse(call: Call<List<BookingModel>>, response: Response<List<BookingModel>>) {
                    if (_binding == null) return
                    // The list is replaced, not appended to. An error reply has no body, so it
                    // empties the list.
                    bookingAdapter.clearData()
                    bookingAdapter.addData(ArrayList(response.body().orEmpty()))
                }

                override fun onFailure(call: Call<List<BookingModel>>, t: Throwable) {
                }
            })
    }

    override fun cancelBooking(position: Int) {
        // The booking is read now, so the dialog acts on the row that was tapped.
        val booking = bookingAdapter.getCancellationData(position)
        MaterialAlertDialogBuilder(requireContext()).setTitle("Confirmation")
            .setMessage("Are you sure you want to cancel this booking?")
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                api.cancelBooking(
                    APreference.getDeviceId(requireContext()).toString(),
                    booking.idBooking.toString(), booking.idRevisit
                ).enqueue(reload)
            }.setNegativeButton("No", null).create().show()
    }

    /** ConfirmDialog gets the booking's date in the clinic's date format, to refuse that day. */
    override fun reschedule(booking: BookingModel) {
        rescheduled = booking
        // appointDate must be yyyy-MM-dd text, or parse throws ParseException. The date is then
        // rewritten as day, English month abbreviation and year, the form ConfirmDialog gets under
        // dated.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(booking.appointDate)
        val dialog = ConfirmDialog()
        dialog.arguments = Bundle().apply {
            putString("dept", booking.department)
            putString("deptOnly", "1")
            putString("dated", SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date!!))
        }
        dialog.show(childFragmentManager, "bottomSheetFragment")
    }
}
