/*
 * Mutable data holder for one article row. It holds an id, two search terms, a name and a
 * description, a size range, grade texts, stock and inventory amounts, new size values, a
 * quantity, employee, type, block, a sales price and a date. Every field has a plain getter and
 * setter with no checks, so any value, including null, is accepted. Strings default to empty, ints
 * to 0 and Floats to 0.0, except that _id starts as "_ID" and datum starts as null. Verkauf
 * receives instances from lookups, shows them in its list, and can store one as the shared current
 * article.
 */
package at.kdv.ptwplant;

import java.util.Date;

public class myArtikel {
    /**
     * An article whose id was never set reports "_ID", not an empty string.
     */
    private String _id = "_ID";
    private String suchbegr="";
    private String suchbegr2="";
    private String bezeich="";
    private String beschreib="";
    /**
     * The lower and upper size bounds are independent ints; nothing requires groessevon to be at
     * most groessebis.
     */
    private int groessevon = 0;
    private int groessebis = 0;
    private String pflockung="";
    private String qualitaet="";
    /**
     * The amounts are boxed Floats, so a setter can store null. Unboxing that value in arithmetic
     * then throws a NullPointerException.
     */
    private Float lagerbest = 0.00F;
    private Float invbest = 0.00F;
    /**
     * These two ints are separate from the String groesseneu below, and no setter keeps the two
     * forms consistent.
     */
    private int grvonneu = 0;
    private int grbisneu = 0;
    private Float menge = 0.00F;
    private String mitarb="";
    private String type="";
    private String block="";
    private Float vkpreis = 0.00F;
    private String groesseneu="";

    /**
     * The only field with no default: getDatum returns null until setDatum is called.
     */
    private Date datum;

    /**
     * Creates an article with every field at its default, ready to be filled through the setters.
     */
    public myArtikel() {

    }

    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }
    public String getSuchbegr() {
        return suchbegr;
    }
    public void setSuchbegr(String suchbegr) {
        this.suchbegr = suchbegr;
    }
    public String getSuchbegr2() { return suchbegr2; }
    public void setSuchbegr2(String suchbegr2) {
        this.suchbegr2 = suchbegr2;
    }
    public String getBezeich() {
        return bezeich;
    }
    public void setBezeich(String bezeich) {
        this.bezeich = bezeich;
    }
    public String getBeschreib() {
        return beschreib;
    }
    public void setBeschreib(String beschreib) {
        this.beschreib = beschreib;
    }
    public int getGroessevon() {
        return groessevon;
    }
    public void setGroessevon(int groessevon) {
        this.groessevon = groessevon;
    }
    public int getGroessebis() {
        return groessebis;
    }
    public void setGroessebis(int groessebis) {
        this.groessebis = groessebis;
    }
    public String getPflockung() {
        return pflockung;
    }
    public void setPflockung(String pflockung) {
        this.pflockung = pflockung;
    }
    public String getQualitaet() {
        return qualitaet;
    }
    public void setQualitaet(String qualitaet) {
        this.qualitaet = qualitaet;
    }
    public Float getLagerbest() {
        return lagerbest;
    }
    public void setLagerbest(Float lagerbest) {
        this.lagerbest = lagerbest;
    }
    public Float getInvbest() {
        return invbest;
    }
    public void setInvbest(Float invbest) {
        this.invbest = invbest;
    }
    public int getGrvonneu() {
        return grvonneu;
    }
    public void setGrvonneu(int grvonneu) {
        this.grvonneu = grvonneu;
    }
    public int getGrbisneu() {
        return grbisneu;
    }
    public void setGrbisneu(int grbisneu) {
        this.grbisneu = grbisneu;
    }
    public Float getMenge() {
        return menge;
    }
    public void setMenge(Float menge) { this.menge = menge; }
    public Date getDatum() {
        return datum;
    }
    public void setDatum(Date datum) {
        this.datum = datum;
    }
    public String getMitarb() {
        return mitarb;
    }
    public void setMitarb(String mitarb) {
        this.mitarb = mitarb;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getBlock() {
        return block;
    }
    public void setBlock(String block) {
        this.block = block;
    }
    public Float getVkpreis() {
        return vkpreis;
    }
    public void setVkpreis(Float vkpreis) {
        this.vkpreis = vkpreis;
    }
    public String getGroesseneu() {
        return groesseneu;
    }
    /**
     * Stores the new size as text, independent of grvonneu and grbisneu.
     */
    public void setGroesseneu(String groesseneu) {
        this.groesseneu = groesseneu;
    }
}
