/*
 * Wraps the fragment_conceptos layout, whose NestedScrollView root must contain a ListView with ID
 * con_list_listview. inflate creates the hierarchy and passes it to bind. If the list is absent,
 * bind throws a NullPointerException naming that ID; otherwise it returns an instance holding both
 * views.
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

public final class FragmentConceptosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ListView conListListview;

  private FragmentConceptosBinding(@NonNull NestedScrollView rootView,
      @NonNull ListView conListListview) {
    this.rootView = rootView;
    this.conListListview = conListListview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConceptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConceptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true it is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conceptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConceptosBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.con_list_listview;
      ListView conListListview = ViewBindings.findChildViewById(rootView, id);
      if (conListListview == null) {
        break missingId;
      }

      // The cast happens only after the list is found, so a missing list is reported before a
      // wrong root type would be.
      return new FragmentConceptosBinding((NestedScrollView) rootView, conListListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
