package Repository;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.Receipt;
import DataEntities.Settings1;
import DataEntities.Stock;
import DataEntities.User;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceStatus2;
import PrivaRa.Settings12;
import PrivaRa.Stock2;

import Utils.Utils_2;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads and writes Realm data scoped to user1's CumparatorGuid. Every method except
 * GetNirsByPeriod calls user1.getCumparatorGuid(), so user1 must be set before any of them runs.
 * Query results are copied into ArrayLists. A returned list therefore does not change with later
 * writes, but its elements are still the Realm objects the query produced.
 */
public class RealmDatabaseHandler {
    ArrayList<Invoice2> list;
    Context context;
    Utils_2 utils;
    Realm realm;
    public User user1;

    public ArrayList<Invoice> GetTodayInvoicesList() {
        Calendar today = Calendar.getInstance();
        // The query fetches every non-cancelled OUT invoice of the owner, across all dates.
        // Narrowing to today happens in Java below, so the cost grows with the owner's full
        // history.
        RealmResults<Invoice> invoices = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("InvoiceType", "OUT")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Invoice> todayInvoices = new ArrayList<>();
        for (Invoice invoice : invoices) {
            Calendar check = Calendar.getInstance();
            check.setTime(invoice.getDate());
            // Same calendar day in the device's default time zone. Both YEAR and DAY_OF_YEAR must
            // match, so the same day number in an earlier year is excluded.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayInvoices.add(invoice);
        }
        return todayInvoices;
    }

    public ArrayList<Invoice> GetLunaCurrentaInvoicesList() {
        // The month bounds use local time: the first day of the current month at 00:00:00 through
        // today at 23:59:59, both inclusive. Records dated later in the month than today are left
        // out.
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Invoice> invoices = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date", todayDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "OUT")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> lunaCurentaInvoices = new ArrayList<>();
        for (Invoice invoice : invoices) {
           lunaCurentaInvoices.add(invoice);
        }
        return lunaCurentaInvoices;
    }

    /**
     * Both bounds are inclusive and used exactly as passed. No time of day is adjusted, so an
     * endDate at midnight leaves out the rest of that day.
     */
    public ArrayList<Invoice> GetInvoicesListFromPeriod(Date startDate, Date endDate) {
        RealmResults<Invoice> invoices = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "OUT")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> invoicesListForPeriod = new ArrayList<>();
        for (Invoice invoice : invoices) {
            invoicesListForPeriod.add(invoice);
        }
        return invoicesListForPeriod;
    }


    /**
     * Collections and payments share the Receipt table. This group matches IncasarePlata
     * "Incasare", and the Plati methods match "Plata".
     */
    public ArrayList<Receipt> GetTodayReceiptsList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Receipt> todayReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", "Incasare")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> todayReceiptsList = new ArrayList<>();
        for (Receipt receipt : todayReceipts) {
            Calendar check = Calendar.getInstance();
            check.setTime(receipt.getDate());
            // Same-day check as for invoices: YEAR and DAY_OF_YEAR in the default time zone.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayReceiptsList.add(receipt);
        }
        return todayReceiptsList;
    }

    public ArrayList<Receipt> GetLunaCurentaReceiptsList() {
        // Same bounds as the invoice month query: from the first of the current month at 00:00:00
        // to today at 23:59:59 local time, inclusive.
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Receipt> curentReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date",firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date",todayDate)
                .and()
                .equalTo("IncasarePlata", "Incasare")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> curentReceiptsList = new ArrayList<>();
        for (Receipt receipt : curentReceipts) {
            curentReceiptsList.add(receipt);
        }
        return curentReceiptsList;
    }

    /**
     * Both bounds are inclusive and used as passed; callers set the time of day themselves.
     */
    public ArrayList<Receipt> GetIncasariListFromPeriod1(Date startDate, Date endDate) {
        RealmResults<Receipt> receipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", "Incasare")
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> receiptsListForPeriod = new ArrayList<>();
        for (Receipt receipt : receipts) {
            receiptsListForPeriod.add(receipt);
        }
        return receiptsListForPeriod;
    }

    /**
     * Settings are kept as one record per CumparatorGuid, found with findFirst. If none exists, a
     * new record is created with only this field, the date and the owner set.
     */
    public void ChangeFirmaCeFactureaza(String firmGuid) {

        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            // Realm refuses to begin a transaction while one is already open on the same instance.
            // Every settings and stock write here opens and commits its own, so callers must not
            // already be inside a transaction.
            realm.beginTransaction();
            existingSettings.setFirmOnInvoiceFirmGuid(firmGuid);
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            // The primary key given to createObject and the Guid set below are two separate random
            // UUIDs, so the two values differ.
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setFirmOnInvoiceFirmGuid(firmGuid);
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    public void SaveWatermarkFactura(String watermarkname) {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            realm.beginTransaction();
            existingSettings.setWatermarkFactura(watermarkname);
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setWatermarkFactura(watermarkname);
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    public void SaveStampilaFactura(String stampilaName) {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            realm.beginTransaction();
            existingSettings.setStampilaFactura(stampilaName);
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setStampilaFactura(stampilaName);
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    /**
     * Copies the listed fields from Settings12 onto the owner's settings record.
     * AddingModifyingDate is always set to the current time, not taken from oSettings1.
     */
    public void SaveSettings1(Settings12 oSettings1) {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            realm.beginTransaction();
            existingSettings.setFirmOnInvoiceFirmGuid(oSettings1.getFirmOnInvoiceFirmGuid());
            existingSettings.setLogoFactura(oSettings1.getLogoFactura());
            existingSettings.setWatermarkFactura(oSettings1.getWatermarkFactura());
            existingSettings.setStampilaFactura(oSettings1.getStampilaFactura());
            existingSettings.setLogoChitanta(oSettings1.getLogoChitanta());
            existingSettings.setTemplateFactura(oSettings1.getTemplateFactura());
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setLogoFactura(oSettings1.getLogoFactura());
            newSettings.setWatermarkFactura(oSettings1.getWatermarkFactura());
            newSettings.setStampilaFactura(oSettings1.getStampilaFactura());
            newSettings.setLogoChitanta(oSettings1.getLogoChitanta());
            newSettings.setTemplateFactura(oSettings1.getTemplateFactura());
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    /**
     * Nir cancellation is matched on "Anulat", while invoices and receipts use "Anulata". A Nir
     * stored with "Anulata" would not be filtered out here.
     */
    public ArrayList<Nir> GetTodayNirsList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Nir> NIRs = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .notEqualTo("Status", "Anulat")
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Nir> todayNIRs = new ArrayList<>();
        for (Nir nir : NIRs) {
            Calendar check = Calendar.getInstance();
            check.setTime(nir.getDate());
            // Same-day check as for invoices: YEAR and DAY_OF_YEAR in the default time zone.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayNIRs.add(nir);
        }
        return todayNIRs;
    }

    public ArrayList<Nir> GetLunaCurentaNirsList() {
        // Same month bounds as the invoice and receipt month queries, inclusive on both ends.
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Nir> nirsLunaCurenta = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date", todayDate)
                .and()
                .notEqualTo("Status", "Anulat")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Nir> nirsListLunaCurenta = new ArrayList<>();
        for (Nir nir : nirsLunaCurenta ) {
            nirsListLunaCurenta.add(nir);
        }
        return nirsListLunaCurenta;
    }


    /**
     * Both bounds are inclusive and used as passed; cancelled Nirs ("Anulat") are excluded here,
     * unlike in GetNirsByPeriod.
     */
    public ArrayList<Nir> GetNirsListByPeriod(Date startDate, Date endDate) {
        RealmResults<Nir> NIRs = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .notEqualTo("Status", "Anulat")
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Nir> NIRSListForPeriod = new ArrayList<>();
        for (Nir nir : NIRs) {
            NIRSListForPeriod.add(nir);
        }
        return NIRSListForPeriod;
    }
    /**
     * Payments come from the same Receipt table as collections, selected with IncasarePlata
     * "Plata" instead of "Incasare".
     */
    public ArrayList<Receipt> GetTodayReceiptPlatiList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Receipt> todayReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", "Plata")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> todayReceiptsList = new ArrayList<>();
        for (Receipt receipt : todayReceipts) {
            Calendar check = Calendar.getInstance();
            check.setTime(receipt.getDate());
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayReceiptsList.add(receipt);
        }
        return todayReceiptsList;
    }

    public ArrayList<Receipt> GetLunaCurentaReceiptPlatiList() {
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Receipt> LunaCurentaReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date",firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date",todayDate)
                .and()
                .equalTo("IncasarePlata", "Plata")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> LunaCurentaReceiptsList = new ArrayList<>();
        for (Receipt receipt : LunaCurentaReceipts ) {
            LunaCurentaReceiptsList.add(receipt);
        }
        return LunaCurentaReceiptsList;
    }

    public ArrayList<Receipt> GetPlatiListByPeriod(Date startDate, Date endDate) {
        RealmResults<Receipt> receipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .equalTo("IncasarePlata", "Plata")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> receiptsListForPeriod = new ArrayList<>();
        for (Receipt receipt : receipts) {
            receiptsListForPeriod.add(receipt);
        }
        return receiptsListForPeriod;
    }

    /**
     * Proformas share the Invoice table with issued invoices. They are selected with InvoiceType
     * "Proforma" instead of "OUT".
     */
    public ArrayList<Invoice> GetTodayProformeList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Invoice> proforme = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("InvoiceType", "Proforma")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Invoice> todayProformeList = new ArrayList<>();
        for (Invoice proforma : proforme) {
            Calendar check = Calendar.getInstance();
            check.setTime(proforma.getDate());
            // Same-day check as for invoices: YEAR and DAY_OF_YEAR in the default time zone.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayProformeList.add(proforma);
        }
        return todayProformeList;
    }

    public ArrayList<Invoice> GetLunaCurrentaProformeList() {
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Invoice> lunaCurentProforme = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date", todayDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "Proforma")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> lunaCurentProformeList = new ArrayList<>();
        for (Invoice proforma : lunaCurentProforme) {
            lunaCurentProformeList.add(proforma);
        }
        return lunaCurentProformeList;
    }

    public ArrayList<Invoice> GetProformeListByPeriod(Date startDate, Date endDate) {
        RealmResults<Invoice> proforme = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "Proforma")
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> proformeListForPeriod = new ArrayList<>();
        for (Invoice proforma : proforme) {
            proformeListForPeriod.add(proforma);
        }
        return proformeListForPeriod;
    }

    /**
     * Unlike the other Nir queries, this one keeps cancelled Nirs and sorts oldest first. When
     * user1 is null, it matches Nirs of every CumparatorGuid in the period.
     */
    public ArrayList<Nir> GetNirsByPeriod(Date dataStart, Date dateEnd) {
        ArrayList<Nir> oNIRList = new ArrayList<>();
        RealmResults<Nir> nIRCollection;

        if (user1!=null)
            nIRCollection = realm
                    .where(Nir.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .greaterThanOrEqualTo("Date", dataStart)
                    .and()
                    .lessThanOrEqualTo("Date", dateEnd)
                    .findAll().sort("Date", Sort.ASCENDING);

        else
            nIRCollection = realm
                    .where(Nir.class)
                    .and()
                    .greaterThanOrEqualTo("Date", dataStart)
                    .and()
                    .lessThanOrEqualTo("Date", dateEnd)
                    .findAll().sort("Date", Sort.ASCENDING);

        for (Nir oNir : nIRCollection) {
            oNIRList.add(oNir);
        }
        return oNIRList;
    }

    /**
     * The stored Stock is set to selectedProduct's quantity minus recalculateQuantity, not to its
     * own stored quantity minus it. With selectedProduct at 10 and recalculateQuantity 3, the
     * stored record becomes 7 whatever it held before. If no record matches the guid, nothing is
     * written locally.
     */
    public void AddProductOnStock1(Stock2 selectedProduct, int recalculateQuantity, Date actualDate) {
       Stock beforeApdateStock = GetStockByGuid(selectedProduct.getGuid());
          if (beforeApdateStock!=null){
            realm.beginTransaction();
            // This write must come before the online branch below. Both steps read
            // selectedProduct's quantity, so swapping them would subtract twice from the stored
            // record: with 10 and recalculateQuantity 3, the stored value would become 10 - 3 - 3
            // = 4 instead of 7.
            beforeApdateStock.setQuantity(selectedProduct.getQuantity()- recalculateQuantity);
            beforeApdateStock.setAddingModifyingDate(actualDate);
            realm.commitTransaction();
          }
        // The caller's Stock2 is changed in place only when utils.isOnline(context) returns true.
        // Offline, it keeps its old quantity while the stored record has already moved.
        if (utils.isOnline(context)) {
            selectedProduct.setQuantity(selectedProduct.getQuantity()-recalculateQuantity);
            selectedProduct.setAddingModifyingDate(actualDate);
        }
    }

    /**
     * This mirrors AddProductOnStock1 with addition. With selectedProduct at 10 and
     * recalculateQuantity 3, the stored Stock and, when online, the passed Stock2 both end at 13.
     */
    public void AddProductOnStock(Stock2 selectedProduct, int recalculateQuantity, Date actualDate) {
        Stock beforeApdateStock = GetStockByGuid(selectedProduct.getGuid());
        if (beforeApdateStock!=null){
            realm.beginTransaction();
            // As in AddProductOnStock1, this must run before selectedProduct is changed below.
            // Otherwise the stored value would receive the increase twice: 10 + 3 + 3 = 16.
            beforeApdateStock.setQuantity(selectedProduct.getQuantity()+ recalculateQuantity);
            beforeApdateStock.setAddingModifyingDate(actualDate);
            realm.commitTransaction();
        }
        if (utils.isOnline(context)) {
            selectedProduct.setQuantity(selectedProduct.getQuantity()+recalculateQuantity);
            selectedProduct.setAddingModifyingDate(actualDate);
        }
    }

    /**
     * The same steps as EditProductStock with the signs reversed. For two different products, the
     * old product gets oldSelectedProductQuantity back and the new one loses
     * newSelectedProductQuantity: old 10 + 2 = 12, new 5 - 3 = 2. For the same product: 10 + 2 - 3
     * = 9.
     */
    public void EditProductStock1(Stock2 oldProdOnStock, int oldSelectedProductQuantity,
                                 Stock2 newProdOnStock, int newSelectedProductQuantity, Date actualDate) {
        Stock oldProdOnStock1 = GetStockByGuid(oldProdOnStock.getGuid());
        Stock newProdOnStock1 = GetStockByGuid(newProdOnStock.getGuid());
        // Stored records are changed only when both guids resolve to a Stock. If either is
        // missing, neither is touched, but the online branch below still updates the passed Stock2
        // objects.
        if (oldProdOnStock1!=null && newProdOnStock1!=null){
            if (oldProdOnStock1.getGuid().equals(newProdOnStock1.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock1.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock1.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                realm.beginTransaction();
                newProdOnStock1.setQuantity(recalculateNewQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                oldProdOnStock1.setQuantity(recalculateOldQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                oldProdOnStock1.setQuantity(oldProdOnStock1.getQuantity() + oldSelectedProductQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                newProdOnStock1.setQuantity(newProdOnStock1.getQuantity() - newSelectedProductQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            }
        }

        // The passed Stock2 objects are recalculated from their own quantities, independently of
        // the stored records, and only when utils.isOnline(context) returns true.
        if (utils.isOnline(context)) {
            if (oldProdOnStock.getGuid().equals(newProdOnStock.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                newProdOnStock.setQuantity(recalculateNewQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
                oldProdOnStock.setQuantity(recalculateOldQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
            } else {
                oldProdOnStock.setQuantity(oldProdOnStock.getQuantity() + oldSelectedProductQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
                newProdOnStock.setQuantity(newProdOnStock.getQuantity() - newSelectedProductQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
            }

            InvoiceStatus2 invoiceStatus = new InvoiceStatus2();
            invoiceStatus.setOldStock(oldProdOnStock);
            invoiceStatus.setNewStock(newProdOnStock);
        }
    }

    /**
     * Takes back a line's earlier quantity and applies the edited one. For two different products,
     * the old product loses oldSelectedProductQuantity and the new one gains
     * newSelectedProductQuantity: old 10 - 2 = 8, new 5 + 3 = 8. For the same product, there is
     * one net change: 10 - 2 + 3 = 11.
     */
    public void EditProductStock(Stock2 oldProdOnStock, int oldSelectedProductQuantity,
                                 Stock2 newProdOnStock, int newSelectedProductQuantity, Date actualDate) {
        Stock oldProdOnStock1 = GetStockByGuid(oldProdOnStock.getGuid());
        Stock newProdOnStock1 = GetStockByGuid(newProdOnStock.getGuid());
        // Stored records are changed only when both guids resolve to a Stock. If either is
        // missing, neither is touched, while the online branch below still runs.
        if (oldProdOnStock1!=null && newProdOnStock1!=null){
            if (oldProdOnStock1.getGuid().equals(newProdOnStock1.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock1.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock1.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                realm.beginTransaction();
                newProdOnStock1.setQuantity(recalculateNewQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                oldProdOnStock1.setQuantity(recalculateOldQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                oldProdOnStock1.setQuantity(oldProdOnStock1.getQuantity() - oldSelectedProductQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                newProdOnStock1.setQuantity(newProdOnStock1.getQuantity() + newSelectedProductQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            }
        }

        // The passed Stock2 objects are recalculated from their own quantities, not from the
        // stored Stock values, and only when utils.isOnline(context) returns true.
        if (utils.isOnline(context)) {
            if (oldProdOnStock.getGuid().equals(newProdOnStock.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                newProdOnStock.setQuantity(recalculateNewQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
                oldProdOnStock.setQuantity(recalculateOldQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
            } else {
                oldProdOnStock.setQuantity(oldProdOnStock.getQuantity() - oldSelectedProductQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
                newProdOnStock.setQuantity(newProdOnStock.getQuantity() + newSelectedProductQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
            }

            InvoiceStatus2 invoiceStatus = new InvoiceStatus2();
            invoiceStatus.setOldStock(oldProdOnStock);
            invoiceStatus.setNewStock(newProdOnStock);
        }
    }

    public String AddAppFirstRunData(String jsonAppFirstRunContent) {

        return "Asteptati...";
    }

    public String GetBarCodeReportFromWeb(String codebare) {
       return null;
    }

}
