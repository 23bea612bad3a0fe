/*
 * Shows a form for one concept, either filled from a stored record or blank for a new one. The
 * "con" argument picks the record through MainActivity's Sql_helper. With no record, the delete
 * button is hidden and the keyboard is forced open. Saving builds a new Concepto from the fields,
 * carrying the stored ID only when editing, and returns to the previous screen when addConcepto
 * does not give -1. Deleting asks for confirmation first, then drops the row by ID and navigates
 * back.
 */
package es.brasalor.recibi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import es.brasalor.recibi.databinding.FragmentConceptoBinding;

/**
 * A simple {@link Fragment} subclass.
 * @noinspection ALL
 */
public class Fragment_concepto extends Fragment {
    /**
     * This is null when no record was found or passed, which makes the screen act as a new entry.
     * Both click listeners read it at click time.
     */
    Concepto concepto_edit = null;

    /**
     * Cleared in onDestroyView so the binding does not outlive the view.
     */
    private FragmentConceptoBinding binding;
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflates without attaching, because the fragment's host attaches the returned root.
        binding = FragmentConceptoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each lookup can return null, and every use below checks for that.
        EditText con_name = getView().findViewById(R.id.con_name);
        EditText con_text = getView().findViewById(R.id.con_text);
        EditText con_precio = getView().findViewById(R.id.con_cuantia);

        // If the helper on MainActivity is null, no record is loaded and the form opens as a new
        // entry.
        Sql_helper sql = ((MainActivity) getActivity()).sql;

        if(sql!=null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent. The list screen puts the clicked
                // row's concept ID here.
                int con_id = bundle.getInt("con");
                concepto_edit = sql.findConcepto(con_id);
            }
        }

        Button drp_button = getView().findViewById(R.id.con_drop);
        if (drp_button != null) {
            drp_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes whatever concepto_edit holds at click time. With null,
                    // dropConceptoAsk shows no dialog.
                    dropConceptoAsk(concepto_edit);
                }
            });
        }

        // Editing fills the fields with the stored values. A new entry instead focuses the name
        // field, forces the keyboard open and hides delete, since there is no row to drop.
        if(concepto_edit!=null){
            if(con_name!=null)  con_name.setText(concepto_edit.getNombre());
            if(con_text!=null)  con_text.setText(concepto_edit.getTexto());
            if(con_precio!=null)  con_precio.setText(concepto_edit.getPrecio());
        }else{
            if(con_name!=null)  con_name.requestFocus();
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
            if (drp_button != null) {
                drp_button.setVisibility(View.GONE);
            }
        }

        Button button = getView().findViewById(R.id.con_do);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(con_name,InputMethodManager.SHOW_IMPLICIT);
                    // A fresh object is built rather than changing concepto_edit, so a save that
                    // returns -1 leaves the loaded record as it was.
                    Concepto concepto = new Concepto();
                    if(con_name!=null)  concepto.setNombre(con_name.getText().toString());
                    if(con_text!=null)  concepto.setTexto(con_text.getText().toString());
                    if (con_precio != null) concepto.setPrecio(con_precio.getText().toString());

                    // Only an edit carries over the stored ID. A new entry reaches addConcepto
                    // with ID -1.
                    if(concepto_edit!=null){
                        concepto.setID(concepto_edit.getID());
                    }

                    Sql_helper sql = ((MainActivity) getActivity()).sql;

                    if(sql!=null){
                        // A result of -1 keeps the user on the form with the typed values, and any
                        // other result navigates up.
                        if(sql.addConcepto(concepto)!=-1){
                            Navigation.findNavController(getActivity(),R.id.nav_host_fragment_content_main)
                                    .navigateUp();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * Shows a yes/no dialog through MainActivity.askDialogYes, handing it delCon, which deletes
     * the row by ID and navigates up. A null concepto shows nothing.
     */
    public void dropConceptoAsk(Concepto concepto){

        final Runnable delCon = new Runnable() {
            public void run() {
                // Any exception in the callback is swallowed, e.g. the NullPointerException from
                // casting a null getActivity() after the fragment is detached.
                try{
                    if(concepto!=null){

                        Sql_helper sql = ((MainActivity) getActivity()).sql;
                        if(sql!=null){

                            sql.dropConcepto(concepto.getID());

                            Navigation.findNavController(getActivity(),
                                    R.id.nav_host_fragment_content_main).navigateUp();
                        }
                    }
                }catch(Exception ex){
                }
            }
        };

        if(concepto!=null) {
            // The message names the ID and then the quoted name on its own line, e.g. "#7"
            // followed by 'Rent'.
            String sMsg = " ¿Eliminamos concepto #" + concepto.getID() + " "+"\r\n"+ "'" + concepto.getNombre() + "' ?";

            MainActivity.askDialogYes("ELIMINAR CONCEPTO", sMsg, delCon, false, getActivity());
        }

    }

}
