package Repository;
import DataEntities.Agent;
import DataEntities.Client;
import DataEntities.CoteTva;
import DataEntities.Cumparator;
import DataEntities.DashboardWidget;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Stock;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.Client2;
import PrivaRa.CoteTva2;
import PrivaRa.Cumparator2;
import PrivaRa.DashboardWidget2;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceProduct2;
import PrivaRa.Product2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.Series2;
import PrivaRa.Supplier2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Reads entities from the held Realm and copies them into the plain PrivaRa "2" objects.
 * Methods that return DataEntities types hand back live Realm objects, which are only usable while
 * realm is open and on its thread.
 */
public class RealmDatabaseHandler {

    /**
     * Returns null when no receipt has this guid. Each linked invoice gets its unpaid balance from
     * every receipt that pays it, not only this one.
     */
    public Receipt2 GetReceipt2ByGuid(String guid)
    {
        Receipt receipt = GetReceiptByGuid(guid);

        if (receipt != null)
        {
            ArrayList<ReceiptInvoice2> list = new ArrayList<ReceiptInvoice2>();
            for (ReceiptInvoice ri2 : receipt.getReceiptInvoices())
            {
                float soldInvoice = 0.0f;
                // This query also returns the link being converted, so this receipt's own payment
                // is counted in the balance.
                RealmResults<ReceiptInvoice> l = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid",ri2.getInvoiceGuid()).findAll();
                for (ReceiptInvoice r : l)
                {
                    // Float sum over all links to the invoice. For example, an invoice total of
                    // 100 with links of 30 and 20 gives 50 paid.
                    soldInvoice += r.getValue();
                }
                Invoice invoice = GetInvoiceByGuid(ri2.getInvoiceGuid());
                ReceiptInvoice2 ri = new ReceiptInvoice2();

                if (invoice != null)
                {
                    // Remaining balance: 100 - 50 = 50 in the example above. Nothing clamps it, so
                    // payments above the total give a negative value.
                    float invoiceTotalValue = invoice.getTotalValue()-soldInvoice;
                    // The day/month/year pattern is only used for the text below. SimpleDateFormat
                    // is not thread-safe, so any shared instance would need care.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String iT =  "Factura "+ invoice.getSeries().getSeriesName()+" "+invoice.getInvoiceNumber()+" din "+sdf.format(invoice.getDate());
                    ri.setInvoiceText(iT);
                    ri.setInvoiceTotalValue(invoice.getTotalValue());
                    ri.setSoldInvoice(invoiceTotalValue);
                }
                else
                {
                    // With no local invoice the link is still exported, but with placeholder text
                    // and zero totals instead of being dropped.
                    ri.setInvoiceText("Factura ");
                    ri.setInvoiceTotalValue(0);
                    ri.setSoldInvoice(0);
                }
                ri.setReceiptGuid(ri2.getReceiptGuid());
                ri.setInvoiceGuid(ri2.getInvoiceGuid());
                ri.setValue(ri2.getValue());
                ri.setCumparatorGuid(ri2.getCumparatorGuid());
                ri.setAddingModifyingDate(ri2.getAddingModifyingDate());
                ri.setGuid(ri2.getGuid());

                list.add(ri);
            }
            Receipt2 rec = new Receipt2();
            rec.setFirmGuid(receipt.getFirmGuid());
            rec.setClientGuid(receipt.getClientGuid());
            rec.setClientName(receipt.getClientName());
            rec.setIncasarePlata(receipt.getIncasarePlata());
            rec.setTipDocument(receipt.getTipDocument());
            rec.setDocumentNumber(receipt.getDocumentNumber());
            if (receipt.getSeries() != null)
            {
                Series2 s2 = new Series2();
                s2.setDocumentName(receipt.getSeries().getDocumentName());
                s2.setSeriesName(receipt.getSeries().getSeriesName());
                s2.setSeriesFirstNumber(receipt.getSeries().getSeriesFirstNumber());
                s2.setSeriesCurrentNumber(receipt.getSeries().getSeriesCurrentNumber());
                s2.setSerieUtilizata(receipt.getSeries().getSerieUtilizata());
                s2.setCumparatorGuid(receipt.getSeries().getCumparatorGuid());
                s2.setAddingModifyingDate(receipt.getSeries().getAddingModifyingDate());
                s2.setGuid(receipt.getSeries().getGuid());

                rec.setSeries(s2);
            }
            rec.setDate(receipt.getDate());
            rec.setValue(receipt.getValue());
            rec.setReprezentand(receipt.getReprezentand());
            rec.setStatus(receipt.getStatus());
            rec.setReceiptInvoices(list);
            rec.setAddingModifyingDate(receipt.getAddingModifyingDate());
            rec.setCumparatorGuid(receipt.getCumparatorGuid());
            rec.setGuid(receipt.getGuid());
            // Marks this as an ordinary receipt row rather than a summary row.
            rec.setSumRow(false);

            return rec;
        }
        return null;
    }

    /**
     * Returns null when no invoice has this guid. Status is recomputed by ChangeInvoiceStatus, not
     * copied.
     */
    public Invoice2 GetInvoice2ByGuid(String guid)
    {
        Invoice invoice = GetInvoiceByGuid(guid);
        if (invoice != null)
        {
            Invoice2 i2 = new Invoice2();
            i2.setFirmGuid(invoice.getFirmGuid());
            i2.setClientGuid(invoice.getClientGuid());
            i2.setClientName(invoice.getClientName());
            i2.setInvoiceType(invoice.getInvoiceType());
            i2.setDate(invoice.getDate());
            if (invoice.getSeries()!=null)
            {
                Series2 s2 = new Series2();
                s2.setDocumentName(invoice.getSeries().getDocumentName());
                s2.setSeriesName(invoice.getSeries().getSeriesName());
                s2.setSeriesCurrentNumber(invoice.getSeries().getSeriesCurrentNumber());
                s2.setSeriesFirstNumber(invoice.getSeries().getSeriesFirstNumber());
                s2.setSerieUtilizata(invoice.getSeries().getSerieUtilizata());
                s2.setText(invoice.getSeries().getText());
                s2.setCumparatorGuid(invoice.getSeries().getCumparatorGuid());
                s2.setAddingModifyingDate(invoice.getSeries().getAddingModifyingDate());
                s2.setGuid(invoice.getSeries().getGuid());

                i2.setSeries(s2);
            }
            i2.setIntocmitDeUserGuid(invoice.getIntocmitDeUserGuid());
            i2.setIntocmitDeUserName(invoice.getIntocmitDeUserName());
            i2.setAviz(invoice.getAviz());
            i2.setDelegateName(invoice.getDelegateName());
            i2.setTermenPlata(invoice.getTermenPlata());
            i2.setMentiuni(invoice.getMentiuni());
            i2.setTvaLaIncasare(invoice.getTvaLaIncasare());
            i2.setDataLivrarii(invoice.getDataLivrarii());
            i2.setDataIncasarii(invoice.getDataIncasarii());
            i2.setValue(invoice.getValue());
            i2.setTva(invoice.getTva());
            i2.setTotalValue(invoice.getTotalValue());
            i2.setInvoiceNumber(invoice.getInvoiceNumber());
            i2.setStatus(ChangeInvoiceStatus(invoice));

            // Without a stored signature, Invoice2 keeps whatever default it has.
            if (invoice.getSignature()!=null)
            {
                i2.setSignature(invoice.getSignature());
            }
            // Stamped with the current time on every conversion, not the stored modification date.
            i2.setAddingModifyingDate(new Date());
            i2.setCumparatorGuid(invoice.getCumparatorGuid());
            i2.setGuid(invoice.getGuid());

            ArrayList<InvoiceProduct2> list = new ArrayList<InvoiceProduct2>();
            for (InvoiceProduct ip2 : invoice.getProducts())
            {
                InvoiceProduct2 ip = new InvoiceProduct2();
                if ( ip2.getVat() != null)
                {
                    CoteTva2 c2 = new CoteTva2();
                    c2.setText(ip2.getVat().getText());
                    c2.setCotaTva(ip2.getVat().getCotaTva());
                    c2.setCumparatorGuid(ip2.getVat().getCumparatorGuid());
                    c2.setAddingModifyingDate(ip2.getVat().getAddingModifyingDate());
                    c2.setGuid(ip2.getVat().getGuid());

                    ip.setVat(c2);
                }
                ip.setProductName(ip2.getProductName());
                ip.setProductGuid(ip2.getProductGuid());
                ip.setUnitateMasura(ip2.getUnitateMasura());
                ip.setQuantity(ip2.getQuantity());
                ip.setPrice(ip2.getPrice());
                ip.setValue(ip2.getValue());
                ip.setTva(ip2.getTva());
                ip.setTva(ip2.getTva());
                // Product lines take the current user's CumparatorGuid rather than the line's own.
                // This needs user1 to be set whenever the invoice has products.
                ip.setCumparatorGuid(user1.getCumparatorGuid());
                ip.setAddingModifyingDate(ip2.getAddingModifyingDate());
                ip.setInvoiceGuid(ip2.getInvoiceGuid());

                ip.setGuid(ip2.getGuid());

                list.add(ip);
            }
            i2.setProducts(list);
            return i2;
        }

        return null;
    }
    public ArrayList<Receipt> GetClientReceiptList(String clientGuid)
    {
        ArrayList<Receipt> list = new ArrayList<Receipt>();
        return list;
    }
    /**
     * Never returns null. With no user1 or no matching Cumparator, an empty Cumparator2 is
     * returned.
     */
    public Cumparator2 GetCurrentCumparator()
    {
        Cumparator cumparator = null;
        if (user1 != null)
            cumparator = GetCumparatorByCumparatorGuid(user1.getCumparatorGuid());
        if (cumparator != null)
        {
            Cumparator2 cumparator2 = new Cumparator2();
            cumparator2.setFirstName(cumparator.getFirstName());
            cumparator2.setLastName(cumparator.getLastName());
            cumparator2.setEmail(cumparator.getEmail());
            cumparator2.setDataSfarsitAbonament(cumparator.getDataSfarsitAbonament());
            cumparator2.setAddingModifyingDate(cumparator.getAddingModifyingDate());
            cumparator2.setGuid(cumparator.getGuid());

            return cumparator2;
        }
        return new Cumparator2();
    }
    public Client client1;
    Firm2 firm1;

    public boolean UserWithSameCumparatorGuidExists(String cumparatorGuid)
    {
        // True if at least one User carries this CumparatorGuid.
        User u = realm.where(User.class).equalTo("CumparatorGuid",cumparatorGuid).findFirst();
        return u!=null;
    }

    public Client GetClientByGuid(String guid)
    {
        Client client = realm.where(Client.class).equalTo("Guid",guid).findFirst();

        return client;
    }
    /**
     * Matches on the client's CumparatorGuid field and returns the first such client, or null.
     */
    public Client GetInvoiceClientByInvoiceGuid(String invoiceClientGuid)
    {
        Client client = realm.where(Client.class).equalTo("CumparatorGuid",invoiceClientGuid).findFirst();
        return client;
    }

    /**
     * Same CumparatorGuid match as above. Returns null when no client matches.
     */
    public Client2 GetClient3ByInvoiceGuid(String invoiceClientGuid)
    {
        Client client = realm.where(Client.class).equalTo("CumparatorGuid",invoiceClientGuid).findFirst();
        if (client!=null) {
            Client2 c2 = new Client2();
            c2.setCif(client.getCif());
            c2.setDenumire(client.getDenumire());
            c2.setRegCom(client.getRegCom());
            c2.setCodClient(client.getCodClient());
            c2.setLocalitate(client.getLocalitate());
            c2.setJudet(client.getJudet());
            c2.setAdresa(client.getAdresa());
            c2.setTara(client.getTara());
            c2.setEmail(client.getEmail());
            c2.setPersContact(client.getPersContact());
            c2.setPhone(client.getPhone());
            c2.setBanca(client.getBanca());
            c2.setIban(client.getIban());
            c2.setPlatitorTVA(client.getPlatitorTVA());
            c2.setCumparatorGuid(client.getCumparatorGuid());
            c2.setAddingModifyingDate(client.getAddingModifyingDate());
            c2.setGuid(client.getGuid());

            return c2;
        }
        return null;
    }

    public Client2 GetClient2ByGuid(String guid)
    {
        // This local shadows the client1 field, and the field is left unchanged.
        Client client1 = realm.where(Client.class).equalTo("Guid",guid).findFirst();
        if (client1!=null) {
            Client2 c2 = new Client2();
            c2.setCif(client1.getCif());
            c2.setDenumire(client1.getDenumire());
            c2.setRegCom(client1.getRegCom());
            c2.setCodClient(client1.getCodClient());
            c2.setLocalitate(client1.getLocalitate());
            c2.setJudet(client1.getJudet());
            c2.setAdresa(client1.getAdresa());
            c2.setTara(client1.getTara());
            c2.setEmail(client1.getEmail());
            c2.setPersContact(client1.getPersContact());
            c2.setPhone(client1.getPhone());
            c2.setBanca(client1.getBanca());
            c2.setIban(client1.getIban());
            c2.setPlatitorTVA(client1.getPlatitorTVA());
            c2.setCumparatorGuid(client1.getCumparatorGuid());
            c2.setAddingModifyingDate(client1.getAddingModifyingDate());
            c2.setGuid(client1.getGuid());

            return c2;
        }
        return null;
    }
    public Agent GetAgentByGuid(String guid)
    {
        Agent agent = realm.where(Agent.class).equalTo("Guid",guid).findFirst();

        return agent;
    }

    ArrayList<Invoice2> list;

    public Supplier GetSupplierByGuid(String guid)
    {
        Supplier supplier = realm.where(Supplier.class).equalTo("Guid",guid).findFirst();

        return supplier;
    }
    /**
     * Never returns null. An unknown guid yields an empty Supplier2, unlike the Client2 lookups,
     * which return null.
     */
    public Supplier2 GetSupplier2ByGuid(String guid)
    {
        Supplier supplier = realm.where(Supplier.class).equalTo("Guid",guid).findFirst();
        Supplier2 supplier2 = new Supplier2();
        if (supplier!=null) {
            supplier2.setName(supplier.getName());
            supplier2.setCif(supplier.getCif());
            supplier2.setNrReg(supplier.getNrReg());
            supplier2.setWeb(supplier.getWeb());
            supplier2.setBankAccount(supplier.getBankAccount());
            supplier2.setBank(supplier.getBank());
            supplier2.setPhone(supplier.getPhone());
            supplier2.setEmail(supplier.getEmail());
            supplier2.setAdress(supplier.getAdress());
            supplier2.setCumparatorGuid(supplier.getCumparatorGuid());
            supplier2.setAddingModifyingDate(supplier.getAddingModifyingDate());
            supplier2.setGuid(supplier.getGuid());
        }
        return supplier2;
    }
    public Firm GetFirmByCumparatorGuid(String cumparatorGuid)
    {
        Firm firm = realm.where(Firm.class).equalTo("CumparatorGuid",cumparatorGuid).findFirst();

        return firm;
    }
    public Firm GetFirmByGuid(String firmGuid)
    {
        Firm firm = realm.where(Firm.class).equalTo("Guid",firmGuid).findFirst();

        return firm;
    }
    /**
     * Matches the firm by its CumparatorGuid field. Returns null when none matches.
     */
    public Firm2 GetFirm2ByInvoiceGuid(String firmGuid)
    {
        Firm firm = realm.where(Firm.class).equalTo("CumparatorGuid",firmGuid).findFirst();
        if (firm!=null) {
            Firm2 f2 = new Firm2();
            f2.setFirmName(firm.getFirmName());
            f2.setCif(firm.getCif());
            f2.setNrRegCom(firm.getNrRegCom());
            f2.setDenumireSediu(firm.getDenumireSediu());
            f2.setTipSediu(firm.getTipSediu());
            f2.setLocalitate(firm.getLocalitate());
            f2.setJudet(firm.getJudet());
            f2.setAdresa(firm.getAdresa());
            f2.setCapitalSocial(firm.getCapitalSocial());
            f2.setPlatitorTva(firm.getPlatitorTva());
            f2.setTvaLaIncasare(firm.getTvaLaIncasare());
            f2.setPhone(firm.getPhone());
            f2.setFax(firm.getFax());
            f2.setEmail(firm.getEmail());
            f2.setWeb(firm.getWeb());
            f2.setDateAditionale(firm.getDateAditionale());
            f2.setBank(firm.getBank());
            f2.setIban(firm.getIban());
            f2.setSwift(firm.getSwift());
            f2.setAddingModifyingDate(firm.getAddingModifyingDate());
            f2.setCumparatorGuid(firm.getCumparatorGuid());
            f2.setGuid(firm.getGuid());

            return f2;
        }

        return null;
    }

    public Firm2 GetFirm2ByGuid(String firmGuid)
    {
        // The firm is found by user1's CumparatorGuid, so user1 must be set.
        Firm firm = GetFirmByCumparatorGuid(user1.getCumparatorGuid());
        if (firm!=null) {
            Firm2 f2 = new Firm2();
            f2.setFirmName(firm.getFirmName());
            f2.setCif(firm.getCif());
            f2.setNrRegCom(firm.getNrRegCom());
            f2.setDenumireSediu(firm.getDenumireSediu());
            f2.setTipSediu(firm.getTipSediu());
            f2.setLocalitate(firm.getLocalitate());
            f2.setJudet(firm.getJudet());
            f2.setAdresa(firm.getAdresa());
            f2.setCapitalSocial(firm.getCapitalSocial());
            f2.setPlatitorTva(firm.getPlatitorTva());
            f2.setTvaLaIncasare(firm.getTvaLaIncasare());
            f2.setPhone(firm.getPhone());
            f2.setFax(firm.getFax());
            f2.setEmail(firm.getEmail());
            f2.setWeb(firm.getWeb());
            f2.setDateAditionale(firm.getDateAditionale());
            f2.setBank(firm.getBank());
            f2.setIban(firm.getIban());
            f2.setSwift(firm.getSwift());
            f2.setAddingModifyingDate(firm.getAddingModifyingDate());
            f2.setCumparatorGuid(firm.getCumparatorGuid());
            f2.setGuid(firm.getGuid());

            return f2;
        }

        return null;
    }
    /**
     * A null firm gives null.
     */
    public Firm2 GetFirm2ByFirm(Firm firm)
    {
        if (firm!=null) {
            Firm2 f2 = new Firm2();
            f2.setFirmName(firm.getFirmName());
            f2.setCif(firm.getCif());
            f2.setNrRegCom(firm.getNrRegCom());
            f2.setDenumireSediu(firm.getDenumireSediu());
            f2.setTipSediu(firm.getTipSediu());
            f2.setLocalitate(firm.getLocalitate());
            f2.setJudet(firm.getJudet());
            f2.setAdresa(firm.getAdresa());
            f2.setCapitalSocial(firm.getCapitalSocial());
            f2.setPlatitorTva(firm.getPlatitorTva());
            f2.setTvaLaIncasare(firm.getTvaLaIncasare());
            f2.setPhone(firm.getPhone());
            f2.setFax(firm.getFax());
            f2.setEmail(firm.getEmail());
            f2.setWeb(firm.getWeb());
            f2.setDateAditionale(firm.getDateAditionale());
            f2.setBank(firm.getBank());
            f2.setIban(firm.getIban());
            f2.setSwift(firm.getSwift());
            f2.setAddingModifyingDate(firm.getAddingModifyingDate());
            f2.setCumparatorGuid(firm.getCumparatorGuid());
            f2.setGuid(firm.getGuid());

            return f2;
        }

        return null;
    }

    public Firm GetLastFirm()
    {
        // Highest Id first, so this is the firm with the largest Id, or null when there are none.
        Firm firm = realm.where(Firm.class).sort("Id", Sort.DESCENDING).findFirst();

        return firm;
    }
    public ArrayList<DashboardWidget2> GetDashboardWidgets()
    {
        // Only widgets of the current user's CumparatorGuid are returned, and user1 must be set.
        // No match gives an empty list.
        RealmResults<DashboardWidget> realmResults = realm.where(DashboardWidget.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findAll();
        ArrayList<DashboardWidget2> dahsboardWidgets = new ArrayList<>();
        for (DashboardWidget dw : realmResults)
        {
            DashboardWidget2 d2 = new DashboardWidget2();
            d2.setName(dw.getName());
            d2.setCumparatorGuid(dw.getCumparatorGuid());
            d2.setAddingModifyingDate(dw.getAddingModifyingDate());
            d2.setGuid(dw.getGuid());

            dahsboardWidgets.add(d2);
        }

        return dahsboardWidgets;
    }
    public Product GetProductByGuid(String guid)
    {
        Product p = realm.where(Product.class).equalTo("Guid",guid).findFirst();
        return p;
    }

    /**
     * Never returns null. An unknown guid yields an empty Product2.
     */
    public Product2 GetProduct2ByGuid(String guid)
    {
        Product p2 = realm.where(Product.class).equalTo("Guid",guid).findFirst();
        Product2 p = new Product2();
        if (p2!=null) {
            p.setDenumire(p2.getDenumire());
            p.setUnitateDeMasura(p2.getUnitateDeMasura());
            p.setPrice(p2.getPrice());
            p.setCotaTvaGuid(p2.getCotaTvaGuid());
            p.setCotaTvaName(p2.getCotaTvaName());
            p.setCumparatorGuid(p2.getCumparatorGuid());
            p.setAddingModifyingDate(p2.getAddingModifyingDate());
            p.setGuid(p2.getGuid());
        }
        return p;
    }

    public Invoice GetInvoiceByGuid(String guid)
    {
        Invoice invoice = realm.where(Invoice.class).equalTo("Guid",guid).findFirst();
        return invoice;
    }
    public Client GetClientByName(String name)
    {
        // The Client field queried here is named "_ClientName".
        Client client = realm.where(Client.class).equalTo("_ClientName",name).findFirst();
        return client;
    }

    public Supplier GetSupplierByName(String name)
    {
        Supplier supplier = realm.where(Supplier.class).equalTo("Name",name).findFirst();
        return supplier;
    }
    public Series GetSeriesByGuid(String guid)
    {
        Series series = realm.where(Series.class).equalTo("Guid",guid).findFirst();
        return series;
    }
    public Series GetSeriesByDocNameAndName(String docName,String name)
    {
        // All three fields must match, and the series is scoped to user1's CumparatorGuid.
        Series series = realm.where(Series.class).equalTo("DocumentName",docName).equalTo("SeriesName",name).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();
        return series;
    }
    public Client GetLastClient()
    {
        Client client = realm.where(Client.class).sort("Id", Sort.DESCENDING).findFirst();
        return client;
    }
    public User GetLastUser()
    {
        // Sorts on "id", not "Id" as the other entities do. Realm field names are case-sensitive.
        User user = realm.where(User.class).sort("id", Sort.DESCENDING).findFirst();
        return user;
    }
    public Product GetLastProduct()
    {
        Product product = realm.where(Product.class).sort("Id", Sort.DESCENDING).findFirst();
        return product;
    }
    public InvoiceProduct GetInvoiceProductByGuid(String guid)
    {
        InvoiceProduct product = realm.where(InvoiceProduct.class).equalTo("Guid",guid).findFirst();
        return product;
    }
    public Stock GetStockByGuid(String guid)
    {
        Stock stock = realm.where(Stock.class).equalTo("Guid",guid).findFirst();

        return stock;
    }
    public CoteTva GetCotaTvaByCotaTva(float cotaTva)  {
        // Exact float equality on CotaTva within the current user's rates. A rate computed with
        // rounding error will not match a stored one.
        CoteTva cT= realm.where(CoteTva.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).and().equalTo("CotaTva",cotaTva).findFirst();
        return cT;
    }

    /**
     * Copies the results into an ArrayList. The elements are still managed Realm objects, and an
     * unknown guid gives an empty list.
     */
    public ArrayList<ReceiptInvoice> GetReceiptInvoicesList(String guid)
    {
        ArrayList<ReceiptInvoice> list = new ArrayList<>();
        RealmResults<ReceiptInvoice> l = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid",guid).findAll();
        Iterator<ReceiptInvoice> i = l.iterator();
        while (i.hasNext())
        {
            ReceiptInvoice r = i.next();
            list.add(r);
        }
        return list;
    }

    public ReceiptNir GetFirstReceiptNirByNirGuid(String nirGuid)
    {
        ReceiptNir receiptNir = realm.where(ReceiptNir.class).equalTo("NirGuid",nirGuid).findFirst();
        return receiptNir;
    }
    public ReceiptInvoice GetFirstReceiptInvoiceByInvoiceGuid(String nirGuid)
    {
        // Matches on InvoiceGuid and returns the first link found, or null.
        ReceiptInvoice receiptInvoice = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid",nirGuid).findFirst();
        return receiptInvoice;
    }
    /**
     * Must be set before any method that reads the current user's CumparatorGuid, or those calls
     * throw NullPointerException.
     */
    public User user1;
    /**
     * Must be open before any query. Realm instances may only be used on the thread that opened
     * them.
     */
    Realm realm;
}
