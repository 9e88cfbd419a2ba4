/*
 * Receives the end date from the date picker. It stores the picked year, month and day on the
 * Invoices screen and turns them into a toDate at the end of that day. It then updates the to-date
 * label and rebuilds the custom-period entry at index 10 of periods2, selecting it in the spinner
 * and storing it as selectedPeriodInfo1. fromDate is left unchanged.
 */
package Modules.Invoices;

import DataEntities.PeriodInfo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

class Invoices$81$1 implements DatePickerDialog.OnDateSetListener {
    final Invoices$81 this$1;

    Invoices$81$1(Invoices$81 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        this.this$1.this$0.year = year;
        this.this$1.this$0.month = month;
        this.this$1.this$0.day = day;
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy");
        // DatePicker supplies month zero-based and GregorianCalendar takes it the same way, so no
        // adjustment is needed.
        Calendar calendar = new GregorianCalendar(this.this$1.this$0.year, this.this$1.this$0.month, this.this$1.this$0.day);
        // Starting from midnight (AM), this gives 23:59:59 so the whole picked day falls inside
        // the range.
        calendar.set(Calendar.HOUR, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        this.this$1.this$0.toDate = calendar.getTime();
        this.this$1.this$0.tvToDate.setText(labelFormat.format(this.this$1.this$0.toDate));
        SimpleDateFormat periodFormat = new SimpleDateFormat("dd MMM yyyy");
        PeriodInfo info = new PeriodInfo();
        info.setID("altaPerioadaListaFacturi");
        info.setText("Alta perioada");
        info.setPeriod(periodFormat.format(this.this$1.this$0.fromDate) + " - " + periodFormat.format(this.this$1.this$0.toDate));
        info.setFromDate(this.this$1.this$0.fromDate);
        info.setToDate(this.this$1.this$0.toDate);
        // periods2 must already hold at least 11 entries for set(10, ...) to succeed.
        this.this$1.this$0.periods2.set(10, info);
        this.this$1.this$0.dataAdapter2.notifyDataSetChanged();
        this.this$1.this$0.cbxPeriod2.setSelection(10);
        this.this$1.this$0.selectedPeriodInfo1 = info;
    }
}
