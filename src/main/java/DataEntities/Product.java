/*
 * Product is one Realm-persisted product record, keyed by a String Id and also carrying a separate
 * Guid, text fields, a float price, a tax-rate guid and name, a buyer guid and a timestamp. Every
 * member is a field or a plain getter/setter pair with no validation or conversion, so any rule on
 * these values must be kept by the callers.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Product extends RealmObject {

    /**
     * Realm enforces uniqueness of this key within Product, so inserting a second object with the
     * same Id fails unless an insert-or-update call is used.
     */
    @PrimaryKey
    String Id;

    String Guid;

    String Denumire;

    String UnitateDeMasura;

    /**
     * Stored as float, so prices are held in single precision and values such as 0.1 are not
     * exact.
     */
    float Price;

    /**
     * CotaTvaGuid and CotaTvaName are written independently, so setting one never updates the
     * other and callers must keep them matching.
     */
    String CotaTvaGuid;

    String CotaTvaName;

    String CumparatorGuid;

    Date AddingModifyingDate;



    /**
     * Realm needs a public no-argument constructor to build instances when it reads objects from
     * the database.
     */
    public Product() {
        super();
    }


    //region Getters & Setters

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        Id = id;
    }

    public String getDenumire() {
        return Denumire;
    }

    public void setDenumire(String denumire) {
        Denumire = denumire;
    }

    public String getUnitateDeMasura() {
        return UnitateDeMasura;
    }

    public void setUnitateDeMasura(String unitateDeMasura) {
        UnitateDeMasura = unitateDeMasura;
    }

    public float getPrice() {
        return Price;
    }

    /**
     * On a managed object this setter, like every other one here, works only inside a Realm write
     * transaction.
     */
    public void setPrice(float price) {
        Price = price;
    }

    public String getCotaTvaGuid() {
        return CotaTvaGuid;
    }

    public void setCotaTvaGuid(String cotaTvaGuid) {
        CotaTvaGuid = cotaTvaGuid;
    }

    public String getCotaTvaName() {
        return CotaTvaName;
    }

    public void setCotaTvaName(String cotaTvaName) {
        CotaTvaName = cotaTvaName;
    }

    public String getCumparatorGuid() {
        return CumparatorGuid;
    }

    public void setCumparatorGuid(String cumparatorGuid) {
        CumparatorGuid = cumparatorGuid;
    }

    public Date getAddingModifyingDate() {
        return AddingModifyingDate;
    }

    public void setAddingModifyingDate(Date addingModifyingDate) {
        AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    //endregion
}
