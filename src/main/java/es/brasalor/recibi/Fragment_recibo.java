/*
 * Shows a receipt form that either issues a new receipt or displays a stored one, and lets the
 * user save, void or print it. onViewCreated takes the database helper, config and printer helper
 * from the hosting MainActivity. It loads the receipt whose id arrives in the "rec" argument into
 * recibo_edit and wires the buttons, whose listeners read those fields later. Saving copies the
 * form fields, the configured headers and footers and the user into a Recibo and passes it to
 * addRecibo. Voiding puts an "ANULADO! " prefix on the subject and saves again. Printing sends the
 * receipt line by line to the printer helper, with printLinea reading layout prefixes in header
 * and footer lines.
 */
package es.brasalor.recibi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import es.brasalor.recibi.databinding.FragmentReciboBinding;

import java.util.List;

/**
 * Receipt form fragment; whether recibo_edit was found decides if the form is laid out for a new
 * receipt or for a stored one.
 */
public class Fragment_recibo extends Fragment {

    /**
     * Null for a new receipt; otherwise the stored receipt loaded in onViewCreated. The save, void
     * and print buttons all act on this same object.
     */
    Recibo recibo_edit;
    TextView rec_code;
    TextView rec_headers;

    EditText rec_dni;
    EditText rec_cliente;
    EditText rec_concepto;
    EditText rec_cuantia;
    EditText rec_observaciones;

    /**
     * Copied from the activity in onViewCreated and left null when no activity is attached. Every
     * database, header and printer step below checks for null and is skipped in that case.
     */
    MainActivity main = null;
    Sql_helper sql = null;
    Config config = null;
    Sunmi_prn_helper sunmi_prn_helper = null;

    /**
     * Inflated in onCreateView only to supply the root view; the widgets are looked up by id
     * through getView() instead.
     */
    private FragmentReciboBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentReciboBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Runs after onCreateView, so getView() already returns the inflated binding root that the
     * findViewById calls search.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        main = (MainActivity)getActivity();
        if(main!=null) sql = main.sql;
        if(main!=null) config = main.config;
        if(main!=null) sunmi_prn_helper = main.sunmi_prn_helper;

        rec_code = getView().findViewById(R.id.rec_code);

        rec_dni = getView().findViewById(R.id.rec_clidni);
        rec_cliente = getView().findViewById(R.id.rec_cliname);
        rec_concepto = getView().findViewById(R.id.rec_concepto);
        rec_cuantia = getView().findViewById(R.id.rec_cuantia);
        rec_observaciones = getView().findViewById(R.id.rec_obs);
        rec_headers = getView().findViewById(R.id.rec_headers);

        if(sql!=null)
        {
            Bundle args = getArguments();
            if(args!=null)
            {
                // Bundle.getInt returns 0 when "rec" is absent, and that 0 is passed to findRecibo
                // unchanged; whatever findRecibo returns becomes recibo_edit.
                int rec = args.getInt("rec");
                recibo_edit = sql.findRecibo(rec);
            }
        }

        if(rec_observaciones!=null) {
            rec_observaciones.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Hides the soft keyboard as soon as the observations field loses focus, using
                    // the window token of the fragment's root view.
                    if (hasFocus == false) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
        }

        Button bt_pnt = getView().findViewById(R.id.rec_prn);
        if(bt_pnt!=null)
        {
            bt_pnt.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    printReciboAsk(recibo_edit);
                }
            });
        }

        Button bt_drop = getView().findViewById(R.id.rec_drop);
        if(bt_drop!=null)
        {
            bt_drop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dropReciboAsk(recibo_edit);
                }
            });
        }

        Button bt_con = getView().findViewById(R.id.rec_sel_con);
        if(bt_con!=null)
        {
            bt_con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(sql!=null)
                    {
                        // The items array is filled in the same order as the list, so the index
                        // the dialog reports in which maps straight back to conceptos. A concepto
                        // named Cuota with price 20 is listed as "Cuota (20)".
                        final List <Concepto> conceptos = sql.getConceptos();
                        if(conceptos!=null)
                        {
                            CharSequence [] items = new CharSequence [conceptos.size()];
                            for(int i=0; i < conceptos.size(); i++)
                            {
                                Concepto con = conceptos.get(i);
                                if(con!=null) items[i] = con.getNombre() +" (" + con.getPrecio() + ")";
                            }

                            // Show a dialog listing available conceptos and choose one
                            AlertDialog.Builder mb = new AlertDialog.Builder(getActivity());
                            mb.setTitle("Conceptos:");
                            mb.setItems(items, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Picking a concepto overwrites both the concept text,
                                            // with getTexto rather than the listed name, and the
                                            // amount, with its price.
                                            Concepto curcon = conceptos.get(which);
                                            if(curcon!=null) {
                                                if(rec_concepto!=null) rec_concepto.setText(curcon.getTexto());
                                                if(rec_cuantia!=null) rec_cuantia.setText(curcon.getPrecio());
                                            }

                                        }
                                    });
                            mb.show();
                        }
                    }
                }
            });
        }

        Button bt_do = getView().findViewById(R.id.rec_do);
        if(bt_do!=null)
        {
            bt_do.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Recibo nuevo = new Recibo();   // Solo con los datos útiles para hacer 'add'

                    String dni = "";
                    String cliente = "";
                    String asunto = "";
                    String cuantia = "";

                    if(rec_dni!=null) dni = rec_dni.getText().toString();
                    if(rec_cliente!=null) cliente = rec_cliente.getText().toString();
                    if(rec_concepto!=null) asunto = rec_concepto.getText().toString();
                    if(rec_cuantia!=null) cuantia = rec_cuantia.getText().toString();

                    // A client counts as given if either the DNI or the name is filled, so an
                    // empty DNI with a non-empty name passes. Each failed check shows a toast and
                    // returns before anything is built or saved.
                    if(dni.equals("") && cliente.equals("") ) {
                        Toast.makeText(getContext(), "Debe indicarse cliente",  Toast.LENGTH_SHORT).show();
                        return; }


                    if(asunto.equals("")) {
                        Toast.makeText(getContext(), "Debe indicarse concepto",  Toast.LENGTH_SHORT).show();
                        return; }

                    if(cuantia.equals("")) {
                        Toast.makeText(getContext(), "Debe indicarse cuantía",  Toast.LENGTH_SHORT).show();
                        return; }

                    nuevo.setDni(dni);
                    nuevo.setCliente(cliente);
                    nuevo.setAsunto(asunto);
                    nuevo.setCantidad(cuantia);

                    if(rec_observaciones!=null) nuevo.setTexto(rec_observaciones.getText().toString());

                    if(rec_dni!=null) nuevo.setDni(rec_dni.getText().toString());
                    if(rec_cliente!=null) nuevo.setCliente(rec_cliente.getText().toString());
                    if(rec_concepto!=null) nuevo.setAsunto(rec_concepto.getText().toString());
                    if(rec_cuantia!=null) nuevo.setCantidad(rec_cuantia.getText().toString());
                    if(rec_observaciones!=null) nuevo.setTexto(rec_observaciones.getText().toString());

                    // When editing, the form values are copied into the loaded receipt, which
                    // keeps its own code, date, time and ID. nuevo is then pointed at that object,
                    // so addRecibo receives the stored receipt.
                    if(recibo_edit!=null)
                    {
                        recibo_edit.setAsunto(nuevo.getAsunto());
                        recibo_edit.setTexto(nuevo.getTexto());
                        recibo_edit.setCantidad(nuevo.getCantidad());
                        recibo_edit.setCliente(nuevo.getCliente());
                        recibo_edit.setDni(nuevo.getDni());

                        nuevo = recibo_edit;
                    } else {
                        // Datos nuevos del Recibi
                        nuevo.setCodigo(main!=null?main.getRecCode():"000");
                        if(main != null)nuevo.setFecha(main.getDate());
                        if(main != null)nuevo.setHora(main.getTime());
                    }

                    // Incluir info de la emisora
                    if(config!=null) {
                        nuevo.setCabecera1(config.getCabecera1());
                        nuevo.setCabecera2(config.getCabecera2());
                        nuevo.setCabecera3(config.getCabecera3());
                        nuevo.setCabecera4(config.getCabecera4());
                        nuevo.setCabecera5(config.getCabecera5());
                        nuevo.setPie1(config.getPie1());
                        nuevo.setPie2(config.getPie2());
                        nuevo.setPie3(config.getPie3());

                        nuevo.setOtros5(config.getUser());  // Guardamos el operario que emitió el recibo
                    }

                    // With no database helper nothing is stored and the form stays open, because
                    // the navigation below is inside this block.
                    if(sql!=null)
                    {
                        // Add new recibo
                        long ret = sql.addRecibo(nuevo);
                        // For a new receipt any nonzero result is shown as a toast. The form is
                        // closed whether or not the save reported an error.
                        if(ret!=0) Toast.makeText(getActivity(), "Error " + ret,  Toast.LENGTH_SHORT).show();

                        // Cerramos ventana y volver al Navigation Drawer
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main).navigateUp();
                    }
                }
            });
        }



        // Formatear el formulario según sea nuevo recibo o modificación
        if(recibo_edit!=null)
        {
            // The fields are filled only after all listeners are attached; the listeners read the
            // fields when clicked, so this order does not change what they save.
            if(rec_code!=null) rec_code.setText(recibo_edit.getCodigo());   // Mostrar código solo si viene de la BBDD

            if(rec_dni!=null) rec_dni.setText(recibo_edit.getDni());
            if(rec_cliente!=null) rec_cliente.setText(recibo_edit.getCliente());
            if(rec_concepto!=null) rec_concepto.setText(recibo_edit.getAsunto());
            if(rec_cuantia!=null) rec_cuantia.setText(recibo_edit.getCantidad());
            if(rec_observaciones!=null) rec_observaciones.setText(recibo_edit.getTexto());

            if(bt_pnt!=null) bt_pnt.setVisibility(View.VISIBLE);
            if(rec_code!=null) rec_code.setVisibility(View.VISIBLE);

            // The preview shows cabeceras 1 to 4 and the three footers, with "..." between them;
            // cabecera 5 is not shown. Each null getter would appear as the text "null".
            if(rec_headers!=null) {
                rec_headers.setVisibility(View.VISIBLE);
                String txt = recibo_edit.getCabecera1() + "\r\n" +
                        recibo_edit.getCabecera2() + "\r\n" +
                        recibo_edit.getCabecera3() + "\r\n" +
                        recibo_edit.getCabecera4() + "\r\n" +
                        "...\r\n" +
                        recibo_edit.getPie1() + "\r\n" +
                        recibo_edit.getPie2() + "\r\n" +
                        recibo_edit.getPie3() + "\r\n";

                rec_headers.setText(txt);
            }

            // The void button is not hidden here, so a stored receipt shows the print and void
            // buttons. A new form, below, shows only the issue button.
            if(bt_do !=null) bt_do.setVisibility(View.GONE);        // Con recibo_edit se oculta el botón de emitir
        }
        else
        {
            // Formulario para nuevo recibo
            if(bt_pnt!=null) bt_pnt.setVisibility(View.GONE);       // Nada que imprimir aún!
            if(bt_drop!=null) bt_drop.setVisibility(View.GONE);     // No hay que borrar lo que no existe!!!
            if(rec_code!=null) rec_code.setVisibility(View.GONE);   // Mostrar código solo si viene de la BBDD

            // Teclado abierto y a la espera de introducir datos
            if(rec_dni!=null) rec_dni.requestFocus();

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view hierarchy.
        binding = null;
    }

    /**
     * Voiding does not remove the row. The runnable changes the subject of the given Recibo in
     * memory, so recibo_edit changes too, and saves it again through addRecibo; voiding twice
     * gives "ANULADO! ANULADO! ...". Nothing happens for a null receipt, and the runnable is only
     * handed to MainActivity.askDialogYes together with the prompt text.
     */
    public void dropReciboAsk(final Recibo recibo)
    {
        final Runnable dropAction = new Runnable() {
            public void run() {

                try{
                    if(recibo!=null) {
                        if(sql!=null) {
                            // Marcar el recibo como anulado
                            recibo.setAsunto("ANULADO! " + recibo.getAsunto());

                            // Guardarlo como anulación
                            long ret = sql.addRecibo(recibo);
                            // A stored receipt is updated, so addRecibo returns the rows updated;
                            // only -1 is an error. Navigation still goes up either way, so the form
                            // closes even after a failure.
                            if(ret==-1) Toast.makeText(getActivity(), "Error " + ret,  Toast.LENGTH_SHORT).show();

                            // Cerramos ventana y volver al Navigation Drawer
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main).navigateUp();
                        }
                    }
                    
                } catch (Exception e) {}

            }
        };

        // The prompt lists the ID, client name, observations text and amount. The observations
        // come from getTexto, not the subject.
        if(recibo!=null) MainActivity.askDialogYes(
                "ELIMINAR RECIBO",
                " ¿Eliminamos recibo #" + recibo.getID() + "\r\n '" +recibo.getCliente() + "'\r\n '" +
                        recibo.getTexto() + "'\r\n '" + recibo.getCantidad() + "'\r\n ?",
                dropAction, false, getActivity());
    }

    /**
     * The print runnable is passed to MainActivity.askDialogYes just like the void one. It prints
     * a blank line, the logo, the five header lines, code, date, amount, client, description,
     * observations and the three footers. A dotted rule and two blank lines follow at the end.
     */
    public void printReciboAsk(final Recibo recibo)
    {

        final Runnable printAction = new Runnable() {
            public void run() {

                try{
                    if(recibo!=null) {
                        if(sunmi_prn_helper!=null) {
                            sunmi_prn_helper.printLine("");

                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
                            // CENTER centres the logo, and LEFT puts the following lines
                            // back on the left before the header lines apply their own prefixes.
                            sunmi_prn_helper.setJustify(sunmi_prn_helper.CENTER);
                            sunmi_prn_helper.printLogo(logo);
                            sunmi_prn_helper.setJustify(sunmi_prn_helper.LEFT);

                            // Alignment and size set by a prefix in one header line are never
                            // reset, so they carry over to later lines. After "CENTER:Title", the
                            // unprefixed lines that follow, including the "Recibo  :" block
                            // printed directly, stay centred.
                            printLinea(recibo.getCabecera1());
                            printLinea(recibo.getCabecera2());
                            printLinea(recibo.getCabecera3());
                            printLinea(recibo.getCabecera4());
                            printLinea(recibo.getCabecera5());

                            sunmi_prn_helper.printLine("");

                            sunmi_prn_helper.printLine("Recibo  : " + recibo.getCodigo());
                            // Only the date is printed; the stored time is not.
                            sunmi_prn_helper.printLine("Fecha   : " + recibo.getFecha());

                            sunmi_prn_helper.printLine("Cuantía : " + recibo.getCantidad() + " €");
                            // The "Cliente" line carries the DNI. The name goes on its own
                            // indented line, and only when it is non-empty.
                            sunmi_prn_helper.printLine("Cliente : " + recibo.getDni());
                            if(!recibo.getCliente().equals("")) sunmi_prn_helper.printLine(" " + recibo.getCliente());

                            sunmi_prn_helper.printLine("");

                            // Each of the subject and the observations is printed only when
                            // non-empty. The "Descripción" label goes with the subject alone.
                            if(!recibo.getAsunto().equals("")) {
                                sunmi_prn_helper.printLine("Descripción : "); 
                                sunmi_prn_helper.printLine(" " + recibo.getAsunto());
                            }
                            if(!recibo.getTexto().equals("")) sunmi_prn_helper.printLine(" " + recibo.getTexto());

                            sunmi_prn_helper.printLine("");

                            // Footers go through printLinea like the headers, so they accept the
                            // same prefixes and inherit whatever alignment and size the last
                            // prefixed line set.
                            printLinea(recibo.getPie1());
                            printLinea(recibo.getPie2());
                            printLinea(recibo.getPie3());

                            sunmi_prn_helper.printLine("................................");

                            sunmi_prn_helper.printLine("");sunmi_prn_helper.printLine("");
                        }
                    }

                } catch (Exception e) {}

            }
        };

        if(recibo!=null) MainActivity.askDialogYes(
                "Imprimir recibo",
                " ¿Imprimir recibo #" + recibo.getID() + "\r\n '" +recibo.getCliente() + "'\r\n  '" +
                recibo.getTexto() + "'\r\n  '" + recibo.getCantidad() + "'\r\n  ?",
                printAction, false, getActivity());
    }

    /**
     * Prints one header or footer line through the activity's printer helper and skips null or
     * empty lines. Callers must ensure the activity is a MainActivity with a printer helper, since
     * neither is checked here.
     */
    void printLinea(String linea)
    {
        if(linea!=null && !linea.equals(""))
        {
            MainActivity ma = (MainActivity) getActivity();

            Sunmi_prn_helper sph = ma.sunmi_prn_helper;

            // Prefixes are consumed in a fixed order: one alignment prefix, then one size prefix,
            // then an optional BIDI prefix. "CENTER:BIG:Total" sets CENTER, size 30 and prints
            // "Total"; "BIG:CENTER:Total" only sets the size and prints "CENTER:Total". The
            // substring lengths match each prefix, e.g. 7 for "CENTER:".
            if(linea.toUpperCase().startsWith("LEFT:")) {sph.setJustify(sph.LEFT); linea=linea.substring(5);}
            if(linea.toUpperCase().startsWith("CENTER:")) {sph.setJustify(sph.CENTER); linea=linea.substring(7);}
            if(linea.toUpperCase().startsWith("RIGHT:")) {sph.setJustify(sph.RIGHT); linea=linea.substring(6);}

            // These sizes stay in effect for later lines, because no step puts the size back after
            // printing.
            if(linea.toUpperCase().startsWith("BIG:")) {sph.setSize(30); linea=linea.substring(4);}
            if(linea.toUpperCase().startsWith("NORMAL:")) {sph.setSize(16); linea=linea.substring(7);}
            if(linea.toUpperCase().startsWith("SMALL:")) {sph.setSize(8); linea=linea.substring(6);}

            // A BIDI line goes to printBidi instead of printLine and ends the call, so it still
            // uses any alignment and size prefixes placed before it.
            if(linea.toUpperCase().startsWith("BIDI:")) {sph.printBidi(linea.substring(5)); return;}

            sph.printLine(linea);
        }
    }

}
