/*
 * Carries one receipt-to-invoice payment line: ReceiptGuid and InvoiceGuid tie it to its receipt
 * and invoice, Value is the amount paid, and InvoiceText, InvoiceTotalValue and SoldInvoice
 * describe the invoice for display. No field is computed from another, and the setters store what
 * they get, so SoldInvoice is not kept in step with Value or InvoiceTotalValue here.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a ReceiptInvoice: the part of a receipt paid on one invoice, with the
 * invoice label, its total and the balance still open on it.
 */
public class ReceiptInvoice2 {

	String InvoiceText;
	/**
	 * Float amounts hold about seven significant digits, so for example 123456.78 is stored as
	 * 123456.78125.
	 */
	float InvoiceTotalValue;
	float SoldInvoice;
	String ReceiptGuid;
	String InvoiceGuid;
	String Guid;
	float Value;
	String CumparatorGuid;
	Date AddingModifyingDate;

	public String getInvoiceText() {
		return InvoiceText;
	}

	public void setInvoiceText(String invoiceText) {
		InvoiceText = invoiceText;
	}

	public float getInvoiceTotalValue() {
		return InvoiceTotalValue;
	}

	public void setInvoiceTotalValue(float invoiceTotalValue) {
		InvoiceTotalValue = invoiceTotalValue;
	}

	public float getSoldInvoice() {
		return SoldInvoice;
	}

	public void setSoldInvoice(float soldInvoice) {
		SoldInvoice = soldInvoice;
	}

	public String getReceiptGuid() {
		return ReceiptGuid;
	}

	public void setReceiptGuid(String receiptGuid) {
		ReceiptGuid = receiptGuid;
	}

	public String getInvoiceGuid() {
		return InvoiceGuid;
	}

	public void setInvoiceGuid(String invoiceGuid) {
		InvoiceGuid = invoiceGuid;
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
