/*
 * A Realm row for one user of a buyer. It holds a user name and password as Strings, an int
 * FirmaCeFactId that can be set but not read here, and the buyer Guid, change date and Guid shared
 * with the other entities.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Application user of a buyer. Unlike the other entities the key and the credentials are stored
 * as "id", "_userName" and "_password"; the queries name these columns.
 */
public class User extends RealmObject {

    /**
     * Lower-case id, read through getID; as the primary key it is unique among users, and no
     * setter exists here.
     */
    @PrimaryKey
    String id;
    String _userName;
    String _password;
    /**
     * FirmaCeFactId is an int, unlike the String Guids that link the other entities; only a setter
     * is declared for it.
     */
    int FirmaCeFactId;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getID() {
        return id;
    }

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        this._userName = userName;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        this._password = password;
    }

    public void setFirmaCeFactId(int firmaCeFactId) {
        this.FirmaCeFactId = firmaCeFactId;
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
