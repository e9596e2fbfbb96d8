/*
 * Binds layout layout_no_data, whose ConstraintLayout root holds an image view and two text views,
 * to typed fields. inflate passes the root to bind, which looks up each child by id. bind either
 * builds the binding or throws a NullPointerException naming the first id not found.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMenuIcon;

  /**
   * Refers to the same object as the private rootView. bind takes it from the root instead of from
   * a lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout parentEmpty;

  @NonNull
  public final TextView txMenuDetails;

  @NonNull
  public final TextView txMenuName;

  private LayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMenuIcon,
      @NonNull ConstraintLayout parentEmpty, @NonNull TextView txMenuDetails,
      @NonNull TextView txMenuName) {
    this.rootView = rootView;
    this.imgMenuIcon = imgMenuIcon;
    this.parentEmpty = parentEmpty;
    this.txMenuDetails = txMenuDetails;
    this.txMenuName = txMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is always this layout's root. parent, when
    // given, only supplies layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_menu_icon;
      ImageView imgMenuIcon = rootView.findViewById(id);
      if (imgMenuIcon == null) {
        break missingId;
      }

      // The root view itself is the parentEmpty container.
      ConstraintLayout parentEmpty = (ConstraintLayout) rootView;

      id = R.id.tx_menu_details;
      TextView txMenuDetails = rootView.findViewById(id);
      if (txMenuDetails == null) {
        break missingId;
      }

      id = R.id.tx_menu_name;
      TextView txMenuName = rootView.findViewById(id);
      if (txMenuName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, both here and for parentEmpty above. Any other
      // root type throws ClassCastException before a binding exists.
      return new LayoutNoDataBinding((ConstraintLayout) rootView, imgMenuIcon, parentEmpty,
          txMenuDetails, txMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
