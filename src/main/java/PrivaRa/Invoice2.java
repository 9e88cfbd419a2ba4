/*
 * A mutable invoice record. It holds identifiers, series and number, issuer and client links,
 * amounts, status text, dates and a list of line items. Links to the firm and client are kept
 * twice: once as Guid and name strings, and once as Firm2 and Client2 objects. Each field is set
 * on its own, so nothing keeps the two forms in step. Amounts such as Value, Tva, TotalValue,
 * Recived and RestDePlata are stored exactly as given, and no method derives one from another.
 */
package PrivaRa;

import java.util.ArrayList;
import java.util.Date;

/**
 * No constructor is declared, so every reference, including Products, Series, Client and Firm,
 * starts null. InvoiceNumber and the float amounts start at zero.
 */
public class Invoice2 {
	String Guid;
	String CumparatorGuid;
	Date AddingModifyingDate;
	/**
	 * FirmGuid, FirmName and the Firm object are separate fields. Setting Firm does not fill
	 * FirmGuid or FirmName, and the same holds for ClientGuid, ClientName and Client.
	 */
	String FirmGuid;
	String ClientGuid;
	Series2 Series;
	int InvoiceNumber;
	/**
	 * A field named Date. Inside this class, the simple name Date in an expression means this
	 * field rather than java.util.Date, although it still works as a type name in declarations
	 * such as TermenPlata.
	 */
	Date Date;
	String IntocmitDeUserGuid;
	String InvoiceType;
	String FirmName;
	String ClientName;
	String IntocmitDeUserName;
	String Aviz;
	String DelegateName;
	Date TermenPlata;
	/**
	 * Each amount is set independently. Storing Value 100 and Tva 19 leaves TotalValue at whatever
	 * was last set, 0.0f if never set, not 119.
	 */
	float Value;
	float Tva;
	float TotalValue;
	float Recived;
	/**
	 * A boxed Boolean that may be null, unlike the primitive amounts above.
	 */
	Boolean TvaLaIncasare;
	String Status;
	String Mentiuni;
	String Signature;
	/**
	 * The getter returns this same ArrayList, so callers that add or remove items change the
	 * invoice's own list. While the list is unset, the getter returns null.
	 */
	ArrayList<InvoiceProduct2> Products;
	Date DataLivrarii;
	Date DataIncasarii;
	float RestDePlata;
	/**
	 * A boxed flag that starts null; the getter and setter pass it through without defaulting it
	 * to false.
	 */
	Boolean SumRow;
	
	Client2 Client;
	Firm2 Firm;

	public float getRestDePlata() {
		return RestDePlata;
	}

	public void setRestDePlata(float restDePlata) {
		RestDePlata = restDePlata;
	}

	public Boolean getSumRow() {
		return SumRow;
	}

	public void setSumRow(Boolean sumRow) {
		SumRow = sumRow;
	}

	public Firm2 getFirm() {
		return Firm;
	}

	public void setFirm(Firm2 firm) {
		Firm = firm;
	}

	public String getFirmGuid() {
		return FirmGuid;
	}

	public void setFirmGuid(String firmGuid) {
		FirmGuid = firmGuid;
	}

	public Client2 getClient() {
		return Client;
	}

	public void setClient(Client2 client) {
		Client = client;
	}

	public String getFirmName() {
		return FirmName;
	}

	public void setFirmName(String firmName) {
		FirmName = firmName;
	}

	public String getClientGuid() {
		return ClientGuid;
	}

	public void setClientGuid(String clientGuid) {
		ClientGuid = clientGuid;
	}

	public String getClientName() {
		return ClientName;
	}

	public void setClientName(String clientName) {
		ClientName = clientName;
	}

	public String getInvoiceType() {
		return InvoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		InvoiceType = invoiceType;
	}

	public String getIntocmitDeUserGuid() {
		return IntocmitDeUserGuid;
	}

	public void setIntocmitDeUserGuid(String intocmitDeUserGuid) {
		IntocmitDeUserGuid = intocmitDeUserGuid;
	}

	public Date getDate() {
		return Date;
	}

	/**
	 * Stores the given Date reference without copying it, so later changes to that object show
	 * through getDate.
	 */
	public void setDate(Date date) {
		Date = date;
	}

	public String getIntocmitDeUserName() {
		return IntocmitDeUserName;
	}

	public void setIntocmitDeUserName(String intocmitDeUserName) {
		IntocmitDeUserName = intocmitDeUserName;
	}

	public int getInvoiceNumber() {
		return InvoiceNumber;
	}

	public void setInvoiceNumber(int invoiceNumber) {
		InvoiceNumber = invoiceNumber;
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

	public ArrayList<InvoiceProduct2> getProducts() {
		return Products;
	}

	public void setProducts(ArrayList<InvoiceProduct2> products) {
		Products = products;
	}

	public Series2 getSeries() {
		return Series;
	}

	public void setSeries(Series2 series) {
		Series = series;
	}

	public String getAviz() {
		return Aviz;
	}

	public void setAviz(String aviz) {
		Aviz = aviz;
	}

	public String getDelegateName() {
		return DelegateName;
	}

	public void setDelegateName(String delegateName) {
		DelegateName = delegateName;
	}

	public Date getTermenPlata() {
		return TermenPlata;
	}

	public void setTermenPlata(Date termenPlata) {
		TermenPlata = termenPlata;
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

	public float getRecived() {
		return Recived;
	}

	public void setRecived(float recived) {
		Recived = recived;
	}

	public Boolean getTvaLaIncasare() {
		return TvaLaIncasare;
	}

	public void setTvaLaIncasare(Boolean tvaLaIncasare) {
		TvaLaIncasare = tvaLaIncasare;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getMentiuni() {
		return Mentiuni;
	}

	public void setMentiuni(String mentiuni) {
		Mentiuni = mentiuni;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public Date getDataLivrarii() {
		return DataLivrarii;
	}

	public void setDataLivrarii(Date dataLivrarii) {
		DataLivrarii = dataLivrarii;
	}

	public Date getDataIncasarii() {
		return DataIncasarii;
	}

	public void setDataIncasarii(Date dataIncasarii) {
		DataIncasarii = dataIncasarii;
	}

}
