/*
 * Binds fragment_doctor_login to typed fields for the doctor's login form: two text inputs with
 * their layouts, the remember checkbox, the login button and a progress bar. inflate builds the
 * view tree from the layout and hands it to bind. bind finds each view by id under the root and
 * builds the binding only when all seven are present. The first absent view ends binding with an
 * exception that names its resource id.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import delhi.cnbchospital.R;

/**
 * Typed binding for fragment_doctor_login, whose root is a LinearLayout.
 */
public final class FragmentDoctorLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox chRemember;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUser;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputUser;

  @NonNull
  public final ProgressBar progressLogin;

  private FragmentDoctorLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btLogin,
      @NonNull CheckBox chRemember,
      @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtUser,
      @NonNull TextInputLayout inputPassword,
      @NonNull TextInputLayout inputUser,
      @NonNull ProgressBar progressLogin) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.chRemember = chRemember;
    this.edtPassword = edtPassword;
    this.edtUser = edtUser;
    this.inputPassword = inputPassword;
    this.inputUser = inputUser;
    this.progressLogin = progressLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and nothing attached.
   */
  @NonNull
  public static FragmentDoctorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done separately below, and
    // asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_doctor_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorLoginBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, and id is reassigned before each lookup, so when a
    // break leaves this block, id names the first view that was not found.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.ch_remember;
      CheckBox chRemember = rootView.findViewById(id);
      if (chRemember == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_user;
      TextInputEditText edtUser = rootView.findViewById(id);
      if (edtUser == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_user;
      TextInputLayout inputUser = rootView.findViewById(id);
      if (inputUser == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = rootView.findViewById(id);
      if (progressLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here.
      return new FragmentDoctorLoginBinding((LinearLayout) rootView, btLogin, chRemember, edtPassword, edtUser, inputPassword, inputUser, progressLogin);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
