/*
 * Stores one invoice line as a Realm object: a product Guid and name, quantity, price, the Value
 * and Tva amounts, a unit, a CumparatorGuid and a timestamp. The parent invoice is referenced by
 * the InvoiceGuid string, while Vat is a direct CoteTva link. Each accessor only reads or writes
 * one field, so every amount is stored as the caller gives it and none is worked out from another.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class InvoiceProduct extends RealmObject {

    /**
     * Realm's primary key: each stored InvoiceProduct needs a distinct Id. It is reached through
     * getID and setID, not getId.
     */
    @PrimaryKey
    String Id;
    String Guid;
    String InvoiceGuid;
    String ProductGuid;
    String ProductName;
    int Quantity;
    float Price;

    /**
     * Value is declared a few lines further down, which Java allows; these two methods read and
     * write that field.
     */
    public float getValue() {
        return Value;
    }

    public void setValue(float value) {
        Value = value;
    }

    float Value;
    float Tva;
    String UnitateMasura;
    String CumparatorGuid;
    /**
     * Unlike the Guid strings above, Vat holds the CoteTva object itself as a Realm link rather
     * than a key to look it up by.
     */
    CoteTva Vat;
    Date AddingModifyingDate;

    public String getID() {
        return Id;
    }
    public void setID(String id) {
        this.Id = id;
    }

    public String getProductGuid() {
        return ProductGuid;
    }
    public void setProductGuid(String productGuid) {
        ProductGuid = productGuid;
    }

    public String getProductName() {
        return ProductName;
    }
    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getQuantity() {
        return Quantity;
    }
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public float getPrice() {
        return Price;
    }
    public void setPrice(float price) {
        Price = price;
    }

    public float getTva() {
        return Tva;
    }
    public void setTva(float tva) {
        Tva = tva;
    }

    public String getUnitateMasura() {
        return UnitateMasura;
    }
    public void setUnitateMasura(String unitateMasura) {
        UnitateMasura = unitateMasura;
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
        this.AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getInvoiceGuid() {
        return InvoiceGuid;
    }
    public void setInvoiceGuid(String invoiceGuid) {
        InvoiceGuid = invoiceGuid;
    }

    public CoteTva getVat() {
        return Vat;
    }

    public void setVat(CoteTva vat) {
        Vat = vat;
    }
}
