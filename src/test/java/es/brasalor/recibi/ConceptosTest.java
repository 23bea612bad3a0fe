/*
 * Drives the conceptos screens as a user would, through the RecibiTestBase helpers, and checks
 * list order and row texts, adding, editing and deleting a concepto through its form, and the -1
 * answer of addConcepto. Each test starts from a newly launched activity. Rows are read from the
 * laid-out ListView, and what was stored is read back through activity.sql.
 */
package es.brasalor.recibi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

public class ConceptosTest extends RecibiTestBase {

    private ListView list() {
        return view(R.id.con_list_listview);
    }

    /**
     * Reads one TextView inside the list row at that position; row lays the list out first so the
     * child exists.
     */
    private String rowText(int position, int id) {
        return ((TextView) row(R.id.con_list_listview, position).findViewById(id)).getText().toString();
    }

    private List<Concepto> stored() {
        return activity.sql.getConceptos();
    }

    @Test
    public void conceptosListShowsThemNewestFirst() {
        // Matrícula is stored first and Cuota second, so newest first puts Cuota in row 0 with REG
        // "2" and Matrícula in row 1.
        storeConcepto("Matrícula", "Matrícula curso", "30,00");
        storeConcepto("Cuota", "Cuota mensual", "12,50");
        menu(R.id.action_conceptos);

        assertEquals(R.id.FragmentConceptos, currentScreen());
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("2", rowText(0, R.id.con_list_REG));
        assertEquals("Cuota", rowText(0, R.id.con_list_NAME));
        assertEquals("Cuota mensual", rowText(0, R.id.con_list_TEXT));
        // The stored price "12,50" is shown with " €" appended.
        assertEquals("12,50 €", rowText(0, R.id.con_list_CUANTIA));
        assertEquals("Matrícula", rowText(1, R.id.con_list_NAME));
    }

    @Test
    public void addingThenEditingAConceptoKeepsOneRow() {
        menu(R.id.action_conceptos);
        menu(R.id.action_nuevoconcepto);
        // A new concepto has nothing to delete, so the form hides the delete button.
        assertEquals(View.GONE, view(R.id.con_drop).getVisibility());
        type(R.id.con_name, "Cuota");
        type(R.id.con_text, "Cuota mensual");
        type(R.id.con_cuantia, "12,50");
        click(R.id.con_do);

        assertEquals(R.id.FragmentConceptos, currentScreen());
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("Cuota", rowText(0, R.id.con_list_NAME));

        // Tapping the row opens the filled form, and idle lets the navigation finish before the
        // screen is checked.
        row(R.id.con_list_listview, 0).performClick();
        idle();
        assertEquals(R.id.FragmentConcepto, currentScreen());
        assertEquals("Cuota mensual", text(R.id.con_text));
        type(R.id.con_cuantia, "15,00");
        click(R.id.con_do);

        assertEquals(R.id.FragmentConceptos, currentScreen());
        // Editing must update record 1 in place: one stored row, with the new price in the list
        // and in the database.
        assertEquals(1, stored().size());
        assertEquals("15,00", activity.sql.findConcepto(1).getPrecio());
        assertEquals("15,00 €", rowText(0, R.id.con_list_CUANTIA));
    }

    @Test
    public void deletingAConceptoRemovesItsRow() {
        storeConcepto("Cuota", "Cuota mensual", "12,50");
        storeConcepto("Matrícula", "Matrícula curso", "30,00");
        menu(R.id.action_conceptos);
        // Row 1 is Cuota, because the list shows the later-stored Matrícula first, so deleting it
        // leaves only Matrícula.
        row(R.id.con_list_listview, 1).performClick();
        idle();

        click(R.id.con_drop);
        answerSi();

        assertEquals(R.id.FragmentConceptos, currentScreen());
        assertEquals(1, stored().size());
        assertEquals("Matrícula", stored().get(0).getNombre());
        assertEquals(1, list().getAdapter().getCount());
    }

    @Test
    public void addConceptoAnswersMinusOneWhenNothingCanBeStored() {
        // A null concepto answers -1, and after flush even a named concepto cannot be stored and
        // also answers -1.
        assertEquals(-1, activity.sql.addConcepto(null));
        activity.sql.flush();
        Concepto concepto = new Concepto();
        concepto.setNombre("Cuota");
        assertEquals(-1, activity.sql.addConcepto(concepto));
    }
}
