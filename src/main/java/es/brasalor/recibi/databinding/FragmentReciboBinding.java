/*
 * Maps eighteen views of the fragment_recibo layout onto typed fields under a NestedScrollView
 * root: six EditText, four Button and eight TextView. A caller either inflates the layout or
 * passes an existing root to bind. bind searches for each of the eighteen views and either returns
 * a fully populated instance or throws. Code holding an instance can therefore use any field
 * without null checks.
 */
package es.brasalor.recibi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.brasalor.recibi.R;

public final class FragmentReciboBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText recClidni;

  @NonNull
  public final EditText recCliname;

  /**
   * Declared as TextView, not EditText, so only TextView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView recCode;

  @NonNull
  public final EditText recConcepto;

  @NonNull
  public final EditText recCuantia;

  @NonNull
  public final Button recDo;

  @NonNull
  public final Button recDrop;

  @NonNull
  public final TextView recHeaders;

  @NonNull
  public final EditText recName;

  @NonNull
  public final EditText recObs;

  @NonNull
  public final Button recPrn;

  @NonNull
  public final Button recSelCon;

  @NonNull
  public final TextView recTextBtn;

  @NonNull
  public final TextView recTextCliname;

  @NonNull
  public final TextView recTextConcepto;

  @NonNull
  public final TextView recTextCuantia;

  @NonNull
  public final TextView recTextName;

  @NonNull
  public final TextView recTextObs;

  /**
   * Argument order must match field order and the lookup order in bind. Many arguments share a
   * type, so a reordering mistake would compile and silently bind the wrong view to a field.
   */
  private FragmentReciboBinding(@NonNull NestedScrollView rootView, @NonNull EditText recClidni,
      @NonNull EditText recCliname, @NonNull TextView recCode, @NonNull EditText recConcepto,
      @NonNull EditText recCuantia, @NonNull Button recDo, @NonNull Button recDrop,
      @NonNull TextView recHeaders, @NonNull EditText recName, @NonNull EditText recObs,
      @NonNull Button recPrn, @NonNull Button recSelCon, @NonNull TextView recTextBtn,
      @NonNull TextView recTextCliname, @NonNull TextView recTextConcepto,
      @NonNull TextView recTextCuantia, @NonNull TextView recTextName,
      @NonNull TextView recTextObs) {
    this.rootView = rootView;
    this.recClidni = recClidni;
    this.recCliname = recCliname;
    this.recCode = recCode;
    this.recConcepto = recConcepto;
    this.recCuantia = recCuantia;
    this.recDo = recDo;
    this.recDrop = recDrop;
    this.recHeaders = recHeaders;
    this.recName = recName;
    this.recObs = recObs;
    this.recPrn = recPrn;
    this.recSelCon = recSelCon;
    this.recTextBtn = recTextBtn;
    this.recTextCliname = recTextCliname;
    this.recTextConcepto = recTextConcepto;
    this.recTextCuantia = recTextCuantia;
    this.recTextName = recTextName;
    this.recTextObs = recTextObs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReciboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReciboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false regardless of attachToParent, so parent only provides layout parameters
    // here. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recibo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReciboBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found. Suppose rec_clidni through rec_obs are found but rec_prn is not: id is R.id.rec_prn
    // at the break, the message ends in id/rec_prn, and the seven remaining lookups are skipped.
    missingId: {
      id = R.id.rec_clidni;
      EditText recClidni = ViewBindings.findChildViewById(rootView, id);
      if (recClidni == null) {
        break missingId;
      }

      id = R.id.rec_cliname;
      EditText recCliname = ViewBindings.findChildViewById(rootView, id);
      if (recCliname == null) {
        break missingId;
      }

      // The generic result is cast to TextView on assignment, so a view of an unrelated class
      // under this ID throws ClassCastException instead of the missing-view exception.
      id = R.id.rec_code;
      TextView recCode = ViewBindings.findChildViewById(rootView, id);
      if (recCode == null) {
        break missingId;
      }

      id = R.id.rec_concepto;
      EditText recConcepto = ViewBindings.findChildViewById(rootView, id);
      if (recConcepto == null) {
        break missingId;
      }

      id = R.id.rec_cuantia;
      EditText recCuantia = ViewBindings.findChildViewById(rootView, id);
      if (recCuantia == null) {
        break missingId;
      }

      id = R.id.rec_do;
      Button recDo = ViewBindings.findChildViewById(rootView, id);
      if (recDo == null) {
        break missingId;
      }

      id = R.id.rec_drop;
      Button recDrop = ViewBindings.findChildViewById(rootView, id);
      if (recDrop == null) {
        break missingId;
      }

      id = R.id.rec_headers;
      TextView recHeaders = ViewBindings.findChildViewById(rootView, id);
      if (recHeaders == null) {
        break missingId;
      }

      id = R.id.rec_name;
      EditText recName = ViewBindings.findChildViewById(rootView, id);
      if (recName == null) {
        break missingId;
      }

      id = R.id.rec_obs;
      EditText recObs = ViewBindings.findChildViewById(rootView, id);
      if (recObs == null) {
        break missingId;
      }

      id = R.id.rec_prn;
      Button recPrn = ViewBindings.findChildViewById(rootView, id);
      if (recPrn == null) {
        break missingId;
      }

      id = R.id.rec_sel_con;
      Button recSelCon = ViewBindings.findChildViewById(rootView, id);
      if (recSelCon == null) {
        break missingId;
      }

      id = R.id.rec_text_btn;
      TextView recTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (recTextBtn == null) {
        break missingId;
      }

      id = R.id.rec_text_cliname;
      TextView recTextCliname = ViewBindings.findChildViewById(rootView, id);
      if (recTextCliname == null) {
        break missingId;
      }

      id = R.id.rec_text_concepto;
      TextView recTextConcepto = ViewBindings.findChildViewById(rootView, id);
      if (recTextConcepto == null) {
        break missingId;
      }

      id = R.id.rec_text_cuantia;
      TextView recTextCuantia = ViewBindings.findChildViewById(rootView, id);
      if (recTextCuantia == null) {
        break missingId;
      }

      id = R.id.rec_text_name;
      TextView recTextName = ViewBindings.findChildViewById(rootView, id);
      if (recTextName == null) {
        break missingId;
      }

      id = R.id.rec_text_obs;
      TextView recTextObs = ViewBindings.findChildViewById(rootView, id);
      if (recTextObs == null) {
        break missingId;
      }

      // All eighteen views were found. The cast to NestedScrollView throws ClassCastException if
      // the layout's root is of another type.
      return new FragmentReciboBinding((NestedScrollView) rootView, recClidni, recCliname, recCode,
          recConcepto, recCuantia, recDo, recDrop, recHeaders, recName, recObs, recPrn, recSelCon,
          recTextBtn, recTextCliname, recTextConcepto, recTextCuantia, recTextName, recTextObs);
    }
    // This is only reached through a break. It converts the numeric id into its package:type/entry
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
