package delhi.cnbchospital.utils

/**
 * Callback for a tapped row or card, by its position.
 */
interface MenuClickListener {
    /**
     * Receives the adapter position of the tapped row; the listener looks up the item itself.
     */
    fun menuClickListener(position: Int)
}
