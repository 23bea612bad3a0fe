/*
 * Hosts the app's navigation and owns the state its fragments share: the SQLite helper, the Config
 * record loaded from it and the printer helper. onCreate opens the database and loads config, then
 * checks the daily receipt counter. It then starts navigation at FragmentRecibos and sets a date
 * range filter from the first of the month to today. Date pickers update the range fields and the
 * strings that Fragment_recibos reads, then ask the registered fragment to reload. getRecCode
 * hands out sequential per-day receipt codes kept in Config, and static helpers show styled
 * confirmation and notice dialogs.
 */
package es.brasalor.recibi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import es.brasalor.recibi.databinding.ActivityMainBinding;

import java.text.SimpleDateFormat;
import java.util.Date;


public class MainActivity extends AppCompatActivity
{
    public static final String VERSION = "Recibi 24F12a";


    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;
    /**
     * Initialized in onCreate with the application context.
     */
    public Sunmi_prn_helper sunmi_prn_helper = new Sunmi_prn_helper();

    /**
     * Opened in onCreate; fragments read it directly and check it for null.
     */
    public Sql_helper sql = null;

    /**
     * Loaded in onCreate; initRecCode and getRecCode read it, so neither may run before then.
     */
    public Config config = null;


    //**********************************************************************************************
    //**********************************************************************************************

    public Fragment_recibos fragment_recibos;   // para saber si hay fragment recibos activo y desde fuera poder decirle q actualice

    /**
     * Date filter widgets from the activity layout, shown and hidden through show_rec_filters and
     * hide_rec_filters.
     */
    TextView date_separator;
    EditText date_text_from;
    EditText date_text_to;

    /**
     * Range bounds as yyyy-MM-dd, as returned by setDateText; Fragment_recibos reads them when it
     * loads the list.
     */
    String sDATE_FROM_REV;
    String sDATE_TO_REV;

    /**
     * Day, month and year of each bound; months run from 1 to 12 here, while DatePicker uses 0 to
     * 11, hence the +1 and -1 at the picker.
     */
    int from_d;
    int from_m;
    int from_y;
    int to_d;
    int to_m;
    int to_y;


    //*************************************************************************************************
    //*************************************************************************************************

    public String getDate()
    {
        // Current date as dd-MM-yyyy in the device's default time zone.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        String data = formatter.format(date);
        return data;
    }

    //*************************************************************************************************

    public String getDateAAAAMMDD()
    {
        // Current date as yyyyMMdd, the day key that initRecCode compares against to detect a new
        // day.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String data = formatter.format(date);
        return data;
    }
    //*************************************************************************************************

    public String getTime()
    {
        Date date = new Date();
        // 24-hour clock, minutes included.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String hora = formatter.format(date);
        return hora;
    }


    //****************************************************************************************************

    private String setDateText(EditText toedit, int dia, int mes, int anio)
    {
        // Shows the date as dd-MM-yyyy in the field and returns it as yyyy-MM-dd. For example, dia
        // 5 and mes 3 show "05-03-" before the year and return the year followed by "-03-05". If
        // the field is null, setText throws before the return value is built, and null is
        // returned.
        String datereversed = null;
        try
        {
            toedit.setText(
                    String.format("%02d", dia) + "-" +
                    String.format("%02d", mes) + "-" +
                    String.format("%04d", anio));
            datereversed =
                    String.format("%04d", anio) + "-" +
                    String.format("%02d", mes) + "-" +
                    String.format("%02d", dia);
        } catch (Exception e) { }

        return datereversed;
    }

    //****************************************************************************************************

    public void updateRecibosList()
    {
        // Only a fragment that has registered itself through screenListData is refreshed; before
        // any such call this does nothing.
        if (fragment_recibos != null)
                fragment_recibos.screenListData();
    }


    //*************************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Lays the content out behind the system bars while keeping the insets stable.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        window.setNavigationBarColor(Color.BLACK);

        sunmi_prn_helper.init(getApplicationContext());


        // abro la base de datos sqlite
        sql = new Sql_helper(this);
        // Tables must exist before readConfig, and config must be loaded before initRecCode, which
        // reads it.
        sql.ensureDataBases();

        // controlo la persistencia de la configuración
        config = sql.readConfig();

        // solicito un código de recibo para controlar el cambio de día y que se reinicie el contador
        initRecCode();




        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // The graph's start destination becomes the top-level destination, so no Up arrow shows
        // there.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // indico al navcontroller que empiece con el FragmentRecibos y se cargue de una vez
        navController.clearBackStack(R.id.FragmentRecibos);
        // Clears any back stack saved for the list destination, then opens the list as the first
        // screen.
        navController.navigate(R.id.FragmentRecibos);




        // ENTORNO DE HORA

        date_text_from = findViewById(R.id.idEdtDateFrom);
        date_text_to   = findViewById(R.id.idEdtDateTo);
        date_separator = findViewById(R.id.idSeparator);

        // One instant is read once, so day, month and year all come from the same moment.
        final Date now = new Date();

        to_d = Integer.parseInt(new SimpleDateFormat("dd").format(now));
        to_m = Integer.parseInt(new SimpleDateFormat("MM").format(now));
        to_y = Integer.parseInt(new SimpleDateFormat("yyyy").format(now));

        // The range starts on the first day of the current month and ends today.
        from_d = 1;
        from_m = to_m;
        from_y = to_y;

        sDATE_FROM_REV = setDateText( date_text_from, from_d, from_m, from_y); // retorna fecha al revés
        sDATE_TO_REV = setDateText( date_text_to, to_d, to_m, to_y); // retorna fecha al revés


        // manejo del calendario para la fecha
        //===============================================================

        DatePickerDialog.OnDateSetListener date_from_listener =
                new DatePickerDialog.OnDateSetListener()
                {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        from_d = dayOfMonth;
                        // The picker month is 0-based; the stored month is 1-based.
                        from_m = monthOfYear + 1;
                        from_y = year;

                        // Each pick stores the new bound and reloads the list at once.
                        sDATE_FROM_REV = setDateText( date_text_from, from_d, from_m, from_y); // retorna fecha al revés

                        // update list
                        updateRecibosList();
                    }
                };

        DatePickerDialog.OnDateSetListener date_to_listener =
                new DatePickerDialog.OnDateSetListener()
                {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        to_d = dayOfMonth;
                        // Same month shift as for the from bound.
                        to_m = monthOfYear + 1;
                        to_y = year;

                        sDATE_TO_REV = setDateText( date_text_to, to_d, to_m, to_y); // retorna fecha al revés

                        // update list
                        updateRecibosList();
                    }
                };


        binding.idEdtDateFrom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DatePickerDialog datePickerDialog = new DatePickerDialog(MainActivity.this,
                        date_from_listener,
                        from_y, from_m - 1, from_d);
                datePickerDialog.show();
            }
        });

        binding.idEdtDateTo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DatePickerDialog datePickerDialog = new DatePickerDialog(MainActivity.this,
                        date_to_listener,
                        to_y, to_m - 1, to_d);
                datePickerDialog.show();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // MenuBuilder is AppCompat's menu type; enabling optional icons shows item icons in the
        // overflow menu too.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // action_recibos returns before hide_rec_filters, so the filters stay visible;
        // Fragment_recibos shows them itself when it loads.
        if (id == R.id.action_recibos)
        {
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

            int actualfragmentid = navController.getCurrentDestination().getId();

            // Navigating only when not already on the target avoids stacking a second copy of the
            // same screen; the items below follow the same rule.
            if (actualfragmentid!=R.id.FragmentRecibos)
            {
                // Llama al método navigate()
                navController.navigate(R.id.FragmentRecibos);
            }
            return true;
        }

        // Every other item hides the date filters first, including ids left to the superclass.
        hide_rec_filters();

        if (id == R.id.action_nuevorecibo)
        {
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);

            // Opened with no "rec" argument, unlike a tap on a list row, which passes one.
            if (navController.getCurrentDestination().getId()!=R.id.FragmentRecibo)
            {
                // Llama al método navigate()
                navController.navigate(R.id.FragmentRecibo);
            }
            return true;
        }

        if (id == R.id.action_conceptos)
        {
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
            if (navController.getCurrentDestination().getId()!=R.id.FragmentConceptos)
            {
                // Llama al método navigate()
                navController.navigate(R.id.FragmentConceptos);
            }
            return true;
        }

        if (id == R.id.action_nuevoconcepto)
        {
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
            if (navController.getCurrentDestination().getId()!=R.id.FragmentConcepto)
            {
                // Llama al método navigate()
                navController.navigate(R.id.FragmentConcepto);
            }
            return true;
        }

        if (id == R.id.action_opciones)
        {
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
            if (navController.getCurrentDestination().getId()!=R.id.FragmentOpciones)
            {
                // Llama al método navigate()
                navController.navigate(R.id.FragmentOpciones);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Falls back to the default Up handling when the controller can't go up.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }



    // -----------------------------------------------------------------------------------



    // ==========================================================
    // DIALOGS
    //



    public static void askDialogYes(final String title, final String message,
                                     final boolean bThread, final Activity activity)
    {
        // With both runnables null, askDialogYesNo builds the single Aceptar form.
        askDialogYesNo(title, message, null, null, bThread, activity);
    }

    public static void askDialogYes(final String title, final String message,
                                     final Runnable runOnAccept, final boolean bThread,
                                     final Activity activity)
    {
        askDialogYesNo(title, message, runOnAccept, null, bThread, activity);
    }


    // ===================================
    public static void askDialogYesNo(final String title, final String message,
                                       final Runnable runOnAccept, final Runnable runOnCancel,
                                       final boolean bThread,
                                       final Activity activity)
    {
        // Builds and shows a dialog. With no runnables it has one Aceptar button that only closes
        // it. Otherwise it has SI and NO buttons, each running its runnable, if any, and then
        // closing. With bThread true the runnable starts on a new thread and must post any view
        // change back to the UI thread; otherwise it runs on the UI thread during the click.
        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setTitle(title);
            // A line break is appended after the message.
            alertDialog.setMessage(message + "\r\n");

            if(runOnAccept==null && runOnCancel==null)
            {
                alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        alertDialog.setCancelable(true);
                        dialog.cancel();
                    }
                });
            }
            else
            {
                alertDialog.setPositiveButton("SI", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        alertDialog.setCancelable(true);
                        if( runOnAccept != null )
                        {
                            if( bThread ) new Thread(runOnAccept).start();
                            else runOnAccept.run();
                        }
                        dialog.cancel();
                    }
                });

                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        alertDialog.setCancelable(true);
                        if( runOnCancel != null )
                        {
                            if( bThread ) new Thread(runOnCancel).start();
                            else runOnCancel.run();
                        }
                        dialog.cancel();
                    }
                });
            }

            // Styling comes after show because getButton and the dialog's text views only return
            // views once the dialog has been shown.
            AlertDialog alert = alertDialog.show();

            // Each button gets its own copy of the shape, as a drawable keeps the bounds of the
            // last view that laid it out.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setStroke(5, Color.LTGRAY);
            shape.setColor(Color.TRANSPARENT);
            shape.setCornerRadius(15);

            // Text sizes are in sp, the TextView default unit.
            int titlefontsize = 25;
            int textfontsize = 22;
            int responsefontsize = 33;

            // para ajustar el cuadro de diálogo para que no se corten los textos
            TextView textViewTitle = alert.findViewById(android.R.id.title);
            if( textViewTitle != null )
                textViewTitle.setTextSize(titlefontsize);

            TextView textViewMessage = alert.findViewById(android.R.id.message);
            if( textViewMessage != null )
                textViewMessage.setTextSize(textfontsize);

            // In the single-button form the negative button still exists but is hidden, so styling
            // it has no visible effect.
            Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextSize(responsefontsize);
            negativeButton.setSingleLine(true);
            negativeButton.setMaxLines(1);
            negativeButton.setTextColor(Color.rgb(100,20,20));
            // para ajustar texto
            LinearLayout.LayoutParams paramsn = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
            // Both buttons share the row by weight, the negative taking 11 parts and the positive
            // 10 of the 21.
            paramsn.weight = 11;
            paramsn.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsn.setMargins(13, 13, 13, 13);
            negativeButton.setLayoutParams(paramsn);
            negativeButton.setBackground(shape.getConstantState().newDrawable());


            Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextSize(responsefontsize);
            positiveButton.setSingleLine(true);
            positiveButton.setMaxLines(1);
            // Only the positive button ends overlong text with an ellipsis.
            positiveButton.setEllipsize(TextUtils.TruncateAt.END);
            positiveButton.setTextColor(Color.rgb(20,100,20));
            // para ajustar texto
            LinearLayout.LayoutParams paramsy = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            paramsy.weight = 10;
            paramsy.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsy.setMargins(8, 8, 8, 8);
            positiveButton.setLayoutParams(paramsy);
            positiveButton.setBackground(shape);


            // Obtén el tamaño del área visible de la pantalla
            Rect displayRectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            // Establece el ancho del cuadro de diálogo en consecuencia
            int dialogWidth = (int) (displayRectangle.width() * 0.95f);
            alert.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        catch(Exception e){}
    }



    // ===================================
    public static void alertDialog(String title, String message,
                                   final Runnable runOnAccept, final boolean bThread,
                                   final Activity activity)
    {
        // Shows a notice that can't be dismissed with Back or an outside tap. Its one Aceptar
        // button runs runOnAccept, if given, on a new thread or in place depending on bThread,
        // then closes the dialog.
        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);

            alertDialog.setCancelable(false);


            alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.setCancelable(false);
                    if( runOnAccept != null )
                    {
                        if (bThread) new Thread(runOnAccept).start();
                        else runOnAccept.run();
                    }
                    dialog.cancel();
                }
            });

            AlertDialog alert = alertDialog.show();
            Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            // Width is in pixels and text size is in sp.
            b.setWidth(350);
            b.setTextSize(45);
            // No negative button is set, but the dialog's layout still holds one, hidden, so these
            // calls change nothing that shows.
            b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            b.setWidth(350);
            b.setTextSize(45);


            TextView textView = alert.findViewById(android.R.id.message);
            // Message text at 25 sp.
            textView.setTextSize(25);

            // Obtén el tamaño del área visible de la pantalla
            Rect displayRectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            // Establece el ancho del cuadro de diálogo en consecuencia
            int dialogWidth = (int) (displayRectangle.width() * 0.95f);
            alert.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        catch(Exception e){}
    }


    //-----------------------------------------------------------------------------------------------

    public void hide_rec_filters()
    {
        // GONE also frees the widgets' space in the layout; the null checks cover widgets absent
        // from the layout.
        if (date_text_from != null) date_text_from.setVisibility(View.GONE);
        if (date_text_to != null) date_text_to.setVisibility(View.GONE);
        if (date_separator != null) date_separator.setVisibility(View.GONE);
    }

    public void show_rec_filters()
    {
        if (date_text_from != null) date_text_from.setVisibility(View.VISIBLE);
        if (date_text_to != null) date_text_to.setVisibility(View.VISIBLE);
        if (date_separator != null) date_separator.setVisibility(View.VISIBLE);
    }



    //-----------------------------------------------------------------------------------------------
    // en el proceso de guardado de datos se pide un id incremental para el recibo;
    // lo estoy limitando por fecha y por un contador que se inicia
    // a cero cada vez que cambio el día

    public String getRecCode()
    {
        // Returns the next receipt code as yyyyMMdd-NNN and saves the counter. initRecCode runs
        // first so a new day starts again from 0. For example, a stored "004" parses to 4, becomes
        // 5, is saved as "005" and gives a code ending "-005"; the first code of a day ends
        // "-001". Past 999 the width grows, as in "1000". If the counter doesn't parse, nothing is
        // saved and the stored text is returned as it is.
        initRecCode();
        String dateaaaammdd = config.getContador1();
        String skont = config.getContador2();
        try {
            long lkont = Long.parseLong(skont);
            lkont++;
            skont = String.format("%03d", lkont);
            config.setContador2(skont);
            sql.writeConfig(config);
        } catch (Exception e) { }
        return dateaaaammdd + "-" + skont;
    }

    public void  initRecCode()
    {
        // Compares the stored day key in contador1 with today's. On a change it saves today and
        // resets contador2 to "0", so the next getRecCode gives 001. It runs in onCreate and
        // before each code.
        String dateaaaammdd = getDateAAAAMMDD();
        if( !config.getContador1().equals(dateaaaammdd))
        {
            // es otro día, debo reiniciar el contador
            config.setContador1(dateaaaammdd);
            config.setContador2("0");
            sql.writeConfig(config);
        }

    }



}
