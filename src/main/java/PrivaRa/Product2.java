/*
 * A mutable product record. It holds a name, unit of measure, int stock count, price and VAT rate,
 * the last kept only as a Guid and a name string. Each field has a plain get/set pair, and nothing
 * is validated or derived.
 */
package PrivaRa;

import java.util.Date;

public class Product2 {

	String Guid;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Denumire;
	String UnitateDeMasura;
	/**
	 * A primitive int count that defaults to 0. Nothing here prevents negative values or keeps it
	 * in step with any Stock2 objects.
	 */
	int Stock;
	float Price;
	/**
	 * CotaTvaGuid and CotaTvaName are separate strings. Changing the Guid does not refresh the
	 * name, so the two can disagree.
	 */
	String CotaTvaGuid;
	String CotaTvaName;

	public int getStock() {
		return Stock;
	}

	public void setStock(int stock) {
		Stock = stock;
	}

	public String getDenumire() {
		return Denumire;
	}

	public void setDenumire(String denumire) {
		Denumire = denumire;
	}

	public String getUnitateDeMasura() {
		return UnitateDeMasura;
	}

	public void setUnitateDeMasura(String unitateDeMasura) {
		UnitateDeMasura = unitateDeMasura;
	}

	public float getPrice() {
		return Price;
	}

	public void setPrice(float price) {
		Price = price;
	}

	public String getCotaTvaGuid() {
		return CotaTvaGuid;
	}

	public void setCotaTvaGuid(String cotaTvaGuid) {
		CotaTvaGuid = cotaTvaGuid;
	}

	public String getCotaTvaName() {
		return CotaTvaName;
	}

	public void setCotaTvaName(String cotaTvaName) {
		CotaTvaName = cotaTvaName;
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
