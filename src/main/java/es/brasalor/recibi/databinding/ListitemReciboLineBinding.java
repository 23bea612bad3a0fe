/*
 * Binds the listitem_recibo_line layout: a LinearLayout root containing three nested LinearLayout
 * rows and five TextViews, all exposed as public final fields. The inflate overloads create the
 * views and pass the root to bind. bind checks each child by ID in a fixed order and builds the
 * holder only when all are found; otherwise it throws with the first absent ID. The root is
 * exposed both through getRoot and as conListROW.
 */
package es.brasalor.recibi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.brasalor.recibi.R;

public final class ListitemReciboLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout conListROW;

  @NonNull
  public final LinearLayout conListROW1;

  @NonNull
  public final LinearLayout conListROW2;

  @NonNull
  public final LinearLayout conListROW3;

  @NonNull
  public final TextView recListASU;

  @NonNull
  public final TextView recListCLI;

  @NonNull
  public final TextView recListCUANTIA;

  @NonNull
  public final TextView recListFECHA;

  @NonNull
  public final TextView recListREG;

  private ListitemReciboLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conListROW, @NonNull LinearLayout conListROW1,
      @NonNull LinearLayout conListROW2, @NonNull LinearLayout conListROW3,
      @NonNull TextView recListASU, @NonNull TextView recListCLI, @NonNull TextView recListCUANTIA,
      @NonNull TextView recListFECHA, @NonNull TextView recListREG) {
    this.rootView = rootView;
    this.conListROW = conListROW;
    this.conListROW1 = conListROW1;
    this.conListROW2 = conListROW2;
    this.conListROW3 = conListROW3;
    this.recListASU = recListASU;
    this.recListCLI = recListCLI;
    this.recListCUANTIA = recListCUANTIA;
    this.recListFECHA = recListFECHA;
    this.recListREG = recListREG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemReciboLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemReciboLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true the root is added to
    // parent afterwards, so passing a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.listitem_recibo_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemReciboLineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type throws ClassCastException
      // before any ID is checked, and conListROW is never the one reported as missing.
      LinearLayout conListROW = (LinearLayout) rootView;

      // Rows are checked before the TextViews, in the order ROW1, ROW2, ROW3, ASU, CLI, CUANTIA,
      // FECHA, REG. If all rows and rec_list_ASU exist but rec_list_CLI does not, the block breaks
      // with id holding rec_list_CLI, and the later views are never looked at.
      id = R.id.con_list_ROW1;
      LinearLayout conListROW1 = ViewBindings.findChildViewById(rootView, id);
      if (conListROW1 == null) {
        break missingId;
      }

      id = R.id.con_list_ROW2;
      LinearLayout conListROW2 = ViewBindings.findChildViewById(rootView, id);
      if (conListROW2 == null) {
        break missingId;
      }

      id = R.id.con_list_ROW3;
      LinearLayout conListROW3 = ViewBindings.findChildViewById(rootView, id);
      if (conListROW3 == null) {
        break missingId;
      }

      id = R.id.rec_list_ASU;
      TextView recListASU = ViewBindings.findChildViewById(rootView, id);
      if (recListASU == null) {
        break missingId;
      }

      id = R.id.rec_list_CLI;
      TextView recListCLI = ViewBindings.findChildViewById(rootView, id);
      if (recListCLI == null) {
        break missingId;
      }

      id = R.id.rec_list_CUANTIA;
      TextView recListCUANTIA = ViewBindings.findChildViewById(rootView, id);
      if (recListCUANTIA == null) {
        break missingId;
      }

      id = R.id.rec_list_FECHA;
      TextView recListFECHA = ViewBindings.findChildViewById(rootView, id);
      if (recListFECHA == null) {
        break missingId;
      }

      id = R.id.rec_list_REG;
      TextView recListREG = ViewBindings.findChildViewById(rootView, id);
      if (recListREG == null) {
        break missingId;
      }

      // rootView and conListROW are the same object, passed in two argument positions.
      return new ListitemReciboLineBinding((LinearLayout) rootView, conListROW, conListROW1,
          conListROW2, conListROW3, recListASU, recListCLI, recListCUANTIA, recListFECHA, recListREG);
    }
    // The name comes back as package:id/entry, for example package:id/rec_list_FECHA when that
    // view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
