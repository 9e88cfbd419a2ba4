/*
 * Mutable holder whose fields are package-private, so classes in PrivaRa can read and write them
 * directly while outside code goes through the accessors. CumparatorGuid and AddingModifyingDate
 * have setters only, so code outside the package can write them but cannot read them back.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of an Agent (delegate) for lists and transfer. Nothing is checked.
 */
public class Agent2 {

	String FirstName;
	String LastName;
	String Phone;
	String Email;
	/**
	 * Any string or null is kept as given; no format is imposed on the identity number.
	 */
	String CiCnp;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;

	/**
	 * Spelled with a capital G, unlike the other getters, so callers must use this exact name.
	 */
	public String GetFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getCiCnp() {
		return CiCnp;
	}

	public void setCiCnp(String ciCnp) {
		CiCnp = ciCnp;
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
