package Repository;

import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.Nir2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptNir2;
import PrivaRa.Series2;
import PrivaRa.Supplier2;
import PrivaRa.User2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public class RealmDatabaseHandler {
    Firm2 firm1;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    public User user1;
    Realm realm;

    /**
     * Builds Receipt2 copies of this buyer's "Plata" receipts, newest first, each with its nir
     * lines and the balance still open on every nir. user1 must be set, since unlike the invoice
     * queries there is no path for a null user1.
     */
    public ArrayList<Receipt2> GetPlatiList()
    {
        ArrayList<Receipt2> list1 = new ArrayList<Receipt2>();
        RealmResults<Receipt> realmResults = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", "Plata").findAll();
        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        for (Receipt rc: realmResults
                ) {
            ArrayList<ReceiptNir2> list2 = new ArrayList<>();
            for (ReceiptNir rn: rc.getReceiptNirs()
                    ) {
                // total already paid on this nir across all receipts
                float Value = 0;
                // The query matches on NirGuid only, so payments made through any receipt, this
                // one included, count toward the total.
                RealmResults<ReceiptNir> realmResults1 = realm.where(ReceiptNir.class).equalTo("NirGuid", rn.getNirGuid()).findAll();
                Iterator<ReceiptNir> iterator = realmResults1.iterator();
                while (iterator.hasNext())
                {
                    ReceiptNir rn1 = iterator.next();
                    Value += rn1.getValue();
                }
                Nir n = GetNirByGuid(rn.getNirGuid());
                ReceiptNir2 rn2 = new ReceiptNir2();
                if(n != null)
                {
                    // This is the balance still open on the nir: a nir worth 1000 with payments of
                    // 300 and 200 leaves 500.
                    float SoldNir = n.getTotalValue() - Value;
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    rn2.setNirText("Nir " + n.getNirNumber() + " din " + formatter.format(n.getDate()));
                    rn2.setNirTotalValue(n.getTotalValue());
                    rn2.setSoldNir(SoldNir);
                }
                else
                {
                    // When no nir matches the guid, the row keeps a bare label and zero totals.
                    rn2.setNirText("Nir ");
                    rn2.setNirTotalValue(0);
                    rn2.setSoldNir(0);
                }
                rn2.setReceiptGuid(rn.getReceiptGuid());
                rn2.setNirGuid(rn.getNirGuid());
                rn2.setValue(rn.getValue());
                rn2.setCumparatorGuid(rn.getCumparatorGuid());
                rn2.setAddingModifyingDate(rn.getAddingModifyingDate());
                rn2.setGuid(rn.getGuid());
                list2.add(rn2);
            }
            Receipt2 r = new Receipt2();
            r.setFirmGuid(rc.getFirmGuid());
            r.setClientGuid(rc.getClientGuid());
            r.setClientName(rc.getClientName());
            r.setIncasarePlata(rc.getIncasarePlata());
            r.setTipDocument(rc.getTipDocument());
            r.setDocumentNumber(rc.getDocumentNumber());
            r.setDate(rc.getDate());
            r.setValue(rc.getValue());
            r.setReprezentand(rc.getReprezentand());
            r.setStatus(rc.getStatus());
            r.setReceiptNirs(list2);
            r.setAddingModifyingDate(rc.getAddingModifyingDate());
            r.setCumparatorGuid(rc.getCumparatorGuid());
            r.setGuid(rc.getGuid());
            list1.add(r);
        }
        return list1;
    }
    /**
     * Returns the same receipts as GetPlatiList minus those with status "OperatiuneCasa", as the
     * query's Receipt objects without conversion to Receipt2. user1 must be set.
     */
    public ArrayList<Receipt> GetPlatiList1()
    {
        ArrayList<Receipt> list1 = new ArrayList<Receipt>();
        RealmResults<Receipt> realmResults = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", "Plata").and().notEqualTo("Status", "OperatiuneCasa").findAll();
        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        Iterator<Receipt> iterator = realmResults.iterator();
        while (iterator.hasNext())
        {
            Receipt rc = iterator.next();
            list1.add(rc);
        }
        return list1;
    }
    /**
     * This runs the same query as GetInvoicesList: SortOrder is matched against InvoiceType, and a
     * null user1 returns every buyer's invoices.
     */
    public ArrayList<Invoice> GetInvoicesList2(String SortOrder)
    {
        RealmResults<Invoice> realmResults = null;
        if(user1 != null)
            realmResults = realm.where(Invoice.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("InvoiceType", SortOrder).findAll();
        else
            realmResults = realm.where(Invoice.class).equalTo("InvoiceType", SortOrder).findAll();

        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> list1 = new ArrayList<Invoice>();
        Iterator<Invoice> iterator = realmResults.iterator();
        while (iterator.hasNext())
        {
            Invoice i = iterator.next();
            list1.add(i);
        }
        return list1;
    }
    /**
     * SortOrder is matched against the InvoiceType field, and results come newest first. Without
     * user1, invoices of every buyer are included.
     */
    public ArrayList<Invoice> GetInvoicesList(String SortOrder)
    {
        RealmResults<Invoice> realmResults = null;
        if(user1 != null)
            realmResults = realm.where(Invoice.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("InvoiceType", SortOrder).findAll();
        else
            realmResults = realm.where(Invoice.class).equalTo("InvoiceType", SortOrder).findAll();
        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> list1 = new ArrayList<Invoice>();
        Iterator<Invoice> iterator = realmResults.iterator();
        while (iterator.hasNext())
        {
            Invoice i = iterator.next();
            list1.add(i);
        }
        return list1;
    }
    /**
     * Filters nirs by status, then groups them by month, newest month first. Each month has a sum
     * row, whose Paid holds the total of its non-cancelled nirs, followed by that month's nirs
     * copied to Nir2.
     */
    public ArrayList<Nir2> GetNirsListByStatus(ArrayList<Nir> Nirs, String SortOrder)
    {
        ArrayList<Nir> Nirs1 = new ArrayList<Nir>();
        // The plural filter labels map to the singular status values used for nirs. Any label not
        // listed keeps "Toate" and so applies no filter.
        String SortOrder1 = "Toate";
        if(SortOrder.equals("Emise"))
            SortOrder1 = "Emis";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulat";
        if(SortOrder.equals("Depasite"))
            SortOrder1 = "Depasit";
        if(SortOrder.equals("Platite Partial"))
            SortOrder1 = "Platit Partial";
        if(SortOrder.equals("Neplatite"))
            SortOrder1 = "Neplatit";
        if(SortOrder.equals("Platite"))
            SortOrder1 = "Platit";
        if(SortOrder.equals("Storno"))
            SortOrder1 = "Storno";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Nir> iterator = Nirs.iterator();
        while (iterator.hasNext())
        {
            Nir i = iterator.next();
            if(SortOrder1.equals("Toate"))
            {
                Nirs1.add(i);
            }
            else
            {
                // Filtering goes by the status from ChangeNirStatus rather than the stored one. A
                // nir for which it returns null is left out of every filtered view but kept under
                // "Toate".
                String Status = ChangeNirStatus(i);
                if(Status != null)
                {
                    if(Status.equals(SortOrder1))
                    Nirs1.add(i);
                }
            }
        }
        // A date after the other sorts first, so the list runs newest to oldest, which the month
        // walk relies on for its first and last entries.
        Collections.sort(Nirs1, new Comparator<Nir>() {
            @Override
            public int compare(Nir s1, Nir s2) {
                if (s1.getDate().after(s2.getDate()))
                    return -1;
                else
                    return 1;
            }
        });
        ArrayList<Nir2> NirsByMont = new ArrayList<Nir2>();
        try {
            // An empty filtered list makes get(0) throw, and the catch below turns that into an
            // empty result. Any later exception, such as from a null date or status, ends the walk
            // and returns the rows built so far.
            Nir nir1 = Nirs1.get(0);
            Nir nir2 = Nirs1.get(Nirs1.size() - 1);
            Calendar dCurrent = Calendar.getInstance();
            dCurrent.setTime(nir1.getDate());
            Calendar dLast = Calendar.getInstance();
            dLast.setTime(nir2.getDate());
            // The oldest date is moved back one month so that the loop still visits the oldest
            // nir's month. For example, if the newest nir is on the 15th and the oldest is on the
            // 20th two months earlier, dLast becomes the 20th three months back, and dCurrent
            // visits the 15th of each of the three months. If the newest day of month is later
            // than the oldest one, one extra earlier month is visited, and it adds nothing because
            // no nir falls in it.
            dLast.add(Calendar.MONTH, -1);
            // walk back month by month: a sum row first, then that month's nirs
            while (dCurrent.after(dLast)) {
                ArrayList<Nir2> Nirs2 = new ArrayList<Nir2>();
                Date DateTemp = dCurrent.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateTemp);
                float MonthNirsValue = 0;
                Iterator<Nir> iterator2 = Nirs1.iterator();
                while (iterator2.hasNext()) {
                    Nir nir = iterator2.next();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(nir.getDate());
                    // The year is compared as well as the month so that the same month of
                    // different years stays apart.
                    boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                            calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                    if (sameMonth) {
                        // Cancelled nirs are listed but left out of the month total. This check
                        // uses the stored status, while the filter and the copied Status use
                        // ChangeNirStatus.
                        if(!nir.getStatus().equals("Anulat"))
                            MonthNirsValue += nir.getTotalValue();
                        Nir2 n = new Nir2();
                        // Related records are copied into the sync types field by field, and a
                        // missing relation stays null on the copy.
                        if (nir.getSupplier() != null) {
                            Supplier s = nir.getSupplier();
                            Supplier2 s2 = new Supplier2();
                            s2.setName(s.getName());
                            s2.setCif(s.getCif());
                            s2.setNrReg(s.getNrReg());
                            s2.setWeb(s.getWeb());
                            s2.setBank(s.getBank());
                            s2.setBankAccount(s.getBankAccount());
                            s2.setEmail(s.getEmail());
                            s2.setPhone(s.getPhone());
                            s2.setAdress(s.getAdress());
                            s2.setCumparatorGuid(s.getCumparatorGuid());
                            s2.setAddingModifyingDate(s.getAddingModifyingDate());
                            s2.setGuid(s.getGuid());
                            n.setSupplier(s2);
                        }
                        else
                            n.setSupplier(null);
                        if (nir.getFirm() != null) {
                            Firm f2 = nir.getFirm();
                            Firm2 f3 = new Firm2();
                            f3.setFirmName(f2.getFirmName());
                            f3.setNrRegCom(f2.getNrRegCom());
                            f3.setCif(f2.getCif());
                            f3.setPhone(f2.getPhone());
                            f3.setFax(f2.getFax());
                            f3.setEmail(f2.getEmail());
                            f3.setWeb(f2.getWeb());
                            f3.setCumparatorGuid(f2.getCumparatorGuid());
                            f3.setAddingModifyingDate(f2.getAddingModifyingDate());
                            f3.setGuid(f2.getGuid());
                            n.setFirm(f3);
                        }
                        else
                            n.setFirm(null);
                        if (nir.getIntocmitDeUser() != null) {
                            User2 u = new User2();
                            u.setUserName(nir.getIntocmitDeUser().getUserName());
                            u.setPassword(nir.getIntocmitDeUser().getPassword());
                            u.setCumparatorGuid(nir.getIntocmitDeUser().getCumparatorGuid());
                            u.setAddingModifyingDate(nir.getIntocmitDeUser().getAddingModifyingDate());
                            u.setGuid(nir.getIntocmitDeUser().getGuid());
                            n.setIntocmitDeUser(u);
                        }
                        else
                            n.setIntocmitDeUser(null);
                        n.setDate(nir.getDate());
                        n.setSupplierInvoiceDate(nir.getSupplierInvoiceDate());
                        n.setTermDate(nir.getTermDate());
                        n.setSupplierInvoiceSeries(nir.getSupplierInvoiceSeries());
                        n.setSupplierInvoiceNumber(nir.getSupplierInvoiceNumber());
                        if (nir.getSeries() != null) {
                            Series s3 = nir.getSeries();
                            Series2 s4 = new Series2();
                            s4.setDocumentName(s3.getDocumentName());
                            s4.setSeriesName(s3.getSeriesName());
                            s4.setSeriesFirstNumber(s3.getSeriesFirstNumber());
                            s4.setSeriesCurrentNumber(s3.getSeriesCurrentNumber());
                            s4.setSerieUtilizata(s3.getSerieUtilizata());
                            s4.setCumparatorGuid(s3.getCumparatorGuid());
                            s4.setAddingModifyingDate(s3.getAddingModifyingDate());
                            s4.setGuid(s3.getGuid());
                            n.setSeries(s4);
                        }
                        else
                            n.setSeries(null);
                        n.setNirNumber(nir.getNirNumber());
                        n.setValue(nir.getValue());
                        n.setTva(nir.getTva());
                        n.setTotalValue(nir.getTotalValue());
                        n.setPaid(nir.getPaid());
                        n.setStatus(ChangeNirStatus(nir));
                        n.setDiscount(nir.getDiscount());
                        n.setObservatii(nir.getObservatii());
                        n.setCumparatorGuid(nir.getCumparatorGuid());
                        n.setAddingModifyingDate(nir.getAddingModifyingDate());
                        n.setGuid(nir.getGuid());
                        // Marks an ordinary row, so it can be told apart from the month sum rows
                        // added below.
                        n.setsumRow(false);
                        Nirs2.add(n);
                    }
                }
                // The sum row goes before the month's nirs, which is why those were gathered in
                // Nirs2 first. It is added only when the total is non-zero, so a month whose nirs
                // are all cancelled lists them with no sum row.
                if (MonthNirsValue != 0) {
                    Nir2 invoice = new Nir2();
                    invoice.setDate(DateTemp);
                    invoice.setPaid(MonthNirsValue);
                    invoice.setSumRow(true);
                    NirsByMont.add(invoice);
                }
                Iterator<Nir2> iterator1 = Nirs2.iterator();
                while(iterator1.hasNext())
                {
                    NirsByMont.add(iterator1.next());
                }
                // Stepping back a calendar month clamps the day where needed, so the 31st becomes
                // the 28th or 29th in February. It still always lands in the previous month, so no
                // month is skipped.
                dCurrent.add(Calendar.MONTH, -1);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return NirsByMont;
    }
    /**
     * This is the receipt counterpart of the nir grouping: it filters, orders newest first, then
     * per month adds a sum row with the total in SumMonth followed by that month's receipts.
     */
    public ArrayList<Receipt2> GetReceiptsListByStatus(ArrayList<Receipt> Receipts, String SortOrder)
    {
        ArrayList<Receipt> Receipts1 = new ArrayList<Receipt>();
        String SortOrder1 = "Toate";
        // Receipt statuses use the forms "Emisa" and "Anulata". Any other label keeps "Toate" and
        // applies no filter.
        if(SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulata";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Receipt> iterator = Receipts.iterator();
        while (iterator.hasNext())
        {
            Receipt i = iterator.next();
            if(SortOrder1.equals("Toate")) {
                Receipts1.add(i);
            }
            else
            {
                // Receipts with no status are skipped by a filter but still pass under "Toate".
                if(i.getStatus() != null) {
                    if (i.getStatus().equals(SortOrder1))
                        Receipts1.add(i);
                }
            }
        }
        Collections.sort(Receipts1, new Comparator<Receipt>() {
            @Override
            public int compare(Receipt s1, Receipt s2) {
                if(s1.getDate().after(s2.getDate()))
                    return -1;
                else
                    return 1;
            }
        });
        ArrayList<Receipt2> ReceiptsByMont = new ArrayList<Receipt2>();
        try {
            Receipt nir1 = Receipts1.get(0);
            Receipt nir2 = Receipts1.get(Receipts1.size() - 1);
            Calendar dCurrent = Calendar.getInstance();
            dCurrent.setTime(nir1.getDate());
            Calendar dLast = Calendar.getInstance();
            dLast.setTime(nir2.getDate());
            dLast.add(Calendar.MONTH, -1);
            // walk back month by month: a sum row first, then that month's receipts
            while (dCurrent.after(dLast)){
                ArrayList<Receipt2> Receipts2 = new ArrayList<Receipt2>();
                Date DateTemp = dCurrent.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateTemp);
                float MonthReceiptsValue = 0;
                Iterator<Receipt> iterator2 = Receipts1.iterator();
                while (iterator2.hasNext()) {
                    Receipt nir = iterator2.next();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(nir.getDate());
                    boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                    if (sameMonth) {
                        // The sum excludes "Anulata" receipts. A receipt with a null status
                        // reaching here throws, and the catch then returns only the months already
                        // built.
                        if(!nir.getStatus().equals("Anulata"))
                            MonthReceiptsValue += nir.getValue();
                        Receipt2 r = new Receipt2();
                        r.setFirmGuid(nir.getFirmGuid());
                        r.setClientGuid(nir.getClientGuid());
                        r.setClientName(nir.getClientName());
                        r.setIncasarePlata(nir.getIncasarePlata());
                        r.setTipDocument(nir.getTipDocument());
                        r.setDocumentNumber(nir.getDocumentNumber());
                        // With no series, the copy's series is left unset rather than set
                        // explicitly.
                        if(nir.getSeries() != null){
                            Series2 s = new Series2();
                            s.setDocumentName(nir.getSeries().getDocumentName());
                            s.setSeriesName(nir.getSeries().getSeriesName());
                            s.setSeriesFirstNumber(nir.getSeries().getSeriesFirstNumber());
                            s.setSeriesCurrentNumber(nir.getSeries().getSeriesCurrentNumber());
                            s.setSerieUtilizata(nir.getSeries().getSerieUtilizata());
                            s.setCumparatorGuid(nir.getSeries().getCumparatorGuid());
                            s.setAddingModifyingDate(nir.getSeries().getAddingModifyingDate());
                            s.setGuid(nir.getSeries().getGuid());
                            r.setSeries(s);
                        }
                        r.setDate(nir.getDate());
                        r.setValue(nir.getValue());
                        r.setReprezentand(nir.getReprezentand());
                        r.setStatus(nir.getStatus());
                        r.setAddingModifyingDate(nir.getAddingModifyingDate());
                        r.setCumparatorGuid(nir.getCumparatorGuid());
                        r.setGuid(nir.getGuid());
                        r.setSumRow(false);
                        Receipts2.add(r);
                    }
                }
                if (MonthReceiptsValue != 0) {
                    Receipt2 invoice = new Receipt2();
                    invoice.setDate(DateTemp);
                    invoice.setSumMonth(MonthReceiptsValue);
                    invoice.setSumRow(true);
                    ReceiptsByMont.add(invoice);
                }
                Iterator<Receipt2> iterator1 = Receipts2.iterator();
                while(iterator1.hasNext())
                {
                    ReceiptsByMont.add(iterator1.next());
                }
                dCurrent.add(Calendar.MONTH, -1);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return ReceiptsByMont;
    }
    /**
     * This only filters and sorts, with no month grouping. There is no try block, so an invoice
     * with a null status throws to the caller whenever a filter other than "Toate" applies.
     */
    public ArrayList<Invoice2> GetInvoicesListByStatus1(ArrayList<Invoice2> Invoices, String SortOrder, String InvoiceType)
    {
        ArrayList<Invoice2> Invoices1 = new ArrayList<Invoice2>();
        String SortOrder1 = "Toate";
        // "Emise" maps to "Emis" for Aviz and to "Emisa" for OUT and Proforma. For any other
        // InvoiceType it maps to nothing, and the list is not filtered.
        if(InvoiceType.equals("OUT") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(InvoiceType.equals("Aviz") && SortOrder.equals("Emise"))
            SortOrder1 = "Emis";
        if(InvoiceType.equals("Proforma") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulata";
        if(SortOrder.equals("Depasite"))
            SortOrder1 = "Depasita";
        if(SortOrder.equals("Incasate Partial"))
            SortOrder1 = "Incasata Partial";
        if(SortOrder.equals("Neincasate"))
            SortOrder1 = "Neincasata";
        if(SortOrder.equals("Incasate"))
            SortOrder1 = "Incasata";
        if(SortOrder.equals("Storno"))
            SortOrder1 = "Storno";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Invoice2> iterator = Invoices.iterator();
        while (iterator.hasNext())
        {
            Invoice2 i = iterator.next();
            if(SortOrder1.equals("Toate"))
            {
                Invoices1.add(i);
            }
            else
            {
                if(i.getStatus().equals(SortOrder1))
                    Invoices1.add(i);
            }
        }
        Collections.sort(Invoices1, new Comparator<Invoice2>() {
            @Override
            public int compare(Invoice2 s1, Invoice2 s2) {
                if(s1.getDate().after(s2.getDate()))
                    return -1;
                else
                    return 1;
            }
        });
        return Invoices1;
    }
    /**
     * Filters like GetInvoicesListByStatus1 but on Invoice, then groups by month with a sum row
     * ahead of each month's invoices.
     */
    public ArrayList<Invoice> GetInvoicesListByStatus(ArrayList<Invoice> Invoices, String SortOrder, String InvoiceType)
    {
        ArrayList<Invoice> Invoices1 = new ArrayList<Invoice>();
        String SortOrder1 = "Toate";
        if(InvoiceType.equals("OUT") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(InvoiceType.equals("Aviz") && SortOrder.equals("Emise"))
            SortOrder1 = "Emis";
        if(InvoiceType.equals("Proforma") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulata";
        if(SortOrder.equals("Depasite"))
            SortOrder1 = "Depasita";
        if(SortOrder.equals("Incasate Partial"))
            SortOrder1 = "Incasata Partial";
        if(SortOrder.equals("Neincasate"))
            SortOrder1 = "Neincasata";
        if(SortOrder.equals("Incasate"))
            SortOrder1 = "Incasata";
        if(SortOrder.equals("Storno"))
            SortOrder1 = "Storno";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Invoice> iterator = Invoices.iterator();
        while (iterator.hasNext())
        {
            Invoice i = iterator.next();
            if(SortOrder1.equals("Toate"))
            {
                Invoices1.add(i);
            }
            else
            {
                if(i.getStatus().equals(SortOrder1))
                    Invoices1.add(i);
            }
        }
        Collections.sort(Invoices1, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice s1, Invoice s2) {
                if(s1.getDate().after(s2.getDate()))
                    return -1;
                else
                    return 1;
            }
        });
        ArrayList<Invoice> InvoicesByMont = new ArrayList<Invoice>();
        try{
        Invoice invoice1 = Invoices1.get(0);
        Invoice invoice2 = Invoices1.get(Invoices1.size() - 1);
        Calendar dCurrent = Calendar.getInstance();
        dCurrent.setTime(invoice1.getDate());
        Calendar dLast = Calendar.getInstance();
        dLast.setTime(invoice2.getDate());
        dLast.add(Calendar.MONTH, -1);
            // walk back month by month: a sum row first, then that month's invoices
            while (dCurrent.after(dLast)){
            Date DateTemp = dCurrent.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateTemp);
            float MonthInvoiceValue = 0;
            // This takes two passes per month because the total is needed before the month's
            // invoices are added after its sum row. Cancelled ("Anulata") invoices are shown but
            // not summed.
            Iterator<Invoice> iterator1 = Invoices1.iterator();
            while (iterator1.hasNext())
            {
                Invoice i = iterator1.next();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(i.getDate());
                boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                if (sameMonth) {
                    if(!i.getStatus().equals("Anulata"))
                    MonthInvoiceValue += i.getTotalValue();
                }
            }
            // A month whose total is zero gets no sum row, only its invoices.
            if(MonthInvoiceValue != 0)
            {
                // The sum row is a plain Invoice carrying the month total in Recived and the
                // month's date, with no other marker.
                Invoice invoice = new Invoice();
                invoice.setDate(DateTemp);
                invoice.setRecived(MonthInvoiceValue);
                InvoicesByMont.add(invoice);
            }
            Iterator<Invoice> iterator2 = Invoices1.iterator();
            while (iterator2.hasNext())
            {
                Invoice i = iterator2.next();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(i.getDate());
                boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                if (sameMonth) {
                    InvoicesByMont.add(i);
                }
            }
            dCurrent.add(Calendar.MONTH, -1);
        }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return InvoicesByMont;
    }
}
