/*
 * A mutable NIR line item. It links a NirGuid, a Product2, a CoteTva2 rate object and a Stock2,
 * and stores quantity, price, discount, value, VAT, markup, output price and total. Each amount is
 * set on its own and returned unchanged, and none is calculated from the others.
 */
package PrivaRa;

import java.util.Date;

public class NirProduct2 {

	String Guid;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String NirGuid;
	/**
	 * Holds the whole Product2 object rather than its Guid, so changes made to that object
	 * elsewhere are visible through getProduct.
	 */
	Product2 Product;
	CoteTva2 Vat;
	String UnitateMasura;
	/**
	 * A Stock2 object, distinct from the int Stock counter kept in Product2.
	 */
	Stock2 Stock;
	int NrCrt;
	int Quantity;
	float Price;
	/**
	 * An int. PriceWithDiscount is set separately and is not computed from Price and Discount
	 * here: Price 10 and Discount 20 leave PriceWithDiscount as last set.
	 */
	int Discount;
	float Value;
	float PriceWithDiscount;
	float Tva;
	float Adaos;
	float OutPrice;
	float TotalValue;

	public String getNirGuid() {
		return NirGuid;
	}

	public void setNirGuid(String nirGuid) {
		NirGuid = nirGuid;
	}

	public String getUnitateMasura() {
		return UnitateMasura;
	}

	public void setUnitateMasura(String unitateMasura) {
		UnitateMasura = unitateMasura;
	}

	public int getNrCrt() {
		return NrCrt;
	}

	/**
	 * Named set_nrCrt rather than setNrCrt. Code that pairs setters with getters by the JavaBeans
	 * setX naming rule will not match it to getNrCrt, so callers must invoke it by this exact
	 * name.
	 */
	public void set_nrCrt(int nrCrt) {
		NrCrt = nrCrt;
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

	public float getPriceWithDiscount() {
		return PriceWithDiscount;
	}

	public void setPriceWithDiscount(float priceWithDiscount) {
		PriceWithDiscount = priceWithDiscount;
	}

	public float getTva() {
		return Tva;
	}

	public void setTva(float tva) {
		Tva = tva;
	}

	public Product2 getProduct() {
		return Product;
	}

	public void setProduct(Product2 product) {
		Product = product;
	}

	public float getAdaos() {
		return Adaos;
	}

	public void setAdaos(float adaos) {
		Adaos = adaos;
	}

	public float getOutPrice() {
		return OutPrice;
	}

	public void setOutPrice(float outPrice) {
		OutPrice = outPrice;
	}

	public float getTotalValue() {
		return TotalValue;
	}

	public void setTotalValue(float totalValue) {
		TotalValue = totalValue;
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

	public Stock2 getStock() {
		return Stock;
	}

	public void setStock(Stock2 stock) {
		Stock = stock;
	}

	public CoteTva2 getVat() {
		return Vat;
	}

	public void setVat(CoteTva2 vat) {
		Vat = vat;
	}

	public int getDiscount() {
		return Discount;
	}

	public void setDiscount(int discount) {
		Discount = discount;
	}

}
