/*
 * Binds sheet_history to typed fields: its RecyclerView, a close image, a more button and a page
 * progress bar. inflate builds the tree, and bind requires all four views under the root. It
 * throws on the first absent view, naming that view's resource.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

/**
 * Typed binding for sheet_history, the visits sheet, whose root is a LinearLayout.
 */
public final class SheetHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btVisitMore;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvVisit;

  @NonNull
  public final ProgressBar visitPage;

  private SheetHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btVisitMore,
      @NonNull ImageView imgClose,
      @NonNull RecyclerView rvVisit,
      @NonNull ProgressBar visitPage) {
    this.rootView = rootView;
    this.btVisitMore = btVisitMore;
    this.imgClose = imgClose;
    this.rvVisit = rvVisit;
    this.visitPage = visitPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static SheetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sheet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A missing view breaks out with id still set to it, which skips
    // construction.
    missingId: {
      id = R.id.bt_visit_more;
      Button btVisitMore = rootView.findViewById(id);
      if (btVisitMore == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv_visit;
      RecyclerView rvVisit = rootView.findViewById(id);
      if (rvVisit == null) {
        break missingId;
      }

      id = R.id.visit_page;
      ProgressBar visitPage = rootView.findViewById(id);
      if (visitPage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new SheetHistoryBinding((LinearLayout) rootView, btVisitMore, imgClose, rvVisit, visitPage);
    }
    // Reached only after a break; the resource name makes the exception point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
