/*
 * Opens a date picker for the end of the period filter. It sets the screen's datePicker field to
 * toDate, then seeds the dialog with the year, month and day of the current toDate. The listener
 * passed to the constructor receives the chosen date.
 */
package Modules.Invoices;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class Invoices$79$3 implements View.OnClickListener {
    final Invoices$79 this$1;
    final DatePickerDialog.OnDateSetListener val$date;

    Invoices$79$3(Invoices$79 outer, DatePickerDialog.OnDateSetListener listener) {
        this.this$1 = outer;
        this.val$date = listener;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.datePicker = "toDate";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.this$1.this$0.toDate);
        // MONTH is zero-based, matching DatePickerDialog.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        (new DatePickerDialog(this.this$1.this$0.activity, this.val$date, year, month, day)).show();
    }
}
