/*
 * Lists every stored concept and opens the edit screen for the row that is tapped. On view
 * creation it closes the soft keyboard and calls screenListData. That method, on the UI thread,
 * attaches a fresh ListItemsAdapter and fills it with one ListItemConcepto per Concepto from
 * sql.getConceptos. The adapter's getView sets each row's view ID to the concept ID. The row's
 * click listener reads that ID back, reloads the record and navigates to FragmentConcepto with the
 * ID under "con".
 */
package es.brasalor.recibi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.brasalor.recibi.databinding.FragmentConceptosBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection ALL
 */
public class Fragment_conceptos extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private FragmentConceptosBinding binding;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentConceptosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard, which Fragment_concepto may have forced open.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        screenListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }



    /**
     * Rebuilds the whole list from the database on each call, posting the work with runOnUiThread
     * so it touches views on the UI thread. Any exception is swallowed, leaving the list as far as
     * it got.
     */
    public void screenListData() {
        final Runnable runnableUiVoid = new Runnable() { public void run() {
            try {
                Sql_helper sql = ((MainActivity) getActivity()).sql;

                if (sql != null) {
                    ListView lview = getView().findViewById(R.id.con_list_listview);

                    lview.requestFocus();
                    // Drops the old adapter before the new one is set, so stale rows are not shown
                    // during the rebuild.
                    lview.setAdapter(null);

                    ArrayList<ListItemConcepto> list = new ArrayList<ListItemConcepto>();

                    // The adapter starts empty and is attached before it is filled.
                    // ArrayAdapter.add notifies the ListView on each item by default.
                    ListItemsAdapter adapter = new ListItemsAdapter(getActivity(), list);
                    lview.setAdapter(adapter);

                    List<Concepto> conceptos = sql.getConceptos();

                    // A null result leaves the adapter empty, so no rows are shown.
                    if (conceptos != null) {
                        int nItems = conceptos.size();
                        for (int nitem = 0; nitem < nItems; nitem++) {
                            Concepto concepto = conceptos.get(nitem);
                            ListItemConcepto listItem = new ListItemConcepto(concepto);
                            adapter.add(listItem);
                        }
                    }
                }

            } catch (Exception e) { }
        }};
        getActivity().runOnUiThread(runnableUiVoid);
    }











    /**
     * Builds one row per Concepto. Resource 0 is passed because getView inflates its own layout.
     */
    public class ListItemsAdapter extends ArrayAdapter<ListItemConcepto> {
        public ListItemsAdapter(Context context, ArrayList<ListItemConcepto> list) {
            super(context, 0, list);
        }

        @Override
        public long getItemId (int position){
            ListItemConcepto item = getItem(position);
            if(item!=null){
                return item.getItemId();
            }
            return 0;
        }

        @Override
        public boolean isEnabled(int position){ return true; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            ListItemConcepto item = getItem(position);

            Concepto concepto = null;
            if(item!=null){
                concepto = item.getConcepto();
            }

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_concepto_line, parent, false);
                convertView.invalidate();
            }else{
                convertView.invalidate();
            }

            // Even positions get a light blue background and odd ones white, e.g. rows 0 and 2 are
            // tinted and row 1 is white. The color is set on each call because a reused view keeps
            // the previous row's color.
            if(position%2==0) {
                convertView.setBackgroundColor(Color.rgb(235, 245, 255));
            }else{
                convertView.setBackgroundColor(Color.rgb(255, 255, 255));
            }

            // A new listener is set on every bind, replacing the one left from the view's previous
            // row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        v.setSelected(true);
                        Sql_helper sql = ((MainActivity) getActivity()).sql;
                        if(sql!=null){
                            // The view ID holds the concept ID set further down, so the record is
                            // reloaded by it before its ID is sent to the edit screen under "con".
                            Concepto concepto = sql.findConcepto(v.getId());
                            if(concepto!=null){
                                NavController controller = Navigation.findNavController(getActivity(),R.id.nav_host_fragment_content_main);
                                Bundle bundle = new Bundle();
                                bundle.putInt("con",concepto.getID());
                                controller.navigate(R.id.FragmentConcepto, bundle);
                            }
                        }
                    }catch(Exception ex) {
                        Toast.makeText(getContext(), "sel: "+ex, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The click listener above reads this value back to find the record.
            convertView.setId(concepto.getID());

            TextView idView = convertView.findViewById(R.id.con_list_REG);
            TextView nameView = convertView.findViewById(R.id.con_list_NAME);
            TextView textView = convertView.findViewById(R.id.con_list_TEXT);
            TextView cuantiaView = convertView.findViewById(R.id.con_list_CUANTIA);

            if(idView!=null)    idView.setText(""+concepto.getID());
            if(nameView!=null)  nameView.setText(concepto.getNombre());
            if(textView!=null)  textView.setText(concepto.getTexto());
            // The price is shown as stored with " €" appended, e.g. "12.50" becomes "12.50 €".
            if(cuantiaView!=null)  cuantiaView.setText(concepto.getPrecio()+" €");

            // Return the completed view to render on screen
            return convertView;
        }
    }

    /**
     * Wraps one Concepto for the adapter. toString gives its ID, or "-" when the concept is null.
     */
    class ListItemConcepto{
        Concepto concepto;

        public ListItemConcepto(Concepto concepto){
            this.concepto = concepto;
        }

        public Concepto getConcepto(){
            return concepto;
        }

        public String toString(){
            if(concepto==null) return "-";
            return ""+concepto.getID();
        }

        public long getItemId(){
            return concepto.getID();
        }
    }
}
