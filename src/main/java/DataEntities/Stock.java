/*
 * A Realm row pairing a product number and its Product link with two integer levels, Quantity and
 * SafetyStockLevel, which are read and set through accessors. Id, the Product link and
 * CumparatorGuid have no setters in this class, so they are set only by other means.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Stock line of one Product. Field names are the stored column names the queries use.
 */
public class Stock extends RealmObject {

    @PrimaryKey
    String Id;
    /**
     * A plain copy of the number kept beside the Product link, so it can still be read when the
     * link is null.
     */
    String ProductNumber;
    int Quantity;
    int SafetyStockLevel;
    /**
     * Realm link; null when the product was deleted or never set.
     */
    Product Product;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getProductNumber() {
        return ProductNumber;
    }

    public void setProductNumber(String productNumber) {
        this.ProductNumber = productNumber;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        this.Quantity = quantity;
    }

    public int getSafetyStockLevel() {
        return SafetyStockLevel;
    }

    public void setSafetyStockLevel(int safetyStockLevel) {
        this.SafetyStockLevel = safetyStockLevel;
    }

    public Product getProduct() {
        return Product;
    }

    public String getCumparatorGuid() {
        return CumparatorGuid;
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
}
