/*
 * Holds typed references to the views of the fragment_recibos layout: a NestedScrollView root and
 * one ListView inside it. Either inflate overload turns the layout into views and hands the root
 * to bind, which finds the ListView by ID and builds the holder. If the ListView is absent, bind
 * throws instead. bind can also be called on a root that was inflated elsewhere.
 */
package es.brasalor.recibi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.brasalor.recibi.R;

public final class FragmentRecibosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ListView recListListview;

  private FragmentRecibosBinding(@NonNull NestedScrollView rootView,
      @NonNull ListView recListListview) {
    this.rootView = rootView;
    this.recListListview = recListListview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecibosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecibosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters shape the new root, and the root is
    // added by hand below. A non-null parent is therefore required whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_recibos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecibosBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rec_list_listview;
      ListView recListListview = ViewBindings.findChildViewById(rootView, id);
      if (recListListview == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws ClassCastException, even after the
      // ListView was found.
      return new FragmentRecibosBinding((NestedScrollView) rootView, recListListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
