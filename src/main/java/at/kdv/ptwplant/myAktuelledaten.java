/*
 * Process-wide holder for connection settings, user and device values, the logging flag, the row
 * height, the current article, the block, the status and a few other session strings. Every field
 * is static, so all callers share one set of values through static getters and setters that read
 * and write the fields directly, with no checks. The constructor resets most fields to defaults,
 * so creating an instance overwrites whatever was set before. Until an instance is created, the
 * String fields are null and the row height is 0. Verkauf reads the row height and writes the
 * status and the current article.
 */
package at.kdv.ptwplant;

public class myAktuelledaten {
    /**
     * The constructor never touches aktuellerVorgang or aktuellerArtikel. They stay null until
     * set, and keep their values when an instance is created.
     */
    private static String aktuellerVorgang;
    private static String sqlserver;
    private static String  instanceName;
    private static String  databaseName;
    private static String user;
    private static String password;
    private static String mitarb;
    private static String tablet;
    private static boolean islogging;
    private static String tbuser;
    private static String aktuelledbversion;
    /**
     * Verkauf adds 30 to this value to get its list row height.
     */
    private static int zeilenheight;
    private static myArtikel aktuellerArtikel;
    private static String block;
    private static String status;
    private static String invngr;


    /**
     * The constructor writes the static fields, so it resets them for the whole process. For
     * example, after setSqlserver("x"), calling new myAktuelledaten() makes getSqlserver() return
     * "SQL-Server" again.
     */
    public myAktuelledaten() {
        sqlserver = "SQL-Server";
        instanceName = "Instance";
        databaseName = "Database";
        user = "User";
        password = "Password";
        mitarb = "";
        tablet = "XX";
        islogging = false;
        tbuser = "";
        // The database version is kept as a String, with "0" as its reset value.
        aktuelledbversion="0";
        zeilenheight=50;
        block="";
        status="";
        invngr="";

    }

    public static String getSqlserver() {
        return sqlserver;
    }
    public static void setSqlserver(String sqlserver) {
        myAktuelledaten.sqlserver = sqlserver;
    }
    public static String getInstanceName() {
        return instanceName;
    }
    public static void setInstanceName(String instanceName) {
        myAktuelledaten.instanceName = instanceName;
    }
    public static String getDatabaseName() {
        return databaseName;
    }
    public static void setDatabaseName(String databaseName) {
        myAktuelledaten.databaseName = databaseName;
    }
    public static String getUser() {
        return user;
    }
    public static void setUser(String user) {
        myAktuelledaten.user = user;
    }
    public static String getPassword() {
        return password;
    }
    public static void setPassword(String password) {
        myAktuelledaten.password = password;
    }
    public static String getAktuellerVorgang() {
        return aktuellerVorgang;
    }
    public static void setAktuellerVorgang(String aktuellerVorgang) {
        myAktuelledaten.aktuellerVorgang = aktuellerVorgang;
    }
    public static String getMitarb() {
        return mitarb;
    }
    public static void setMitarb(String mitarb) {
        myAktuelledaten.mitarb = mitarb;
    }
    public static String getTablet() {
        return tablet;
    }
    public static void setTablet(String tablet) {
        myAktuelledaten.tablet = tablet;
    }
    public static boolean isIslogging() {
        return islogging;
    }
    public static void setIslogging(boolean islogging) {
        myAktuelledaten.islogging = islogging;
    }
    public static String getTbuser() {
        return tbuser;
    }
    public static void setTbuser(String tbuser) {
        myAktuelledaten.tbuser = tbuser;
    }
    public static String getAktuelledbversion() {
        return aktuelledbversion;
    }
    public static void setAktuelledbversion(String aktuelledbversion) {
        myAktuelledaten.aktuelledbversion = aktuelledbversion;
    }
    public static int getZeilenheight() {
        return zeilenheight;
    }
    public static void setZeilenheight(int zeilenheight) {
        myAktuelledaten.zeilenheight = zeilenheight;
    }
    /**
     * Returns the shared reference itself, so any change a caller makes to the article is seen by
     * every later reader.
     */
    public static myArtikel getAktuellerArtikel() {
        return aktuellerArtikel;
    }
    public static void setAktuellerArtikel(myArtikel aktuellerArtikel) {
        myAktuelledaten.aktuellerArtikel = aktuellerArtikel;
    }
    public static String getBlock() {
        return block;
    }
    public static void setBlock(String block) {
        myAktuelledaten.block = block;
    }
    public static String getStatus() {
        return status;
    }
    /**
     * Free-form text with no fixed set of values; Verkauf writes "SUCHEN" before each search.
     */
    public static void setStatus(String status) {
        myAktuelledaten.status = status;
    }
    public static String getInvngr() {
        return invngr;
    }
    public static void setInvngr(String invngr) {
        myAktuelledaten.invngr = invngr;
    }

}
