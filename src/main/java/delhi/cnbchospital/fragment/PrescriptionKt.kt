@file:JvmName("PrescriptionKt")

package delhi.cnbchospital.fragment

/**
 * Request codes for startActivityForResult; they must stay distinct so onActivityResult can route
 * the result.
 */
const val PICK_IMAGE = 1

const val PICK_DOCUMENT = 2
