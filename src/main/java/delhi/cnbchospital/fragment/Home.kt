/*
 * Shows the menu list and the info list and turns a menu tap into navigation. MenuAdapter reports
 * the tapped position, and menuClickListener uses it as an index into screens to pick the
 * destination.
 */
package delhi.cnbchospital.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R
import delhi.cnbchospital.adapter.InfoAdapter
import delhi.cnbchospital.adapter.MenuAdapter
import delhi.cnbchospital.utils.MenuClickListener

/**
 * First screen of MainActivity: the four menu cards, in MenuAdapter's order, and the info cards.
 */
class Home : Fragment(), MenuClickListener {
    /**
     * Position 0 opens patients, 1 bookings, 2 labReport and 3 prescription. A position outside 0
     * to 3 throws ArrayIndexOutOfBoundsException.
     */
    private val screens = intArrayOf(R.id.patients, R.id.bookings, R.id.labReport, R.id.prescription)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_menu).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = MenuAdapter(requireContext(), this@Home)
        }
        view.findViewById<RecyclerView>(R.id.rv_info).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = InfoAdapter(requireContext())
        }
    }

    override fun menuClickListener(position: Int) {
        // findNavController finds the NavController that hosts this fragment, so the destination
        // opens in the same host.
        NavHostFragment.findNavController(this).navigate(screens[position])
    }
}
