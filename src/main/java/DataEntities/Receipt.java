/*
 * Receipt is a Realm-persisted receipt document that ties together its parties, its series and
 * number, its value, a set of flags and two lists of linked ReceiptNir and ReceiptInvoice lines.
 * Parties appear twice: as object links (Supplier, Firm, Client, Series) and as plain strings
 * (FirmGuid, ClientGuid, ClientName). Each setter writes only its own field, so nothing here keeps
 * a link and its matching string in step. Every member is a field or a plain accessor, with no
 * checks or derived values.
 */
package DataEntities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Receipt extends RealmObject
{

    /**
     * Realm enforces uniqueness of this String key among Receipt objects.
     */
    @PrimaryKey
    String Id;

    /**
     * Link fields such as this one reference other RealmObjects. A null link means no linked
     * object.
     */
    Supplier Supplier;

    Firm Firm;

    String FirmGuid;

    String IncasarePlata;

    /**
     * On an unmanaged Receipt this list stays null until setReceiptNirs is called, because the
     * constructor does not initialise it. On a managed Receipt, Realm supplies the list.
     */
    RealmList<ReceiptNir> ReceiptNirs;

    RealmList<ReceiptInvoice> ReceiptInvoices;

    String Guid;

    String Reprezentand;

    String ClientGuid;

    String ClientName;

    Client Client;

    Series Series;

    /**
     * Value and SumMonth are floats, so amounts are held in single precision and can show small
     * rounding differences when summed.
     */
    float Value;

    /**
     * SumRow, SoldInitial and Vizualizata are boxed Booleans, so Realm stores them as nullable and
     * their getters can return null. Unboxing such a null in a condition throws
     * NullPointerException.
     */
    Boolean SumRow;

    Date Date;

    String TipDocument;

    /**
     * DocumentNumber is a primitive int, so a receipt with no number set reads as 0 rather than
     * null.
     */
    int DocumentNumber;

    String Status;

    float SumMonth;

    Boolean SoldInitial;

    Boolean Vizualizata;

    String CumparatorGuid;

    Date AddingModifyingDate;



    /**
     * Realm requires this public no-argument constructor to instantiate receipts it loads.
     */
    public Receipt()
    {
        super();
    }

    //region Getters & Setters


    public RealmList<ReceiptNir> getReceiptNirs() {
        return this.ReceiptNirs;
    }

    /**
     * Replaces the whole list rather than adding to it.
     */
    public void setReceiptNirs(RealmList<ReceiptNir> ReceiptNirs) {
        this.ReceiptNirs = ReceiptNirs;
    }

    public Supplier getSupplier() {
        return this.Supplier;
    }

    public void setSupplier(Supplier Supplier) {
        this.Supplier = Supplier;
    }


    public String getID() {
        return Id;
    }

    public void setID(String id) {
        Id = id;
    }

    public String getIncasarePlata() {
        return IncasarePlata;
    }

    public void setIncasarePlata(String incasarePlata) {
        IncasarePlata = incasarePlata;
    }

    public Firm getFirm() {
        return Firm;
    }

    public void setFirm(Firm firm) {
        Firm = firm;
    }

    public Client getClient() {
        return Client;
    }

    public void setClient(Client client) {
        Client = client;
    }

    public Boolean getSoldInitial() {
        return SoldInitial;
    }

    public void setSoldInitial(Boolean soldInitial) {
        SoldInitial = soldInitial;
    }

    public float getSumMonth() {
        return SumMonth;
    }

    public void setSumMonth(float sumMonth) {
        SumMonth = sumMonth;
    }

    public Boolean getSumRow() {
        return SumRow;
    }

    public void setSumRow(Boolean sumRow) {
        SumRow = sumRow;
    }

    public Boolean getVizualizata() {
        return Vizualizata;
    }

    public void setVizualizata(Boolean vizualizata) {
        Vizualizata = vizualizata;
    }

    public String getFirmGuid() {
        return FirmGuid;
    }

    public void setFirmGuid(String firmGuid) {
        FirmGuid = firmGuid;
    }

    public RealmList<ReceiptInvoice> getReceiptInvoices() {
        return ReceiptInvoices;
    }

    public void setReceiptInvoices(RealmList<ReceiptInvoice> receiptInvoices) {
        ReceiptInvoices = receiptInvoices;
    }

    public String getClientGuid() {
        return ClientGuid;
    }

    public void setClientGuid(String clientGuid) {
        ClientGuid = clientGuid;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getReprezentand() {
        return Reprezentand;
    }

    public void setReprezentand(String reprezentand) {
        Reprezentand = reprezentand;
    }

    public Series getSeries() {
        return Series;
    }

    /**
     * Only the Series link is stored. No separate series string is kept alongside it.
     */
    public void setSeries(Series series) {
        Series = series;
    }

    public Date getDate() {
        return Date;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public float getValue() {
        return Value;
    }

    public void setValue(float value) {
        Value = value;
    }

    public String getTipDocument() {
        return TipDocument;
    }

    public void setTipDocument(String tipDocument) {
        TipDocument = tipDocument;
    }

    public int getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(int documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    /**
     * On a managed Receipt this setter, like the others, must run inside a Realm write
     * transaction.
     */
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
