package Repository;

import DataEntities.AppRating;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.User;
import PrivaRa.Invoice2;
import PrivaRa.Receipt2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Query and filter helper over the realm field. When user1 is set, most queries keep only rows
 * whose CumparatorGuid matches user1; when it is null they return rows for every CumparatorGuid.
 * The returned lists hold the Realm objects themselves, so they follow Realm's threading and
 * lifetime rules for this realm.
 */
public class RealmDatabaseHandler {
    Realm realm;

    public User user1;

    /**
     * Shared scratch value for the WithFilters methods. Each one resets it before parsing, so
     * nothing carries over between calls.
     */
    int invoiceNumber1;

    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;

    /**
     * Returns user1's receipts with the given IncasarePlata value that fall in the same calendar
     * month as date, oldest first. user1 must be non-null here because there is no fallback
     * branch.
     */
    public ArrayList<Receipt> GetReceiptsByDate11(String FilterBy, Date date) {
        ArrayList<Receipt> incasariList = new ArrayList<>();

        RealmResults<Receipt> ChitaneList = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", FilterBy)
                .findAll().sort("Date", Sort.ASCENDING);



        Calendar cal_date = Calendar.getInstance();
        cal_date.setTime(date);
        boolean sameMonth = false;

        for (Receipt item : ChitaneList) {

            Calendar cal_saved = Calendar.getInstance();
            cal_saved.setTime(item.getDate());

            // Year is compared as well as month, so March 2023 does not match a date in March
            // 2024. Both calendars use the default time zone.
            sameMonth = (cal_saved.get(Calendar.YEAR) == cal_date.get(Calendar.YEAR)) &&
                    (cal_saved.get(Calendar.MONTH) == cal_date.get(Calendar.MONTH));

            if(sameMonth)
                incasariList.add(item);
        }

        return incasariList;
    }



    /**
     * Both bounds are inclusive on the stored timestamp. If toDate is 10 May 00:00, a receipt at
     * 10 May 09:30 is left out.
     */
    public ArrayList<Receipt> GetReceiptsByMonth1(Date fromDate, Date toDate) {
        ArrayList<Receipt> chitanteList = new ArrayList<>();

        RealmResults<Receipt> chitante = null;

        if(user1 != null) {
            chitante = realm
                    .where(Receipt.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            // With no user1, receipts of all owners in the range are returned.
            chitante = realm
                    .where(Receipt.class)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }

        for (Receipt item : chitante) {
                chitanteList.add(item);
        }

        return chitanteList;
    }


    /**
     * Keeps receipts on the same calendar day as date, oldest first. The Date getters apply the
     * default time zone. getYear is the year minus 1900 on both sides, so the offset cancels out.
     */
    public ArrayList<Receipt> GetReceiptsByDate(Date date) {
        ArrayList<Receipt> chitanteList = new ArrayList<>();

        RealmResults<Receipt> chitante = null;

        if(user1 != null) {
            chitante = realm
                    .where(Receipt.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            chitante = realm
                    .where(Receipt.class)
                    .findAll().sort("Date", Sort.ASCENDING);
        }

        for (Receipt item : chitante) {

            if(item.getDate().getDate() == date.getDate() &&  item.getDate().getMonth() == date.getMonth() && item.getDate().getYear() == date.getYear())
                chitanteList.add(item);
        }

        return chitanteList;
    }

    /**
     * Like GetReceiptsByMonth1, with inclusive Date bounds, but also narrowed to one InvoiceType.
     */
    public ArrayList<Invoice> GetInvoicesByMonth(Date fromDate, Date toDate, String invoiceType) {
        ArrayList<Invoice> facturi = new ArrayList<>();

        RealmResults<Invoice> ob = null;

        if(user1 != null) {
            ob = realm
                    .where(Invoice.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("InvoiceType", invoiceType)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            ob = realm
                    .where(Invoice.class)
                    .and()
                    .equalTo("InvoiceType", invoiceType)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Invoice item : ob)
        {
            facturi.add(item);
        }

        return facturi;
    }

    /**
     * Same-calendar-day match for one InvoiceType. user1 must be non-null.
     */
    public ArrayList<Invoice> GetInvoicesByDate(Date date, String invoiceType) {
        ArrayList<Invoice> ob = new ArrayList<>();

        RealmResults<Invoice> data = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("InvoiceType", invoiceType)
                .findAll().sort("Date", Sort.ASCENDING);

        Calendar cal_date = Calendar.getInstance();
        cal_date.setTime(date);
        boolean sameDay = false;

        for (Invoice item : data)
        {
            Calendar cal_saved = Calendar.getInstance();
            cal_saved.setTime(item.getDate());

            // DAY_OF_YEAR repeats every year (day 45 is 14 Feb in any year), so YEAR has to match
            // too.
            sameDay = (cal_saved.get(Calendar.YEAR) == cal_date.get(Calendar.YEAR)) &&
                    (cal_saved.get(Calendar.DAY_OF_YEAR) == cal_date.get(Calendar.DAY_OF_YEAR));

            if(sameDay)
                ob.add(item);
        }

        return ob;
    }

    /**
     * Same-calendar-month match for one InvoiceType. user1 must be non-null.
     */
    public ArrayList<Invoice> GetInvoicesByDate1(Date date, String invoiceType) {
        ArrayList<Invoice> ob = new ArrayList<>();

        RealmResults<Invoice> data = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("InvoiceType", invoiceType)
                .findAll().sort("Date", Sort.ASCENDING);

        Calendar cal_date = Calendar.getInstance();
        cal_date.setTime(date);
        boolean sameMonth = false;

        for (Invoice item : data)
        {
            Calendar cal_saved = Calendar.getInstance();
            cal_saved.setTime(item.getDate());

            sameMonth = (cal_saved.get(Calendar.YEAR) == cal_date.get(Calendar.YEAR)) &&
                        (cal_saved.get(Calendar.MONTH) == cal_date.get(Calendar.MONTH));

            if(sameMonth)
                ob.add(item);
        }

        return ob;
    }

    /**
     * Keeps NIRs on the same calendar day as date, by year and day of year. user1 must be
     * non-null.
     */
    public ArrayList<Nir> GetNirsByDate(Date date) {
        ArrayList<Nir> ob = new ArrayList<>();

        RealmResults<Nir> data = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .findAll().sort("Date", Sort.ASCENDING);

        Calendar cal_date = Calendar.getInstance();
        cal_date.setTime(date);
        boolean sameMonth = false;

        for (Nir item : data)
        {
            Calendar cal_saved = Calendar.getInstance();
            cal_saved.setTime(item.getDate());

            sameMonth = (cal_saved.get(Calendar.YEAR) == cal_date.get(Calendar.YEAR)) &&
                    (cal_saved.get(Calendar.DAY_OF_YEAR) == cal_date.get(Calendar.DAY_OF_YEAR));

            if(sameMonth)
                ob.add(item);
        }

        return ob;
    }

    /**
     * Only "OUT" invoices. This method matches the linked client's Guid, whereas
     * GetClientInvoicesListByPeriod matches Client.Id.
     */
    public List<Invoice> GetClientInvoicesListByPeriod1(String  id, Date fromDate, Date toDate) {
        ArrayList<Invoice> Invoices = new ArrayList<>();

        RealmResults<Invoice> ob = null;

        if(user1 != null) {
            ob = realm
                    .where(Invoice.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("InvoiceType", "OUT")
                    .and()
                    .equalTo("Client.Guid", id)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            ob = realm
                    .where(Invoice.class)
                    .and()
                    .equalTo("InvoiceType", "OUT")
                    .and()
                    .equalTo("Client.Guid", id)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Invoice item : ob)
        {
            Invoices.add(item);
        }

        return Invoices;
    }

    public List<Invoice> GetClientInvoicesListByPeriod(String  id, Date fromDate, Date toDate) {
        ArrayList<Invoice> Invoices = new ArrayList<>();

        RealmResults<Invoice> ob = null;

        if(user1 != null) {
            ob = realm
                    .where(Invoice.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("InvoiceType", "OUT")
                    .and()
                    .equalTo("Client.Id", id)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            ob = realm
                    .where(Invoice.class)
                    .and()
                    .equalTo("InvoiceType", "OUT")
                    .and()
                    .equalTo("Client.Id", id)
                    .and()
                    .greaterThanOrEqualTo("Date", fromDate)
                    .and()
                    .lessThanOrEqualTo("Date", toDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Invoice item : ob)
        {
            Invoices.add(item);
        }

        return Invoices;
    }



    /**
     * Matches the invoice's own ClientGuid field, not a field reached through the Client link.
     */
    public List<Invoice> GetClientInvoicesList(String  idGuid) {
        ArrayList<Invoice> ob = new ArrayList<>();

        RealmResults<Invoice> data = null;

        if(user1 != null) {
            data = realm
                    .where(Invoice.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("InvoiceType", "OUT")
                    .and()
                    .equalTo("ClientGuid", idGuid)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            data = realm
                    .where(Invoice.class)
                    .and()
                    .equalTo("InvoiceType", "OUT")
                    .and()
                    .equalTo("ClientGuid", idGuid)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Invoice item : data)
        {
            ob.add(item);
        }

        return ob;
    }


    /**
     * Same query as GetSupplierNirsList1: it matches on the linked supplier's Guid.
     */
    public List<Nir> GetFurnizorNirsList(String  idGuid) {
        ArrayList<Nir> ob = new ArrayList<>();

        RealmResults<Nir> data = null;

        if(user1 != null) {
            data = realm
                    .where(Nir.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("Supplier.Guid", idGuid)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            data = realm
                    .where(Nir.class)
                    .and()
                    .equalTo("Supplier.Guid", idGuid)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Nir item : data)
        {
            ob.add(item);
        }

        return ob;
    }

    /**
     * Matches on the linked supplier's Id rather than its Guid.
     */
    public List<Nir> GetSupplierNirsList(String id) {
        ArrayList<Nir> ob = new ArrayList<>();

        RealmResults<Nir> data = null;

        if(user1 != null) {
            data = realm
                    .where(Nir.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("Supplier.Id", id)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            data = realm
                    .where(Nir.class)
                    .and()
                    .equalTo("Supplier.Id", id)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Nir item : data)
        {
            ob.add(item);
        }

        return ob;
    }

    public List<Nir> GetSupplierNirsList1(String idGuid) {
        ArrayList<Nir> ob = new ArrayList<>();

        RealmResults<Nir> data = null;

        if(user1 != null) {
            data = realm
                    .where(Nir.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .equalTo("Supplier.Guid", idGuid)
                    .findAll().sort("Date", Sort.ASCENDING);
        }
        else {
            data = realm
                    .where(Nir.class)
                    .and()
                    .equalTo("Supplier.Guid", idGuid)
                    .findAll().sort("Date", Sort.ASCENDING);
        }


        for (Nir item : data)
        {
            ob.add(item);
        }

        return ob;
    }



    /**
     * A user row whose Guid is null counts as not existing.
     */
    public boolean UserNameExists(String name)
    {
        User user = realm.where(User.class).equalTo("_userName", name).findFirst();

        return !(user == null || user.getGuid() == null);
    }


    /**
     * A user with this name must exist, because findFirst gives null otherwise and the setters
     * below would fail. executeTransaction runs on the calling thread, which is why the object
     * read from realm can be changed inside it.
     */
    public void UpdateUserPassword(String userName, String password){

        final User user = realm
                .where(User.class)
                .equalTo("_userName", userName)
                .findFirst();


        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {

                user.setPassword(password);
                user.setAddingModifyingDate(new Date());
            }
        });

    }




    /**
     * Filters an in-memory NIR list and keeps the input order. All four dates must be non-null
     * even when a filter is "Oricand", since the bounds are built before the loop. Empty
     * clientName or invoiceNumberString turns that check off.
     */
    public  ArrayList<Nir> GetNirsListWithFilters(ArrayList<Nir> listaNirs,Date startDate,Date endDate,String clientName,String status,String invoiceNumberString,String NirFilter,Date startTermDate,Date endTermDate,String TermFilter){

        // Bounds are widened by one day so that strict before/after checks include the end dates
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.DATE, -1);
        // Example: startDate 10 May 08:00 gives a lower bound of 9 May 08:00, and an item must be
        // strictly after it.
        Date dayBefore = cal.getTime();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(endDate);
        cal1.add(Calendar.DATE, 1);
        Date nextDay = cal1.getTime();

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(startTermDate);
        cal2.add(Calendar.DATE, -1);
        Date dayBefore2 = cal2.getTime();
        Calendar cal3 = Calendar.getInstance();
        cal3.setTime(endTermDate);
        cal3.add(Calendar.DATE, 1);
        Date nextDay2 = cal3.getTime();

        // Reset so a number from an earlier call is never compared. A non-digit string makes
        // parseInt throw NumberFormatException.
        invoiceNumber1 = 0;

        if(!invoiceNumberString.isEmpty())
            invoiceNumber1 = Integer.parseInt(invoiceNumberString);

        ArrayList<Nir> filteredList = new ArrayList<>();

        for (Nir item: listaNirs){

            String Status = ChangeNirStatus(item);


            // "Oricand" skips a date window, and "Toate Statusurile" skips the status check.
            // Status is matched case-insensitively. The supplier is read only when clientName is
            // non-empty, so it must be non-null in that case.
            if(((NirFilter.equals("Oricand") ||  (dayBefore.before(item.getDate()) && nextDay.after(item.getDate()))) && (TermFilter.equals("Oricand") ||  (dayBefore2.before(item.getTermDate()) && nextDay2.after(item.getTermDate())))) &&
                    (clientName.isEmpty() || item.getSupplier().getName().toLowerCase().contains(clientName.toLowerCase())) &&
                    ((status.equals("Toate Statusurile")) || status.toLowerCase().equals(Status.toLowerCase())) &&
                    (invoiceNumberString.isEmpty() || invoiceNumber1 == item.getNirNumber()))
                filteredList.add(item);
        }

        return  filteredList;
    }



    /**
     * Filters an in-memory receipt list. "Oricand" disables the date window, and "Toate" disables
     * the status, document type and series checks. The result is sorted newest first.
     */
    public ArrayList<Receipt> GetReceiptsListWithFilters(ArrayList<Receipt> listaDocumente,Date startDate,Date endDate,String status,String tipDocument,String serie,String clientName,String invoiceNumberString,String filter){

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.DATE, -1);
        Date dayBefore = cal.getTime();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(endDate);
        cal1.add(Calendar.DATE, 1);
        Date nextDay = cal1.getTime();

        invoiceNumber1 = 0;

        if(!invoiceNumberString.isEmpty())
            invoiceNumber1 = Integer.parseInt(invoiceNumberString);

        ArrayList<Receipt> filteredList = new ArrayList<>();

        for (Receipt item: listaDocumente){
            if(((filter.equals("Oricand") ||  (dayBefore.before(item.getDate()) && nextDay.after(item.getDate())))) &&
                    (clientName.isEmpty() || item.getClientName().toLowerCase().contains(clientName.toLowerCase())) &&
                    ((status.equals("Toate")) || status.equals(item.getStatus())) &&
                    ((tipDocument.equals("Toate")) || tipDocument.equals(item.getTipDocument()))) {
                // Receipts without a series skip the series check, so they stay in the result even
                // when a specific serie is chosen.
                if (item.getSeries() != null) {
                    if (((serie.equals("Toate")) || serie.equals(item.getSeries().getSeriesName())) && (invoiceNumberString.isEmpty() || invoiceNumber1 == item.getDocumentNumber()))
                        filteredList.add(item);
                } else {
                    if ((invoiceNumberString.isEmpty() || invoiceNumber1 == item.getDocumentNumber()))
                        filteredList.add(item);
                }
            }
        }

        // Newest first
        Collections.sort(filteredList, new Comparator<Receipt>() {
            @Override
            public int compare(Receipt lhs, Receipt rhs) {
               if(lhs.getDate().after(rhs.getDate()))
                   return -1;
                else
                   return 1;
            }
        });


        return  filteredList;
    }

    /**
     * Filters cash-register entries and keeps the input order. An empty min or max string leaves
     * that side unbounded, and both bounds are inclusive. Example: min "10" with max "" keeps
     * values 10 and 25 but drops 9.5. Non-numeric input makes the parse throw
     * NumberFormatException.
     */
    public ArrayList<Receipt2> GetRegDeCasaListWithFilters(ArrayList<Receipt2> listaDocumente,Date startDate,Date endDate,String FilterBy,String tipDocument,String serie,String invoiceNumberString,String filter,String representator,String minValString,String maxValString){

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.DATE, -1);
        Date dayBefore = cal.getTime();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(endDate);
        cal1.add(Calendar.DATE, 1);
        Date nextDay = cal1.getTime();
        float minVal = 0;
        float maxVal = 0;

        if(!minValString.isEmpty())
            minVal = Float.parseFloat(minValString);
        if(!maxValString.isEmpty())
            maxVal = Float.parseFloat(maxValString);

        invoiceNumber1 = 0;

        if(!invoiceNumberString.isEmpty())
            invoiceNumber1 = Integer.parseInt(invoiceNumberString);

        ArrayList<Receipt2> filteredList = new ArrayList<>();

        for (Receipt2 item: listaDocumente){
            // The value clause has one branch for each combination of empty and non-empty bounds.
            // Only the branch matching the inputs can be true.
            if(((filter.equals("Oricand") ||  (dayBefore.before(item.getDate()) && nextDay.after(item.getDate())))) &&
                    ((!minValString.isEmpty() && !maxValString.isEmpty() && item.getValue() >= minVal && item.getValue() <= maxVal) || (!minValString.isEmpty() && maxValString.isEmpty() && item.getValue() >= minVal) || (minValString.isEmpty() && !maxValString.isEmpty() && item.getValue() <= maxVal) || (minValString.isEmpty() && maxValString.isEmpty())) &&
                    (representator.isEmpty() || item.getReprezentand().toLowerCase().contains(representator.toLowerCase())) &&
                    ((FilterBy.equals("Toate")) || FilterBy.equals(item.getIncasarePlata())) &&
                    ((tipDocument.equals("Toate")) || tipDocument.equals(item.getTipDocument()))){
                // As in GetReceiptsListWithFilters, entries without a series skip the series
                // check.
                if(item.getSeries() != null) {
                    if (((serie.equals("Toate")) || serie.equals(item.getSeries().getSeriesName())) && (invoiceNumberString.isEmpty() || invoiceNumber1 == item.getDocumentNumber()))
                        filteredList.add(item);
                }
                else{
                    if ((invoiceNumberString.isEmpty() || invoiceNumber1 == item.getDocumentNumber()))
                        filteredList.add(item);
                }
            }
        }


        return  filteredList;
    }

    /**
     * Matches through the linked User's id field. Returns null when no rating exists.
     */
    public AppRating GetAppRatingByUserId(String userId)
    {

            AppRating appRating = realm
                    .where(AppRating.class)
                    .equalTo("User.id", userId)
                    .findFirst();


            return appRating;
    }

    /**
     * Both branches store the same data, and CumparatorGuid is always set to an empty string. The
     * returned value is the Guid, not the primary key.
     */
    public String AddAppRating(float rating,final User userObj)
    {
        String ratingId = UUID.randomUUID().toString();

        if(user1 != null){

            realm.beginTransaction();
            // The primary key is a second random UUID, separate from ratingId, so callers holding
            // the return value must look the rating up by Guid.
            AppRating appRating = realm.createObject(AppRating.class, UUID.randomUUID().toString());
            appRating.setUser(userObj);
            appRating.setRating(rating);
            appRating.setAddingModifyingDate(new Date());
            appRating.setGuid(ratingId);
            appRating.setCumparatorGuid("");
            realm.commitTransaction();
        }
        else{

            realm.beginTransaction();
            AppRating appRating = realm.createObject(AppRating.class, UUID.randomUUID().toString());
            appRating.setUser(userObj);
            appRating.setRating(rating);
            appRating.setAddingModifyingDate(new Date());
            appRating.setGuid(ratingId);
            appRating.setCumparatorGuid("");
            realm.commitTransaction();
        }

        return ratingId;
    }

    /**
     * Order follows the ReceiptInvoice rows, which are unsorted. Duplicate link rows give
     * duplicate entries in the list.
     */
    public ArrayList<Receipt> GetInvoiceReceiptList1(String invoiceGuid)
    {
        ArrayList<Receipt> receipts = new ArrayList<>();

        RealmResults<ReceiptInvoice> receipts1 = realm
                .where(ReceiptInvoice.class)
                .and()
                .equalTo("InvoiceGuid", invoiceGuid)
                .findAll();

        for (ReceiptInvoice item: receipts1) {

            Receipt receipt = GetReceiptByGuid(item.getReceiptGuid());
            receipts.add(receipt);
        }

        return receipts;
    }

    /**
     * Same as GetInvoiceReceiptList1, but it resolves each link row to a Receipt2.
     */
    public ArrayList<Receipt2> GetInvoiceReceiptList(String invoiceGuid)
    {
        ArrayList<Receipt2> receipts = new ArrayList<>();

        RealmResults<ReceiptInvoice> receipts1 = realm
                .where(ReceiptInvoice.class)
                .and()
                .equalTo("InvoiceGuid", invoiceGuid)
                .findAll();

        for (ReceiptInvoice item: receipts1) {

            Receipt2 receipt = GetReceipt2ByGuid(item.getReceiptGuid());
            receipts.add(receipt);
        }

        return receipts;
    }


    /**
     * user1 must be non-null. Chained conditions with no and() are still combined with AND. Unlike
     * the other period queries, results come newest first.
     */
    public ArrayList<Receipt> GetClientReceiptListByPeriod(String  id, Date fromDate, Date toDate) {
        RealmResults<Receipt> data = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .equalTo("ClientFurnizorId", id)
                .greaterThanOrEqualTo("Date", fromDate)
                .lessThanOrEqualTo("Date", toDate)
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Receipt> receiptsList = new ArrayList<>();

        for (Receipt item : data) {
            receiptsList.add(item);
        }

        return receiptsList;
    }

}
