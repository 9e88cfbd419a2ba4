/*
 * Holds one period filter choice as plain fields set one by one. The screens build lists of these,
 * show Text or Period in pickers and chips, and read FromDate and ToDate as the bounds of a query.
 */
package DataEntities;

import java.util.Date;

/**
 * Plain object: one period filter choice ("Oricand", "Azi", "Ieri" ...), its label and the dates
 * it spans.
 */
public class PeriodInfo {

    /**
     * ID picks the case: in Clients it is "Oricand" or a period name with "ListaFacturi" appended.
     */
    String ID;
    String Text;
    /**
     * Display text of the range: one date, or "from - to".
     */
    String Period;
    Date FromDate;
    Date ToDate;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        this.Period = period;
    }

    public Date getFromDate() {
        return FromDate;
    }

    public void setFromDate(Date fromDate) {
        this.FromDate = fromDate;
    }

    public Date getToDate() {
        return ToDate;
    }

    public void setToDate(Date toDate) {
        this.ToDate = toDate;
    }
}
