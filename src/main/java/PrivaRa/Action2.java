/*
 * A plain mutable record of seven values: a table name, an action string, an object Guid, an
 * action date, a CumparatorGuid, a last add/modify date and its own Guid. Each field has one
 * get/set pair with no validation.
 */
package PrivaRa;

import java.util.Date;

/**
 * No constructor is declared, so a new instance starts with every field null. There is no equals
 * or hashCode, so two instances with the same values still compare unequal.
 */
public class Action2 {
	String TableName;
	String Action;
	String ObjectGuid;
	Date ActionDate;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;
	
	public String getTableName() {
		return TableName;
	}
	public void setTableName(String tableName) {
		TableName = tableName;
	}
	public String getAction() {
		return Action;
	}
	public void setAction(String action) {
		Action = action;
	}
	public String getObjectGuid() {
		return ObjectGuid;
	}
	public void setObjectGuid(String objectGuid) {
		ObjectGuid = objectGuid;
	}
	/**
	 * Returns the stored Date reference itself, so a caller that mutates it also changes this
	 * record.
	 */
	public Date getActionDate() {
		return ActionDate;
	}
	public void setActionDate(Date actionDate) {
		ActionDate = actionDate;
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
