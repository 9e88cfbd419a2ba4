/*
 * Holds one user's UserName, Password, CumparatorGuid, Guid and AddingModifyingDate in private
 * fields, reached only through getter and setter pairs, with no checks. All fields start null.
 * SendReciveData2 carries it singly as User2 and in UsersList.
 */
package PrivaRa;

import java.util.Date;

public class User2 {
    private String UserName;
    private String Password;
    private String CumparatorGuid;
    private String Guid;
    private Date AddingModifyingDate;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCumparatorGuid() {
        return CumparatorGuid;
    }

    public void setCumparatorGuid(String cumparatorGuid) {
        CumparatorGuid = cumparatorGuid;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this user's
     * date.
     */
    public Date getAddingModifyingDate() {
        return AddingModifyingDate;
    }

    public void setAddingModifyingDate(Date addingModifyingDate) {
        AddingModifyingDate = addingModifyingDate;
    }
}
