package PrivaRa;

/**
 * One row of the sales-per-client widget: the client and its sales as display text.
 */
public class VanzariClient {

	String ClientName;
	String Vanzari1;

	public String getClientName() {
		return ClientName;
	}

	public void setClientName(String clientName) {
		ClientName = clientName;
	}

	public String getVanzari1() {
		return Vanzari1;
	}

	public void setVanzari1(String vanzari1) {
		Vanzari1 = vanzari1;
	}
}
