/*
 * Pairs a stock line's quantity and safety level with the Product2 it counts, identified by
 * ProductNumber, plus the owner guid and change date. The setters store values as given: Quantity
 * may be negative or below SafetyStockLevel. Product is held by reference, so later changes to
 * that Product2 object show through getProduct.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a Stock line with its product.
 */
public class Stock2 {

	String ProductNumber;
	/**
	 * Both counts are int and read zero until set.
	 */
	int Quantity;
	int SafetyStockLevel;
	Product2 Product;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;

	public String getProductNumber() {
		return ProductNumber;
	}

	public void setProductNumber(String productNumber) {
		ProductNumber = productNumber;
	}

	public int getQuantity() {
		return Quantity;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public int getSafetyStockLevel() {
		return SafetyStockLevel;
	}

	public void setSafetyStockLevel(int safetyStockLevel) {
		SafetyStockLevel = safetyStockLevel;
	}

	public Product2 getProduct() {
		return Product;
	}

	public void setProduct(Product2 product) {
		Product = product;
	}

	public String getCumparatorGuid() {
		return CumparatorGuid;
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
