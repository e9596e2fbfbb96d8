/*
 * Holds typed references to every input control of the fragment_contact form, which is rooted at a
 * NestedScrollView: one button, twelve TextInputEditText fields and twelve TextInputLayout
 * containers. Callers get an instance from inflate, which builds the layout and passes the root to
 * bind, or from bind alone for an existing tree. bind looks up all twenty-five children in
 * declaration order and builds the instance only if each one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. Once an instance exists, any field can be read
 * without a null check.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import delhi.cnbchospital.R;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * The scroll container at the layout root; only getRoot exposes it, typed as NestedScrollView so
   * callers can scroll it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public final fields are assigned once in the constructor and refer to live views, so reading
   * or changing their text acts directly on the displayed form.
   */
  @NonNull
  public final Button btBook;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtColony;

  @NonNull
  public final TextInputEditText edtContactPerson;

  @NonNull
  public final TextInputEditText edtCountry;

  @NonNull
  public final TextInputEditText edtDistrict;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFatherMobile;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtMotherMobile;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final TextInputEditText edtState;

  /**
   * A TextInputLayout is a separate object from any edit text it contains; hints and error
   * messages shown around a field are set on the layout, not on the edit text.
   */
  @NonNull
  public final TextInputLayout inputDistrict;

  @NonNull
  public final TextInputLayout inputMobile;

  @NonNull
  public final TextInputLayout inputPincode;

  @NonNull
  public final TextInputLayout inputState;

  /**
   * Kept under their layout ids as they stand; each is still required, so removing any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout textInputLayout12;

  @NonNull
  public final TextInputLayout textInputLayout14;

  @NonNull
  public final TextInputLayout textInputLayout15;

  @NonNull
  public final TextInputLayout textInputLayout18;

  @NonNull
  public final TextInputLayout textInputLayout19;

  @NonNull
  public final TextInputLayout textInputLayout20;

  @NonNull
  public final TextInputLayout textInputLayout21;

  @NonNull
  public final TextInputLayout textInputLayout22;

  /**
   * Takes the twenty-five views in the order bind finds them; it is private, so an instance exists
   * only after every lookup has succeeded.
   */
  private FragmentContactBinding(@NonNull NestedScrollView rootView, @NonNull Button btBook,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtColony, @NonNull TextInputEditText edtContactPerson,
      @NonNull TextInputEditText edtCountry, @NonNull TextInputEditText edtDistrict,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFatherMobile,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtMotherMobile,
      @NonNull TextInputEditText edtPincode, @NonNull TextInputEditText edtState,
      @NonNull TextInputLayout inputDistrict, @NonNull TextInputLayout inputMobile,
      @NonNull TextInputLayout inputPincode, @NonNull TextInputLayout inputState,
      @NonNull TextInputLayout textInputLayout12, @NonNull TextInputLayout textInputLayout14,
      @NonNull TextInputLayout textInputLayout15, @NonNull TextInputLayout textInputLayout18,
      @NonNull TextInputLayout textInputLayout19, @NonNull TextInputLayout textInputLayout20,
      @NonNull TextInputLayout textInputLayout21, @NonNull TextInputLayout textInputLayout22) {
    this.rootView = rootView;
    this.btBook = btBook;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtColony = edtColony;
    this.edtContactPerson = edtContactPerson;
    this.edtCountry = edtCountry;
    this.edtDistrict = edtDistrict;
    this.edtEmail = edtEmail;
    this.edtFatherMobile = edtFatherMobile;
    this.edtMobile = edtMobile;
    this.edtMotherMobile = edtMotherMobile;
    this.edtPincode = edtPincode;
    this.edtState = edtState;
    this.inputDistrict = inputDistrict;
    this.inputMobile = inputMobile;
    this.inputPincode = inputPincode;
    this.inputState = inputState;
    this.textInputLayout12 = textInputLayout12;
    this.textInputLayout14 = textInputLayout14;
    this.textInputLayout15 = textInputLayout15;
    this.textInputLayout18 = textInputLayout18;
    this.textInputLayout19 = textInputLayout19;
    this.textInputLayout20 = textInputLayout20;
    this.textInputLayout21 = textInputLayout21;
    this.textInputLayout22 = textInputLayout22;
  }

  /**
   * Returns the stored root, which is the view to place in a container when the binding was
   * inflated without attaching.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root NestedScrollView's layout_ attributes are not turned into layout
    // parameters; the container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the scroll view itself; when a parent is
    // given, it only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this block leaves id at the view that
    // was not found, and the code after the block reports it.
    missingId: {
      id = R.id.bt_book;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth inside the scroll view.
      Button btBook = rootView.findViewById(id);
      if (btBook == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextInputEditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_colony;
      TextInputEditText edtColony = rootView.findViewById(id);
      if (edtColony == null) {
        break missingId;
      }

      id = R.id.edt_contact_person;
      TextInputEditText edtContactPerson = rootView.findViewById(id);
      if (edtContactPerson == null) {
        break missingId;
      }

      id = R.id.edt_country;
      TextInputEditText edtCountry = rootView.findViewById(id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edt_district;
      TextInputEditText edtDistrict = rootView.findViewById(id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_father_mobile;
      TextInputEditText edtFatherMobile = rootView.findViewById(id);
      if (edtFatherMobile == null) {
        break missingId;
      }

      // edt_mobile is checked after edt_father_mobile; if both are absent, the error names
      // edt_father_mobile because the first failure ends the search.
      id = R.id.edt_mobile;
      TextInputEditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_mother_mobile;
      TextInputEditText edtMotherMobile = rootView.findViewById(id);
      if (edtMotherMobile == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = rootView.findViewById(id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_state;
      TextInputEditText edtState = rootView.findViewById(id);
      if (edtState == null) {
        break missingId;
      }

      // From here the lookups move from edit texts to TextInputLayout containers, still in field
      // order.
      id = R.id.input_district;
      TextInputLayout inputDistrict = rootView.findViewById(id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      TextInputLayout inputMobile = rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_pincode;
      TextInputLayout inputPincode = rootView.findViewById(id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.input_state;
      TextInputLayout inputState = rootView.findViewById(id);
      if (inputState == null) {
        break missingId;
      }

      // Only the ids 12, 14, 15 and 18 through 22 are looked up, matching the declared fields.
      id = R.id.textInputLayout12;
      TextInputLayout textInputLayout12 = rootView.findViewById(id);
      if (textInputLayout12 == null) {
        break missingId;
      }

      id = R.id.textInputLayout14;
      TextInputLayout textInputLayout14 = rootView.findViewById(id);
      if (textInputLayout14 == null) {
        break missingId;
      }

      id = R.id.textInputLayout15;
      TextInputLayout textInputLayout15 = rootView.findViewById(id);
      if (textInputLayout15 == null) {
        break missingId;
      }

      id = R.id.textInputLayout18;
      TextInputLayout textInputLayout18 = rootView.findViewById(id);
      if (textInputLayout18 == null) {
        break missingId;
      }

      id = R.id.textInputLayout19;
      TextInputLayout textInputLayout19 = rootView.findViewById(id);
      if (textInputLayout19 == null) {
        break missingId;
      }

      id = R.id.textInputLayout20;
      TextInputLayout textInputLayout20 = rootView.findViewById(id);
      if (textInputLayout20 == null) {
        break missingId;
      }

      id = R.id.textInputLayout21;
      TextInputLayout textInputLayout21 = rootView.findViewById(id);
      if (textInputLayout21 == null) {
        break missingId;
      }

      id = R.id.textInputLayout22;
      TextInputLayout textInputLayout22 = rootView.findViewById(id);
      if (textInputLayout22 == null) {
        break missingId;
      }

      // All twenty-five checks have passed at this point; the root must also be a NestedScrollView
      // or this cast throws ClassCastException.
      return new FragmentContactBinding((NestedScrollView) rootView, btBook, edtAddress, edtCity,
          edtColony, edtContactPerson, edtCountry, edtDistrict, edtEmail, edtFatherMobile, edtMobile,
          edtMotherMobile, edtPincode, edtState, inputDistrict, inputMobile, inputPincode, inputState,
          textInputLayout12, textInputLayout14, textInputLayout15, textInputLayout18, textInputLayout19,
          textInputLayout20, textInputLayout21, textInputLayout22);
    }
    // getResourceName turns the stored integer into a readable package:type/entry name, so the
    // NullPointerException message identifies the layout id that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
