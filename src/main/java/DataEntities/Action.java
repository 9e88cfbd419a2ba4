/*
 * Stores one record of an action as a Realm model: which table it touched, the kind of action, the
 * affected object's guid and when it happened, plus an owner guid, a modification date and its own
 * guid. Fields are package-private and are read or written only through the paired getters and
 * setters, so a managed instance's values go through Realm's generated accessors.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Action extends RealmObject {

    /**
     * Realm uses this string as the unique key, so storing two Actions with the same Id clashes;
     * getID and setID are its only accessors.
     */
    @PrimaryKey
    String Id;
    String TableName;
    String Action;
    String ObjectGuid;
    Date ActionDate;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        this.Id = id;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        this.TableName = tableName;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        this.Action = action;
    }

    public String getObjectGuid() {
        return ObjectGuid;
    }

    public void setObjectGuid(String objectGuid) {
        this.ObjectGuid = objectGuid;
    }

    public Date getActionDate() {
        return ActionDate;
    }

    public void setActionDate(Date actionDate) {
        this.ActionDate = actionDate;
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
        AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

}
