/*
 * Binds the element_booking layout, a CardView holding two buttons, two dividers and a set of text
 * views, into one object whose public fields point at those views. Each inflate overload builds
 * the layout and passes the root to bind. bind looks up every required child and either returns a
 * fully populated binding or throws before constructing anything. Because every field is final and
 * set once, a binding stays tied to the view tree it was created from. To show other data in a
 * fresh tree, create another binding.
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

public final class ElementBookingBinding implements ViewBinding {
  /**
   * The root CardView, returned by getRoot. It is the object passed to bind, cast rather than
   * looked up.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btRebook;

  /**
   * divider2 and divider3 are typed as plain View, so any view class in the layout satisfies the
   * lookup and no cast can fail for them.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txAge;

  @NonNull
  public final TextView txDateBook;

  @NonNull
  public final TextView txGender;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txRoomBook;

  @NonNull
  public final TextView txStatus;

  @NonNull
  public final TextView txTokenNo;

  @NonNull
  public final TextView txUhidBook;

  private ElementBookingBinding(@NonNull CardView rootView, @NonNull Button btCancel,
      @NonNull Button btRebook, @NonNull View divider2, @NonNull View divider3,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView23,
      @NonNull TextView txAge, @NonNull TextView txDateBook, @NonNull TextView txGender,
      @NonNull TextView txName, @NonNull TextView txRoomBook, @NonNull TextView txStatus,
      @NonNull TextView txTokenNo, @NonNull TextView txUhidBook) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRebook = btRebook;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.txAge = txAge;
    this.txDateBook = txDateBook;
    this.txGender = txGender;
    this.txName = txName;
    this.txRoomBook = txRoomBook;
    this.txStatus = txStatus;
    this.txTokenNo = txTokenNo;
    this.txUhidBook = txUhidBook;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps root pointing at the card itself. Attaching then
    // happens explicitly with addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.element_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementBookingBinding bind(@NonNull View rootView) {
    int id;
    // The nineteen lookups share one id variable, and each failed check jumps past the constructor
    // call. For example, if every view through tx_gender is found but tx_name is absent, id equals
    // R.id.tx_name when control reaches the exception. Lookups later in the order are never
    // attempted. When several views are missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_rebook;
      Button btRebook = rootView.findViewById(id);
      if (btRebook == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tx_age;
      TextView txAge = rootView.findViewById(id);
      if (txAge == null) {
        break missingId;
      }

      id = R.id.tx_date_book;
      TextView txDateBook = rootView.findViewById(id);
      if (txDateBook == null) {
        break missingId;
      }

      id = R.id.tx_gender;
      TextView txGender = rootView.findViewById(id);
      if (txGender == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = rootView.findViewById(id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_room_book;
      TextView txRoomBook = rootView.findViewById(id);
      if (txRoomBook == null) {
        break missingId;
      }

      id = R.id.tx_status;
      TextView txStatus = rootView.findViewById(id);
      if (txStatus == null) {
        break missingId;
      }

      id = R.id.tx_token_no;
      TextView txTokenNo = rootView.findViewById(id);
      if (txTokenNo == null) {
        break missingId;
      }

      id = R.id.tx_uhid_book;
      TextView txUhidBook = rootView.findViewById(id);
      if (txUhidBook == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed, matching the return type of getRoot.
      return new ElementBookingBinding((CardView) rootView, btCancel, btRebook, divider2, divider3,
          labelOne, labelThree, labelTwo, textView13, textView14, textView23, txAge, txDateBook,
          txGender, txName, txRoomBook, txStatus, txTokenNo, txUhidBook);
    }
    // This point is reachable only by a break, so id is always the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
