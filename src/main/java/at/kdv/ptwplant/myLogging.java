package at.kdv.ptwplant;

/**
 * One row of the myLogging table. Fields stay "" and _id stays "_ID" until set. The setters also
 * accept null, which the adapter passes for NULL columns.
 */
public class myLogging
{

    private String _id         = "_ID"; // UID
    private String vorgang1    = ""; // 1. Spalte 12Stellig
    private String datumzeit   = ""; // Datum Uhrzeit 23Stellig
    private String meldung     = ""; // Meldung


    //Methode zum erhalten der Daten get
    //_id
    public String get_id()
    {
        return _id;
    }
    //_id
    public void set_id(String newid)
    {
        _id=newid;
    }

    // Vorgang1
    public String getVorgang1()
    {
        return vorgang1;
    }
    public void setVorgang1(String newvorgang1)
    {
        vorgang1=newvorgang1;
    }

    // Datumzeit
    public String getDatumzeit()
    {
        return datumzeit;
    }
    public void setDatumzeit(String newdatumzeit)
    {
        datumzeit=newdatumzeit;
    }

    // Meldung
    public String getMeldung()
    {
        return meldung;
    }
    public void setMeldung(String newmeldung)
    {
        meldung=newmeldung;
    }

}
