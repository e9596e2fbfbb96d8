/*
 * Binds the fragment_booking layout, a FrameLayout whose single required child is the RecyclerView
 * rv_book. inflate creates the tree, and bind either returns a binding holding that list or throws
 * naming rv_book, so rvBook is never null.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBook;

  /**
   * Stores both references; it is private, so bind is the only way to create an instance.
   */
  private FragmentBookingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBook) {
    this.rootView = rootView;
    this.rvBook = rvBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_book;
      RecyclerView rvBook = rootView.findViewById(id);
      if (rvBook == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, even when rv_book was
      // found.
      return new FragmentBookingBinding((FrameLayout) rootView, rvBook);
    }
    // With only one lookup, id here can only be R.id.rv_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
