package Repository;

import DataEntities.Client;
import DataEntities.Column;
import DataEntities.Cumparator;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.IstoricProdus;
import DataEntities.ListItem;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Supplier;
import DataEntities.User;
import PrivaRa.Invoice2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.ReceiptNir2;
import PrivaRa.SendReciveData2;
import PrivaRa.Series2;
import PrivaRa.User2;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;

/**
 * Reads and writes Realm objects. Most queries are limited to the CumparatorGuid of user1, so
 * realm and user1 must both be set before any method that uses them is called.
 */
public class RealmDatabaseHandler {

    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    Firm selectedFirm1;

public User user1;


    Realm realm;



    public void SaveFirm(String guid,String firmName,String nrRegCom,String cif,String denumireSediu,String tipSediu,String localitate,String judet,String adresa,String capitalSocial,String phone,String fax,String email,String web,
                          String dateAditionale, String bank,String iban,String swift, Boolean platitorTva,  Boolean tvaLaIncasare){

        // An existing firm for this guid is updated in place. Otherwise a new firm is created and
        // bound to user1's CumparatorGuid. The update branch leaves CumparatorGuid unchanged.
        selectedFirm1 = GetFirmByCumparatorGuid(guid);

        if (selectedFirm1 != null) {

            realm.beginTransaction();

            //modify

            selectedFirm1.setFirmName(firmName);
            selectedFirm1.setCif(cif);
            selectedFirm1.setNrRegCom(nrRegCom);
            selectedFirm1.setDenumireSediu(denumireSediu);
            selectedFirm1.setTipSediu(tipSediu);

            selectedFirm1.setLocalitate(localitate);
            selectedFirm1.setJudet(judet);
            selectedFirm1.setAdresa(adresa);

            // capitalSocial must be numeric text. Float.parseFloat throws on null or on
            // non-numeric input, and here that happens after the write transaction has begun.
            selectedFirm1.setCapitalSocial(Float.parseFloat(capitalSocial));

            selectedFirm1.setPlatitorTva(platitorTva);
            selectedFirm1.setTvaLaIncasare(tvaLaIncasare);


            selectedFirm1.setPhone(phone);
            selectedFirm1.setFax(fax);
            selectedFirm1.setEmail(email);
            selectedFirm1.setWeb(web);

            selectedFirm1.setDateAditionale(dateAditionale);

            selectedFirm1.setBank(bank);
            selectedFirm1.setIban(iban);
            selectedFirm1.setSwift(swift);


            selectedFirm1.setAddingModifyingDate(new Date());
            realm.commitTransaction();




        } else {
            realm.beginTransaction();
            //add

            Firm firm = realm.createObject(Firm.class, UUID.randomUUID().toString());
            firm.setFirmName(firmName);
            firm.setCif(cif);
            firm.setNrRegCom(nrRegCom);
            firm.setDenumireSediu(denumireSediu);
            firm.setTipSediu(tipSediu);

            firm.setLocalitate(localitate);
            firm.setJudet(judet);
            firm.setAdresa(adresa);

            firm.setCapitalSocial(Float.parseFloat(capitalSocial));

            firm.setPlatitorTva(platitorTva);
            firm.setTvaLaIncasare(tvaLaIncasare);


            firm.setPhone(phone);
            firm.setFax(fax);
            firm.setEmail(email);
            firm.setWeb(web);

            firm.setDateAditionale(dateAditionale);

            firm.setBank(bank);
            firm.setIban(iban);
            firm.setSwift(swift);

            firm.setCumparatorGuid(user1.getCumparatorGuid());

            firm.setAddingModifyingDate(new Date());
            // The Guid is a second random UUID, independent of the primary key given to
            // createObject, so the Id and the Guid of a firm never share a value.
            firm.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }




    }



    public void AddFirm(String cumparatorGuid, String firmName,String nrRegCom,String cif,String legalStatus,String tipSediu,String localitate,String judet,String address,String stockCapital,String phone,String fax,String email,String web,
                        String additionalData, String bankDetails, String iban, String swift, Boolean tvaPayer,  Boolean tvaOnCollection){

       realm.beginTransaction();
        //add

        Firm firm = realm.createObject(Firm.class, UUID.randomUUID().toString());
        firm.setFirmName(firmName);
        firm.setCif(cif);
        firm.setNrRegCom(nrRegCom);
        firm.setDenumireSediu(legalStatus);
        firm.setTipSediu(tipSediu);

        firm.setLocalitate(localitate);
        firm.setJudet(judet);
        firm.setAdresa(address);

        firm.setCapitalSocial(Float.parseFloat(stockCapital));

        firm.setPlatitorTva(tvaPayer);
        firm.setTvaLaIncasare(tvaOnCollection);


        firm.setPhone(phone);
        firm.setFax(fax);
        firm.setEmail(email);
        firm.setWeb(web);

        firm.setDateAditionale(additionalData);

        firm.setBank(bankDetails);
        firm.setIban(iban);
        firm.setSwift(swift);

        // The firm always takes user1's CumparatorGuid, whatever value is passed in as
        // cumparatorGuid.
        firm.setCumparatorGuid(user1.getCumparatorGuid());

        firm.setAddingModifyingDate(new Date());
        firm.setGuid(UUID.randomUUID().toString());

        realm.commitTransaction();


    }


    /**
     * firm1 must be a managed Realm object, because it is changed inside this Realm's transaction.
     * Its CumparatorGuid and Guid stay as they are.
     */
    public void UpdateFirm(Firm firm1,String cumparatorGuid, String firmName,String nrRegCom,String cif,String legalStatus,String tipSediu,String localitate,String judet,String address,String stockCapital,String phone,String fax,String email,String web,
                        String additionalData, String bankDetails, String iban, String swift, Boolean tvaPayer,  Boolean tvaOnCollection) {

realm.beginTransaction();


            //modify

            firm1.setFirmName(firmName);
            firm1.setCif(cif);
            firm1.setNrRegCom(nrRegCom);
            firm1.setDenumireSediu(legalStatus);
            firm1.setTipSediu(tipSediu);

            firm1.setLocalitate(localitate);
            firm1.setJudet(judet);
            firm1.setAdresa(address);

            firm1.setCapitalSocial(Float.parseFloat(stockCapital));

            firm1.setPlatitorTva(tvaPayer);
            firm1.setTvaLaIncasare(tvaOnCollection);


            firm1.setPhone(phone);
            firm1.setFax(fax);
            firm1.setEmail(email);
            firm1.setWeb(web);

            firm1.setDateAditionale(additionalData);

            firm1.setBank(bankDetails);
            firm1.setIban(iban);
            firm1.setSwift(swift);


            firm1.setAddingModifyingDate(new Date());

            realm.commitTransaction();


    }



    public void SaveObservatiiInvoice(String invoiceGuid,String observatii){

        // invoiceGuid must match a stored invoice, because the result is used without a null
        // check.
        Invoice ii = realm.where(Invoice.class).equalTo("Guid", invoiceGuid).findFirst();
        realm.beginTransaction();


        ii.setMentiuni(observatii);

        realm.commitTransaction();

    }

    public void SaveObservatiiNir(String nirGuid,String observatii){

        Nir ii = realm.where(Nir.class).equalTo("Guid", nirGuid).findFirst();
        realm.beginTransaction();


        ii.setObservatii(observatii);

        realm.commitTransaction();

    }





    //get firms list with filter
    public ArrayList<Firm> GetFirmsListWithFilters(ArrayList<Firm> firmsList,String filter1){

        ArrayList<Firm> firmsListFiltered = new ArrayList<Firm>();

            for (Firm selectedFirm1 : firmsList) {
                // Case-insensitive substring match on any of the listed fields. An empty filter
                // matches every firm. A null value in any field that gets checked throws.
                if (selectedFirm1.getFirmName().toLowerCase().contains(filter1.toLowerCase()) || (selectedFirm1.getNrRegCom().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getCif().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getAdresa().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getPhone().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getEmail().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getFax().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getWeb().toLowerCase().contains(filter1.toLowerCase())) || (selectedFirm1.getIban().toLowerCase().contains(filter1.toLowerCase())
                )) {


                    firmsListFiltered.add(selectedFirm1);

                }


            }




        return firmsListFiltered;


    }


    public Firm GetFirmByName(String firmName){
        return realm.where(Firm.class).equalTo("_FirmName", firmName).findFirst();
    }

    public ArrayList<ListItem> GetPuncteDeLucruListByFirm(Firm firm1){
        ArrayList<ListItem> listItems = new ArrayList<ListItem>();
        return listItems;
        }


   public Series getFirstSeriesByDocumentType(String documentType){

        // Returns the first series for this document type that is marked SerieUtilizata and
        // belongs to the current buyer, or null when there is none.
        return realm.where(Series.class).equalTo("DocumentName", documentType)
                .and().equalTo("SerieUtilizata",true)
                .and().equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();
    }



    public User GetUserById(String userId){
        return realm.where(User.class).equalTo("id", userId).findFirst();
    }

    public User GetUserByGuid(String userGuid){
        return realm.where(User.class).equalTo("Guid", userGuid).findFirst();
    }
    public User2 GetUserInfoById(String userId){

   String cumparatorGuid = user1.getCumparatorGuid();
   final User[] userObj = {realm.where(User.class).equalTo("id", userId).findFirst()
   };
        // Never returns null: an unknown id gives a User2 with empty strings and the current time.
        User2 user2 = new User2();

        user2.setUserName("");
        user2.setPassword("");

        user2.setCumparatorGuid("");
        user2.setAddingModifyingDate(new Date());
        user2.setGuid("");

                if(userObj[0]!=null) {


                    user2.setUserName(userObj[0].getUserName());
                    user2.setPassword(userObj[0].getPassword());

                    user2.setCumparatorGuid(userObj[0].getCumparatorGuid());
                    user2.setAddingModifyingDate(userObj[0].getAddingModifyingDate());
                    user2.setGuid(userObj[0].getGuid());
                }



        return user2;

    }

    public ArrayList<User2> GetUsersList1() {

        ArrayList<User2> users2 = new ArrayList<>();

        String cumparatorGuid = user1.getCumparatorGuid();


        RealmResults<User> realmResults = realm.where(User.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findAll().sort("_userName", Sort.ASCENDING);


        for (User u : realmResults) {
            User2 receipt2 = new User2();
            receipt2.setUserName(u.getUserName());
            receipt2.setPassword(u.getPassword());

            receipt2.setCumparatorGuid(u.getCumparatorGuid());
            receipt2.setAddingModifyingDate(u.getAddingModifyingDate());
            receipt2.setGuid(u.getGuid());


            users2.add(receipt2);
        }

        // Sort users2 by user name, ignoring case
        Collections.sort(users2, new Comparator<User2>() {
            @Override
            public int compare(User2 u1, User2 u2) {
                // The Realm sort on _userName is followed by this case-insensitive sort. Because
                // Collections.sort is stable, names that are equal ignoring case keep their Realm
                // order. A null user name throws.
                return u1.getUserName().compareToIgnoreCase(u2.getUserName());
            }
        });



        return users2;
    }



    public ArrayList<ListItem> GetUsersList(){

        ArrayList<ListItem> listItems = new ArrayList<ListItem>();
        try {
            RealmResults<User> results = realm.where(User.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findAll().sort("_userName", Sort.ASCENDING);


        for (User item : results) {





            ListItem a = new ListItem(item.getID(),null, null,new Column("",item.getUserName()),null,null,null,null,
                    null,null,null,null,null,null, null,null,null,0,0);


            listItems.add(a);

        }

        } catch (Exception ex) {
            // A failure is only printed, and whatever items were built before it are still
            // returned.
            ex.printStackTrace();
        }



        return listItems;

    }





    public Firm GetFirstFirm(){


        return realm.where(Firm.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

    }






public ArrayList<ListItem> getDocumentSeries1(String docuemntName){

    ArrayList<ListItem> listItems = new ArrayList<ListItem>();

    try {




        RealmResults<Series> results = realm.where(Series.class).equalTo("CumparatorGuid",user1.getCumparatorGuid())
                .and().equalTo("DocumentName",docuemntName).findAll();


        for (Series item : results) {



            ListItem a = new ListItem(item.getID(),null, null,new Column("",item.getSeriesName()),null,null,null,null,
                    null,null,null,null,null,null, null,null,null,0,0);

            listItems.add(a);

        }




    } catch (Exception ex) {
        ex.printStackTrace();
    }

    return  listItems;
}



    public ArrayList<Series> getDocumentSeries2(String docuemntName){


        ArrayList<Series> series = new ArrayList<>();


        for (Series item : realm.where(Series.class).equalTo("CumparatorGuid",user1.getCumparatorGuid())
                .and().equalTo("DocumentName",docuemntName).findAll()) {


            series.add(item);

        }




        return  series;
    }
    public ArrayList<Series2> getDocumentSeries(String docuemntName){


        ArrayList<Series2> series = new ArrayList<>();


        for (Series item : realm.where(Series.class).equalTo("CumparatorGuid",user1.getCumparatorGuid())
                .and().equalTo("DocumentName",docuemntName).findAll()) {
            Series2 series2 = new Series2();
            series2.setDocumentName(item.getDocumentName());
            series2.setSeriesName(item.getSeriesName());
            series2.setSeriesFirstNumber(item.getSeriesFirstNumber());
            series2.setSerieUtilizata(item.getSerieUtilizata());

            series2.setSeriesCurrentNumber(item.getSeriesCurrentNumber());
            // Builds the label shown for a series. A series "A" with first number 1 and current
            // number 5 reads "A , Primul Nr. 1 , Nr. curent 5".
            series2.setText(item.getSeriesName()+" , Primul Nr. "+item.getSeriesFirstNumber()+" , Nr. curent "+item.getSeriesCurrentNumber());

            series2.setCumparatorGuid(item.getCumparatorGuid());
            series2.setAddingModifyingDate(item.getAddingModifyingDate());
            series2.setGuid(item.getGuid());

            series.add(series2);

        }




        return  series;
    }


    public Series getSeriesById(String id){

        return  realm.where(Series.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).and().equalTo("Id",id).findFirst();


    }




    public Series2 getLastDocSeries(String docuemntName){

       // "Last" means last in Realm's result order, since no sort is applied.
       RealmResults<Series> results = realm.where(Series.class).equalTo("CumparatorGuid",user1.getCumparatorGuid())
                .and().equalTo("DocumentName",docuemntName).findAll();

       // null when the document has no series
       Series item = results.last(null);

       if (item!=null){
           Series2 series2 = new Series2();
           series2.setDocumentName(item.getDocumentName());
           series2.setSeriesName(item.getSeriesName());
           series2.setSeriesFirstNumber(item.getSeriesFirstNumber());
           series2.setSeriesCurrentNumber(item.getSeriesCurrentNumber());

           series2.setSerieUtilizata(item.getSerieUtilizata());

           series2.setCumparatorGuid(item.getCumparatorGuid());
           series2.setAddingModifyingDate(item.getAddingModifyingDate());
           series2.setGuid(item.getGuid());

           return  series2;

       }
       else {
           return null;
       }



    }





    /**
     * Builds a product's movement history: NIR lines for the product count as stock entering, and
     * lines on "OUT" invoices count as stock leaving. The result carries the sorted entries and
     * the final stock.
     */
    public SendReciveData2 GetIstoricProdus(String productGuid){

        ArrayList<IstoricProdus> istoricProduseLists = new ArrayList<>();

        RealmResults<NirProduct> nirProducts = realm.where(NirProduct.class).equalTo("Product.Guid", productGuid).findAll();

        for (NirProduct item : nirProducts ) {

            IstoricProdus istoricProdus1 = new IstoricProdus();

            Nir nir1 = GetNirByGuid(item.getNirGuid());
           if (nir1!=null) {
               // A NIR line is listed only when its NIR exists and its supplier resolves; other
               // lines are skipped, and their quantity is left out of the stock.
               if (nir1.getSupplier() != null) {
                   Supplier supplier2 = GetSupplierByGuid(nir1.getSupplier().getGuid());

                   if (nir1 != null && supplier2 != null) {

                       istoricProdus1.setClientFurnizorName(supplier2.getName());



                       istoricProdus1.setDate(nir1.getDate());
                       istoricProdus1.setCantitateLaCareSaAjuns(0);
                       istoricProdus1.setCantitateAdaugataScazuta(item.getQuantity());
                       istoricProdus1.setIntrareIesire("Intrare");
                       istoricProdus1.setSerieNumarDocument(nir1.getSupplierInvoiceSeries() + " " + nir1.getSupplierInvoiceNumber());
                       istoricProdus1.setPrice(item.getPrice());


                       istoricProduseLists.add(istoricProdus1);
                   }
               }
           }
        }

        RealmResults<InvoiceProduct> invoiceProducts = realm.where(InvoiceProduct.class).equalTo("ProductGuid", productGuid).findAll();
        for (InvoiceProduct item : invoiceProducts ) {
            Invoice invoice1 = GetInvoiceByGuid(item.getInvoiceGuid());
            // Only invoices of type "OUT" count as exits. A missing invoice is skipped, but a null
            // invoice type throws.
            if (invoice1 != null && invoice1.getInvoiceType().equals("OUT")) {
                Client client1 = GetClientByGuid(invoice1.getClientGuid());

                // Exit lines need both a client and a series, because the history row shows the
                // client name and the series name with the invoice number.
                if (client1 != null && invoice1.getSeries()!=null) {
                    IstoricProdus istoricProdus1 = new IstoricProdus();
                    istoricProdus1.setClientFurnizorName(client1.getDenumire());


                    istoricProdus1.setDate(invoice1.getDate());
                    istoricProdus1.setCantitateLaCareSaAjuns(0);
                    istoricProdus1.setCantitateAdaugataScazuta(item.getQuantity());
                    istoricProdus1.setIntrareIesire("Iesire");
                    istoricProdus1.setSerieNumarDocument(invoice1.getSeries().getSeriesName()+ " "+invoice1.getInvoiceNumber());
                    istoricProdus1.setPrice(item.getPrice());

                    istoricProduseLists.add(istoricProdus1);
                }

            }


        }

        // Sort history entries by date, oldest first
        Collections.sort(istoricProduseLists, new Comparator<IstoricProdus>() {
            @Override
            public int compare(IstoricProdus s1, IstoricProdus s2) {
                // Oldest first, so that the running total below follows the order of events.
                // Collections.sort is stable, so entries with the same date keep NIR entries ahead
                // of invoice entries. A null date on either entry throws.
                return s1.getDate().after(s2.getDate()) ? 1 : (s1.getDate().before(s2.getDate()) ? -1 : 0);
            }
        });

        // running stock after each entry
        int cantitateLaCareSaAjuns = 0;

        // Entries into stock add to the total and exits subtract, so each entry records the stock
        // reached after it. Inputs Intrare 10, Iesire 3 and Intrare 5, in date order, give 10, 7
        // and 12, and the returned stock is 12.
        for (IstoricProdus item:istoricProduseLists) {
            // == compares references here; it matches only because every entry's direction was set
            // from the literals "Intrare" and "Iesire" in this method, and Java interns string
            // literals. A direction built any other way would match neither branch, and that entry
            // would add nothing to the running stock.
            if (item.getIntrareIesire()=="Intrare") {
                cantitateLaCareSaAjuns += item.getCantitateAdaugataScazuta();
                item.setCantitateLaCareSaAjuns(cantitateLaCareSaAjuns);
            }

            if (item.getIntrareIesire()=="Iesire") {
                cantitateLaCareSaAjuns -= item.getCantitateAdaugataScazuta();
                item.setCantitateLaCareSaAjuns(cantitateLaCareSaAjuns);
            }
        }


        SendReciveData2 sendReciveData = new SendReciveData2();
        sendReciveData.setIstoricProdusList(istoricProduseLists);

        sendReciveData.setStock(cantitateLaCareSaAjuns);
return  sendReciveData;
    }

    public ArrayList<Product> GetStockProductsAndServicesList(){

        RealmResults<Product> products = realm.where(Product.class).equalTo("_service",true).or().equalTo("_onStock",true)
                .and().equalTo("CumparatorGuid",user1.getCumparatorGuid()).findAll().sort("_name", Sort.ASCENDING);


        // The list holds the same managed Realm objects, so they can be used only while this Realm
        // is open.
        ArrayList<Product> productlst = new ArrayList<Product>();;
        for (Product item:products) {
            productlst.add(item);
        }

            return  productlst;

    }


    public Invoice GetInvoiceById(String invoiceId){
        return  realm.where(Invoice.class).equalTo("Id",invoiceId).findFirst();

    }
    public Nir GetNirById(String nirId){
        return  realm.where(Nir.class).equalTo("Id",nirId).findFirst();

    }

    public Nir GetNirByGuid(String nirGuid){

        return  realm.where(Nir.class).equalTo("Guid",nirGuid).findFirst();

    }


    public void DeleteCumparator(Cumparator selectedCumparator){


        // Users are deleted first, while selectedCumparator's guid can still be read. Deleting a
        // managed record invalidates it. The two deletes commit separately, so the users are
        // already gone if the second one fails.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(User.class).equalTo("CumparatorGuid", selectedCumparator.getGuid()).findAll().deleteAllFromRealm();
            }
        });
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Cumparator.class).equalTo("Id", selectedCumparator.getID()).findAll().deleteAllFromRealm();
            }
        });

    }

    public ReceiptInvoice2 GetReceiptInvoice2(String guid,String receiptGuid){

        ReceiptInvoice2 receiptInvoice2 = new ReceiptInvoice2();


        RealmResults<ReceiptInvoice> results = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", guid).findAll();

        Invoice invoice1 = GetInvoiceByGuid(guid);

        float receiptInvoicesValue=0;
        for ( ReceiptInvoice item:results) {
            receiptInvoicesValue = receiptInvoicesValue + item.getValue();
        }
        // The balance is the invoice total minus all receipts recorded against it. For a total of
        // 1000 and receipts of 300 and 200, the balance is 500, and 500 is proposed as the new
        // receipt's value. When the balance is 0 or less, an empty ReceiptInvoice2 is returned,
        // never null. The invoice must exist.
        float sold = invoice1.getTotalValue()-receiptInvoicesValue;
       if (sold>0) {

            //format date
            SimpleDateFormat selDateDF1 = new SimpleDateFormat("dd/MM/yyyy");

            // Format the date using the desired date format
            String suggestedReceiptDate11 = selDateDF1.format(invoice1.getDate());


            // The invoice date is shown as day/month/year. The invoice must have a series here, or
            // this line throws.
            receiptInvoice2.setInvoiceText("Factura " + invoice1.getSeries().getSeriesName() + " " + invoice1.getInvoiceNumber()+ " din "+ suggestedReceiptDate11);
            receiptInvoice2.setInvoiceTotalValue(invoice1.getTotalValue());
            receiptInvoice2.setSoldInvoice(invoice1.getTotalValue() - receiptInvoicesValue);

            receiptInvoice2.setReceiptGuid(receiptGuid);
            receiptInvoice2.setInvoiceGuid(invoice1.getGuid());
            receiptInvoice2.setValue(sold);

            receiptInvoice2.setAddingModifyingDate(new Date());
            receiptInvoice2.setGuid(UUID.randomUUID().toString());
        }
        return receiptInvoice2;

    }


    public ArrayList<ReceiptNir> GetReceiptNirsList1(String receiptGuid){


        ArrayList<ReceiptNir> receiptNirs = new ArrayList<>();

        RealmResults<ReceiptNir> realmResults = realm.where(ReceiptNir.class).equalTo("ReceiptGuid",receiptGuid).findAll();


        for (ReceiptNir u : realmResults) {

            receiptNirs.add(u);
        }



        return receiptNirs;
    }



    public ArrayList<ReceiptInvoice> GetReceiptInvoicesList1(String receiptGuid){


        ArrayList<ReceiptInvoice> receiptInvoices = new ArrayList<>();

        RealmResults<ReceiptInvoice> realmResults = realm.where(ReceiptInvoice.class).equalTo("ReceiptGuid",receiptGuid).findAll();


        for (ReceiptInvoice u : realmResults) {

            receiptInvoices.add(u);
        }



        return receiptInvoices;
    }


    public ArrayList<ReceiptNir2> GetNiruriNeplatite(String supplierGuid){


        try {

            RealmResults<Nir> nirsResults = realm.where(Nir.class).equalTo("Supplier.Guid", supplierGuid).findAll();
            ArrayList<ReceiptNir2> receiptNir2ArrayList = new ArrayList<>();
            for (Nir n:nirsResults) {
                //get receipts pay
                RealmResults<ReceiptNir> receiptNirs = realm.where(ReceiptNir.class).equalTo("NirGuid", n.getGuid()).findAll();

                float receiptPayValue=0;
                for (ReceiptNir r:receiptNirs) {
                    receiptPayValue = receiptPayValue + r.getValue();
                }

                // Same balance rule as for invoices: only NIRs that still have something left to
                // pay are returned, with the remainder proposed as the value.
                float sold = n.getTotalValue()-receiptPayValue;

                if (sold>0) {

                    ReceiptNir2 nir2 = new ReceiptNir2();

                    //format date
                    SimpleDateFormat selDateDF1 = new SimpleDateFormat("dd/MM/yyyy");

                    // Format the date using the desired date format
                    String suggestedReceiptDate11 = selDateDF1.format(n.getDate());


                    nir2.setNirText("Nir " + n.getNirNumber() + " din " +  suggestedReceiptDate11);
                    nir2.setNirTotalValue(n.getTotalValue());
                    nir2.setSoldNir(n.getTotalValue() - receiptPayValue);

                    // These rows are not attached to any receipt yet, so ReceiptGuid holds "-".
                    nir2.setReceiptGuid("-");
                    nir2.setNirGuid(n.getGuid());
                    nir2.setValue(sold);

                    nir2.setAddingModifyingDate(new Date());
                    nir2.setGuid(UUID.randomUUID().toString());

                    receiptNir2ArrayList.add(nir2);
                }


            }
            return receiptNir2ArrayList;

        }
        catch (Exception ex){
            // Any failure yields null rather than a partial list, so callers must handle null as
            // well as an empty list.
            return null;
        }

    }

}
