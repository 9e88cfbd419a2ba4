package Repository;

import DataEntities.Client;
import DataEntities.Cumparator;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.Client2;
import PrivaRa.Cumparator2;
import PrivaRa.Invoice2;
import PrivaRa.Product2;
import PrivaRa.Supplier2;
import PrivaRa.User2;

import Utils.Utils_2;

import android.content.Context;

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
    Context context;
    Utils_2 utils;
    public Product selectedProduct;
    public User user1;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    Realm realm;

    public void AddCumparator5(String FirstName, String LastName, String Email, String guid) {
        Date DataSfarsitAbonament;
        Date dataCurenta = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dataCurenta);
        calendar.add(Calendar.DATE, 30);
        DataSfarsitAbonament = calendar.getTime();
        Date dateModificare = new Date();
        realm.beginTransaction();
        Cumparator cumparator = realm.createObject(Cumparator.class, UUID.randomUUID().toString());
        cumparator.setFirstName(FirstName);
        cumparator.setLastName(LastName);
        cumparator.setEmail(Email);
        cumparator.setDataSfarsitAbonament(DataSfarsitAbonament);
        cumparator.setAddingModifyingDate(dateModificare);
        cumparator.setGuid(guid);
        realm.commitTransaction();
    }

    public String AddCumparator(String FirstName, String LastName, String Email, String guid) {
        Date DataSfarsitAbonament;
        Date dataCurenta = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dataCurenta);
        calendar.add(Calendar.DATE, 30);
        DataSfarsitAbonament = calendar.getTime();
        Date dateModificare = new Date();
        realm.beginTransaction();
        Cumparator cumparator = realm.createObject(Cumparator.class, UUID.randomUUID().toString());
        cumparator.setFirstName(FirstName);
        cumparator.setLastName(LastName);
        cumparator.setEmail(Email);
        cumparator.setDataSfarsitAbonament(DataSfarsitAbonament);
        cumparator.setAddingModifyingDate(dateModificare);
        cumparator.setGuid(guid);
        realm.commitTransaction();
        if (utils.isOnline(context)) {
            Cumparator2 cumparator2 = new Cumparator2();
            cumparator2.setFirstName(FirstName);
            cumparator2.setLastName(LastName);
            cumparator2.setEmail(Email);
            cumparator2.setDataSfarsitAbonament(DataSfarsitAbonament);
            cumparator2.setAddingModifyingDate(dateModificare);
            cumparator2.setGuid(guid);
            String err = "";
            return err;
        } else {
            return "offline";
        }
    }

    public void AddCumparator2(String FirstName, String LastName, String Email, String guid, Date dateModificare, Date dataSfarsitAbonament) {
        Cumparator cumparator = GetCumparatorByCumparatorGuid(guid);
        if (cumparator == null || cumparator.getGuid() == null) {
            realm.beginTransaction();
            Cumparator cumparator1 = realm.createObject(Cumparator.class, UUID.randomUUID().toString());
            cumparator1.setFirstName(FirstName);
            cumparator1.setLastName(LastName);
            cumparator1.setEmail(Email);
            cumparator1.setDataSfarsitAbonament(dataSfarsitAbonament);
            cumparator1.setAddingModifyingDate(dateModificare);
            cumparator1.setGuid(guid);
            realm.commitTransaction();
        } else {
            if (cumparator.getAddingModifyingDate().before(dateModificare)) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        cumparator.setFirstName(FirstName);
                        cumparator.setLastName(LastName);
                        cumparator.setEmail(Email);
                        cumparator.setDataSfarsitAbonament(dataSfarsitAbonament);
                        cumparator.setAddingModifyingDate(dateModificare);
                        cumparator.setGuid(guid);
                    }
                });
            }
            return;
        }

    }

    public String AddUser(String UserName, String Password) {
        String guid = UUID.randomUUID().toString();
        Date dateModificare = new Date();
        String cumparatorGuid = user1.getCumparatorGuid();
        realm.beginTransaction();
        User user1 = realm.createObject(User.class, UUID.randomUUID().toString());
        user1.setUserName(UserName);
        user1.setPassword(Password);
        user1.setAddingModifyingDate(dateModificare);
        user1.setGuid(guid);
        user1.setCumparatorGuid(cumparatorGuid);
        user1.setFirmaCeFactId(0);
        realm.commitTransaction();
        if (utils.isOnline(context)) {
            User2 user2 = new User2();
            user2.setUserName(UserName);
            user2.setPassword(Password);
            user2.setCumparatorGuid(cumparatorGuid);
            user2.setAddingModifyingDate(dateModificare);
            user2.setGuid(guid);
        }
        return "offline";
    }

    public RealmResults<User> GetUsers() {
        RealmResults<User> users = realm.where(User.class).findAll();
        return users;
    }

    public void ModifyUserPassword(User user, String password) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setPassword(password);
            }
        });
    }

    public boolean DeleteFirm(Firm selectedFirm) {

        Nir nir = realm.where(Nir.class).equalTo("Firm.Guid", selectedFirm.getGuid()).findFirst();
        Invoice invoice = realm.where(Invoice.class).equalTo("Firm.Guid", selectedFirm.getGuid()).findFirst();
        Settings1 settings = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid", selectedFirm.getGuid()).findFirst();

        if (nir == null && invoice == null && settings == null) {
            Firm firm = GetFirmByGuid(selectedFirm.getGuid());
            if (firm != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<Firm> realmResults = realm.where(Firm.class).equalTo("Guid", selectedFirm.getGuid()).findAll();
                        realmResults.deleteAllFromRealm();
                    }
                });
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean DeleteClient(Client selectedClient) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Client> realmResults = realm.where(Client.class).equalTo("Guid", selectedClient.getGuid()).findAll();
                realmResults.deleteAllFromRealm();
            }
        });
        return false;
    }

    public Client GetClientById(String id) {
        Client client = realm.where(Client.class).equalTo("Id", id).findFirst();
        return client;
    }

    public Firm GetFirmById(String id) {
        Firm firm = realm.where(Firm.class).equalTo("Id", id).findFirst();
        return firm;
    }

    public Supplier GetSupplierById(String id) {
        Supplier supplier = realm.where(Supplier.class).equalTo("Id", id).findFirst();
        return supplier;
    }

    public ArrayList<User2> GetUsersListWithFilters(ArrayList<User2> userList, String UserName, String Password) {
        ArrayList<User2> filteredUsers = new ArrayList<>();

        for (User2 user : userList) {
            // the first non-empty filter decides; with no filter every user is kept
            if (!UserName.isEmpty() ? user.getUserName().contains(UserName)
                    : Password.isEmpty() || user.getPassword().contains(Password)) {
                filteredUsers.add(user);
            }
        }

        return filteredUsers;
    }

    public ArrayList<Client2> GetClientsListWithFilters(ArrayList<Client2> clientList, String cif,
                                                        String denumire, String regCom, String codClient,
                                                        String email, String persContact, String phone) {
        ArrayList<Client2> filteredClients = new ArrayList<>();

        for (Client2 client : clientList) {
            if (client.getIsLetter()) {
                filteredClients.add(client);
            } else {
                // the first non-empty filter decides; with no filter every client is kept
                if (!denumire.isEmpty() ? client.getDenumire().toLowerCase().contains(denumire.toLowerCase())
                        : !cif.isEmpty() ? client.getCif().toLowerCase().contains(cif.toLowerCase())
                        : !regCom.isEmpty() ? client.getRegCom().toLowerCase().contains(regCom.toLowerCase())
                        : !codClient.isEmpty() ? client.getCodClient().toLowerCase().contains(codClient.toLowerCase())
                        : !email.isEmpty() ? client.getEmail().toLowerCase().contains(email.toLowerCase())
                        : !persContact.isEmpty() ? client.getPersContact().toLowerCase().contains(persContact.toLowerCase())
                        : phone.isEmpty() || client.getPhone().toLowerCase().contains(phone.toLowerCase())) {
                    filteredClients.add(client);
                }
            }

        }

        return filteredClients;
    }

    public ArrayList<Client2> GetClientsListWithFilters1(ArrayList<Client2> clientList, String filterText) {
        ArrayList<Client2> filteredClients = new ArrayList<>();

        for (Client2 client : clientList) {
            if (!client.getIsLetter()) {
                if (client.getDenumire().toLowerCase().contains(filterText.toLowerCase()) ||
                        client.getCif().toLowerCase().contains(filterText.toLowerCase()) ||
                        client.getRegCom().toLowerCase().contains(filterText.toLowerCase()) ||
                        client.getCodClient().toLowerCase().contains(filterText.toLowerCase()) ||
                        client.getEmail().toLowerCase().contains(filterText.toLowerCase()) ||
                        client.getPersContact().toLowerCase().contains(filterText.toLowerCase()) ||
                        client.getPhone().toLowerCase().contains(filterText.toLowerCase())) {
                    filteredClients.add(client);
                }
            } else {
                filteredClients.add(client);
            }

        }

        return filteredClients;
    }

    public String AddSeries(String SeriesDocumentName, String Seriename,
                            int seriesFirstNumber, int seriesCurrentNumber, Boolean SerieUtilizata,
                            String CumparatorGuid) {
        Date DataAdaugareModificare = new Date();
        realm.beginTransaction();
        Series series1 = realm.createObject(Series.class, UUID.randomUUID().toString());
        series1.setDocumentName(SeriesDocumentName);
        series1.setSeriesName(Seriename);
        series1.setSeriesFirstNumber(seriesFirstNumber);
        series1.setSeriesCurrentNumber(seriesCurrentNumber);
        series1.setCumparatorGuid(user1.getCumparatorGuid());
        series1.setSerieUtilizata(SerieUtilizata);
        series1.setGuid(CumparatorGuid);
        series1.setAddingModifyingDate(DataAdaugareModificare);
        realm.commitTransaction();
        return "Serie adaugata cu sucess!";
    }

    public void AddSeries1(String SeriesDocumentName, String Seriename,
                           int seriesFirstNumber, int seriesCurrentNumber, Boolean SerieUtilizata,
                           String CumparatorGuid) {
        Series serie = GetSeriesByDocNameAndNameAndSeriesFirstNumber(SeriesDocumentName, Seriename,
                seriesFirstNumber);
        if (serie == null) {
            realm.beginTransaction();
            Series series1 = realm.createObject(Series.class, UUID.randomUUID().toString());
            series1.setDocumentName(SeriesDocumentName);
            series1.setSeriesName(Seriename);
            series1.setSeriesFirstNumber(seriesFirstNumber);
            series1.setSeriesCurrentNumber(seriesCurrentNumber);
            series1.setCumparatorGuid(CumparatorGuid);
            series1.setSerieUtilizata(SerieUtilizata);
            series1.setGuid(UUID.randomUUID().toString());
            series1.setAddingModifyingDate(new Date());
            realm.commitTransaction();

        }
    }

    public ArrayList<Product2> GetProductsList() {
        ArrayList<Product2> products = new ArrayList<Product2>();
        String cumparatorGuid = user1.getCumparatorGuid();
        // nu ia toti userii, doar din cumparatorul respectiv
        RealmResults<Product> realmResult = realm.where(Product.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
        realmResult = realmResult.sort("Denumire", Sort.ASCENDING);
        for (Product realmProduct : realmResult) {
            Product2 product = new Product2();
            product.setDenumire(realmProduct.getDenumire());
            product.setUnitateDeMasura(realmProduct.getUnitateDeMasura());
            product.setPrice(realmProduct.getPrice());
            product.setCotaTvaGuid(realmProduct.getCotaTvaGuid());
            product.setCotaTvaName(realmProduct.getCotaTvaName());
            product.setCumparatorGuid(realmProduct.getCumparatorGuid());
            product.setAddingModifyingDate(realmProduct.getAddingModifyingDate());
            product.setGuid(realmProduct.getGuid());
            products.add(product);
        }
        Collections.sort(products, new Comparator<Product2>() {
            @Override
            public int compare(Product2 s1, Product2 s2) {
                return s1.getDenumire().compareToIgnoreCase(s2.getDenumire());
            }
        });
        return products;
    }

    public ArrayList<Product> GetProductsList1() {
        ArrayList<Product> products = new ArrayList<Product>();
        String cumparatorGuid = user1.getCumparatorGuid();
        // nu ia toti userii, doar din cumparatorul respectiv
        RealmResults<Product> realmResult = realm.where(Product.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
        realmResult = realmResult.sort("Denumire", Sort.ASCENDING);
        for (Product realmProduct : realmResult) {
            products.add(realmProduct);
        }
        Collections.sort(products, new Comparator<Product>() {
            @Override
            public int compare(Product s1, Product s2) {
                return s1.getDenumire().compareToIgnoreCase(s2.getDenumire());
            }
        });
        return products;
    }

    public ArrayList<Supplier2> GetSuppliersList() {
        ArrayList<Supplier2> suppliers = new ArrayList<Supplier2>();
        String cumparatorGuid = user1.getCumparatorGuid();
        // nu ia toti userii, doar din cumparatorul respectiv
        RealmResults<Supplier> realmResult = realm.where(Supplier.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
        realmResult = realmResult.sort("Name", Sort.ASCENDING);
        for (Supplier realmSupplier : realmResult) {
            Supplier2 supplier = new Supplier2();
            supplier.setName(realmSupplier.getName());
            supplier.setCif(realmSupplier.getCif());
            supplier.setNrReg(realmSupplier.getNrReg());
            supplier.setWeb(realmSupplier.getWeb());
            supplier.setBankAccount(realmSupplier.getBankAccount());
            supplier.setBank(realmSupplier.getBank());
            supplier.setPhone(realmSupplier.getPhone());
            supplier.setEmail(realmSupplier.getEmail());
            supplier.setAdress(realmSupplier.getAdress());
            supplier.setCumparatorGuid(realmSupplier.getCumparatorGuid());
            supplier.setAddingModifyingDate(realmSupplier.getAddingModifyingDate());
            supplier.setGuid(realmSupplier.getGuid());
            suppliers.add(supplier);
        }
        Collections.sort(suppliers, new Comparator<Supplier2>() {
            @Override
            public int compare(Supplier2 s1, Supplier2 s2) {
                return s1.getName().compareToIgnoreCase(s2.getName());
            }
        });
        return suppliers;
    }

    public ArrayList<Supplier> GetSuppliersList1() {
        ArrayList<Supplier> suppliers = new ArrayList<Supplier>();
        String cumparatorGuid = user1.getCumparatorGuid();
        // nu ia toti userii, doar din cumparatorul respectiv
        RealmResults<Supplier> realmResult = realm.where(Supplier.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
        realmResult = realmResult.sort("Name", Sort.ASCENDING);
        for (Supplier realmSupplier : realmResult) {
            suppliers.add(realmSupplier);
        }
        Collections.sort(suppliers, new Comparator<Supplier>() {
            @Override
            public int compare(Supplier s1, Supplier s2) {
                return s1.getName().compareToIgnoreCase(s2.getName());
            }
        });
        return suppliers;
    }

    public ArrayList<Supplier> GetSuppliersList2() {
        RealmResults<Supplier> realmResult = realm.where(Supplier.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();
        realmResult = realmResult.sort("Name", Sort.ASCENDING);
        ArrayList<Supplier> arrayList = new ArrayList<Supplier>();
        for (Supplier supplier : realmResult) {
            arrayList.add(supplier);
        }
        return arrayList;
    }

    public String EditProduct(String tbxDenumire, String tbxUnitateMasura, float tbxPrice, String cotaTvaGuid,
                              String cotaTvaName, String productGuid) {
        selectedProduct = realm.where(Product.class).equalTo("Guid", productGuid).findFirst();
        if (selectedProduct != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    selectedProduct.setDenumire(tbxDenumire);
                    selectedProduct.setUnitateDeMasura(tbxUnitateMasura);
                    selectedProduct.setPrice(tbxPrice);
                    selectedProduct.setCotaTvaGuid(cotaTvaGuid);
                    selectedProduct.setCotaTvaName(cotaTvaName);
                    selectedProduct.setAddingModifyingDate(new Date());
                }
            });
        }
        return "Produs modificat cu success!";
    }

    public String AddProduct(String Denumire, String UnitateMasura, float price,
                             String CotaTvaGuid, String CotaTvaName, String CumparatorGuid) {
        Date DataAdaugareModificare = new Date();
        String Guid = UUID.randomUUID().toString();
        realm.beginTransaction();
        Product product = realm.createObject(Product.class, UUID.randomUUID().toString());
        product.setDenumire(Denumire);
        product.setUnitateDeMasura(UnitateMasura);
        product.setPrice(price);
        product.setCotaTvaGuid(CotaTvaGuid);
        product.setCotaTvaName(CotaTvaName);
        product.setCumparatorGuid(CumparatorGuid);
        product.setAddingModifyingDate(DataAdaugareModificare);
        product.setGuid(Guid);
        realm.commitTransaction();
        return "Produs adaugat cu success!";
    }

    public ArrayList<Product> GetProductsListWithFilters(ArrayList<Product> productList, String filterText) {
        ArrayList<Product> filteredProducts = new ArrayList<>();
        for (Product product : productList) {
            if (product.getDenumire() == null) continue;
            if (filterText.isEmpty()
                    || product.getDenumire().toLowerCase().contains(filterText.toLowerCase())) {
                filteredProducts.add(product);
            }
        }
        return filteredProducts;
    }

    public String DeleteProduct(Product selectedProduct) {
        NirProduct nirProduct = realm.where(NirProduct.class).equalTo("Product.Guid", selectedProduct.getGuid()).findFirst();
        if (nirProduct == null) {
            Product product = GetProductByGuid(selectedProduct.getGuid());

            if (product != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<Product> realmResults = realm.where(Product.class).equalTo("Guid", selectedProduct.getGuid()).findAll();
                        realmResults.deleteAllFromRealm();
                    }
                });
                return "Produsul a fost sters cu sucess!";
            }

        } else {
            return "Produsul exista pe Nir! Produsul nu se poate sterge!";
        }
        return "Produs nu a fost gasit!";
    }

    public void AddFirm1(String CumparatorGuid) {
        String firmGuid = UUID.randomUUID().toString();
        realm.beginTransaction();
        Firm firm1 = realm.createObject(Firm.class, UUID.randomUUID().toString());
        firm1.setFirmName("Firma Demo");
        firm1.setCif("RO1616633268303");
        firm1.setNrRegCom("J55/1055/2005");
        firm1.setDenumireSediu("Sediu principal");
        firm1.setTipSediu("Sediu principal");
        firm1.setLocalitate("Brasov");
        firm1.setJudet("Brasov");
        firm1.setAdresa("Str. Macilor Nr. 55");
        firm1.setCapitalSocial(500);
        firm1.setPlatitorTva(true);
        firm1.setTvaLaIncasare(false);
        firm1.setPhone("");
        firm1.setFax("");
        firm1.setEmail("");
        firm1.setWeb("");
        firm1.setDateAditionale("");
        firm1.setBank("ING BANK");
        firm1.setIban("RO80INGB721532825295XXXX");
        firm1.setSwift("INGBROBU");
        firm1.setAddingModifyingDate(new Date());
        firm1.setGuid(firmGuid);
        firm1.setCumparatorGuid(CumparatorGuid);
        realm.commitTransaction();

        Settings1 settings1 = realm.where(Settings1.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();

        if (settings1 == null) {
            // insert
            realm.beginTransaction();

            Settings1 settings2 = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            settings2.setFirmOnInvoiceFirmGuid(firmGuid);
            settings2.setAddingModifyingDate(new Date());
            settings2.setCumparatorGuid(user1.getCumparatorGuid());
            settings2.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();
        } else {
            // update
            realm.beginTransaction();
            settings1.setFirmOnInvoiceFirmGuid(firmGuid);
            settings1.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }

    }

    public void AddSettings1IfNotExists() {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .findFirst();
        if (existingSettings == null) {
            Firm firm = realm.where(Firm.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
            realm.beginTransaction();
            Settings1 settings1 = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            if (firm != null) {
                settings1.setFirmOnInvoiceFirmGuid(firm.getGuid());
            }
            settings1.setAddingModifyingDate(new Date());
            settings1.setCumparatorGuid(user1.getCumparatorGuid());
            settings1.setGuid(UUID.randomUUID().toString());
            realm.commitTransaction();

        } else {
            Firm firm = realm.where(Firm.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
            realm.beginTransaction();
            if (firm != null) {
                existingSettings.setFirmOnInvoiceFirmGuid(firm.getGuid());
            }

            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }
    }


}
