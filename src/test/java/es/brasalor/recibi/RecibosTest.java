/*
 * Tests the receipt screens: the list filtered by picked dates and shown newest first, issuing a
 * numbered receipt that copies the config texts, form validation, the concepto picker, viewing,
 * printing and voiding a stored receipt, plus the Recibo amount format, the daily counter and the
 * getRecibos filters. Printing is checked through the journal of the printer that
 * InnerPrinterManager hands out, which records each text line with its alignment and font size,
 * each bitmap and each 2D code, in order.
 */
package es.brasalor.recibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sunmi.peripheral.printer.InnerPrinterManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecibosTest extends RecibiTestBase {

    /**
     * Computed once when the class loads, so the expected codes assume the date does not change
     * during the run.
     */
    private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

    private ListView list() {
        return view(R.id.rec_list_listview);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(R.id.rec_list_listview, position).findViewById(id)).getText().toString();
    }

    /**
     * Sets all five fields, replacing earlier values, which the validation loop relies on when
     * reusing one form.
     */
    private void fillReceipt(String dni, String name, String concepto, String cuantia, String obs) {
        type(R.id.rec_clidni, dni);
        type(R.id.rec_cliname, name);
        type(R.id.rec_concepto, concepto);
        type(R.id.rec_cuantia, cuantia);
        type(R.id.rec_obs, obs);
    }

    /** Job 5: a tap on the first row of the list opens that receipt. */
    private void openFirstReceipt() {
        row(R.id.rec_list_listview, 0).performClick();
        idle();
        assertEquals(R.id.FragmentRecibo, currentScreen());
    }

    @Test
    public void listShowsTheReceiptsOfTheChosenDatesNewestFirst() {
        storeRecibo("20240301-001", "Ana", "Cuota marzo", "10", "2024-03-01 10:00:00");
        storeRecibo("20240310-001", "Luis", "Cuota extra", "5,5", "2024-03-10 18:30:00");

        // From 1 to 31 March both receipts show; the later one comes first with REG "2", its FECHA
        // column shows the receipt code, and "5,5" is shown as "5,50 €".
        pickDate(R.id.idEdtDateFrom, 2024, 3, 1);
        pickDate(R.id.idEdtDateTo, 2024, 3, 31);
        assertEquals("01-03-2024", text(R.id.idEdtDateFrom));
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("2", rowText(0, R.id.rec_list_REG));
        assertEquals("20240310-001", rowText(0, R.id.rec_list_FECHA));
        assertEquals("Luis", rowText(0, R.id.rec_list_CLI));
        assertEquals("Cuota extra", rowText(0, R.id.rec_list_ASU));
        assertEquals("5,50 €", rowText(0, R.id.rec_list_CUANTIA));
        assertEquals("1", rowText(1, R.id.rec_list_REG));

        // Moving the start to 5 March drops the 1 March receipt; the remaining item id 2 is the
        // database id of the later one.
        pickDate(R.id.idEdtDateFrom, 2024, 3, 5);
        assertEquals(1, list().getAdapter().getCount());
        assertEquals(2, list().getAdapter().getItemId(0));
    }

    @Test
    public void issuingStoresANumberedReceiptWithTheConfigTexts() {
        // Set only in memory, not written; the issued receipt copies them from activity.config.
        activity.config.setCabecera1("Academia Brasa");
        activity.config.setPie1("Gracias");
        menu(R.id.action_nuevorecibo);
        assertEquals(R.id.FragmentRecibo, currentScreen());
        fillReceipt("12345678Z", "Ana Pérez", "Cuota", "12,5", "pagado");
        click(R.id.rec_do);

        assertEquals(R.id.FragmentRecibos, currentScreen());
        assertEquals(1, list().getAdapter().getCount());
        Recibo stored = activity.sql.findRecibo(1);
        // The first receipt of the day gets "-001", "12,5" is stored as "12,50", and the counter
        // is saved as "001", so the next receipt gets "-002".
        assertEquals(TODAY + "-001", stored.getCodigo());
        assertEquals("12,50", stored.getCantidad());
        assertEquals("12345678Z", stored.getDni());
        assertEquals("pagado", stored.getTexto());
        assertEquals(activity.getDate(), stored.getFecha());
        assertEquals("Academia Brasa", stored.getCabecera1());
        assertEquals("Gracias", stored.getPie1());
        assertEquals("001", activity.sql.readConfig().getContador2());

        menu(R.id.action_nuevorecibo);
        fillReceipt("", "Luis", "Cuota", "3", "");
        click(R.id.rec_do);
        assertEquals(TODAY + "-002", activity.sql.findRecibo(2).getCodigo());
    }

    @Test
    public void issuingWithoutClientOrConceptoOrCuantiaStoresNothing() {
        menu(R.id.action_nuevorecibo);
        // Each row holds dni, name, concepto, cuantía and the expected toast; the second row names
        // no client but has a dni and fails only on concepto, so a dni alone satisfies the client
        // check.
        String[][] missing = {{"", "", "Cuota", "1", "Debe indicarse cliente"},
                {"X1", "", "", "1", "Debe indicarse concepto"},
                {"", "Ana", "Cuota", "", "Debe indicarse cuantía"}};
        for (String[] form : missing) {
            fillReceipt(form[0], form[1], form[2], form[3], "");
            click(R.id.rec_do);
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
        }
        // After the failed attempts the form stays open and no receipt was stored.
        assertEquals(R.id.FragmentRecibo, currentScreen());
        assertEquals(0, activity.sql.getRecibos(null, null, null).size());
    }

    @Test
    public void pickingAConceptoFillsConceptoAndCuantia() {
        storeConcepto("Matrícula", "Matrícula curso", "30,00");
        storeConcepto("Cuota", "Cuota mensual", "12,50");
        menu(R.id.action_nuevorecibo);
        click(R.id.rec_sel_con);

        // Items read as name with price in brackets; choosing Matrícula fills concepto with its
        // text "Matrícula curso", not its name, and cuantía with its price.
        CharSequence[] items = shadowOf(latestDialog()).getItems();
        assertEquals(Arrays.asList("Cuota (12,50)", "Matrícula (30,00)"),
                Arrays.asList(items[0].toString(), items[1].toString()));
        shadowOf(latestDialog()).clickOnItem(1);
        assertEquals("Matrícula curso", text(R.id.rec_concepto));
        assertEquals("30,00", text(R.id.rec_cuantia));
    }

    @Test
    public void openingAReceiptShowsItInViewMode() {
        Recibo recibo = new Recibo();
        recibo.setCodigo("20240301-007");
        recibo.setDni("12345678Z");
        recibo.setCliente("Ana");
        recibo.setAsunto("Cuota");
        recibo.setCantidad("10");
        recibo.setTexto("nota");
        recibo.setCabecera1("Cabecera uno");
        recibo.setPie3("Pie tres");
        activity.sql.addRecibo(recibo);
        // addRecibo does not refresh the list, so updateRecibosList and idle run before a row is
        // tapped; the receipt's stored time is now, inside the default range.
        activity.updateRecibosList();
        idle();

        openFirstReceipt();
        assertEquals("20240301-007", text(R.id.rec_code));
        assertEquals("12345678Z", text(R.id.rec_clidni));
        assertEquals("Ana", text(R.id.rec_cliname));
        assertEquals("Cuota", text(R.id.rec_concepto));
        // The stored "10" is shown as "10,00".
        assertEquals("10,00", text(R.id.rec_cuantia));
        assertEquals("nota", text(R.id.rec_obs));
        // View mode hides the issue button and shows print and void.
        assertEquals(View.GONE, view(R.id.rec_do).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rec_prn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rec_drop).getVisibility());
        // The headers box joins header and footer lines, each ending in CR LF.
        assertTrue(text(R.id.rec_headers).startsWith("Cabecera uno\r\n"));
        assertTrue(text(R.id.rec_headers).endsWith("Pie tres\r\n"));
    }

    @Test
    public void printingSendsTheReceiptToThePrinter() {
        Recibo recibo = new Recibo();
        recibo.setCodigo(TODAY + "-001");
        recibo.setFecha("05-03-2024");
        recibo.setDni("12345678Z");
        recibo.setCliente("Ana");
        recibo.setAsunto("Cuota");
        recibo.setTexto("");
        recibo.setCantidad("12,5");
        recibo.setCabecera1("CENTER:BIG:Total");
        recibo.setCabecera2("RIGHT:SMALL:BIDI:https://brasalor.es");
        recibo.setPie1("LEFT:NORMAL:Gracias");
        activity.sql.addRecibo(recibo);
        activity.updateRecibosList();
        idle();
        openFirstReceipt();
        // The printer object is shared across tests, so its journal is cleared to keep only this
        // print's entries.
        List<String> journal = InnerPrinterManager.getInstance().printer.journal;
        journal.clear();

        click(R.id.rec_prn);
        answerSi();

        // The second entry is a centred bitmap whose size is left unchecked; it is removed so the
        // rest can be compared exactly.
        assertTrue(journal.remove(1).startsWith("bitmap align=1: "));
        // Header prefixes map to printer settings: CENTER to align 1, RIGHT to 2, LEFT to 0; BIG
        // to size 30 and NORMAL to 16; BIDI prints the text as a type 1 2D code. The body lines
        // are at align 2, size 8, with the amount as "12,50 €" and the name on its own indented
        // line.
        assertEquals(Arrays.asList(
                "text align=0 size=24.0: ",
                "text align=1 size=30.0: Total",
                "2dcode symbology=1 align=2: https://brasalor.es",
                "text align=2 size=8.0: ",
                "text align=2 size=8.0: Recibo  : " + TODAY + "-001",
                "text align=2 size=8.0: Fecha   : 05-03-2024",
                "text align=2 size=8.0: Cuantía : 12,50 €",
                "text align=2 size=8.0: Cliente : 12345678Z",
                "text align=2 size=8.0:  Ana",
                "text align=2 size=8.0: ",
                "text align=2 size=8.0: Descripción : ",
                "text align=2 size=8.0:  Cuota",
                "text align=2 size=8.0: ",
                "text align=0 size=16.0: Gracias"),
                journal.subList(0, 14));
    }

    @Test
    public void voidingMarksTheReceiptAnulado() {
        // The timetag is now, so the receipt falls within the list's default date range.
        storeRecibo("20240301-001", "Ana", "Cuota", "10", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        activity.updateRecibosList();
        idle();
        openFirstReceipt();

        click(R.id.rec_drop);
        answerSi();

        // Voiding keeps the row, since one receipt remains, and prefixes its asunto with "ANULADO!
        // ".
        assertEquals("ANULADO! Cuota", activity.sql.findRecibo(1).getAsunto());
        assertEquals(1, activity.sql.getRecibos(null, null, null).size());
        // String.valueOf turns a missing toast into "null", so the check also passes when no toast
        // was shown.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error"));
        assertEquals(R.id.FragmentRecibos, currentScreen());
    }

    @Test
    public void cantidadIsKeptWithTwoDecimalsAndAComma() {
        Recibo recibo = new Recibo();
        // "3.456" rounds to 3.46 and is kept with a comma; text that is not a number becomes
        // "0,00".
        recibo.setCantidad("3.456");
        assertEquals("3,46", recibo.getCantidad());
        recibo.setCantidad("abc");
        assertEquals("0,00", recibo.getCantidad());
    }

    @Test
    public void receiptCounterRestartsOnANewDayAndSkipsANonNumericCounter() {
        // A counter day older than today restarts the number: "041" gives "-001" rather than
        // "-042".
        activity.config.setContador1("20000101");
        activity.config.setContador2("041");
        assertEquals(TODAY + "-001", activity.getRecCode());

        // The non-numeric counter "x" is used as it is, and the stored counter stays at the "001"
        // written by the first call.
        activity.config.setContador2("x");
        assertEquals(TODAY + "-x", activity.getRecCode());
        assertEquals("001", activity.sql.readConfig().getContador2());
    }

    @Test
    public void receiptsFilterByClientAndByAnUpperBoundAlone() {
        storeRecibo("A-1", "Ana", "Cuota", "1", "2024-03-01 10:00:00");
        storeRecibo("L-1", "Luis", "Cuota", "1", "2024-03-02 10:00:00");
        storeRecibo("A-2", "Ana", "Cuota", "1", "2024-03-03 10:00:00");

        // From 2 March 00:00 and for client Ana, only A-2 matches; bounds are written as
        // yyyy-MM-dd HH:mm.
        List<Recibo> ana = activity.sql.getRecibos("2024-03-02 00:00", "2024-03-31 23:59", "Ana");
        assertEquals(1, ana.size());
        assertEquals("A-2", ana.get(0).getCodigo());
        // A null lower bound and an empty client apply no lower limit and no client filter, so the
        // result is L-1 then A-1, newest first, with A-2 above the bound.
        List<Recibo> upTo = activity.sql.getRecibos(null, "2024-03-02 23:59", "");
        assertEquals(Arrays.asList("L-1", "A-1"),
                Arrays.asList(upTo.get(0).getCodigo(), upTo.get(1).getCodigo()));
    }
}
