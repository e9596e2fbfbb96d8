/*
 * Binds the element_department layout: a CardView root containing a selection image, a department
 * name text view and a RecyclerView for dates. inflate creates the tree and passes it to bind.
 * bind returns the binding only once all three children have been found, and otherwise throws
 * naming the missing one.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

public final class ElementDepartmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points to the same CardView as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView cardParent;

  @NonNull
  public final ImageView imgDeptSelect;

  /**
   * This nested RecyclerView belongs to this card's view tree. Its adapter and layout manager are
   * not set here, so the code using the binding must supply them.
   */
  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final TextView txDeptName;

  private ElementDepartmentBinding(@NonNull CardView rootView, @NonNull CardView cardParent,
      @NonNull ImageView imgDeptSelect, @NonNull RecyclerView rvDates,
      @NonNull TextView txDeptName) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.imgDeptSelect = imgDeptSelect;
    this.rvDates = rvDates;
    this.txDeptName = txDeptName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true the root is added with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.element_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDepartmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the card, so it is cast instead of searched for. A root of another
      // class throws ClassCastException before any child lookup runs.
      CardView cardParent = (CardView) rootView;

      // Children are checked in order: img_dept_select, rv_dates, then tx_dept_name. The exception
      // reports the first one missing.
      id = R.id.img_dept_select;
      ImageView imgDeptSelect = rootView.findViewById(id);
      if (imgDeptSelect == null) {
        break missingId;
      }

      id = R.id.rv_dates;
      RecyclerView rvDates = rootView.findViewById(id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.tx_dept_name;
      TextView txDeptName = rootView.findViewById(id);
      if (txDeptName == null) {
        break missingId;
      }

      return new ElementDepartmentBinding((CardView) rootView, cardParent, imgDeptSelect, rvDates,
          txDeptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
