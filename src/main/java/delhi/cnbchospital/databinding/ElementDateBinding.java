/*
 * Wraps the element_date layout, whose ConstraintLayout root contains two text views, and returns
 * it as a binding with direct field access. inflate builds the layout and delegates to bind. bind
 * checks the two text views and throws naming the first one that is absent.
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

public final class ElementDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView, because bind casts the root itself instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout parentDates;

  @NonNull
  public final TextView txDateNo;

  @NonNull
  public final TextView txMonthNo;

  private ElementDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentDates, @NonNull TextView txDateNo,
      @NonNull TextView txMonthNo) {
    this.rootView = rootView;
    this.parentDates = parentDates;
    this.txDateNo = txDateNo;
    this.txMonthNo = txMonthNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is made for this field. The cast alone requires the root to be a
      // ConstraintLayout, and any other type throws ClassCastException before the text views are
      // searched.
      ConstraintLayout parentDates = (ConstraintLayout) rootView;

      id = R.id.tx_date_no;
      TextView txDateNo = rootView.findViewById(id);
      if (txDateNo == null) {
        break missingId;
      }

      id = R.id.tx_month_no;
      TextView txMonthNo = rootView.findViewById(id);
      if (txMonthNo == null) {
        break missingId;
      }

      return new ElementDateBinding((ConstraintLayout) rootView, parentDates, txDateNo, txMonthNo);
    }
    // Only a break lands here, with id set to the first text view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
