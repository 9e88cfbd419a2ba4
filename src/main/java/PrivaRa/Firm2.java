/*
 * A mutable holder for a firm's registration, seat, address, capital, VAT flags, contact, bank
 * details and bookkeeping identifiers. Each field has one plain get/set pair, so whatever a caller
 * stores is read back unchanged. No values are computed and nothing is checked for consistency,
 * for example the Iban against the Bank.
 */
package PrivaRa;

import java.util.Date;

/**
 * No constructor is declared, so strings, Booleans and the Date start null and CapitalSocial
 * starts at 0.0f. No equals or hashCode is declared, so comparison is by identity.
 */
public class Firm2 {

	String FirmName;
	String NrRegCom;
	String Cif;
	String DenumireSediu;
	String TipSediu;
	String Localitate;
	String Judet;
	String Adresa;
	/**
	 * Primitive float, so an unset capital reads as 0.0f and cannot be told apart from a real
	 * zero.
	 */
	float CapitalSocial;
	/**
	 * Both VAT flags are boxed Booleans, so each has three states: null, true and false. Nothing
	 * ties TvaLaIncasare to PlatitorTva, and either can be set without the other.
	 */
	Boolean PlatitorTva;
	Boolean TvaLaIncasare;
	String Phone;
	String Fax;
	String Email;
	String Web;
	String DateAditionale;
	String Bank;
	String Iban;
	String Swift;
	String CumparatorGuid;
	/**
	 * Holds a java.util.Date reference. The getter and setter share that object with the caller
	 * and make no copy.
	 */
	Date AddingModifyingDate;
	String Guid;
	public String getFirmName() {
		return FirmName;
	}
	public void setFirmName(String firmName) {
		FirmName = firmName;
	}
	public String getNrRegCom() {
		return NrRegCom;
	}
	public void setNrRegCom(String nrRegCom) {
		NrRegCom = nrRegCom;
	}
	public String getCif() {
		return Cif;
	}
	public void setCif(String cif) {
		Cif = cif;
	}
	public String getDenumireSediu() {
		return DenumireSediu;
	}
	public void setDenumireSediu(String denumireSediu) {
		DenumireSediu = denumireSediu;
	}
	public String getTipSediu() {
		return TipSediu;
	}
	public void setTipSediu(String tipSediu) {
		TipSediu = tipSediu;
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
	public float getCapitalSocial() {
		return CapitalSocial;
	}
	public void setCapitalSocial(float capitalSocial) {
		CapitalSocial = capitalSocial;
	}
	/**
	 * Returns the boxed value as is; assigning it to a primitive boolean while it is null throws
	 * NullPointerException.
	 */
	public Boolean getPlatitorTva() {
		return PlatitorTva;
	}
	public void setPlatitorTva(Boolean platitorTva) {
		PlatitorTva = platitorTva;
	}
	public Boolean getTvaLaIncasare() {
		return TvaLaIncasare;
	}
	public void setTvaLaIncasare(Boolean tvaLaIncasare) {
		TvaLaIncasare = tvaLaIncasare;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getFax() {
		return Fax;
	}
	public void setFax(String fax) {
		Fax = fax;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getWeb() {
		return Web;
	}
	public void setWeb(String web) {
		Web = web;
	}
	public String getDateAditionale() {
		return DateAditionale;
	}
	public void setDateAditionale(String dateAditionale) {
		DateAditionale = dateAditionale;
	}
	public String getBank() {
		return Bank;
	}
	public void setBank(String bank) {
		Bank = bank;
	}
	public String getIban() {
		return Iban;
	}
	public void setIban(String iban) {
		Iban = iban;
	}
	public String getSwift() {
		return Swift;
	}
	public void setSwift(String swift) {
		Swift = swift;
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
