package at.kdv.ptwplant;

/**
 * One row of the size table myGroessen: a size (Groesse) of a kind (Art, e.g. "ST" or "BA") and
 * its place in the list (Reihung). Strings start empty, the id starts as "_ID".
 */
public class myGroesse
{
    private String _id     = "_ID";
    private String art     = "";
    private String groesse = "";
    private int reihung    = 0;

    public void set_id(String newid)
    {
        _id=newid;
    }
    public String getArt()
    {
        return art;
    }
    public void setArt(String newart)
    {
        art=newart;
    }
    public String getGroesse()
    {
        return groesse;
    }
    public void setGroesse(String newgroesse)
    {
        groesse=newgroesse;
    }
    public int getReihung()
    {
        return reihung;
    }
    public void setReihung(int newreihung)
    {
        reihung=newreihung;
    }
}
