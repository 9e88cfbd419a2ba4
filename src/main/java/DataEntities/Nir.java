/*
 * Models one Nir document as a Realm object: its number, dates and series, the supplier invoice
 * details, stored amounts, a status and notes. It also links to User, Firm, Series and Supplier
 * objects and holds a RealmList of NirProduct rows. Each accessor only reads or writes its field,
 * so Value, Tva, TotalValue and Paid are kept as callers set them and are never recomputed from
 * Products here.
 */
package DataEntities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Nir extends RealmObject{
    /**
     * Realm's primary key: each stored Nir needs a distinct Id. Guid is a separate ordinary field
     * with no uniqueness rule in this class.
     */
    @PrimaryKey
    String Id;
    String Guid;
    /**
     * As in the other entities, this field is named after its type. In the accessors' signatures
     * Date still means java.util.Date, while in their bodies it means this field.
     */
    Date Date;
    Date TermDate;
    int NirNumber;
    Date SupplierInvoiceDate;
    String SupplierInvoiceSeries;
    int SupplierInvoiceNumber;
    float Value;
    float Tva;
    float TotalValue;
    /**
     * Discount is an int while the other amounts are floats. setDiscount stores it unchanged, with
     * no range check.
     */
    int Discount;
    float Paid;
    String Status;
    String Observatii;
    User IntocmitDeUser;
    Firm Firm;
    Series Series;

    /**
     * The return type spells out io.realm.RealmList, the same class imported above. Each
     * NirProduct also carries its own NirGuid string. These accessors touch only the list, so the
     * list and each row's NirGuid are written separately.
     */
    public io.realm.RealmList<NirProduct> getProducts() {
        return Products;
    }

    public void setProducts(io.realm.RealmList<NirProduct> products) {
        Products = products;
    }

    RealmList<NirProduct> Products;

    public Series getSeries() {
        return Series;
    }

    public void setSeries(Series series) {
        Series = series;
    }

    public String getObservatii() {
        return Observatii;
    }

    public void setObservatii(String observatii) {
        Observatii = observatii;
    }

    /**
     * Supplier is a Realm link like Firm and Series, so getSupplier returns the linked object
     * rather than a key.
     */
    Supplier Supplier;

    String CumparatorGuid;

    Date AddingModifyingDate;

    /**
     * Realm needs a public no-argument constructor to create model instances. It sets nothing, so
     * every field starts at null or zero until a setter runs.
     */
    public Nir(){

    }

    public String getID() {
        return Id;
    }
    public void setID(String id) {
        this.Id = id;
    }

    public User getIntocmitDeUser() {
        return IntocmitDeUser;
    }
    public void setIntocmitDeUser(User intocmitDeUser) {
        IntocmitDeUser = intocmitDeUser;
    }

    public Supplier getSupplier() {
        return Supplier;
    }
    public void setSupplier(Supplier supplier) {
        Supplier = supplier;
    }

    public Firm getFirm() {
        return Firm;
    }
    public void setFirm(Firm firm) {
        Firm = firm;
    }

    public void setDate(Date date) {
        Date = date;
    }
    public Date getDate() {
        return Date;
    }

    public void setSupplierInvoiceDate(Date supplierInvoiceDate) {
        SupplierInvoiceDate = supplierInvoiceDate;
    }
    public Date getSupplierInvoiceDate() {
        return SupplierInvoiceDate;
    }

    public void setTermDate(Date termDate) {
        TermDate = termDate;
    }
    public Date getTermDate() {
        return TermDate;
    }

    public String getSupplierInvoiceSeries() {
        return SupplierInvoiceSeries;
    }
    public void setSupplierInvoiceSeries(String supplierInvoiceSeries) {
        SupplierInvoiceSeries = supplierInvoiceSeries;
    }

    public int getSupplierInvoiceNumber() {
        return SupplierInvoiceNumber;
    }
    public void setSupplierInvoiceNumber(int supplierInvoiceNumber) {
        SupplierInvoiceNumber = supplierInvoiceNumber;
    }

    public int getNirNumber() {
        return NirNumber;
    }
    public void setNirNumber(int nirNumber) {
        NirNumber = nirNumber;
    }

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

    public float getPaid() {
        return Paid;
    }
    public void setPaid(float paid) {
        Paid = paid;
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
        this.AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }
    public void setGuid(String guid) {
        Guid = guid;
    }

    public int getDiscount() {
        return Discount;
    }
    public void setDiscount(int discount) {
        Discount = discount;
    }

}
