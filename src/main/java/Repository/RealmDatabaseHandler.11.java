package Repository;

import DataEntities.Action;
import DataEntities.Agent;
import DataEntities.CoteTva;
import DataEntities.Cumparator;
import DataEntities.DashboardWidget;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Stock;
import DataEntities.Supplier;
import DataEntities.User;

import PrivaRa.Agent2;
import PrivaRa.CoteTva2;
import PrivaRa.Invoice2;
import PrivaRa.Product2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptNir2;
import PrivaRa.Series2;
import PrivaRa.Stock2;

import Utils.Utils_2;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Data access over one Realm instance for the signed-in user. Most queries and bulk deletes are
 * limited to user1's CumparatorGuid, so user1 must be set before any of them run. The Realm must
 * be open on the calling thread.
 */
public class RealmDatabaseHandler {

    Realm realm;
    public User user1;
    Utils_2 utils;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    Date date1;

    Stock stock;
    Context context;


    public CoteTva GetCotaTvaByGuid(String guid){

        // findFirst returns null when no row has this Guid.
        CoteTva obj = realm.where(CoteTva.class).equalTo("Guid", guid).findFirst();
        return obj;
    }

    //region ReceiptNir
    public ArrayList<Receipt2> GetNirReceiptsList(String nirGuid){

        // Builds one Receipt2 per link to this Nir. Each carries all of that receipt's Nir links,
        // each link with its Nir's total and balance.
        RealmResults<ReceiptNir> objs = realm.where(ReceiptNir.class).equalTo("NirGuid", nirGuid).findAll();
        ArrayList<Receipt2> list = new ArrayList<>();
        Receipt obj;
        for(ReceiptNir r : objs){
            // Links whose receipt cannot be found are skipped. A receipt linked to this Nir more
            // than once appears once per link.
            obj = GetReceiptByGuid(r.getReceiptGuid());
            if(obj != null) {
                ArrayList<ReceiptNir2> nirs = new ArrayList<>();
                ReceiptNir2 nir2;
                for (ReceiptNir nir : obj.getReceiptNirs()) {
                    float soldUsed = 0;
                    // This sums all ReceiptNir rows for this Nir, not only the current receipt's,
                    // so the balance counts every receipt recorded against the Nir.
                    for (ReceiptNir r1 : realm.where(ReceiptNir.class).equalTo("NirGuid", nir.getNirGuid()).findAll()) {
                        soldUsed += r1.getValue();
                    }
                    Nir n = GetNirByGuid(nir.getNirGuid());
                    nir2 = new ReceiptNir2();
                    if (n != null) {
                        // The Nir's remaining balance is its total minus every receipt amount
                        // linked to it. For a total of 1000 with links of 300 and 200, the balance
                        // is 500.
                        float sold = n.getTotalValue() - soldUsed;
                        // The date is written as day/month/four-digit year in the device's default
                        // locale.
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        nir2.setNirText("Nir " + n.getNirNumber() + " din " + format.format(n.getDate()));
                        nir2.setNirTotalValue(n.getTotalValue());
                        nir2.setSoldNir(sold);
                    }else{
                        nir2.setNirText("Nir ");
                        nir2.setNirTotalValue(0);
                        nir2.setSoldNir(0);
                    }
                    nir2.setReceiptGuid(nir.getReceiptGuid());
                    nir2.setNirGuid(nir.getNirGuid());
                    nir2.setValue(nir.getValue());
                    nir2.setCumparatorGuid(nir.getCumparatorGuid());
                    nir2.setAddingModifyingDate(nir.getAddingModifyingDate());
                    nir2.setGuid(nir.getGuid());
                    nirs.add(nir2);
                }
                Receipt2 rec = new Receipt2();
                rec.setFirmGuid(obj.getFirmGuid());
                rec.setClientGuid(obj.getClientGuid());
                rec.setClientName(obj.getClientName());
                rec.setIncasarePlata(obj.getIncasarePlata());
                rec.setTipDocument(obj.getTipDocument());
                rec.setDocumentNumber(obj.getDocumentNumber());
                rec.setDate(obj.getDate());
                rec.setValue(obj.getValue());
                rec.setReprezentand(obj.getReprezentand());
                rec.setStatus(obj.getStatus());
                rec.setReceiptNirs(nirs);
                rec.setAddingModifyingDate(obj.getAddingModifyingDate());
                rec.setCumparatorGuid(obj.getCumparatorGuid());
                rec.setGuid(obj.getGuid());
                list.add(rec);
            }
        }
        return list;
    }

    public ArrayList<ReceiptNir> GetNirReceiptList(String nirGuid){

        // This list is not limited to the current user. It returns every link to the Nir.
        RealmResults<ReceiptNir> objs = realm.where(ReceiptNir.class).equalTo("NirGuid", nirGuid).findAll();
        ArrayList<ReceiptNir> list = new ArrayList<>();
        ReceiptNir obj;
        for(ReceiptNir r : objs){
            obj = r;
            list.add(obj);
        }
        return list;
    }

    //endregion

    public String AddAction(String tableName, String action, String objectGuid){

        String validation = "";

        Date actionDate = new Date(), addingModifyingDate = new Date();
        String guid = UUID.randomUUID().toString();

        realm.beginTransaction();
        Action a = realm.createObject(Action.class, UUID.randomUUID().toString());
        a.setTableName(tableName);
        a.setAction(action);
        a.setObjectGuid(objectGuid);
        a.setActionDate(actionDate);
        a.setCumparatorGuid(user1.getCumparatorGuid());
        a.setAddingModifyingDate(addingModifyingDate);
        a.setGuid(guid);
        realm.commitTransaction();

        return validation;
    }

    public ArrayList<Action> GetAllActionsListByFromAndToDate(Date actionDateFrom, Date actionDateTo){
        ArrayList<Action> result = new ArrayList<Action>();

        // Both date bounds are inclusive. Results are newest first and limited to the current
        // user.
        RealmResults<Action> objs = realm.where(Action.class).equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .greaterThanOrEqualTo("ActionDate", actionDateFrom).lessThanOrEqualTo("ActionDate", actionDateTo).findAll()
                .sort("ActionDate", Sort.DESCENDING);

        for(Action obj : objs) {
            result.add(obj);
        }

        return result;
    }

    public ArrayList<Action> GetAllActionsList(){
        ArrayList<Action> result = new ArrayList<Action>();

        // Only the current user's actions are returned, newest first.
        RealmResults<Action> objs = realm.where(Action.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll()
                .sort("ActionDate", Sort.DESCENDING);

        for(Action obj : objs) {
            result.add(obj);
        }

        return result;
    }

    public ArrayList<Action> GetActionsList(String tableName, String objectGuid){
        ArrayList<Action> result = new ArrayList<Action>();

        // Actions are matched by table name and object Guid within the current user's actions,
        // newest first.
        RealmResults<Action> objs = realm.where(Action.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).
                equalTo("TableName", tableName).equalTo("ObjectGuid", objectGuid).findAll().sort("ActionDate", Sort.DESCENDING);
        for(Action obj : objs) {
            result.add(obj);
        }

        return result;
    }

    public Stock GetStockById(String id){

        // Stocks are looked up by Id, not Guid. Returns null when nothing matches.
        Stock obj = realm.where(Stock.class).equalTo("Id", id).findFirst();
        return obj;
    }

    // No filter is applied: the result is always an empty list.
    public ArrayList<Stock2> GetStockList1WithFilters(ArrayList<Stock2> objectsList, String productNumber, String productName){
        ArrayList<Stock2> list = new ArrayList<Stock2>();
        for(Stock2 obj : objectsList){
        }
        return list;
    }

    public ArrayList<Stock2> GetAlarmaStockProducts(){
        ArrayList<Stock2> stocks = new ArrayList<>();
        Stock2 stock;
        Product2 product;
        CoteTva2 cota;
        RealmResults<Stock> objs = realm.where(Stock.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll()
                .sort("Product.Denumire", Sort.ASCENDING);
        for(Stock s : objs) {
            // The check is inclusive, so a stock exactly at its safety level is reported too.
            if(s.getQuantity() <= s.getSafetyStockLevel()) {
                stock = new Stock2();
                stock.setProductNumber(s.getProductNumber());
                stock.setQuantity(s.getQuantity());
                stock.setSafetyStockLevel(s.getSafetyStockLevel());
                stock.setCumparatorGuid(s.getCumparatorGuid());
                stock.setAddingModifyingDate(s.getAddingModifyingDate());
                stock.setGuid(s.getGuid());

                // Only price, owner, date and Guid are copied into the product. A stock without a
                // product is returned with no product set.
                if (s.getProduct() != null) {
                    product = new Product2();
                    cota = new CoteTva2();
                    Product p = s.getProduct();
                    product.setPrice(p.getPrice());
                    product.setCumparatorGuid(p.getCumparatorGuid());
                    product.setAddingModifyingDate(p.getAddingModifyingDate());
                    product.setGuid(p.getGuid());
                    stock.setProduct(product);
                }

                stocks.add(stock);
            }
        }

        return stocks;
    }

    /**
     * Extends the buyer's subscription from its current end date while it is still running,
     * otherwise from now. A null option or a null stored end date throws.
     */
    public void SetSfarsitAbonamentDate(final Cumparator cumparator, String option){
        date1 = new Date();
        // The comparison is strict: when the end date equals the current moment, the extension
        // starts from now.
        if(date1.before(cumparator.getDataSfarsitAbonament())){
            // A month is counted as 30 days and a year as 365, not as calendar months or years.
            if(option.equals("1Luna")){
                Calendar c = Calendar.getInstance();
                c.setTime(cumparator.getDataSfarsitAbonament());
                c.add(Calendar.DATE, 30);
                date1 = c.getTime();
            }
            if(option.equals("1An")){
                Calendar c = Calendar.getInstance();
                c.setTime(cumparator.getDataSfarsitAbonament());
                c.add(Calendar.DATE, 365);
                date1 = c.getTime();
            }
        }
        else{
            if(option.equals("1Luna")){
                date1 = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(date1);
                c.add(Calendar.DATE, 30);
                date1 = c.getTime();
            }
            if(option.equals("1An")){
                date1 = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(date1);
                c.add(Calendar.DATE, 365);
                date1 = c.getTime();
            }
        }
        // The new date is kept in the date1 field because a reassigned local could not be captured
        // by the anonymous transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                cumparator.setDataSfarsitAbonament(date1);
                cumparator.setAddingModifyingDate(new Date());
            }
        });
    }

    //region Agent

    public boolean DeleteAgent(final Agent2 selectedAgent){

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every agent sharing this Guid is deleted. If none match, nothing is deleted, and
                // true is returned either way.
                RealmResults<Agent> obj = realm.where(Agent.class).equalTo("Guid", selectedAgent.getGuid()).findAll();
                obj.deleteAllFromRealm();
            }
        });

        return true;
    }

    public Agent GetAgentById(String id){

        // Finds an agent by its Id field rather than its Guid. Returns null when nothing matches.
        Agent obj = realm.where(Agent.class).equalTo("Id", id).findFirst();
        return obj;
    }

    public Agent GetAgentByFirstNameAndLastName(String firstName, String lastName){

        // This lookup is not limited to the current user. It returns the first match, or null.
        Agent obj = realm.where(Agent.class).equalTo("FirstName", firstName).and().equalTo("LastName", lastName).findFirst();
        return obj;
    }

    public String AddAgent(String firstName, String lastName, String cnp, String phone, String email){

        String validation = "";


        Date addingModifyingDate = new Date();
        String guid = UUID.randomUUID().toString();

        realm.beginTransaction();
        Agent a = realm.createObject(Agent.class, UUID.randomUUID().toString());
        a.setFirstName(firstName);
        a.setLastName(lastName);
        a.setCiCnp(cnp);
        a.setPhone(phone);
        a.setEmail(email);
        a.setCumparatorGuid(user1.getCumparatorGuid());
        a.setAddingModifyingDate(addingModifyingDate);
        a.setGuid(guid);
        realm.commitTransaction();
        validation = "Agent adaugat cu success!";

        return validation;
    }

    public String UpdateAgent(Agent2 oldAgent, String firstName, String lastName, String cnp, String phone, String email){

        Agent agent = GetAgentByGuid(oldAgent.getGuid());
        if(agent != null){
            realm.beginTransaction();
            agent.setFirstName(firstName);
            agent.setLastName(lastName);
            agent.setCiCnp(cnp);
            agent.setPhone(phone);
            agent.setEmail(email);
            agent.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }

        return "Agent modificat cu success!";
    }

    public ArrayList<Agent2> GetAgentsListWithFilters(ArrayList<Agent2> objectsList, String firstName, String lastName, String cicnp, String phone, String email){
        ArrayList<Agent2> list = new ArrayList<Agent2>();

        for(Agent2 obj : objectsList){

            // An empty filter places no constraint on its field. A non-empty filter must appear in
            // the field, ignoring case; for example, "an" matches "Ana". One failed filter drops
            // the item. A null filter or null field throws.
            if(!firstName.isEmpty() && !obj.GetFirstName().toLowerCase().contains(firstName.toLowerCase())
               ||
               !lastName.isEmpty() && !obj.getLastName().toLowerCase().contains(lastName.toLowerCase())
               ||
               !cicnp.isEmpty() && !obj.getCiCnp().toLowerCase().contains(cicnp.toLowerCase())
               ||
               !phone.isEmpty() && !obj.getPhone().toLowerCase().contains(phone.toLowerCase())
               ||
               !email.isEmpty() && !obj.getEmail().toLowerCase().contains(email.toLowerCase())){
                continue;
            }
            list.add(obj);
        }

        return list;
    }
    //endregion

    public CoteTva GetCoteTvaByGuid(String guid){

        CoteTva obj = realm.where(CoteTva.class).equalTo("Guid", guid).findFirst();
        return obj;
    }

    public void DeleteAllActions(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the current user's actions are removed; other users' rows stay.
                RealmResults<Action> objs = realm.where(Action.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
                objs.deleteAllFromRealm();
            }
        });
    }



    public void DeleteAllAgents(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the current user's agents are removed.
                RealmResults<Agent> objs = realm.where(Agent.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
                objs.deleteAllFromRealm();
            }
        });
    }

    public String IncrementNirSeriesCurrentNumber(Series selectedSeries){
        final Series obj = GetSeriesByGuid(selectedSeries.getGuid());
        if(obj != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The read and the write run inside one transaction on the stored object, so
                    // the stored value is what gets incremented.
                    obj.setSeriesCurrentNumber(obj.getSeriesCurrentNumber() + 1);
                    obj.setAddingModifyingDate(new Date());
                }
            });
        }
        if(utils.isOnline(context)){
            Series2 s = new Series2();
            s.setDocumentName(selectedSeries.getDocumentName());
            s.setSeriesName(selectedSeries.getSeriesName());
            s.setSeriesFirstNumber(selectedSeries.getSeriesFirstNumber());
            s.setSeriesCurrentNumber(selectedSeries.getSeriesCurrentNumber());
            s.setSerieUtilizata(selectedSeries.getSerieUtilizata());
            s.setCumparatorGuid(selectedSeries.getCumparatorGuid());
            s.setAddingModifyingDate(selectedSeries.getAddingModifyingDate());
            s.setGuid(selectedSeries.getGuid());
            String validation = "";

            return validation;
        }
        return "offline";
    }

    public Supplier getSupplierByGuid(String guid){
        Supplier obj = realm.where(Supplier.class).equalTo("Guid", guid).findFirst();
        return obj;
    }

    public Series getSeriesByGuid(String guid){
        Series obj = realm.where(Series.class).equalTo("Guid", guid).findFirst();
        return obj;
    }

    public Action GetActionByGuid(String guid){

        Action obj = realm.where(Action.class).equalTo("Guid", guid).findFirst();
        return obj;
    }

    public boolean DeleteStock(final Stock2 selectedStock){
        // A stock still referenced by a Nir line or an invoice line is left in place and false is
        // returned. Only unreferenced stocks are deleted.
        NirProduct nirProd = realm.where(NirProduct.class).equalTo("Stock.Guid", selectedStock.getGuid()).findFirst();
        InvoiceProduct invoiceProd = realm.where(InvoiceProduct.class).equalTo("Stock.Guid", selectedStock.getGuid()).findFirst();
        if(invoiceProd == null && nirProd == null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<Stock> obj = realm.where(Stock.class).equalTo("Guid", selectedStock.getGuid()).findAll();
                    obj.deleteAllFromRealm();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * The quantity is not changed here; only the product number and safety level are written.
     */
    public String UpdateStock(Stock2 selectedStock1, String productNumber, int safetyStockLevel){

        final Stock obj = GetStockByGuid(selectedStock1.getGuid());
        // One timestamp is taken so the stored record and the Stock2 copy carry the same
        // modification time.
        final Date addingModifyingDate = new Date();
        if(obj != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    obj.setProductNumber(productNumber);
                    obj.setSafetyStockLevel(safetyStockLevel);
                    obj.setAddingModifyingDate(addingModifyingDate);
                }
            });
        }
        if(utils.isOnline(context)){
            Stock2 s = new Stock2();
            s.setProductNumber(productNumber);
            s.setQuantity(selectedStock1.getQuantity());
            s.setSafetyStockLevel(safetyStockLevel);
            s.setCumparatorGuid(selectedStock1.getCumparatorGuid());
            s.setAddingModifyingDate(addingModifyingDate);
            s.setGuid(selectedStock1.getGuid());
            s.setProduct(selectedStock1.getProduct());
        }
        return "offline";
    }

    public String IncrementSeriesCurrentNumber(Series selectedSeries){
        final Series obj = GetSeriesByGuid(selectedSeries.getGuid());
        if(obj != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The increment is applied to the stored series found by Guid. If none exists,
                    // nothing changes.
                    obj.setSeriesCurrentNumber(obj.getSeriesCurrentNumber() + 1);
                    obj.setAddingModifyingDate(new Date());
                }
            });
        }

        String validation = "Serie incrementata cu sucess!";

        return validation;
    }

    /**
     * Each call adds a new image-settings row for the firm, even if one already exists for it.
     */
    public void AddInvoiceImages(String firmGuid){

        Settings1 defaultSettings = realm.where(Settings1.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if(defaultSettings != null) {
            realm.beginTransaction();
            Settings1 es = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            es.setFirmOnInvoiceFirmGuid(firmGuid);
            es.setLogoFactura(defaultSettings.getLogoFactura());
            es.setWatermarkFactura(defaultSettings.getWatermarkFactura());
            es.setStampilaFactura(defaultSettings.getStampilaFactura());
            es.setLogoChitanta(defaultSettings.getLogoChitanta());
            es.setAddingModifyingDate(new Date());
            // These rows carry the literal "invoiceImages" instead of a buyer Guid. Queries
            // filtered by the user's CumparatorGuid, including the default-settings lookup above,
            // never return them.
            es.setCumparatorGuid("invoiceImages");
            es.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();
        }else{
            realm.beginTransaction();
            Settings1 es = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            es.setFirmOnInvoiceFirmGuid(firmGuid);
            // Each image is set to "-" when the user has no settings row to copy from.
            es.setLogoFactura("-");
            es.setWatermarkFactura("-");
            es.setStampilaFactura("-");
            es.setLogoChitanta("-");
            es.setAddingModifyingDate(new Date());
            es.setCumparatorGuid("invoiceImages");
            es.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    public List<InvoiceProduct> GetInvoiceProductsListByProductGuid(String productGuid){

        RealmResults<InvoiceProduct> objs = realm.where(InvoiceProduct.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and().equalTo("ProductGuid", productGuid)
                .findAll();
        ArrayList<InvoiceProduct> list = new ArrayList<>();
        InvoiceProduct obj;
        // The copied elements are still managed Realm objects. They stay live and usable only on
        // this thread while the Realm is open.
        for(InvoiceProduct r : objs){
            obj = r;
            list.add(obj);
        }
        return list;
    }

    public void DeleteNirProduct(final NirProduct selectedInvoiceProduct){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every Nir line sharing this Guid is deleted.
                RealmResults<NirProduct> obj = realm.where(NirProduct.class).equalTo("Guid", selectedInvoiceProduct.getGuid()).findAll();
                obj.deleteAllFromRealm();
            }
        });
    }

    //region DashboardWidget

    public DashboardWidget GetDashboardWidgetByName(String name){

        // A widget name is looked up within the current user's widgets only.
        DashboardWidget obj = realm.where(DashboardWidget.class).equalTo("Name", name).and()
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        return obj;
    }

    public void DeleteAllDashboardWidgets(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the current user's widgets are removed.
                RealmResults<DashboardWidget> objs = realm.where(DashboardWidget.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
                objs.deleteAllFromRealm();
            }
        });
    }

    //endregion

    public void SaveSignature(String guid, final String signature){
        // If no invoice has this Guid, nothing is saved.
        final Invoice obj = realm.where(Invoice.class).equalTo("Guid", guid).findFirst();
        if(obj != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    obj.setSignature(signature);
                    obj.setAddingModifyingDate(new Date());
                }
            });
        }
    }

}
