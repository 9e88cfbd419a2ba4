/*
 * ReceiptNir is one Realm-persisted line that refers to a receipt and a NIR document by the
 * strings ReceiptGuid and NirGuid. It also stores the NIR text, NirTotalValue, SoldNir and a Value
 * amount. Every member is a field or a plain accessor, so no relation between Value, SoldNir and
 * NirTotalValue is enforced here.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ReceiptNir extends RealmObject
{
    /**
     * Realm enforces uniqueness of this key among ReceiptNir objects.
     */
    @PrimaryKey
    String Id;

    String NirText;

    /**
     * The amounts are floats, so they carry single-precision rounding.
     */
    float NirTotalValue;

    float SoldNir;

    /**
     * ReceiptGuid and NirGuid are plain strings rather than Realm links. Realm does not check that
     * the referenced objects exist, so callers must query by these values.
     */
    String ReceiptGuid;

    String NirGuid;

    String Guid;

    float Value;

    String CumparatorGuid;

    Date AddingModifyingDate;



    /**
     * Realm requires this public no-argument constructor.
     */
    public ReceiptNir()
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

    public String getNirText() {
        return NirText;
    }

    public void setNirText(String nirText) {
        NirText = nirText;
    }

    public float getNirTotalValue() {
        return NirTotalValue;
    }

    public void setNirTotalValue(float nirTotalValue) {
        NirTotalValue = nirTotalValue;
    }

    public float getSoldNir() {
        return SoldNir;
    }

    public void setSoldNir(float soldNir) {
        SoldNir = soldNir;
    }

    public String getReceiptGuid() {
        return ReceiptGuid;
    }

    public void setReceiptGuid(String receiptGuid) {
        ReceiptGuid = receiptGuid;
    }

    public String getNirGuid() {
        return NirGuid;
    }

    public void setNirGuid(String nirGuid) {
        NirGuid = nirGuid;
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
