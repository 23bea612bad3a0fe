package es.brasalor.recibi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import es.brasalor.recibi.databinding.FragmentOpcionesBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Fragment_opciones extends Fragment {

    private FragmentOpcionesBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentOpcionesBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds view references, so it is cleared to avoid holding the destroyed view
        // hierarchy.
        binding = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // When no database helper exists the screen stays unbound: fields stay empty and no button
        // gets a listener.
        Sql_helper sql = ((MainActivity)getActivity()).sql;
        if (sql==null)
            return;
        // config may be null; every field load and store below checks it, and then Save writes
        // back whatever writeConfig does with null.
        final Config config = sql.readConfig();
        Button cfg_write = getView().findViewById(R.id.cfg_write);
        Button cfg_backup = getView().findViewById(R.id.cfg_backup);
        Button cfg_restore = getView().findViewById(R.id.cfg_restore);
        Button cfg_flush = getView().findViewById(R.id.cfg_flush);
        Button cfg_export = getView().findViewById(R.id.cfg_export);
        final EditText cfg_c1 = getView().findViewById(R.id.cfg_cabecera1);
        final EditText cfg_c2 = getView().findViewById(R.id.cfg_cabecera2);
        final EditText cfg_c3 = getView().findViewById(R.id.cfg_cabecera3);
        final EditText cfg_c4 = getView().findViewById(R.id.cfg_cabecera4);
        final EditText cfg_p1 = getView().findViewById(R.id.cfg_pie1);
        final EditText cfg_p2 = getView().findViewById(R.id.cfg_pie2);
        final EditText cfg_p3 = getView().findViewById(R.id.cfg_pie3);
        final EditText cfg_ctr1 = getView().findViewById(R.id.cfg_ctr1);
        final EditText cfg_ctr2 = getView().findViewById(R.id.cfg_ctr2);
        TextView settings_title = getView().findViewById(R.id.cfg_settings_title);
        // PONEMOS EL FOCO Y EL TITULO DE LAS PREFERENCIAS
        if (cfg_c1!=null) {
            cfg_c1.requestFocus();
        }
        if (config!=null && cfg_c1!=null) {
            cfg_c1.setText(config.getCabecera1());
        }
        if (config!=null && cfg_c2!=null) {
            cfg_c2.setText(config.getCabecera2());
        }
        if (config!=null && cfg_c3!=null) {
            cfg_c3.setText(config.getCabecera3());
        }
        if (config!=null && cfg_c4!=null) {
            cfg_c4.setText(config.getCabecera4());
        }
        if (config!=null && cfg_p1!=null) {
            cfg_p1.setText(config.getPie1());
        }
        if (config!=null && cfg_p2!=null) {
            cfg_p2.setText(config.getPie2());
        }
        if (config!=null && cfg_p3!=null) {
            cfg_p3.setText(config.getPie3());
        }
        if (config!=null && cfg_ctr1!=null) {
            // The counters are kept as text in Config, both when read and when written.
            cfg_ctr1.setText(config.getContador1());
        }
        if (config!=null && cfg_ctr2!=null) {
            cfg_ctr2.setText(config.getContador2());
        }
        if (settings_title!=null) {
            settings_title.setText(MainActivity.VERSION);
        }
        // OPCION: GRABAR
        if (cfg_write!=null) {
            cfg_write.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (config != null && cfg_c1 != null) {
                        config.setCabecera1(cfg_c1.getText().toString());
                    }
                    if (config != null && cfg_c2 != null) {
                        config.setCabecera2(cfg_c2.getText().toString());
                    }
                    if (config != null && cfg_c3 != null) {
                        config.setCabecera3(cfg_c3.getText().toString());
                    }
                    if (config != null && cfg_c4 != null) {
                        config.setCabecera4(cfg_c4.getText().toString());
                    }
                    if (config != null && cfg_p1 != null) {
                        config.setPie1(cfg_p1.getText().toString());
                    }
                    if (config != null && cfg_p2 != null) {
                        config.setPie2(cfg_p2.getText().toString());
                    }
                    if (config != null && cfg_p3 != null) {
                        config.setPie3(cfg_p3.getText().toString());
                    }
                    if (config != null && cfg_ctr1 != null) {
                        config.setContador1(cfg_ctr1.getText().toString());
                    }
                    if (config != null && cfg_ctr2 != null) {
                        config.setContador2(cfg_ctr2.getText().toString());
                    }
                    // The new config goes into the activity and the screen closes only after the
                    // write succeeds; on failure the user stays here with the typed values intact.
                    if (sql.writeConfig(config)) {
                        ((MainActivity) getActivity()).config = config;
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main).navigateUp();
                    } else {
                        Toast.makeText(getActivity(), "Error al guardar.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // OPCION: EXPORTAR
        if (cfg_export!=null) {
            cfg_export.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    performExport();
                }
            });
        }
        // OPCION: LIMPIAR
        if (cfg_flush!=null) {
            cfg_flush.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onFlushAsk();
                }
            });
        }
        // OPCION: BACKUP
        if (cfg_backup!=null) {
            cfg_backup.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    performBackup();
                }
            });
        }
        // OPCION: RESTAURAR
        if (cfg_restore!=null) {
            cfg_restore.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    performRestore();
                }
            });
        }
    }

    // Borramos todos los datos (tablas)
    public void onFlushAsk() {
        Runnable askYesRunnable =
                new Runnable() {
                    public void run() {
                        // An exception during flush or recreation is reported, so a half-done wipe
                        // is not taken for a finished one.
                        try {
                            // SETUP
                            Sql_helper sql = ((MainActivity) getActivity()).sql;
                            if (sql==null)
                                return;
                            // Borramos y creamos...
                            sql.flush();
                            // Tables are created again straight after the flush, so the app never
                            // runs against a database with no tables.
                            sql.ensureDataBases();
                            // Volvemos a la pantalla anterior
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main).navigateUp();
                        } catch(Exception e) {
                            Toast.makeText(getActivity(), "Error al borrar: "+e, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
        // Pedimos confirmacion antes de borrar
        MainActivity.askDialogYes("ELIMINAR TODO!", " ¿Eliminamos todas las bases de datos?", askYesRunnable, false, getActivity());
    }

    // Copiamos la base de datos
    public void performBackup() {
        // Creamos el directorio si no ya esta creado...
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH-mm");
        // The file name holds the time down to the minute, with "-" in place of ":" so the name is
        // valid; two backups in the same minute aim at the same name. The date is kept in the name
        // so the restore list can tell copies apart.
        String backupDBfile       = Environment.getExternalStorageDirectory()+ File.separator+ getResources().getString(R.string.app_name)+File.separator+getResources().getString(R.string.app_name)+"-backup "+df.format(new Date())+".db";
        File file = new File(Environment.getExternalStorageDirectory()+File.separator+getActivity().getResources().getString(R.string.app_name));
        if(!file.exists()){
            file.mkdirs();
        }
        // This check runs after getActivity() was already used a few lines up, so it
        // cannot prevent an earlier failure.
        if (getActivity() == null)
            return;
        Sql_helper sql = ((MainActivity)getActivity()).sql;
        if (sql==null)
            return;
        sql.backup(backupDBfile);
    }

    // Restauramos: la base de datos
    public void performRestore() {
        MainActivity activity = (MainActivity)getActivity();
        if (activity == null) {
            return;
        }
        Sql_helper sql = activity.sql;
        if (sql==null)
            return;
        // Listamos los archivos del directorio de backups para elegir uno
        File file = new File(Environment.getExternalStorageDirectory()+File.separator+activity.getResources().getString(R.string.app_name));
        // Backups and the CSV export share one folder, so the list also shows "Datos de
        // recibos.csv" and any other file in it, and every entry can be picked for import.
        // listFiles() returns null if the path is not a readable directory; that case gets the same
        // message as a missing folder.
        File[] files = file.listFiles();
        if (files != null){
            final ArrayAdapter<String> dirs = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item);
            // Display names and files stay in one order, which lets which1 in the click handler
            // pick the matching file.
            for (File inFile : files) {
                dirs.add(inFile.getName());
            }
            // ENSEÑAMOS EL DIALOGO...
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Restaurar:");
            builder.setNegativeButton("Cancelar", (dlgdir, which1) -> {
                dlgdir.dismiss();
            });
            builder.setAdapter(dirs, (dlgdir, which1) -> {
                try {
                    // Only a thrown exception reports failure here; after a restore the fragment
                    // neither navigates nor refreshes the settings it shows.
                    sql.importDB(files[which1].getPath());
                } catch(Exception e) {
                    Toast.makeText(activity, "Error al restaurar", Toast.LENGTH_SHORT).show();
                }
            });
            builder.show();
        }
        else {
            Toast.makeText(activity, "No hay backup previo que recuperar!", Toast.LENGTH_SHORT).show();
        }
    }

    // EXPORTAMOS DATOS
    public void performExport() {
        MainActivity activity = (MainActivity)getActivity();
        if (activity == null) {
            return;
        }
        try {
            // SETUP BASE DE DATOS
            Sql_helper sql = activity.sql;
            if (sql==null)
                return;
            // Generamos las fechas de filtrado
            String sDATE_FROM = activity.sDATE_FROM_REV;
            // The bounds are widened to whole days: a start of "2024-01-05" becomes "2024-01-05
            // 00:00" and an end gets " 23:59", so the end day is included. When a bound is null it
            // stays null and goes that way into getRecibos; the range line then shows "null".
            if (sDATE_FROM!=null)
                sDATE_FROM += " 00:00";
            String sDATE_TO = activity.sDATE_TO_REV;
            if (sDATE_TO!=null)
                sDATE_TO += " 23:59";
            // Creamos el directorio si no ya esta creado...
            File file = new File(Environment.getExternalStorageDirectory()+File.separator+activity.getResources().getString(R.string.app_name));
            if(!file.exists()){
                file.mkdirs();
            }
            String outfile = Environment.getExternalStorageDirectory()+ File.separator+ getResources().getString(R.string.app_name)+File.separator+"Datos de recibos.csv";
            File csvFile = new File(outfile);
            // The earlier export is removed first, so each run leaves one file with one fixed
            // name. A failed delete (for example when no file exists) is ignored, since
            // FileOutputStream truncates in any case.
            csvFile.delete();
            // APERTURA DE ARCHIVO
            OutputStream out;
            out = new FileOutputStream(outfile);
            String cadena;
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            cadena = "\"EXPORTACION DE DATOS DE RECIBOS (" + getResources().getString(R.string.app_name) + ")  ("+df.format(new Date())+")\"\r\n";
            // Header and blank lines go through getBytes() with the platform default charset,
            // while each record line is written as ISO-8859-1; length() counts chars, so these
            // lines come out whole only when every char encodes to a single byte.
            out.write(cadena.getBytes(), 0, cadena.length() );
            cadena = "\r\n";
            out.write(cadena.getBytes(), 0, cadena.length() );
            cadena = "\""+sDATE_FROM+" ~ "+sDATE_TO+"\""+"\r\n";
            out.write(cadena.getBytes(), 0, cadena.length() );
            cadena = "\r\n";
            out.write(cadena.getBytes(), 0, cadena.length() );
            cadena = "\r\n";
            out.write(cadena.getBytes(), 0, cadena.length() );
            // Recorremos la lista y exportamos como CSV (lista delimitada para "EXCEL")
            // SELECT Y FILTRADO DE DATOS
            List<Recibo> recibos = sql.getRecibos(sDATE_FROM, sDATE_TO, null);
            if (recibos!=null) {
                int nLines = recibos.size();
                for (int n=0; n<nLines; n++) {
                    // OBTENEMOS LA LINEA...
                    Recibo recibo = recibos.get(n);
                    // GENERAMOS EL TXT (con saltos de linea unificados a un caracter que no es de texto y no puede interferir)
                    String texto = recibo.getTexto();
                    // Line breaks inside the text are turned into "¬" before quoting, so each
                    // receipt stays on one CSV line. A "\r\n" pair becomes "¬¬", one mark for each
                    // character.
                    texto = texto.replace("\r", "¬");
                    texto = texto.replace("\n", "¬");
                    // Every field sits in double quotes and fields are split by ";". A '"' in the
                    // client, subject or text is doubled, as CSV reads it back. The empty ""
                    // fields hold fixed column positions; there are 16 columns in all.
                    texto = texto.replace("\"", "\"\"");
                    cadena = "\""+recibo.getCodigo()+"\""+";"+"\"\""+";"+"\""+recibo.getFecha()+"\""+";"+"\""+recibo.getHora()+"\""+";"+"\"\""+";"+"\""+recibo.getDni()+"\""+";"+"\""+recibo.getCliente().replace("\"", "\"\"")+"\""+";"+"\"\""+";"+"\"\""+";"+"\""+recibo.getCantidad()+"\""+";"+"\"\""+";"+"\""+recibo.getAsunto().replace("\"", "\"\"")+"\""+";"+"\"\""+";"+"\"\""+";"+"\""+texto+"\""+";"+"\"\""+"\r\n";
                    // Each char outside Latin-1 becomes one substitute byte; a char outside the
                    // basic plane takes two chars but one byte, so all the encoded bytes are
                    // written rather than cadena.length() of them.
                    out.write(cadena.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            // The stream is closed only on the success path; an exception while writing jumps to
            // the catch with the file still open.
            out.flush();
            out.close();
            // Enviamos el fichero...
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent .setType("text/*");
            sharingIntent .putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", csvFile));
            sharingIntent .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(sharingIntent, "Enviar fichero"));
        }
        catch(Exception e) {
            // Any failure, from opening the file to launching the chooser, ends here as a short
            // toast that shows the exception text.
            Toast.makeText(activity, "Error al exportar: "+e, Toast.LENGTH_SHORT).show();
        }
    }


} // FIN DE LA CLASE FRAGMENT_OPCIONES
