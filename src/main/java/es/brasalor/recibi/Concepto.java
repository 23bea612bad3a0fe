/*
 * Holds one concept record as an integer ID and text fields, together with the column names each
 * field is stored under. Every setter except setID passes its argument through setValue. As a
 * result, a null never reaches a field and the getters return "" instead.
 */
package es.brasalor.recibi;

public class Concepto {
    /**
     * Stays -1 until setID runs. Fragment_concepto copies a stored ID here only when editing, so a
     * new entry keeps -1.
     */
    int ID = -1;
    /**
     * The price is kept as text and never parsed here. The list screen shows it with a euro sign
     * appended.
     */
    String sNombre = "", sTexto = "" , sOtros = "", sPrecio = "";
    String sCreado = "", sEditado="", sBorrado="";


    void setID(int pID){ ID = pID; }
    void setNombre(String psValue){sNombre = setValue(psValue); }
    void setTexto(String psValue){sTexto = setValue(psValue); }
    void setOtros(String psValue){sOtros = setValue(psValue); }
    void setPrecio(String psValue){sPrecio = setValue(psValue); }
    void setCreado(String psValue){sCreado = setValue(psValue); }
    void setBorrado(String psValue){sBorrado = setValue(psValue); }
    void setEditado(String psValue){sEditado = setValue(psValue); }
    /**
     * Maps null to "" and returns any other value unchanged, e.g. setTexto(null) leaves sTexto as
     * "" rather than null.
     */
    String setValue(String psValue){ if(psValue!=null){ return psValue; } return ""; }

    int getID(){ return ID; }
    String getNombre(){ return sNombre; }
    String getTexto(){ return sTexto; }
    String getOtros(){ return sOtros; }
    String getPrecio(){ return sPrecio; }
    String getCreado(){ return sCreado; }
    String getBorrado(){ return sBorrado; }
    String getEditado(){ return sEditado; }


    /**
     * Column-name constants for Sql_helper; renaming one changes the key the row is
     * read and written under.
     */
    static final String sID_name    = "id";
    static final String sNombre_name= "nombre";
    static final String sTexto_name = "txt";
    static final String sOtros_name = "otr";
    static final String sPrecio_name= "precio";

    static final String sCreado_name= "creado";
    static final String sBorrado_name= "borrado";
    static final String sEditado_name= "editado";

    /**
     * These static accessors return the constants above, so column names can be read without an
     * instance.
     */
    static String getID_name(){ return sID_name; }
    static String getNombre_name(){ return sNombre_name; }
    static String getTexto_name(){ return sTexto_name; }
    static String getOtros_name(){ return sOtros_name; }
    static String getPrecio_name(){ return sPrecio_name; }

    static String getCreado_name(){ return sCreado_name; }
    static String getBorrado_name(){ return sBorrado_name; }
    static String getEditado_name(){ return sEditado_name; }
}
