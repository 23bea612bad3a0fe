/*
 * Keeps the app's SQLite store of receipts, reusable concepts and a single configuration row, and
 * copies the database file out for sharing or back in for restore. Each CRUD method opens the
 * database through getWritableDatabase, runs one statement or query, maps cursor columns by name
 * into Recibo, Concepto or Config objects, and closes the handle with closeDbHandle before
 * returning. Exceptions raised while the database is used are caught and reported with a Toast
 * through the stored context, and become -1, false or null results. Within this class the tables
 * are created only by ensureDataBases, since onCreate is empty, so it has to run before the CRUD
 * methods and again after flush drops the tables.
 */
package es.brasalor.recibi;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * DB helper & util operations
 */

public class Sql_helper extends SQLiteOpenHelper {
    /**
     * Used for every Toast message, for resolving the database file path and for the FileProvider
     * share in backup; backup and importDB return at once when it is null.
     */
    private Context context;

    /**
     * Constructor
     *
     * @param aContext Application context
     */
    public Sql_helper(Context aContext) {
        // Registers the file name and schema version 1 with SQLiteOpenHelper; the null cursor
        // factory selects the default cursors. No file is opened here, only later by each
        // getWritableDatabase call.
        super(aContext, DATABASE_NAME, null, DATABASE_VERSION);
        context = aContext;
    }

    // Statics etc

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "recibi.db";

    // tables names
    public static final String REC_TABLE_NAME = "recibi_rec";
    public static final String CFG_TABLE_NAME = "recibi_cfg";
    /**
     * These names are shared by the create sentences below and by every query, insert, update,
     * delete and DROP, so changing one points all of them at a new, empty table.
     */
    public static final String CON_TABLE_NAME = "recibi_con";

    // Receipts table create statement
    public static final String REC_CREATE_SENTENCE = "CREATE TABLE IF NOT EXISTS " + REC_TABLE_NAME + "(" +
            Recibo.getID_name() + " INTEGER PRIMARY KEY AUTOINCREMENT," + Recibo.getTimetag_name() + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
            Recibo.getFecha_name() + " DATE," + Recibo.getHora_name() + " TEXT," +
            Recibo.getCodigo_name() + " TEXT," + Recibo.getCliente_name() + " TEXT," +
            Recibo.getDni_name() + " TEXT," +Recibo.getAsunto_name() + " TEXT," +
            Recibo.getTexto_name() + " TEXT," +Recibo.getCantidad_name() + " TEXT," +
            Recibo.getCreado_name() + " TEXT," + Recibo.getImpreso_name() + " TEXT," +
            Recibo.getEditado_name() + " TEXT," + Recibo.getBorrado_name() + " TEXT," +

            Recibo.getCabecera1_name() + " TEXT," + Recibo.getCabecera2_name() + " TEXT," +
            Recibo.getCabecera3_name() + " TEXT," +Recibo.getCabecera4_name() + " TEXT," +
            Recibo.getCabecera5_name() + " TEXT," +

            Recibo.getPie1_name() + " TEXT," + Recibo.getPie2_name() + " TEXT," +
            Recibo.getPie3_name() + " TEXT," +

            Recibo.getOtros1_name() + " TEXT," + Recibo.getOtros2_name() + " TEXT," +
            Recibo.getOtros3_name() + " TEXT," +Recibo.getOtros4_name() + " TEXT," +
            Recibo.getOtros5_name() + " TEXT"+ "  );";

    // Configuration table create statement
    public static final String CFG_CREATE_SENTENCE="CREATE TABLE IF NOT EXISTS " + CFG_TABLE_NAME + "( " +
            Config.getID_name() + " INTEGER PRIMARY KEY AUTOINCREMENT," + Config.getCreado_name() + " TEXT," +
            Config.getImpreso_name() + " TEXT," + Config.getEditado_name() + " TEXT," +
            Config.getBorrado_name() + " TEXT," +

            Config.getCabecera1_name() + " TEXT," + Config.getCabecera2_name() + " TEXT," +
            Config.getCabecera3_name() + " TEXT," +Config.getCabecera4_name() + " TEXT," +
            Config.getCabecera5_name() + " TEXT," +

            Config.getPie1_name() + " TEXT," + Config.getPie2_name() + " TEXT," +
            Config.getPie3_name() + " TEXT," +

            Config.getOtros1_name() + " TEXT," + Config.getOtros2_name() + " TEXT," +
            Config.getOtros3_name() + " TEXT," +Config.getOtros4_name() + " TEXT," +
            Config.getOtros5_name() + " TEXT," +

            Config.getContador1_name() + " TEXT," + Config.getContador2_name() + " TEXT," +
            Config.getUser_name() + " TEXT," +Config.getPass_name() + " TEXT"+ "  );";

    // List of concepts table create statement
    public static final String CON_CREATE_SENTENCE = "CREATE TABLE IF NOT EXISTS " + CON_TABLE_NAME + " ( " +
            Concepto.getID_name() + " INTEGER PRIMARY KEY AUTOINCREMENT," + Concepto.getNombre_name() + " TEXT," +
            Concepto.getTexto_name() + " TEXT," + Concepto.getOtros_name() + " TEXT," +
            Concepto.getPrecio_name() + " TEXT," + Concepto.getCreado_name() + " TEXT," +
            Concepto.getEditado_name() + " TEXT" + "," +
            Concepto.getBorrado_name() + " TEXT"+ " ); ";

    //
    // Utilities section
    //

    /**
     * Close DB
     *
     * @param aDatabase Database connection open
     */
    private void closeDbHandle(SQLiteDatabase aDatabase) {
        // The null check lets callers pass the handle even when getWritableDatabase threw before
        // it was assigned; exceptions from close are swallowed so cleanup never replaces the
        // result the caller already computed.
        if (aDatabase != null) {
            try {
                aDatabase.close();
            } catch (Exception e) {
            }
        } // end if
    } // end procedure


    /**
     * Erase all db info
     *
     * @return True if it was success, false in otherwise.
     */
    public boolean flush() {
        // Starts true and is cleared only if opening or one of the DROP statements throws; a
        // failure partway leaves the tables dropped before it gone.
        boolean result = true;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            // IF EXISTS makes flushing an already empty database succeed. Afterwards the CRUD
            // methods fail with a Toast and -1, false or null until ensureDataBases recreates the
            // tables.
            db.execSQL("DROP TABLE IF EXISTS " + CFG_TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + REC_TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + CON_TABLE_NAME);
        } catch (Exception e) {
            // The Toast replaces the exception; the caller only sees the false result.
            Toast.makeText(context, "Error db flush:" + e, Toast.LENGTH_LONG).show();
            result = false;
        } // end try/catch

        closeDbHandle(db);
        return result;
    } // end function


    /**
     * Ensure all data bases are created
     */
    public void ensureDataBases() {

        SQLiteDatabase db = null;
        try {
            // If the database cannot be opened, db stays null and all three create steps below are
            // skipped.
            db = this.getWritableDatabase();
        } catch (Exception e) {
            Toast.makeText(context, "EDB OPEN:" + e, Toast.LENGTH_SHORT).show();
            db = null;
        } // end try/catch

        // Each create statement is tried on its own, so an error in one table still lets the
        // others be created. IF NOT EXISTS makes repeated calls harmless on tables that already
        // exist.
        if (db != null) {
            try {
                db.execSQL(REC_CREATE_SENTENCE);
            } catch (Exception e) {
                Toast.makeText(context, "EDB REC:" + e, Toast.LENGTH_SHORT).show();
            }
        } // end if

        if (db != null) {
            try {
                db.execSQL(CON_CREATE_SENTENCE);
            } catch (Exception e) {
                Toast.makeText(context, "EDB CON:" + e, Toast.LENGTH_SHORT).show();
            }
        } // end if

        if (db != null) {
            try {
                db.execSQL(CFG_CREATE_SENTENCE);
            } catch (Exception e) {
                Toast.makeText(context, "EDB CFG:" + e, Toast.LENGTH_SHORT).show();
            }
        } // end if

        // By this point db is non-null only when opening succeeded, and closeDbHandle would also
        // accept null.
        if (db != null) {
            closeDbHandle(db);
        } // end if

    } // end procedure


    public boolean isPending() {

        return false;

    }; // end function

    /**
     * Copy Current Dtabase file to destination file name provided
     * for backup purposes.
     *
     * @param aBackupFileName FIle name to copy the curren data base
     */
    public void backup(String aBackupFileName) {
        // Without a context neither the database path nor the share intent can be resolved.
        if (context == null) return;

        // getDatabasePath gives the app-private path of recibi.db, the same file SQLiteOpenHelper
        // opens.
        String DB_PATH = context.getDatabasePath(DATABASE_NAME).toString();

        try {
            File source = new File(DB_PATH);
            FileInputStream is;
            is = new FileInputStream(source);
            OutputStream os;
            os = new FileOutputStream(aBackupFileName);
            // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop, so
            // an empty source gives an empty copy.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }//end while ((length = is.read(buffer))>0)
            // Flushing and closing before the share intent makes the shared file hold the complete
            // copy.
            os.flush();
            os.close();
            is.close();
            Toast.makeText(context, "Backup guardado en " + aBackupFileName, Toast.LENGTH_SHORT).show();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("application/*");
            // getUriForFile needs a provider with authority "<package name>.fileprovider" whose
            // configured roots contain the backup path; otherwise it throws, and the catch shows
            // the error Toast after the copy has already been written and the success Toast shown.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(aBackupFileName)));
            // Lets the app chosen in the chooser read the content URI without any file permission
            // of its own.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick which app receives the backup file.
            context.startActivity(Intent.createChooser(sendIntent, "Enviar backup"));
        } catch (Exception e) {
            Toast.makeText(context, "Error al hacer backup", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } // end try/catch
    } // end procedure


    /**
     * Reverses backup: the bytes of aDBFileName are copied over the app's database file as they
     * are, with no reading of their contents.
     */
    public void importDB(String aDBFileName) {
        if (context == null) return;

        String DB_PATH = context.getDatabasePath(DATABASE_NAME).toString();

        try {
            File source = new File(aDBFileName);
            FileInputStream is;
            is = new FileInputStream(source);
            OutputStream os;
            // Opening the output stream truncates the current database file at once, so if reading
            // then fails the old contents are already gone and the file is left partly written.
            os = new FileOutputStream(DB_PATH);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }//end while ((length = is.read(buffer))>0)
            os.flush();
            os.close();
            is.close();
            // Success is reported only after both streams are closed.
            Toast.makeText(context, "Restauración completeda", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "Error al hacer recuperación", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } // end try/catch
    } //end procedure

    //
    // CRUD concepts list operations
    //

    /**
     * Add a concept to database
     * @param item Concept item to persist
     * @return The id of the new concept, the number of rows updated if it already existed, -1 if any error or null concept.
     */
    public long addConcepto(Concepto item) {
        // Stays -1 for a null item or when any exception is thrown.
        long id = -1;
        if (item != null) {
            ContentValues c = null;
            SQLiteDatabase db = null;
            try {
                c = new ContentValues();
                // An ID of -1 leaves the column out so AUTOINCREMENT assigns one and insert
                // returns the new rowid; any other ID is written explicitly.
                if (item.getID() != -1) c.put(Concepto.getID_name(), item.getID());
                c.put(Concepto.getNombre_name(), item.getNombre());
                c.put(Concepto.getTexto_name(), item.getTexto());
                c.put(Concepto.getOtros_name(), item.getOtros());
                c.put(Concepto.getPrecio_name(), item.getPrecio());
                c.put(Concepto.getCreado_name(), item.getCreado());
                c.put(Concepto.getEditado_name(), item.getEditado());
                c.put(Concepto.getBorrado_name(), item.getBorrado());
                // Opened after the values are built, so a failure while reading the item leaves db
                // null and nothing to close.
                db = this.getWritableDatabase();
                id = db.insert(CON_TABLE_NAME, null, c);
                // insert returns -1 on error, as when the explicit ID already exists, and the
                // update then rewrites that row. Example: item ID 5 exists, insert gives -1,
                // update changes 1 row, so the method returns 1, not 5; a new item with ID -1
                // returns its new rowid, such as 12.
                if (id == -1L) {
                    id = db.update(CON_TABLE_NAME, c, Concepto.getID_name() + " = ?", new String[]{"" + item.getID()});
                    // Zero rows updated means no row holds that ID either, so the call is reported
                    // as a failure.
                    if (id == 0) id = -1;
                } // end if
            } catch (Exception ex) {
                Toast.makeText(context, "add error: " + id + " " + ex, Toast.LENGTH_SHORT).show();
            } // end try/catch

            if (db != null) closeDbHandle(db);
        } // end if
        return (id);
    } // end function

    /**
     * Return a list with all concepts
     * @return List of concepts
     */
    public List getConceptos() {
        //
        // Return a concept list
        //
        List<Concepto> conceptcomlist =null;
        // Highest ID first; with AUTOINCREMENT the most recently added concepts come first.
        String query = "SELECT * FROM " + Sql_helper.CON_TABLE_NAME + " order by " + Concepto.getID_name() + " DESC; ";
        //Cursor to point to a location in your results
        SQLiteDatabase db = null;
        try {
            // Built inside the try so an empty table yields an empty list while an exception
            // yields null; callers need to handle both.
            conceptcomlist = new LinkedList<Concepto>();
            db = this.getWritableDatabase();
            // Reads run on the writable handle as well; the helper uses one kind of handle for
            // every operation.
            Cursor cursor = db.rawQuery(query,null);

            // Move to first row
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Concepto concept = new Concepto();

                    // getColumnIndex returns -1 for a column missing from the result, and that
                    // field then keeps the Concepto default; every mapping below follows this
                    // pattern.
                    int index=cursor.getColumnIndex(Concepto.getID_name());
                    if (index!=-1) concept.setID(cursor.getInt(index));
                    index=cursor.getColumnIndex(Concepto.getNombre_name());
                    if (index!=-1) concept.setNombre(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getTexto_name());
                    if (index!=-1) concept.setTexto(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getOtros_name());
                    if (index!=-1) concept.setOtros(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getPrecio_name());
                    if (index!=-1) concept.setPrecio(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getCreado_name());
                    if (index!=-1) concept.setCreado(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getEditado_name());
                    if (index!=-1) concept.setEditado(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getBorrado_name());
                    if (index!=-1) concept.setBorrado(cursor.getString(index));
                    conceptcomlist.add(concept);        //Add concept object to list when it has been filled
                } while (cursor.moveToNext()); // end do
            } // end if
            // The cursor is closed before closeDbHandle closes the database it reads from.
            if (cursor != null) cursor.close();

        } catch (Exception classEx) {
            Toast.makeText(context, "list error CON: 100 " + classEx, Toast.LENGTH_SHORT).show();
            // A partly filled list is discarded so the caller never receives incomplete results.
            conceptcomlist = null;
        } // end try/catch

        closeDbHandle(db);
        return (conceptcomlist);
    } // end function

    /**
     * Return the concept for the id provided
     * @param a_id Id to search
     * @return The concept for the id, null if it isn't found or the query fails
     */
    public Concepto findConcepto(int a_id) {
        //
        // Find the concept
        //
        SQLiteDatabase db = null;
        Concepto result = null;

        try {
            // a_id is an int, so concatenation yields a plain numeric literal; ID is the primary
            // key, so at most one row matches.
            String query = "SELECT * FROM " + Sql_helper.CON_TABLE_NAME + " WHERE " + Concepto.getID_name() + "=" + a_id;
            db = this.getWritableDatabase();
            //Cursor to point to a location in your results
            Cursor cursor = db.rawQuery(query,null);
            // Only the first row is read, which is the single row the key allows.
            if (cursor != null && cursor.moveToFirst()) {
                    // Created only when a row exists, so a null result means not found or a failed
                    // query.
                    result = new Concepto(); //Create empty concept object
                    int index=cursor.getColumnIndex(Concepto.getID_name());
                    if (index!=-1) result.setID(cursor.getInt(index));
                    index=cursor.getColumnIndex(Concepto.getNombre_name());
                    if (index!=-1) result.setNombre(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getTexto_name());
                    if (index!=-1) result.setTexto(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getOtros_name());
                    if (index!=-1) result.setOtros(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getPrecio_name());
                    if (index!=-1) result.setPrecio(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getCreado_name());
                    if (index!=-1) result.setCreado(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getEditado_name());
                    if (index!=-1) result.setEditado(cursor.getString(index));
                    index=cursor.getColumnIndex(Concepto.getBorrado_name());
                    if (index!=-1) result.setBorrado(cursor.getString(index));
            } // end if
            // Closed only on the success path; an exception before this skips it.
            if (cursor != null) cursor.close();

        } catch (Exception classEx) {
            Toast.makeText(context, "find error CON: 100 " + classEx, Toast.LENGTH_LONG).show();
        } // end try/catch
        closeDbHandle(db);
        return (result);
    } // end function

    /**
     * Drop a concept
     * @param a_id Id to find the concept to drop it
     * @return -1 if any error, the number of cuncepts deleted in otherwise.
     */
    public int dropConcepto(int a_id) {
        //
        // Delete a especified concept & return the number of rows deleted.
        //
        SQLiteDatabase db = null;
        // -1 only when an exception occurs; a missing ID gives 0 from delete.
        int result = -1;
        try {
            // delete concept
            db = this.getWritableDatabase();
            // With ID as primary key the count is 0 or 1. Example: dropConcepto(3) on an existing
            // row returns 1, a second call returns 0.
            result = db.delete(CON_TABLE_NAME, Concepto.getID_name() + " = ?", new String[]{""+ a_id });
        } catch (Exception classEx) {
            Toast.makeText(this.context, "del error CON: 100 " + classEx, Toast.LENGTH_LONG).show();
        } // end try/catch
        closeDbHandle(db);
        return (result);
    } // end procedure

    //
    // CRUD Receipt list operations
    //

    /**
     * Add a receipt in table
     * @param recibo Receipt to add
     * @return 0 if it was inserted, the number of rows updated if it already existed, -1 if any error or null receipt.
     */
    public long addRecibo(Recibo recibo) {

        // Stays -1 for a null receipt or an exception.
        long id = -1;
        if (recibo != null) {
            ContentValues c;
            SQLiteDatabase db = null;
            try {
                c = new ContentValues();
                // As in addConcepto, -1 leaves the ID to AUTOINCREMENT. The timetag column is
                // never put, so on insert it takes its CURRENT_TIMESTAMP default and an update
                // leaves it unchanged.
                if (recibo.getID()!=-1) c.put(Recibo.getID_name() , recibo.getID() );
                c.put(Recibo.getFecha_name(), recibo.getFecha());
                c.put(Recibo.getHora_name(), recibo.getHora());
                c.put(Recibo.getCodigo_name(), recibo.getCodigo());
                c.put(Recibo.getCliente_name(), recibo.getCliente());
                c.put(Recibo.getDni_name(), recibo.getDni());
                c.put(Recibo.getAsunto_name(), recibo.getAsunto());
                c.put(Recibo.getTexto_name(), recibo.getTexto());
                c.put(Recibo.getCantidad_name(), recibo.getCantidad());
                c.put(Recibo.getCreado_name(), recibo.getCreado());
                c.put(Recibo.getImpreso_name(), recibo.getImpreso());
                c.put(Recibo.getEditado_name(), recibo.getEditado());
                c.put(Recibo.getBorrado_name(), recibo.getBorrado());
                c.put(Recibo.getCabecera1_name(), recibo.getCabecera1());
                c.put(Recibo.getCabecera2_name() , recibo.getCabecera2());
                c.put(Recibo.getCabecera3_name() , recibo.getCabecera3());
                c.put(Recibo.getCabecera4_name(), recibo.getCabecera4());
                c.put(Recibo.getCabecera5_name(), recibo.getCabecera5());
                c.put(Recibo.getPie1_name(), recibo.getPie1());
                c.put(Recibo.getPie2_name() , recibo.getPie2());
                c.put(Recibo.getPie3_name() , recibo.getPie3());
                c.put(Recibo.getOtros1_name(), recibo.getOtros1());
                c.put(Recibo.getOtros2_name(), recibo.getOtros2());
                c.put(Recibo.getOtros3_name(), recibo.getOtros3());
                c.put(Recibo.getOtros4_name() , recibo.getOtros4());
                c.put(Recibo.getOtros5_name() , recibo.getOtros5());

                // Opened only after every value has been gathered from the receipt.
                db = this.getWritableDatabase();
                id = db.insert(REC_TABLE_NAME, null, c);
                // Unlike addConcepto, a successful insert is reported as 0 instead of the new
                // rowid, so the generated ID is not returned. Example: existing ID 7 gives insert
                // -1, update 1, result 1; if no row has the ID the update gives 0 and the result
                // stays -1.
                if (id==-1) {
                    long aux_id = db.update(REC_TABLE_NAME, c, Recibo.getID_name() + " = ?", new String[]{"" + recibo.getID()});
                    if (aux_id!=0) id = aux_id;
                } else id = 0; // a new receipt reports 0
            } catch (Exception ex) {
                Toast.makeText(context, "REC add error: " + id + " " + ex, Toast.LENGTH_SHORT).show();
            } // end try/catch

            if (db != null) {
                closeDbHandle(db);
            } // end if
        } // end if

        return (id);
    } // end function

    /**
     * Return a list of receipts
     * @param FechaDesde Begin date for the receipts
     * @param FechaHasta End date for the receipts
     * @param Cliente Customer for the reeceipts
     * @return A list with the receipts filtered
     */
    public List getRecibos(String FechaDesde, String FechaHasta, String Cliente) {
        List<Recibo> reccomlist =null;
        // The whole SELECT text is built here step by step; values travel separately in args to
        // match each ? placeholder in order.
        String where = "";
        List<String> args = new LinkedList<String>();
        // Records whether a condition is already present, so the next one needs AND.
        boolean and = false;
        // Records whether WHERE has been written, so it appears once.
        boolean w_clausure = false;
        //
        // Return a receipt list
        //
        SQLiteDatabase db = null;
        try {
            reccomlist = new LinkedList<Recibo>();
            // A null or empty customer means no customer filter; otherwise the match is exact.
            if (Cliente != null && !Cliente.equals("")){
                and = true;
                where = "SELECT  * FROM " + REC_TABLE_NAME+  "  WHERE " + Recibo.getCliente_name() +" =?  ";
                args.add(Cliente);
                w_clausure = true;
            } else  {
                where = "SELECT  * FROM " + REC_TABLE_NAME +  " ";
            }

            // From date

            if (FechaDesde != null && !FechaDesde.equals("") ) {
                // Both date bounds are compared against the timetag column, which is filled by
                // CURRENT_TIMESTAMP, not against fecha. The comparison is by SQLite value, so
                // bounds order correctly only in the same text form as those timestamps, UTC
                // "YYYY-MM-DD HH:MM:SS".
                if (!w_clausure) {
                    where = where  + " WHERE ";
                    w_clausure = true;
                }
                // Adds AND only when the customer condition came first.
                if (and)   where += " AND ";
                and = true;
                where = where +Recibo.getTimetag_name()+  ">=?  ";
                args.add(FechaDesde);
            }

            // To date

            if (FechaHasta != null && !FechaHasta.equals("")) {
               // w_clausure is not updated here because no further condition follows this one.
               if (!w_clausure) {
                    where = where  + " WHERE ";
               }
               // AND is needed if either the customer or the start-date condition was added, both
               // of which set and.
               if (and)   where += " AND ";
               where = where +Recibo.getTimetag_name()+  "<=?  ";
               args.add(FechaHasta);
            }
            where += " order by " + Recibo.getID_name()+ " DESC; ";
            // args.toArray keeps the order in which conditions were appended, matching the
            // placeholders.
            db = this.getWritableDatabase();
            //Cursor to point to a location in your results
            Cursor cursor = db.rawQuery(where, args.toArray(new String[0]));

            // An empty result skips the loop and returns an empty list; an exception returns null.
            if (cursor != null && cursor.moveToFirst()){
                do {
                    Recibo receipt = new Recibo();
                    int index=cursor.getColumnIndex(Recibo.getID_name());
                    if (index!=-1) receipt.setID(cursor.getInt(index));
                    index=cursor.getColumnIndex(Recibo.getFecha_name());
                    if (index!=-1) receipt.setFecha(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getHora_name());
                    if (index!=-1) receipt.setHora(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCodigo_name());
                    if (index!=-1) receipt.setCodigo(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCliente_name());
                    if (index!=-1) receipt.setCliente(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getDni_name());
                    if (index!=-1) receipt.setDni(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getAsunto_name());
                    if (index!=-1) receipt.setAsunto(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getTexto_name());
                    if (index!=-1) receipt.setTexto(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCantidad_name());
                    if (index!=-1) receipt.setCantidad(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCreado_name());
                    if (index!=-1) receipt.setCreado(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getImpreso_name());
                    if (index!=-1) receipt.setImpreso(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getEditado_name());
                    if (index!=-1) receipt.setEditado(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getBorrado_name());
                    if (index!=-1) receipt.setBorrado(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCabecera1_name());
                    if (index!=-1) receipt.setCabecera1(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCabecera2_name());
                    if (index!=-1) receipt.setCabecera2(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCabecera3_name());
                    if (index!=-1) receipt.setCabecera3(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCabecera4_name());
                    if (index!=-1) receipt.setCabecera4(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getCabecera5_name());
                    if (index!=-1) receipt.setCabecera5(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getPie1_name());
                    if (index!=-1) receipt.setPie1(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getPie2_name());
                    if (index!=-1) receipt.setPie2(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getPie3_name());
                    if (index!=-1) receipt.setPie3(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getOtros1_name());
                    if (index!=-1) receipt.setOtros1(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getOtros2_name());
                    if (index!=-1) receipt.setOtros2(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getOtros3_name());
                    if (index!=-1) receipt.setOtros3(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getOtros4_name());
                    if (index!=-1) receipt.setOtros4(cursor.getString(index));
                    index=cursor.getColumnIndex(Recibo.getOtros5_name());
                    if (index!=-1) receipt.setOtros5(cursor.getString(index));
                    reccomlist.add(receipt);        //Add receipt object to list when it has been filled
                } while (cursor.moveToNext()); // end do
            } // end if
            if (cursor != null) cursor.close();

        } catch (Exception classEx) {
            Toast.makeText(context, "Rec get error: " + classEx, Toast.LENGTH_LONG).show();
            // Discards any receipts mapped before the failure.
            reccomlist = null;
        } // end try/catch

        closeDbHandle(db);
        return(reccomlist);
    } // end function

    /**
     * Returns a receipt searching by ID
     * @param a_id Id to search
     * @return The receipt or null if it isn't found or the query fails
     */
    public Recibo findRecibo(int a_id) {
        //
        // Find a specific receipt
        //
        SQLiteDatabase db = null;
        Recibo result = null;

        try {
            // The int id becomes a numeric literal; at most one row matches the primary key.
            String query = "SELECT * FROM " + REC_TABLE_NAME + " WHERE " + Recibo.getID_name() + "=" + a_id;
            db = this.getWritableDatabase();
            //Cursor to point to a location in your results
            Cursor cursor = db.rawQuery(query,null);
            // Every column is mapped by name as in getRecibos, so a column missing from the result
            // keeps the Recibo default.
            if (cursor != null && cursor.moveToFirst()) {
                result = new Recibo(); //Create empty receipt object
                int index=cursor.getColumnIndex(Recibo.getID_name());
                if (index!=-1) result.setID(cursor.getInt(index));
                index=cursor.getColumnIndex(Recibo.getFecha_name());
                if (index!=-1) result.setFecha(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getHora_name());
                if (index!=-1) result.setHora(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCodigo_name());
                if (index!=-1) result.setCodigo(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCliente_name());
                if (index!=-1) result.setCliente(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getDni_name());
                if (index!=-1) result.setDni(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getAsunto_name());
                if (index!=-1) result.setAsunto(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getTexto_name());
                if (index!=-1) result.setTexto(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCantidad_name());
                if (index!=-1) result.setCantidad(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCreado_name());
                if (index!=-1) result.setCreado(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getImpreso_name());
                if (index!=-1) result.setImpreso(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getEditado_name());
                if (index!=-1) result.setEditado(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getBorrado_name());
                if (index!=-1) result.setBorrado(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCabecera1_name());
                if (index!=-1) result.setCabecera1(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCabecera2_name());
                if (index!=-1) result.setCabecera2(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCabecera3_name());
                if (index!=-1) result.setCabecera3(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCabecera4_name());
                if (index!=-1) result.setCabecera4(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getCabecera5_name());
                if (index!=-1) result.setCabecera5(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getPie1_name());
                if (index!=-1) result.setPie1(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getPie2_name());
                if (index!=-1) result.setPie2(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getPie3_name());
                if (index!=-1) result.setPie3(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getOtros1_name());
                if (index!=-1) result.setOtros1(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getOtros2_name());
                if (index!=-1) result.setOtros2(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getOtros3_name());
                if (index!=-1) result.setOtros3(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getOtros4_name());
                if (index!=-1) result.setOtros4(cursor.getString(index));
                index=cursor.getColumnIndex(Recibo.getOtros5_name());
                if (index!=-1) result.setOtros5(cursor.getString(index));
            } // end if
            if (cursor != null) cursor.close();
        } catch (Exception classEx) {
            Toast.makeText(context, "find error REC: 100 " + classEx, Toast.LENGTH_LONG).show();
        } // end try/catch

        closeDbHandle(db);
        return (result);
    } // end function


    /**
     * Drop a especified receipt
     * @param a_id Id of the receipt to drop
     * @return The number of receipts deleted, -1 if any error
     */
    public int dropRecibo(int a_id) {
    //
    // Delete a especified receipt & return the number of rows deleted.
    //
    SQLiteDatabase db = null;
        // -1 only on an exception; otherwise the count from delete, 0 when no receipt has that ID.
        int result = -1;

        try {
            // delete receipt
            db = this.getWritableDatabase();
            // The id goes through a bound argument as text, and SQLite compares it with the
            // integer key by the column's type affinity.
            result = db.delete(REC_TABLE_NAME, Recibo.getID_name() + " = ?", new String[]{""+ a_id });
        } catch (Exception classEx) {
            Toast.makeText(this.context, "del error REC: 100 " + classEx, Toast.LENGTH_LONG).show();
        } // end try/catch

        closeDbHandle(db);
        return (result);

    } // end procedure

    //
    // CRUD Config table operations
    //

    /**
     * Save a config in DB
     * @param a_config Config to persist
     * @return True it is OK, false in otherwise.
     */
    public boolean writeConfig(Config a_config) {
        //
        // Persist configuration
        //
        boolean result = false;

        // A null config is rejected without opening the database.
        if (a_config!=null) {
            ContentValues c = null;
            SQLiteDatabase db = null;

            try {
                c = new ContentValues();
                // The configuration lives in one row with ID 1; every write targets that row, so
                // the table never holds a second configuration.
                c.put(Config.getID_name(), 1);
                c.put(Config.getCabecera1_name() , a_config.getCabecera1() );
                c.put(Config.getCabecera2_name() , a_config.getCabecera2() );
                c.put(Config.getCabecera3_name() , a_config.getCabecera3() );
                c.put(Config.getCabecera4_name() , a_config.getCabecera4() );
                c.put(Config.getCabecera5_name() , a_config.getCabecera5() );
                c.put(Config.getPie1_name() , a_config.getPie1() );
                c.put(Config.getPie2_name() , a_config.getPie2() );
                c.put(Config.getPie3_name() , a_config.getPie3() );
                c.put(Config.getOtros1_name() , a_config.getOtros1() );
                c.put(Config.getOtros2_name() , a_config.getOtros2() );
                c.put(Config.getOtros3_name() , a_config.getOtros3() );
                c.put(Config.getOtros4_name() , a_config.getOtros4() );
                c.put(Config.getOtros5_name() , a_config.getOtros5() );
                c.put(Config.getContador1_name() , a_config.getContador1() );
                c.put(Config.getContador2_name() , a_config.getContador2() );
                c.put(Config.getCreado_name(), a_config.getCreado());
                c.put(Config.getImpreso_name(), a_config.getImpreso());
                c.put(Config.getEditado_name() , a_config.getEditado() );
                c.put(Config.getBorrado_name() , a_config.getBorrado() );
                c.put(Config.getUser_name() , a_config.getUser() );
                c.put(Config.getPass_name() , a_config.getPass() );
                db = this.getWritableDatabase();
                // Updating first covers the common case; zero rows means a fresh or flushed table,
                // and the insert then creates row 1.
                int l_qty = db.update(CFG_TABLE_NAME, c, Config.getID_name() + " = ?", new String[]{"1"});
                // Either path gives true only when a row was updated or inserted.
                if (l_qty==0) {
                    long id = db.insert(CFG_TABLE_NAME, null, c);
                    if (id!=-1L) result = true;
                } else result = true;
            } catch (Exception ex) {
                Toast.makeText(context,"CFG Write error:" + ex,Toast.LENGTH_LONG).show();
            } // end try/catch
            if (db != null) closeDbHandle(db);
        } // end if
        return(result);
    } // end procedure

    /**
     * Return the current Config saved in DB
     * @return Config
     */
    public Config readConfig() {
        //
        // Return configuration persisted
        //
        Config config = new Config();

        // Reads the fixed row 1 that writeConfig maintains.
        String query = "SELECT * FROM " + CFG_TABLE_NAME +  " WHERE " + Config.getID_name() + "=1";
        //Cursor to point to a location in your results
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(query,null);

            // With no row or on error, the default Config created above is returned, so the result
            // is not null.
            if (cursor != null && cursor.moveToFirst()) {
                //Create empty config object
                config = new Config();
                // The ID is copied so callers can see that the values came from the stored row.
                int index=cursor.getColumnIndex(Config.getID_name());
                if (index!=-1) config.setID(cursor.getInt(index));
                // Field 1
                index=cursor.getColumnIndex(Config.getCreado_name());
                if (index!=-1) config.setCreado(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getImpreso_name());
                if (index!=-1) config.setImpreso(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getEditado_name());
                if (index!=-1) config.setEditado(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getBorrado_name());
                if (index!=-1) config.setBorrado(cursor.getString(index));
                // Field 2
                index=cursor.getColumnIndex(Config.getCabecera1_name());
                if (index!=-1) config.setCabecera1(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getCabecera2_name());
                if (index!=-1) config.setCabecera2(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getCabecera3_name());
                if (index!=-1) config.setCabecera3(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getCabecera4_name());
                if (index!=-1) config.setCabecera4(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getCabecera5_name());
                if (index!=-1) config.setCabecera5(cursor.getString(index));
                // Field 3
                index=cursor.getColumnIndex(Config.getPie1_name());
                if (index!=-1) config.setPie1(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getPie2_name());
                if (index!=-1) config.setPie2(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getPie3_name());
                if (index!=-1) config.setPie3(cursor.getString(index));
                // Field 4
                index=cursor.getColumnIndex(Config.getOtros1_name());
                if (index!=-1) config.setOtros1(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getOtros2_name());
                if (index!=-1) config.setOtros2(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getOtros3_name());
                if (index!=-1) config.setOtros3(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getOtros4_name());
                if (index!=-1) config.setOtros4(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getOtros5_name());
                if (index!=-1) config.setOtros5(cursor.getString(index));
                // Field 5
                index=cursor.getColumnIndex(Config.getContador1_name());
                if (index!=-1) config.setContador1(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getContador2_name());
                if (index!=-1) config.setContador2(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getUser_name());
                if (index!=-1) config.setUser(cursor.getString(index));
                index=cursor.getColumnIndex(Config.getPass_name());
                if (index!=-1) config.setPass(cursor.getString(index));
            } // end if
            // Closed before closeDbHandle releases the database it belongs to.
            if (cursor != null) cursor.close();
        } catch (Exception classEx) {
            Toast.makeText(context, "CFG read error:" + classEx, Toast.LENGTH_LONG).show();
        } // end try/catch
        closeDbHandle(db);
        // Callers cannot tell a stored configuration from the defaults except through the values
        // themselves.
        return(config);
    } // end procedure

    //
    // Metodos heredados
    //

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * No schema change runs on a version change; DATABASE_VERSION stays 1 and tables are created
     * by ensureDataBases.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}//Class
