/*
 * Carries one settings row as strings: five header texts, three footer texts, five spare texts,
 * two counters, a user and pass pair, and four stamps, beside an integer ID. Each field has a
 * plain getter and setter, plus a static column-name constant with a static accessor, so storage
 * code can name columns without an instance. Unlike Concepto, the setters store their argument
 * exactly as given. A null passed in therefore stays null, and the matching getter then returns
 * null.
 */
package es.brasalor.recibi;

public class Config {
    /**
     * Stays -1 until setID is called, as in Concepto.
     */
    int ID = -1;
    /**
     * Every text field starts as "", so a field that is never set reads empty rather than null.
     */
    String sCabecera1="", sCabecera2="", sCabecera3="", sCabecera4="", sCabecera5="";
    String sPie1="", sPie2="", sPie3="";
    String sOtros1="", sOtros2="", sOtros3="", sOtros4="", sOtros5="";

    String sCreado = "", sEditado="", sBorrado="", sImpreso="";
    /**
     * The counters are held as text, so any code that counts with them has to parse and format
     * them itself.
     */
    String sContador1="", sContador2="";

    /**
     * User and pass are kept as plain strings and are stored under the columns "u" and "p".
     */
    String sUser = "", sPass = "";


    void setID(int pID){ ID = pID; }
    /**
     * Each setter copies its argument unchanged, e.g. setContador1(null) makes getContador1()
     * return null. Callers that need "" must pass it themselves.
     */
    void setContador1(String psValue){sContador1 = psValue; }
    void setContador2(String psValue){sContador2 = psValue; }
    void setUser(String psValue){sUser = psValue; }
    void setPass(String psValue){sPass = psValue; }
    void setOtros1(String psValue){sOtros1 = psValue; }
    void setOtros2(String psValue){sOtros2 = psValue; }
    void setOtros3(String psValue){sOtros3 = psValue; }
    void setOtros4(String psValue){sOtros4 = psValue; }
    void setOtros5(String psValue){sOtros5 = psValue; }
    void setCabecera1(String psValue){sCabecera1 = psValue; }
    void setCabecera2(String psValue){sCabecera2 = psValue; }
    void setCabecera3(String psValue){sCabecera3 = psValue; }
    void setCabecera4(String psValue){sCabecera4 = psValue; }
    void setCabecera5(String psValue){sCabecera5 = psValue; }
    void setPie1(String psValue){sPie1 = psValue; }
    void setPie2(String psValue){sPie2 = psValue; }
    void setPie3(String psValue){sPie3 = psValue; }
    void setCreado(String psValue){sCreado = psValue; }
    void setBorrado(String psValue){sBorrado = psValue; }
    void setEditado(String psValue){sEditado = psValue; }
    void setImpreso(String psValue){sImpreso = psValue; }

    int getID(){ return ID; }
    String getContador1(){ return sContador1; }
    String getContador2(){ return sContador2; }
    String getUser(){ return sUser; }
    String getPass(){ return sPass; }
    String getOtros1(){ return sOtros1; }
    String getOtros2(){ return sOtros2; }
    String getOtros3(){ return sOtros3; }
    String getOtros4(){ return sOtros4; }
    String getOtros5(){ return sOtros5; }
    String getCreado(){ return sCreado; }
    String getImpreso(){ return sImpreso; }
    String getEditado(){ return sEditado; }
    String getBorrado(){ return sBorrado; }
    String getCabecera1(){ return sCabecera1; }
    String getCabecera2(){ return sCabecera2; }
    String getCabecera3(){ return sCabecera3; }
    String getCabecera4(){ return sCabecera4; }
    String getCabecera5(){ return sCabecera5; }
    String getPie1(){ return sPie1; }
    String getPie2(){ return sPie2; }
    String getPie3(){ return sPie3; }

    /**
     * These are the keys used to read and write the row, and changing one moves that field to a
     * different key. The pass key "p" and the footer keys "p1" to "p3" differ only by the digit.
     */
    static final String sID_name    = "id";
    static final String sCabecera1_name= "c1";
    static final String sCabecera2_name= "c2";
    static final String sCabecera3_name= "c3";
    static final String sCabecera4_name= "c4";
    static final String sCabecera5_name= "c5";
    static final String sPie1_name= "p1";
    static final String sPie2_name= "p2";
    static final String sPie3_name= "p3";
    static final String sContador1_name= "ctr1";
    static final String sContador2_name= "ctr2";
    static final String sUser_name = "u";
    static final String sPass_name = "p";

    static final String sOtros1_name= "o1";
    static final String sOtros2_name= "o2";
    static final String sOtros3_name= "o3";
    static final String sOtros4_name= "o4";
    static final String sOtros5_name= "o5";

    /**
     * The stamp columns use the same names as in Concepto.
     */
    static final String sCreado_name= "creado";
    static final String sBorrado_name= "borrado";
    static final String sEditado_name= "editado";
    static final String sImpreso_name= "impreso";

    /**
     * Each static accessor returns the matching constant above, one for one.
     */
    static String getID_name(){ return sID_name; }
    static String getContador1_name(){ return sContador1_name; }
    static String getContador2_name(){ return sContador2_name; }
    static String getUser_name(){ return sUser_name; }
    static String getPass_name(){ return sPass_name; }
    static String getOtros1_name(){ return sOtros1_name; }
    static String getOtros2_name(){ return sOtros2_name; }
    static String getOtros3_name(){ return sOtros3_name; }
    static String getOtros4_name(){ return sOtros4_name; }
    static String getOtros5_name(){ return sOtros5_name; }

    static String getCreado_name(){ return sCreado_name; }
    static String getBorrado_name(){ return sBorrado_name; }
    static String getEditado_name(){ return sEditado_name; }
    static String getImpreso_name(){ return sImpreso_name; }

    static String getCabecera1_name(){ return sCabecera1_name; }
    static String getCabecera2_name(){ return sCabecera2_name; }
    static String getCabecera3_name(){ return sCabecera3_name; }
    static String getCabecera4_name(){ return sCabecera4_name; }
    static String getCabecera5_name(){ return sCabecera5_name; }
    static String getPie1_name(){ return sPie1_name; }
    static String getPie2_name(){ return sPie2_name; }
    static String getPie3_name(){ return sPie3_name; }
}
