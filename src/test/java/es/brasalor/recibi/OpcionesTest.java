/*
 * Tests the options screen: saving header, footer and counter texts and their use by the next
 * receipt, CSV export of the current date range, database backup to the Recibi folder under
 * external storage, restore from that backup, wiping every table, and the single-row config table.
 * Export and backup also start a share chooser, which assertShared checks by reading the shared
 * content URI back through the content resolver and comparing it byte for byte with the file. The
 * @Before hook clears FileProvider's static root cache so that each test resolves roots against
 * its own storage.
 */
package es.brasalor.recibi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OpcionesTest extends RecibiTestBase {

    /**
     * Export files and backups are written to, and restore lists, this Recibi folder under
     * external storage.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Recibi");
    }

    /** FileProvider caches the roots it resolved, while each test has a new external storage. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static map, so it is opened by reflection and read with get(null).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static long rows(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /** The share chooser started last offers the file to other apps as content they may read. */
    private void assertShared(File file) throws Exception {
        // getNextStartedActivity returns the last started intent, here the chooser, which wraps
        // the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Without the read grant flag, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    private File onlyBackup() {
        // Only names with the backup prefix count, and exactly one must exist, so the restore test
        // can pick it unambiguously.
        File[] backups = folder().listFiles((dir, name) -> name.startsWith("Recibi-backup "));
        assertEquals(1, backups.length);
        return backups[0];
    }

    @Test
    public void savedOptionsAreStoredAndUsedByTheNextReceipt() {
        // The first counter defaults to today's date as yyyyMMdd, as the field shows.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        menu(R.id.action_opciones);
        assertEquals(R.id.FragmentOpciones, currentScreen());
        assertEquals(today, text(R.id.cfg_ctr1));
        type(R.id.cfg_cabecera1, "CENTER:BIG:Academia");
        type(R.id.cfg_cabecera4, "CIF B00000000");
        type(R.id.cfg_pie1, "Gracias");
        type(R.id.cfg_pie3, "Fin");
        // With the second counter saved as "41", the next receipt code is today plus "-042": the
        // counter goes up by one and is padded to three digits.
        type(R.id.cfg_ctr2, "41");
        click(R.id.cfg_write);

        assertEquals(R.id.FragmentRecibos, currentScreen());
        Config stored = activity.sql.readConfig();
        assertEquals(1, stored.getID());
        assertEquals("CIF B00000000", stored.getCabecera4());
        assertEquals("Fin", stored.getPie3());
        assertEquals("41", stored.getContador2());
        // Saving also updates the in-memory activity.config, which the next receipt copies its
        // header and footer from.
        assertEquals("CENTER:BIG:Academia", activity.config.getCabecera1());

        menu(R.id.action_nuevorecibo);
        type(R.id.rec_cliname, "Ana");
        type(R.id.rec_concepto, "Cuota");
        type(R.id.rec_cuantia, "10");
        click(R.id.rec_do);
        Recibo recibo = activity.sql.findRecibo(1);
        assertEquals(today + "-042", recibo.getCodigo());
        assertEquals("CENTER:BIG:Academia", recibo.getCabecera1());
        assertEquals("Gracias", recibo.getPie1());
    }

    @Test
    public void exportWritesTheReceiptsOfTheRangeAsCsvAndSharesIt() throws Exception {
        Date now = new Date();
        // Half a minute past midnight today falls inside the range the export uses, from the first
        // of the month at 00:00 to today at 23:59, while the record dated 2000 falls outside it.
        String timetag = new SimpleDateFormat("yyyy-MM-dd").format(now) + " 00:00:30";
        storeRecibo("20240301-001", "Ana", "Cuota", "10", timetag);
        storeRecibo("20000101-001", "Viejo", "Fuera", "1", "2000-01-01 10:00:00");
        Recibo second = storeRecibo("20240301-002", "Luis", "Matrícula", "30", timetag);
        // Re-adds the third stored receipt under its id 3 with more fields filled; the export
        // shows those fields on a single 002 line, so the call updated that row rather than adding
        // one.
        second.setID(3);
        second.setDni("12345678Z");
        second.setFecha("01-03-2024");
        second.setHora("10:15");
        // In the ISO-8859-1 export, the CR LF pair comes out as two "¬" and the character written
        // as a surrogate pair as one "?", as the expected record shows.
        second.setTexto("línea 1\r\nlínea 2 \uD83D\uDE42");
        activity.sql.addRecibo(second);
        menu(R.id.action_opciones);

        click(R.id.cfg_export);

        File csv = new File(folder(), "Datos de recibos.csv");
        List<String> lines = Arrays.asList(
                new String(Files.readAllBytes(csv.toPath()), StandardCharsets.ISO_8859_1).split("\r\n"));
        assertTrue(lines.get(0).startsWith("\"EXPORTACION DE DATOS DE RECIBOS (Recibi)  ("));
        assertEquals("\"" + new SimpleDateFormat("yyyy-MM-01 00:00 ~ yyyy-MM-dd 23:59").format(now) + "\"",
                lines.get(2));
        // Records begin after five header lines and come newest first, so 002 precedes 001.
        List<String> records = lines.subList(5, lines.size());
        assertEquals(Arrays.asList(
                "\"20240301-002\";\"\";\"01-03-2024\";\"10:15\";\"\";\"12345678Z\";\"Luis\";\"\";\"\";"
                        + "\"30,00\";\"\";\"Matrícula\";\"\";\"\";\"línea 1¬¬línea 2 ?\";\"\"",
                "\"20240301-001\";\"\";\"\";\"\";\"\";\"\";\"Ana\";\"\";\"\";\"10,00\";\"\";\"Cuota\";\"\";\"\";\"\";\"\""),
                records);
        assertShared(csv);
    }

    @Test
    public void backupCopiesTheDatabaseAndSharesIt() throws Exception {
        storeRecibo("20240301-001", "Ana", "Cuota", "10", "2024-03-01 10:00:00");
        menu(R.id.action_opciones);

        click(R.id.cfg_backup);

        File backup = onlyBackup();
        // The name carries the date as dd-MM-yyyy and the time as HH-mm, and the date must match
        // activity.getDate.
        assertTrue(backup.getName().matches("Recibi-backup \\d\\d-\\d\\d-\\d{4} \\d\\d-\\d\\d\\.db"));
        assertTrue(backup.getName().startsWith("Recibi-backup " + activity.getDate() + " "));
        // Opening the copy as an SQLite database and counting its one receipt shows it is a real
        // copy of the data.
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(1, rows(copy, "recibi_rec"));
        }
        assertEquals("Backup guardado en " + backup.getPath(), ShadowToast.getTextOfLatestToast());
        assertShared(backup);
    }

    @Test
    public void restoreBringsBackTheReceiptsConceptosAndConfigOfABackup() {
        storeRecibo("20240301-001", "Ana", "Cuota", "10", "2024-03-01 10:00:00");
        storeConcepto("Cuota", "Cuota mensual", "12,50");
        activity.config.setCabecera1("Antes");
        activity.sql.writeConfig(activity.config);
        menu(R.id.action_opciones);
        // The backup is taken here; the receipt, concepto and header written afterwards are what
        // the restore must undo.
        click(R.id.cfg_backup);
        storeRecibo("20240302-001", "Luis", "Cuota", "10", "2024-03-02 10:00:00");
        storeConcepto("Matrícula", "Matrícula curso", "30,00");
        activity.config.setCabecera1("Después");
        activity.sql.writeConfig(activity.config);

        click(R.id.cfg_restore);
        List<String> choices = Arrays.asList(folder().list());
        // The restore dialog is expected to list the folder entries in the order folder().list()
        // returns them, so the backup's index there selects it.
        shadowOf(latestDialog()).clickOnItem(choices.indexOf(onlyBackup().getName()));
        idle();

        assertEquals(1, activity.sql.getRecibos(null, null, null).size());
        assertEquals("Ana", ((Recibo) activity.sql.getRecibos(null, null, null).get(0)).getCliente());
        assertEquals(1, activity.sql.getConceptos().size());
        // Leaving the options screen and coming back rebuilds it, so the field shows the restored
        // config.
        menu(R.id.action_recibos);
        menu(R.id.action_opciones);
        assertEquals("Antes", text(R.id.cfg_cabecera1));
    }

    @Test
    public void restoreWithoutAReadableBackupFolderSaysSo() throws Exception {
        menu(R.id.action_opciones);
        click(R.id.cfg_restore);
        assertEquals("No hay backup previo que recuperar!", ShadowToast.getTextOfLatestToast());

        // A plain file where the folder should be cannot be listed, as an unreadable folder.
        assertTrue(folder().createNewFile());
        // Clearing the toasts makes the next assertion see a toast raised by the second restore,
        // not the one left from the first.
        ShadowToast.reset();
        click(R.id.cfg_restore);
        assertEquals("No hay backup previo que recuperar!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wipeEmptiesEveryTable() {
        storeRecibo("20240301-001", "Ana", "Cuota", "10", "2024-03-01 10:00:00");
        storeConcepto("Cuota", "Cuota mensual", "12,50");
        menu(R.id.action_opciones);

        click(R.id.cfg_flush);
        answerSi();

        assertEquals(R.id.FragmentRecibos, currentScreen());
        // db() opens read-only, and the try block closes it.
        try (SQLiteDatabase db = db()) {
            assertEquals(0, rows(db, "recibi_rec"));
            assertEquals(0, rows(db, "recibi_con"));
            assertEquals(0, rows(db, "recibi_cfg"));
        }
    }

    @Test
    public void configIsOneRowInsertedFirstThenUpdated() {
        // After flush and ensureDataBases there is no config row yet, so readConfig answers id -1
        // and an empty counter.
        activity.sql.flush();
        activity.sql.ensureDataBases();
        Config config = activity.sql.readConfig();
        assertEquals(-1, config.getID());
        assertEquals("", config.getContador1());

        config.setCabecera1("uno");
        // The first write inserts row 1 and the second updates it, leaving one row that holds
        // "dos".
        assertTrue(activity.sql.writeConfig(config));
        config.setCabecera1("dos");
        assertTrue(activity.sql.writeConfig(config));
        try (SQLiteDatabase db = db(); Cursor row = db.rawQuery("SELECT id, c1 FROM recibi_cfg", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(1, row.getInt(0));
            assertEquals("dos", row.getString(1));
        }
    }

    @Test
    public void savingOptionsThatCannotBeWrittenKeepsTheScreen() {
        menu(R.id.action_opciones);
        // Flushing after the screen is open makes the save fail: an error toast, no navigation,
        // and writeConfig answering false.
        activity.sql.flush();

        click(R.id.cfg_write);

        assertEquals("Error al guardar.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.FragmentOpciones, currentScreen());
        assertFalse(activity.sql.writeConfig(activity.config));
    }
}
