/*
 * Holds typed references to the views of the dialog_preview layout: a CoordinatorLayout root with
 * an app bar and toolbar, an image preview, a PDFView and its ScrollBar inside a RelativeLayout,
 * and a floating button. Both inflate overloads build the layout and then hand the root to bind.
 * bind resolves every child ID once and fails fast if any is absent, so callers can read the
 * public fields without null checks or repeated findViewById calls.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.ScrollBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import delhi.cnbchospital.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fbDone;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout pdfViewer;

  @NonNull
  public final ScrollBar scrollBar;

  @NonNull
  public final Toolbar toolbar;

  private DialogPreviewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fbDone, @NonNull ImageView imgPreview,
      @NonNull PDFView pdfView, @NonNull RelativeLayout pdfViewer, @NonNull ScrollBar scrollBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fbDone = fbDone;
    this.imgPreview = imgPreview;
    this.pdfView = pdfView;
    this.pdfViewer = pdfViewer;
    this.scrollBar = scrollBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is hard-coded to false and done by hand below, so bind always receives the
    // inflated root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID. For example, if appbar, fb_done and img_preview resolve but pdfView does not, id
    // is R.id.pdfView and the exception names that resource.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fb_done;
      FloatingActionButton fbDone = rootView.findViewById(id);
      if (fbDone == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      RelativeLayout pdfViewer = rootView.findViewById(id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      ScrollBar scrollBar = rootView.findViewById(id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the bound view is a CoordinatorLayout; a root of any other type fails
      // here with a ClassCastException.
      return new DialogPreviewBinding((CoordinatorLayout) rootView, appbar, fbDone, imgPreview,
          pdfView, pdfViewer, scrollBar, toolbar);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
