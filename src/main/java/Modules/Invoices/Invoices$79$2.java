package Modules.Invoices;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class Invoices$79$2 implements View.OnClickListener {
    final Invoices$79 this$1;
    final DatePickerDialog.OnDateSetListener val$date;

    Invoices$79$2(Invoices$79 outer, DatePickerDialog.OnDateSetListener listener) {
        this.this$1 = outer;
        this.val$date = listener;
    }

    @Override
    public void onClick(View view) {
        // Tells the shared date listener which bound to update. fromDate must not be null.
        this.this$1.this$0.datePicker = "fromDate";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.this$1.this$0.fromDate);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, matching
        // DatePickerDialog.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        (new DatePickerDialog(this.this$1.this$0.activity, this.val$date, year, month, day)).show();
    }
}
