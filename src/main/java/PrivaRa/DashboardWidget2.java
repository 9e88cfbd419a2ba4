package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a DashboardWidget; Name says which widget the home screen shows.
 */
public class DashboardWidget2 {

	String Name;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setCumparatorGuid(String cumparatorGuid) {
		CumparatorGuid = cumparatorGuid;
	}

	public void setAddingModifyingDate(Date addingModifyingDate) {
		AddingModifyingDate = addingModifyingDate;
	}

	public void setGuid(String guid) {
		Guid = guid;
	}
}
