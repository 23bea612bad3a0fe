/*
 * Checks the state just after launch: three recibi_ tables exist, the config row holds today's
 * date as the first counter and "0" as the second, the printer helper has started, the receipts
 * list shows a date range from the first of the month to today, and the toolbar menu holds five
 * items, each with a title.
 */
package es.brasalor.recibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StartTest extends RecibiTestBase {

    @Test
    public void startCreatesTablesSetsTheDayCounterAndShowsTheReceiptsList() {
        // sqlite_master lists the database's tables; the test counts those whose names begin with
        // recibi and something after it.
        try (SQLiteDatabase db = db();
             Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE 'recibi_%' ORDER BY name", null)) {
            assertEquals(3, tables.getCount());
        }
        Date now = new Date();
        Config stored = activity.sql.readConfig();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(now), stored.getContador1());
        assertEquals("0", stored.getContador2());
        assertTrue(activity.sunmi_prn_helper.bStarted);
        assertEquals(R.id.FragmentRecibos, currentScreen());
        assertEquals(new SimpleDateFormat("01-MM-yyyy").format(now), text(R.id.idEdtDateFrom));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(now), text(R.id.idEdtDateTo));

        Menu menu = ((Toolbar) view(R.id.toolbar)).getMenu();
        // Exactly five items, and each of the five ids has a non-empty title.
        assertEquals(5, menu.size());
        for (int id : new int[] {R.id.action_recibos, R.id.action_nuevorecibo, R.id.action_conceptos,
                R.id.action_nuevoconcepto, R.id.action_opciones}) {
            assertTrue(menu.findItem(id).getTitle().length() > 0);
        }
    }
}
