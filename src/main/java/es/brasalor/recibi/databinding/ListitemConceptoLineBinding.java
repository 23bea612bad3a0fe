/*
 * Binds the listitem_concepto_line layout: a LinearLayout root with two nested LinearLayout rows
 * and four TextViews, each exposed as a public final field. The inflate overloads create the views
 * and pass the root to bind. bind resolves every child by ID in a fixed order, and either builds
 * the holder or stops at the first absent view and throws. The root is reachable twice, through
 * getRoot and through conListROW.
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

public final class ListitemConceptoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conListCUANTIA;

  @NonNull
  public final TextView conListNAME;

  @NonNull
  public final TextView conListREG;

  /**
   * Same object as the root returned by getRoot; it is not looked up as a child.
   */
  @NonNull
  public final LinearLayout conListROW;

  @NonNull
  public final LinearLayout conListROW1;

  @NonNull
  public final LinearLayout conListROW2;

  @NonNull
  public final TextView conListTEXT;

  private ListitemConceptoLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conListCUANTIA, @NonNull TextView conListNAME, @NonNull TextView conListREG,
      @NonNull LinearLayout conListROW, @NonNull LinearLayout conListROW1,
      @NonNull LinearLayout conListROW2, @NonNull TextView conListTEXT) {
    this.rootView = rootView;
    this.conListCUANTIA = conListCUANTIA;
    this.conListNAME = conListNAME;
    this.conListREG = conListREG;
    this.conListROW = conListROW;
    this.conListROW1 = conListROW1;
    this.conListROW2 = conListROW2;
    this.conListTEXT = conListTEXT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemConceptoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemConceptoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true the root is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.listitem_concepto_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemConceptoLineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. If both
      // con_list_CUANTIA and con_list_NAME are absent, the break happens here, with id still set
      // to con_list_CUANTIA, so only that one is named.
      id = R.id.con_list_CUANTIA;
      TextView conListCUANTIA = ViewBindings.findChildViewById(rootView, id);
      if (conListCUANTIA == null) {
        break missingId;
      }

      id = R.id.con_list_NAME;
      TextView conListNAME = ViewBindings.findChildViewById(rootView, id);
      if (conListNAME == null) {
        break missingId;
      }

      id = R.id.con_list_REG;
      TextView conListREG = ViewBindings.findChildViewById(rootView, id);
      if (conListREG == null) {
        break missingId;
      }

      // The row is the root view itself, cast rather than searched, so it can never be the
      // reported missing view. A root that is not a LinearLayout fails here with
      // ClassCastException before the remaining IDs are checked.
      LinearLayout conListROW = (LinearLayout) rootView;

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

      id = R.id.con_list_TEXT;
      TextView conListTEXT = ViewBindings.findChildViewById(rootView, id);
      if (conListTEXT == null) {
        break missingId;
      }

      return new ListitemConceptoLineBinding((LinearLayout) rootView, conListCUANTIA, conListNAME,
          conListREG, conListROW, conListROW1, conListROW2, conListTEXT);
    }
    // getResourceName gives a name of the form package:type/entry. A missing con_list_TEXT
    // therefore produces "Missing required view with ID: " followed by package:id/con_list_TEXT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
