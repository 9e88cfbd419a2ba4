/*
 * Describes a client company as a Realm model: tax and registration identifiers, address parts,
 * contact person, bank data and a VAT-payer flag, alongside the owner guid, modification date and
 * guid shared with the other entities. It holds data only; every accessor copies a value in or out
 * unchanged, with no formatting or validation of the IBAN, email or identifiers.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Client extends RealmObject {
    /**
     * Unique Realm key; keep it distinct per Client, since Realm rejects a plain insert of a
     * second object with an existing key.
     */
    @PrimaryKey
    String Id;
    String Cif;
    String Denumire;
    String RegCom;
    String CodClient;
    String Localitate;
    String Judet;
    String Adresa;
    String Tara;
    String Email;
    String PersContact;
    String Phone;
    String Banca;
    String Iban;
    String CumparatorGuid;
    Date AddingModifyingDate;
    /**
     * Boxed Boolean, so the flag has three states: true, false, and null when never set; code
     * reading it through getPlatitorTVA must handle null before unboxing, or an if test on it
     * throws NullPointerException.
     */
    Boolean PlatitorTVA;
    String Guid;

    public String getID() {
        return Id;
    }

    public void setID(String id) {
        this.Id = id;
    }

    public String getCif() {
        return Cif;
    }

    public void setCif(String cif) {
        this.Cif = cif;
    }

    public String getDenumire() {
        return Denumire;
    }

    public void setDenumire(String denumire) {
        this.Denumire = denumire;
    }

    public String getRegCom() {
        return RegCom;
    }

    public void setRegCom(String regCom) {
        this.RegCom = regCom;
    }

    public String getCodClient() {
        return CodClient;
    }

    public void setCodClient(String codClient) {
        this.CodClient = codClient;
    }

    public String getLocalitate() {
        return Localitate;
    }

    public void setLocalitate(String localitate) {
        this.Localitate = localitate;
    }

    public String getJudet() {
        return Judet;
    }

    public void setJudet(String judet) {
        this.Judet = judet;
    }

    public String getAdresa() {
        return Adresa;
    }

    public void setAdresa(String adresa) {
        this.Adresa = adresa;
    }

    public String getTara() {
        return Tara;
    }

    public void setTara(String tara) {
        this.Tara = tara;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getPersContact() {
        return PersContact;
    }

    public void setPersContact(String persContact) {
        this.PersContact = persContact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getBanca() {
        return Banca;
    }

    public void setBanca(String banca) {
        this.Banca = banca;
    }

    public String getIban() {
        return Iban;
    }

    public void setIban(String iban) {
        this.Iban = iban;
    }

    /**
     * Returns the boxed value as stored; auto-unboxing the result into a boolean throws when the
     * flag is null.
     */
    public Boolean getPlatitorTVA() {
        return PlatitorTVA;
    }

    /**
     * Passing null puts the flag back into the unset state rather than making it false.
     */
    public void setPlatitorTVA(Boolean platitorTVA) {
        this.PlatitorTVA = platitorTVA;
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
