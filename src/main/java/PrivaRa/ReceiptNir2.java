package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a ReceiptNir: the part of a payment made on one nir, with the nir label, its
 * total and the balance still open on it.
 */
public class ReceiptNir2 {

	String NirText;
	float NirTotalValue;
	float SoldNir;
	String ReceiptGuid;
	String NirGuid;
	String Guid;
	float Value;
	String CumparatorGuid;
	Date AddingModifyingDate;

	public String getNirText() {
		return NirText;
	}

	public void setNirText(String nirText) {
		NirText = nirText;
	}

	public float getNirTotalValue() {
		return NirTotalValue;
	}

	public void setNirTotalValue(float nirTotalValue) {
		NirTotalValue = nirTotalValue;
	}

	public float getSoldNir() {
		return SoldNir;
	}

	public void setSoldNir(float soldNir) {
		SoldNir = soldNir;
	}

	public void setReceiptGuid(String receiptGuid) {
		ReceiptGuid = receiptGuid;
	}

	public String getNirGuid() {
		return NirGuid;
	}

	public void setNirGuid(String nirGuid) {
		NirGuid = nirGuid;
	}

	public String getGuid() {
		return Guid;
	}

	public void setGuid(String guid) {
		Guid = guid;
	}

	public float getValue() {
		return Value;
	}

	public void setValue(float value) {
		Value = value;
	}

	public void setCumparatorGuid(String cumparatorGuid) {
		CumparatorGuid = cumparatorGuid;
	}

	public void setAddingModifyingDate(Date addingModifyingDate) {
		AddingModifyingDate = addingModifyingDate;
	}
}
