/*
 * Holds one history entry for a product as plain typed fields, plus String companions for three of
 * them, each with its own getter and setter. It does not extend RealmObject, so unlike the other
 * entities here it is not itself a Realm model and has no primary key.
 */
package DataEntities;

import java.util.Date;

public class IstoricProdus {

    int CantitateAdaugataScazuta;
    float Price;
    int CantitateLaCareSaAjuns;
    String ClientFurnizorName;
    /**
     * The field has the same name as its type, java.util.Date. Where a type is expected, as in
     * getDate's return type, Date still means the class; in getDate's body it means this field.
     */
    Date Date;
    String SerieNumarDocument;
    String IntrareIesire;

    /**
     * Price1, CantitateAdaugataScazuta1 and Date1 sit beside the float, int and Date fields of
     * similar name. Each has its own setter, so nothing here keeps a String value in step with its
     * typed counterpart.
     */
    String Price1;
    String CantitateAdaugataScazuta1;
    String Date1;

    public String getPrice1() {
        return Price1;
    }

    public void setPrice1(String price1) {
        Price1 = price1;
    }

    public String getCantitateAdaugataScazuta1() {
        return CantitateAdaugataScazuta1;
    }

    public void setCantitateAdaugataScazuta1(String cantitateAdaugataScazuta1) {
        CantitateAdaugataScazuta1 = cantitateAdaugataScazuta1;
    }

    public String getDate1() {
        return Date1;
    }

    public void setDate1(String date1) {
        Date1 = date1;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public String getClientFurnizorName() {
        return ClientFurnizorName;
    }

    public void setClientFurnizorName(String clientFurnizorName) {
        ClientFurnizorName = clientFurnizorName;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public int getCantitateLaCareSaAjuns() {
        return CantitateLaCareSaAjuns;
    }

    public void setCantitateLaCareSaAjuns(int cantitateLaCareSaAjuns) {
        CantitateLaCareSaAjuns = cantitateLaCareSaAjuns;
    }

    public int getCantitateAdaugataScazuta() {
        return CantitateAdaugataScazuta;
    }

    public void setCantitateAdaugataScazuta(int cantitateAdaugataScazuta) {
        CantitateAdaugataScazuta = cantitateAdaugataScazuta;
    }

    public String getIntrareIesire() {
        return IntrareIesire;
    }

    public void setIntrareIesire(String intrareIesire) {
        IntrareIesire = intrareIesire;
    }

    public String getSerieNumarDocument() {
        return SerieNumarDocument;
    }

    public void setSerieNumarDocument(String serieNumarDocument) {
        SerieNumarDocument = serieNumarDocument;
    }
}
