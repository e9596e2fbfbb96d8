/*
 * Binds the element_menu layout, a FrameLayout root that contains two CardViews, two images and
 * two text views. inflate builds the layout and delegates to bind. bind looks up each child once
 * and stores it in a final field. It throws with the first missing ID instead of returning a
 * partial binding. frameParent is the root itself, so that field and getRoot return the same
 * object.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

public final class ElementMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cardView and iconParent are both CardView, but bind looks them up by separate IDs, so they are
   * distinct views.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout frameParent;

  @NonNull
  public final CardView iconParent;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txMenuName;

  @NonNull
  public final TextView txSubDesc;

  private ElementMenuBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frameParent, @NonNull CardView iconParent,
      @NonNull ImageView imageView2, @NonNull ImageView imgIcon, @NonNull TextView txMenuName,
      @NonNull TextView txSubDesc) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameParent = frameParent;
    this.iconParent = iconParent;
    this.imageView2 = imageView2;
    this.imgIcon = imgIcon;
    this.txMenuName = txMenuName;
    this.txSubDesc = txSubDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so root is the FrameLayout rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.element_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast comes after the cardView lookup. If cardView is missing and the root is also
      // not a FrameLayout, the missing-view exception is thrown first. If cardView exists but the
      // root has the wrong type, a ClassCastException occurs here.
      FrameLayout frameParent = (FrameLayout) rootView;

      // The remaining lookups follow the field order. For example, if icon_parent and imageView2
      // are found but img_icon is not, id ends as R.id.img_icon.
      id = R.id.icon_parent;
      CardView iconParent = rootView.findViewById(id);
      if (iconParent == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tx_menu_name;
      TextView txMenuName = rootView.findViewById(id);
      if (txMenuName == null) {
        break missingId;
      }

      id = R.id.tx_sub_desc;
      TextView txSubDesc = rootView.findViewById(id);
      if (txSubDesc == null) {
        break missingId;
      }

      return new ElementMenuBinding((FrameLayout) rootView, cardView, frameParent, iconParent,
          imageView2, imgIcon, txMenuName, txSubDesc);
    }
    // Only a break leads here, so id is the first child in the sequence that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
