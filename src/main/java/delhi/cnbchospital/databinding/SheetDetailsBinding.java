/*
 * Binds layout sheet_details, rooted at a ConstraintLayout, to a close image, a progress bar, a
 * RecyclerView and a Material TabLayout. Both inflate overloads end in bind, which finds each view
 * by id and only then calls the private constructor. The first absent id aborts with a
 * NullPointerException.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import delhi.cnbchospital.R;

public final class SheetDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseDetail;

  @NonNull
  public final ProgressBar progressDetails;

  /**
   * Holds only the RecyclerView reference. No adapter or layout manager is set here, so callers
   * must attach both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TabLayout tabLayout;

  private SheetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseDetail, @NonNull ProgressBar progressDetails,
      @NonNull RecyclerView rvData, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imgCloseDetail = imgCloseDetail;
    this.progressDetails = progressDetails;
    this.rvData = rvData;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned value is the sheet's root. Attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close_detail;
      ImageView imgCloseDetail = rootView.findViewById(id);
      if (imgCloseDetail == null) {
        break missingId;
      }

      id = R.id.progress_details;
      ProgressBar progressDetails = rootView.findViewById(id);
      if (progressDetails == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // Last lookup. Since failures stop at the first null, a missing tabLayout is reported only
      // when the three views before it were all found.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root assumes sheet_details has a ConstraintLayout at its top; otherwise bind
      // throws ClassCastException instead of returning a binding.
      return new SheetDetailsBinding((ConstraintLayout) rootView, imgCloseDetail, progressDetails,
          rvData, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
