/*
 * Holds one receipt record as a set of string fields plus an integer ID, each reached through a
 * package-private setter and getter. Every text field starts as an empty string and the ID as -1,
 * so a fresh instance returns no nulls until a setter is given one. setCantidad is the only setter
 * that rewrites its input, turning amount text into a two-decimal figure with a comma separator. A
 * block of static constants gives a fixed short string for each field, plus one for timetag, each
 * returned by a static getter that needs no instance.
 */
package es.brasalor.recibi;

public class Recibo
{
    /**
     * Stays -1 until setID assigns a value; nothing here checks that IDs are positive or unique.
     */
    int ID = -1;

    /**
     * The plain setters below store their argument as given, with no trimming, validation or null
     * check, so these fields can hold null after a setter call.
     */
    String  sFecha = "";
    String  sHora  = "";
    String  sCodigo  = "";
    String  sCliente = "";
    String  sDni = "";
    String  sAsunto = "";
    String  sTexto = "";
    String  sCantidad  = "";

    String  sCabecera1 = "";
    String  sCabecera2 = "";
    String  sCabecera3 = "";
    String  sCabecera4 = "";
    String  sCabecera5 = "";
    String  sPie1 = "";
    String  sPie2 = "";
    String  sPie3 = "";
    String  sOtros1 = "";
    String  sOtros2 = "";
    String  sOtros3 = "";
    String  sOtros4 = "";
    String  sOtros5 = "";

    /**
     * Kept as free-form strings; this class enforces no date or flag format on them.
     */
    String  sCreado = "";
    String  sEditado = "";
    String  sBorrado = "";
    String  sImpreso = "";

    //SETTERS //////////////////////////////////////////////////////////
    void setID(int ID) { this.ID = ID; }
    void setCodigo( String sCodigo ) { this.sCodigo = sCodigo; }
    void setFecha( String sFecha ) { this.sFecha = sFecha; }
    void setHora( String sHora ) { this.sHora = sHora; }
    void setCliente( String sCliente ) { this.sCliente = sCliente; }
    void setDni( String sDni ) { this.sDni = sDni; }
    void setAsunto( String sAsunto ) { this.sAsunto = sAsunto; }
    void setTexto( String sTexto ) { this.sTexto = sTexto; }

    void setOtros1( String sOtros1 ) { this.sOtros1 = sOtros1; }
    void setOtros2( String sOtros2 ) { this.sOtros2 = sOtros2; }
    void setOtros3( String sOtros3 ) { this.sOtros3 = sOtros3; }
    void setOtros4( String sOtros4 ) { this.sOtros4 = sOtros4; }
    void setOtros5( String sOtros5 ) { this.sOtros5 = sOtros5; }

    void setCabecera1( String sCabecera1 ) { this.sCabecera1 = sCabecera1; }
    void setCabecera2( String sCabecera2 ) { this.sCabecera2 = sCabecera2; }
    void setCabecera3( String sCabecera3 ) { this.sCabecera3 = sCabecera3; }
    void setCabecera4( String sCabecera4 ) { this.sCabecera4 = sCabecera4; }
    void setCabecera5( String sCabecera5 ) { this.sCabecera5 = sCabecera5; }
    void setPie1( String sPie1 ) { this.sPie1 = sPie1; }
    void setPie2( String sPie2 ) { this.sPie2 = sPie2; }
    void setPie3( String sPie3 ) { this.sPie3 = sPie3; }

    /////////////////////////////////////////////////////////////////////
    void setCantidad( String scantidad )
    {
        // forzamos . en vez de ,

        String scant = scantidad.replace(",", ".");
        // The first replace call runs outside any try, so a null argument throws
        // NullPointerException instead of falling back to zero.
        float  fCant = 0;

        // If parsing fails, fCant keeps its 0, so unreadable input such as "abc" or "1.234,5"
        // (which becomes "1.234.5" after the comma swap) is stored as "0,00".
        try {
            fCant = Float.parseFloat(scant);
        } catch ( Exception exc ) {};

        try {
            // String.format without a Locale uses the default format locale, so input "12,5"
            // (parsed as 12.5) gives "12.50" or already "12,50" here; the dot-to-comma swap below
            // turns both into "12,50". No grouping separator is added, so 1234.5 becomes
            // "1234,50".
            scant = String.format("%.2f", fCant);
        } catch ( Exception exc ) {};

        // y luego devolvemos con , en vez de .

        scant = scant.replace(".", ",");

        // Input "7" is stored as "7,00"; getCantidad returns this rewritten text, not the string
        // that was passed in.
        sCantidad = scant;
    }

    /////////////////////////////////////////////////////////////////////////
    void setCreado( String sCreado ) { this.sCreado = sCreado; }
    void setBorrado( String sBorrado ) { this.sBorrado = sBorrado; }
    void setEditado( String sEditado ) { this.sEditado = sEditado; }
    void setImpreso( String sImpreso ) { this.sImpreso = sImpreso; }

    //GETTERS //////////////////////////////////////////////////////////////
    int getID() { return ID; }

    String getFecha() { return sFecha; }
    String getHora() { return sHora; }
    String getCodigo() { return sCodigo; }
    String getCliente() { return sCliente; }
    String getDni() { return sDni; }
    String getAsunto() { return sAsunto; }
    String getTexto() { return sTexto; }

    String getOtros1() { return sOtros1; }
    String getOtros2() { return sOtros2; }
    String getOtros3() { return sOtros3; }
    String getOtros4() { return sOtros4; }
    String getOtros5() { return sOtros5; }

    String getCantidad() { return sCantidad; }

    String getCreado() { return sCreado; }
    String getImpreso() { return sImpreso; }
    String getEditado() { return sEditado; }
    String getBorrado() { return sBorrado; }

    String getCabecera1() { return sCabecera1; }
    String getCabecera2() { return sCabecera2; }
    String getCabecera3() { return sCabecera3; }
    String getCabecera4() { return sCabecera4; }
    String getCabecera5() { return sCabecera5; }
    String getPie1() { return sPie1; }
    String getPie2() { return sPie2; }
    String getPie3() { return sPie3; }

    //////////////////////////////////////////////////////////////////////////////////////

    static final String  sID_name      = "id";
    static final String  sFecha_name   = "fecha";
    static final String  sHora_name    = "hora";
    static final String  sCodigo_name  = "code";
    static final String  sCliente_name = "cli";
    static final String  sDni_name     = "dni";
    static final String  sAsunto_name  = "asu";
    static final String  sTexto_name   = "txt";

    static final String  sCantidad_name  = "cantidad";

    static final String  sCabecera1_name  = "c1";
    static final String  sCabecera2_name  = "c2";
    static final String  sCabecera3_name  = "c3";
    static final String  sCabecera4_name  = "c4";
    static final String  sCabecera5_name  = "c5";

    static final String  sPie1_name  = "p1";
    static final String  sPie2_name  = "p2";
    static final String  sPie3_name  = "p3";

    static final String  sOtros1_name = "o1";
    static final String  sOtros2_name = "o2";
    static final String  sOtros3_name = "o3";
    static final String  sOtros4_name = "o4";
    static final String  sOtros5_name = "o5";

    static final String  sCreado_name   = "creado";
    static final String  sEditado_name  = "editado";
    static final String  sBorrado_name  = "borrado";
    static final String  sImpreso_name  = "impreso";

    /**
     * Unlike the other constants, timetag has no matching instance field, setter or getter in this
     * class.
     */
    static final String  sTimetag_name  = "timetag";

    /**
     * These static getters return the constants above unchanged; the constants are static final,
     * so every caller sees the same strings.
     */
    static String  getAsunto_name() { return sAsunto_name; }
    static String  getBorrado_name() { return sBorrado_name; }
    static String  getCabecera1_name() { return sCabecera1_name; }
    static String  getCabecera2_name() { return sCabecera2_name; }
    static String  getCabecera3_name() { return sCabecera3_name; }
    static String  getCabecera4_name() { return sCabecera4_name; }
    static String  getCabecera5_name() { return sCabecera5_name; }
    static String  getCantidad_name() { return sCantidad_name; }
    static String  getCliente_name() { return sCliente_name; }
    static String  getCodigo_name() { return sCodigo_name; }
    static String  getCreado_name() { return sCreado_name; }
    static String  getDni_name() { return sDni_name; }
    static String  getEditado_name() { return sEditado_name; }
    static String  getFecha_name() { return sFecha_name; }
    static String  getHora_name() { return sHora_name; }
    static String  getID_name() { return sID_name; }
    static String  getImpreso_name() { return sImpreso_name; }
    static String  getOtros1_name() { return sOtros1_name; }
    static String  getOtros2_name() { return sOtros2_name; }
    static String  getOtros3_name() { return sOtros3_name; }
    static String  getOtros4_name() { return sOtros4_name; }
    static String  getOtros5_name() { return sOtros5_name; }
    static String  getPie1_name() { return sPie1_name; }
    static String  getPie2_name() { return sPie2_name; }
    static String  getPie3_name() { return sPie3_name; }
    static String  getTexto_name() { return sTexto_name; }
    static String  getTimetag_name() { return sTimetag_name; }
}
