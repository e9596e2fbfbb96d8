/*
 * Binds the element_patient_list layout, a CardView holding two buttons and three text views, to
 * typed fields. inflate builds the view tree and delegates to bind, and bind resolves each child
 * by id. bind either returns a fully populated instance or throws, so code holding an instance can
 * use any field without null checks.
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

public final class ElementPatientListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btDetails;

  @NonNull
  public final Button btVisit;

  @NonNull
  public final TextView txBody;

  @NonNull
  public final TextView txFullName;

  @NonNull
  public final TextView txYears;

  private ElementPatientListBinding(@NonNull CardView rootView, @NonNull Button btDetails,
      @NonNull Button btVisit, @NonNull TextView txBody, @NonNull TextView txFullName,
      @NonNull TextView txYears) {
    this.rootView = rootView;
    this.btDetails = btDetails;
    this.btVisit = btVisit;
    this.txBody = txBody;
    this.txFullName = txFullName;
    this.txYears = txYears;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root, so the root's
   * layout_ attributes are dropped and the container it is later added to supplies defaults.
   */
  @NonNull
  public static ElementPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters; attaching happens separately below so
    // that bind receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.element_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPatientListBinding bind(@NonNull View rootView) {
    int id;
    // findViewById returns null for an id absent from this tree; the labelled break skips the
    // constructor and carries the failing id to the error below.
    missingId: {
      id = R.id.bt_details;
      Button btDetails = rootView.findViewById(id);
      if (btDetails == null) {
        break missingId;
      }

      id = R.id.bt_visit;
      Button btVisit = rootView.findViewById(id);
      if (btVisit == null) {
        break missingId;
      }

      id = R.id.tx_body;
      TextView txBody = rootView.findViewById(id);
      if (txBody == null) {
        break missingId;
      }

      id = R.id.tx_full_name;
      TextView txFullName = rootView.findViewById(id);
      if (txFullName == null) {
        break missingId;
      }

      id = R.id.tx_years;
      TextView txYears = rootView.findViewById(id);
      if (txYears == null) {
        break missingId;
      }

      return new ElementPatientListBinding((CardView) rootView, btDetails, btVisit, txBody,
          txFullName, txYears);
    }
    // Converts the numeric id to its full resource name, so the message names the layout entry,
    // such as tx_years, instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
