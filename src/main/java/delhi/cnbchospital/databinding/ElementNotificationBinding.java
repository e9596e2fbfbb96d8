/*
 * Binds the element_notification layout: a ConstraintLayout root with text views for category,
 * date, notification body and title. inflate creates the tree and passes its root to bind. bind
 * resolves all four text views in a fixed order and throws on the first one it cannot find, so a
 * returned binding always has every field set.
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

public final class ElementNotificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind takes it as given and only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txCategory;

  @NonNull
  public final TextView txDate;

  @NonNull
  public final TextView txNotification;

  @NonNull
  public final TextView txTitle;

  private ElementNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txCategory, @NonNull TextView txDate, @NonNull TextView txNotification,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.txCategory = txCategory;
    this.txDate = txDate;
    this.txNotification = txNotification;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. When attachToParent is true the root is
    // added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.element_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. If tx_category and tx_date resolve but tx_notification
      // does not, tx_title is never searched, and the message names tx_notification.
      id = R.id.tx_category;
      TextView txCategory = rootView.findViewById(id);
      if (txCategory == null) {
        break missingId;
      }

      id = R.id.tx_date;
      TextView txDate = rootView.findViewById(id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.tx_notification;
      TextView txNotification = rootView.findViewById(id);
      if (txNotification == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root type throws ClassCastException
      // here, after all children have been found.
      return new ElementNotificationBinding((ConstraintLayout) rootView, txCategory, txDate,
          txNotification, txTitle);
    }
    // The ID left over from the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
