package Modules.Nirs;
import Adapters.CustomPagerAdapter;
import Adapters.NirsAdapter;
import DataEntities.ModelObject;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.PeriodInfo;

import Repository.RealmDatabaseHandler;
import PrivaRa.Nir2;

import Utils.Utils_2;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.R;
import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.snackbar.Snackbar;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Nir list screen: one tab per status, each listing the filtered Nirs with its own totals, plus
 * the period and status filters and product deletion.
 */
public class Nirs {

	public NirProduct selectedInvoiceProduct;
	RecyclerView lstActiveFilterList;
	Dialog dialog3;
	ArrayList<PeriodInfo> periods2;
	SwipeRefreshLayout refreshView;
	RealmDatabaseHandler db1;

	public boolean selectItem;
	ArrayList<Nir> invoiceList44;
	PeriodInfo selectedPeriodInfo1;

	String status;
	public String selectedStatus;
	CustomPagerAdapter adapter;

	ArrayList<Nir2> invoicesList11;
	ArrayList<ModelObject> list1;
	ViewPager viewPager;
	View invoicesList_view;
	public ListView lstInvoices;

	TextView emptyView;

	View viewinvoiceslist1;
	String oricand, oricand2;
	String tbxSupplierName1, tbxNumber1;
	TextView tvToDate, tvFromDate, tvFilterName, tvInvoiceTotals;
	BaseActivity1 activity;

	float displayedTotalPriceAndTva;
	String cbxStatus1, datePicker;

	public ArrayList<Nir> invoicesList;

	Date fromDate, toDate;
	Date fromDate2, toDate2;

	public PeriodInfo selectedPeriodInfo3;
	Utils_2 utils;
	public void SelectedStatus() {
		lstActiveFilterList.setVisibility(View.GONE);
		tvFilterName.setVisibility(View.GONE);
		// Copy the chosen status into the filter before LoadFiltreActive and the refresh read it.
		cbxStatus1 = selectedStatus;
		LoadFiltreActive();
		refreshInvoices();
	}
	public void SelectedPeriod() {

		lstActiveFilterList.setVisibility(View.GONE);
		tvFilterName.setVisibility(View.GONE);
		// "Alta perioada" opens the custom range dialog. Any other period is applied at once.
		if (selectedPeriodInfo3.getText().equals("Alta perioada")) {
			dialog3 = new Dialog(activity);
			dialog3.setContentView(R.layout.dialog_period1);
			dialog3.setTitle("Filtru");
			dialog3.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

			TextView btnOk = (TextView) dialog3.findViewById(R.id.btnOk);
			TextView btnCancel = (TextView) dialog3.findViewById(R.id.btnCancel);

			// These locals shadow the tvFromDate/tvToDate fields and point at the dialog's views.
			final TextView tvFromDate = (TextView) dialog3.findViewById(R.id.tvFromDate);
			final TextView tvToDate = (TextView) dialog3.findViewById(R.id.tvToDate);

			SimpleDateFormat sdfl33 = new SimpleDateFormat(
					"dd/MM/yyyy");
			tvFromDate.setText(sdfl33.format(fromDate));
			tvToDate.setText(sdfl33.format(toDate));


			final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year,
									  int monthOfYear, int dayOfMonth) {
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

					// datePicker is set by whichever date field was tapped before the picker
					// opened, so one listener serves both fields. Picks go straight into
					// fromDate/toDate, even if the dialog is then cancelled.
					if (datePicker.equals("fromDate")) {
						Calendar calFrom = new GregorianCalendar(year, monthOfYear,
								dayOfMonth);
						calFrom.set(Calendar.HOUR, 0);
						calFrom.set(Calendar.MINUTE, 0);
						calFrom.set(Calendar.SECOND, 0);
						fromDate = (Date) calFrom.getTime();
						tvFromDate.setText(sdf.format(fromDate));
					}
					if (datePicker.equals("toDate")) {
						Calendar calTo = new GregorianCalendar(year, monthOfYear,
								dayOfMonth);
						calTo.set(Calendar.HOUR, 23);
						calTo.set(Calendar.MINUTE, 59);
						calTo.set(Calendar.SECOND, 59);
						toDate = (Date) calTo.getTime();
						tvToDate.setText(sdf.format(toDate));
					}
				}

			};

			tvFromDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					datePicker = "fromDate";

					Calendar calendar1 = Calendar.getInstance();
					calendar1.setTime(fromDate);

					int year = calendar1.get(Calendar.YEAR);
					int month = calendar1.get(Calendar.MONTH);
					int day = calendar1.get(Calendar.DAY_OF_MONTH);

					DatePickerDialog dateDialog = new DatePickerDialog(
							activity, date, year, month, day);
					dateDialog.show();
				}
			});

			tvToDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					datePicker = "toDate";

					Calendar calendar1 = Calendar.getInstance();
					calendar1.setTime(toDate);

					int year = calendar1.get(Calendar.YEAR);
					int month = calendar1.get(Calendar.MONTH);
					int day = calendar1.get(Calendar.DAY_OF_MONTH);

					DatePickerDialog dateDialog = new DatePickerDialog(
							activity, date, year, month, day);
					dateDialog.show();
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


					SimpleDateFormat sdfl33 = new SimpleDateFormat(
							"dd MMM yyyy");
					PeriodInfo period = new PeriodInfo();

					period.setID("altaPerioadaListaFacturi");
					period.setText("Alta perioada");
					period.setPeriod(sdfl33.format(fromDate) + " - "
							+ sdfl33.format(toDate));

					period.setFromDate(fromDate);
					period.setToDate(toDate);

					// Slot 10 of periods2 holds the custom period, so periods2 needs at least 11
					// entries or this throws IndexOutOfBoundsException.
					periods2.set(10, period);

					selectedPeriodInfo3 = period;

					selectedPeriodInfo1 = period;
					LoadFiltreActive();
					refreshInvoices();
				}
			});

			dialog3.show();

		} else {
			oricand = selectedPeriodInfo3.getID();
			selectedPeriodInfo1 = selectedPeriodInfo3;

			// The "Oricand" preset sets both dates to now; oricand carries the period ID into the
			// filter along with them.
			if (selectedPeriodInfo1.getID().equals("Oricand")) {
				fromDate = new Date();
				toDate = new Date();
			} else {
				fromDate = selectedPeriodInfo1.getFromDate();
				toDate = selectedPeriodInfo1.getToDate();
			}
			LoadFiltreActive();
			refreshInvoices();
		}
	}
	public void refreshInvoices() {
		// Filtering always starts from the full list, so filters never narrow an already filtered
		// result.
		invoicesList = db1.GetNirsList1();
		invoicesList = db1.GetNirsListWithFilters(invoicesList, fromDate,
				toDate, tbxSupplierName1, cbxStatus1, tbxNumber1, oricand,
				fromDate2, toDate2, oricand2);
		// Newest first
		Collections.sort(invoicesList, new Comparator<Nir>() {
			@Override
			public int compare(
					Nir p1, Nir p2) {
				if (p1.getDate().after(p2.getDate())) {
					return (-1);
				}
				if (p2.getDate().after(p1.getDate())) {
					return (1);
				}
				return (0);
			}
		});

		refreshInvoices1();
	}




	public void refreshInvoices1() {
		// Every call rebuilds all eight pages and a new pager adapter, so refresh, filter changes
		// and swipe-to-refresh all return to the first tab.
		list1 = new ArrayList<ModelObject>();
		ArrayList<String> list = new ArrayList<>();
		list.add("Toate");
		list.add("Emise");
		list.add("Anulate");
		list.add("Depasite");
		list.add("Platite Partial");
		list.add("Neplatite");
		list.add("Platite");
		list.add("Storno");
		// The order of this list is the tab order. Index 0 is "Toate", which setCurrentItem(0)
		// selects.
		for (String txt : list) {
			// Inflate a view template
			viewinvoiceslist1 = activity.getLayoutInflater().inflate(R.layout.viewinvoiceslist1, null, false);
			viewinvoiceslist1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			ModelObject androidVersion = new ModelObject(viewinvoiceslist1, txt);
			androidVersion.setPageTitle(txt);

			// These fields are overwritten on each pass. After the loop they refer to the views of
			// the last page, "Storno".
			lstInvoices = (ListView) viewinvoiceslist1.findViewById(R.id.lstInvoices);
			emptyView = (TextView) viewinvoiceslist1.findViewById(R.id.empty_view);
			refreshView = (SwipeRefreshLayout) viewinvoiceslist1.findViewById(R.id.refreshView);

			TextView tvValoare = (TextView) viewinvoiceslist1.findViewById(R.id.tvValoare);
			TextView tvTva = (TextView) viewinvoiceslist1.findViewById(R.id.tvTva);
			TextView tvTotal = (TextView) viewinvoiceslist1.findViewById(R.id.tvTotal);

			list1.add(androidVersion);



			status = txt;
			if (txt.equals("Toate")) {
				// invoiceList44 keeps the list before any status split.
				invoiceList44 = invoicesList;
			}


			invoicesList11 = db1.GetNirsListByStatus(invoicesList, status);

			NirsAdapter invoiceListAdapter = new NirsAdapter(invoicesList11, activity);

			lstInvoices.setAdapter(invoiceListAdapter);

			float value = 0, tva = 0, total = 0;
			// Totals are float sums of the rows on this page only.
			for (Nir2 mytrade1 : invoicesList11) {
				// sum rows are left out of the totals
				if (mytrade1.getSumRow()) {

				} else {
					value += mytrade1.getValue();
					tva += mytrade1.getTva();
					total += mytrade1.getTotalValue();
				}
			}

			tvValoare.setText("Total fara TVA: " + utils.formatNumber(String.valueOf(value)) + " Lei");
			tvTva.setText("Total TVA: " + utils.formatNumber(String.valueOf(tva)) + " Lei");
			tvTotal.setText("Total cu TVA: " + utils.formatNumber(String.valueOf(total)) + " Lei");

			LayoutAnimationController controller = AnimationUtils
					.loadLayoutAnimation(activity,
							R.anim.layout_animation_fall_down);
			lstInvoices.setLayoutAnimation(controller);

			refreshView.setColorScheme(android.R.color.holo_blue_bright,
					android.R.color.holo_green_light,
					android.R.color.holo_orange_light,
					android.R.color.holo_red_light);

			refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					refreshInvoices();
					refreshView.setRefreshing(false);
				}
			});


			// An empty page also hides its SwipeRefreshLayout, so it cannot be swiped to refresh.
			if (invoicesList11.isEmpty()) {
				lstInvoices.setVisibility(View.GONE);
				refreshView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			} else {
				lstInvoices.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		}

		adapter = new CustomPagerAdapter(activity, list1);
		viewPager.setAdapter(adapter);

		PagerSlidingTabStrip tabsStrip = (PagerSlidingTabStrip) invoicesList_view.findViewById(R.id.view_pager_indicator_tab);
		tabsStrip.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
	}
	public void DeleteInvoiceProduct(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Esti sigur ca vrei sa stergi Produsul / Serviciul '" + selectedInvoiceProduct.getProduct().getDenumire() + "' de pe factura ?").setTitle("Stergere!");
		// "DA" is the negative button and performs the delete. "NU" is the positive button and
		// only cancels. With setCancelable(false), one of the two must be chosen.
		builder.setCancelable(false).setNegativeButton("DA",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Delete first, then recompute totals so the label and product list show
						// the post-delete state before AddEditInvoice1 runs with selectItem set.
						db1.DeleteNirProduct(selectedInvoiceProduct);
						UpdateInvoiceTotals();
						tvInvoiceTotals.setText(displayedTotalPriceAndTva + " Lei");
						RefreshInvoiceProducts();
						selectItem = true;


						AddEditInvoice1();

						Snackbar.make(activity.findViewById(R.id.mainView), "Produsul / Serviciul a fost cu succes!", Snackbar.LENGTH_LONG)
								.setAction("Action", null).show();

					}
				});
		builder.setPositiveButton("NU", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.show();
	}



}
