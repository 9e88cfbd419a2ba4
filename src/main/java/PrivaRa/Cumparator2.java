/*
 * Write-only holder of a buyer's name, e-mail, guid, change date and subscription end date: every
 * field has a setter and none has a getter, so only classes in PrivaRa can read the values back,
 * through the package-private fields.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a Cumparator (the buyer account) and its subscription end date.
 */
public class Cumparator2 {

	String FirstName;
	String LastName;
	String Email;
	Date AddingModifyingDate;
	String Guid;
	Date DataSfarsitAbonament;

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setAddingModifyingDate(Date addingModifyingDate) {
		AddingModifyingDate = addingModifyingDate;
	}

	public void setGuid(String guid) {
		Guid = guid;
	}

	public void setDataSfarsitAbonament(Date dataSfarsitAbonament) {
		DataSfarsitAbonament = dataSfarsitAbonament;
	}
}
