/*
 * Holds an agent's contact details (names, phone, email, identity number) as a Realm model, tagged
 * with an owner guid, a modification date and its own guid. Each field is set and read only
 * through its accessor pair, and nothing is computed or checked, so null is accepted everywhere.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Agent extends RealmObject {
    /**
     * Unique Realm key; its accessor pair is getID and setID, not getId.
     */
    @PrimaryKey
    String Id;
    String FirstName;
    String LastName;
    String Phone;
    String Email;
    String CiCnp;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getID() {
        return this.Id;
    }

    public void setID(String ID) {
        this.Id = ID;
    }

    /**
     * This read accessor is spelled with a capital G, unlike the others, so callers must use
     * GetFirstName; a getFirstName call would not compile.
     */
    public String GetFirstName() {
        return this.FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getLastName() {
        return this.LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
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



    public String getCiCnp() {
        return CiCnp;
    }

    public void setCiCnp(String ciCnp) {
        CiCnp = ciCnp;
    }
}
