package kotlinx.android.synthetic.main.dialog_confirm.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delhi.cnbchospital.R

/**
 * The views of dialog_confirm, looked up by id, under the names ConfirmDialog uses.
 */
val View.rv_department: RecyclerView get() = findViewById(R.id.rv_department)
/**
 * Looked up from the receiver on each access, so the receiver must be the inflated dialog_confirm
 * root.
 */
val View.progress_dept: ProgressBar get() = findViewById(R.id.progress_dept)
val View.label_process: TextView get() = findViewById(R.id.label_process)
