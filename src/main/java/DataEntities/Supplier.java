/*
 * A Realm row with a supplier's name, registration, bank, contact and web fields, all stored as
 * text, plus the CumparatorGuid, change date and Guid that the other Realm entities also carry.
 * Every field except Id has a getter and a setter that write the value directly, with no checks or
 * trimming. Renaming a field changes the stored column, since Realm takes column names from field
 * names.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Supplier (furnizor) of the buyer, linked from Nir and Receipt. Field names are the stored
 * column names the queries use.
 */
public class Supplier extends RealmObject {

    /**
     * Primary key, unique per row; this class declares no accessor for it, unlike Guid.
     */
    @PrimaryKey
    String Id;
    String Name;
    String Cif;
    String NrReg;
    /**
     * Adress is a single String column; the accessors keep this spelling, and queries must use it
     * too.
     */
    String Adress;
    String Bank;
    String BankAccount;
    String Email;
    String Phone;
    String Web;
    /**
     * CumparatorGuid, AddingModifyingDate and Guid form the same trio the other Realm entities
     * carry; the setters store whatever they are given.
     */
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getCif() {
        return Cif;
    }

    public void setCif(String cif) {
        this.Cif = cif;
    }

    public String getNrReg() {
        return NrReg;
    }

    public void setNrReg(String nrReg) {
        this.NrReg = nrReg;
    }

    public String getAdress() {
        return Adress;
    }

    public void setAdress(String adress) {
        this.Adress = adress;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        this.Bank = bank;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.BankAccount = bankAccount;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getWeb() {
        return Web;
    }

    public void setWeb(String web) {
        this.Web = web;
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
