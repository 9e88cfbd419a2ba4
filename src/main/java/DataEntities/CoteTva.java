/*
 * Stores one VAT rate as a Realm model: a label text and the rate as a float, plus an owner guid,
 * a modification date and a guid.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class CoteTva extends RealmObject {

    @PrimaryKey
    String Id;
    String Text;
    /**
     * Primitive float, so the rate defaults to 0 when never set; nothing here fixes its scale
     * (percent or fraction), so all callers must use the same one.
     */
    float CotaTva;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        this.Id = id;
    }

    public String getText() {
        return Text;
    }

    /**
     * Stores the argument into Text whatever the parameter is called.
     */
    public void setText(String name) {
        this.Text = name;
    }

    public float getCotaTva() {
        return CotaTva;
    }

    public void setCotaTva(float cotaTva) {
        this.CotaTva = cotaTva;
    }

    public String getCumparatorGuid() {
        return CumparatorGuid;
    }

    public void setCumparatorGuid(String cumparatorGuid) {
        this.CumparatorGuid = cumparatorGuid;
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

}
