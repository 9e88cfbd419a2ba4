/*
 * Holds a VAT rate label and its percentage with the owning buyer guid and change date; CotaTva,
 * CumparatorGuid and AddingModifyingDate only have setters, so outside the package they are
 * written but never read back.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a CoteTva (VAT rate): its label and percentage.
 */
public class CoteTva2 {

	String Text;
	float CotaTva;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public void setCotaTva(float cotaTva) {
		CotaTva = cotaTva;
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
