/*
 * Shared base for the screen tests: before each test it launches MainActivity through Robolectric,
 * then offers helpers that act as the user (menu items, typing, clicks, answering dialogs, picking
 * dates) and helpers that read the current screen, list rows and the database. Each helper that
 * triggers UI work runs the main looper until idle, so posted navigation and list refreshes finish
 * before the test asserts. storeRecibo and storeConcepto write through activity.sql directly
 * instead of going through the forms.
 */
package es.brasalor.recibi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launches MainActivity as the launcher does and drives it the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class RecibiTestBase {
    /**
     * Replaced by launch before every test, so no state carries over between tests.
     */
    MainActivity activity;

    @Before
    public void launch() {
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the work it posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        // Robolectric holds posted runnables on the paused main looper until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the toolbar's overflow menu. */
    void menu(int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the item's action just as a tap in the overflow menu would, without opening the
        // menu.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    int currentScreen() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    void type(int id, String text) {
        // The id must belong to an EditText, or the cast throws ClassCastException.
        EditText field = view(id);
        field.setText(text);
    }

    String text(int id) {
        return ((android.widget.TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    AlertDialog latestDialog() {
        // Returns the last AlertDialog shown, which may be one from earlier in the test if the
        // click opened none.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    void answerSi() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The rows the list shows, laid out as on screen. */
    View row(int listId, int position) {
        ListView list = view(listId);
        // A ListView creates row views only when laid out, so it is measured at exactly 480 by
        // 2000 and laid out before reading a child; a position past the rows that fit answers
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Child index equals adapter position only because the list is never scrolled.
        return list.getChildAt(position);
    }

    /** Stores a receipt as the form does, dated by its timetag ("yyyy-MM-dd HH:mm:ss"). */
    Recibo storeRecibo(String code, String cliente, String asunto, String cantidad, String timetag) {
        Recibo recibo = new Recibo();
        recibo.setCodigo(code);
        recibo.setDni("");
        recibo.setCliente(cliente);
        recibo.setAsunto(asunto);
        recibo.setCantidad(cantidad);
        // addRecibo sets its own timetag, so it is overwritten afterwards by code; codes must be
        // unique, or every row with that code gets the timetag.
        activity.sql.addRecibo(recibo);
        SQLiteDatabase db = activity.sql.getWritableDatabase();
        db.execSQL("UPDATE recibi_rec SET timetag = ? WHERE code = ?", new Object[] {timetag, code});
        db.close();
        return recibo;
    }

    Concepto storeConcepto(String nombre, String texto, String precio) {
        Concepto concepto = new Concepto();
        concepto.setNombre(nombre);
        concepto.setTexto(texto);
        concepto.setPrecio(precio);
        activity.sql.addConcepto(concepto);
        return concepto;
    }

    /** Picks a date in the DatePickerDialog that a tap on the field opens. */
    void pickDate(int fieldId, int year, int month, int day) {
        click(fieldId);
        android.app.DatePickerDialog picker =
                (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker counts months from 0 and this helper from 1, so month 3 becomes 2.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    SQLiteDatabase db() {
        // Opens recibi.db read-only; the caller must close it.
        return SQLiteDatabase.openDatabase(activity.getDatabasePath("recibi.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }
}
