/*
 * Holds direct references to the views of the element_patient layout, whose root is a CardView
 * with two buttons, five text views and one plain view. inflate creates the layout and passes its
 * root to bind, and bind can also be called alone on an existing tree. bind looks up every child
 * by id and throws a NullPointerException naming the first id it cannot find, so once construction
 * succeeds no public field is null.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

public final class ElementPatientBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btBook;

  @NonNull
  public final Button btChange;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView txAge;

  @NonNull
  public final TextView txDeptName;

  @NonNull
  public final TextView txPatientName;

  @NonNull
  public final TextView txSex;

  @NonNull
  public final View view;

  /**
   * Private, so an instance can only come from bind, after every reference has been checked for
   * null.
   */
  private ElementPatientBinding(@NonNull CardView rootView, @NonNull Button btBook,
      @NonNull Button btChange, @NonNull TextView textView12, @NonNull TextView txAge,
      @NonNull TextView txDeptName, @NonNull TextView txPatientName, @NonNull TextView txSex,
      @NonNull View view) {
    this.rootView = rootView;
    this.btBook = btBook;
    this.btChange = btChange;
    this.textView12 = textView12;
    this.txAge = txAge;
    this.txDeptName = txDeptName;
    this.txPatientName = txPatientName;
    this.txSex = txSex;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root itself rather than the
    // parent; passing parent still lets the root's layout parameters be built for that parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.element_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPatientBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first missing
    // view's id; lookups run in field order, so if both bt_book and tx_age are absent, the error
    // names bt_book.
    missingId: {
      id = R.id.bt_book;
      Button btBook = rootView.findViewById(id);
      if (btBook == null) {
        break missingId;
      }

      id = R.id.bt_change;
      Button btChange = rootView.findViewById(id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tx_age;
      TextView txAge = rootView.findViewById(id);
      if (txAge == null) {
        break missingId;
      }

      id = R.id.tx_dept_name;
      TextView txDeptName = rootView.findViewById(id);
      if (txDeptName == null) {
        break missingId;
      }

      id = R.id.tx_patient_name;
      TextView txPatientName = rootView.findViewById(id);
      if (txPatientName == null) {
        break missingId;
      }

      id = R.id.tx_sex;
      TextView txSex = rootView.findViewById(id);
      if (txSex == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ElementPatientBinding((CardView) rootView, btBook, btChange, textView12, txAge,
          txDeptName, txPatientName, txSex, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
