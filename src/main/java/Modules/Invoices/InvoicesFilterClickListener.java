/*
 * Copies the filter choices from the owning Invoices screen into that owner's fields, then counts
 * how many of them differ from their default values. The count sets the search icon badge and
 * shows or hides the active-filter panel, and a matching list of filter labels is rebuilt on each
 * click. The listener keeps no state of its own: it reads and writes the owner's views and fields
 * directly. The snapshot fields are all written before ListaFacturi1 and then LoadFiltreActive are
 * called on the owner.
 */
package Modules.Invoices;

import DataEntities.ListItem;
import DataEntities.PeriodInfo;

import android.view.View;

import java.util.ArrayList;

class InvoicesFilterClickListener implements View.OnClickListener{
    /**
     * Screen whose widgets are read and whose filter fields are overwritten on every click.
     */
    final Invoices owner;

    InvoicesFilterClickListener(Invoices ownerClass){
        this.owner = ownerClass;
    }

    @Override
    public void onClick(View v) {

        owner.filtreActive = true;
        // Both period spinners must have a PeriodInfo selected, or the getFromDate calls below
        // throw. cbxPeriod2 feeds the first date range and cbxScadenta feeds the second.
        owner.selectedPeriodInfo1 = (PeriodInfo) owner.cbxPeriod2.getSelectedItem();
        owner.selectedPeriodInfo2 = (PeriodInfo) owner.cbxScadenta.getSelectedItem();

        owner.fromDate = owner.selectedPeriodInfo1.getFromDate();
        owner.toDate = owner.selectedPeriodInfo1.getToDate();
        owner.fromDate2 = owner.selectedPeriodInfo2.getFromDate();
        owner.toDate2 = owner.selectedPeriodInfo2.getToDate();
        owner.oricand = owner.selectedPeriodInfo1.getID();
        owner.oricand2 = owner.selectedPeriodInfo2.getID();

        owner.tbxClientName1 = owner.tbxClientName.getText().toString();
        owner.tbxNumber1 = owner.tbxNumber.getText().toString();
        owner.cbxStatus1 = (String) owner.cbxStatus.getSelectedItem();
        ListItem selectedSeries = (ListItem) owner.cbxDocSeries.getSelectedItem();
        // The series filter is kept as the text of the selected item's first column, and the whole
        // ListItem is kept as well.
        owner.cbxDocSeries1 = selectedSeries.get_col1().get_colData();
        owner.selectedSeries22 = selectedSeries;

        int nrFiltre =0;

        // A new list is made on each click, so labels from an earlier click never build up.
        owner.list = new ArrayList<>();

        // Each check adds one label and one to the count when its widget is off its default. For
        // example, if only the period is changed and a number is typed, list is
        // ["Perioada","Numar"] and nrFiltre is 2.
        if(!(owner.selectedPeriodInfo2.getID().equals("Oricand"))) {
            owner.list.add("Scadenta");
            nrFiltre++;
        }

        if(!(owner.selectedPeriodInfo1.getID().equals("ultimele12LuniListaFacturi"))) {
            nrFiltre++;
            owner.list.add("Perioada");
        }

        // The constant comes first, so a null series text counts as an active filter instead of
        // throwing; the status check at 68 works the same way.
        if (!"Toate".equals(owner.cbxDocSeries1)){
            nrFiltre++;
            owner.list.add("Serie");
        }

        if (!owner.tbxClientName1.isEmpty()){
            nrFiltre++;
            owner.list.add("Client");
        }

        if (!owner.tbxNumber1.isEmpty()){
            nrFiltre++;
            owner.list.add("Numar");
        }

        if (!"Toate Statusurile".equals(owner.cbxStatus1)){
            nrFiltre++;
            owner.list.add("Status");
        }

        // With no active filter, both the badge counter and the active-filter panel are hidden.
        if (nrFiltre==0){
            owner.imgSerarch.setShowCounter(false);
            owner.layoutFiltreActive.setVisibility(View.GONE);
        } else {
            owner.imgSerarch.setShowCounter(true); owner.imgSerarch.setBadgeValue(nrFiltre);
            owner.layoutFiltreActive.setVisibility(View.VISIBLE);
        }

        // These quick-search views are hidden whatever the count.
        owner.lstActiveFilterList.setVisibility(View.GONE);
        owner.tbxClientNumber.setVisibility(View.GONE);
        owner.btnSearch1.setVisibility(View.GONE);
        owner.tvFilterName.setVisibility(View.GONE);

        owner.ListaFacturi1();
        owner.LoadFiltreActive();
    }
}
