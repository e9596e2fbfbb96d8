/*
 * Wraps the element_prescription layout, rooted at a ConstraintLayout, and exposes a divider view,
 * three text views and the root a second time as parentRecord. The static inflate overloads create
 * the layout and pass its root to bind. bind checks the looked-up children and builds the
 * instance, after which getRoot and parentRecord refer to the same object.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

public final class ElementPrescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView; bind assigns it from the root rather than by lookup, so it needs no
   * null check.
   */
  @NonNull
  public final ConstraintLayout parentRecord;

  @NonNull
  public final TextView txLabelPrescription;

  @NonNull
  public final TextView txRecordDate;

  @NonNull
  public final TextView txRecordNo;

  private ElementPrescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout parentRecord, @NonNull TextView txLabelPrescription,
      @NonNull TextView txRecordDate, @NonNull TextView txRecordNo) {
    this.rootView = rootView;
    this.divider = divider;
    this.parentRecord = parentRecord;
    this.txLabelPrescription = txLabelPrescription;
    this.txRecordDate = txRecordDate;
    this.txRecordNo = txRecordNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root, which bind
    // needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.element_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root itself supplies this reference, so there is nothing to look up and this step can
      // never trigger the missing-id error; the cast throws ClassCastException if the root is
      // another type.
      ConstraintLayout parentRecord = (ConstraintLayout) rootView;

      id = R.id.tx_label_prescription;
      TextView txLabelPrescription = rootView.findViewById(id);
      if (txLabelPrescription == null) {
        break missingId;
      }

      id = R.id.tx_record_date;
      TextView txRecordDate = rootView.findViewById(id);
      if (txRecordDate == null) {
        break missingId;
      }

      id = R.id.tx_record_no;
      TextView txRecordNo = rootView.findViewById(id);
      if (txRecordNo == null) {
        break missingId;
      }

      return new ElementPrescriptionBinding((ConstraintLayout) rootView, divider, parentRecord,
          txLabelPrescription, txRecordDate, txRecordNo);
    }
    // Reached only through a break, when id holds the first of divider, tx_label_prescription,
    // tx_record_date or tx_record_no that the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
