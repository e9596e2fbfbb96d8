/*
 * Binds the views of layout fragment_registration, whose root is a NestedScrollView, to typed
 * public fields. Both inflate overloads inflate that layout and pass its root to bind. bind can
 * also be called on its own on a tree inflated elsewhere. It looks up every required view by id
 * and hands them all to the private constructor. A binding therefore exists only once every lookup
 * has succeeded, so callers can read any field without null checks, while a missing view makes
 * bind throw a NullPointerException naming the first absent id. Beyond these final references the
 * object keeps no state and does no work after construction.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import delhi.cnbchospital.R;

/**
 * Public but not constructible from outside: the private constructor is reached only through bind,
 * either directly or by way of either inflate overload.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind fills it by casting the
   * very view it was given, so it is the same object the caller passed in or that inflate
   * produced.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once from a non-null lookup result, so none is null on a
   * constructed binding. Each one points at the live view inside the tree, so text, listeners or
   * visibility set through it act on that view directly.
   */
  @NonNull
  public final TextInputLayout aadharNo;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button button2;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  /**
   * The TextInputLayout fields here and further down are Material containers that carry hint and
   * error display. The typed text itself lives in the TextInputEditText and EditText fields, not
   * in these wrappers.
   */
  @NonNull
  public final TextInputEditText edtAadhar;

  @NonNull
  public final TextInputEditText edtAadharOf;

  @NonNull
  public final TextInputEditText edtBloodGroup;

  @NonNull
  public final TextInputEditText edtCategory;

  /**
   * Typed as plain EditText, unlike the TextInputEditText fields around it. bind assigns the
   * lookup result to this type, so the view with this id must be an EditText or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText edtDays;

  @NonNull
  public final TextInputEditText edtDob;

  @NonNull
  public final TextInputEditText edtDoctors;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtHeadLength;

  @NonNull
  public final TextInputEditText edtHeight;

  @NonNull
  public final TextInputEditText edtLastName;

  /**
   * Same plain EditText typing and class rule as edtDays.
   */
  @NonNull
  public final EditText edtMonth;

  @NonNull
  public final TextInputEditText edtNationality;

  @NonNull
  public final TextInputEditText edtRelation;

  @NonNull
  public final TextInputEditText edtRelationName;

  @NonNull
  public final TextInputEditText edtReligion;

  @NonNull
  public final TextInputEditText edtSex;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final TextInputEditText edtUhid;

  @NonNull
  public final TextInputEditText edtWeight;

  /**
   * Third of the plain EditText fields, along with edtDays and edtMonth. Changing its class in the
   * layout to anything that is not an EditText breaks bind at this assignment.
   */
  @NonNull
  public final EditText edtYear;

  @NonNull
  public final TextInputLayout inputAdharof;

  @NonNull
  public final TextInputLayout inputCal;

  @NonNull
  public final TextInputLayout inputDoctor;

  @NonNull
  public final TextInputLayout inputRelation;

  @NonNull
  public final TextInputLayout inputRelationName;

  @NonNull
  public final TextInputLayout inputReligion;

  @NonNull
  public final TextInputLayout layoutGender;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutTitle;

  /**
   * A LinearLayout reference that bind requires like every other field. findViewById also finds
   * views whose visibility is gone, so hiding this container keeps binding working, but removing
   * it from the layout does not.
   */
  @NonNull
  public final LinearLayout lnDays;

  /**
   * Field names follow the layout ids turned into camel case, for example edt_first_name becomes
   * edtFirstName and input_relationName becomes inputRelationName. Ids already in camel case, such
   * as textInputLayout, keep their form, so renaming an id in the layout renames the field.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout9;

  /**
   * Plain TextView fields that nothing in this class reads. Because bind still requires each one,
   * deleting any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, and called only from bind after every argument was checked non-null. Parameters are
   * positional and many share a type, for example the TextInputLayout and TextInputEditText
   * groups. Swapping two of the same type would still compile but wire a field to the wrong view,
   * so this list and the argument list in bind must stay in the same order.
   */
  private FragmentRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout aadharNo, @NonNull Button btSave, @NonNull Button button2,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CardView cardView5,
      @NonNull CardView cardView6, @NonNull TextInputEditText edtAadhar,
      @NonNull TextInputEditText edtAadharOf, @NonNull TextInputEditText edtBloodGroup,
      @NonNull TextInputEditText edtCategory, @NonNull EditText edtDays,
      @NonNull TextInputEditText edtDob, @NonNull TextInputEditText edtDoctors,
      @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtHeadLength,
      @NonNull TextInputEditText edtHeight, @NonNull TextInputEditText edtLastName,
      @NonNull EditText edtMonth, @NonNull TextInputEditText edtNationality,
      @NonNull TextInputEditText edtRelation, @NonNull TextInputEditText edtRelationName,
      @NonNull TextInputEditText edtReligion, @NonNull TextInputEditText edtSex,
      @NonNull TextInputEditText edtTitle, @NonNull TextInputEditText edtUhid,
      @NonNull TextInputEditText edtWeight, @NonNull EditText edtYear,
      @NonNull TextInputLayout inputAdharof, @NonNull TextInputLayout inputCal,
      @NonNull TextInputLayout inputDoctor, @NonNull TextInputLayout inputRelation,
      @NonNull TextInputLayout inputRelationName, @NonNull TextInputLayout inputReligion,
      @NonNull TextInputLayout layoutGender, @NonNull TextInputLayout layoutName,
      @NonNull TextInputLayout layoutTitle, @NonNull LinearLayout lnDays,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout1,
      @NonNull TextInputLayout textInputLayout11, @NonNull TextInputLayout textInputLayout3,
      @NonNull TextInputLayout textInputLayout6, @NonNull TextInputLayout textInputLayout7,
      @NonNull TextInputLayout textInputLayout9, @NonNull TextView textView10,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    // Stores references only and does no checks of its own; the non-null guarantee of every field
    // comes entirely from bind having rejected nulls before this runs.
    this.rootView = rootView;
    this.aadharNo = aadharNo;
    this.btSave = btSave;
    this.button2 = button2;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.edtAadhar = edtAadhar;
    this.edtAadharOf = edtAadharOf;
    this.edtBloodGroup = edtBloodGroup;
    this.edtCategory = edtCategory;
    this.edtDays = edtDays;
    this.edtDob = edtDob;
    this.edtDoctors = edtDoctors;
    this.edtFirstName = edtFirstName;
    this.edtHeadLength = edtHeadLength;
    this.edtHeight = edtHeight;
    this.edtLastName = edtLastName;
    this.edtMonth = edtMonth;
    this.edtNationality = edtNationality;
    this.edtRelation = edtRelation;
    this.edtRelationName = edtRelationName;
    this.edtReligion = edtReligion;
    this.edtSex = edtSex;
    this.edtTitle = edtTitle;
    this.edtUhid = edtUhid;
    this.edtWeight = edtWeight;
    this.edtYear = edtYear;
    this.inputAdharof = inputAdharof;
    this.inputCal = inputCal;
    this.inputDoctor = inputDoctor;
    this.inputRelation = inputRelation;
    this.inputRelationName = inputRelationName;
    this.inputReligion = inputReligion;
    this.layoutGender = layoutGender;
    this.layoutName = layoutName;
    this.layoutTitle = layoutTitle;
    this.lnDays = lnDays;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout6 = textInputLayout6;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout9 = textInputLayout9;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Narrows the View return of ViewBinding to NestedScrollView, so callers get the scroll
   * container without a cast. This is the object to place in the view hierarchy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout attributes are not resolved
   * against any container, and the returned tree is detached until the caller adds getRoot
   * somewhere.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new view tree on every call. The returned binding refers only to that tree, so each
   * binding is tied to one inflation.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, is used only so the inflater can
    // build layout params for the root from the parent's type. Attaching is done separately below,
    // so that the return value is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException,
      // so callers asking for attachment must supply a parent.
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception surfaces here,
    // and with attachToParent true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Resolves each field's view under rootView in the order below and builds the binding only if
   * all are found. rootView must be the NestedScrollView root of fragment_registration, since it
   * is both searched and cast.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found. The code after the labelled block turns that id into the error message.
    int id;
    // Labelled block used as an early exit: the first null lookup jumps past the return to the
    // throw, skipping every later lookup, so only the first missing view is reported. For example,
    // if aadhar_no is found but bt_save is absent, id is left at R.id.bt_save and the error names
    // bt_save.
    missingId: {
      id = R.id.aadhar_no;
      // findViewById searches rootView and all its descendants. Its generic result is assigned
      // straight to the declared type, so a view of an incompatible class fails here with
      // ClassCastException instead of the missing-id error.
      TextInputLayout aadharNo = rootView.findViewById(id);
      if (aadharNo == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = rootView.findViewById(id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.edt_aadhar;
      TextInputEditText edtAadhar = rootView.findViewById(id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_of;
      TextInputEditText edtAadharOf = rootView.findViewById(id);
      if (edtAadharOf == null) {
        break missingId;
      }

      id = R.id.edt_blood_group;
      TextInputEditText edtBloodGroup = rootView.findViewById(id);
      if (edtBloodGroup == null) {
        break missingId;
      }

      id = R.id.edt_category;
      TextInputEditText edtCategory = rootView.findViewById(id);
      if (edtCategory == null) {
        break missingId;
      }

      id = R.id.edt_days;
      EditText edtDays = rootView.findViewById(id);
      if (edtDays == null) {
        break missingId;
      }

      id = R.id.edt_dob;
      TextInputEditText edtDob = rootView.findViewById(id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edt_doctors;
      TextInputEditText edtDoctors = rootView.findViewById(id);
      if (edtDoctors == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      TextInputEditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_head_length;
      TextInputEditText edtHeadLength = rootView.findViewById(id);
      if (edtHeadLength == null) {
        break missingId;
      }

      id = R.id.edt_height;
      TextInputEditText edtHeight = rootView.findViewById(id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edt_lastName;
      TextInputEditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_month;
      EditText edtMonth = rootView.findViewById(id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edt_nationality;
      TextInputEditText edtNationality = rootView.findViewById(id);
      if (edtNationality == null) {
        break missingId;
      }

      id = R.id.edt_relation;
      TextInputEditText edtRelation = rootView.findViewById(id);
      if (edtRelation == null) {
        break missingId;
      }

      id = R.id.edt_relation_name;
      TextInputEditText edtRelationName = rootView.findViewById(id);
      if (edtRelationName == null) {
        break missingId;
      }

      id = R.id.edt_religion;
      TextInputEditText edtReligion = rootView.findViewById(id);
      if (edtReligion == null) {
        break missingId;
      }

      id = R.id.edt_sex;
      TextInputEditText edtSex = rootView.findViewById(id);
      if (edtSex == null) {
        break missingId;
      }

      id = R.id.edt_title;
      TextInputEditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edt_uhid;
      TextInputEditText edtUhid = rootView.findViewById(id);
      if (edtUhid == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      TextInputEditText edtWeight = rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.edt_year;
      EditText edtYear = rootView.findViewById(id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.input_adharof;
      TextInputLayout inputAdharof = rootView.findViewById(id);
      if (inputAdharof == null) {
        break missingId;
      }

      id = R.id.input_cal;
      TextInputLayout inputCal = rootView.findViewById(id);
      if (inputCal == null) {
        break missingId;
      }

      id = R.id.input_doctor;
      TextInputLayout inputDoctor = rootView.findViewById(id);
      if (inputDoctor == null) {
        break missingId;
      }

      id = R.id.input_relation;
      TextInputLayout inputRelation = rootView.findViewById(id);
      if (inputRelation == null) {
        break missingId;
      }

      id = R.id.input_relationName;
      TextInputLayout inputRelationName = rootView.findViewById(id);
      if (inputRelationName == null) {
        break missingId;
      }

      id = R.id.input_religion;
      TextInputLayout inputReligion = rootView.findViewById(id);
      if (inputReligion == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      TextInputLayout layoutGender = rootView.findViewById(id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextInputLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ln_days;
      LinearLayout lnDays = rootView.findViewById(id);
      if (lnDays == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = rootView.findViewById(id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout11;
      TextInputLayout textInputLayout11 = rootView.findViewById(id);
      if (textInputLayout11 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = rootView.findViewById(id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      TextInputLayout textInputLayout6 = rootView.findViewById(id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = rootView.findViewById(id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.textInputLayout9;
      TextInputLayout textInputLayout9 = rootView.findViewById(id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is not a NestedScrollView, and the arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentRegistrationBinding((NestedScrollView) rootView, aadharNo, btSave, button2,
          cardView2, cardView3, cardView5, cardView6, edtAadhar, edtAadharOf, edtBloodGroup,
          edtCategory, edtDays, edtDob, edtDoctors, edtFirstName, edtHeadLength, edtHeight,
          edtLastName, edtMonth, edtNationality, edtRelation, edtRelationName, edtReligion, edtSex,
          edtTitle, edtUhid, edtWeight, edtYear, inputAdharof, inputCal, inputDoctor, inputRelation,
          inputRelationName, inputReligion, layoutGender, layoutName, layoutTitle, lnDays,
          textInputLayout, textInputLayout1, textInputLayout11, textInputLayout3, textInputLayout6,
          textInputLayout7, textInputLayout9, textView10, textView15, textView16, textView2,
          textView3, textView4, textView5);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/bt_save for the
    // example above. That is easier to trace to the layout than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. No partially built binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
