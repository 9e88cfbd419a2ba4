/*
 * Keeps one numeric rating tied to a user as a Realm model, with the same owner guid, modification
 * date and guid fields as the other entities.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AppRating extends RealmObject {

    @PrimaryKey
    String Id;
    /**
     * Primitive float, so an unset rating reads as 0 and can never be null, unlike the String and
     * Date fields.
     */
    float Rating;
    /**
     * Direct object reference stored as a Realm link, rather than a guid string like
     * CumparatorGuid.
     */
    User User;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        this.Id = id;
    }

    public float getRating() {
        return Rating;
    }

    public void setRating(float rating) {
        this.Rating = rating;
    }

    public User getUser() {
        return User;
    }

    public void setUser(User User) {
        this.User = User;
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
