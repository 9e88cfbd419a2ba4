package Repository;

import DataEntities.Action;
import DataEntities.Client;
import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.User;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceProduct2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.User2;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class RealmDatabaseHandler{

    Realm realm;
    Context context;

    public String username1;
    User selectedUser;
    public Client client1;
    public User user1;

    Utils_2 utils;

    SharedPreferences settings;
    ArrayList<Invoice2>list;
    boolean is;

    public ArrayList<ReceiptInvoice2> GetFacturiNeincasate(String clientGuid) {
        try {
            RealmResults<Invoice> invoices = realm.where(Invoice.class).equalTo("ClientGuid", clientGuid).and().equalTo("InvoiceType", "OUT").findAll();
            ArrayList<ReceiptInvoice2> receiptInvoices = new ArrayList<>();
            for(Invoice invoice:invoices){
                if(invoice.getInvoiceType().equals("OUT")){
                    float value=0;
                    RealmResults<ReceiptInvoice>receiptInvoices1=realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid",invoice.getGuid()).findAll();
                    for(ReceiptInvoice receiptInvoice:receiptInvoices1){
                        value+=receiptInvoice.getValue();
                    }
                    float soldInvoice=invoice.getTotalValue()-value;
                    if(soldInvoice>0){
                        ReceiptInvoice2 receiptInvoice2=new ReceiptInvoice2();
                        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyyy");
                        receiptInvoice2.setInvoiceText("Factura "+invoice.getSeries().getSeriesName()+ " "+invoice.getInvoiceNumber()+" din "+simpleDateFormat.format(invoice.getDate()));
                        receiptInvoice2.setInvoiceTotalValue(invoice.getTotalValue());
                        receiptInvoice2.setSoldInvoice(soldInvoice);
                        receiptInvoice2.setReceiptGuid("-");
                        receiptInvoice2.setInvoiceGuid(invoice.getGuid());
                        receiptInvoice2.setValue(soldInvoice);
                        receiptInvoice2.setAddingModifyingDate(new Date());
                        receiptInvoice2.setGuid(UUID.randomUUID().toString());
                        receiptInvoices.add(receiptInvoice2);
                    }
                }
            }
            return receiptInvoices;
        } catch (java.lang.Exception e) {
            return null;
        }
    }

    public boolean DeleteUser(final User2 selectedUser){
        is = true;

        final Invoice invoice = (Invoice) realm.where(Invoice.class).equalTo("IntocmitDeUser.Guid",selectedUser.getGuid()).findFirst();
        final Nir nir = (Nir) realm.where(Nir.class).equalTo("IntocmitDeUser.Guid",selectedUser.getGuid()).findFirst();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<User> selectedUsers=realm.where(User.class).equalTo("Guid",selectedUser.getGuid()).findAll();
                settings = context.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                username1 = settings.getString("LoggedInUserName", " ");
                // the logged-in user and users referenced by documents are kept
                if(!selectedUser.getUserName().equals(username1) && nir==null && invoice==null){
                    selectedUsers.deleteAllFromRealm();
                    is=true;
                } else if(selectedUser.getUserName().equals(username1) || nir!=null || invoice!=null){
                    is=false;
                }
            }
        });
        return is;
    }

    public String UpdateUser (User2 user2,String edtUsername1, String edtPassword1, String userGuid, String cumparatorGuid){

        if(user2.getUserName().equals(user1.getUserName())){
            settings.edit().putString("LoggedInUserName",edtUsername1).commit();
        }

        selectedUser = realm.where(User.class).equalTo("Guid",user2.getGuid()).findFirst();
        final Date date=new Date();
        if(selectedUser != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    selectedUser.setUserName(edtUsername1);
                    selectedUser.setPassword(edtPassword1);
                    selectedUser.setAddingModifyingDate(date);
                }
            });
        }
        if(utils.isOnline(context)){
            User2 user1=new User2();
            user1.setUserName(edtUsername1);
            user1.setPassword(edtPassword1);
            user1.setCumparatorGuid(cumparatorGuid);
            user1.setAddingModifyingDate(date);
            user1.setGuid(userGuid);
        }
        return "offline";
    }

    public User AddUser2(final String edtUsername1, final String edtPassword1, final String cumparatorGuid, final Date addingModifyingDate, final String guid) {
        final User user1=GetUserByGuid(guid);

        if(user1!=null){
            // only newer data overwrites the stored user
            if(user1.getAddingModifyingDate().before(addingModifyingDate)) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        user1.setUserName(edtUsername1);
                        user1.setPassword(edtPassword1);
                        user1.setAddingModifyingDate(addingModifyingDate);
                        user1.setGuid(guid);
                        user1.setCumparatorGuid(cumparatorGuid);
                    }
                });
            }
        }else{
            realm.beginTransaction();
            User user2 = realm.createObject(User.class, UUID.randomUUID().toString());
            user2.setUserName(edtUsername1);
            user2.setPassword(edtPassword1);
            user2.setAddingModifyingDate(addingModifyingDate);
            user2.setGuid(guid);
            user2.setCumparatorGuid(cumparatorGuid);
            user2.setFirmaCeFactId(0);
            realm.commitTransaction();

            return user2;
        }

        return user1;
    }

    public void AddUser5(String username1, String password, String cumparatorGuid, String guid){
        final Date date=new Date();
        realm.beginTransaction();
        User user2 = realm.createObject(User.class, UUID.randomUUID().toString());
        user2.setUserName(username1);
        user2.setPassword(password);
        user2.setAddingModifyingDate(date);
        user2.setGuid(guid);
        user2.setCumparatorGuid(cumparatorGuid);
        user2.setFirmaCeFactId(0);
        realm.commitTransaction();
    }

    public String AddUser1(final String edtUsername1, final String edtPassword1, final String cumparatorGuid, final String guid) {
        final Date date=new Date();
        realm.beginTransaction();
        User user2 = realm.createObject(User.class, UUID.randomUUID().toString());
        user2.setUserName(edtUsername1);
        user2.setPassword(edtPassword1);
        user2.setAddingModifyingDate(date);
        user2.setGuid(guid);
        user2.setCumparatorGuid(cumparatorGuid);
        user2.setFirmaCeFactId(0);
        realm.commitTransaction();
        if(utils.isOnline(context)){
                User2 newUser=new User2();
                newUser.setUserName(edtUsername1);
                newUser.setPassword(edtPassword1);
                newUser.setCumparatorGuid(cumparatorGuid);
                newUser.setAddingModifyingDate(date);
                newUser.setGuid(guid);
        }
        return "Utilizatorul nu a fost inregistrat!";
    }

    public Product GetProductById(String id){
        Product product=null;
        product=realm.where(Product.class).equalTo("Id",id).findFirst();
        return product;
    }

    public InvoiceProduct GetInvoiceProductById(String invoiceProductId){
        InvoiceProduct product=null;
        product=realm.where(InvoiceProduct.class).equalTo("Id",invoiceProductId).findFirst();
        return product;
    }

    public String UpdateInvoice(final Invoice2 invoice){
        final Client client = GetClientByGuid(invoice.getClientGuid());
        final Invoice selectedInvoice=GetInvoiceByGuid(invoice.getGuid());

        realm.beginTransaction();
        final RealmResults<InvoiceProduct> products = realm.where(InvoiceProduct.class).equalTo("InvoiceGuid", invoice.getGuid()).findAll();
        products.deleteAllFromRealm();
        realm.commitTransaction();

        CoteTva cotaTva;
        final RealmList<InvoiceProduct> productsList1=new RealmList<>();
        for(InvoiceProduct2 invoiceProduct2:invoice.getProducts()){
            cotaTva=null;
            if(invoiceProduct2.getVat()!=null) {
                cotaTva = GetCotaTvaByGuid(invoiceProduct2.getVat().getGuid());
            }

            realm.beginTransaction();

            InvoiceProduct product = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());

            product.setProductName(invoiceProduct2.getProductName());
            product.setProductGuid(invoiceProduct2.getProductGuid());
            if(cotaTva!=null){
                product.setVat(cotaTva);
            }
            product.setUnitateMasura(invoiceProduct2.getUnitateMasura());
            product.setQuantity(invoiceProduct2.getQuantity());
            product.setPrice(invoiceProduct2.getPrice());
            product.setValue(invoiceProduct2.getValue());
            product.setTva(invoiceProduct2.getTva());
            product.setCumparatorGuid(user1.getCumparatorGuid());
            product.setAddingModifyingDate(new Date());
            product.setInvoiceGuid(invoice.getGuid());
            product.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
            productsList1.add(product);
        }
        if(selectedInvoice!=null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if(client!=null){
                        selectedInvoice.setClient(client);
                    }

                    selectedInvoice.setClientGuid(invoice.getClientGuid());
                    selectedInvoice.setClientName(invoice.getClientName());
                    selectedInvoice.setDate(invoice.getDate());
                    selectedInvoice.setIntocmitDeUserGuid(invoice.getIntocmitDeUserGuid());
                    selectedInvoice.setIntocmitDeUserName(invoice.getIntocmitDeUserName());
                    selectedInvoice.setAviz(invoice.getAviz());
                    selectedInvoice.setDelegateName(invoice.getDelegateName());
                    selectedInvoice.setTermenPlata(invoice.getTermenPlata());
                    selectedInvoice.setMentiuni(invoice.getMentiuni());
                    selectedInvoice.setTvaLaIncasare(invoice.getTvaLaIncasare());
                    selectedInvoice.setDataLivrarii(invoice.getDataLivrarii());
                    selectedInvoice.setDataIncasarii(invoice.getDataIncasarii());
                    selectedInvoice.setValue(invoice.getValue());
                    selectedInvoice.setTva(invoice.getTva());
                    selectedInvoice.setTotalValue(invoice.getTotalValue());
                    selectedInvoice.setStatus("Emisa");
                    selectedInvoice.setProducts(productsList1);
                    selectedInvoice.setAddingModifyingDate(new Date());
                }
            });
        }
        return "Factura modificata cu success!";
    }

    public String ChangeNirStatus(Nir nir){
        if(nir!=null){
            try {
                ArrayList<ReceiptNir> receiptNirs = GetNirReceiptList(nir.getGuid());
                Receipt bonPlata;
                float valoareTotalaBonuri1=0;
                for(ReceiptNir receiptNir:receiptNirs){
                    bonPlata=GetReceiptByGuid(receiptNir.getReceiptGuid());
                    if(bonPlata!=null && !"Anulata".equals(bonPlata.getStatus())){
                        valoareTotalaBonuri1 += receiptNir.getValue();
                    }
                }
                if(nir.getStatus().equals("Anulat")){
                    return "Anulat";
                } else if(!nir.getStatus().equals("Anulat")){
                    Date date=new Date();
                    if(nir.getTotalValue()>valoareTotalaBonuri1 && date.after(nir.getTermDate()) && nir.getTotalValue()>0){
                        return "Depasit";
                    } else if(nir.getTotalValue() > valoareTotalaBonuri1 && valoareTotalaBonuri1>0 && nir.getTermDate().after(date) && nir.getTotalValue()>0){
                        return "Platit Partial";
                    } else if(valoareTotalaBonuri1==0 && nir.getTermDate().after(date) && nir.getTotalValue()>0){
                        return "Neplatit";
                    } else if(valoareTotalaBonuri1 == nir.getTotalValue() && nir.getTotalValue()>0){
                        return "Platit";
                    } else if(nir.getTotalValue()< 0){
                        return "Storno";
                    }
                }
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }
        return "Emis";
    }

    public ArrayList<ReceiptInvoice> GetInvoiceReceiptsList(String invoiceGuid){
        ArrayList<ReceiptInvoice> receiptInvoices = new ArrayList<>();
        RealmResults<ReceiptInvoice> ri= realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid",invoiceGuid).findAll();
        for(ReceiptInvoice receiptInvoice:ri){
            receiptInvoices.add(receiptInvoice);
        }
        return receiptInvoices;
    }

    public String ChangeInvoiceStatus(Invoice invoice){
        if(invoice!=null){
            try {
                ArrayList<ReceiptInvoice> receiptInvoices = GetInvoiceReceiptsList(invoice.getGuid());
                Receipt receipt;
                float totalReceiptsValue=0;
                for(ReceiptInvoice receiptInvoice:receiptInvoices){
                    receipt=GetReceiptByGuid(receiptInvoice.getReceiptGuid());
                    if(receipt!=null && !"Anulata".equals(receipt.getStatus())){
                        totalReceiptsValue += receiptInvoice.getValue();
                    }
                }
                if(invoice.getStatus().equals("Anulata") && invoice.getInvoiceType().equals("OUT")){
                    return "Anulata";
                } else if(!invoice.getStatus().equals("Anulata") && invoice.getInvoiceType().equals("OUT")){
                    Date date=new Date();
                    if(invoice.getTotalValue()>totalReceiptsValue && date.after(invoice.getTermenPlata()) && invoice.getTotalValue()>0){
                        return "Depasita";
                    } else if(invoice.getTotalValue() > totalReceiptsValue && totalReceiptsValue>0 && invoice.getTermenPlata().after(date) && invoice.getTotalValue()>0){
                        return "Incasata Partial";
                    } else if(totalReceiptsValue==0 && invoice.getTermenPlata().after(date) && invoice.getTotalValue()>0){
                        return "Neincasata";
                    } else if(totalReceiptsValue == invoice.getTotalValue() && invoice.getTotalValue()>0){
                        return "Incasata";
                    } else if(invoice.getTotalValue()< 0){
                        return "Storno";
                    }
                } else if(invoice.getStatus().equals("Anulata") && invoice.getInvoiceType().equals("Proforma")){
                    return "Anulata";
                } else if(invoice.getStatus().equals("Anulata") && invoice.getInvoiceType().equals("Aviz")){
                    return "Anulata";
                } else if(!invoice.getStatus().equals("Anulata") && invoice.getInvoiceType().equals("Proforma")){
                    ArrayList<Action> actionsList=GetActionsList("Invoice",invoice.getGuid());

                    // a proforma that was turned into an invoice has a matching action
                    boolean isConverted=false;
                    for(Action action:actionsList){
                        if(action.getAction().contains("pe baza proformei")){
                            isConverted=true;
                        }
                    }
                    if(isConverted){
                        return "Facturata";
                    } else {
                        Date date=new Date();
                        if(date.after(invoice.getTermenPlata())){
                            return "Depasita";
                        } else {
                            return "Emisa";
                        }
                    }
                } else if(!invoice.getStatus().equals("Anulata") && invoice.getInvoiceType().equals("Aviz")){
                    return "Emis";
                }
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }
        return "Emisa";
    }

    public String AddInvoice(Invoice2 invoice){
        Firm firm=GetFirmByCumparatorGuid(user1.getCumparatorGuid());
        Client client = GetClientByGuid(invoice.getClientGuid());
        Series series=GetSeriesByGuid(invoice.getSeries().getGuid());
        if(series==null){
            series=GetSeriesByDocNameAndName(invoice.getSeries().getDocumentName(),invoice.getSeries().getSeriesName());
        }

        CoteTva cotaTva;
        RealmList<InvoiceProduct> productsList1=new RealmList<>();
        for(InvoiceProduct2 invoiceProduct2:invoice.getProducts()){
            cotaTva=null;
            if(invoiceProduct2.getVat()!=null) {
                cotaTva = GetCotaTvaByGuid(invoiceProduct2.getVat().getGuid());
            }

            realm.beginTransaction();

            InvoiceProduct product = realm.createObject(InvoiceProduct.class, UUID.randomUUID().toString());

            product.setProductName(invoiceProduct2.getProductName());
            product.setProductGuid(invoiceProduct2.getProductGuid());
            if(cotaTva!=null){
                product.setVat(cotaTva);
            }
            product.setUnitateMasura(invoiceProduct2.getUnitateMasura());
            product.setQuantity(invoiceProduct2.getQuantity());
            product.setPrice(invoiceProduct2.getPrice());
            product.setValue(invoiceProduct2.getValue());
            product.setTva(invoiceProduct2.getTva());
            product.setTva(invoiceProduct2.getTva());
            product.setCumparatorGuid(user1.getCumparatorGuid());
            product.setAddingModifyingDate(new Date());
            product.setInvoiceGuid(invoice.getGuid());
            product.setGuid(invoiceProduct2.getGuid());

            realm.commitTransaction();
            productsList1.add(product);
        }

        realm.beginTransaction();
        Invoice invoice1=realm.createObject(Invoice.class,UUID.randomUUID().toString());
        if(firm!=null){
            invoice1.setFirm(firm);
            invoice1.setFirmGuid(firm.getGuid());
            invoice1.setFirmName(firm.getFirmName());
        }
        if(client!=null){
            invoice1.setClient(client);
        }
        invoice1.setClientGuid(invoice.getClientGuid());
        invoice1.setClientName(invoice.getClientName());
        invoice1.setInvoiceType(invoice.getInvoiceType());
        invoice1.setDate(invoice.getDate());
        if(series!=null){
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
        invoice1.setStatus("Emisa");
        if(invoice.getSignature()!=null){
            invoice1.setSignature(invoice.getSignature());
        }
        invoice1.setProducts(productsList1);
        invoice1.setAddingModifyingDate(new Date());
        invoice1.setCumparatorGuid(invoice.getCumparatorGuid());
        invoice1.setGuid(invoice.getGuid());
        realm.commitTransaction();
        return ChangeInvoiceStatus(invoice1);
    }

    public void DeleteNir(Nir nir){
        final Nir selectedInvoice=GetNirByGuid(nir.getGuid());
        if(selectedInvoice!=null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ArrayList<String> guids = new ArrayList<>();
                    for (NirProduct nirProduct : selectedInvoice.getProducts()){
                        guids.add(nirProduct.getGuid());
                    }
                    RealmResults<NirProduct> nirProducts;
                    for(String guid:guids) {
                        nirProducts = realm.where(NirProduct.class).equalTo("Guid", guid).findAll();
                        nirProducts.deleteAllFromRealm();
                    }
                    RealmResults<Nir> nirs=realm.where(Nir.class).equalTo("Id",selectedInvoice.getID()).findAll();
                    nirs.deleteAllFromRealm();
                }
            });
        }
    }

    public void DeleteInvoice(Invoice invoice){
        final Invoice selectedInvoice=GetInvoiceByGuid(invoice.getGuid());
        if(selectedInvoice!=null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for(InvoiceProduct invoiceProduct:GetInvoiceProductsList(selectedInvoice.getGuid())) {
                        RealmResults<InvoiceProduct> invoiceProducts = realm.where(InvoiceProduct.class).equalTo("Guid", invoiceProduct.getGuid()).findAll();
                        invoiceProducts.deleteAllFromRealm();
                    }
                    RealmResults<Settings1> settingses=realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",selectedInvoice.getGuid()).findAll();
                    settingses.deleteAllFromRealm();
                    RealmResults<Client> clients =realm.where(Client.class).equalTo("CumparatorGuid",selectedInvoice.getGuid()).findAll();
                    clients.deleteAllFromRealm();
                    RealmResults<Firm> firms =realm.where(Firm.class).equalTo("CumparatorGuid",selectedInvoice.getGuid()).findAll();
                    firms.deleteAllFromRealm();
                    RealmResults<Invoice> invoices=realm.where(Invoice.class).equalTo("Guid",selectedInvoice.getGuid()).findAll();
                    invoices.deleteAllFromRealm();
                }
            });
        }
    }

    public void DeleteReceiptNirs(final String receiptGuid) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for(ReceiptNir receiptNir:GetReceiptNirsList1(receiptGuid)) {
                    RealmResults<ReceiptNir> receiptNirs = realm.where(ReceiptNir.class).equalTo("Guid", receiptNir.getGuid()).findAll();
                    receiptNirs.deleteAllFromRealm();
                }
            }
        });
    }

    public void DeleteReceiptInvoices(final String receiptGuid) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for(ReceiptInvoice receiptInvoice:GetReceiptInvoicesList1(receiptGuid)) {
                    RealmResults<ReceiptInvoice> receiptInvoices = realm.where(ReceiptInvoice.class).equalTo("Guid", receiptInvoice.getGuid()).findAll();
                    receiptInvoices.deleteAllFromRealm();
                }
            }
        });
    }

    public void DeleteNirProducts(final String nirGuid) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for(NirProduct nirProduct:GetNirProductsList(nirGuid)) {
                    RealmResults<NirProduct> nirsProducts = realm.where(NirProduct.class).equalTo("Guid", nirProduct.getGuid()).findAll();
                    nirsProducts.deleteAllFromRealm();
                }
            }
        });
    }

}
