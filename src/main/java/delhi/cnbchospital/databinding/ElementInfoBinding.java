/*
 * Binds the element_info layout, whose ConstraintLayout root holds an image, a title and a
 * description text view. inflate builds the tree and hands it to bind. bind finds each child once,
 * and the resulting binding offers those views as final, non-null fields.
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

public final class ElementInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView infoTitle;

  private ElementInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInfo,
      @NonNull TextView infoDesc, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.infoDesc = infoDesc;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own root. Attaching is
    // done separately with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.element_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in field order. A null from any of them breaks to the exception with
      // id naming that view, and no binding is created.
      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.info_desc;
      TextView infoDesc = rootView.findViewById(id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires a ConstraintLayout root.
      return new ElementInfoBinding((ConstraintLayout) rootView, imgInfo, infoDesc, infoTitle);
    }
    // Converts the numeric ID kept from the failed lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
