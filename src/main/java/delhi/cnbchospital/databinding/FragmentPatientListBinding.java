/*
 * Binds fragment_patient_list to typed fields for the doctor's patient list: the RecyclerView, the
 * load button, two progress bars, the today switch, the doctor-name text and the swipe layout.
 * inflate builds the tree from the layout and passes it to bind. bind finds each of the seven
 * views by id under the root and builds the binding only when every one is found. The first
 * missing view throws an exception naming its id.
 */
package delhi.cnbchospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import delhi.cnbchospital.R;

/**
 * Typed binding for fragment_patient_list; the root SwipeRefreshLayout is also the swipe field.
 */
public final class FragmentPatientListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btLoad;

  @NonNull
  public final ProgressBar pageLoad;

  @NonNull
  public final ProgressBar progressPatient;

  @NonNull
  public final RecyclerView rvPatientList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final SwitchCompat switchToday;

  @NonNull
  public final TextView txDoctorName;

  private FragmentPatientListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btLoad,
      @NonNull ProgressBar pageLoad,
      @NonNull ProgressBar progressPatient,
      @NonNull RecyclerView rvPatientList,
      @NonNull SwipeRefreshLayout swipe,
      @NonNull SwitchCompat switchToday,
      @NonNull TextView txDoctorName) {
    this.rootView = rootView;
    this.btLoad = btLoad;
    this.pageLoad = pageLoad;
    this.progressPatient = progressPatient;
    this.rvPatientList = rvPatientList;
    this.swipe = swipe;
    this.switchToday = switchToday;
    this.txDoctorName = txDoctorName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only lends layout parameters. Adding to the parent is
    // left to the check below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // first view not found.
    missingId: {
      id = R.id.bt_load;
      Button btLoad = rootView.findViewById(id);
      if (btLoad == null) {
        break missingId;
      }

      id = R.id.page_load;
      ProgressBar pageLoad = rootView.findViewById(id);
      if (pageLoad == null) {
        break missingId;
      }

      id = R.id.progress_patient;
      ProgressBar progressPatient = rootView.findViewById(id);
      if (progressPatient == null) {
        break missingId;
      }

      id = R.id.rv_patient_list;
      RecyclerView rvPatientList = rootView.findViewById(id);
      if (rvPatientList == null) {
        break missingId;
      }

      id = R.id.swipe;
      // findViewById checks rootView itself before its children, so a root that carries the swipe
      // id is returned here as the same object.
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.switch_today;
      SwitchCompat switchToday = rootView.findViewById(id);
      if (switchToday == null) {
        break missingId;
      }

      id = R.id.tx_doctor_name;
      TextView txDoctorName = rootView.findViewById(id);
      if (txDoctorName == null) {
        break missingId;
      }

      // rootView must be a SwipeRefreshLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentPatientListBinding((SwipeRefreshLayout) rootView, btLoad, pageLoad, progressPatient, rvPatientList, swipe, switchToday, txDoctorName);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
