/*
 * Provides typed access to the element_history layout, a ConstraintLayout with a divider and two
 * text views. Both inflate variants create the tree and route it through bind. bind verifies all
 * three children exist and either builds the binding or throws a NullPointerException that names
 * the first absent ID.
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

public final class ElementHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries this ID in the layout will satisfy the
   * lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final TextView txStatusVisit;

  @NonNull
  public final TextView txVisitDate;

  private ElementHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider4,
      @NonNull TextView txStatusVisit, @NonNull TextView txVisitDate) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.txStatusVisit = txStatusVisit;
    this.txVisitDate = txVisitDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that root is the layout's own root view. The optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.element_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is searched first, then tx_status_visit, then tx_visit_date. If only
      // tx_visit_date is absent, the first two lookups succeed and id is left as
      // R.id.tx_visit_date for the exception.
      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.tx_status_visit;
      TextView txStatusVisit = rootView.findViewById(id);
      if (txStatusVisit == null) {
        break missingId;
      }

      id = R.id.tx_visit_date;
      TextView txVisitDate = rootView.findViewById(id);
      if (txVisitDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs last, so a missing child is reported
      // before a wrong root type would be.
      return new ElementHistoryBinding((ConstraintLayout) rootView, divider4, txStatusVisit,
          txVisitDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
