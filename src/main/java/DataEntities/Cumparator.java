/*
 * Represents a buyer account as a Realm model: names, email, modification date, its own guid and a
 * subscription end date. The other entities carry a CumparatorGuid string rather than a Realm link
 * to this class, so any match between them is made by comparing strings.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Cumparator extends RealmObject {

    @PrimaryKey
    String Id;
    String FirstName;
    String LastName;
    String Email;
    Date AddingModifyingDate;
    String Guid;
    /**
     * Nullable Date; no code here compares it with the current time, so callers decide what a past
     * or missing end date means.
     */
    Date DataSfarsitAbonament;


    public String getID() {
        return Id;
    }

    public void setID(String id) {
        this.Id = id;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String name) {
        this.FirstName = name;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String category) {
        this.LastName = category;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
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

    public Date getDataSfarsitAbonament() {
        return DataSfarsitAbonament;
    }

    public void setDataSfarsitAbonament(Date dataSfarsitAbonament) {
        DataSfarsitAbonament = dataSfarsitAbonament;
    }
}
