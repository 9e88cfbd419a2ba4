package Repository;
import DataEntities.CoteTva;
import DataEntities.DashboardWidget;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Stock;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.CoteTva2;
import PrivaRa.DashboardWidget2;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.Nir2;
import PrivaRa.NirProduct2;
import PrivaRa.Product2;
import PrivaRa.Series2;
import PrivaRa.Stock2;
import PrivaRa.Supplier2;
import PrivaRa.User2;

import Utils.Utils_2;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.function.Predicate;

public class RealmDatabaseHandler {
    Context context;
    Realm realm;
    Utils_2 utils;
    Stock stock;
    int invoiceNumber1;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    public User user1;
    ArrayList<Invoice2> invoicesList11;

    public ArrayList<Invoice2> filter(Predicate<Invoice2> predicate) {
        ArrayList<Invoice2> res = new ArrayList<>();
        for (Invoice2 invoice : invoicesList11) {
            if (predicate.test(invoice)) {
                res.add(invoice);
            }
        }
        return res;
    }

    CoteTva vat = null;

    public ArrayList<Invoice> GetInvoicesListWithFilters(ArrayList<Invoice> invoicesList,
                                                                      Date startDate,
                                                                      Date endDate,
                                                                      String clientName,
                                                                      String status,
                                                                      String seriesName,
                                                                      String invoiceNumberString,
                                                                      String paymentStatus,
                                                                      String terenMode,
                                                                      Date termenStartDate,
                                                                      Date termenEndDate,
                                                                      String termMode) {

        // widen both ranges by one day so the limits are inclusive
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        startCalendar.add(Calendar.DATE, -1);
        Date startDateMinusOne = startCalendar.getTime();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.add(Calendar.DATE, 1);
        Date endDatePlusOne = endCalendar.getTime();

        Calendar termenStartCalendar = Calendar.getInstance();
        termenStartCalendar.setTime(termenStartDate);
        termenStartCalendar.add(Calendar.DATE, -1);
        Date termenStartDateMinusOne = termenStartCalendar.getTime();
        Calendar termenEndCalendar = Calendar.getInstance();
        termenEndCalendar.setTime(termenEndDate);
        termenEndCalendar.add(Calendar.DATE, 1);
        Date termenEndDatePlusOne = termenEndCalendar.getTime();

        invoiceNumber1 = 0;
        if (!invoiceNumberString.isEmpty())
            invoiceNumber1 = Integer.parseInt(invoiceNumberString);

        ArrayList<Invoice> list = new ArrayList<Invoice>();
        for (Invoice invoice : invoicesList) {
            String invoiceStatus = this.ChangeInvoiceStatus(invoice);
            if ((terenMode.equals("Oricand") || startDateMinusOne.before(invoice.getDate()) && endDatePlusOne.after(invoice.getDate())) &&
                    (termMode.equals("Oricand") || termenStartDateMinusOne.before(invoice.getTermenPlata()) && termenEndDatePlusOne.after(invoice.getTermenPlata())) &&
                    (clientName.isEmpty() || invoice.getClientName().toLowerCase().contains(clientName.toLowerCase())) &&
                    ((status.equals("Toate Statusurile") || status.toLowerCase().equals(invoiceStatus.toLowerCase()))) &&
                    (seriesName.equals("Toate") || seriesName.toLowerCase().equals(invoice.getSeries().getSeriesName().toLowerCase())) &&
                    (invoiceNumberString.isEmpty() || invoiceNumber1 == invoice.getInvoiceNumber()))

            list.add(invoice);

        }
        return list;
    }

    public void DeleteInvoiceProducts(String invoiceGuid) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ArrayList<InvoiceProduct> invoiceProductArrayList =
                        RealmDatabaseHandler.this.GetInvoiceProductsList(invoiceGuid);
                for (InvoiceProduct invoiceProduct : invoiceProductArrayList) {
                    realm.where(InvoiceProduct.class).equalTo("Guid", invoiceProduct.getGuid()).findAll().deleteAllFromRealm();
                }
            }
        });
    }

    public void DeleteInvoiceProduct(InvoiceProduct invoiceProduct){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(InvoiceProduct.class).equalTo("Guid", invoiceProduct.getGuid()).findAll().deleteAllFromRealm();
            }
        });
    }

    public void DeleteReceiptNir(ReceiptNir receiptNir) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ReceiptNir.class).equalTo("Guid", receiptNir.getGuid()).findAll().deleteAllFromRealm();
            }
        });
    }

    public void DeleteReceiptInvoice(ReceiptInvoice receiptInvoice) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(ReceiptInvoice.class).equalTo("Guid", receiptInvoice.getGuid()).findAll().deleteAllFromRealm();
            }
        });
    }

    public boolean DeleteSupplier(Supplier supplier) {
        boolean isDeleted = false;
        Nir nir = realm.where(Nir.class).equalTo("Supplier.Guid", supplier.getGuid()).findFirst();
        if (nir == null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(Supplier.class).equalTo("Guid", supplier.getGuid()).findAll().deleteAllFromRealm();
                }
            });
            isDeleted = true;
        }
        return isDeleted;
    }

    public String AddSupplier(String edtSupplierName,
                            String edtSupplierCif, String edtSupplierNrreg, String edtSupplierWeb,
                            String edtSupplierBank, String edtSupplierBankAccount, String edtSupplierEmail,
                            String edtSupplierPhone, String edtSupplierAdress) {
        String msg="error";
        Date dateNow = new Date();
        String guidAdd = UUID.randomUUID().toString();

            realm.beginTransaction();
            Supplier supplier = realm.createObject(Supplier.class, UUID.randomUUID().toString());
            supplier.setName(edtSupplierName);
            supplier.setCif(edtSupplierCif);
            supplier.setNrReg(edtSupplierNrreg);
            supplier.setWeb(edtSupplierWeb);
            supplier.setBank(edtSupplierBank);
            supplier.setBankAccount(edtSupplierBankAccount);
            supplier.setEmail(edtSupplierEmail);
            supplier.setPhone(edtSupplierPhone);
            supplier.setAdress(edtSupplierAdress);

            supplier.setCumparatorGuid(user1.getCumparatorGuid());

            supplier.setAddingModifyingDate(dateNow);
            supplier.setGuid(guidAdd);
            realm.commitTransaction();
            msg = "offline";

        return msg;
    }

    public String UpdateSupplier(Supplier supplier,
                               String edtSupplierName,
                               String edtSupplierCif,
                               String edtSupplierNrreg,
                               String edtSupplierWeb,
                               String edtSupplierBank,
                               String edtSupplierBankAccount,
                               String edtSupplierEmail,
                               String edtSupplierPhone,
                               String edtSupplierAdress) {
        String msg="error";
        Date dateNow = new Date();
        Supplier supplierForUpdate = GetSupplierByGuid(supplier.getGuid());

            if (supplierForUpdate != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        supplierForUpdate.setName(edtSupplierName);
                        supplierForUpdate.setCif(edtSupplierCif);
                        supplierForUpdate.setNrReg(edtSupplierNrreg);
                        supplierForUpdate.setWeb(edtSupplierWeb);
                        supplierForUpdate.setBank(edtSupplierBank);
                        supplierForUpdate.setBankAccount(edtSupplierBankAccount);
                        supplierForUpdate.setEmail(edtSupplierEmail);
                        supplierForUpdate.setPhone(edtSupplierPhone);
                        supplierForUpdate.setAdress(edtSupplierAdress);
                        supplierForUpdate.setAddingModifyingDate(dateNow);
                    }
                });
            }
            msg = "offline";
        return msg;
    }

    public boolean LoginIsValid(String username, String password) {
        User user = realm.where(User.class).equalTo("_userName", username).and().equalTo("_password", password).findFirst();
        return user != null;
    }

    public ArrayList<Supplier> GetSuppliersListWithFilters(ArrayList<Supplier> suppliersList,
                                                           String edtSupplierName,
                                                           String edtSupplierCif,
                                                           String edtSupplierNrreg,
                                                           String edtSupplierWeb,
                                                           String edtSupplierBank,
                                                           String edtSupplierBankAccount,
                                                           String edtSupplierEmail,
                                                           String edtSupplierPhone,
                                                           String edtSupplierAdress
                                                           ) {

        ArrayList<Supplier> list = new ArrayList<Supplier>();
        for (Supplier supplier : suppliersList) {

            // only the first non-empty filter field is applied
            if (!edtSupplierName.isEmpty() ? !supplier.getName().toLowerCase().contains(edtSupplierName.toLowerCase())
                    : !edtSupplierCif.isEmpty() ? !supplier.getCif().contains(edtSupplierCif)
                    : !edtSupplierNrreg.isEmpty() ? !supplier.getNrReg().contains(edtSupplierNrreg)
                    : !edtSupplierWeb.isEmpty() ? !supplier.getWeb().toLowerCase().contains(edtSupplierWeb.toLowerCase())
                    : !edtSupplierBank.isEmpty() ? !supplier.getBank().contains(edtSupplierBank)
                    : !edtSupplierBankAccount.isEmpty() ? !supplier.getBankAccount().contains(edtSupplierBankAccount)
                    : !edtSupplierEmail.isEmpty() ? !supplier.getEmail().contains(edtSupplierEmail)
                    : !edtSupplierPhone.isEmpty() ? !supplier.getPhone().contains(edtSupplierPhone)
                    : !edtSupplierAdress.isEmpty() && !supplier.getAdress().toLowerCase().contains(edtSupplierAdress.toLowerCase()))
            {
            } else {
                list.add(supplier);
            }
        }
        return list;
    }

    public String UpdateNir(Nir2 nir,
                                 Firm2 firm,
                                 Supplier2 supplier,
                                 User2 user,
                                 Date nirDate,
                                 Date invoiceFromSupplierDate,
                                 Date paymentTermDate,
                                 String invoiceFromSupplierSeries,
                                 int invoiceFromSupplierNumber,
                                 int noteNir,
                                 float totalWithoutVat,
                                 float vatValue,
                                 float totalWithVat,
                                 int nrCrt,
                                 String status,
                                 int discount,
                                 ArrayList<NirProduct2> nirProducts,
                                 String observations) {
        Supplier s = GetSupplierByGuid(supplier.getGuid());
        Nir nir1 = GetNirByGuid(nir.getGuid());
        Date dateNow = new Date();
        realm.beginTransaction();realm.where(NirProduct.class).equalTo("NirGuid", nir.getGuid()).findAll().deleteAllFromRealm();
        realm.commitTransaction();

        RealmList<NirProduct> nirProducts3 = new RealmList<>();
        for (NirProduct2 nirProduct : nirProducts) {

            Product product = GetProductByGuid(nirProduct.getProduct().getGuid());
            stock = null;
            vat = null;
            if (nirProduct.getVat() != null)
                vat = GetCotaTvaByGuid(nirProduct.getVat().getGuid());

            realm.beginTransaction();
            NirProduct nirProduct2 = realm.createObject(NirProduct.class, UUID.randomUUID().toString());
            if (product != null)
                nirProduct2.setProduct(product);
            if(vat != null)
                nirProduct2.setVat(vat);
            nirProduct2.setQuantity(nirProduct.getQuantity());
            nirProduct2.set_nrCrt(nirProduct.getNrCrt());
            nirProduct2.setDiscount(nirProduct.getDiscount());
            nirProduct2.setUnitateMasura(nirProduct.getUnitateMasura());
            nirProduct2.setPrice(nirProduct.getPrice());
            nirProduct2.setPriceWithDiscount(nirProduct.getPriceWithDiscount());
            nirProduct2.setValue(nirProduct.getValue());
            nirProduct2.setTva(nirProduct.getTva());
            nirProduct2.setCumparatorGuid(nirProduct.getCumparatorGuid());
            nirProduct2.setAddingModifyingDate(nirProduct.getAddingModifyingDate());
            nirProduct2.setGuid(nirProduct.getGuid());

            nirProduct2.setNirGuid(nir.getGuid());

            realm.commitTransaction();

            nirProducts3.add(nirProduct2);
        }

        if (nir1 != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (s != null)
                        nir1.setSupplier(s);
                    User user = null;
                    if (user != null)
                        nir1.setIntocmitDeUser(user);
                    nir1.setDate(nirDate);
                    nir1.setSupplierInvoiceDate(invoiceFromSupplierDate);
                    nir1.setTermDate(paymentTermDate);
                    nir1.setSupplierInvoiceSeries(invoiceFromSupplierSeries);
                    nir1.setSupplierInvoiceNumber(invoiceFromSupplierNumber);
                    nir1.setNirNumber(noteNir);
                    nir1.setDiscount(discount);
                    nir1.setValue(totalWithoutVat);
                    nir1.setTva(vatValue);
                    nir1.setTotalValue(totalWithVat);
                    nir1.setProducts(nirProducts3);
                    nir1.setObservatii(observations);
                    nir1.setAddingModifyingDate(dateNow);
                }
            });
        }
        return "Nir modificat cu success!";
    }

    public Series GetSeriesByDocNameAndNameAndSeriesFirstNumber(String docName,
                                                 String seriesName,
                                                 int seriesFirstNumber) {
        Series series1 = realm.where(Series.class).equalTo("DocumentName", docName).and().equalTo("SeriesName", seriesName).and().equalTo("SeriesFirstNumber", seriesFirstNumber).findFirst();
        return series1;
    }

    public String AddNir(Firm2 firm,
                              Supplier2 supplier,
                              User2 user,
                              Date nirDate,
                              Date invoiceFromSupplierDate,
                              Date paymentTermDate,
                              String invoiceFromSupplierSeries,
                              int invoiceFromSupplierNumber,
                              int noteNir,
                              float totalWithoutVat,
                              float vatValue,
                              float totalWithVat,
                              int nrCrt,
                              String status,
                              int discount,
                              ArrayList<NirProduct2> nirProducts,
                              String observations,
                              Series2 series,
                              String nirGuid) {
        Date dateNow = new Date();
        Firm firm2 = GetFirmByCumparatorGuid(user1.getCumparatorGuid());
        Supplier supplier1 = GetSupplierByGuid(supplier.getGuid());
        Series realmSeries = GetSeriesByDocNameAndNameAndSeriesFirstNumber(series.getDocumentName(), series.getSeriesName(), series.getSeriesFirstNumber());
        RealmList<NirProduct> nirProducts3 = new RealmList<>();
        for (NirProduct2 nirProduct : nirProducts) {

            Product product = GetProductByGuid(nirProduct.getProduct().getGuid());
            CoteTva vat = null;
            if (nirProduct.getVat() != null)
                vat = GetCotaTvaByGuid(nirProduct.getVat().getGuid());

            realm.beginTransaction();
            NirProduct nirProduct2 = realm.createObject(NirProduct.class, UUID.randomUUID().toString());
            if (product != null)
                nirProduct2.setProduct(product);
            if(vat != null)
                nirProduct2.setVat(vat);
            nirProduct2.setQuantity(nirProduct.getQuantity());
            nirProduct2.set_nrCrt(nirProduct.getNrCrt());
            nirProduct2.setDiscount(nirProduct.getDiscount());
            nirProduct2.setUnitateMasura(nirProduct.getUnitateMasura());
            nirProduct2.setPrice(nirProduct.getPrice());
            nirProduct2.setPriceWithDiscount(nirProduct.getPriceWithDiscount());
            nirProduct2.setValue(nirProduct.getValue());
            nirProduct2.setTva(nirProduct.getTva());

            nirProduct2.setNirGuid(nirGuid);

            nirProduct2.setCumparatorGuid(nirProduct.getCumparatorGuid());
            nirProduct2.setAddingModifyingDate(nirProduct.getAddingModifyingDate());
            nirProduct2.setGuid(nirProduct.getGuid());

            realm.commitTransaction();

            nirProducts3.add(nirProduct2);
        }

        realm.beginTransaction();
        Nir nir = realm.createObject(Nir.class, UUID.randomUUID().toString());
        if (firm2 != null)
            nir.setFirm(firm2);
        if (supplier1 != null)
            nir.setSupplier(supplier1);
        nir.setDate(nirDate);
        nir.setSupplierInvoiceDate(invoiceFromSupplierDate);
        nir.setTermDate(paymentTermDate);
        nir.setSupplierInvoiceSeries(invoiceFromSupplierSeries);
        nir.setSupplierInvoiceNumber(invoiceFromSupplierNumber);
        nir.setNirNumber(noteNir);
        nir.setDiscount(discount);
        if (realmSeries != null)
            nir.setSeries(realmSeries);
        nir.setValue(totalWithoutVat);
        nir.setTva(vatValue);
        nir.setTotalValue(totalWithVat);
        nir.setStatus(status);
        nir.setProducts(nirProducts3);
        nir.setObservatii(observations);

        nir.setCumparatorGuid(user1.getCumparatorGuid());
        nir.setAddingModifyingDate(dateNow);
        nir.setGuid(nirGuid);
        realm.commitTransaction();

        return "Nir adaugat cu sucess!";
    }

    public String AddDashBoardWidget(String widgetName) {
         String msg = "error";
        Date dateNow = new Date();
        String widgetDashGuid = UUID.randomUUID().toString();

            if (GetDashboardWidgetByName(widgetName) == null) {
                realm.beginTransaction();
                DashboardWidget dashboardWidget = realm.createObject(DashboardWidget.class, UUID.randomUUID().toString());
                dashboardWidget.setName(widgetName);
                if (user1 != null) {
                    dashboardWidget.setCumparatorGuid(user1.getCumparatorGuid());
                } else {
                    dashboardWidget.setCumparatorGuid("");
                }
                dashboardWidget.setAddingModifyingDate(dateNow);
                dashboardWidget.setGuid(widgetDashGuid);
                realm.commitTransaction();
                msg = "Widgetul a fost adaugat cu success!";
            } else {
                msg = "Widgetul exista deja pe dashboard. Widgetul nu poate fi adaugat.";
            }
        return msg;
    }

    public void AddDashBoardWidget1(String widgetName, String cumparatorGuid) {

        if (GetDashboardWidgetByName(widgetName) == null) {
            realm.beginTransaction();
            DashboardWidget dashboardWidget = realm.createObject(DashboardWidget.class, UUID.randomUUID().toString());
            dashboardWidget.setName(widgetName);
            dashboardWidget.setCumparatorGuid(cumparatorGuid);
            dashboardWidget.setAddingModifyingDate(new Date());
            dashboardWidget.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    public ArrayList<DashboardWidget2> GetDashboardWidgetsList() {
        ArrayList<DashboardWidget2> dashboardWidgets2 = new ArrayList<>();
        RealmResults<DashboardWidget> dashboardWidgets;
        if (user1 != null) {
            dashboardWidgets = realm.where(DashboardWidget.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
        } else {
            dashboardWidgets = realm.where(DashboardWidget.class).findAll();
        }
        for (DashboardWidget dashboardWidget : dashboardWidgets) {
            DashboardWidget2 dashboardWidget2 = new DashboardWidget2();
            dashboardWidget2.setName(dashboardWidget.getName());
            dashboardWidget2.setCumparatorGuid(dashboardWidget.getCumparatorGuid());
            dashboardWidget2.setAddingModifyingDate(dashboardWidget.getAddingModifyingDate());
            dashboardWidget2.setGuid(dashboardWidget.getGuid());
            dashboardWidgets2.add(dashboardWidget2);
        }
        return dashboardWidgets2;
    }

    public void RemoveDashboardWidget(String name) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(DashboardWidget.class).equalTo("Name", name).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().deleteAllFromRealm();
            }
        });
    }

    public NirProduct GetNirProductByGuid(String guid) {
        NirProduct nirProduct = realm.where(NirProduct.class).equalTo("Guid", guid).findFirst();
        return nirProduct;
    }

    public NirProduct GetNirProductById(String id) {
        NirProduct nirProduct = realm.where(NirProduct.class).equalTo("Id", id).findFirst();
        return nirProduct;
    }

    public void UpdateProductInPrice(Product product, float price) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                        product.setAddingModifyingDate(new Date());
            }
        });
    }

    public ArrayList<Product> GetProductsForInvoiceList() {
        ArrayList<Product> productsList = new ArrayList<>();
        RealmResults<Product> realmProducts = realm.where(Product.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("_name", Sort.ASCENDING);
        for (Product realmProduct : realmProducts) {
            productsList.add(realmProduct);
        }
        return productsList;
    }

    public ArrayList<Stock2> GetProductStockList2(String productGuid) {
        ArrayList<Stock2> stocks1 = new ArrayList<>();
        RealmResults<Stock> realmStocks = realm.where(Stock.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("Product.Guid", productGuid).findAll().sort("Product._name", Sort.ASCENDING);
        for (Stock realmStock: realmStocks ) {
            Stock2 stock_1 = new Stock2();
            stock_1.setProductNumber(realmStock.getProductNumber());
            Product2 product2 = new Product2();
            CoteTva2 vat = new CoteTva2();
            product2.setPrice(realmStock.getProduct().getPrice());
            product2.setCumparatorGuid(realmStock.getProduct().getCumparatorGuid());
            product2.setAddingModifyingDate(realmStock.getProduct().getAddingModifyingDate());
            product2.setGuid(realmStock.getProduct().getGuid());
            stock_1.setProduct(product2);
            stock_1.setQuantity(realmStock.getQuantity());
            stock_1.setSafetyStockLevel(realmStock.getSafetyStockLevel());
            stock_1.setCumparatorGuid(realmStock.getCumparatorGuid());
            stock_1.setAddingModifyingDate(realmStock.getAddingModifyingDate());
            stock_1.setGuid(realmStock.getGuid());
            stocks1.add(stock_1);
        }
        return stocks1;
    }

    public ArrayList<Stock2> GetProductStockList1(String productGuid) {
        ArrayList<Stock2> stocks1 = new ArrayList<>();
        user1.getCumparatorGuid();
        if (!utils.isOnline(context)) {
            RealmResults<Stock> realmStocks = realm.where(Stock.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("Product.Guid", productGuid).findAll().sort("Product._name", Sort.ASCENDING);
            for (Stock realmStock : realmStocks) {
                Stock2 stock_1 = new Stock2();
                stock_1.setProductNumber(realmStock.getProductNumber());
                Product2 product2 = new Product2();
                if (realmStock.getProduct() != null) {
                    CoteTva2 vat2 = new CoteTva2();
                    product2.setPrice(realmStock.getProduct().getPrice());

                    product2.setCumparatorGuid(realmStock.getProduct().getCumparatorGuid());
                    product2.setAddingModifyingDate(realmStock.getProduct().getAddingModifyingDate());
                    product2.setGuid(realmStock.getProduct().getGuid());

                    stock_1.setProduct(product2);
                }
                stock_1.setQuantity(realmStock.getQuantity());
                stock_1.setSafetyStockLevel(realmStock.getSafetyStockLevel());
                stock_1.setCumparatorGuid(realmStock.getCumparatorGuid());
                stock_1.setAddingModifyingDate(realmStock.getAddingModifyingDate());
                stock_1.setGuid(realmStock.getGuid());
                stocks1.add(stock_1);
            }
        }
        return stocks1;
    }

    public ArrayList<Stock> GetStockList(Product product) {

        RealmResults<Stock> realmStocks = realm.where(Stock.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("Product.Id", product.getID()).findAll().sort("AddingModifyingDate", Sort.DESCENDING);
        ArrayList<Stock> stocks = new ArrayList<>();
        for (Stock realmStock : realmStocks) {
            stocks.add(realmStock);
        }

        return stocks;
    }

    public ArrayList<Stock2> GetStockListWithFilters(ArrayList<Stock2> stocksList,
                                                      String edtProductNameNumber) {
        ArrayList<Stock2> list = new ArrayList<>();

        if (stocksList != null) {

            for (Stock2 stock : stocksList) {

                if ((!edtProductNameNumber.isEmpty() && !stock.getProductNumber().contains(edtProductNameNumber))) {

                } else {
                    list.add(stock);
                }
            }
        }
        return list;
    }

    public void DeleteAllNirs() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Nir.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().deleteAllFromRealm();
                realm.where(NirProduct.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().deleteAllFromRealm();
            }
        });
    }
}
