/*
 * Holds a document numbering series: the document it serves, the series name, the first and
 * current number, whether it has been used, and a display Text. Text is stored exactly as set;
 * nothing here builds it from the other fields or advances SeriesCurrentNumber.
 */
package PrivaRa;

import java.util.Date;

/**
 * Plain copy of a Series with a display Text built from its name and numbers. In the settings
 * list isDoc marks a document-type header row; it stays null until set.
 */
public class Series2 {

	String DocumentName;
	String SeriesName;
	int SeriesFirstNumber;
	int SeriesCurrentNumber;
	/**
	 * Primitive, so it reads false until setSerieUtilizata is called.
	 */
	boolean SerieUtilizata;
	String Text;
	/**
	 * Boxed Boolean with three states, null, true and false; unboxing a null into a boolean throws
	 * NullPointerException, so callers test for null first.
	 */
	Boolean isDoc;
	String CumparatorGuid;
	Date AddingModifyingDate;
	String Guid;

	public String getDocumentName() {
		return DocumentName;
	}

	public void setDocumentName(String documentName) {
		DocumentName = documentName;
	}

	public String getSeriesName() {
		return SeriesName;
	}

	public void setSeriesName(String seriesName) {
		SeriesName = seriesName;
	}

	public int getSeriesFirstNumber() {
		return SeriesFirstNumber;
	}

	public void setSeriesFirstNumber(int seriesFirstNumber) {
		SeriesFirstNumber = seriesFirstNumber;
	}

	public int getSeriesCurrentNumber() {
		return SeriesCurrentNumber;
	}

	public void setSeriesCurrentNumber(int seriesCurrentNumber) {
		SeriesCurrentNumber = seriesCurrentNumber;
	}

	public boolean getSerieUtilizata() {
		return SerieUtilizata;
	}

	public void setSerieUtilizata(boolean serieUtilizata) {
		SerieUtilizata = serieUtilizata;
	}

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public Boolean getisDoc() {
		return isDoc;
	}

	public void setisDoc(Boolean isDoc) {
		this.isDoc = isDoc;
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
