package Repository;

import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.ReceiptInvoice;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.CoteTva2;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceProduct2;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;

/**
 * Reads and writes the local Realm for the user held in user1, and turns Realm entities into the
 * sync types (Invoice2, Nir2, CoteTva2 and so on). Both realm and user1 must be set before any
 * method runs. Most queries read user1.getCumparatorGuid() and filter on it.
 */
public class RealmDatabaseHandler {

    Realm realm;

    public User user1;

    Firm2 firm1;

    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;

    // OUT invoices in the date range that still have an unpaid remainder, newest first
    public ArrayList<Invoice2> GetFacturiNeincasateList(Date startDate, Date endDate){
        // list1 is a field that gets a new list on every call. A list returned earlier is not
        // touched by a later call of this method or of GetInvoicesList1.
        list1 = new ArrayList<Invoice2>();

        // Both date bounds are inclusive. Only invoices of the current user's buyer are
        // considered.
        RealmResults<Invoice> result = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).and()
                .equalTo("InvoiceType", "OUT").and()
                .greaterThanOrEqualTo("Date", startDate).and()
                .lessThanOrEqualTo("Date", endDate)
                .findAll();

        for (Invoice invoice : result) {
            float total = 0;

            // Receipts are matched by InvoiceGuid alone, with one query per invoice. They are
            // summed as float.
            for (ReceiptInvoice receiptInvoice : realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", invoice.getGuid()).findAll()) {
                total += receiptInvoice.getValue();
            }

            // The remainder is the invoice total minus every receipt recorded against it. Example:
            // a total of 100 with receipts of 30 and 70 gives 0, so the invoice is left out. A
            // single receipt of 30 gives 70, so the invoice is listed. An overpaid invoice gives a
            // negative value and is also left out.
            float restDePlata = invoice.getTotalValue() - total;

            if (restDePlata > 0) {
                Invoice2 invoice1 = new Invoice2();
                invoice1.setFirmGuid(invoice.getFirmGuid());
                invoice1.setClientGuid(invoice.getClientGuid());
                invoice1.setClientName(invoice.getClientName());
                invoice1.setInvoiceType(invoice.getInvoiceType());
                invoice1.setDate(invoice.getDate());

                if(invoice.getSeries()!=null) {
                    Series2 series = new Series2();
                    series.setDocumentName(invoice.getSeries().getDocumentName());
                    series.setSeriesName(invoice.getSeries().getSeriesName());
                    series.setSeriesCurrentNumber(invoice.getSeries().getSeriesCurrentNumber());
                    series.setSeriesFirstNumber(invoice.getSeries().getSeriesFirstNumber());
                    series.setSerieUtilizata(invoice.getSeries().getSerieUtilizata());
                    series.setText(invoice.getSeries().getText());
                    series.setCumparatorGuid(invoice.getSeries().getCumparatorGuid());
                    series.setAddingModifyingDate(invoice.getSeries().getAddingModifyingDate());
                    series.setGuid(invoice.getSeries().getGuid());

                    invoice1.setSeries(series);
                }

                invoice1.setIntocmitDeUserGuid(invoice.getIntocmitDeUserGuid());
                invoice1.setIntocmitDeUserName(invoice.getIntocmitDeUserName());

                invoice1.setAviz(invoice.getAviz());
                invoice1.setDelegateName(invoice.getDelegateName());
                invoice1.setTermenPlata(invoice.getTermenPlata());
                invoice1.setMentiuni(invoice.getMentiuni());

                invoice1.setTvaLaIncasare(invoice.getTvaLaIncasare());
                invoice1.setDataLivrarii(invoice.getDataLivrarii());
                invoice1.setDataIncasarii(invoice.getDataIncasarii());

                invoice1.setValue(invoice.getValue());
                invoice1.setTva(invoice.getTva());
                invoice1.setTotalValue(invoice.getTotalValue());
                invoice1.setInvoiceNumber(invoice.getInvoiceNumber());
                // Status is computed by ChangeInvoiceStatus for each copy, not read from a stored
                // field.
                invoice1.setStatus(ChangeInvoiceStatus(invoice));

                if (invoice.getSignature() != null) {
                    invoice1.setSignature(invoice.getSignature());
                }

                // The copy gets the current time as its modification date, not the stored one.
                // Product lines keep their stored dates.
                invoice1.setAddingModifyingDate(new Date());
                invoice1.setCumparatorGuid(invoice.getCumparatorGuid());
                invoice1.setGuid(invoice.getGuid());
                invoice1.setRestDePlata(restDePlata);

                ArrayList<InvoiceProduct2> invoiceProductList = new ArrayList<>();

                for (InvoiceProduct product : invoice.getProducts()) {
                    InvoiceProduct2 invoiceProduct = new InvoiceProduct2();

                    if(product.getVat() != null) {
                        CoteTva2 coteTva = new CoteTva2();
                        coteTva.setText(product.getVat().getText());
                        coteTva.setCotaTva(product.getVat().getCotaTva());
                        coteTva.setCumparatorGuid(product.getVat().getCumparatorGuid());
                        coteTva.setAddingModifyingDate(product.getVat().getAddingModifyingDate());
                        coteTva.setGuid(product.getVat().getGuid());

                        invoiceProduct.setVat(coteTva);
                    }

                    invoiceProduct.setProductName(product.getProductName());
                    invoiceProduct.setProductGuid(product.getProductGuid());
                    invoiceProduct.setUnitateMasura(product.getUnitateMasura());
                    invoiceProduct.setQuantity(product.getQuantity());
                    invoiceProduct.setPrice(product.getPrice());
                    invoiceProduct.setValue(product.getValue());
                    invoiceProduct.setTva(product.getTva());
                    invoiceProduct.setTva(product.getTva());
                    // Product lines take the buyer from the current user, not from the stored
                    // line.
                    invoiceProduct.setCumparatorGuid(user1.getCumparatorGuid());
                    invoiceProduct.setAddingModifyingDate(product.getAddingModifyingDate());
                    invoiceProduct.setInvoiceGuid(product.getInvoiceGuid());
                    invoiceProduct.setGuid(product.getGuid());

                    invoiceProductList.add(invoiceProduct);
                }

                invoice1.setProducts(invoiceProductList);
                list1.add(invoice1);
            }
        }

        // Newest first. Every invoice must have a non-null Date, or the comparison throws.
        Collections.sort(list1, new Comparator<Invoice2>() {
            @Override
            public int compare(Invoice2 o1, Invoice2 o2) {
                return o1.getDate().after(o2.getDate()) ? -1:1;
            }
        });

        return list1;
    }

    /**
     * Returns every invoice of the given type for the current buyer. Invoices are copied as in the
     * unpaid list, but with no date filter and no remainder set.
     */
    public ArrayList<Invoice2> GetInvoicesList1(String InvoiceType){
        list1 = new ArrayList<Invoice2>();

        RealmResults<Invoice> result = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).and()
                .equalTo("InvoiceType", InvoiceType)
                .findAll();

        for (Invoice invoice : result) {
            Invoice2 invoice1 = new Invoice2();
            invoice1.setFirmGuid(invoice.getFirmGuid());
            invoice1.setClientGuid(invoice.getClientGuid());
            invoice1.setClientName(invoice.getClientName());
            invoice1.setInvoiceType(invoice.getInvoiceType());
            invoice1.setDate(invoice.getDate());

            if(invoice.getSeries()!=null) {
                Series2 series = new Series2();
                series.setDocumentName(invoice.getSeries().getDocumentName());
                series.setSeriesName(invoice.getSeries().getSeriesName());
                series.setSeriesCurrentNumber(invoice.getSeries().getSeriesCurrentNumber());
                series.setSeriesFirstNumber(invoice.getSeries().getSeriesFirstNumber());
                series.setSerieUtilizata(invoice.getSeries().getSerieUtilizata());
                series.setText(invoice.getSeries().getText());
                series.setCumparatorGuid(invoice.getSeries().getCumparatorGuid());
                series.setAddingModifyingDate(invoice.getSeries().getAddingModifyingDate());
                series.setGuid(invoice.getSeries().getGuid());

                invoice1.setSeries(series);
            }

            invoice1.setIntocmitDeUserGuid(invoice.getIntocmitDeUserGuid());
            invoice1.setIntocmitDeUserName(invoice.getIntocmitDeUserName());

            invoice1.setAviz(invoice.getAviz());
            invoice1.setDelegateName(invoice.getDelegateName());
            invoice1.setTermenPlata(invoice.getTermenPlata());
            invoice1.setMentiuni(invoice.getMentiuni());

            invoice1.setTvaLaIncasare(invoice.getTvaLaIncasare());
            invoice1.setDataLivrarii(invoice.getDataLivrarii());
            invoice1.setDataIncasarii(invoice.getDataIncasarii());

            invoice1.setValue(invoice.getValue());
            invoice1.setTva(invoice.getTva());
            invoice1.setTotalValue(invoice.getTotalValue());
            invoice1.setInvoiceNumber(invoice.getInvoiceNumber());
            invoice1.setStatus(ChangeInvoiceStatus(invoice));

            if(invoice.getSignature() != null) {
                invoice1.setSignature(invoice.getSignature());
            }

            invoice1.setAddingModifyingDate(new Date());
            invoice1.setCumparatorGuid(invoice.getCumparatorGuid());
            invoice1.setGuid(invoice.getGuid());

            ArrayList<InvoiceProduct2> invoiceProductList = new ArrayList<>();

            for (InvoiceProduct product : invoice.getProducts()) {
                InvoiceProduct2 invoiceProduct = new InvoiceProduct2();

                if(product.getVat() != null){
                    CoteTva2 coteTva = new CoteTva2();
                    coteTva.setText(product.getVat().getText());
                    coteTva.setCotaTva(product.getVat().getCotaTva());
                    coteTva.setCumparatorGuid(product.getVat().getCumparatorGuid());
                    coteTva.setAddingModifyingDate(product.getVat().getAddingModifyingDate());
                    coteTva.setGuid(product.getVat().getGuid());

                    invoiceProduct.setVat(coteTva);
                }

                invoiceProduct.setProductName(product.getProductName());
                invoiceProduct.setProductGuid(product.getProductGuid());
                invoiceProduct.setUnitateMasura(product.getUnitateMasura());
                invoiceProduct.setQuantity(product.getQuantity());
                invoiceProduct.setPrice(product.getPrice());
                invoiceProduct.setValue(product.getValue());
                invoiceProduct.setTva(product.getTva());
                invoiceProduct.setTva(product.getTva());
                invoiceProduct.setCumparatorGuid(user1.getCumparatorGuid());
                invoiceProduct.setAddingModifyingDate(product.getAddingModifyingDate());
                invoiceProduct.setInvoiceGuid(product.getInvoiceGuid());
                invoiceProduct.setGuid(product.getGuid());

                invoiceProductList.add(invoiceProduct);
            }

            invoice1.setProducts(invoiceProductList);
            list1.add(invoice1);
        }

        Collections.sort(list1, new Comparator<Invoice2>() {
            @Override
            public int compare(Invoice2 o1, Invoice2 o2) {
                return o1.getDate().after(o2.getDate()) ? -1:1;
            }
        });

        return list1;
    }

    /**
     * Filters by NirGuid alone, not by buyer. Returns managed objects, or an empty list when none
     * match.
     */
    public ArrayList<NirProduct> GetNirProductsList(String nirGuid){
        ArrayList<NirProduct> list = new ArrayList<>();

        RealmResults<NirProduct> result = realm
                .where(NirProduct.class)
                .equalTo("NirGuid", nirGuid)
                .findAll();

        for(NirProduct nirProduct : result){
            list.add(nirProduct);
        }

        return list;
    }

    /**
     * Filters by InvoiceGuid alone and returns managed objects, or an empty list when none match.
     */
    public ArrayList<InvoiceProduct> GetInvoiceProductsList(String invoiceGuid){
        ArrayList<InvoiceProduct> list = new ArrayList<>();

        RealmResults<InvoiceProduct> result = realm
                .where(InvoiceProduct.class)
                .equalTo("InvoiceGuid", invoiceGuid)
                .findAll();

        for(InvoiceProduct invoiceProduct : result){
            list.add(invoiceProduct);
        }

        return list;
    }

    /**
     * Returns the Realm-managed objects themselves. They can be used only while realm stays open
     * and on its thread, and any change to them needs a write transaction.
     */
    public ArrayList<Invoice> GetInvoicesList3(String InvoiceType){
        ArrayList<Invoice> list = new ArrayList<Invoice>();

            RealmResults<Invoice> result = realm
                    .where(Invoice.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid()).and()
                    .equalTo("InvoiceType", InvoiceType)
                    .findAll();

            for(Invoice insert : result){
                Invoice invoice = insert;
                list.add(invoice);
            }

        Collections.sort(list, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice o1, Invoice o2) {
                return o1.getDate().after(o2.getDate()) ? -1:1;
            }
        });

        return list;
    }

    public Firm2 GetFirmaCeFactureaza(String cumparatorGuid){
        return GetLocalFirmaCeFactureaza(cumparatorGuid);
    }

    /**
     * Returns null when GetFirmByCumparatorGuid finds no firm.
     */
    public Firm2 GetLocalFirmaCeFactureaza(String cumparatorGuid) {
        Firm firm = GetFirmByCumparatorGuid(cumparatorGuid);

        if (firm != null) {
            // This local firm1 hides the field of the same name, so this method never sets that
            // field.
            Firm2 firm1 = new Firm2();
            if (firm != null) {
                firm1.setFirmName(firm.getFirmName());
                firm1.setNrRegCom(firm.getNrRegCom());
                firm1.setCif(firm.getCif());
                firm1.setPhone(firm.getPhone());
                firm1.setFax(firm.getFax());
                firm1.setEmail(firm.getEmail());
                firm1.setWeb(firm.getWeb());
                firm1.setCumparatorGuid(firm.getCumparatorGuid());
                firm1.setAddingModifyingDate(firm.getAddingModifyingDate());
                firm1.setGuid(firm.getGuid());
            }

            return firm1;
        }

        return null;
    }

    /**
     * Returns null when no NIR has this guid. The linked supplier, firm, user and series are each
     * copied into a sync type, or set to null when absent.
     */
    public Nir2 GetNir2ByGuid(String guid){
        Nir nir = GetNirByGuid(guid);

        if(nir != null){
            Nir2 nir1 = new Nir2();

                if (nir.getSupplier() != null) {
                    Supplier supplier = nir.getSupplier();

                    Supplier2 supplier1 = new Supplier2();
                    supplier1.setName(supplier.getName());
                    supplier1.setCif(supplier.getCif());
                    supplier1.setNrReg(supplier.getNrReg());
                    supplier1.setWeb(supplier.getWeb());
                    supplier1.setBank(supplier.getBank());
                    supplier1.setBankAccount(supplier.getBankAccount());
                    supplier1.setEmail(supplier.getEmail());
                    supplier1.setPhone(supplier.getPhone());
                    supplier1.setAdress(supplier.getAdress());
                    supplier1.setCumparatorGuid(supplier.getCumparatorGuid());
                    supplier1.setAddingModifyingDate(supplier.getAddingModifyingDate());
                    supplier1.setGuid(supplier.getGuid());

                    nir1.setSupplier(supplier1);
                }
                else nir1.setSupplier(null);

                if(nir.getFirm() != null) {
                    Firm firm = nir.getFirm();
                    Firm2 firm1 = new Firm2();
                    firm1.setFirmName(firm.getFirmName());
                    firm1.setNrRegCom(firm.getNrRegCom());
                    firm1.setCif(firm.getCif());
                    firm1.setPhone(firm.getPhone());
                    firm1.setFax(firm.getFax());
                    firm1.setEmail(firm.getEmail());
                    firm1.setWeb(firm.getWeb());
                    firm1.setCumparatorGuid(firm.getCumparatorGuid());
                    firm1.setAddingModifyingDate(firm.getAddingModifyingDate());
                    firm1.setGuid(firm.getGuid());

                    nir1.setFirm(firm1);
                }
                else nir1.setFirm(null);

                if(nir.getIntocmitDeUser() != null) {
                    User2 user = new User2();
                    user.setUserName(nir.getIntocmitDeUser().getUserName());
                    user.setPassword(nir.getIntocmitDeUser().getPassword());
                    user.setCumparatorGuid(nir.getIntocmitDeUser().getCumparatorGuid());
                    user.setAddingModifyingDate(nir.getIntocmitDeUser().getAddingModifyingDate());
                    user.setGuid(nir.getIntocmitDeUser().getGuid());

                    nir1.setIntocmitDeUser(user);
                }
                else nir1.setIntocmitDeUser(null);

            nir1.setDate(nir.getDate());
            nir1.setSupplierInvoiceDate(nir.getSupplierInvoiceDate());
            nir1.setTermDate(nir.getTermDate());
            nir1.setSupplierInvoiceSeries(nir.getSupplierInvoiceSeries());
            nir1.setSupplierInvoiceNumber(nir.getSupplierInvoiceNumber());

            if(nir.getSeries() != null){
                Series series = nir.getSeries();
                Series2 series1 = new Series2();
                series1.setDocumentName(series.getDocumentName());
                series1.setSeriesName(series.getSeriesName());
                series1.setSeriesFirstNumber(series.getSeriesFirstNumber());
                series1.setSeriesCurrentNumber(series.getSeriesCurrentNumber());
                series1.setSerieUtilizata(series.getSerieUtilizata());
                series1.setCumparatorGuid(series.getCumparatorGuid());
                series1.setAddingModifyingDate(series.getAddingModifyingDate());
                series1.setGuid(series.getGuid());

                nir1.setSeries(series1);
            }
            else nir1.setSeries(null);

            nir1.setNirNumber(nir.getNirNumber());
            nir1.setValue(nir.getValue());
            nir1.setTva(nir.getTva());
            nir1.setTotalValue(nir.getTotalValue());
            nir1.setPaid(nir.getPaid());
            nir1.setStatus(ChangeNirStatus(nir));
            nir1.setDiscount(nir.getDiscount());
            nir1.setObservatii(nir.getObservatii());
            nir1.setCumparatorGuid(nir.getCumparatorGuid());
            nir1.setAddingModifyingDate(nir.getAddingModifyingDate());
            nir1.setGuid(nir.getGuid());


            ArrayList<NirProduct2> productList = new ArrayList<>();

            for(NirProduct product : nir.getProducts()){
                NirProduct2 product1 = new NirProduct2();
                Product2 product2 = new Product2();

                // setProduct is called only when the line links a product. Otherwise the
                // NirProduct2 is left without one.
                if(product.getProduct() != null){
                    product2.setDenumire(product.getProduct().getDenumire());
                    product2.setUnitateDeMasura(product.getProduct().getUnitateDeMasura());
                    product2.setPrice(product.getProduct().getPrice());
                    product2.setCumparatorGuid(product.getProduct().getCumparatorGuid());
                    product2.setAddingModifyingDate(product.getProduct().getAddingModifyingDate());
                    product2.setGuid(product.getProduct().getGuid());

                    product1.setProduct(product2);
                }

                if(product.getVat() != null){
                    CoteTva2 coteTva = new CoteTva2();
                    coteTva.setText(product.getVat().getText());
                    coteTva.setCotaTva(product.getVat().getCotaTva());
                    coteTva.setCumparatorGuid(product.getVat().getCumparatorGuid());
                    coteTva.setAddingModifyingDate(product.getVat().getAddingModifyingDate());
                    coteTva.setGuid(product.getVat().getGuid());

                    product1.setVat(coteTva);
                }

                product1.setQuantity(product.getQuantity());
                product1.set_nrCrt(product.getNrCrt());
                product1.setDiscount(product.getDiscount());
                product1.setUnitateMasura(product.getUnitateMasura());
                product1.setPrice(product.getPrice());
                product1.setPriceWithDiscount(product.getPriceWithDiscount());
                product1.setValue(product.getValue());
                product1.setTva(product.getTva());
                product1.setAdaos(product.getAdaos());
                product1.setOutPrice(product.getOutPrice());
                product1.setTotalValue(product.getTotalValue());
                product1.setCumparatorGuid(product.getCumparatorGuid());
                product1.setAddingModifyingDate(product.getAddingModifyingDate());
                product1.setGuid(product.getGuid());

                productList.add(product1);
            }

            nir1.setProducts(productList);

            return nir1;
        }

        return null;
    }

    public void AddCotaTva1(int cota, String text, String cumparatorGuid) {

        // The rate is stored as a float, so the int is widened before the duplicate lookup. For
        // example, 19 becomes 19.0.
        float cota1 = (float)cota;

        CoteTva coteTva = GetCotaTvaByCotaTva(cota1);
        // A new rate is created only when GetCotaTvaByCotaTva returns none for that value.
        // Repeated calls with the same cota therefore add a single record.
        if(coteTva == null){
            // Realm allows createObject and setters on managed objects only inside a write
            // transaction.
            realm.beginTransaction();
            coteTva = realm.createObject(CoteTva.class, UUID.randomUUID().toString());
            coteTva.setText(text);
            coteTva.setCotaTva(cota1);
            coteTva.setCumparatorGuid(cumparatorGuid);
            coteTva.setAddingModifyingDate(new Date());
            coteTva.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    /**
     * Returns the managed CoteTva records of the current buyer. They stay tied to realm and its
     * thread.
     */
    public ArrayList<CoteTva> GetCoteTvaList1() {
        ArrayList<CoteTva> list = new ArrayList<CoteTva>();

        user1.getCumparatorGuid();

        RealmResults<CoteTva> result = realm
                .where(CoteTva.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .findAll()
                .sort("Text", Sort.ASCENDING);

        for(CoteTva insert : result){
            CoteTva coteTva = insert;
            list.add(coteTva);
        }

        return list;
    }

    /**
     * Returns plain CoteTva2 copies of the current buyer's rates, in the same Text order as
     * GetCoteTvaList1.
     */
    public ArrayList<CoteTva2> GetCoteTvaList() {
        ArrayList<CoteTva2> list = new ArrayList<>();

        user1.getCumparatorGuid();

        RealmResults<CoteTva> result = realm
                .where(CoteTva.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .findAll()
                .sort("Text", Sort.ASCENDING);

        for(CoteTva insert : result){
            CoteTva2 coteTva2 = new CoteTva2();
            CoteTva coteTva = insert;

            coteTva2.setText(coteTva.getText());
            coteTva2.setCotaTva(coteTva.getCotaTva());
            coteTva2.setCumparatorGuid(coteTva.getCumparatorGuid());
            coteTva2.setAddingModifyingDate(coteTva.getAddingModifyingDate());
            coteTva2.setGuid(coteTva.getGuid());

            list.add(coteTva2);
        }

        return list;
    }

    /**
     * Unlike AddCotaTva1, this adds a rate even when one with the same value already exists, and
     * it always returns the success message. Text is built from the number, so 19 gives "19 %".
     */
    public String AddCotaTva(int cotaTva) {
 
        Date today = new Date();
        String guid = UUID.randomUUID().toString();

        realm.beginTransaction();

        CoteTva cotatva = realm.createObject(CoteTva.class, UUID.randomUUID().toString());

        cotatva.setText(cotaTva + " %");
        cotatva.setCotaTva(cotaTva);
        cotatva.setCumparatorGuid(user1.getCumparatorGuid());
        cotatva.setAddingModifyingDate(today);
        cotatva.setGuid(guid);

        realm.commitTransaction();

        return "Cota tva adaugata cu success!";
    }

    public String UpdateCotaTva(CoteTva selectedCoteTva, int newCota){

        // Only Guid and CumparatorGuid are read from selectedCoteTva. The stored record with that
        // Guid is the one that gets changed.
        CoteTva cotaTvaUpdate = realm.where(CoteTva.class).equalTo("Guid", selectedCoteTva.getGuid()).findFirst();
        Product product = realm.where(Product.class).equalTo("CotaTvaGuid", selectedCoteTva.getGuid()).findFirst();

        Date today = new Date();

        // The rate is changed only when it exists and no Product points at it through CotaTvaGuid.
        // Invoice lines are not checked here. When no rate has this Guid, the in-use message is
        // returned as well.
        if(cotaTvaUpdate != null && product== null){
            realm.beginTransaction();

            cotaTvaUpdate.setText(newCota + " %");
            cotaTvaUpdate.setCotaTva(newCota);
            cotaTvaUpdate.setCumparatorGuid(selectedCoteTva.getCumparatorGuid());
            cotaTvaUpdate.setAddingModifyingDate(today);
            cotaTvaUpdate.setGuid(selectedCoteTva.getGuid());

            realm.commitTransaction();

            return "Cota TVA modificata cu sucess!";
        }

        return "Cota TVA este utilizata! Cota TVA nu poate fi modificata!";
    }

    /**
     * selectedCoteTva is final so the anonymous Transaction below can read it.
     */
    public String DeleteCotaTva(final CoteTva selectedCoteTva){

        realm.where(NirProduct.class).equalTo("Vat.Guid", selectedCoteTva.getGuid()).findAll();
        RealmResults<InvoiceProduct> invoiceProduct = realm.where(InvoiceProduct.class).equalTo("Vat.Guid", selectedCoteTva.getGuid()).findAll();
        RealmResults<Product> product = realm.where(Product.class).equalTo("CotaTvaGuid", selectedCoteTva.getGuid()).findAll();

        // The rate is deleted only when no invoice line links it through Vat and no Product points
        // at it through CotaTvaGuid.
        if(invoiceProduct.size() == 0 && product.size() == 0) {
            // executeTransaction commits when execute returns and cancels the write if it throws.
            // The success message is reached only after a commit.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<CoteTva> cTva = realm
                            .where(CoteTva.class)
                            .equalTo("Guid", selectedCoteTva.getGuid())
                            .findAll();

                    // Removes every CoteTva that has this Guid, not just one record.
                    cTva.deleteAllFromRealm();
                }
            });
            return "Cota TVA stearsa cu sucess!";
        }

        return "Cota TVA este pe produs sau pe produs pe factura! Cota TVA nu se poate sterge!";
    }
}
