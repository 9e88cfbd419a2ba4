/*
 * ReceiptInvoice is one Realm-persisted line that refers to a receipt and an invoice by the
 * strings ReceiptGuid and InvoiceGuid. Alongside those it holds the invoice text,
 * InvoiceTotalValue, SoldInvoice and a Value amount. Every member is a field or a plain accessor,
 * so nothing here checks how Value relates to SoldInvoice or InvoiceTotalValue.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ReceiptInvoice extends RealmObject
{

    /**
     * Realm enforces uniqueness of this key among ReceiptInvoice objects.
     */
    @PrimaryKey
    String Id;

    String InvoiceText;

    /**
     * The three amounts are floats, held in single precision.
     */
    float InvoiceTotalValue;

    float SoldInvoice;

    /**
     * ReceiptGuid and InvoiceGuid are plain strings, not Realm links, so Realm neither resolves
     * them nor checks that matching objects exist. Finding the related objects needs a query on
     * these values.
     */
    String ReceiptGuid;

    String InvoiceGuid;

    String Guid;

    float Value;

    String CumparatorGuid;

    Date AddingModifyingDate;



    /**
     * Realm needs this public no-argument constructor.
     */
    public ReceiptInvoice()
    {
        super();
    }


    //region Getters & Setters

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        Id = id;
    }

    public String getInvoiceText() {
        return InvoiceText;
    }

    public void setInvoiceText(String invoiceText) {
        InvoiceText = invoiceText;
    }

    public float getInvoiceTotalValue() {
        return InvoiceTotalValue;
    }

    public void setInvoiceTotalValue(float invoiceTotalValue) {
        InvoiceTotalValue = invoiceTotalValue;
    }

    public float getSoldInvoice() {
        return SoldInvoice;
    }

    public void setSoldInvoice(float soldInvoice) {
        SoldInvoice = soldInvoice;
    }

    public void setInvoiceGuid(String invoiceGuid) {
        InvoiceGuid = invoiceGuid;
    }

    public String getReceiptGuid() {
        return ReceiptGuid;
    }

    public void setReceiptGuid(String receiptGuid) {
        ReceiptGuid = receiptGuid;
    }

    public String getInvoiceGuid() {
        return InvoiceGuid;
    }

    public float getValue() {
        return Value;
    }

    public void setValue(float value) {
        Value = value;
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
