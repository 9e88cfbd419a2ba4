/*
 * Records one dashboard widget by name as a Realm model, with the owner guid, modification date
 * and guid shared by the other entities.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DashboardWidget extends RealmObject {

    /**
     * Unique Realm key, read and written only through getID and setID.
     */
    @PrimaryKey
    String Id;
    String Name;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;


    public String getID() {
        return Id;
    }

    public void setID(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Any string, null included, is stored as given; nothing enforces unique names per owner.
     */
    public void setName(String name) {
        this.Name = name;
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
