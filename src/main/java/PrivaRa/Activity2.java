package PrivaRa;

import java.util.Date;

/**
 * One row of the app activity list: a buyer, its e-mail, a date and a count of application
 * starts (PorniriAplicatie). Only read here; nothing in this app fills it.
 */
public class Activity2 {

	String CumparatorName;
	String Email;
	int PorniriAplicatie;
	Date Date;

	public String getCumparatorName() {
		return CumparatorName;
	}

	public String getEmail() {
		return Email;
	}

	public int getPorniriAplicatie() {
		return PorniriAplicatie;
	}

	public Date getDate() {
		return Date;
	}
}
