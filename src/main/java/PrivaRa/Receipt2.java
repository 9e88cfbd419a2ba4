/*
 * Holds the values of one receipt record as mutable fields, each with a getter and setter pair,
 * and does no computing, checking or defaulting of its own. SendReciveData2 carries it singly and
 * in a list. The fields have no access modifier, so other classes in PrivaRa can read and write
 * them directly as well as through the accessors. Until a setter runs, object and Boolean fields
 * are null, the lists included, and the int and float fields are zero.
 */
package PrivaRa;

import java.util.ArrayList;
import java.util.Date;

public class Receipt2 {
    int DocumentNumber;
    String Guid;
    /**
     * Inside this class a bare Date in an expression names this field, while type positions such
     * as the getter's return type still resolve to java.util.Date.
     */
    Date Date;
    String FirmGuid;
    String ClientName;
    String ClientGuid;
    String CumparatorGuid;
    /**
     * A float holds about seven significant digits, so 123456.78f is stored as 123456.78125, and
     * an unset receipt reports 0.0 here just like one set to zero.
     */
    float Value;
    Series2 Series;
    String TipDocument;
    String Status;
    String Reprezentand;
    Date AddingModifyingDate;
    ArrayList<ReceiptInvoice2> ReceiptInvoices;

    public ArrayList<ReceiptNir2> getReceiptNirs() {
        return ReceiptNirs;
    }

    public void setReceiptNirs(ArrayList<ReceiptNir2> receiptNirs) {
        ReceiptNirs = receiptNirs;
    }

    ArrayList<ReceiptNir2> ReceiptNirs;


    String IncasarePlata;

    public String getIncasarePlata() {
        return IncasarePlata;
    }

    public void setIncasarePlata(String incasarePlata) {
        IncasarePlata = incasarePlata;
    }

    /**
     * Boxed Boolean, so it can be null: a caller that unboxes getSoldInitial() in a condition
     * throws NullPointerException when it was never set. The same holds for SumRow and
     * Vizualizata.
     */
    Boolean SoldInitial;

    public Boolean getSoldInitial() {
        return SoldInitial;
    }

    public void setSoldInitial(Boolean soldInitial) {
        SoldInitial = soldInitial;
    }

    float SumMonth;

    public float getSumMonth() {
        return SumMonth;
    }

    public void setSumMonth(float sumMonth) {
        SumMonth = sumMonth;
    }

    Boolean SumRow;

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

    Boolean Vizualizata;

    public String getFirmGuid() {
        return FirmGuid;
    }

    public void setFirmGuid(String firmGuid) {
        FirmGuid = firmGuid;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * receipt. setReceiptInvoices and setReceiptNirs likewise keep the caller's list rather than
     * copying it.
     */
    public ArrayList<ReceiptInvoice2> getReceiptInvoices() {
        return ReceiptInvoices;
    }

    public void setReceiptInvoices(ArrayList<ReceiptInvoice2> receiptInvoices) {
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

    public Series2 getSeries() {
        return Series;
    }

    public void setSeries(Series2 series) {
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

    public void setAddingModifyingDate(Date addingModifyingDate) {
        AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }
}
