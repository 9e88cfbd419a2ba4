/*
 * Holds a supplier's identity (Name, Cif, NrReg), its address, bank details and contacts, with the
 * owning buyer guid and change date. NrReg, Bank, BankAccount, CumparatorGuid and
 * AddingModifyingDate have setters only; the other fields can be both read and written. Every
 * setter stores its argument unchanged, so empty strings and null are kept as given.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a Supplier (furnizor).
 */
public class Supplier2 {

	String Name;
	/**
	 * Cif is a String, so leading zeros and letters are kept as typed.
	 */
	String Cif;
	String NrReg;
	String Adress;
	String Bank;
	String BankAccount;
	String Email;
	String Phone;
	String Web;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCif() {
		return Cif;
	}

	public void setCif(String cif) {
		Cif = cif;
	}

	public void setNrReg(String nrReg) {
		NrReg = nrReg;
	}

	public String getAdress() {
		return Adress;
	}

	public void setAdress(String adress) {
		Adress = adress;
	}

	public void setBank(String bank) {
		Bank = bank;
	}

	public void setBankAccount(String bankAccount) {
		BankAccount = bankAccount;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getWeb() {
		return Web;
	}

	public void setWeb(String web) {
		Web = web;
	}

	public void setCumparatorGuid(String cumparatorGuid) {
		CumparatorGuid = cumparatorGuid;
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
