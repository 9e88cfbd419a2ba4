/*
 * A mutable holder for a NIR document. It holds number, series, date text and Date values, the
 * user, firm and supplier objects, the supplier invoice reference, amounts, discount, status,
 * notes and a list of NirProduct2 lines. Every accessor reads or writes one field directly, and
 * none derives a value. The sumRow flag can be reached through two differently capitalised
 * accessor pairs that share the same field.
 */
package PrivaRa;

import java.util.ArrayList;
import java.util.Date;

/**
 * No constructor is declared, so references start null, the int and float fields start at zero and
 * sumRow starts false.
 */
public class Nir2 {
	String Guid;
	int NirNumber;
	Series2 Series;
	/**
	 * NirDate is text and Date below is a java.util.Date. They are independent fields, and setting
	 * one leaves the other unchanged.
	 */
	String NirDate;
	User2 IntocmitDeUser;
	Firm2 Firm;
	Supplier2 Supplier;
	String SupplierInvoiceSeries;
	int SupplierInvoiceNumber;
	float Value;
	float Tva;
	float TotalValue;
	float Paid;
	String Status;
	/**
	 * A whole-number int, unlike the float amounts. Nothing here applies it to Value or
	 * TotalValue.
	 */
	int Discount;
	String Observatii;
	String CumparatorGuid;
	Date AddingModifyingDate;
	Date Date;
	Date SupplierInvoiceDate;
	Date TermDate;
	ArrayList<NirProduct2> Products;
	/**
	 * A String, while the other money-like fields such as Paid and TotalValue are floats.
	 */
	String ToRecive;
	/**
	 * A primitive boolean, so unlike the Boolean flags in Invoice2 it can never be null.
	 */
	boolean sumRow;

	/**
	 * getSumRow/setSumRow and getsumRow/setsumRow read and write the same sumRow field, so a value
	 * set through one pair is seen through the other.
	 */
	public boolean getSumRow() {
		return sumRow;
	}

	public void setSumRow(boolean sumRow) {
		this.sumRow = sumRow;
	}

	public String getToRecive() {
		return ToRecive;
	}

	public void setToRecive(String toRecive) {
		ToRecive = toRecive;
	}

	public boolean getsumRow() {
		return sumRow;
	}

	public void setsumRow(boolean sum) {
		this.sumRow = sum;
	}

	public String getNirDate() {
		return NirDate;
	}

	public void setNirDate(String nirDate) {
		NirDate = nirDate;
	}

	public User2 getIntocmitDeUser() {
		return IntocmitDeUser;
	}

	public void setIntocmitDeUser(User2 intocmitDeUser) {
		IntocmitDeUser = intocmitDeUser;
	}

	public Supplier2 getSupplier() {
		return Supplier;
	}

	public void setSupplier(Supplier2 supplier) {
		Supplier = supplier;
	}

	public Firm2 getFirm() {
		return Firm;
	}

	public void setFirm(Firm2 firm) {
		Firm = firm;
	}

	public void setDate(Date date) {
		Date = date;
	}

	public Date getDate() {
		return Date;
	}

	public void setSupplierInvoiceDate(Date supplierInvoiceDate) {
		SupplierInvoiceDate = supplierInvoiceDate;
	}

	public Date getSupplierInvoiceDate() {
		return SupplierInvoiceDate;
	}

	public void setTermDate(Date termDate) {
		TermDate = termDate;
	}

	public Date getTermDate() {
		return TermDate;
	}

	public String getSupplierInvoiceSeries() {
		return SupplierInvoiceSeries;
	}

	public void setSupplierInvoiceSeries(String supplierInvoiceSeries) {
		SupplierInvoiceSeries = supplierInvoiceSeries;
	}

	public int getSupplierInvoiceNumber() {
		return SupplierInvoiceNumber;
	}

	public void setSupplierInvoiceNumber(int supplierInvoiceNumber) {
		SupplierInvoiceNumber = supplierInvoiceNumber;
	}

	public int getNirNumber() {
		return NirNumber;
	}

	public void setNirNumber(int nirNumber) {
		NirNumber = nirNumber;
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

	public float getTotalValue() {
		return TotalValue;
	}

	public void setTotalValue(float totalValue) {
		TotalValue = totalValue;
	}

	public float getPaid() {
		return Paid;
	}

	public void setPaid(float paid) {
		Paid = paid;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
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

	public int getDiscount() {
		return Discount;
	}

	public void setDiscount(int discount) {
		Discount = discount;
	}

	/**
	 * Returns the list object itself; changes made through it affect this NIR, and it is null
	 * until setProducts is called.
	 */
	public ArrayList<NirProduct2> getProducts() {
		return Products;
	}

	public void setProducts(ArrayList<NirProduct2> products) {
		Products = products;
	}

	public Series2 getSeries() {
		return Series;
	}

	public void setSeries(Series2 series) {
		Series = series;
	}

	public String getObservatii() {
		return Observatii;
	}

	public void setObservatii(String observatii) {
		Observatii = observatii;
	}

}
