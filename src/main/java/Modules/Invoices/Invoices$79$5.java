/*
 * Applies the custom period on click. It closes dialog3, builds a PeriodInfo from the current
 * fromDate and toDate, shows both dates on the labels, and writes the entry into index 10 of
 * periods2. The period spinner then selects that entry, and it becomes selectedPeriodInfo1.
 */
package Modules.Invoices;

import DataEntities.PeriodInfo;

import android.view.View;

import java.text.SimpleDateFormat;

class Invoices$79$5 implements View.OnClickListener {
    final Invoices$79 this$1;

    Invoices$79$5(Invoices$79 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.dialog3.dismiss();
        // The pattern uses the device's default locale, so month abbreviations follow it; the
        // period text is the two formatted dates joined by " - ".
        SimpleDateFormat periodFormat = new SimpleDateFormat("dd MMM yyyy");
        PeriodInfo info = new PeriodInfo();
        info.setID("altaPerioadaListaFacturi");
        info.setText("Alta perioada");
        info.setPeriod(periodFormat.format(this.this$1.this$0.fromDate) + " - " + periodFormat.format(this.this$1.this$0.toDate));
        info.setFromDate(this.this$1.this$0.fromDate);
        info.setToDate(this.this$1.this$0.toDate);
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy");
        this.this$1.this$0.tvFromDate.setText(labelFormat.format(this.this$1.this$0.fromDate));
        this.this$1.this$0.tvToDate.setText(labelFormat.format(this.this$1.this$0.toDate));
        // List.set needs periods2 to hold at least 11 entries; index 10 is the slot the spinner is
        // then told to select.
        this.this$1.this$0.periods2.set(10, info);
        this.this$1.this$0.dataAdapter2.notifyDataSetChanged();
        this.this$1.this$0.cbxPeriod2.setSelection(10);
        this.this$1.this$0.selectedPeriodInfo1 = info;
    }
}
