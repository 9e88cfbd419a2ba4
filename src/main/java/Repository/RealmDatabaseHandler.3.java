package Repository;

import DataEntities.Client;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.CoteTva2;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.Nir2;
import PrivaRa.NirProduct2;
import PrivaRa.Product2;
import PrivaRa.Series2;
import PrivaRa.Supplier2;
import PrivaRa.User2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;

/**
 * Reads and writes entities through the realm field; queries that use user1 only see rows whose
 * CumparatorGuid matches that user's, and throw when user1 is null.
 */
public class RealmDatabaseHandler {
    public Client client1;
    Firm2 firm1;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    public User user1;
    Realm realm;

    /**
     * Filters the given invoices by a display status and invoice type, then returns them grouped
     * by month, newest first, as detached Invoice2 rows with a sum row leading each month.
     */
    public ArrayList<Invoice2> GetInvoicesListByStatus3(ArrayList<Invoice> list, String status, String invoiceType) {
        ArrayList<Invoice> realmResults = new ArrayList<>();

        // Any status not mapped below shows all invoices
        String filter;
        // Which filter "Emise" maps to depends on the invoice type: OUT and Proforma give "Emisa",
        // Aviz gives "Emis", and any other type falls back to "Toate".
        if (invoiceType.equals("OUT") && status.equals("Emise")) {
            filter = "Emisa";
        } else {
            filter = "Toate";
        }

        if (invoiceType.equals("Aviz") && status.equals("Emise")) {
            filter = "Emis";
        }

        if (invoiceType.equals("Proforma")) {
            if (status.equals("Emise")) {
                filter = "Emisa";
            }
            if (status.equals("Facturate")) {
                filter = "Facturata";
            }
        }

        // The status checks below run after the type-specific ones and override them. These
        // statuses map the same way for every invoice type.
        if (status.equals("Anulate")) {
            filter = "Anulata";
        }

        if (status.equals("Depasite")) {
            filter = "Depasita";
        }

        if (status.equals("Incasate Partial")) {
            filter = "Incasata Partial";
        }

        if (status.equals("Neincasate")) {
            filter = "Neincasata";
        }

        if (status.equals("Incasate")) {
            filter = "Incasata";
        }

        if (status.equals("Storno")) {
            filter = "Storno";
        }

        if (status.equals("Toate")) {
            filter = "Toate";
        }

        for (Invoice invoice : list) {
            if (filter.equals("Toate")) {
                realmResults.add(invoice);
            } else {
                // Matches on the status computed by ChangeInvoiceStatus, not on the stored status,
                // so the filter names must match what that method returns.
                if (ChangeInvoiceStatus(invoice).equals(filter)){
                    realmResults.add(invoice);
                }
            }
        }

        // Sorts newest first, so realmResults' first element is the newest invoice and its last
        // element is the oldest.
        Collections.sort(realmResults, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice p1, Invoice p2) {
                return p1.getDate().after(p2.getDate()) ? -1 : 1;
            }
        });

        ArrayList<Invoice2> list1 = new ArrayList<Invoice2>();

        // Groups the invoices by month, newest first; each month with a non-zero total is preceded by a sum row
        try {
            // An empty filtered list makes get(0) throw; the catch below swallows it, so an empty
            // input or a filter that matches nothing returns an empty list.
            Invoice newest = realmResults.get(0);
            Invoice oldest = realmResults.get(realmResults.size() - 1);

            Calendar startTime = Calendar.getInstance();
            startTime.setTime(newest.getDate());
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(oldest.getDate());
            // The walk stops one month before the oldest invoice, so that month is still visited.
            // Example: newest 15 Mar, oldest 20 Jan gives endTime 20 Dec; the loop visits 15 Mar,
            // 15 Feb and 15 Jan, then stops at 15 Dec because it is not after 20 Dec.
            endTime.add(Calendar.MONTH, -1);

            // Each pass compares only year and month, so the day that startTime lands on after
            // month steps does not matter. Months with no invoices are visited but add nothing.
            while (startTime.after(endTime)) {
                ArrayList<Invoice2> invoices = new ArrayList<Invoice2>();
                float value = 0;
                Date time = startTime.getTime();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(time);
                for (Invoice invoice : realmResults) {
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(invoice.getDate());
                    boolean sameYear = calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR);
                    boolean sameMonth = calendar2.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH);
                    if (sameYear && sameMonth) {
                        // The month total skips invoices whose stored status is "Anulata", but
                        // those invoices are still listed in the month below.
                        if (!invoice.getStatus().equals("Anulata")) {
                            value += invoice.getTotalValue();
                        }
                        Invoice2 invoice2 = new Invoice2();
                        invoice2.setSumRow(false);
                        invoice2.setFirmGuid(invoice.getFirmGuid());
                        invoice2.setClientGuid(invoice.getClientGuid());
                        invoice2.setClientName(invoice.getClientName());
                        invoice2.setInvoiceType(invoice.getInvoiceType());
                        invoice2.setDate(invoice.getDate());
                        // The series is copied field by field into a new Series2, so the returned
                        // row holds no reference to the stored series. With no series, the row's
                        // series stays unset.
                        if (invoice.getSeries() != null){
                            Series2 setInvoiceSeries = new Series2();

                            setInvoiceSeries.setDocumentName(invoice.getSeries().getDocumentName());
                            setInvoiceSeries.setSeriesName(invoice.getSeries().getSeriesName());
                            setInvoiceSeries.setSeriesCurrentNumber(invoice.getSeries().getSeriesCurrentNumber());
                            setInvoiceSeries.setSeriesFirstNumber(invoice.getSeries().getSeriesFirstNumber());
                            setInvoiceSeries.setSerieUtilizata(invoice.getSeries().getSerieUtilizata());
                            setInvoiceSeries.setText(invoice.getSeries().getText());
                            setInvoiceSeries.setCumparatorGuid(invoice.getSeries().getCumparatorGuid());
                            setInvoiceSeries.setAddingModifyingDate(invoice.getSeries().getAddingModifyingDate());
                            setInvoiceSeries.setGuid(invoice.getSeries().getGuid());

                            invoice2.setSeries(setInvoiceSeries);
                        }
                        invoice2.setIntocmitDeUserGuid(invoice.getIntocmitDeUserGuid());
                        invoice2.setIntocmitDeUserName(invoice.getIntocmitDeUserName());
                        invoice2.setAviz(invoice.getAviz());
                        invoice2.setDelegateName(invoice.getDelegateName());
                        invoice2.setTermenPlata(invoice.getTermenPlata());
                        invoice2.setMentiuni(invoice.getMentiuni());
                        invoice2.setTvaLaIncasare(invoice.getTvaLaIncasare());
                        invoice2.setDataLivrarii(invoice.getDataLivrarii());
                        invoice2.setDataIncasarii(invoice.getDataIncasarii());
                        invoice2.setValue(invoice.getValue());
                        invoice2.setTva(invoice.getTva());
                        invoice2.setTotalValue(invoice.getTotalValue());
                        invoice2.setInvoiceNumber(invoice.getInvoiceNumber());
                        // The status is stored in its computed form, so it matches what the filter
                        // compared against.
                        invoice2.setStatus(ChangeInvoiceStatus(invoice));
                        if (invoice.getSignature() != null){
                            invoice2.setSignature(invoice.getSignature());
                        }
                        // The modification date is the time of this call, not the invoice's stored
                        // one.
                        invoice2.setAddingModifyingDate(new Date());
                        invoice2.setCumparatorGuid(invoice.getCumparatorGuid());
                        invoice2.setGuid(invoice.getGuid());
                        invoices.add(invoice2);
                    }
                }
                // The sum row is only added when the total is non-zero, so a month that holds only
                // cancelled invoices has rows but no sum row. A sum row carries only the date, the
                // total in Recived and SumRow = true.
                if (value != 0) {
                    Invoice2 invoice23 = new Invoice2();
                    invoice23.setDate(time);
                    invoice23.setRecived(value);
                    invoice23.setSumRow(true);
                    list1.add(invoice23);
                }
                // Rows follow their month's sum row in the newest-first order from the sort above.
                for (Invoice2 i : invoices) {
                    list1.add(i);
                }
                startTime.add(Calendar.MONTH, -1);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return list1;
    }

    /**
     * Returns the stored Nir objects themselves, newest first, limited to user1's CumparatorGuid;
     * user1 must be set.
     */
    public ArrayList<Nir> GetNirsList1(){
        ArrayList<Nir> list1 = new ArrayList<Nir>();
        RealmResults<Nir> realmResults = realm.where(Nir.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("Date", Sort.DESCENDING);

        for (Nir nir: realmResults) {
            list1.add(nir);
        }

        Collections.sort(list1, new Comparator<Nir>() {
            @Override
            public int compare(Nir p1, Nir p2) {
                return p1.getDate().after(p2.getDate()) ? -1 : 1;
            }
        });

        return list1;
    }

    /**
     * Same rows as GetNirs, but this method requires a user and re-sorts the result newest first.
     */
    public ArrayList<Nir2> GetNirsList(){
        // Fails early when no user is set
        user1.getCumparatorGuid();

        ArrayList<Nir2> list1 = GetNirs();

        Collections.sort(list1, new Comparator<Nir2>() {
            @Override
            public int compare(Nir2 p1, Nir2 p2) {
                return p1.getDate().after(p2.getDate()) ? -1 : 1;
            }
        });

        return list1;
    }

    /**
     * When user1 is null this returns every NIR in the store regardless of CumparatorGuid. Each
     * NIR is copied into a new Nir2 together with its supplier, firm, user, series and products,
     * so callers get objects detached from Realm.
     */
    public ArrayList<Nir2> GetNirs(){
        RealmResults<Nir> realmResults;
        if(user1 != null){
            // Both queries sort by Date descending, so the list comes back newest first.
            realmResults = realm.where(Nir.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("Date", Sort.DESCENDING);
        }else{
            realmResults = realm.where(Nir.class).findAll().sort("Date", Sort.DESCENDING);
        }

        ArrayList<Nir2> list = new ArrayList<>();

        for (Nir nir: realmResults){
            Nir2 nir2 = new Nir2();

            Supplier supplier = nir.getSupplier();
            if (supplier != null){
                Supplier2 setSupplier = new Supplier2();

                setSupplier.setName(supplier.getName());
                setSupplier.setCif(supplier.getCif());
                setSupplier.setNrReg(supplier.getNrReg());
                setSupplier.setWeb(supplier.getWeb());
                setSupplier.setBank(supplier.getBank());
                setSupplier.setBankAccount(supplier.getBankAccount());
                setSupplier.setEmail(supplier.getEmail());
                setSupplier.setPhone(supplier.getPhone());
                setSupplier.setAdress(supplier.getAdress());
                setSupplier.setCumparatorGuid(supplier.getCumparatorGuid());
                setSupplier.setAddingModifyingDate(supplier.getAddingModifyingDate());
                setSupplier.setGuid(supplier.getGuid());

                nir2.setSupplier(setSupplier);
            } else {
                nir2.setSupplier(null);
            }

            Firm firm = nir.getFirm();
            if (firm != null){
                Firm2 setFirm = new Firm2();

                setFirm.setFirmName(firm.getFirmName());
                setFirm.setNrRegCom(firm.getNrRegCom());
                setFirm.setCif(firm.getCif());
                setFirm.setPhone(firm.getPhone());
                setFirm.setFax(firm.getFax());
                setFirm.setEmail(firm.getEmail());
                setFirm.setWeb(firm.getWeb());
                setFirm.setCumparatorGuid(firm.getCumparatorGuid());
                setFirm.setAddingModifyingDate(firm.getAddingModifyingDate());
                setFirm.setGuid(firm.getGuid());

                nir2.setFirm(setFirm);
            } else {
                nir2.setFirm(null);
            }

            User user = nir.getIntocmitDeUser();
            if (user != null){
                User2 setIntocmitDeUser = new User2();

                setIntocmitDeUser.setUserName(user.getUserName());
                setIntocmitDeUser.setPassword(user.getPassword());
                setIntocmitDeUser.setCumparatorGuid(user.getCumparatorGuid());
                setIntocmitDeUser.setAddingModifyingDate(user.getAddingModifyingDate());
                setIntocmitDeUser.setGuid(user.getGuid());

                nir2.setIntocmitDeUser(setIntocmitDeUser);
            } else {
                nir2.setIntocmitDeUser(null);
            }

            nir2.setDate(nir.getDate());
            nir2.setSupplierInvoiceDate(nir.getSupplierInvoiceDate());
            nir2.setTermDate(nir.getTermDate());
            nir2.setSupplierInvoiceSeries(nir.getSupplierInvoiceSeries());
            nir2.setSupplierInvoiceNumber(nir.getSupplierInvoiceNumber());

            if (nir.getSeries() != null) {
                Series series = nir.getSeries();
                Series2 setSeries = new Series2();

                setSeries.setDocumentName(series.getDocumentName());
                setSeries.setSeriesName(series.getSeriesName());
                setSeries.setSeriesFirstNumber(series.getSeriesFirstNumber());
                setSeries.setSeriesCurrentNumber(series.getSeriesCurrentNumber());
                setSeries.setSerieUtilizata(series.getSerieUtilizata());
                setSeries.setCumparatorGuid(series.getCumparatorGuid());
                setSeries.setAddingModifyingDate(series.getAddingModifyingDate());
                setSeries.setGuid(series.getGuid());

                nir2.setSeries(setSeries);
            } else {
                nir2.setSeries(null);
            }

            nir2.setNirNumber(nir.getNirNumber());
            nir2.setValue(nir.getTotalValue());
            nir2.setTva(nir.getTva());
            nir2.setTotalValue(nir.getTotalValue());
            nir2.setPaid(nir.getPaid());
            // Status is the value computed by ChangeNirStatus, not a stored field.
            nir2.setStatus(ChangeNirStatus(nir));
            nir2.setDiscount(nir.getDiscount());
            nir2.setObservatii(nir.getObservatii());
            nir2.setCumparatorGuid(nir.getCumparatorGuid());
            nir2.setAddingModifyingDate(nir.getAddingModifyingDate());
            nir2.setGuid(nir.getGuid());

            ArrayList<NirProduct2> list1 = new ArrayList<>();
            for (NirProduct product: nir.getProducts()){
                NirProduct2 nirProduct2 = new NirProduct2();

                // A Product2 is only attached when the line has a product; otherwise the line's
                // product stays unset. The same applies to the VAT rate below.
                Product2 setProduct = new Product2();
                if (product.getProduct() != null){
                    setProduct.setDenumire(product.getProduct().getDenumire());
                    if (product.getProduct().getCotaTvaGuid() != null){
                        setProduct.setCotaTvaGuid(product.getProduct().getCotaTvaGuid());
                    }
                    setProduct.setPrice(product.getProduct().getPrice());
                    setProduct.setCumparatorGuid(product.getProduct().getCumparatorGuid());
                    setProduct.setAddingModifyingDate(product.getProduct().getAddingModifyingDate());
                    setProduct.setGuid(product.getProduct().getGuid());

                    nirProduct2.setProduct(setProduct);
                }

                if (product.getVat() != null){
                    CoteTva2 setVat = new CoteTva2();

                    setVat.setText(product.getVat().getText());
                    setVat.setCotaTva(product.getVat().getCotaTva());
                    setVat.setCumparatorGuid(product.getVat().getCumparatorGuid());
                    setVat.setAddingModifyingDate(product.getVat().getAddingModifyingDate());
                    setVat.setGuid(product.getVat().getGuid());

                    nirProduct2.setVat(setVat);
                }

                nirProduct2.setQuantity(product.getQuantity());
                nirProduct2.set_nrCrt(product.getNrCrt());
                nirProduct2.setDiscount(product.getDiscount());
                nirProduct2.setUnitateMasura(product.getUnitateMasura());
                nirProduct2.setPrice(product.getPrice());
                nirProduct2.setPriceWithDiscount(product.getPriceWithDiscount());
                nirProduct2.setValue(product.getValue());
                nirProduct2.setTva(product.getTva());
                nirProduct2.setAdaos(product.getAdaos());
                nirProduct2.setOutPrice(product.getOutPrice());
                nirProduct2.setTotalValue(product.getTotalValue());
                nirProduct2.setCumparatorGuid(product.getCumparatorGuid());
                nirProduct2.setAddingModifyingDate(product.getAddingModifyingDate());
                nirProduct2.setGuid(product.getGuid());

                list1.add(nirProduct2);
            }

            nir2.setProducts(list1);

            list.add(nir2);
        }

        return list;
    }

    /**
     * Returns user1's firms ordered by name, ignoring case; user1 must be set, and each firm needs
     * a non-null FirmName for the comparator.
     */
    public ArrayList<Firm> GetFirmsList(){
        ArrayList<Firm> list = new ArrayList<>();
        RealmResults<Firm> realmResults = realm.where(Firm.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("FirmName", Sort.ASCENDING);

        for (Firm firm: realmResults) {
            list.add(firm);
        }

        // This second sort, by name ignoring case, decides the final order of the list.
        Collections.sort(list, new Comparator<Firm>() {
            @Override
            public int compare(Firm p1, Firm p2) {
                return p1.getFirmName().compareToIgnoreCase(p2.getFirmName());
            }
        });

        return list;
    }

    public String UpdateClient(String tbxCif,
                               String tbxDenumire,
                               String tbxRegCom,
                               String tbxCodClient,
                               String tbxLocalitate,
                               String tbxJudet,
                               String tbxAdresa,
                               String tbxTara,
                               String tbxEmail,
                               String tbxPersContact,
                               String tbxPhone,
                               String tbxBanca,
                               String tbxIban,
                               Boolean platitorTva,
                               String clientGuid){
        // client1 is a field, so the transaction body below can reach the client looked up here.
        // An unknown guid leaves the store untouched.
        client1 = GetClientByGuid(clientGuid);
        if (client1 != null){
            // Every field, including the modification date, is written in one transaction.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    client1.setCif(tbxCif);
                    client1.setDenumire(tbxDenumire);
                    client1.setRegCom(tbxRegCom);
                    client1.setCodClient(tbxCodClient);
                    client1.setLocalitate(tbxLocalitate);
                    client1.setJudet(tbxJudet);
                    client1.setAdresa(tbxAdresa);
                    client1.setTara(tbxTara);
                    client1.setEmail(tbxEmail);
                    client1.setPersContact(tbxPersContact);
                    client1.setPhone(tbxPhone);
                    client1.setBanca(tbxBanca);
                    client1.setIban(tbxIban);
                    client1.setPlatitorTVA(platitorTva);
                    client1.setAddingModifyingDate(new Date());
                }
            });
        }

        return "Client modificat cu success!";
    }

    /**
     * Looks a firm up by its CumparatorGuid and returns the first match, or null when there is
     * none.
     */
    public Firm GetInvoiceFirm(String guid){

        Firm firm = realm.where(Firm.class).equalTo("CumparatorGuid", guid).findFirst();

        return firm;
    }

    /**
     * Works as an upsert keyed on CumparatorGuid: the first call for a guid creates a firm, and
     * later calls overwrite that firm's fields from invoiceFirm.
     */
    public void AddInvoiceFirm(String guid, Firm invoiceFirm){
        Firm firm = realm.where(Firm.class).equalTo("CumparatorGuid", guid).findFirst();
        if(firm == null){
            realm.beginTransaction();

            // The primary key and the Guid field are two separate random values.
            Firm firm1 = realm.createObject(Firm.class, UUID.randomUUID().toString());
            firm1.setFirmName(invoiceFirm.getFirmName());
            firm1.setCif(invoiceFirm.getCif());
            firm1.setNrRegCom(invoiceFirm.getNrRegCom());
            firm1.setDenumireSediu(invoiceFirm.getDenumireSediu());
            firm1.setTipSediu(invoiceFirm.getTipSediu());
            firm1.setLocalitate(invoiceFirm.getLocalitate());
            firm1.setJudet(invoiceFirm.getJudet());
            firm1.setAdresa(invoiceFirm.getAdresa());
            firm1.setCapitalSocial(invoiceFirm.getCapitalSocial());
            firm1.setPlatitorTva(invoiceFirm.getPlatitorTva());
            firm1.setTvaLaIncasare(invoiceFirm.getTvaLaIncasare());
            firm1.setPhone(invoiceFirm.getPhone());
            firm1.setFax(invoiceFirm.getFax());
            firm1.setEmail(invoiceFirm.getEmail());
            firm1.setWeb(invoiceFirm.getWeb());
            firm1.setDateAditionale(invoiceFirm.getDateAditionale());
            firm1.setBank(invoiceFirm.getBank());
            firm1.setIban(invoiceFirm.getIban());
            firm1.setSwift(invoiceFirm.getSwift());
            firm1.setCumparatorGuid(guid);
            firm1.setAddingModifyingDate(new Date());
            firm1.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        } else {
            // The update keeps the existing primary key and Guid and refreshes only the copied
            // fields and the modification date.
            realm.beginTransaction();
            firm.setFirmName(invoiceFirm.getFirmName());
            firm.setCif(invoiceFirm.getCif());
            firm.setNrRegCom(invoiceFirm.getNrRegCom());
            firm.setDenumireSediu(invoiceFirm.getDenumireSediu());
            firm.setTipSediu(invoiceFirm.getTipSediu());
            firm.setLocalitate(invoiceFirm.getLocalitate());
            firm.setJudet(invoiceFirm.getJudet());
            firm.setAdresa(invoiceFirm.getAdresa());
            firm.setCapitalSocial(invoiceFirm.getCapitalSocial());
            firm.setPlatitorTva(invoiceFirm.getPlatitorTva());
            firm.setTvaLaIncasare(invoiceFirm.getTvaLaIncasare());
            firm.setPhone(invoiceFirm.getPhone());
            firm.setFax(invoiceFirm.getFax());
            firm.setEmail(invoiceFirm.getEmail());
            firm.setWeb(invoiceFirm.getWeb());
            firm.setDateAditionale(invoiceFirm.getDateAditionale());
            firm.setBank(invoiceFirm.getBank());
            firm.setIban(invoiceFirm.getIban());
            firm.setSwift(invoiceFirm.getSwift());
            firm.setCumparatorGuid(guid);
            firm.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    /**
     * Works like AddInvoiceFirm, but for clients: one client per CumparatorGuid, created on first
     * call and overwritten on later calls.
     */
    public void AddInvoiceClient(String guid, Client invoiceClient){
        Client invoiceClient1 = realm.where(Client.class).equalTo("CumparatorGuid", guid).findFirst();
        if(invoiceClient1 == null){
            realm.beginTransaction();

            // The primary key and the Guid field get two separate random values.
            Client client = realm.createObject(Client.class, UUID.randomUUID().toString());
            client.setCif(invoiceClient.getCif());
            client.setDenumire(invoiceClient.getDenumire());
            client.setRegCom(invoiceClient.getRegCom());
            client.setCodClient(invoiceClient.getCodClient());
            client.setLocalitate(invoiceClient.getLocalitate());
            client.setJudet(invoiceClient.getJudet());
            client.setAdresa(invoiceClient.getAdresa());
            client.setTara(invoiceClient.getTara());
            client.setEmail(invoiceClient.getEmail());
            client.setPersContact(invoiceClient.getPersContact());
            client.setPhone(invoiceClient.getPhone());
            client.setBanca(invoiceClient.getBanca());
            client.setIban(invoiceClient.getIban());
            client.setPlatitorTVA(invoiceClient.getPlatitorTVA());
            client.setCumparatorGuid(guid);
            client.setAddingModifyingDate(new Date());
            client.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        } else {
            // The update keeps the existing primary key, Guid and CumparatorGuid.
            realm.beginTransaction();
            invoiceClient1.setCif(invoiceClient.getCif());
            invoiceClient1.setDenumire(invoiceClient.getDenumire());
            invoiceClient1.setRegCom(invoiceClient.getRegCom());
            invoiceClient1.setCodClient(invoiceClient.getCodClient());
            invoiceClient1.setLocalitate(invoiceClient.getLocalitate());
            invoiceClient1.setJudet(invoiceClient.getJudet());
            invoiceClient1.setAdresa(invoiceClient.getAdresa());
            invoiceClient1.setTara(invoiceClient.getTara());
            invoiceClient1.setEmail(invoiceClient.getEmail());
            invoiceClient1.setPersContact(invoiceClient.getPersContact());
            invoiceClient1.setPhone(invoiceClient.getPhone());
            invoiceClient1.setBanca(invoiceClient.getBanca());
            invoiceClient1.setIban(invoiceClient.getIban());
            invoiceClient1.setPlatitorTVA(invoiceClient.getPlatitorTVA());
            invoiceClient1.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }


    }

    /**
     * Always creates a new client and never checks for an existing one; two calls with the same
     * data create two rows.
     */
    public String AddClient(String tbxCif,
                            String tbxDenumire,
                            String tbxRegCom,
                            String tbxCodClient,
                            String tbxLocalitate,
                            String tbxJudet,
                            String tbxAdresa,
                            String tbxTara,
                            String tbxEmail,
                            String tbxPersContact,
                            String tbxPhone,
                            String tbxBanca,
                            String tbxIban,
                            Boolean platitorTva,
                            String cumparatorGuid){

        // This value goes into the Guid field. The Realm primary key below is a separate random
        // value.
        String clientGuid = UUID.randomUUID().toString();

        realm.beginTransaction();

        Client client = realm.createObject(Client.class, UUID.randomUUID().toString());
        client.setCif(tbxCif);
        client.setDenumire(tbxDenumire);
        client.setRegCom(tbxRegCom);
        client.setCodClient(tbxCodClient);
        client.setLocalitate(tbxLocalitate);
        client.setJudet(tbxJudet);
        client.setAdresa(tbxAdresa);
        client.setTara(tbxTara);
        client.setEmail(tbxEmail);
        client.setPersContact(tbxPersContact);
        client.setPhone(tbxPhone);
        client.setBanca(tbxBanca);
        client.setIban(tbxIban);
        client.setPlatitorTVA(platitorTva);
        client.setCumparatorGuid(cumparatorGuid);
        client.setAddingModifyingDate(new Date());
        client.setGuid(clientGuid);

        realm.commitTransaction();

        return "Client adaugat cu success!";
    }

}
