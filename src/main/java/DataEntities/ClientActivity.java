package DataEntities;

import java.util.Date;

/**
 * Plain object, not a RealmObject: one row of a client's or supplier's account activity (an
 * invoice, nir or receipt), built in memory from the stored documents.
 */
public class ClientActivity {

    String Document;
    String SeriesNumber;
    String DocumentType;
    String ObjectId;
    Date DocumentDate;
    float TotalValue;

    public String getDocument() {
        return Document;
    }

    public void setDocument(String document) {
        this.Document = document;
    }

    public String getSeriesNumber() {
        return SeriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.SeriesNumber = seriesNumber;
    }

    public String getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(String documentType) {
        this.DocumentType = documentType;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        this.ObjectId = objectId;
    }

    public Date getDocumentDate() {
        return DocumentDate;
    }

    public void setDocumentDate(Date documentDate) {
        this.DocumentDate = documentDate;
    }

    public float getTotalValue() {
        return TotalValue;
    }

    public void setTotalValue(float totalValue) {
        this.TotalValue = totalValue;
    }
}
