package Repository;
import DataEntities.Client;
import DataEntities.Column;
import DataEntities.Cumparator;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.ListItem;
import DataEntities.Nir;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Stock;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.Invoice2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.ReceiptNir2;
import PrivaRa.Series2;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Realm-backed repository. Most methods read user1.getCumparatorGuid() and throw
 * NullPointerException if user1 is unset. Only GetReceiptsByIncasarePlata and GetReceiptsByMonth
 * check user1 for null.
 */
public class RealmDatabaseHandler {

    Realm realm;
    ArrayList<Invoice2> list;
    public String username1;
    public User user1;
    Settings1 selectedNirImage;

    Context context;

    /**
     * Only rows belonging to the current user's CumparatorGuid are removed. Other accounts' rows
     * stay.
     */
    public void DeleteAllSuppliers(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Supplier.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }

        });
    }

    /**
     * Keeps the row whose _userName equals username1, so the signed-in user survives. All other
     * users of the same CumparatorGuid are removed.
     */
    public void DeleteAllUsers(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(User.class)
                        .notEqualTo("_userName", username1).and()
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }
        });
    }

    public void DeleteAllSeries(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Series.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }

        });
    }

    public void DeleteAllProducts(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Product.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }

        });
    }

    public void DeleteAllStocks(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Stock.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }

        });
    }

    public void DeleteAllReceipts(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Receipt.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }

        });
    }

    /**
     * Invoices and their product lines for this CumparatorGuid are removed in one transaction, so
     * either both go or neither does.
     */
    public void DeleteAllInvoices(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Invoice.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
                realm.where(InvoiceProduct.class)
                        .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                        .findAll().deleteAllFromRealm();
            }

        });
    }

    /**
     * Sorted by _FirmName ascending. Each item carries only the firm ID and a single column with
     * an empty header holding the firm name.
     */
    public ArrayList<ListItem> GetAllFirms(){
        RealmResults<Firm> firms1;
        firms1 = realm.where(Firm.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .findAll().sort("_FirmName", Sort.ASCENDING);

        ArrayList<ListItem> listItems = new ArrayList<>();

        for (Firm firm : firms1)
        {
            ListItem listItem = new ListItem(firm.getID(), null, null, new Column("", firm.getFirmName()), null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0);
            listItems.add(listItem);
        }
        return listItems;
    }

    /**
     * Returns a detached Series2 copy of the used series for docName, or null if none is marked
     * used. For example, the text reads "A , Primul Nr. 1 , Nr. curent 5".
     */
    public Series2 GetUtilizedSeries(String docName){
        Series series1 = realm.where(Series.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("SerieUtilizata", true).and().equalTo("DocumentName", docName).findFirst();
        if (series1 != null){
            Series2 series = new Series2();
            series.setDocumentName(series1.getDocumentName());
            series.setSeriesName(series1.getSeriesName());
            series.setSeriesFirstNumber(series1.getSeriesFirstNumber());
            series.setSerieUtilizata(series1.getSerieUtilizata());
            series.setSeriesCurrentNumber(series1.getSeriesCurrentNumber());
            series.setText(series1.getSeriesName() + " , Primul Nr. " + series1.getSeriesFirstNumber() + " , Nr. curent " + series1.getSeriesCurrentNumber());
            series.setCumparatorGuid(series1.getCumparatorGuid());
            series.setAddingModifyingDate(series1.getAddingModifyingDate());
            series.setGuid(series1.getGuid());
            return series;
        }
        return null;
    }

    /**
     * Returns the managed Realm object itself rather than a copy, or null if no series is marked
     * used.
     */
    public Series GetUtilizedSeries1(String docName){

        Series series1 = realm.where(Series.class).equalTo("CumparatorGuid", user1.getCumparatorGuid() ).and().equalTo("SerieUtilizata", true).and().equalTo("DocumentName", docName ).findFirst();
        if (series1 != null){
            return series1;
        }
        return null;

    }

    /**
     * True if the Guid is referenced as a firm bank, a client bank or a product unit measure. The
     * check spans all CumparatorGuids.
     */
    public boolean DivisionExistsInDb(String divisionGuid){
        RealmResults<Firm> firmsList = realm.where(Firm.class).equalTo("_Bank.Guid", divisionGuid).findAll();
        RealmResults<Client> clientsList = realm.where(Client.class).equalTo("_bank.Guid", divisionGuid).findAll();
        RealmResults<Product> productsList = realm.where(Product.class).equalTo("_unitmeasure.Guid", divisionGuid).findAll();

        if (firmsList.size() != 0 || clientsList.size() != 0 || productsList.size() != 0){
            return true;
        }
        return false;
    }

    /**
     * Sets the chosen series to utilizedSeries and clears the flag on every other series with the
     * same document name. When utilizedSeries is true, this leaves at most one used series for
     * that document. Each series is written in its own transaction. The query is not filtered by
     * CumparatorGuid. Every series must have a non-null Guid, or equals throws.
     */
    public void UpdateSeriesUtilizedSeriesValue(String documentName, final String seriesGuid, final boolean utilizedSeries){
        RealmResults<Series> seriesRealmResults = realm.where(Series.class).equalTo("DocumentName", documentName).findAll();

        for (final Series series : seriesRealmResults) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    if (series.getGuid().equals(seriesGuid)){
                        series.setSerieUtilizata(utilizedSeries);
                    } else {
                        series.setSerieUtilizata(false);
                    }
                }
            });

        }

    }

    /**
     * The argument is compared with the linked Series Guid. The result is true if any invoice, NIR
     * or receipt uses that series.
     */
    public boolean SeriesExistsOnDoc(String seriesName){
        RealmResults<Invoice> invoiceList = realm.where(Invoice.class).equalTo("Series.Guid", seriesName).findAll();
        RealmResults<Nir> nirList = realm.where(Nir.class).equalTo("Series.Guid", seriesName).findAll();
        RealmResults<Receipt> receiptList = realm.where(Receipt.class).equalTo("Series.Guid", seriesName).findAll();

        if (invoiceList.size() != 0 || nirList.size() != 0 || receiptList.size() != 0){
            return true;
        }
        return false;
    }

    /**
     * Removes every series with that Guid. Returns true whether or not one was found.
     */
    public boolean DeleteSeries(final String seriesName){
        Series series1 = GetSeriesByGuid(seriesName);
        if (series1 != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<Series> seriesList = realm.where(Series.class).equalTo("Guid", seriesName).findAll();
                    seriesList.deleteAllFromRealm();
                }
            });
        }
        return true;
    }

    /**
     * Replaces the receipt's invoice links in order: delete the old rows, create the new ones,
     * then rewrite the header and its list. Client, firm and series are left untouched. The
     * success message is returned even when no receipt with that Guid exists.
     */
    public String UpdateReceipt(Receipt2 receipt){
        Receipt receipt1 = GetReceiptByGuid(receipt.getGuid());
        if (receipt1 != null){

            realm.beginTransaction();
            realm.where(ReceiptInvoice.class)
                    .equalTo("ReceiptGuid", receipt.getGuid())
                    .findAll().deleteAllFromRealm();
            realm.commitTransaction();

            RealmList<ReceiptInvoice> realmList = new RealmList<>();

            for (ReceiptInvoice2 obj : receipt.getReceiptInvoices()){
                realm.beginTransaction();
                // Each link is created and committed in its own transaction before the receipt
                // header is changed.
                ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
                receiptInvoice.setReceiptGuid(receipt1.getGuid());
                receiptInvoice.setInvoiceGuid(obj.getInvoiceGuid());
                receiptInvoice.setValue(obj.getValue());
                receiptInvoice.setCumparatorGuid(user1.getCumparatorGuid());
                receiptInvoice.setAddingModifyingDate(new Date());
                receiptInvoice.setGuid(UUID.randomUUID().toString());
                realm.commitTransaction();

                realmList.add(receiptInvoice);
            }

            realm.beginTransaction();
            receipt1.setDocumentNumber(receipt.getDocumentNumber());
            receipt1.setDate(receipt.getDate());
            receipt1.setValue(receipt.getValue());
            receipt1.setReprezentand(receipt.getReprezentand());
            receipt1.setStatus(receipt.getStatus());
            // Setting the list replaces the old link list with the newly created rows.
            receipt1.setReceiptInvoices(realmList);
            receipt1.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }

        return "Document modificat cu success!";
    }

    /**
     * Same sequence as UpdateReceipt, applied to the payment-to-NIR links.
     */
    public String UpdatePlata(Receipt2 receipt){
        Receipt receipt1 = GetReceiptByGuid(receipt.getGuid());
        if (receipt1 != null){

            realm.beginTransaction();
            realm.where(ReceiptNir.class)
                    .equalTo("ReceiptGuid", receipt.getGuid())
                    .findAll().deleteAllFromRealm();
            realm.commitTransaction();

            RealmList<ReceiptNir> realmList = new RealmList<>();

            for (ReceiptNir2 obj : receipt.getReceiptNirs()){
                realm.beginTransaction();
                ReceiptNir receiptInvoice = realm.createObject(ReceiptNir.class, UUID.randomUUID().toString());
                receiptInvoice.setReceiptGuid(receipt1.getGuid());
                receiptInvoice.setNirGuid(obj.getNirGuid());
                receiptInvoice.setValue(obj.getValue());
                receiptInvoice.setCumparatorGuid(user1.getCumparatorGuid());
                receiptInvoice.setAddingModifyingDate(new Date());
                receiptInvoice.setGuid(UUID.randomUUID().toString());
                realm.commitTransaction();

                realmList.add(receiptInvoice);
            }

            realm.beginTransaction();
            receipt1.setDocumentNumber(receipt.getDocumentNumber());
            receipt1.setDate(receipt.getDate());
            receipt1.setValue(receipt.getValue());
            receipt1.setReprezentand(receipt.getReprezentand());
            receipt1.setStatus(receipt.getStatus());
            receipt1.setReceiptNirs(realmList);
            receipt1.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }

        return "Document modificat cu success!";
    }

    public Receipt GetReceiptById(String id){
        return realm.where(Receipt.class).equalTo("Id", id).findFirst();
    }

    public Receipt GetReceiptByGuid(String guid){
        return realm.where(Receipt.class).equalTo("Guid", guid).findFirst();
    }

    public Receipt GetReceiptByInvoiceId(String id){
        return realm.where(Receipt.class).equalTo("InvoiceNirGuid", id).findFirst();
    }

    /**
     * Removes the receipt's NIR links, each by its Guid, inside the same transaction, and then
     * removes the receipt itself.
     */
    public void DeletePlata(final Receipt receipt1){
        final Receipt receipt = GetReceiptByGuid(receipt1.getGuid());
        if (receipt != null){

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    ArrayList<ReceiptNir> realmList = GetReceiptNirsList1(receipt.getGuid());

                    for (ReceiptNir obj : realmList){
                        RealmResults<ReceiptNir> receiptInvoiceList = realm.where(ReceiptNir.class)
                                .equalTo("Guid", obj.getGuid())
                                .findAll();

                        receiptInvoiceList.deleteAllFromRealm();
                    }

                    RealmResults<Receipt> receiptList = realm.where(Receipt.class).equalTo("Guid", receipt.getGuid()).findAll();
                    receiptList.deleteAllFromRealm();

                }
            });
        }
    }

    /**
     * Replaces this handler's realm field with the default instance, so every later call on the
     * handler uses that instance. context must be non-null. A null argument still runs an empty
     * transaction.
     */
    public void DeleteNirImage(final Settings1 selectedFirmOnNirImage) {

        selectedNirImage = selectedFirmOnNirImage;

        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (selectedNirImage != null) {
                    RealmResults<Settings1> settings = realm.where(Settings1.class)
                            .equalTo("Guid", selectedNirImage.getGuid())
                            .findAll();
                    settings.deleteAllFromRealm();

                }
            }
        });

    }

    /**
     * Link rows are deleted before the receipt, all inside one transaction.
     */
    public void DeleteReceipt(final Receipt receipt1){
        final Receipt receipt = GetReceiptByGuid(receipt1.getGuid());
        if (receipt != null){

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    ArrayList<ReceiptInvoice> realmList = GetReceiptInvoicesList1(receipt.getGuid());

                    for (ReceiptInvoice obj : realmList){
                        RealmResults<ReceiptInvoice> receiptInvoiceList = realm.where(ReceiptInvoice.class)
                                .equalTo("Guid", obj.getGuid())
                                .findAll();

                        receiptInvoiceList.deleteAllFromRealm();
                    }

                    RealmResults<Settings1> nirImageList = realm.where(Settings1.class)
                            .equalTo("FirmOnInvoiceFirmGuid", receipt.getGuid())
                            .findAll();
                    nirImageList.deleteAllFromRealm();

                    RealmResults<Client> clientImageList = realm.where(Client.class)
                            .equalTo("CumparatorGuid", receipt.getGuid())
                            .findAll();
                    clientImageList.deleteAllFromRealm();

                    RealmResults<Firm> firmImageList = realm.where(Firm.class)
                            .equalTo("CumparatorGuid", receipt.getGuid())
                            .findAll();
                    firmImageList.deleteAllFromRealm();

                    RealmResults<Receipt> receiptList = realm.where(Receipt.class).equalTo("Guid", receipt.getGuid()).findAll();
                    receiptList.deleteAllFromRealm();

                }
            });
        }
    }

    /**
     * Links are committed one by one before the receipt exists. Each link carries ReceiptGuid =
     * receipt.getGuid(), and the receipt later gets the same Guid, which ties them together.
     */
    public String AddReceipt(Receipt2 receipt){
        Firm firm = GetFirmByCumparatorGuid(user1.getCumparatorGuid());
        Client client = GetClientByGuid(receipt.getClientGuid());
        Series series = null;

        // Looks up the series by Guid first. If that Guid is not stored locally, it falls back to
        // the document name plus series name.
        if (receipt.getSeries() != null){
            series = GetSeriesByGuid(receipt.getSeries().getGuid());
            if (series == null){
                series = GetSeriesByDocNameAndName(receipt.getSeries().getDocumentName(), receipt.getSeries().getSeriesName());
            }
        }

        RealmList<ReceiptInvoice> realmList = new RealmList<>();

        for (ReceiptInvoice2 obj : receipt.getReceiptInvoices()){

            realm.beginTransaction();
            ReceiptInvoice receiptInvoice = realm.createObject(ReceiptInvoice.class, UUID.randomUUID().toString());
            receiptInvoice.setInvoiceText(obj.getInvoiceText());
            receiptInvoice.setInvoiceTotalValue(obj.getInvoiceTotalValue());
            receiptInvoice.setSoldInvoice(obj.getSoldInvoice());
            receiptInvoice.setReceiptGuid(receipt.getGuid());
            receiptInvoice.setInvoiceGuid(obj.getInvoiceGuid());
            receiptInvoice.setValue(obj.getValue());
            receiptInvoice.setCumparatorGuid(user1.getCumparatorGuid());
            receiptInvoice.setAddingModifyingDate(new Date());
            receiptInvoice.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();

            realmList.add(receiptInvoice);
        }

        //Salvam chitanta
        realm.beginTransaction();
        Receipt receipt1 = realm.createObject(Receipt.class, UUID.randomUUID().toString());
        // Firm, client and series are attached only when found. Otherwise those links stay unset
        // while the plain name and Guid fields are still copied.
        if (firm != null){
            receipt1.setFirm(firm);
            receipt1.setFirmGuid(firm.getGuid());
        }
        if (client != null){
            receipt1.setClient(client);
        }
        receipt1.setIncasarePlata(receipt.getIncasarePlata());
        receipt1.setClientName(receipt.getClientName());
        receipt1.setClientGuid(receipt.getClientGuid());
        receipt1.setTipDocument(receipt.getTipDocument());
        receipt1.setDocumentNumber(receipt.getDocumentNumber());
        if (series != null){
            receipt1.setSeries(series);
        }
        receipt1.setDate(receipt.getDate());
        receipt1.setValue(receipt.getValue());
        receipt1.setReprezentand(receipt.getReprezentand());
        receipt1.setStatus(receipt.getStatus());
        receipt1.setReceiptInvoices(realmList);
        receipt1.setAddingModifyingDate(new Date());
        receipt1.setCumparatorGuid(user1.getCumparatorGuid());
        receipt1.setGuid(receipt.getGuid());
        realm.commitTransaction();

        return "Document adaugat cu success!";
    }

    /**
     * Payment counterpart of AddReceipt. ClientGuid is used to look up a Supplier, and no series
     * is assigned.
     */
    public String AddPlata(Receipt2 receipt){
        Firm firm = GetFirmByCumparatorGuid(user1.getCumparatorGuid());
        Supplier supplier = GetSupplierByGuid(receipt.getClientGuid());

        RealmList<ReceiptNir> realmList = new RealmList<>();

        for (ReceiptNir2 obj : receipt.getReceiptNirs()){

            realm.beginTransaction();
            ReceiptNir receiptInvoice = realm.createObject(ReceiptNir.class, UUID.randomUUID().toString());
            receiptInvoice.setNirText(obj.getNirText());
            receiptInvoice.setNirTotalValue(obj.getNirTotalValue());
            receiptInvoice.setSoldNir(obj.getSoldNir());
            receiptInvoice.setReceiptGuid(receipt.getGuid());
            receiptInvoice.setNirGuid(obj.getNirGuid());
            receiptInvoice.setValue(obj.getValue());
            receiptInvoice.setCumparatorGuid(user1.getCumparatorGuid());
            receiptInvoice.setAddingModifyingDate(new Date());
            receiptInvoice.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();

            realmList.add(receiptInvoice);
        }

        realm.beginTransaction();
        Receipt receipt1 = realm.createObject(Receipt.class, UUID.randomUUID().toString());
        if (firm != null){
            receipt1.setFirm(firm);
            receipt1.setFirmGuid(firm.getGuid());
        }
        if (supplier != null){
            receipt1.setSupplier(supplier);
        }
        receipt1.setIncasarePlata(receipt.getIncasarePlata());
        receipt1.setClientName(receipt.getClientName());
        receipt1.setClientGuid(receipt.getClientGuid());
        receipt1.setTipDocument(receipt.getTipDocument());
        receipt1.setDocumentNumber(receipt.getDocumentNumber());
        receipt1.setDate(receipt.getDate());
        receipt1.setValue(receipt.getValue());
        receipt1.setReprezentand(receipt.getReprezentand());
        receipt1.setStatus(receipt.getStatus());
        receipt1.setReceiptNirs(realmList);
        receipt1.setAddingModifyingDate(new Date());
        receipt1.setCumparatorGuid(user1.getCumparatorGuid());
        receipt1.setGuid(receipt.getGuid());
        realm.commitTransaction();

        return "Document adaugat cu success!";
    }

    /**
     * Adds to the running received total instead of overwriting it, so each receipt adds its own
     * share. For example, 100.5 already received plus 20 gives 120.5. RemoveInvoicePaidValue is
     * the matching subtraction.
     */
    public void ModifyInvoiceReceivedValue(final float recivedValue, String invoiceID){
        final Invoice invoice = GetInvoiceById(invoiceID);
        if (invoice != null){

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    invoice.setRecived(invoice.getRecived() + recivedValue);
                    invoice.setAddingModifyingDate(new Date());
                }
            });

        }
    }

    public void ModifyNirPaidValue(final float paidValue, String nirID){
        final Nir nir = GetNirById(nirID);
        if (nir != null){

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    nir.setPaid(nir.getPaid() + paidValue);
                    nir.setAddingModifyingDate(new Date());
                }
            });

        }
    }

    /**
     * Undoes ModifyInvoiceReceivedValue by subtracting the same amount. There is no lower bound,
     * so removing 30 from a total of 20 stores -10.
     */
    public void RemoveInvoicePaidValue(final float recivedValue, String invoiceID){
        final Invoice invoice = GetInvoiceById(invoiceID);
        if (invoice != null){

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    invoice.setRecived(invoice.getRecived() - recivedValue);
                    invoice.setAddingModifyingDate(new Date());
                }
            });

        }
    }

    /**
     * Counterpart of ModifyNirPaidValue. The result is not clamped, so it can go below zero.
     */
    public void RemoveNirPaidValue(final float paidValue, String nirID){
        final Nir nir = GetNirById(nirID);
        if (nir != null){

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    nir.setPaid(nir.getPaid() - paidValue);
                    nir.setAddingModifyingDate(new Date());
                }
            });

        }
    }

    /**
     * Looks up by the Cumparator's own Guid, not by a CumparatorGuid field.
     */
    public Cumparator GetCumparatorByCumparatorGuid(String guid){
        return realm.where(Cumparator.class).equalTo("Guid", guid).findFirst();
    }

    /**
     * Newest first. With user1 null, the type is the only filter. The list holds the same managed
     * Realm objects as the query.
     */
    public ArrayList<Receipt> GetReceiptsByIncasarePlata(String type){
        RealmResults<Receipt> receiptList;

        if (user1 != null) {
            receiptList = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", type).findAll().sort("Date", Sort.DESCENDING);
        }

        else {
            receiptList = realm.where(Receipt.class).and().equalTo("IncasarePlata", type).findAll().sort("Date", Sort.DESCENDING);
        }

        ArrayList<Receipt> receipts = new ArrayList<>();

        for (Receipt receipt : receiptList){
            receipts.add(receipt);
        }

        return receipts;
    }

    /**
     * Both bounds are inclusive, and results come oldest first. With user1 null, receipts of every
     * CumparatorGuid are returned.
     */
    public ArrayList<Receipt> GetReceiptsByMonth(String type, Date startDate, Date endDate){
        RealmResults<Receipt> receiptList;

        if (user1 != null) {
            receiptList = realm.where(Receipt.class).
                    equalTo("CumparatorGuid", user1.getCumparatorGuid()).and()
                    .equalTo("IncasarePlata", type).and()
                    .greaterThanOrEqualTo("Date", startDate).and()
                    .lessThanOrEqualTo("Date", endDate)
                    .findAll().sort("Date", Sort.ASCENDING);
        }

        else {
            receiptList = realm.where(Receipt.class).equalTo("IncasarePlata", type).and().greaterThanOrEqualTo("Date", startDate).and().lessThanOrEqualTo("Date", endDate).findAll().sort("Date", Sort.ASCENDING);
        }

        ArrayList<Receipt> receipts = new ArrayList<>();

        for (Receipt receipt : receiptList){
            receipts.add(receipt);
        }

        return receipts;
    }

    /**
     * Loads every receipt of the type and filters in memory. A receipt matches when it falls on
     * the same calendar day as date, compared by year and day of year in the default time zone.
     * For example, 23:59 and 00:00 of one day both match that day. user1 must be set.
     */
    public ArrayList<Receipt> GetReceiptsByDate1(String type, Date date){

        ArrayList<Receipt> receipts = new ArrayList<>();
        RealmResults<Receipt> receiptList = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", type).findAll().sort("Date", Sort.ASCENDING);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(date);

        for (Receipt receipt : receiptList){

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(receipt.getDate());

            boolean boolYear = endCalendar.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR);
            boolean boolDayOfYear = endCalendar.get(Calendar.DAY_OF_YEAR) == startCalendar.get(Calendar.DAY_OF_YEAR);

            if (boolYear && boolDayOfYear){
                receipts.add(receipt);
            }
        }

        return receipts;

    }
}
