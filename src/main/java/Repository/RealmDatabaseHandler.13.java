package Repository;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.User;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceStatus2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.ReceiptNir2;
import PrivaRa.Series2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;

public class RealmDatabaseHandler {
    public User user1;
    Realm realm;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    InvoiceStatus2 invoiceStatus2;

    /**
     * Cancel or restore a given NIR.
     * @param nirGuid The Guid of the NIR that should be cancelled/restored.
     * @param action Can be Anulare or Restaurare depending on what action we want to make
     */
    public void AnulareRestaurareNir(String nirGuid, String action) {
        // Action must be exactly "Anulare" or "Restaurare", compared case-sensitively. Any other
        // value, or an unknown guid, changes nothing. NIRs use the masculine statuses
        // "Anulat"/"Emis", which the NIR queries below filter on.
        final Nir n1 = GetNirByGuid(nirGuid);

        if (n1 != null) {
            if (action.equals("Anulare")) {
                // Status and modification date are written in one transaction, so they change
                // together.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        n1.setStatus("Anulat");
                        n1.setAddingModifyingDate(new Date());
                    }
                });
            }
            if (action.equals("Restaurare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        n1.setStatus("Emis");
                        n1.setAddingModifyingDate(new Date());
                    }
                });
            }
        }
    }

    /**
     * Cancel or restore a given Invoice.
     * @param invoiceGuid The Guid of the Invoice that should be cancelled/restored.
     * @param action Can be Anulare or Restaurare depending on what action we want to make
     */
    //<editor-fold defaultstate="collapsed" desc="AnulareRestaurareFactura(String invoiceGuid,String action)">
    public void AnulareRestaurareFactura(String invoiceGuid, String action) {
        // Invoices use "Anulata"/"Emisa". GetDeIncasatInPerioada filters on the exact string
        // "Anulata". Any other action, or an unknown guid, changes nothing.
        final Invoice invoice = GetInvoiceByGuid(invoiceGuid);

        if (invoice != null) {
            if (action.equals("Anulare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        invoice.setStatus("Anulata");
                        invoice.setAddingModifyingDate(new Date());
                    }
                });
            }
            if (action.equals("Restaurare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        invoice.setStatus("Emisa");
                        invoice.setAddingModifyingDate(new Date());
                    }
                });
            }
        }
    }
    //</editor-fold>

    /**
     * Cancel or restore a given Receipt.
     * @param receiptGuid The Guid of the Receipt that should be cancelled/restored.
     * @param action Can be Anulare or Restaurare depending on what action we want to make
     */
    //<editor-fold defaultstate="collapsed" desc="AnulareRestaurareChitanta(String receiptGuid,String action)">
    public void AnulareRestaurareChitanta(String receiptGuid, String action) {
        // Receipts use "Anulata"/"Emisa". The cash register lists drop receipts with status
        // "Anulata". Any other action, or an unknown guid, changes nothing.
        final Receipt receipt = GetReceiptByGuid(receiptGuid);

        if (receipt != null) {
            if (action.equals("Anulare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        receipt.setStatus("Anulata");
                        receipt.setAddingModifyingDate(new Date());
                    }
                });
            }
            if (action.equals("Restaurare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        receipt.setStatus("Emisa");
                        receipt.setAddingModifyingDate(new Date());
                    }
                });
            }
        }
    }
    //</editor-fold>

    /**********statistici**********/
    public ArrayList<Receipt2> GetRegistruDeCasaList() {
        // Copies the current user's receipts, together with their links and series, into Receipt2
        // objects for the cash register.
        ArrayList<Receipt2> receiptList2 = new ArrayList<Receipt2>();

        RealmResults<Receipt> rr = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("Date", Sort.DESCENDING);
        for (Receipt r : rr) {
            ArrayList<ReceiptInvoice2> ReceiptInvoice2 = new ArrayList<ReceiptInvoice2>();
            ArrayList<ReceiptNir2> ReceiptNir2 = new ArrayList<ReceiptNir2>();


            // Only Incasare receipts carry invoice links and only Plata receipts carry NIR links.
            // Any other value leaves both lists empty, and a null IncasarePlata throws.
            if (r.getIncasarePlata().equals("Incasare")) {
                for (ReceiptInvoice ri : r.getReceiptInvoices()) {
                    ReceiptInvoice2 r1 = new ReceiptInvoice2();

                    r1.setInvoiceText(ri.getInvoiceText());
                    r1.setInvoiceTotalValue(ri.getInvoiceTotalValue());
                    r1.setSoldInvoice(ri.getSoldInvoice());
                    r1.setReceiptGuid(ri.getReceiptGuid());
                    r1.setInvoiceGuid(ri.getInvoiceGuid());
                    r1.setValue(ri.getValue());
                    r1.setCumparatorGuid(ri.getCumparatorGuid());
                    r1.setAddingModifyingDate(ri.getAddingModifyingDate());
                    r1.setGuid(ri.getGuid());

                    ReceiptInvoice2.add(r1);
                }
            } else if (r.getIncasarePlata().equals("Plata")) {
                for (ReceiptNir ri : r.getReceiptNirs()) {
                    ReceiptNir2 r1 = new ReceiptNir2();

                    r1.setNirText(ri.getNirText());
                    r1.setNirTotalValue(ri.getNirTotalValue());
                    r1.setSoldNir(ri.getSoldNir());
                    r1.setReceiptGuid(ri.getReceiptGuid());
                    r1.setNirGuid(ri.getNirGuid());
                    r1.setValue(ri.getValue());
                    r1.setCumparatorGuid(ri.getCumparatorGuid());
                    r1.setAddingModifyingDate(ri.getAddingModifyingDate());
                    r1.setGuid(ri.getGuid());

                    ReceiptNir2.add(r1);
                }
            }
            Receipt2 r2 = new Receipt2();
            r2.setFirmGuid(r.getFirmGuid());
            r2.setClientGuid(r.getClientGuid());
            r2.setClientName(r.getClientName());
            r2.setIncasarePlata(r.getIncasarePlata());
            r2.setTipDocument(r.getTipDocument());
            r2.setDocumentNumber(r.getDocumentNumber());
            if (r.getSeries() != null) {
                Series2 ser = new Series2();
                ser.setDocumentName(r.getSeries().getDocumentName());
                ser.setSeriesName(r.getSeries().getSeriesName());
                ser.setSeriesFirstNumber(r.getSeries().getSeriesFirstNumber());
                ser.setSeriesCurrentNumber(r.getSeries().getSeriesCurrentNumber());
                ser.setSerieUtilizata(r.getSeries().getSerieUtilizata());
                ser.setCumparatorGuid(r.getSeries().getCumparatorGuid());
                ser.setAddingModifyingDate(r.getSeries().getAddingModifyingDate());
                ser.setGuid(r.getSeries().getGuid());

                r2.setSeries(ser);
            }
            r2.setDate(r.getDate());
            r2.setValue(r.getValue());
            r2.setReprezentand(r.getReprezentand());
            r2.setStatus(r.getStatus());
            r2.setReceiptInvoices(ReceiptInvoice2);
            r2.setReceiptNirs(ReceiptNir2);
            r2.setAddingModifyingDate(r.getAddingModifyingDate());
            r2.setCumparatorGuid(r.getCumparatorGuid());
            r2.setGuid(r.getGuid());

            // Cancelled receipts are mapped but then left out. "Anulata" must match the status
            // written by AnulareRestaurareChitanta. A null Status throws here.
            if (!r.getStatus().equals("Anulata")) {
                receiptList2.add(r2);
            }
        }

        // Re-sorts ascending by date, which replaces the descending query order.
        // GetRegistruDeCasaFinalList depends on this ascending order to find its first and last
        // day.
        Collections.sort(receiptList2,new Comparator<Receipt2>() {
            @Override
            public int compare(Receipt2 lhs, Receipt2 rhs) {
                return lhs.getDate().after(rhs.getDate()) ? 1 : -1;
            }
        });

        return receiptList2;
    }

    /**
     * Outstanding payable for NIRs whose TermDate lies in [dateFrom, dateTo], both ends inclusive,
     * excluding NIRs with status "Anulat". Each NIR adds its total minus the sum of its linked
     * ReceiptNir values. For example, a total of 500 with payments of 200 and 100 adds 200. An
     * overpaid NIR adds a negative amount. Linked payments are counted whatever the status of
     * their receipt.
     */
    public float GetDePlataInPerioada(Date dateFrom,Date dateTo) {
        float total=0;

        RealmResults<Nir> tr3 =  realm.where(Nir.class).greaterThanOrEqualTo("TermDate",dateFrom).and().lessThanOrEqualTo("TermDate",dateTo).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().notEqualTo("Status", "Anulat").findAll();

        for (Nir n : tr3){
            float totalSold = 0;
            RealmResults<ReceiptNir> trn = realm.where(ReceiptNir.class).equalTo("NirGuid", n.getGuid()).findAll();
            for (ReceiptNir rn : trn){
                totalSold = totalSold + rn.getValue();
            }
            total = total + (n.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Outstanding receivable for OUT invoices whose TermenPlata lies in [dateFrom, dateTo], both
     * ends inclusive, excluding invoices with status "Anulata". Each invoice adds its total minus
     * its linked ReceiptInvoice values, so an overpaid invoice lowers the total. Linked payments
     * are counted whatever the status of their receipt.
     */
    public float GetDeIncasatInPerioada(Date dateFrom,Date dateTo) {
        float total=0;

        RealmResults<Invoice> tr4 =  realm.where(Invoice.class).greaterThanOrEqualTo("TermenPlata",dateFrom).and().lessThanOrEqualTo("TermenPlata",dateTo).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("InvoiceType", "OUT").and().notEqualTo("Status", "Anulata").findAll();

        for (Invoice inv : tr4) {
            float totalSold = 0;
            RealmResults<ReceiptInvoice> tri = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", inv.getGuid()).findAll();
            for (ReceiptInvoice ri : tri){
                totalSold = totalSold + ri.getValue();
            };
            total = total + (inv.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Same sum as GetDePlataInPerioada but with no upper bound on TermDate.
     */
    public float GetDePlataInPerioadaFrom(Date dateFrom) {
        float total=0;


        RealmResults<Nir> tr3 =  realm.where(Nir.class).greaterThanOrEqualTo("TermDate",dateFrom).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().notEqualTo("Status", "Anulat").findAll();


        for (Nir n : tr3){
            float totalSold = 0;
            RealmResults<ReceiptNir> trn = realm.where(ReceiptNir.class).equalTo("NirGuid", n.getGuid()).findAll();
            for (ReceiptNir rn : trn){
                totalSold = totalSold + rn.getValue();
            };
            total = total + (n.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Same sum as GetDeIncasatInPerioada but with no upper bound on TermenPlata.
     */
    public float GetDeIncasatInPerioadaFrom(Date dateFrom) {
        float total=0;

        RealmResults<Invoice> tr4 =  realm.where(Invoice.class).greaterThanOrEqualTo("TermenPlata",dateFrom).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("InvoiceType", "OUT").and().notEqualTo("Status", "Anulata").findAll();

        for (Invoice inv : tr4) {
            float totalSold = 0;
            RealmResults<ReceiptInvoice> tri = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", inv.getGuid()).findAll();
            for (ReceiptInvoice ri : tri) {
                totalSold = totalSold + ri.getValue();
            }
            total = total + (inv.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Builds the cash register with a running balance. The input must be in ascending date order,
     * because the first element sets the start day and the last sets the end day. An empty list,
     * or a receipt with a null date or IncasarePlata, throws inside the try, and the method then
     * returns null instead of a list.
     */
    public ArrayList<Receipt2> GetRegistruDeCasaFinalList(ArrayList<Receipt2> receiptList) {
        ArrayList<Receipt2> receiptList2 = new ArrayList<Receipt2>();

        try
        {
            Receipt2 rInitial = receiptList.get(0);
            Receipt2 rFinal = receiptList.get(receiptList.size() - 1);

            Calendar iniCal = Calendar.getInstance();
            iniCal.setTime(rInitial.getDate());

            Calendar finCal = Calendar.getInstance();
            finCal.setTime(rFinal.getDate());
            // One day is added so that before() still visits the day of the last receipt. For
            // example, with a first receipt on 3 Mar 10:00 and a last on 5 Mar 09:00, the end
            // becomes 6 Mar 09:00 and the loop visits 3, 4 and 5 Mar at 10:00. The time of day
            // does not matter because days are matched by year, month and day only.
            finCal.add(Calendar.DATE, 1);

            // The running balance starts at 0 and is carried across days, never reset. A day with
            // Incasare 100 and Plata 30 yields an opening row of 0 and a closing row of 70, and
            // the next day opens at 70.
            float sum = 0;
            while (iniCal.before(finCal)) {
                ArrayList<Receipt2> ll = new ArrayList<Receipt2>();
                Date d = iniCal.getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);

                boolean s = false;
                for (Receipt2 receipt : receiptList) {
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(receipt.getDate());
                    // Compares only the calendar day in the default time zone, so receipts at any
                    // hour of the same day are grouped together.
                    if (cal2.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && cal2.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && cal2.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                        ll.add(receipt);
                        s = true;
                    }

                }

                // Days without receipts produce no rows at all, not even balance rows.
                if (s) {
                    // The opening row holds the balance before this day's receipts (SoldInitial
                    // true).
                    Receipt2 r = new Receipt2();
                    r.setDate(d);
                    r.setSumMonth(sum);
                    r.setSumRow(true);
                    r.setSoldInitial(true);
                    receiptList2.add(r);

                    for (Receipt2 r1 : ll) {
                        // Incasare adds its value and Plata subtracts it. A receipt with any other
                        // value is still listed but leaves the balance unchanged.
                        if (r1.getIncasarePlata().equals("Incasare")) {
                            sum += r1.getValue();
                        }
                        if (r1.getIncasarePlata().equals("Plata")) {
                            sum -= r1.getValue();
                        }
                        r1.setSumRow(false);
                        receiptList2.add(r1);
                    }
                    // The closing row holds the balance after this day's receipts (SoldInitial
                    // false).
                    Receipt2 r2 = new Receipt2();
                    r2.setDate(d);
                    r2.setSumMonth(sum);
                    r2.setSumRow(true);
                    r2.setSoldInitial(false);
                    receiptList2.add(r2);
                }



                iniCal.add(Calendar.DATE, 1);
            }
        }
        catch (Exception ex)
        {
            return null;
        }


        return receiptList2;
    }


    /**
     * Builds a status request from the given guid and action. The invoiceStatus2
     * field is reset and not filled here, so the result is null.
     * @param guid Guid set on the request
     * @param password Action set on the request
     */
    public InvoiceStatus2 ChangeUserPassword(String guid, String password) {
        invoiceStatus2 = null;

        final InvoiceStatus2 i2 = new InvoiceStatus2();
        i2.setInvoiceGuid(guid);
        i2.setAction(password);


        if (invoiceStatus2 != null) {
            return invoiceStatus2;
        }
        else
        {
            return null;
        }
    }

    /**
     * Get Receipts by period.
     * @param dateFrom Starting Date
     * @param dateTo Ending Date
     */
    public ArrayList<Receipt> GetReceiptsByPeriod(Date dateFrom, Date dateTo) {
        // Both dates are inclusive and results are in ascending date order. The list holds the
        // Realm results themselves, not Receipt2 copies.
        ArrayList<Receipt> ll = new ArrayList<Receipt>();
        RealmResults<Receipt> l = realm.where(Receipt.class).
                equalTo("CumparatorGuid",user1.getCumparatorGuid()).and().
                greaterThanOrEqualTo("Date", dateFrom).
                and().
                lessThanOrEqualTo("Date", dateTo).
                findAll().sort("Date", Sort.ASCENDING);

        for (Receipt r : l) {
            ll.add(r);
        }

        return ll;
    }


    /**
     * Save Firm on invoice.
     * @param gu Firm guid
     */
    public void SaveFirmOnInvoice(final String gu) {
        // One Settings1 row per user is assumed. The first row matching CumparatorGuid is updated,
        // or a new row is created for the user if none exists.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setFirmOnInvoiceFirmGuid(gu);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setFirmOnInvoiceFirmGuid(gu);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    /**
     * Save Intocmitor Name.
     * @param name Intocmitor name
     */
    public String SaveIntocmitor(String name) {
        // Same find-or-create rule as SaveFirmOnInvoice. The success message is returned on both
        // paths.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();
            s.setIntocmitorName(name);
            s.setAddingModifyingDate(new Date());
            realm.commitTransaction();

            return "Intocmitor salvat cu succes!";
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setIntocmitorName(name);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();

            return "Intocmitor salvat cu succes!";
        }
    }


    /**
     * Get Invoice and Receipt settings1 by firm id.
     * @param firmId Firm Guid
     */
    public Settings1 GetInvoiceReceiptSettings1(String firmId) {
        // First row whose FirmOnInvoiceFirmGuid matches. Returns null when there is none.
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmId).findFirst();

        return s;
    }

    /**
     * Get Proforma Tile settings1.
     * @param logoPath Logo path
     */
    public Settings1 GetProformaTitleSettings1(String logoPath) {
        // First row whose LogoFactura equals logoPath. Returns null when there is none.
        Settings1 s = realm.where(Settings1.class).equalTo("LogoFactura", logoPath).findFirst();

        return s;
    }


    /**
     * Get settings1 by giud
     * @param guid Settings1 guid
     */
    public Settings1 GetSettings1ByGuid(String guid) {
        Settings1 s = realm.where(Settings1.class).equalTo("Guid", guid).findFirst();

        return s;
    }

    /**
     * Get settings1
     */
    public Settings1 GetSettings1() {
        Settings1 s1 = realm.where(Settings1.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();

        return s1;
    }

    /**
     * Save Template Factura.
     * @param value Value Template Factura
     */
    public void SaveTemplateFactura(String value) {
        // Same find-or-create rule on the user's Settings1 row.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setTemplateFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setTemplateFactura(value);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    /**
     * Set Utilized Series
     * @param series Series object
     */
    public String SetUtilizedSeries(final String updated, Series2 series) {
        // A guid that is not found changes nothing and returns the not-found message.
        final Series current = GetSeriesByGuid(series.getGuid());

        if (current != null) {
            // Every series of the same document type for this user is unmarked, each in its own
            // transaction. Between those commits and the final one, a reader can see no series
            // marked.
            RealmResults<Series> rs = realm.where(Series.class).
                    equalTo("DocumentName", series.getDocumentName()).
                    equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();

            for (final Series s : rs) {
                if (s.getGuid() != series.getGuid()) {
                    realm.executeTransaction(new Realm.Transaction() {
                                                 @Override
                                                 public void execute(Realm realm) {
                                                     s.setSerieUtilizata(false);
                                                     s.setAddingModifyingDate(new Date());
                                                 }
                                             });
                }
            }

            // The chosen series is marked last, so it ends up marked even if the loop above
            // unmarked it.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    current.setSerieUtilizata(true);
                    current.setAddingModifyingDate(new Date());
                }
            });

            return "Serie setata ca serie utilizata cu success!";
        }

        return "Seria nu a fost gasita! Seria nu s-a marcat ca utilizata!";
    }

    /**
     * Save Logo Chitanta
     * @param value Value Chitanta
     */
    public void SaveLogoChitanta(String value) {
        // Same find-or-create rule on the user's Settings1 row.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoChitanta(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setLogoChitanta(value);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    /**
     * The firm-keyed save methods only update an existing row matched by FirmOnInvoiceFirmGuid.
     * When no row exists they do nothing, unlike the user-keyed methods, which create one.
     */
    public void SaveReceiptLogoFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoChitanta(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    public void SaveInvoiceLogoFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    public void SaveInvoiceWatermarkFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setWatermarkFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    public void SaveInvoiceStampilaFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setStampilaFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }


    public void AddEditTitluProformaSettings1(String logoPath, String pitle) {
        // A proforma title is stored in IntocmitorName on a Settings1 row found by LogoFactura.
        // New rows get CumparatorGuid "proformaTitle" instead of a user guid.
        Settings1 sett = realm.where(Settings1.class).equalTo("LogoFactura", logoPath).findFirst();

        if (sett != null) {
            realm.beginTransaction();

            sett.setIntocmitorName(pitle);
            sett.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setLogoFactura(logoPath);
            newS.setIntocmitorName(pitle);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid("proformaTitle");
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    public void AddProformatitleSettings1(String logoPath, String title) {
        // Always creates a new row, even when one with the same logoPath exists.
        // GetProformaTitleSettings1 returns only the first match.
        realm.beginTransaction();

        Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
        newS.setLogoFactura(logoPath);
        newS.setIntocmitorName(title);
        newS.setAddingModifyingDate(new Date());
        newS.setCumparatorGuid("proformaTitle");
        newS.setGuid(UUID.randomUUID().toString());

        realm.commitTransaction();
    }


    public void SaveLogoFactura(String value) {
        // Same find-or-create rule on the user's Settings1 row.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setLogoFactura(value);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }



}
