package PrivaRa;

/**
 * Result of an invoice status change: the invoice, the action taken and the stock line before
 * and after it.
 */
public class InvoiceStatus2 {

	String InvoiceGuid;
	String Action;
	Stock2 OldStock;
	Stock2 NewStock;

	public void setInvoiceGuid(String invoiceGuid) {
		InvoiceGuid = invoiceGuid;
	}

	public void setAction(String action) {
		Action = action;
	}

	public void setOldStock(Stock2 oldStock) {
		OldStock = oldStock;
	}

	public void setNewStock(Stock2 newStock) {
		NewStock = newStock;
	}
}
