/*
 * A mutable holder for one client's identity, address, contact, bank and VAT-payer data, plus two
 * separate balance fields. It also carries the CumparatorGuid, AddingModifyingDate and Guid trio
 * shared with the sibling classes. Every accessor is a direct field read or write, with no checks
 * and no derived values.
 */
package PrivaRa;

import java.util.Date;

/**
 * The fields are package-private, so other PrivaRa classes can read or write them without the
 * accessors. A new instance has null references and a Sold of 0.0f.
 */
public class Client2 {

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
	/**
	 * A boxed Boolean, so it can be null as well as true or false. Unboxing a null value, for
	 * example in an if test, throws NullPointerException.
	 */
	Boolean PlatitorTVA;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;
	/**
	 * Boxed like PlatitorTVA: it stays null until set, and the getter returns it without unboxing.
	 */
	Boolean IsLetter;
	/**
	 * Sold1 and Sold are stored independently. Setting the float does not update this text, and
	 * setting the text does not update the float.
	 */
	String Sold1;
	/**
	 * A primitive float, so it can never be null and defaults to 0.0f when never set.
	 */
	float Sold;
	
	public String getSold1() {
		return Sold1;
	}
	public void setSold1(String sold1) {
		Sold1 = sold1;
	}
	public Boolean getIsLetter() {
		return IsLetter;
	}
	public void setIsLetter(Boolean isLetter) {
		IsLetter = isLetter;
	}
	public float getSold() {
		return Sold;
	}
	public void setSold(float sold) {
		Sold = sold;
	}
	public String getCif() {
		return Cif;
	}
	public void setCif(String cif) {
		Cif = cif;
	}
	public String getDenumire() {
		return Denumire;
	}
	public void setDenumire(String denumire) {
		Denumire = denumire;
	}
	public String getRegCom() {
		return RegCom;
	}
	public void setRegCom(String regCom) {
		RegCom = regCom;
	}
	public String getCodClient() {
		return CodClient;
	}
	public void setCodClient(String codClient) {
		CodClient = codClient;
	}
	public String getLocalitate() {
		return Localitate;
	}
	public void setLocalitate(String localitate) {
		Localitate = localitate;
	}
	public String getJudet() {
		return Judet;
	}
	public void setJudet(String judet) {
		Judet = judet;
	}
	public String getAdresa() {
		return Adresa;
	}
	public void setAdresa(String adresa) {
		Adresa = adresa;
	}
	public String getTara() {
		return Tara;
	}
	public void setTara(String tara) {
		Tara = tara;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getPersContact() {
		return PersContact;
	}
	public void setPersContact(String persContact) {
		PersContact = persContact;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getBanca() {
		return Banca;
	}
	public void setBanca(String banca) {
		Banca = banca;
	}
	public String getIban() {
		return Iban;
	}
	public void setIban(String iban) {
		Iban = iban;
	}
	public Boolean getPlatitorTVA() {
		return PlatitorTVA;
	}
	public void setPlatitorTVA(Boolean platitorTVA) {
		PlatitorTVA = platitorTVA;
	}
	public String getCumparatorGuid() {
		return CumparatorGuid;
	}
	public void setCumparatorGuid(String cumparatorGuid) {
		CumparatorGuid = cumparatorGuid;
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
