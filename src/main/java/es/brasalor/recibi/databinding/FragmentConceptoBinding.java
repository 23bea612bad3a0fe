/*
 * Binds nine views of the fragment_concepto layout (three EditText, two Button and four TextView)
 * to public final fields under a NestedScrollView root. Both inflate methods end in bind, which
 * searches for each view beneath the root. It constructs an instance only when all nine are
 * present, so a built object never holds a null view.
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

public final class FragmentConceptoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText conCuantia;

  @NonNull
  public final Button conDo;

  @NonNull
  public final Button conDrop;

  @NonNull
  public final EditText conName;

  @NonNull
  public final EditText conText;

  @NonNull
  public final TextView conTextBtn;

  @NonNull
  public final TextView conTextCuantia;

  @NonNull
  public final TextView conTextName;

  @NonNull
  public final TextView conTextText;

  /**
   * The constructor is private, so every instance comes from bind and has passed its checks; the
   * arguments are stored exactly as given.
   */
  private FragmentConceptoBinding(@NonNull NestedScrollView rootView, @NonNull EditText conCuantia,
      @NonNull Button conDo, @NonNull Button conDrop, @NonNull EditText conName,
      @NonNull EditText conText, @NonNull TextView conTextBtn, @NonNull TextView conTextCuantia,
      @NonNull TextView conTextName, @NonNull TextView conTextText) {
    this.rootView = rootView;
    this.conCuantia = conCuantia;
    this.conDo = conDo;
    this.conDrop = conDrop;
    this.conName = conName;
    this.conText = conText;
    this.conTextBtn = conTextBtn;
    this.conTextCuantia = conTextCuantia;
    this.conTextName = conTextName;
    this.conTextText = conTextText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConceptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout parameters
    // and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConceptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so parent only lends layout parameters. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_concepto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConceptoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The label lets a failed lookup jump past the return, with id left at the ID that failed.
    // Lookups run in this order, so if conCuantia and conDo are found but conDrop is not, the
    // message ends in id/con_drop and the six later views are never searched.
    missingId: {
      id = R.id.con_cuantia;
      EditText conCuantia = ViewBindings.findChildViewById(rootView, id);
      if (conCuantia == null) {
        break missingId;
      }

      id = R.id.con_do;
      Button conDo = ViewBindings.findChildViewById(rootView, id);
      if (conDo == null) {
        break missingId;
      }

      id = R.id.con_drop;
      Button conDrop = ViewBindings.findChildViewById(rootView, id);
      if (conDrop == null) {
        break missingId;
      }

      id = R.id.con_name;
      EditText conName = ViewBindings.findChildViewById(rootView, id);
      if (conName == null) {
        break missingId;
      }

      id = R.id.con_text;
      EditText conText = ViewBindings.findChildViewById(rootView, id);
      if (conText == null) {
        break missingId;
      }

      id = R.id.con_text_btn;
      TextView conTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (conTextBtn == null) {
        break missingId;
      }

      id = R.id.con_text_cuantia;
      TextView conTextCuantia = ViewBindings.findChildViewById(rootView, id);
      if (conTextCuantia == null) {
        break missingId;
      }

      id = R.id.con_text_name;
      TextView conTextName = ViewBindings.findChildViewById(rootView, id);
      if (conTextName == null) {
        break missingId;
      }

      id = R.id.con_text_text;
      TextView conTextText = ViewBindings.findChildViewById(rootView, id);
      if (conTextText == null) {
        break missingId;
      }

      // All nine lookups have succeeded when this line is reached. Casting to NestedScrollView
      // throws ClassCastException if the layout's root has another type.
      return new FragmentConceptoBinding((NestedScrollView) rootView, conCuantia, conDo, conDrop,
          conName, conText, conTextBtn, conTextCuantia, conTextName, conTextText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
