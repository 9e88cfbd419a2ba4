package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Numbering series of a document type (DocumentName: "Factura", "Chitanta", "Nir" ...). Field
 * names are the stored column names the queries use.
 */
public class Series extends RealmObject {

    @PrimaryKey
    String Id;
    String DocumentName;
    String SeriesName;
    int SeriesFirstNumber;
    int SeriesCurrentNumber;
    /**
     * The series in use for its document type; the queries look for the one marked true.
     */
    boolean SerieUtilizata;
    String Text;
    String CumparatorGuid;
    Date AddingModifyingDate;
    String Guid;

    public String getID() {
        return Id;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        this.DocumentName = documentName;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        this.SeriesName = seriesName;
    }

    public int getSeriesFirstNumber() {
        return SeriesFirstNumber;
    }

    public void setSeriesFirstNumber(int seriesFirstNumber) {
        this.SeriesFirstNumber = seriesFirstNumber;
    }

    public int getSeriesCurrentNumber() {
        return SeriesCurrentNumber;
    }

    public void setSeriesCurrentNumber(int seriesCurrentNumber) {
        this.SeriesCurrentNumber = seriesCurrentNumber;
    }

    public boolean getSerieUtilizata() {
        return SerieUtilizata;
    }

    /**
     * Also called with a Boolean, which is unboxed here, so a null Boolean throws
     * NullPointerException.
     */
    public void setSerieUtilizata(boolean serieUtilizata) {
        this.SerieUtilizata = serieUtilizata;
    }

    public String getText() {
        return Text;
    }

    public String getCumparatorGuid() {
        return CumparatorGuid;
    }

    public void setCumparatorGuid(String cumparatorGuid) {
        this.CumparatorGuid = cumparatorGuid;
    }

    public Date getAddingModifyingDate() {
        return AddingModifyingDate;
    }

    public void setAddingModifyingDate(Date addingModifyingDate) {
        this.AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }
}
