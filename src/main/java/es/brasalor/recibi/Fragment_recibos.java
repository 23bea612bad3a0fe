/*
 * Lists the receipts that Sql_helper returns for the date range held in MainActivity, one styled
 * row each, and opens a tapped receipt in FragmentRecibo. Once its view exists, it shows the
 * activity's date filters and calls screenListData. screenListData registers the fragment with
 * MainActivity, so a new date pick reloads the list. Each load reads the range strings and the
 * Sql_helper from MainActivity and fills a ListItemsAdapter with ListItemRecibo wrappers. The
 * adapter's getView binds each row and stores the receipt ID as the row's view id, which the click
 * handler reads back.
 */
package es.brasalor.recibi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.brasalor.recibi.databinding.FragmentRecibosBinding;

import java.util.ArrayList;
import java.util.List;

public class Fragment_recibos extends Fragment
{

    /**
     * View binding for this fragment's layout; it is set in onCreateView and cleared in
     * onDestroyView, so it holds a value only while the view exists.
     */
    private FragmentRecibosBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRecibosBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides any soft keyboard still open from the previous screen before the list is shown.
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // obtengo referencia a los widgets
        EditText date_text_from = getActivity().findViewById(R.id.idEdtDateFrom);
        EditText date_text_to   = getActivity().findViewById(R.id.idEdtDateTo);
        TextView date_separator = getActivity().findViewById(R.id.idSeparator);

        // The date range widgets live in the activity layout, not in this fragment's view, so they
        // are found through getActivity(); any of them may be absent, hence the null checks.
        if (date_text_from != null) date_text_from.setVisibility(View.VISIBLE);
        if (date_text_to != null) date_text_to.setVisibility(View.VISIBLE);
        if (date_separator != null) date_separator.setVisibility(View.VISIBLE);

        screenListData();
    }


    /**
     * Rebuilds the list for the bounds in MainActivity's sDATE_FROM_REV and sDATE_TO_REV. It first
     * stores this fragment in MainActivity so updateRecibosList can call back here after a date
     * pick. All view work runs inside a Runnable passed to runOnUiThread.
     */
    public void screenListData()
    {
        ((MainActivity)getActivity()).fragment_recibos = this;

        ((MainActivity)getActivity()).show_rec_filters();

        Runnable screen_run = new Runnable()
        {
            @Override
            public void run()
            {
                try {

                    // obtengo las cabeceras de los recibos de la fecha indicada
                    Sql_helper sql = ((MainActivity)getActivity()).sql;

                    // With no open database, the list is left as it is.
                    if( sql != null )
                    {
                        ListView lv = getView().findViewById(R.id.rec_list_listview);
                        String dfrom = ((MainActivity)getActivity()).sDATE_FROM_REV;
                        // Bounds are kept as yyyy-MM-dd; the suffix makes the from bound the first
                        // minute of its day and the to bound the last minute of its day. A null
                        // bound is passed on as null, with no suffix.
                        if( dfrom != null )
                        {
                            // ampliamos el rango a minutos desde el inicio del día
                            dfrom = dfrom + " 00:00";
                        }
                        String dto = ((MainActivity)getActivity()).sDATE_TO_REV;
                        if( dto != null )
                        {
                            // ampliamos el rango a minutos hasta el final del día
                            dto = dto + " 23:59";
                        }

                        // Dropping the old adapter clears the rows first; the new adapter starts
                        // empty and is filled item by item, each ArrayAdapter.add notifying the
                        // ListView.
                        lv.requestFocus();
                        lv.setAdapter(null);

                        // creo el adaptador
                        ArrayList<ListItemRecibo> list = new ArrayList<>();
                        ListItemsAdapter adapter = new ListItemsAdapter(getActivity(), list);
                        lv.setAdapter(adapter);

                        // The third argument is always null here; a null result leaves the list
                        // empty.
                        List<Recibo> recibos = sql.getRecibos(dfrom, dto, null);
                        if( recibos != null )
                        {
                            int ltotal = recibos.size();
                            for (int i = 0; i < ltotal; i++)
                            {
                                Recibo rec = recibos.get(i);
                                adapter.add(new ListItemRecibo(rec));
                            }
                        }
                    }

                } catch (Exception e) { }
            }
        };
        getActivity().runOnUiThread(screen_run);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * Wraps one Recibo as a list entry; toString gives "-" for a null receipt, else its ID as
     * text.
     */
    class ListItemRecibo
    {
        Recibo recibo;

        // =======================================================
        public ListItemRecibo(Recibo arecibo)
        {
            recibo = arecibo;
        }

        // =======================================================
        public Recibo getRecibo()
        {
            return recibo;
        }

        // =======================================================
        public String toString()
        {
            if (recibo == null) return "-";
            return "" + recibo.getID();
        }

        // =======================================================
        public long getItemId() {
            return recibo.getID();
        }

    }




    /**
     * Binds ListItemRecibo entries to rows of the listitem_recibo_line layout; every row reports
     * itself as enabled, so all rows take taps.
     */
    public class ListItemsAdapter extends ArrayAdapter<ListItemRecibo> {


        // =======================================================
        public ListItemsAdapter(Context context, ArrayList<ListItemRecibo> list) {
            // Resource 0 is never used, because getView inflates its own row layout.
            super(context, 0, list);

        }


        // =======================================================
        public boolean isEnabled(int position) {
            return true;
        }


        // =======================================================
        @Override
        public long getItemId(int position){
            // Row IDs are the receipt IDs, or 0 when the position holds a null entry.
            ListItemRecibo listitemrecibo = getItem(position);
            if( listitemrecibo != null )
                return listitemrecibo.getItemId();
            return 0;
        }

        // =======================================================
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            ListItemRecibo listitemrecibo = getItem(position);
            Recibo recibo = null;
            if( listitemrecibo != null )
            {
                recibo = listitemrecibo.getRecibo();
            }

            // comprobamos si estamos reusando una vista existente o hay que crearla
            if (convertView == null)
            {
                // Primero se infla
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_recibo_line, parent, false);
                // Row views are recycled, so every per-row setting below (background, click
                // listener, id, texts) is set again on each call; backgrounds alternate light blue
                // for even positions and white for odd ones.
                convertView.invalidate();

            }
            else
            {
                // Reusar la vista existente para mejorar la eficiencia
                convertView.invalidate();
            }

            // zebra
            if( (position%2) == 0 )
                convertView.setBackgroundColor(Color.rgb(235,245,255));
            else
                convertView.setBackgroundColor(Color.rgb(255,255,255));

            // The handler reads the record ID from the clicked view's own id at click time. A
            // recycled view therefore opens the receipt it shows now, not the one it was first
            // built for.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    try {
                        v.setSelected(true);
                        // invoco al FragmentRecibo pasándole el id del registro a editar
                        // obtengo referencia al sql
                        Sql_helper sql = ((MainActivity)getActivity()).sql;

                        if( sql != null )
                        {
                            // The receipt is looked up again by ID; a null result makes the tap do
                            // nothing.
                            Recibo rec = sql.findRecibo(v.getId());
                            if (rec != null) {
                                ((MainActivity) getActivity()).hide_rec_filters();

                                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main);

                                // Crea un objeto Bundle para pasar parámetros
                                Bundle bundle = new Bundle();
                                // FragmentRecibo receives the ID under the key "rec"; the date
                                // filters are hidden before leaving the list.
                                bundle.putInt("rec", rec.getID()); // Pasa el parámetro "rec" con su valor correspondiente

                                // Navega al fragmento FragmentRecibo y pasa el objeto Bundle
                                navController.navigate(R.id.FragmentRecibo, bundle);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while opening the receipt shows the exception text in a
                        // short toast.
                        Toast.makeText(getContext(), "sel: "+e, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The view id doubles as the receipt ID that the click handler reads back.
            convertView.setId(recibo.getID());

            // obtenemos las referencias a los campos del item
            TextView rec_list_REG     = convertView.findViewById(R.id.rec_list_REG);
            TextView rec_list_FECHA   = convertView.findViewById(R.id.rec_list_FECHA);
            TextView rec_list_CLI     = convertView.findViewById(R.id.rec_list_CLI);
            TextView rec_list_ASU     = convertView.findViewById(R.id.rec_list_ASU);
            TextView rec_list_CUANTIA = convertView.findViewById(R.id.rec_list_CUANTIA);

            // ponemos los datos
            if (rec_list_REG != null)
            {
                rec_list_REG.setText(""+recibo.getID());
            }
            if (rec_list_FECHA != null)
            {
                rec_list_FECHA.setText(recibo.getCodigo());
            }
            if (rec_list_CLI != null)
            {
                String dni = recibo.getDni();
                // An empty dni shows the client name alone; otherwise dni and name are joined by
                // one space.
                if( dni.equals("") )
                {
                    rec_list_CLI.setText(recibo.getCliente());
                }
                else
                {
                    rec_list_CLI.setText(dni + " " + recibo.getCliente());
                }
            }
            if (rec_list_ASU != null)
            {
                rec_list_ASU.setText(recibo.getAsunto());
            }
            if (rec_list_CUANTIA != null)
            {
                // Html.fromHtml decodes any markup or entities in the stored amount, and joining
                // it with " €" turns the result into plain text.
                rec_list_CUANTIA.setText(Html.fromHtml( recibo.getCantidad())+ " €");
            }

            // Return the completed view to render on screen
            return convertView;
        }
    }

}
