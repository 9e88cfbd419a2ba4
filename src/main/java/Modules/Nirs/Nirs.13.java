package Modules.Nirs;
import Adapters.PeriodArrayAdapter;
import DataEntities.Firm;
import DataEntities.Nir;
import DataEntities.PeriodInfo;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;

import Repository.RealmDatabaseHandler;

import Utils.Utils_2;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import io.realm.RealmResults;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Nirs {

    BaseActivity1 activity;

    TextView tvFirm;
    TextView tvNumber;
    TextView tvFromDate;
    TextView tvToDate;

    EditText tbxNumber;

    Spinner cbxDocument;

    Utils_2 utils;

    Dialog dialog3;
    PeriodInfo selectedPeriodInfo5;
    String datePicker;
    Date fromDate, toDate, fromDate2, toDate2;
    public PeriodInfo selectedPeriodInfo6;
    String oricand2;
    ArrayList<PeriodInfo> periods3;
    PeriodArrayAdapter dataAdapter3;
    public Firm selectedFirm;

    public Series selectedSeries;
    RealmDatabaseHandler db1;
    Dialog dialog6;
    public Nir selectedInvoice;
    Receipt selectedReceipt;
    ReceiptNir r;
    TableLayout tblIncaseazaAcum;
    int invoiceNumber, invoiceNumber2;
    String modeChitanta;
    CheckBox chkIncaseazaAcum;
    ArrayAdapter<String> documentDataAdapter;

    RecyclerView lstActiveFilterList;
    TextView tvFilterName;

    /**
     * Does nothing unless both a firm is selected and the label exists.
     */
    public void SelectFirm() {

        if (selectedFirm != null) {
            if (tvFirm != null) {
                tvFirm.setText(selectedFirm.getFirmName());
            }
        }

    }


    public void SelectedPeriod1() {

        lstActiveFilterList.setVisibility(View.GONE);
        tvFilterName.setVisibility(View.GONE);

        // The custom range is recognised by display text, while the other periods are recognised
        // by ID below.
        if ((selectedPeriodInfo6.getText()).equals("Alta perioada")) {

            dialog3 = new Dialog(activity);
            dialog3.setContentView(R.layout.dialog_period1);

            dialog3.setTitle("Filtru");
            dialog3.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView btnOk = dialog3.findViewById(R.id.btnOk);
            TextView btnCancel = dialog3.findViewById(R.id.btnCancel);

            TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
            TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

            tvFromDate.setText(df.format(fromDate));
            tvToDate.setText(df.format(toDate));

            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                    // One listener serves both labels, so the datePicker field set by the last
                    // clicked label decides which bound changes.
                    if (datePicker.equals("fromDate")) {

                        Calendar calendar = new GregorianCalendar(year,
                                monthOfYear,
                                dayOfMonth);


                        // Resets the time to 00:00:00 so the range starts at the beginning of the
                        // picked day. Milliseconds are already zero from the constructor.
                        calendar.set(Calendar.HOUR, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);

                        fromDate2 = calendar.getTime();

                        tvFromDate.setText(df.format(fromDate2));


                    }

                    if (datePicker.equals("toDate")) {

                        Calendar calendar = new GregorianCalendar(year,
                                monthOfYear,
                                dayOfMonth);


                        // Calendar.HOUR is the 12-hour field, but a lenient GregorianCalendar
                        // built from a date sits at AM, so 0 * 12 + 23 gives 23:59:59. The whole
                        // picked day then falls inside the range.
                        calendar.set(Calendar.HOUR, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);

                        toDate2 = calendar.getTime();

                        tvToDate.setText(df.format(toDate2));

                    }


                }
            };

            tvFromDate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    datePicker = "fromDate";

                    Calendar calendar = Calendar.getInstance();
                    // fromDate2 must be non-null before the label is clicked, because
                    // Calendar.setTime(null) throws NullPointerException.
                    calendar.setTime(fromDate2);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    new DatePickerDialog(Nirs.this.activity, date, year,
                            month, day).show();
                }
            });

            tvToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    datePicker = "toDate";

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(toDate2);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    new DatePickerDialog(Nirs.this.activity, date, year,
                            month, day).show();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog3.dismiss();
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog3.dismiss();

                    SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");

                    PeriodInfo selectedPeriod = new PeriodInfo();
                    // Text "Alta perioada" matches the check above, so choosing this entry again
                    // reopens the dialog with the new range.
                    selectedPeriod.setID("altaPerioadaListaFacturi");
                    selectedPeriod.setText("Alta perioada");
                    // OK uses fromDate2/toDate2, so an untouched bound keeps whatever value those
                    // fields already held, not necessarily the fromDate/toDate shown at open.
                    selectedPeriod.setPeriod(df.format(fromDate2) + " - " + df.format(toDate2));
                    selectedPeriod.setFromDate(fromDate2);
                    selectedPeriod.setToDate(toDate2);


                    // Replaces the entry at index 11 rather than adding one, so periods3 must
                    // already hold at least 12 entries or this throws IndexOutOfBoundsException.
                    periods3.set(11, selectedPeriod);

                    if (dataAdapter3 != null) {
                        dataAdapter3.notifyDataSetChanged();
                    }

                    // Both selected-period fields point to the same object after OK, matching the
                    // else branch.
                    selectedPeriodInfo6 = selectedPeriod;
                    selectedPeriodInfo5 = selectedPeriod;

                    LoadFiltreActive();
                    refreshInvoices();

                }
            });

            dialog3.show();

        } else {

            oricand2 = selectedPeriodInfo6.getID();

            selectedPeriodInfo5 = selectedPeriodInfo6;

            // For the "Oricand" ID both bounds are set to the current time, which keeps them
            // non-null for the date pickers.
            if (selectedPeriodInfo5.getID().equals("Oricand")) {
                fromDate2 = new Date();
                toDate2 = new Date();
            } else {
                fromDate2 = selectedPeriodInfo5.getFromDate();
                toDate2 = selectedPeriodInfo5.getToDate();
            }

            LoadFiltreActive();

            refreshInvoices();

        }


    }

    public void SelectSeries() {

        if (selectedSeries != null) {
            if (dialog6 != null) {
                dialog6.dismiss();
            }

            // The label and invoiceNumber both take the series' current number, and black resets
            // any earlier colour.
            tvNumber.setText("" + selectedSeries.getSeriesCurrentNumber());
            tvNumber.setTextColor(Color.BLACK);
            invoiceNumber = selectedSeries.getSeriesCurrentNumber();
        }
    }

    /**
     * Loads the payment state for the edited nir and switches the receipt section between "Edit"
     * and "Add" modes.
     */
    public void LoadChitantaEditInvoice() {

        //Verificam daca avem deja o plata pt. nirul editat si o incarcam

        r = db1.GetFirstReceiptNirByNirGuid(selectedInvoice.getGuid());

        // A link exists, but the receipt may still be missing; that case falls back to "Add" mode
        // below.
        if (r != null) {
            chkIncaseazaAcum.setChecked(true);
            tblIncaseazaAcum.setVisibility(View.VISIBLE);

            Receipt receipt = db1.GetReceiptByGuid(r.getReceiptGuid());

            if (receipt != null) {
                modeChitanta = "Edit";
                chkIncaseazaAcum.setChecked(true);
                tblIncaseazaAcum.setVisibility(View.VISIBLE);

                //Nu permitem modificarea incasarii
                chkIncaseazaAcum.setEnabled(false);
                tblIncaseazaAcum.setVisibility(View.GONE);

                // Sums every receipt link for this nir, not only r. For example, links of 100.5
                // and 49.5 show as 150 after formatNumber plus " Lei".
                float totalPayValue = 0;
                RealmResults<ReceiptNir> receiptNirList = db1.GetNirReceiptList(selectedInvoice.getGuid());
                for (ReceiptNir rn : receiptNirList) {
                    totalPayValue += rn.getValue();
                }

                String payValue;
                payValue = utils.formatNumber(String.valueOf(totalPayValue));
                payValue += " Lei";

                chkIncaseazaAcum.setText("Exista plati pe acest nir in valoare de " + payValue);

                selectedReceipt = receipt;
                cbxDocument.setEnabled(false);
                tbxNumber.setEnabled(true);
                // The receipt's document type must be one of the adapter's entries for the spinner
                // to show it.
                cbxDocument.setSelection(documentDataAdapter.getPosition(selectedReceipt.getTipDocument()));
                invoiceNumber2 = selectedReceipt.getDocumentNumber();
                tbxNumber.setText("" + invoiceNumber2);

            } else {

                modeChitanta = "Add";
                chkIncaseazaAcum.setChecked(false);
                tblIncaseazaAcum.setVisibility(View.GONE);
                selectedReceipt = null;
                r = null;
                cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
                // invoiceNumber2 is not reset here, so the field shows whatever number it held
                // before.
                tbxNumber.setText("" + invoiceNumber2);
                cbxDocument.setEnabled(true);
            }

        } else {

            modeChitanta = "Add";
            chkIncaseazaAcum.setChecked(false);
            tblIncaseazaAcum.setVisibility(View.GONE);
            selectedReceipt = null;
            r = null;
            cbxDocument.setSelection(documentDataAdapter.getPosition("Chitanta"));
            // With no payment at all the number field is disabled, while the missing-receipt case
            // above leaves its enabled state unchanged.
            tbxNumber.setEnabled(false);
            tbxNumber.setText("" + invoiceNumber2);
            cbxDocument.setEnabled(true);
        }


    }

}
