/*
 * Keeps typed references to four views of the activity_main layout under a CoordinatorLayout root.
 * Both inflate methods end in bind, and callers may also pass an already inflated root to bind
 * directly. bind builds an instance only after all four views are found, so no field of an
 * existing object is null.
 */
package es.brasalor.recibi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import es.brasalor.recibi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText idEdtDateFrom;

  @NonNull
  public final EditText idEdtDateTo;

  @NonNull
  public final TextView idSeparator;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText idEdtDateFrom,
      @NonNull EditText idEdtDateTo, @NonNull TextView idSeparator,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.idEdtDateFrom = idEdtDateFrom;
    this.idEdtDateTo = idEdtDateTo;
    this.idSeparator = idSeparator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so parent only supplies layout
    // parameters and attaching happens explicitly below. A caller passing true must also pass a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and leaving id set
    // to the ID that was not found. For example, if both date fields exist but idSeparator does
    // not, the message ends in id/idSeparator and toolbar is never searched for.
    missingId: {
      id = R.id.idEdtDateFrom;
      EditText idEdtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (idEdtDateFrom == null) {
        break missingId;
      }

      id = R.id.idEdtDateTo;
      EditText idEdtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (idEdtDateTo == null) {
        break missingId;
      }

      id = R.id.idSeparator;
      TextView idSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, idEdtDateFrom, idEdtDateTo,
          idSeparator, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
