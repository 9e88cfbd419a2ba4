/*
 * Stores one invoice as a Realm object keyed by Id, linking a Firm, a Client, a Series and a
 * to-many list of InvoiceProduct rows, next to plain GUID and name strings, money amounts, dates
 * and status text. The link fields and their matching Guid and Name strings are separate columns,
 * so the class keeps no tie between them: a caller that changes the Firm link must update FirmGuid
 * and FirmName itself. Every accessor reads or writes one field, with the same write-transaction
 * rule as any stored Realm object.
 */
package DataEntities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Invoice extends RealmObject {
    @PrimaryKey
    String Id;
    /**
     * Several fields share their type's name; Java resolves Firm as the type in declarations and
     * as this field in expressions, so getFirm returns the field.
     */
    Firm Firm;
    String FirmGuid;
    Client Client;
    String ClientGuid;
    String FirmName;
    String ClientName;
    String InvoiceType;
    String IntocmitDeUserGuid;
    String IntocmitDeUserName;
    /**
     * Same pattern: in getDate the return type is java.util.Date while the returned Date is this
     * field.
     */
    Date Date;
    /**
     * Primitive int, so an unset number reads as 0; nothing here assigns or checks numbers, which
     * is left to callers.
     */
    int InvoiceNumber;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;
    /**
     * Realm to-many relationship; on a stored invoice getProducts returns the live list, so adding
     * or removing items through it changes the stored links and needs a write transaction.
     */
    RealmList<InvoiceProduct> Products;
    Series Series;
    String Aviz;
    String DelegateName;
    Date DataLivrarii;
    Date TermenPlata;
    /**
     * Value, Tva, TotalValue and Recived are independent float columns: no method here computes
     * TotalValue from the others, so callers must set all of them consistently, and float rounding
     * applies to each amount.
     */
    float Value;
    float Tva;
    float TotalValue;
    float Recived;
    /**
     * Boxed so it can be null; Firm has a field of the same name, and nothing here copies one into
     * the other.
     */
    Boolean TvaLaIncasare;
    String Status;
    String Mentiuni;
    String Signature;
    Date DataIncasarii;

    public String getID() {
        return Id;
    }
    public void setID(String ID) {
        Id = ID;
    }

    public Firm getFirm() {
        return Firm;
    }
    public void setFirm(Firm firm) {
        Firm = firm;
    }

    public String getFirmGuid() { return FirmGuid; }
    public void setFirmGuid(String firmGuid) { FirmGuid = firmGuid; }

    public Client getClient() { return Client; }
    public void setClient(Client client) { Client = client; }

    public String getFirmName() {
        return FirmName;
    }
    public void setFirmName(String firmName) {
        FirmName = firmName;
    }

    public String getClientGuid() { return ClientGuid; }
    public void setClientGuid(String clientGuid) {
        ClientGuid = clientGuid;
    }

    public String getClientName() {
        return ClientName;
    }
    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }
    public void setInvoiceType(String invoiceType) { InvoiceType = invoiceType; }

    public String getIntocmitDeUserGuid() { return IntocmitDeUserGuid; }
    public void setIntocmitDeUserGuid(String intocmitDeUserGuid) { IntocmitDeUserGuid = intocmitDeUserGuid; }

    public Date getDate() { return Date; }
    public void setDate(Date date) { Date = date; }

    public String getIntocmitDeUserName() { return IntocmitDeUserName; }
    public void setIntocmitDeUserName(String intocmitDeUserName) { IntocmitDeUserName = intocmitDeUserName; }

    public int getInvoiceNumber() { return InvoiceNumber; }
    public void setInvoiceNumber(int invoiceNumber) { InvoiceNumber = invoiceNumber; }

    public String getCumparatorGuid() { return CumparatorGuid; }
    public void setCumparatorGuid(String cumparatorGuid) { CumparatorGuid = cumparatorGuid; }

    public Date getAddingModifyingDate() { return AddingModifyingDate; }
    public void setAddingModifyingDate(Date addingModifyingDate) { AddingModifyingDate = addingModifyingDate; }

    public String getGuid() { return Guid; }
    public void setGuid(String guid) { Guid = guid; }

    public RealmList<InvoiceProduct> getProducts() {
        return Products;
    }
    public void setProducts(RealmList<InvoiceProduct> products) {
        Products = products;
    }

    public Series getSeries() {
        return Series;
    }
    public void setSeries(Series series) {
        Series = series;
    }

    public String getAviz() {
        return Aviz;
    }
    public void setAviz(String aviz) {
        Aviz = aviz;
    }

    public String getDelegateName() {
        return DelegateName;
    }
    public void setDelegateName(String delegateName) {
        DelegateName = delegateName;
    }

    public Date getTermenPlata() { return TermenPlata; }
    public void setTermenPlata(Date termenPlata) { TermenPlata = termenPlata; }

    public float getValue() {
        return Value;
    }
    public void setValue(float value) {
        Value = value;
    }

    public float getTva() {
        return Tva;
    }
    public void setTva(float tva) {
        Tva = tva;
    }

    public float getTotalValue() {
        return TotalValue;
    }
    public void setTotalValue(float totalValue) {
        TotalValue = totalValue;
    }

    public float getRecived() { return Recived; }
    public void setRecived(float recived) {Recived = recived; }

    public Boolean getTvaLaIncasare() { return TvaLaIncasare; }
    public void setTvaLaIncasare(Boolean tvaLaIncasare) { TvaLaIncasare = tvaLaIncasare; }

    public String getStatus() {
        return Status;
    }
    public void setStatus(String status) {
        Status = status;
    }

    public String getMentiuni() {
        return Mentiuni;
    }
    public void setMentiuni(String mentiuni) {
        Mentiuni = mentiuni;
    }

    public String getSignature() { return Signature; }
    public void setSignature(String signature) {
        Signature = signature;
    }

    public Date getDataLivrarii() { return DataLivrarii; }
    public void setDataLivrarii(Date dataLivrarii) { DataLivrarii = dataLivrarii; }

    public Date getDataIncasarii() {return DataIncasarii; }
    public  void setDataIncasarii(Date dataIncasarii) { DataIncasarii = dataIncasarii; }
}
