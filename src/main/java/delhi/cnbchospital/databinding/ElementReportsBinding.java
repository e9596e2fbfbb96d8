/*
 * Gives typed access to the element_reports layout: an image view, three text views and the root
 * ConstraintLayout, which is exposed both through getRoot and as parentReport. inflate produces
 * the view tree, and bind validates it and fills the fields. Every field is set exactly once, in
 * the private constructor.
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

public final class ElementReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPdf;

  /**
   * Identical to the value getRoot returns; bind takes it from the root rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout parentReport;

  @NonNull
  public final TextView txReportDate;

  @NonNull
  public final TextView txReportName;

  @NonNull
  public final TextView txReportRemark;

  private ElementReportsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPdf,
      @NonNull ConstraintLayout parentReport, @NonNull TextView txReportDate,
      @NonNull TextView txReportName, @NonNull TextView txReportRemark) {
    this.rootView = rootView;
    this.imgPdf = imgPdf;
    this.parentReport = parentReport;
    this.txReportDate = txReportDate;
    this.txReportName = txReportName;
    this.txReportRemark = txReportRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached view: there is no parent and nothing is attached, so the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_reports, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementReportsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_pdf, tx_report_date, tx_report_name, tx_report_remark; the
    // first null ends the block, so the remaining views are not searched.
    missingId: {
      id = R.id.img_pdf;
      ImageView imgPdf = rootView.findViewById(id);
      if (imgPdf == null) {
        break missingId;
      }

      ConstraintLayout parentReport = (ConstraintLayout) rootView;

      id = R.id.tx_report_date;
      TextView txReportDate = rootView.findViewById(id);
      if (txReportDate == null) {
        break missingId;
      }

      id = R.id.tx_report_name;
      TextView txReportName = rootView.findViewById(id);
      if (txReportName == null) {
        break missingId;
      }

      id = R.id.tx_report_remark;
      TextView txReportRemark = rootView.findViewById(id);
      if (txReportRemark == null) {
        break missingId;
      }

      return new ElementReportsBinding((ConstraintLayout) rootView, imgPdf, parentReport,
          txReportDate, txReportName, txReportRemark);
    }
    // The message joins a fixed prefix with the resource name, so a missing tx_report_name yields
    // the prefix followed by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
