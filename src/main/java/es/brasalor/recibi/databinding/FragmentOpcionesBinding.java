/*
 * Gives typed access to twenty-three views of the fragment_opciones layout under a
 * NestedScrollView root: five Button, nine EditText and nine TextView fields. Instances come only
 * from bind, called directly or through either inflate method. bind searches for each view in the
 * order the fields are declared and builds the object only when all twenty-three are found. A
 * built instance therefore never holds a null view, and its fields are final, so they never change
 * after construction.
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

public final class FragmentOpcionesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is final and set once from bind's lookups, so replacing a view in the
   * hierarchy afterwards is not reflected in this object.
   */
  @NonNull
  public final Button cfgBackup;

  @NonNull
  public final EditText cfgCabecera1;

  @NonNull
  public final EditText cfgCabecera2;

  @NonNull
  public final EditText cfgCabecera3;

  @NonNull
  public final EditText cfgCabecera4;

  @NonNull
  public final EditText cfgCtr1;

  @NonNull
  public final EditText cfgCtr2;

  @NonNull
  public final Button cfgExport;

  @NonNull
  public final Button cfgFlush;

  @NonNull
  public final EditText cfgPie1;

  @NonNull
  public final EditText cfgPie2;

  @NonNull
  public final EditText cfgPie3;

  @NonNull
  public final Button cfgRestore;

  @NonNull
  public final TextView cfgSettingsTitle;

  @NonNull
  public final TextView cfgTextCabecera1;

  @NonNull
  public final TextView cfgTextCtrs1;

  @NonNull
  public final TextView cfgTextData;

  @NonNull
  public final TextView cfgTextGap1;

  @NonNull
  public final TextView cfgTextPie1;

  @NonNull
  public final TextView cfgTextSeparator;

  @NonNull
  public final TextView cfgTitle;

  @NonNull
  public final TextView cfgTitle1;

  @NonNull
  public final Button cfgWrite;

  /**
   * Argument order matches both field order and lookup order in bind. When the layout's views
   * change, all three must change together; otherwise two arguments of the same type, such as two
   * EditText, can be swapped without any compile error.
   */
  private FragmentOpcionesBinding(@NonNull NestedScrollView rootView, @NonNull Button cfgBackup,
      @NonNull EditText cfgCabecera1, @NonNull EditText cfgCabecera2,
      @NonNull EditText cfgCabecera3, @NonNull EditText cfgCabecera4, @NonNull EditText cfgCtr1,
      @NonNull EditText cfgCtr2, @NonNull Button cfgExport, @NonNull Button cfgFlush,
      @NonNull EditText cfgPie1, @NonNull EditText cfgPie2, @NonNull EditText cfgPie3,
      @NonNull Button cfgRestore, @NonNull TextView cfgSettingsTitle,
      @NonNull TextView cfgTextCabecera1, @NonNull TextView cfgTextCtrs1,
      @NonNull TextView cfgTextData, @NonNull TextView cfgTextGap1, @NonNull TextView cfgTextPie1,
      @NonNull TextView cfgTextSeparator, @NonNull TextView cfgTitle,
      @NonNull TextView cfgTitle1, @NonNull Button cfgWrite) {
    this.rootView = rootView;
    this.cfgBackup = cfgBackup;
    this.cfgCabecera1 = cfgCabecera1;
    this.cfgCabecera2 = cfgCabecera2;
    this.cfgCabecera3 = cfgCabecera3;
    this.cfgCabecera4 = cfgCabecera4;
    this.cfgCtr1 = cfgCtr1;
    this.cfgCtr2 = cfgCtr2;
    this.cfgExport = cfgExport;
    this.cfgFlush = cfgFlush;
    this.cfgPie1 = cfgPie1;
    this.cfgPie2 = cfgPie2;
    this.cfgPie3 = cfgPie3;
    this.cfgRestore = cfgRestore;
    this.cfgSettingsTitle = cfgSettingsTitle;
    this.cfgTextCabecera1 = cfgTextCabecera1;
    this.cfgTextCtrs1 = cfgTextCtrs1;
    this.cfgTextData = cfgTextData;
    this.cfgTextGap1 = cfgTextGap1;
    this.cfgTextPie1 = cfgTextPie1;
    this.cfgTextSeparator = cfgTextSeparator;
    this.cfgTitle = cfgTitle;
    this.cfgTitle1 = cfgTitle1;
    this.cfgWrite = cfgWrite;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to NestedScrollView, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root carries no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; the explicit addView
    // below handles attachment. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_opciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpcionesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and leaving id at
    // the failed ID for the exception. For example, if the first nine views exist but cfg_pie1,
    // the tenth, does not, id holds R.id.cfg_pie1 at the break, the message ends in id/cfg_pie1,
    // and none of the thirteen later lookups run.
    missingId: {
      id = R.id.cfg_backup;
      Button cfgBackup = ViewBindings.findChildViewById(rootView, id);
      if (cfgBackup == null) {
        break missingId;
      }

      id = R.id.cfg_cabecera1;
      EditText cfgCabecera1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgCabecera1 == null) {
        break missingId;
      }

      id = R.id.cfg_cabecera2;
      EditText cfgCabecera2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgCabecera2 == null) {
        break missingId;
      }

      id = R.id.cfg_cabecera3;
      EditText cfgCabecera3 = ViewBindings.findChildViewById(rootView, id);
      if (cfgCabecera3 == null) {
        break missingId;
      }

      id = R.id.cfg_cabecera4;
      EditText cfgCabecera4 = ViewBindings.findChildViewById(rootView, id);
      if (cfgCabecera4 == null) {
        break missingId;
      }

      id = R.id.cfg_ctr1;
      EditText cfgCtr1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgCtr1 == null) {
        break missingId;
      }

      id = R.id.cfg_ctr2;
      EditText cfgCtr2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgCtr2 == null) {
        break missingId;
      }

      id = R.id.cfg_export;
      Button cfgExport = ViewBindings.findChildViewById(rootView, id);
      if (cfgExport == null) {
        break missingId;
      }

      id = R.id.cfg_flush;
      Button cfgFlush = ViewBindings.findChildViewById(rootView, id);
      if (cfgFlush == null) {
        break missingId;
      }

      id = R.id.cfg_pie1;
      EditText cfgPie1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgPie1 == null) {
        break missingId;
      }

      id = R.id.cfg_pie2;
      EditText cfgPie2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgPie2 == null) {
        break missingId;
      }

      id = R.id.cfg_pie3;
      EditText cfgPie3 = ViewBindings.findChildViewById(rootView, id);
      if (cfgPie3 == null) {
        break missingId;
      }

      id = R.id.cfg_restore;
      Button cfgRestore = ViewBindings.findChildViewById(rootView, id);
      if (cfgRestore == null) {
        break missingId;
      }

      // The declared type on the left decides the cast applied to the generic result. If the
      // layout holds a view of a different class under this ID, the assignment throws
      // ClassCastException rather than reporting a missing view.
      id = R.id.cfg_settings_title;
      TextView cfgSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgSettingsTitle == null) {
        break missingId;
      }

      id = R.id.cfg_text_cabecera1;
      TextView cfgTextCabecera1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgTextCabecera1 == null) {
        break missingId;
      }

      id = R.id.cfg_text_ctrs1;
      TextView cfgTextCtrs1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgTextCtrs1 == null) {
        break missingId;
      }

      id = R.id.cfg_text_data;
      TextView cfgTextData = ViewBindings.findChildViewById(rootView, id);
      if (cfgTextData == null) {
        break missingId;
      }

      id = R.id.cfg_text_gap1;
      TextView cfgTextGap1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgTextGap1 == null) {
        break missingId;
      }

      id = R.id.cfg_text_pie1;
      TextView cfgTextPie1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgTextPie1 == null) {
        break missingId;
      }

      id = R.id.cfg_text_separator;
      TextView cfgTextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cfgTextSeparator == null) {
        break missingId;
      }

      id = R.id.cfg_title;
      TextView cfgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgTitle == null) {
        break missingId;
      }

      id = R.id.cfg_title1;
      TextView cfgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgTitle1 == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-three views were found.
      id = R.id.cfg_write;
      Button cfgWrite = ViewBindings.findChildViewById(rootView, id);
      if (cfgWrite == null) {
        break missingId;
      }

      // The root is cast only now, so a wrong root type is detected after every child lookup has
      // succeeded.
      return new FragmentOpcionesBinding((NestedScrollView) rootView, cfgBackup, cfgCabecera1,
          cfgCabecera2, cfgCabecera3, cfgCabecera4, cfgCtr1, cfgCtr2, cfgExport, cfgFlush, cfgPie1,
          cfgPie2, cfgPie3, cfgRestore, cfgSettingsTitle, cfgTextCabecera1, cfgTextCtrs1,
          cfgTextData, cfgTextGap1, cfgTextPie1, cfgTextSeparator, cfgTitle, cfgTitle1, cfgWrite);
    }
    // This is reached only through a break. It resolves id against the root's Resources into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
