/*
 * Models one product line of a Nir as a Realm object. It names its parent by the NirGuid string,
 * links to Product, Stock and CoteTva objects, and keeps a quantity, a discount and several float
 * amounts. Each accessor reads or writes a single field, and no amount is derived from another
 * here, so callers compute and set each one themselves.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class NirProduct extends RealmObject {
    /**
     * Realm's primary key: each stored NirProduct needs a distinct Id. It is reached through getID
     * and setID.
     */
    @PrimaryKey
    String Id;
    /**
     * _nrCrt is read by getNrCrt but written by set_nrCrt. The pair does not follow one naming
     * pattern, so searching for setNrCrt finds nothing.
     */
    int _nrCrt;
    float _value;
    float _tva;
    float outPrice;
    float adaos;
    String Guid;
    String NirGuid;
    Stock Stock;
    int Discount;

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    Product Product;
    int quantity;

    float price;
    /**
     * PriceWithDiscount is stored apart from price and Discount. setDiscount leaves it unchanged,
     * so the stored values match only if a caller sets both.
     */
    float PriceWithDiscount;
    float totalValue;
    String CumparatorGuid;
    String UnitateMasura;
    Date AddingModifyingDate;
    CoteTva Vat;

    /**
     * Public no-argument constructor that Realm uses to create instances. It leaves every field at
     * null or zero.
     */
    public NirProduct(){

    }

    public String getUnitateMasura() {
        return UnitateMasura;
    }

    public void setUnitateMasura(String unitateMasura) {
        UnitateMasura = unitateMasura;
    }

    public String getID() {
        return Id;
    }
    public void setID(String id) {
        this.Id = id;
    }

    public int getNrCrt() {
        return _nrCrt;
    }
    public void set_nrCrt(int nrCrt) {
        this._nrCrt = nrCrt;
    }

    public int getQuantity() {
        return quantity;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getPrice() {
        return price;
    }
    public void setPrice(float price) {
        this.price = price;
    }

    public float getPriceWithDiscount() {
        return PriceWithDiscount;
    }

    public void setPriceWithDiscount(float priceWithDiscount) {
        PriceWithDiscount = priceWithDiscount;
    }

    public float getValue() {
        return _value;
    }
    public void setValue(float value) {
        this._value = value;
    }


    public float getTva() {
        return _tva;
    }
    public void setTva(float tva) {
        this._tva = tva;
    }

    public Product getProduct() {
        return Product;
    }
    public void setProduct(Product product) {
        Product = product;
    }

    public float getAdaos() {
        return adaos;
    }
    public void setAdaos(float adaos) {
        this.adaos = adaos;
    }

    public float getOutPrice() {
        return outPrice;
    }
    /**
     * Despite its parameter name, this writes outPrice and leaves the price field untouched.
     */
    public void setOutPrice(float price) {
        this.outPrice = price;
    }

    public float getTotalValue() {
        return totalValue;
    }
    public void setTotalValue(float totalValue) {
        this.totalValue = totalValue;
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
    public void setAddingModifyingDate(Date adding_modifying_date) {
        AddingModifyingDate = adding_modifying_date;
    }

    public String getGuid() {
        return Guid;
    }
    /**
     * The parameter is named product_guid, but the value goes into this row's own Guid, not into
     * the linked Product.
     */
    public void setGuid(String product_guid) {
        Guid = product_guid;
    }

    public Stock getStock() {
        return Stock;
    }
    public void setStock(Stock stock) {
        Stock = stock;
    }

    public String getNirGuid() {
        return NirGuid;
    }
    public void setNirGuid(String nirGuid) {
        NirGuid = nirGuid;
    }

    public CoteTva getVat() {
        return Vat;
    }
    public void setVat(CoteTva vat) {
        this.Vat = vat;
    }
}
