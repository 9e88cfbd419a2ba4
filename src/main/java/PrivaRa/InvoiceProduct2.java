/*
 * A mutable invoice line item. It holds its own Guid, the owning invoice's Guid, a product Guid
 * and name, position, quantity, unit and amounts. Numeric amounts and their text forms are
 * separate fields, set one by one, with no formatting or calculation between them.
 */
package PrivaRa;

import java.util.Date;

/**
 * No constructor is declared, so references start null and NrCrt, Quantity, Price, Value and Tva
 * start at zero.
 */
public class InvoiceProduct2 {
	String Guid;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String InvoiceGuid;
	String ProductGuid;
	String ProductName;
	/**
	 * A plain int position that nothing here checks for uniqueness within an invoice.
	 */
	int NrCrt;
	/**
	 * Quantity is an int, so fractional quantities cannot be stored here.
	 */
	int Quantity;
	float Price;
	float Value;
	float Tva;
	String UnitateMasura;
	/**
	 * ValueText, PriceText and TvaText are stored as given. Setting Price to 12.5f leaves
	 * PriceText unchanged, and setting the text leaves the float unchanged.
	 */
	String ValueText;
	String PriceText;
	String TvaText;
	/**
	 * A CoteTva2 reference that is independent of the Tva amount; setting one does not change the
	 * other.
	 */
	CoteTva2 Vat;
	
	public String getPriceText() {
		return PriceText;
	}
	public void setPriceText(String priceText) {
		PriceText = priceText;
	}
	public String getValueText() {
		return ValueText;
	}
	public void setValueText(String valueText) {
		ValueText = valueText;
	}
	public String getTvaText() {
		return TvaText;
	}
	public void setTvaText(String tvaText) {
		TvaText = tvaText;
	}
	public int getNrCrt() {
		return NrCrt;
	}
	public void setNrCrt(int nrCrt) {
		NrCrt = nrCrt;
	}
	public String getProductGuid() {
		return ProductGuid;
	}
	public void setProductGuid(String productGuid) {
		ProductGuid = productGuid;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public int getQuantity() {
		return Quantity;
	}
	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public float getPrice() {
		return Price;
	}
	public void setPrice(float price) {
		Price = price;
	}
	public float getValue() {
		return Value;
	}
	public void setValue(float value) {
		Value = value;
	}
	public float getTva() {
		return Tva;
	}
	public void setTva(float tva) {
		Tva = tva;
	}
	public String getUnitateMasura() {
		return UnitateMasura;
	}
	public void setUnitateMasura(String unitateMasura) {
		UnitateMasura = unitateMasura;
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
	public String getInvoiceGuid() {
		return InvoiceGuid;
	}
	public void setInvoiceGuid(String invoiceGuid) {
		InvoiceGuid = invoiceGuid;
	}
	public CoteTva2 getVat() {
		return Vat;
	}
	public void setVat(CoteTva2 vat) {
		Vat = vat;
	}
	
	
	
	
}
