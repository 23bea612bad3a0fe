/*
 * Holds typed references to the views of the item_concepto layout: a RelativeLayout root holding
 * one TextView. The inflate overloads create the views and pass the root to bind. bind looks the
 * TextView up by ID and returns the holder, or throws a NullPointerException naming the absent ID.
 */
package es.brasalor.recibi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.brasalor.recibi.R;

public final class ItemConceptoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerItem;

  private ItemConceptoBinding(@NonNull RelativeLayout rootView, @NonNull TextView spinnerItem) {
    this.rootView = rootView;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConceptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConceptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and a non-null parent is only needed when
    // attachToParent asks for the manual addView.
    View root = inflater.inflate(R.layout.item_concepto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConceptoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before the lookup, so after the break it still holds the ID that failed. The
      // code after the block turns it into a name of the form package:id/spinnerItem.
      id = R.id.spinnerItem;
      TextView spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      return new ItemConceptoBinding((RelativeLayout) rootView, spinnerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
