package Repository;

import DataEntities.Action;
import DataEntities.Agent;
import DataEntities.AppRating;
import DataEntities.Client;
import DataEntities.ClientActivity;
import DataEntities.Column;
import DataEntities.CoteTva;
import DataEntities.Cumparator;
import DataEntities.DashboardWidget;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.IstoricProdus;
import DataEntities.ListItem;
import DataEntities.Nir;
import DataEntities.NirProduct;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Series;
import DataEntities.Settings1;
import DataEntities.Stock;
import DataEntities.Supplier;
import DataEntities.User;

import PrivaRa.Agent2;
import PrivaRa.Client2;
import PrivaRa.CoteTva2;
import PrivaRa.Cumparator2;
import PrivaRa.DashboardWidget2;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceProduct2;
import PrivaRa.InvoiceStatus2;
import PrivaRa.Nir2;
import PrivaRa.NirProduct2;
import PrivaRa.Product2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.ReceiptNir2;
import PrivaRa.SendReciveData2;
import PrivaRa.Series2;
import PrivaRa.Settings12;
import PrivaRa.Stock2;
import PrivaRa.Supplier2;
import PrivaRa.User2;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Realm-backed data access for the current buyer (CumparatorGuid): clients, beneficiaries,
 * agents, receipts, account activity and the balances built on them.
 */
public class RealmDatabaseHandler
{
    //Realm
    /**
     * Must be open before any query. Realm instances may only be used on the thread that opened
     * them.
     */
    Realm realm;
    /**
     * Must be set before any method that reads the current user's CumparatorGuid, or those calls
     * throw NullPointerException.
     */
    public User user1;
    public Firm2 selectedFirm;
    public Client client1;
    public Product selectedProduct;
    User selectedUser;
    Firm selectedFirm1;
    CoteTva vat = null;
    Settings1 selectedNirImage;
    boolean is;
    /**
     * Shared scratch value for the WithFilters methods. Each one resets it before parsing, so
     * nothing carries over between calls.
     */
    int invoiceNumber1;
    Date date1;
    Firm2 firm1;
    InvoiceStatus2 invoiceStatus2;
    ArrayList<Invoice2> invoicesList11;
    ArrayList<Invoice2> list;
    ArrayList<Invoice2> list1;
    Stock stock;
    public static final String PREFS_NAME = "LoginStore";
    public String cumparatorGuid = "-";
    public String username1;
    Context context;
    Utils_2 utils;
    SharedPreferences settings;
    /**
     * Opens this thread's default Realm and loads the buyer guid right away, so the query methods
     * can be called as soon as the handler is constructed.
     */
    public RealmDatabaseHandler(Context cnt){
        context = cnt;
        utils = new Utils_2();
        // Realm.init must run before getDefaultInstance. Passing the application context keeps the
        // handler from holding on to an activity context.
        Realm.init(context.getApplicationContext());
        realm = Realm.getDefaultInstance();
        SetCumparator();
    }

    /**
     * Every query below filters on user1's CumparatorGuid, so this must run before them. When no
     * buyer is stored, the guid is "-" and the queries match only rows saved with that value.
     */
    public void SetCumparator(){
        try {
            settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            cumparatorGuid = settings.getString("CumparatorGuid", "-");
            user1 = new User();
            user1.setCumparatorGuid(cumparatorGuid);
        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Returns clients other than beneficiaries as live Realm objects. They stay tied to this Realm
     * and its thread.
     */
    public ArrayList<Client> GetClientsList2() {
        RealmResults<Client> results = realm.where(Client.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).notEqualTo("Tara", "Beneficiar").findAll().sort("Denumire", Sort.ASCENDING);
        ArrayList<Client> clientsList1 = new ArrayList<>();
        for (Client client : results) {
            clientsList1.add(client);
        }
        return clientsList1;
    }


    /**
     * Unlike GetClientsList2, this has no Tara filter, so beneficiaries are included. Each client
     * is copied into a plain Client2 along with its balance.
     */
    public ArrayList<Client2> GetClientsList() {

        ArrayList<Client2> clientsList = new ArrayList<>();
        RealmResults<Client> results = realm.where(Client.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("Denumire", Sort.ASCENDING);
        for (Client client : results) {
            Client2 client2 = new Client2();
            client2.setCif(client.getCif());
            client2.setDenumire(client.getDenumire());
            client2.setRegCom(client.getRegCom());
            client2.setCodClient(client.getCodClient());
            client2.setLocalitate(client.getLocalitate());
            client2.setJudet(client.getJudet());
            client2.setAdresa(client.getAdresa());
            client2.setTara(client.getTara());
            client2.setEmail(client.getEmail());
            client2.setPersContact(client.getPersContact());
            client2.setPhone(client.getPhone());
            client2.setBanca(client.getBanca());
            client2.setIban(client.getIban());
            client2.setPlatitorTVA(client.getPlatitorTVA());
            // GetSoldClient looks up every invoice and every receipt link of this client, so the
            // cost of this loop grows with the client's whole document history.
            float sold = GetSoldClient(client.getGuid());
            client2.setSold(sold);
            client2.setCumparatorGuid(client.getCumparatorGuid());
            client2.setAddingModifyingDate(client.getAddingModifyingDate());
            client2.setGuid(client.getGuid());
            clientsList.add(client2);
        }
        // Re-sorts by name ignoring case. Collections.sort is stable, so names that compare equal
        // keep the Realm order.
        Collections.sort(clientsList, new Comparator<Client2>() {
            public int compare(Client2 client1, Client2 client2) {
                return client1.getDenumire().compareToIgnoreCase(client2.getDenumire());
            }
        });
        return clientsList;
    }

    /**
     * Case-insensitive substring match on the beneficiary name. An empty string matches every
     * beneficiary, and a null name throws.
     */
    public ArrayList<Client> GetBeneficiariByName(String beneficiaryName) {

        ArrayList<Client> clientsList = new ArrayList<>();
        RealmResults<Client> results = realm.where(Client.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("Tara", "Beneficiar").findAll().sort("Denumire", Sort.ASCENDING);
        for (Client client : results) {
            if (client.getDenumire().toLowerCase().contains(beneficiaryName.toLowerCase())) {
                clientsList.add(client);
            }
        }
        Collections.sort(clientsList, new Comparator<Client>() {
            public int compare(Client client1, Client client2) {
                return client1.getDenumire().compareToIgnoreCase(client2.getDenumire());
            }
        });
        return clientsList;
    }

    public ArrayList<Client> GetBeneficiariList() {

        ArrayList<Client> clientsList = new ArrayList<>();
        RealmResults<Client> results = realm.where(Client.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("Tara", "Beneficiar").findAll().sort("Denumire", Sort.ASCENDING);
        for (Client client : results) {

            clientsList.add(client);
        }
        Collections.sort(clientsList, new Comparator<Client>() {
            public int compare(Client client1, Client client2) {
                return client1.getDenumire().compareToIgnoreCase(client2.getDenumire());
            }
        });
        return clientsList;
    }

    /**
     * Filters only on the firm guid, not on the buyer guid.
     */
    public ArrayList<Settings1> GetNirsImagesList(String firmGuid) {
        ArrayList<Settings1> nirImages = new ArrayList<>();
        RealmResults<Settings1> realmResults = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid", firmGuid).findAll();
        for (Settings1 image : realmResults) {
            nirImages.add(image);
        }
        return nirImages;
    }

    /**
     * Builds a flat list in which each letter group starts with a header entry (isLetter true,
     * name = upper-case letter) followed by that group's clients. Balances are not filled in here.
     */
    public ArrayList<Client2> GetClientsList1() {

        ArrayList<Client> clientsList = new ArrayList<>();
        RealmResults<Client> results = realm.where(Client.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).notEqualTo("Tara", "Beneficiar").findAll().sort("Denumire", Sort.ASCENDING);
        for (Client client : results) {
            clientsList.add(client);
        }
        Collections.sort(clientsList, new Comparator<Client>() {
            public int compare(Client client1, Client client2) {
                return client1.getDenumire().compareToIgnoreCase(client2.getDenumire());
            }
        });
        // Group clients under a header entry for each starting letter of the Romanian alphabet
        ArrayList<Client2> clients1List = new ArrayList<>();
        // Only the comma-below forms of s and t are listed. A name that starts with a cedilla
        // form, a digit or any character not in this list matches no letter and is left out of the
        // result.
        char[] alphabet = "a\u0103\u00e2bcdefghi\u00eejklmnopqrs\u0219t\u021buvwxyz".toCharArray();
        // s stays empty, so each prefix is exactly one letter.
        String s = "";
        for (int i = 0; i < alphabet.length; i++) {
            ArrayList<Client2> cList2 = new ArrayList<>();
            for (Client client1 : clientsList) {
                if (client1.getDenumire().toLowerCase().startsWith(s + Character.toLowerCase(alphabet[i]))) {
                    Client2 client2 = new Client2();
                    client2.setIsLetter(false);
                    client2.setCif(client1.getCif());
                    client2.setDenumire(client1.getDenumire());
                    client2.setRegCom(client1.getRegCom());
                    client2.setCodClient(client1.getCodClient());
                    client2.setLocalitate(client1.getLocalitate());
                    client2.setJudet(client1.getJudet());
                    client2.setAdresa(client1.getAdresa());
                    client2.setTara(client1.getTara());
                    client2.setEmail(client1.getEmail());
                    client2.setPersContact(client1.getPersContact());
                    client2.setPhone(client1.getPhone());
                    client2.setBanca(client1.getBanca());
                    client2.setIban(client1.getIban());
                    client2.setPlatitorTVA(client1.getPlatitorTVA());
                    client2.setCumparatorGuid(client1.getCumparatorGuid());
                    client2.setAddingModifyingDate(client1.getAddingModifyingDate());
                    client2.setGuid(client1.getGuid());
                    cList2.add(client2);
                }
            }
            // A letter gets a header only when at least one client starts with it.
            if (!cList2.isEmpty()) {
                Client2 client1 = new Client2();
                client1.setDenumire(s + Character.toUpperCase(alphabet[i]));
                client1.setIsLetter(true);
                clients1List.add(client1);
                for (Client2 cl1 : cList2) {
                    clients1List.add(cl1);
                }
            }
        }
        return clients1List;
    }

    /**
     * Lists a supplier's non-cancelled NIRs and the receipts linked to them. The result number is
     * the supplier balance over the same NIRs. Any exception, including a null interval, makes the
     * method return null.
     */
    public SendReciveData2 GetSupplierActivity1(String supplierGuid, String interval, Date start, Date finish) {
        try {
            ArrayList<Nir> nirsList;
            ArrayList<ReceiptNir> nirReceiptList;
            ArrayList<ClientActivity> clientActivities = new ArrayList<>();
            float supplierSold = 0;
            // "Oricand" means no date filter. Any other interval uses start and finish, both
            // inclusive.
            if (interval.equals("Oricand")) {
                nirsList = new ArrayList<Nir>(realm.where(Nir.class).equalTo("Supplier.Guid", supplierGuid).and().notEqualTo("Status", "Anulat")
                        .findAll());
            } else {
                nirsList = new ArrayList<Nir> ((realm.where(Nir.class).equalTo("Supplier.Guid", supplierGuid).and().notEqualTo("Status", "Anulat")
                        .and().greaterThanOrEqualTo("Date", start).and().lessThanOrEqualTo("Date", finish).findAll()));
            }
            for (Nir nir : nirsList) {
                ClientActivity nirActivity = new ClientActivity();
                nirActivity.setDocumentDate(nir.getDate());
                nirActivity.setDocument("Nir");
                // Only the NIR number is shown, not the series name, and only when a series is
                // set.
                if(nir.getSeries() != null)
                nirActivity.setSeriesNumber("" + nir.getNirNumber());
                nirActivity.setTotalValue(nir.getTotalValue());
                nirActivity.setObjectId(nir.getGuid());
                nirActivity.setDocumentType("Nir");
                clientActivities.add(nirActivity);
                float nirReceiptValues = 0;
                nirReceiptList = GetNirReceiptList(nir.getGuid());
                for (ReceiptNir nirReceipt : nirReceiptList) {
                    Receipt receipt = GetReceiptByGuid(nirReceipt.getReceiptGuid());
                    if (receipt != null) {
                        // NIRs are cancelled with "Anulat", receipts with "Anulata".
                        if (!"Anulata".equals(receipt.getStatus())) {
                            ClientActivity receiptActivity = new ClientActivity();
                            receiptActivity.setDocumentDate(receipt.getDate());
                            receiptActivity.setDocument(receipt.getTipDocument());
                            receiptActivity.setSeriesNumber("" + receipt.getDocumentNumber());
                            receiptActivity.setTotalValue(receipt.getValue());
                            receiptActivity.setObjectId(receipt.getGuid());
                            receiptActivity.setDocumentType("Receipt");
                            clientActivities.add(receiptActivity);
                            // The link's value is used here, not the receipt total shown in the
                            // row, because a receipt may be split across documents. A receipt
                            // linked to two NIRs is listed once under each.
                            nirReceiptValues = nirReceiptValues + nirReceipt.getValue();
                        }
                    }
                }
                // For example, a NIR of 1000 with links of 300 and 200 from live receipts adds
                // 500. A link whose receipt is missing or cancelled does not reduce the balance.
                supplierSold = supplierSold + nir.getTotalValue() - nirReceiptValues;
            }
            SendReciveData2 result = new SendReciveData2();
            result.setClientActivityList(clientActivities);
            result.setNumber(supplierSold);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same layout as GetSupplierActivity1, but for outgoing ("OUT") invoices that are not
     * cancelled. Any exception makes the method return null.
     */
    public SendReciveData2 GetClientActivity1(String clientGuid, String interval, Date start, Date finish) {
        try {
            ArrayList<Invoice> invoicesList;
            List<ReceiptInvoice> invoicesReceiptsList;
            ArrayList<ClientActivity> clientActivities = new ArrayList<>();
            float clientSold = 0;
            if (interval.equals("Oricand")) {
                invoicesList = new ArrayList<Invoice>(realm.where(Invoice.class).equalTo("ClientGuid", clientGuid).and().notEqualTo("Status", "Anulata")
                        .and().equalTo("InvoiceType", "OUT").findAll());
            } else {
                invoicesList = new ArrayList<Invoice>(realm.where(Invoice.class).equalTo("ClientGuid", clientGuid).and().notEqualTo("Status", "Anulata")
                        .and().equalTo("InvoiceType", "OUT").and().greaterThanOrEqualTo("Date", start).and().lessThanOrEqualTo("Date", finish).findAll());
            }
            for (Invoice invoice : invoicesList) {
                ClientActivity invoiceActivity = new ClientActivity();
                invoiceActivity.setDocumentDate(invoice.getDate());
                invoiceActivity.setDocument("Factura");
                if(invoice.getSeries() != null)
                invoiceActivity.setSeriesNumber(invoice.getSeries().getSeriesName() + " " + invoice.getInvoiceNumber());
                invoiceActivity.setTotalValue(invoice.getTotalValue());
                invoiceActivity.setObjectId(invoice.getGuid());
                invoiceActivity.setDocumentType("Invoice");
                clientActivities.add(invoiceActivity);
                float invoiceReceiptValues = 0;
                invoicesReceiptsList = GetInvoiceReceiptsList(invoice.getGuid());
                for (ReceiptInvoice invoiceReceipt : invoicesReceiptsList) {
                    Receipt receipt = GetReceiptByGuid(invoiceReceipt.getReceiptGuid());
                    if (receipt != null) {
                        if (!"Anulata".equals(receipt.getStatus())) {
                            ClientActivity receiptActivity = new ClientActivity();
                            receiptActivity.setDocumentDate(receipt.getDate());
                            receiptActivity.setDocument(receipt.getTipDocument());
                            // Only a "Chitanta" gets the series name in front of its number. A
                            // receipt with a null document type throws here, so the whole call
                            // returns null.
                            if(receipt.getTipDocument().equals("Chitanta")){
                                if(receipt.getSeries() != null)
                                        receiptActivity.setSeriesNumber(receipt.getSeries().getSeriesName() + " " + receipt.getDocumentNumber());
                            }else{
                                receiptActivity.setSeriesNumber(""+receipt.getDocumentNumber());
                            }
                            receiptActivity.setTotalValue(receipt.getValue());
                            receiptActivity.setObjectId(receipt.getGuid());
                            receiptActivity.setDocumentType("Receipt");
                            clientActivities.add(receiptActivity);
                            // Subtracts the amount allocated to this invoice, not the full receipt
                            // value.
                            invoiceReceiptValues = invoiceReceiptValues + invoiceReceipt.getValue();
                        }
                    }
                }
                clientSold = clientSold + invoice.getTotalValue() - invoiceReceiptValues;
            }
            SendReciveData2 result = new SendReciveData2();
            result.setClientActivityList(clientActivities);
            result.setNumber(clientSold);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Balance over all of the client's outgoing, non-cancelled invoices with no date limit. The
     * filters run in memory, so a null type or status throws to the caller.
     */
    public float GetSoldClient(String clientGuid){
        float rd = 0;
        List<Invoice> clientInvoicesList = new ArrayList<>();
        clientInvoicesList = GetClientInvoicesList(clientGuid);
        for(Invoice invoice: clientInvoicesList){
            if(invoice.getInvoiceType().equals("OUT")){
                if(!invoice.getStatus().equals("Anulata")){
                    float invoiceReceiptValues = 0;
                    List<ReceiptInvoice> invoiceReceiptsList = new ArrayList<>();
                    invoiceReceiptsList = GetInvoiceReceiptsList(invoice.getGuid());
                    for(ReceiptInvoice receiptInvoice: invoiceReceiptsList){
                        Receipt receipt = GetReceiptByGuid(receiptInvoice.getReceiptGuid());
                        // A missing or cancelled receipt leaves its amount unpaid. For example, an
                        // invoice of 1000 with live links of 400 and 250 adds 350.
                        if(receipt!=null){
                            if(!receipt.getStatus().equals("Anulata")){
                                invoiceReceiptValues = invoiceReceiptValues+receiptInvoice.getValue();
                            }
                        }
                    }
                    rd = rd + invoice.getTotalValue() - invoiceReceiptValues;
                }
            }
        }
        return rd;
    }

    /**
     * Supplier version of GetSoldClient. There is no invoice-type check, and NIR cancellation uses
     * "Anulat".
     */
    public float GetSoldFurnizor(String supplierGuid){
        float rd = 0;
        List<Nir> supplierNirsList = new ArrayList<>();
        supplierNirsList = GetSupplierNirsList1(supplierGuid);
        for(Nir nir: supplierNirsList){
                if(!nir.getStatus().equals("Anulat")){
                    float nirReceiptValues = 0;
                    List<ReceiptNir> nirReceiptsList = new ArrayList<>();
                    nirReceiptsList = GetNirReceiptList(nir.getGuid());
                    for(ReceiptNir receiptNir: nirReceiptsList){
                        Receipt receipt = GetReceiptByGuid(receiptNir.getReceiptGuid());
                        if(receipt!=null){
                            if(!receipt.getStatus().equals("Anulata")){
                                nirReceiptValues = nirReceiptValues+receiptNir.getValue();
                            }
                        }
                    }
                    rd = rd + nir.getTotalValue() - nirReceiptValues;
                }
        }
        return rd;
    }

    /**
     * Realm sorts by first name, then the list is re-sorted ignoring case. Collections.sort is
     * stable, so equal names keep the Realm order.
     */
    public ArrayList<Agent2> GetAgentsList() {

        ArrayList<Agent2> agentsList = new ArrayList<>();
        RealmResults<Agent> results = realm.where(Agent.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("FirstName", Sort.ASCENDING);
        for (Agent agent : results) {
            Agent2 agent2 = new Agent2();
            agent2.setFirstName(agent.GetFirstName());
            agent2.setLastName(agent.getLastName());
            agent2.setCiCnp(agent.getCiCnp());
            agent2.setPhone(agent.getPhone());
            agent2.setEmail(agent.getEmail());
            agent2.setCumparatorGuid(agent.getCumparatorGuid());
            agent2.setAddingModifyingDate(agent.getAddingModifyingDate());
            agent2.setGuid(agent.getGuid());
            agentsList.add(agent2);
        }
        Collections.sort(agentsList, new Comparator<Agent2>() {
            public int compare(Agent2 client1, Agent2 client2) {
                return client1.GetFirstName().compareToIgnoreCase(client2.GetFirstName());
            }
        });
        return agentsList;
    }

    public ArrayList<Receipt> GetReceiptList() {
        ArrayList<Receipt> receiptsList = new ArrayList<>();
        // Returns only collections ("Incasare"), excludes entries with status "OperatiuneCasa",
        // and puts the newest first. The results are live Realm objects.
        RealmResults<Receipt> results = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", "Incasare").and().notEqualTo("Status", "OperatiuneCasa").findAll().sort("Date", Sort.DESCENDING);
        for (Receipt receipt : results) {
            receiptsList.add(receipt);
        }
        return receiptsList;
    }

    /**
     * Copies every receipt of the buyer, both collections and payments, into plain Receipt2
     * objects with per-invoice details. The newest come first.
     */
    public ArrayList<Receipt2> GetIncasariPlatiList() {

        ArrayList<Receipt2> receiptsList = new ArrayList<>();

        RealmResults<Receipt> results = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("Date", Sort.DESCENDING);
        for (Receipt receipt : results) {
            ArrayList<ReceiptInvoice2> receiptInvoicesList = new ArrayList<>();

            for (ReceiptInvoice receiptInvoice : receipt.getReceiptInvoices()) {

                float totalPayedInvoice = 0;
                // This query is not filtered by buyer or receipt status, so every allocation to
                // the invoice counts toward the paid amount, including those from cancelled
                // receipts. GetSoldClient counts only live receipts.
                RealmResults<ReceiptInvoice> resultInvoices = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", receiptInvoice.getInvoiceGuid()).findAll();
                for (ReceiptInvoice receiptInvoice1 : resultInvoices) {
                    totalPayedInvoice = totalPayedInvoice + receiptInvoice1.getValue();
                }
                Invoice receiptInvoiceDetails = GetInvoiceByGuid(receiptInvoice.getInvoiceGuid());
                ReceiptInvoice2 receiptInvoice2 = new ReceiptInvoice2();
                // For example, an invoice total of 1000 with allocations of 400 and 250 gives a
                // balance of 350. The date is formatted as dd/MM/yyyy.
                if (receiptInvoiceDetails != null) {
                    float soldInvoice = receiptInvoiceDetails.getTotalValue() - totalPayedInvoice;
                    String dateString = "dd/MM/yyyy";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateString);
                    String invoiceDate = simpleDateFormat.format(receiptInvoiceDetails.getDate());
                    receiptInvoice2.setInvoiceText("Factura "+receiptInvoiceDetails.getSeries().getSeriesName()+" "+receiptInvoiceDetails.getInvoiceNumber()+" din "+invoiceDate);
                    receiptInvoice2.setInvoiceTotalValue(receiptInvoiceDetails.getTotalValue());
                    receiptInvoice2.setSoldInvoice(soldInvoice);
                }else{
                    receiptInvoice2.setInvoiceText("Factura ");
                    receiptInvoice2.setInvoiceTotalValue(0.0F);
                    receiptInvoice2.setSoldInvoice(0.0F);
                }

                receiptInvoice2.setReceiptGuid(receiptInvoice.getReceiptGuid());
                receiptInvoice2.setInvoiceGuid(receiptInvoice.getInvoiceGuid());
                receiptInvoice2.setValue(receiptInvoice.getValue());
                receiptInvoice2.setCumparatorGuid(receiptInvoice.getCumparatorGuid());
                receiptInvoice2.setAddingModifyingDate(receiptInvoice.getAddingModifyingDate());
                receiptInvoice2.setGuid(receiptInvoice.getGuid());
                receiptInvoicesList.add(receiptInvoice2);
            }
            Receipt2 receipt2 = new Receipt2();
            receipt2.setFirmGuid(receipt.getFirmGuid());
            receipt2.setClientGuid(receipt.getClientGuid());
            receipt2.setClientName(receipt.getClientName());
            receipt2.setIncasarePlata(receipt.getIncasarePlata());
            receipt2.setTipDocument(receipt.getTipDocument());
            receipt2.setDocumentNumber(receipt.getDocumentNumber());
            // The series is copied only when present, so Receipt2.getSeries stays null for
            // receipts without one.
            if (receipt.getSeries() != null) {
                Series2 series2 = new Series2();
                series2.setDocumentName(receipt.getSeries().getDocumentName());
                series2.setSeriesName(receipt.getSeries().getSeriesName());
                series2.setSeriesFirstNumber(receipt.getSeries().getSeriesFirstNumber());
                series2.setSeriesCurrentNumber(receipt.getSeries().getSeriesCurrentNumber());
                series2.setSerieUtilizata(receipt.getSeries().getSerieUtilizata());
                series2.setCumparatorGuid(receipt.getSeries().getCumparatorGuid());
                series2.setAddingModifyingDate(receipt.getSeries().getAddingModifyingDate());
                series2.setGuid(receipt.getSeries().getGuid());
                receipt2.setSeries(series2);
            }
            receipt2.setDate(receipt.getDate());
            receipt2.setValue(receipt.getValue());
            receipt2.setReprezentand(receipt.getReprezentand());
            receipt2.setStatus(receipt.getStatus());
            receipt2.setReceiptInvoices(receiptInvoicesList);
            receipt2.setAddingModifyingDate(receipt.getAddingModifyingDate());
            receipt2.setCumparatorGuid(receipt.getCumparatorGuid());
            receipt2.setGuid(receipt.getGuid());
            receiptsList.add(receipt2);
        }
        return receiptsList;
    }

    /**
     * Builds Receipt2 copies of this buyer's "Plata" receipts, newest first, each with its nir
     * lines and the balance still open on every nir. user1 must be set, since unlike the invoice
     * queries there is no path for a null user1.
     */
    public ArrayList<Receipt2> GetPlatiList()
    {
        ArrayList<Receipt2> list1 = new ArrayList<Receipt2>();
        RealmResults<Receipt> realmResults = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", "Plata").findAll();
        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        for (Receipt rc: realmResults
                ) {
            ArrayList<ReceiptNir2> list2 = new ArrayList<>();
            for (ReceiptNir rn: rc.getReceiptNirs()
                    ) {
                // total already paid on this nir across all receipts
                float Value = 0;
                // The query matches on NirGuid only, so payments made through any receipt, this
                // one included, count toward the total.
                RealmResults<ReceiptNir> realmResults1 = realm.where(ReceiptNir.class).equalTo("NirGuid", rn.getNirGuid()).findAll();
                Iterator<ReceiptNir> iterator = realmResults1.iterator();
                while (iterator.hasNext())
                {
                    ReceiptNir rn1 = iterator.next();
                    Value += rn1.getValue();
                }
                Nir n = GetNirByGuid(rn.getNirGuid());
                ReceiptNir2 rn2 = new ReceiptNir2();
                if(n != null)
                {
                    // This is the balance still open on the nir: a nir worth 1000 with payments of
                    // 300 and 200 leaves 500.
                    float SoldNir = n.getTotalValue() - Value;
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    rn2.setNirText("Nir " + n.getNirNumber() + " din " + formatter.format(n.getDate()));
                    rn2.setNirTotalValue(n.getTotalValue());
                    rn2.setSoldNir(SoldNir);
                }
                else
                {
                    // When no nir matches the guid, the row keeps a bare label and zero totals.
                    rn2.setNirText("Nir ");
                    rn2.setNirTotalValue(0);
                    rn2.setSoldNir(0);
                }
                rn2.setReceiptGuid(rn.getReceiptGuid());
                rn2.setNirGuid(rn.getNirGuid());
                rn2.setValue(rn.getValue());
                rn2.setCumparatorGuid(rn.getCumparatorGuid());
                rn2.setAddingModifyingDate(rn.getAddingModifyingDate());
                rn2.setGuid(rn.getGuid());
                list2.add(rn2);
            }
            Receipt2 r = new Receipt2();
            r.setFirmGuid(rc.getFirmGuid());
            r.setClientGuid(rc.getClientGuid());
            r.setClientName(rc.getClientName());
            r.setIncasarePlata(rc.getIncasarePlata());
            r.setTipDocument(rc.getTipDocument());
            r.setDocumentNumber(rc.getDocumentNumber());
            r.setDate(rc.getDate());
            r.setValue(rc.getValue());
            r.setReprezentand(rc.getReprezentand());
            r.setStatus(rc.getStatus());
            r.setReceiptNirs(list2);
            r.setAddingModifyingDate(rc.getAddingModifyingDate());
            r.setCumparatorGuid(rc.getCumparatorGuid());
            r.setGuid(rc.getGuid());
            list1.add(r);
        }
        return list1;
    }
    /**
     * Returns the same receipts as GetPlatiList minus those with status "OperatiuneCasa", as the
     * query's Receipt objects without conversion to Receipt2. user1 must be set.
     */
    public ArrayList<Receipt> GetPlatiList1()
    {
        ArrayList<Receipt> list1 = new ArrayList<Receipt>();
        RealmResults<Receipt> realmResults = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("IncasarePlata", "Plata").and().notEqualTo("Status", "OperatiuneCasa").findAll();
        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        Iterator<Receipt> iterator = realmResults.iterator();
        while (iterator.hasNext())
        {
            Receipt rc = iterator.next();
            list1.add(rc);
        }
        return list1;
    }
    /**
     * This runs the same query as GetInvoicesList: SortOrder is matched against InvoiceType, and a
     * null user1 returns every buyer's invoices.
     */
    public ArrayList<Invoice> GetInvoicesList2(String SortOrder)
    {
        RealmResults<Invoice> realmResults = null;
        if(user1 != null)
            realmResults = realm.where(Invoice.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("InvoiceType", SortOrder).findAll();
        else
            realmResults = realm.where(Invoice.class).equalTo("InvoiceType", SortOrder).findAll();

        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> list1 = new ArrayList<Invoice>();
        Iterator<Invoice> iterator = realmResults.iterator();
        while (iterator.hasNext())
        {
            Invoice i = iterator.next();
            list1.add(i);
        }
        return list1;
    }
    /**
     * SortOrder is matched against the InvoiceType field, and results come newest first. Without
     * user1, invoices of every buyer are included.
     */
    public ArrayList<Invoice> GetInvoicesList(String SortOrder)
    {
        RealmResults<Invoice> realmResults = null;
        if(user1 != null)
            realmResults = realm.where(Invoice.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("InvoiceType", SortOrder).findAll();
        else
            realmResults = realm.where(Invoice.class).equalTo("InvoiceType", SortOrder).findAll();
        realmResults = realmResults.sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> list1 = new ArrayList<Invoice>();
        Iterator<Invoice> iterator = realmResults.iterator();
        while (iterator.hasNext())
        {
            Invoice i = iterator.next();
            list1.add(i);
        }
        return list1;
    }
    /**
     * Filters nirs by status, then groups them by month, newest month first. Each month has a sum
     * row, whose Paid holds the total of its non-cancelled nirs, followed by that month's nirs
     * copied to Nir2.
     */
    public ArrayList<Nir2> GetNirsListByStatus(ArrayList<Nir> Nirs, String SortOrder)
    {
        ArrayList<Nir> Nirs1 = new ArrayList<Nir>();
        // The plural filter labels map to the singular status values used for nirs. Any label not
        // listed keeps "Toate" and so applies no filter.
        String SortOrder1 = "Toate";
        if(SortOrder.equals("Emise"))
            SortOrder1 = "Emis";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulat";
        if(SortOrder.equals("Depasite"))
            SortOrder1 = "Depasit";
        if(SortOrder.equals("Platite Partial"))
            SortOrder1 = "Platit Partial";
        if(SortOrder.equals("Neplatite"))
            SortOrder1 = "Neplatit";
        if(SortOrder.equals("Platite"))
            SortOrder1 = "Platit";
        if(SortOrder.equals("Storno"))
            SortOrder1 = "Storno";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Nir> iterator = Nirs.iterator();
        while (iterator.hasNext())
        {
            Nir i = iterator.next();
            if(SortOrder1.equals("Toate"))
            {
                Nirs1.add(i);
            }
            else
            {
                // Filtering goes by the status from ChangeNirStatus rather than the stored one. A
                // nir for which it returns null is left out of every filtered view but kept under
                // "Toate".
                String Status = ChangeNirStatus(i);
                if(Status != null)
                {
                    if(Status.equals(SortOrder1))
                    Nirs1.add(i);
                }
            }
        }
        // A date after the other sorts first, so the list runs newest to oldest, which the month
        // walk relies on for its first and last entries.
        Collections.sort(Nirs1, new Comparator<Nir>() {
            @Override
            public int compare(Nir s1, Nir s2) {
                return s2.getDate().compareTo(s1.getDate());
            }
        });
        ArrayList<Nir2> NirsByMont = new ArrayList<Nir2>();
        try {
            // An empty filtered list makes get(0) throw, and the catch below turns that into an
            // empty result. Any later exception, such as from a null date or status, ends the walk
            // and returns the rows built so far.
            Nir nir1 = Nirs1.get(0);
            Nir nir2 = Nirs1.get(Nirs1.size() - 1);
            Calendar dCurrent = Calendar.getInstance();
            dCurrent.setTime(nir1.getDate());
            Calendar dLast = Calendar.getInstance();
            dLast.setTime(nir2.getDate());
            // The oldest date is moved back one month so that the loop still visits the oldest
            // nir's month. For example, if the newest nir is on the 15th and the oldest is on the
            // 20th two months earlier, dLast becomes the 20th three months back, and dCurrent
            // visits the 15th of each of the three months. If the newest day of month is later
            // than the oldest one, one extra earlier month is visited, and it adds nothing because
            // no nir falls in it.
            dLast.add(Calendar.MONTH, -1);
            // walk back month by month: a sum row first, then that month's nirs
            while (dCurrent.after(dLast)) {
                ArrayList<Nir2> Nirs2 = new ArrayList<Nir2>();
                Date DateTemp = dCurrent.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateTemp);
                float MonthNirsValue = 0;
                Iterator<Nir> iterator2 = Nirs1.iterator();
                while (iterator2.hasNext()) {
                    Nir nir = iterator2.next();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(nir.getDate());
                    // The year is compared as well as the month so that the same month of
                    // different years stays apart.
                    boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                            calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                    if (sameMonth) {
                        // Cancelled nirs are listed but left out of the month total. This check
                        // uses the stored status, while the filter and the copied Status use
                        // ChangeNirStatus.
                        if(!nir.getStatus().equals("Anulat"))
                            MonthNirsValue += nir.getTotalValue();
                        Nir2 n = new Nir2();
                        // Related records are copied into the sync types field by field, and a
                        // missing relation stays null on the copy.
                        if (nir.getSupplier() != null) {
                            Supplier s = nir.getSupplier();
                            Supplier2 s2 = new Supplier2();
                            s2.setName(s.getName());
                            s2.setCif(s.getCif());
                            s2.setNrReg(s.getNrReg());
                            s2.setWeb(s.getWeb());
                            s2.setBank(s.getBank());
                            s2.setBankAccount(s.getBankAccount());
                            s2.setEmail(s.getEmail());
                            s2.setPhone(s.getPhone());
                            s2.setAdress(s.getAdress());
                            s2.setCumparatorGuid(s.getCumparatorGuid());
                            s2.setAddingModifyingDate(s.getAddingModifyingDate());
                            s2.setGuid(s.getGuid());
                            n.setSupplier(s2);
                        }
                        else
                            n.setSupplier(null);
                        if (nir.getFirm() != null) {
                            Firm f2 = nir.getFirm();
                            Firm2 f3 = new Firm2();
                            f3.setFirmName(f2.getFirmName());
                            f3.setNrRegCom(f2.getNrRegCom());
                            f3.setCif(f2.getCif());
                            f3.setPhone(f2.getPhone());
                            f3.setFax(f2.getFax());
                            f3.setEmail(f2.getEmail());
                            f3.setWeb(f2.getWeb());
                            f3.setCumparatorGuid(f2.getCumparatorGuid());
                            f3.setAddingModifyingDate(f2.getAddingModifyingDate());
                            f3.setGuid(f2.getGuid());
                            n.setFirm(f3);
                        }
                        else
                            n.setFirm(null);
                        if (nir.getIntocmitDeUser() != null) {
                            User2 u = new User2();
                            u.setUserName(nir.getIntocmitDeUser().getUserName());
                            u.setPassword(nir.getIntocmitDeUser().getPassword());
                            u.setCumparatorGuid(nir.getIntocmitDeUser().getCumparatorGuid());
                            u.setAddingModifyingDate(nir.getIntocmitDeUser().getAddingModifyingDate());
                            u.setGuid(nir.getIntocmitDeUser().getGuid());
                            n.setIntocmitDeUser(u);
                        }
                        else
                            n.setIntocmitDeUser(null);
                        n.setDate(nir.getDate());
                        n.setSupplierInvoiceDate(nir.getSupplierInvoiceDate());
                        n.setTermDate(nir.getTermDate());
                        n.setSupplierInvoiceSeries(nir.getSupplierInvoiceSeries());
                        n.setSupplierInvoiceNumber(nir.getSupplierInvoiceNumber());
                        if (nir.getSeries() != null) {
                            Series s3 = nir.getSeries();
                            Series2 s4 = new Series2();
                            s4.setDocumentName(s3.getDocumentName());
                            s4.setSeriesName(s3.getSeriesName());
                            s4.setSeriesFirstNumber(s3.getSeriesFirstNumber());
                            s4.setSeriesCurrentNumber(s3.getSeriesCurrentNumber());
                            s4.setSerieUtilizata(s3.getSerieUtilizata());
                            s4.setCumparatorGuid(s3.getCumparatorGuid());
                            s4.setAddingModifyingDate(s3.getAddingModifyingDate());
                            s4.setGuid(s3.getGuid());
                            n.setSeries(s4);
                        }
                        else
                            n.setSeries(null);
                        n.setNirNumber(nir.getNirNumber());
                        n.setValue(nir.getValue());
                        n.setTva(nir.getTva());
                        n.setTotalValue(nir.getTotalValue());
                        n.setPaid(nir.getPaid());
                        n.setStatus(ChangeNirStatus(nir));
                        n.setDiscount(nir.getDiscount());
                        n.setObservatii(nir.getObservatii());
                        n.setCumparatorGuid(nir.getCumparatorGuid());
                        n.setAddingModifyingDate(nir.getAddingModifyingDate());
                        n.setGuid(nir.getGuid());
                        // Marks an ordinary row, so it can be told apart from the month sum rows
                        // added below.
                        n.setsumRow(false);
                        Nirs2.add(n);
                    }
                }
                // The sum row goes before the month's nirs, which is why those were gathered in
                // Nirs2 first. It is added only when the total is non-zero, so a month whose nirs
                // are all cancelled lists them with no sum row.
                if (MonthNirsValue != 0) {
                    Nir2 invoice = new Nir2();
                    invoice.setDate(DateTemp);
                    invoice.setPaid(MonthNirsValue);
                    invoice.setSumRow(true);
                    NirsByMont.add(invoice);
                }
                Iterator<Nir2> iterator1 = Nirs2.iterator();
                while(iterator1.hasNext())
                {
                    NirsByMont.add(iterator1.next());
                }
                // Stepping back a calendar month clamps the day where needed, so the 31st becomes
                // the 28th or 29th in February. It still always lands in the previous month, so no
                // month is skipped.
                dCurrent.add(Calendar.MONTH, -1);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return NirsByMont;
    }
    /**
     * This is the receipt counterpart of the nir grouping: it filters, orders newest first, then
     * per month adds a sum row with the total in SumMonth followed by that month's receipts.
     */
    public ArrayList<Receipt2> GetReceiptsListByStatus(ArrayList<Receipt> Receipts, String SortOrder)
    {
        ArrayList<Receipt> Receipts1 = new ArrayList<Receipt>();
        String SortOrder1 = "Toate";
        // Receipt statuses use the forms "Emisa" and "Anulata". Any other label keeps "Toate" and
        // applies no filter.
        if(SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulata";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Receipt> iterator = Receipts.iterator();
        while (iterator.hasNext())
        {
            Receipt i = iterator.next();
            if(SortOrder1.equals("Toate")) {
                Receipts1.add(i);
            }
            else
            {
                // Receipts with no status are skipped by a filter but still pass under "Toate".
                if(i.getStatus() != null) {
                    if (i.getStatus().equals(SortOrder1))
                        Receipts1.add(i);
                }
            }
        }
        Collections.sort(Receipts1, new Comparator<Receipt>() {
            @Override
            public int compare(Receipt s1, Receipt s2) {
                return s2.getDate().compareTo(s1.getDate());
            }
        });
        ArrayList<Receipt2> ReceiptsByMont = new ArrayList<Receipt2>();
        try {
            Receipt nir1 = Receipts1.get(0);
            Receipt nir2 = Receipts1.get(Receipts1.size() - 1);
            Calendar dCurrent = Calendar.getInstance();
            dCurrent.setTime(nir1.getDate());
            Calendar dLast = Calendar.getInstance();
            dLast.setTime(nir2.getDate());
            dLast.add(Calendar.MONTH, -1);
            // walk back month by month: a sum row first, then that month's receipts
            while (dCurrent.after(dLast)){
                ArrayList<Receipt2> Receipts2 = new ArrayList<Receipt2>();
                Date DateTemp = dCurrent.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateTemp);
                float MonthReceiptsValue = 0;
                Iterator<Receipt> iterator2 = Receipts1.iterator();
                while (iterator2.hasNext()) {
                    Receipt nir = iterator2.next();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(nir.getDate());
                    boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                    if (sameMonth) {
                        // The sum excludes "Anulata" receipts. A receipt with a null status
                        // reaching here throws, and the catch then returns only the months already
                        // built.
                        if(!nir.getStatus().equals("Anulata"))
                            MonthReceiptsValue += nir.getValue();
                        Receipt2 r = new Receipt2();
                        r.setFirmGuid(nir.getFirmGuid());
                        r.setClientGuid(nir.getClientGuid());
                        r.setClientName(nir.getClientName());
                        r.setIncasarePlata(nir.getIncasarePlata());
                        r.setTipDocument(nir.getTipDocument());
                        r.setDocumentNumber(nir.getDocumentNumber());
                        // With no series, the copy's series is left unset rather than set
                        // explicitly.
                        if(nir.getSeries() != null){
                            Series2 s = new Series2();
                            s.setDocumentName(nir.getSeries().getDocumentName());
                            s.setSeriesName(nir.getSeries().getSeriesName());
                            s.setSeriesFirstNumber(nir.getSeries().getSeriesFirstNumber());
                            s.setSeriesCurrentNumber(nir.getSeries().getSeriesCurrentNumber());
                            s.setSerieUtilizata(nir.getSeries().getSerieUtilizata());
                            s.setCumparatorGuid(nir.getSeries().getCumparatorGuid());
                            s.setAddingModifyingDate(nir.getSeries().getAddingModifyingDate());
                            s.setGuid(nir.getSeries().getGuid());
                            r.setSeries(s);
                        }
                        r.setDate(nir.getDate());
                        r.setValue(nir.getValue());
                        r.setReprezentand(nir.getReprezentand());
                        r.setStatus(nir.getStatus());
                        r.setAddingModifyingDate(nir.getAddingModifyingDate());
                        r.setCumparatorGuid(nir.getCumparatorGuid());
                        r.setGuid(nir.getGuid());
                        r.setSumRow(false);
                        Receipts2.add(r);
                    }
                }
                if (MonthReceiptsValue != 0) {
                    Receipt2 invoice = new Receipt2();
                    invoice.setDate(DateTemp);
                    invoice.setSumMonth(MonthReceiptsValue);
                    invoice.setSumRow(true);
                    ReceiptsByMont.add(invoice);
                }
                Iterator<Receipt2> iterator1 = Receipts2.iterator();
                while(iterator1.hasNext())
                {
                    ReceiptsByMont.add(iterator1.next());
                }
                dCurrent.add(Calendar.MONTH, -1);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return ReceiptsByMont;
    }
    /**
     * This only filters and sorts, with no month grouping. There is no try block, so an invoice
     * with a null status throws to the caller whenever a filter other than "Toate" applies.
     */
    public ArrayList<Invoice2> GetInvoicesListByStatus1(ArrayList<Invoice2> Invoices, String SortOrder, String InvoiceType)
    {
        ArrayList<Invoice2> Invoices1 = new ArrayList<Invoice2>();
        String SortOrder1 = "Toate";
        // "Emise" maps to "Emis" for Aviz and to "Emisa" for OUT and Proforma. For any other
        // InvoiceType it maps to nothing, and the list is not filtered.
        if(InvoiceType.equals("OUT") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(InvoiceType.equals("Aviz") && SortOrder.equals("Emise"))
            SortOrder1 = "Emis";
        if(InvoiceType.equals("Proforma") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulata";
        if(SortOrder.equals("Depasite"))
            SortOrder1 = "Depasita";
        if(SortOrder.equals("Incasate Partial"))
            SortOrder1 = "Incasata Partial";
        if(SortOrder.equals("Neincasate"))
            SortOrder1 = "Neincasata";
        if(SortOrder.equals("Incasate"))
            SortOrder1 = "Incasata";
        if(SortOrder.equals("Storno"))
            SortOrder1 = "Storno";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Invoice2> iterator = Invoices.iterator();
        while (iterator.hasNext())
        {
            Invoice2 i = iterator.next();
            if(SortOrder1.equals("Toate"))
            {
                Invoices1.add(i);
            }
            else
            {
                if(i.getStatus().equals(SortOrder1))
                    Invoices1.add(i);
            }
        }
        Collections.sort(Invoices1, new Comparator<Invoice2>() {
            @Override
            public int compare(Invoice2 s1, Invoice2 s2) {
                return s2.getDate().compareTo(s1.getDate());
            }
        });
        return Invoices1;
    }
    /**
     * Filters like GetInvoicesListByStatus1 but on Invoice, then groups by month with a sum row
     * ahead of each month's invoices.
     */
    public ArrayList<Invoice> GetInvoicesListByStatus(ArrayList<Invoice> Invoices, String SortOrder, String InvoiceType)
    {
        ArrayList<Invoice> Invoices1 = new ArrayList<Invoice>();
        String SortOrder1 = "Toate";
        if(InvoiceType.equals("OUT") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(InvoiceType.equals("Aviz") && SortOrder.equals("Emise"))
            SortOrder1 = "Emis";
        if(InvoiceType.equals("Proforma") && SortOrder.equals("Emise"))
            SortOrder1 = "Emisa";
        if(SortOrder.equals("Anulate"))
            SortOrder1 = "Anulata";
        if(SortOrder.equals("Depasite"))
            SortOrder1 = "Depasita";
        if(SortOrder.equals("Incasate Partial"))
            SortOrder1 = "Incasata Partial";
        if(SortOrder.equals("Neincasate"))
            SortOrder1 = "Neincasata";
        if(SortOrder.equals("Incasate"))
            SortOrder1 = "Incasata";
        if(SortOrder.equals("Storno"))
            SortOrder1 = "Storno";
        if(SortOrder.equals("Toate"))
            SortOrder1 = "Toate";
        Iterator<Invoice> iterator = Invoices.iterator();
        while (iterator.hasNext())
        {
            Invoice i = iterator.next();
            if(SortOrder1.equals("Toate"))
            {
                Invoices1.add(i);
            }
            else
            {
                if(i.getStatus().equals(SortOrder1))
                    Invoices1.add(i);
            }
        }
        Collections.sort(Invoices1, new Comparator<Invoice>() {
            @Override
            public int compare(Invoice s1, Invoice s2) {
                return s2.getDate().compareTo(s1.getDate());
            }
        });
        ArrayList<Invoice> InvoicesByMont = new ArrayList<Invoice>();
        try{
        Invoice invoice1 = Invoices1.get(0);
        Invoice invoice2 = Invoices1.get(Invoices1.size() - 1);
        Calendar dCurrent = Calendar.getInstance();
        dCurrent.setTime(invoice1.getDate());
        Calendar dLast = Calendar.getInstance();
        dLast.setTime(invoice2.getDate());
        dLast.add(Calendar.MONTH, -1);
            // walk back month by month: a sum row first, then that month's invoices
            while (dCurrent.after(dLast)){
            Date DateTemp = dCurrent.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateTemp);
            float MonthInvoiceValue = 0;
            // This takes two passes per month because the total is needed before the month's
            // invoices are added after its sum row. Cancelled ("Anulata") invoices are shown but
            // not summed.
            Iterator<Invoice> iterator1 = Invoices1.iterator();
            while (iterator1.hasNext())
            {
                Invoice i = iterator1.next();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(i.getDate());
                boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                if (sameMonth) {
                    if(!i.getStatus().equals("Anulata"))
                    MonthInvoiceValue += i.getTotalValue();
                }
            }
            // A month whose total is zero gets no sum row, only its invoices.
            if(MonthInvoiceValue != 0)
            {
                // The sum row is a plain Invoice carrying the month total in Recived and the
                // month's date, with no other marker.
                Invoice invoice = new Invoice();
                invoice.setDate(DateTemp);
                invoice.setRecived(MonthInvoiceValue);
                InvoicesByMont.add(invoice);
            }
            Iterator<Invoice> iterator2 = Invoices1.iterator();
            while (iterator2.hasNext())
            {
                Invoice i = iterator2.next();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(i.getDate());
                boolean sameMonth = calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
                if (sameMonth) {
                    InvoicesByMont.add(i);
                }
            }
            dCurrent.add(Calendar.MONTH, -1);
        }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return InvoicesByMont;
    }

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
                return p2.getDate().compareTo(p1.getDate());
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
                return p2.getDate().compareTo(p1.getDate());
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
                return p2.getDate().compareTo(p1.getDate());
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
            nir2.setValue(nir.getValue());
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
        if (UserNameExists(UserName)) {
            return "Numele de utilizator exista deja! Scrieti alt nume de utilizator!";
        }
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
                            String seriesGuid) {
        Date DataAdaugareModificare = new Date();
        realm.beginTransaction();
        Series series1 = realm.createObject(Series.class, UUID.randomUUID().toString());
        series1.setDocumentName(SeriesDocumentName);
        series1.setSeriesName(Seriename);
        series1.setSeriesFirstNumber(seriesFirstNumber);
        series1.setSeriesCurrentNumber(seriesCurrentNumber);
        series1.setCumparatorGuid(user1.getCumparatorGuid());
        series1.setSerieUtilizata(SerieUtilizata);
        series1.setGuid(seriesGuid);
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
            if (firm != null && existingSettings.getFirmOnInvoiceFirmGuid() == null) {
                existingSettings.setFirmOnInvoiceFirmGuid(firm.getGuid());
            }

            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        }
    }



    public void SaveFirm(String guid,String firmName,String nrRegCom,String cif,String denumireSediu,String tipSediu,String localitate,String judet,String adresa,String capitalSocial,String phone,String fax,String email,String web,
                          String dateAditionale, String bank,String iban,String swift, Boolean platitorTva,  Boolean tvaLaIncasare){

        // An existing firm for this guid is updated in place. Otherwise a new firm is created and
        // bound to user1's CumparatorGuid. The update branch leaves CumparatorGuid unchanged.
        selectedFirm1 = GetFirmByCumparatorGuid(guid);
        float capital = Float.parseFloat(capitalSocial);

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
            // non-numeric input, and it is parsed before the write transaction begins.
            selectedFirm1.setCapitalSocial(capital);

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

            firm.setCapitalSocial(capital);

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

        final Invoice invoice = (Invoice) realm.where(Invoice.class).equalTo("IntocmitDeUserGuid",selectedUser.getGuid()).findFirst();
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

    /**
     * Sets the stored Status of the invoice with this guid to the given value, as chosen by hand
     * in the invoice view. An unknown guid changes nothing.
     */
    public void ChangeInvoiceStatusSetat(String invoiceGuid, final String status) {
        final Invoice invoice = GetInvoiceByGuid(invoiceGuid);

        if (invoice != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    invoice.setStatus(status);
                    invoice.setAddingModifyingDate(new Date());
                }
            });
        }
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

    public ArrayList<Invoice2> filter(Predicate<Invoice2> predicate) {
        ArrayList<Invoice2> res = new ArrayList<>();
        for (Invoice2 invoice : invoicesList11) {
            if (predicate.test(invoice)) {
                res.add(invoice);
            }
        }
        return res;
    }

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

        // widen both ranges by their first and last second (00:00:00 .. 23:59:59) so the limits are inclusive
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        startCalendar.add(Calendar.SECOND, -1);
        Date startDateMinusOne = startCalendar.getTime();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.set(Calendar.MILLISECOND, 999);
        Date endDatePlusOne = endCalendar.getTime();

        Calendar termenStartCalendar = Calendar.getInstance();
        termenStartCalendar.setTime(termenStartDate);
        termenStartCalendar.add(Calendar.SECOND, -1);
        Date termenStartDateMinusOne = termenStartCalendar.getTime();
        Calendar termenEndCalendar = Calendar.getInstance();
        termenEndCalendar.setTime(termenEndDate);
        termenEndCalendar.set(Calendar.MILLISECOND, 999);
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
                    User intocmitDeUser = user != null ? GetUserByGuid(user.getGuid()) : null;
                    if (intocmitDeUser != null)
                        nir1.setIntocmitDeUser(intocmitDeUser);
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
        RealmResults<Stock> realmStocks = realm.where(Stock.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("Product.Guid", productGuid).findAll().sort("Product.Denumire", Sort.ASCENDING);
        for (Stock realmStock: realmStocks ) {
            Stock2 stock_1 = new Stock2();
            stock_1.setProductNumber(realmStock.getProductNumber());
            Product2 product2 = new Product2();
            CoteTva2 vat = new CoteTva2();
            product2.setDenumire(realmStock.getProduct().getDenumire());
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

        // Bounds are widened by their first and last second so that strict before/after checks include the end dates
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.SECOND, -1);
        // Example: startDate 10 May 00:00:00 gives a lower bound of 9 May 23:59:59, and an item must be
        // strictly after it.
        Date dayBefore = cal.getTime();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(endDate);
        cal1.set(Calendar.MILLISECOND, 999);
        Date nextDay = cal1.getTime();

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(startTermDate);
        cal2.add(Calendar.SECOND, -1);
        Date dayBefore2 = cal2.getTime();
        Calendar cal3 = Calendar.getInstance();
        cal3.setTime(endTermDate);
        cal3.set(Calendar.MILLISECOND, 999);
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
        cal.add(Calendar.SECOND, -1);
        Date dayBefore = cal.getTime();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(endDate);
        cal1.set(Calendar.MILLISECOND, 999);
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
               return rhs.getDate().compareTo(lhs.getDate());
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
        cal.add(Calendar.SECOND, -1);
        Date dayBefore = cal.getTime();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(endDate);
        cal1.set(Calendar.MILLISECOND, 999);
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

        CoteTva coteTva = realm.where(CoteTva.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).equalTo("CotaTva", cota1).equalTo("Text", text).findFirst();
        // A new rate is created only when none has that value and label ("0 %", "T.V.A. inclus"
        // and "Scutit..." all have value 0). Repeated calls with both the same add a single record.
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

        RealmResults<NirProduct> nirProduct = realm.where(NirProduct.class).equalTo("Vat.Guid", selectedCoteTva.getGuid()).findAll();
        RealmResults<InvoiceProduct> invoiceProduct = realm.where(InvoiceProduct.class).equalTo("Vat.Guid", selectedCoteTva.getGuid()).findAll();
        RealmResults<Product> product = realm.where(Product.class).equalTo("CotaTvaGuid", selectedCoteTva.getGuid()).findAll();

        // The rate is deleted only when no invoice line or NIR line links it through Vat and no
        // Product points at it through CotaTvaGuid.
        if(invoiceProduct.size() == 0 && nirProduct.size() == 0 && product.size() == 0) {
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

    /**
     * Cancel or restore a given NIR.
     * @param nirGuid The Guid of the NIR that should be cancelled/restored.
     * @param action Can be Anulare or Restaurare depending on what action we want to make
     */
    public void AnulareRestaurareNir(String nirGuid, String action) {
        // Action must be exactly "Anulare" or "Restaurare", compared case-sensitively. Any other
        // value, or an unknown guid, changes nothing. NIRs use the masculine statuses
        // "Anulat"/"Emis", which the NIR queries below filter on.
        final Nir n1 = GetNirByGuid(nirGuid);

        if (n1 != null) {
            if (action.equals("Anulare")) {
                // Status and modification date are written in one transaction, so they change
                // together.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        n1.setStatus("Anulat");
                        n1.setAddingModifyingDate(new Date());
                    }
                });
            }
            if (action.equals("Restaurare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        n1.setStatus("Emis");
                        n1.setAddingModifyingDate(new Date());
                    }
                });
            }
        }
    }

    /**
     * Cancel or restore a given Invoice.
     * @param invoiceGuid The Guid of the Invoice that should be cancelled/restored.
     * @param action Can be Anulare or Restaurare depending on what action we want to make
     */
    //<editor-fold defaultstate="collapsed" desc="AnulareRestaurareFactura(String invoiceGuid,String action)">
    public void AnulareRestaurareFactura(String invoiceGuid, String action) {
        // Invoices use "Anulata"/"Emisa". GetDeIncasatInPerioada filters on the exact string
        // "Anulata". Any other action, or an unknown guid, changes nothing.
        final Invoice invoice = GetInvoiceByGuid(invoiceGuid);

        if (invoice != null) {
            if (action.equals("Anulare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        invoice.setStatus("Anulata");
                        invoice.setAddingModifyingDate(new Date());
                    }
                });
            }
            if (action.equals("Restaurare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        invoice.setStatus("Emisa");
                        invoice.setAddingModifyingDate(new Date());
                    }
                });
            }
        }
    }
    //</editor-fold>

    /**
     * Cancel or restore a given Receipt.
     * @param receiptGuid The Guid of the Receipt that should be cancelled/restored.
     * @param action Can be Anulare or Restaurare depending on what action we want to make
     */
    //<editor-fold defaultstate="collapsed" desc="AnulareRestaurareChitanta(String receiptGuid,String action)">
    public void AnulareRestaurareChitanta(String receiptGuid, String action) {
        // Receipts use "Anulata"/"Emisa". The cash register lists drop receipts with status
        // "Anulata". Any other action, or an unknown guid, changes nothing.
        final Receipt receipt = GetReceiptByGuid(receiptGuid);

        if (receipt != null) {
            if (action.equals("Anulare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        receipt.setStatus("Anulata");
                        receipt.setAddingModifyingDate(new Date());
                    }
                });
            }
            if (action.equals("Restaurare")) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        receipt.setStatus("Emisa");
                        receipt.setAddingModifyingDate(new Date());
                    }
                });
            }
        }
    }
    //</editor-fold>

    /**********statistici**********/
    public ArrayList<Receipt2> GetRegistruDeCasaList() {
        // Copies the current user's receipts, together with their links and series, into Receipt2
        // objects for the cash register.
        ArrayList<Receipt2> receiptList2 = new ArrayList<Receipt2>();

        RealmResults<Receipt> rr = realm.where(Receipt.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll().sort("Date", Sort.DESCENDING);
        for (Receipt r : rr) {
            ArrayList<ReceiptInvoice2> ReceiptInvoice2 = new ArrayList<ReceiptInvoice2>();
            ArrayList<ReceiptNir2> ReceiptNir2 = new ArrayList<ReceiptNir2>();


            // Only Incasare receipts carry invoice links and only Plata receipts carry NIR links.
            // Any other value leaves both lists empty, and a null IncasarePlata throws.
            if (r.getIncasarePlata().equals("Incasare")) {
                for (ReceiptInvoice ri : r.getReceiptInvoices()) {
                    ReceiptInvoice2 r1 = new ReceiptInvoice2();

                    r1.setInvoiceText(ri.getInvoiceText());
                    r1.setInvoiceTotalValue(ri.getInvoiceTotalValue());
                    r1.setSoldInvoice(ri.getSoldInvoice());
                    r1.setReceiptGuid(ri.getReceiptGuid());
                    r1.setInvoiceGuid(ri.getInvoiceGuid());
                    r1.setValue(ri.getValue());
                    r1.setCumparatorGuid(ri.getCumparatorGuid());
                    r1.setAddingModifyingDate(ri.getAddingModifyingDate());
                    r1.setGuid(ri.getGuid());

                    ReceiptInvoice2.add(r1);
                }
            } else if (r.getIncasarePlata().equals("Plata")) {
                for (ReceiptNir ri : r.getReceiptNirs()) {
                    ReceiptNir2 r1 = new ReceiptNir2();

                    r1.setNirText(ri.getNirText());
                    r1.setNirTotalValue(ri.getNirTotalValue());
                    r1.setSoldNir(ri.getSoldNir());
                    r1.setReceiptGuid(ri.getReceiptGuid());
                    r1.setNirGuid(ri.getNirGuid());
                    r1.setValue(ri.getValue());
                    r1.setCumparatorGuid(ri.getCumparatorGuid());
                    r1.setAddingModifyingDate(ri.getAddingModifyingDate());
                    r1.setGuid(ri.getGuid());

                    ReceiptNir2.add(r1);
                }
            }
            Receipt2 r2 = new Receipt2();
            r2.setFirmGuid(r.getFirmGuid());
            r2.setClientGuid(r.getClientGuid());
            r2.setClientName(r.getClientName());
            r2.setIncasarePlata(r.getIncasarePlata());
            r2.setTipDocument(r.getTipDocument());
            r2.setDocumentNumber(r.getDocumentNumber());
            if (r.getSeries() != null) {
                Series2 ser = new Series2();
                ser.setDocumentName(r.getSeries().getDocumentName());
                ser.setSeriesName(r.getSeries().getSeriesName());
                ser.setSeriesFirstNumber(r.getSeries().getSeriesFirstNumber());
                ser.setSeriesCurrentNumber(r.getSeries().getSeriesCurrentNumber());
                ser.setSerieUtilizata(r.getSeries().getSerieUtilizata());
                ser.setCumparatorGuid(r.getSeries().getCumparatorGuid());
                ser.setAddingModifyingDate(r.getSeries().getAddingModifyingDate());
                ser.setGuid(r.getSeries().getGuid());

                r2.setSeries(ser);
            }
            r2.setDate(r.getDate());
            r2.setValue(r.getValue());
            r2.setReprezentand(r.getReprezentand());
            r2.setStatus(r.getStatus());
            r2.setReceiptInvoices(ReceiptInvoice2);
            r2.setReceiptNirs(ReceiptNir2);
            r2.setAddingModifyingDate(r.getAddingModifyingDate());
            r2.setCumparatorGuid(r.getCumparatorGuid());
            r2.setGuid(r.getGuid());

            // Cancelled receipts are mapped but then left out. "Anulata" must match the status
            // written by AnulareRestaurareChitanta. A null Status throws here.
            if (!r.getStatus().equals("Anulata")) {
                receiptList2.add(r2);
            }
        }

        // Re-sorts ascending by date, which replaces the descending query order.
        // GetRegistruDeCasaFinalList depends on this ascending order to find its first and last
        // day.
        Collections.sort(receiptList2,new Comparator<Receipt2>() {
            @Override
            public int compare(Receipt2 lhs, Receipt2 rhs) {
                return lhs.getDate().after(rhs.getDate()) ? 1 : -1;
            }
        });

        return receiptList2;
    }

    /**
     * Outstanding payable for NIRs whose TermDate lies in [dateFrom, dateTo], both ends inclusive,
     * excluding NIRs with status "Anulat". Each NIR adds its total minus the sum of its linked
     * ReceiptNir values. For example, a total of 500 with payments of 200 and 100 adds 200. An
     * overpaid NIR adds a negative amount. Linked payments are counted whatever the status of
     * their receipt.
     */
    public float GetDePlataInPerioada(Date dateFrom,Date dateTo) {
        float total=0;

        RealmResults<Nir> tr3 =  realm.where(Nir.class).greaterThanOrEqualTo("TermDate",dateFrom).and().lessThanOrEqualTo("TermDate",dateTo).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().notEqualTo("Status", "Anulat").findAll();

        for (Nir n : tr3){
            float totalSold = 0;
            RealmResults<ReceiptNir> trn = realm.where(ReceiptNir.class).equalTo("NirGuid", n.getGuid()).findAll();
            for (ReceiptNir rn : trn){
                totalSold = totalSold + rn.getValue();
            }
            total = total + (n.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Outstanding receivable for OUT invoices whose TermenPlata lies in [dateFrom, dateTo], both
     * ends inclusive, excluding invoices with status "Anulata". Each invoice adds its total minus
     * its linked ReceiptInvoice values, so an overpaid invoice lowers the total. Linked payments
     * are counted whatever the status of their receipt.
     */
    public float GetDeIncasatInPerioada(Date dateFrom,Date dateTo) {
        float total=0;

        RealmResults<Invoice> tr4 =  realm.where(Invoice.class).greaterThanOrEqualTo("TermenPlata",dateFrom).and().lessThanOrEqualTo("TermenPlata",dateTo).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("InvoiceType", "OUT").and().notEqualTo("Status", "Anulata").findAll();

        for (Invoice inv : tr4) {
            float totalSold = 0;
            RealmResults<ReceiptInvoice> tri = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", inv.getGuid()).findAll();
            for (ReceiptInvoice ri : tri){
                totalSold = totalSold + ri.getValue();
            };
            total = total + (inv.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Same sum as GetDePlataInPerioada but with no upper bound on TermDate.
     */
    public float GetDePlataInPerioadaFrom(Date dateFrom) {
        float total=0;


        RealmResults<Nir> tr3 =  realm.where(Nir.class).greaterThanOrEqualTo("TermDate",dateFrom).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().notEqualTo("Status", "Anulat").findAll();


        for (Nir n : tr3){
            float totalSold = 0;
            RealmResults<ReceiptNir> trn = realm.where(ReceiptNir.class).equalTo("NirGuid", n.getGuid()).findAll();
            for (ReceiptNir rn : trn){
                totalSold = totalSold + rn.getValue();
            };
            total = total + (n.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Same sum as GetDeIncasatInPerioada but with no upper bound on TermenPlata.
     */
    public float GetDeIncasatInPerioadaFrom(Date dateFrom) {
        float total=0;

        RealmResults<Invoice> tr4 =  realm.where(Invoice.class).greaterThanOrEqualTo("TermenPlata",dateFrom).and().equalTo("CumparatorGuid", user1.getCumparatorGuid()).and().equalTo("InvoiceType", "OUT").and().notEqualTo("Status", "Anulata").findAll();

        for (Invoice inv : tr4) {
            float totalSold = 0;
            RealmResults<ReceiptInvoice> tri = realm.where(ReceiptInvoice.class).equalTo("InvoiceGuid", inv.getGuid()).findAll();
            for (ReceiptInvoice ri : tri) {
                totalSold = totalSold + ri.getValue();
            }
            total = total + (inv.getTotalValue() - totalSold);
        }

        return total;
    }

    /**
     * Builds the cash register with a running balance. The input must be in ascending date order,
     * because the first element sets the start day and the last sets the end day. An empty list,
     * or a receipt with a null date or IncasarePlata, throws inside the try, and the method then
     * returns null instead of a list.
     */
    public ArrayList<Receipt2> GetRegistruDeCasaFinalList(ArrayList<Receipt2> receiptList) {
        ArrayList<Receipt2> receiptList2 = new ArrayList<Receipt2>();

        try
        {
            Receipt2 rInitial = receiptList.get(0);
            Receipt2 rFinal = receiptList.get(receiptList.size() - 1);

            Calendar iniCal = Calendar.getInstance();
            iniCal.setTime(rInitial.getDate());

            Calendar finCal = Calendar.getInstance();
            finCal.setTime(rFinal.getDate());
            // One day is added so that before() still visits the day of the last receipt. For
            // example, with a first receipt on 3 Mar 10:00 and a last on 5 Mar 09:00, the end
            // becomes 6 Mar 09:00 and the loop visits 3, 4 and 5 Mar at 10:00. The time of day
            // does not matter because days are matched by year, month and day only.
            finCal.add(Calendar.DATE, 1);

            // The running balance starts at 0 and is carried across days, never reset. A day with
            // Incasare 100 and Plata 30 yields an opening row of 0 and a closing row of 70, and
            // the next day opens at 70.
            float sum = 0;
            while (iniCal.before(finCal)) {
                ArrayList<Receipt2> ll = new ArrayList<Receipt2>();
                Date d = iniCal.getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);

                boolean s = false;
                for (Receipt2 receipt : receiptList) {
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(receipt.getDate());
                    // Compares only the calendar day in the default time zone, so receipts at any
                    // hour of the same day are grouped together.
                    if (cal2.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && cal2.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && cal2.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                        ll.add(receipt);
                        s = true;
                    }

                }

                // Days without receipts produce no rows at all, not even balance rows.
                if (s) {
                    // The opening row holds the balance before this day's receipts (SoldInitial
                    // true).
                    Receipt2 r = new Receipt2();
                    r.setDate(d);
                    r.setSumMonth(sum);
                    r.setSumRow(true);
                    r.setSoldInitial(true);
                    receiptList2.add(r);

                    for (Receipt2 r1 : ll) {
                        // Incasare adds its value and Plata subtracts it. A receipt with any other
                        // value is still listed but leaves the balance unchanged.
                        if (r1.getIncasarePlata().equals("Incasare")) {
                            sum += r1.getValue();
                        }
                        if (r1.getIncasarePlata().equals("Plata")) {
                            sum -= r1.getValue();
                        }
                        r1.setSumRow(false);
                        receiptList2.add(r1);
                    }
                    // The closing row holds the balance after this day's receipts (SoldInitial
                    // false).
                    Receipt2 r2 = new Receipt2();
                    r2.setDate(d);
                    r2.setSumMonth(sum);
                    r2.setSumRow(true);
                    r2.setSoldInitial(false);
                    receiptList2.add(r2);
                }



                iniCal.add(Calendar.DATE, 1);
            }
        }
        catch (Exception ex)
        {
            return null;
        }


        return receiptList2;
    }


    /**
     * Builds a status request from the given guid and action. The invoiceStatus2
     * field is reset and not filled here, so the result is null.
     * @param guid Guid set on the request
     * @param password Action set on the request
     */
    public InvoiceStatus2 ChangeUserPassword(String guid, String password) {
        invoiceStatus2 = null;

        final InvoiceStatus2 i2 = new InvoiceStatus2();
        i2.setInvoiceGuid(guid);
        i2.setAction(password);


        if (invoiceStatus2 != null) {
            return invoiceStatus2;
        }
        else
        {
            return null;
        }
    }

    /**
     * Get Receipts by period.
     * @param dateFrom Starting Date
     * @param dateTo Ending Date
     */
    public ArrayList<Receipt> GetReceiptsByPeriod(Date dateFrom, Date dateTo) {
        // Both dates are inclusive and results are in ascending date order. The list holds the
        // Realm results themselves, not Receipt2 copies.
        ArrayList<Receipt> ll = new ArrayList<Receipt>();
        RealmResults<Receipt> l = realm.where(Receipt.class).
                equalTo("CumparatorGuid",user1.getCumparatorGuid()).and().
                greaterThanOrEqualTo("Date", dateFrom).
                and().
                lessThanOrEqualTo("Date", dateTo).
                findAll().sort("Date", Sort.ASCENDING);

        for (Receipt r : l) {
            ll.add(r);
        }

        return ll;
    }


    /**
     * Save Firm on invoice.
     * @param gu Firm guid
     */
    public void SaveFirmOnInvoice(final String gu) {
        // One Settings1 row per user is assumed. The first row matching CumparatorGuid is updated,
        // or a new row is created for the user if none exists.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setFirmOnInvoiceFirmGuid(gu);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setFirmOnInvoiceFirmGuid(gu);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    /**
     * Save Intocmitor Name.
     * @param name Intocmitor name
     */
    public String SaveIntocmitor(String name) {
        // Same find-or-create rule as SaveFirmOnInvoice. The success message is returned on both
        // paths.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();
            s.setIntocmitorName(name);
            s.setAddingModifyingDate(new Date());
            realm.commitTransaction();

            return "Intocmitor salvat cu succes!";
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setIntocmitorName(name);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();

            return "Intocmitor salvat cu succes!";
        }
    }


    /**
     * Get Invoice and Receipt settings1 by firm id.
     * @param firmId Firm Guid
     */
    public Settings1 GetInvoiceReceiptSettings1(String firmId) {
        // First row whose FirmOnInvoiceFirmGuid matches. Returns null when there is none.
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmId).findFirst();

        return s;
    }

    /**
     * Get Proforma Tile settings1.
     * @param logoPath Logo path
     */
    public Settings1 GetProformaTitleSettings1(String logoPath) {
        // First row whose LogoFactura equals logoPath. Returns null when there is none.
        Settings1 s = realm.where(Settings1.class).equalTo("LogoFactura", logoPath).findFirst();

        return s;
    }


    /**
     * Get settings1 by giud
     * @param guid Settings1 guid
     */
    public Settings1 GetSettings1ByGuid(String guid) {
        Settings1 s = realm.where(Settings1.class).equalTo("Guid", guid).findFirst();

        return s;
    }

    /**
     * Get settings1
     */
    public Settings1 GetSettings1() {
        Settings1 s1 = realm.where(Settings1.class).equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();

        return s1;
    }

    /**
     * Save Template Factura.
     * @param value Value Template Factura
     */
    public void SaveTemplateFactura(String value) {
        // Same find-or-create rule on the user's Settings1 row.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setTemplateFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setTemplateFactura(value);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    /**
     * Set Utilized Series
     * @param series Series object
     */
    public String SetUtilizedSeries(final String updated, Series2 series) {
        // A guid that is not found changes nothing and returns the not-found message.
        final Series current = GetSeriesByGuid(series.getGuid());

        if (current != null) {
            // Every series of the same document type for this user is unmarked, each in its own
            // transaction. Between those commits and the final one, a reader can see no series
            // marked.
            RealmResults<Series> rs = realm.where(Series.class).
                    equalTo("DocumentName", series.getDocumentName()).
                    equalTo("CumparatorGuid", user1.getCumparatorGuid()).findAll();

            for (final Series s : rs) {
                if (s.getGuid() != series.getGuid()) {
                    realm.executeTransaction(new Realm.Transaction() {
                                                 @Override
                                                 public void execute(Realm realm) {
                                                     s.setSerieUtilizata(false);
                                                     s.setAddingModifyingDate(new Date());
                                                 }
                                             });
                }
            }

            // The chosen series is marked last, so it ends up marked even if the loop above
            // unmarked it.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    current.setSerieUtilizata(true);
                    current.setAddingModifyingDate(new Date());
                }
            });

            return "Serie setata ca serie utilizata cu success!";
        }

        return "Seria nu a fost gasita! Seria nu s-a marcat ca utilizata!";
    }

    /**
     * Save Logo Chitanta
     * @param value Value Chitanta
     */
    public void SaveLogoChitanta(String value) {
        // Same find-or-create rule on the user's Settings1 row.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoChitanta(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setLogoChitanta(value);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    /**
     * The firm-keyed save methods only update an existing row matched by FirmOnInvoiceFirmGuid.
     * When no row exists they do nothing, unlike the user-keyed methods, which create one.
     */
    public void SaveReceiptLogoFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoChitanta(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    public void SaveInvoiceLogoFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    public void SaveInvoiceWatermarkFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setWatermarkFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }

    public void SaveInvoiceStampilaFactura(String value, String firmGuid) {
        Settings1 s = realm.where(Settings1.class).equalTo("FirmOnInvoiceFirmGuid",firmGuid).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setStampilaFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        }
    }


    public void AddEditTitluProformaSettings1(String logoPath, String pitle) {
        // A proforma title is stored in IntocmitorName on a Settings1 row found by LogoFactura.
        // New rows get CumparatorGuid "proformaTitle" instead of a user guid.
        Settings1 sett = realm.where(Settings1.class).equalTo("LogoFactura", logoPath).findFirst();

        if (sett != null) {
            realm.beginTransaction();

            sett.setIntocmitorName(pitle);
            sett.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setLogoFactura(logoPath);
            newS.setIntocmitorName(pitle);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid("proformaTitle");
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    public void AddProformatitleSettings1(String logoPath, String title) {
        // Always creates a new row, even when one with the same logoPath exists.
        // GetProformaTitleSettings1 returns only the first match.
        realm.beginTransaction();

        Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
        newS.setLogoFactura(logoPath);
        newS.setIntocmitorName(title);
        newS.setAddingModifyingDate(new Date());
        newS.setCumparatorGuid("proformaTitle");
        newS.setGuid(UUID.randomUUID().toString());

        realm.commitTransaction();
    }


    public void SaveLogoFactura(String value) {
        // Same find-or-create rule on the user's Settings1 row.
        Settings1 s = realm.where(Settings1.class).equalTo("CumparatorGuid",user1.getCumparatorGuid()).findFirst();

        if (s != null) {
            realm.beginTransaction();

            s.setLogoFactura(value);
            s.setAddingModifyingDate(new Date());

            realm.commitTransaction();
        } else {
            realm.beginTransaction();

            Settings1 newS = realm.createObject(Settings1.class, UUID.randomUUID().toString());
            newS.setLogoFactura(value);
            newS.setAddingModifyingDate(new Date());
            newS.setCumparatorGuid(user1.getCumparatorGuid());
            newS.setGuid(UUID.randomUUID().toString());

            realm.commitTransaction();
        }
    }

    public ArrayList<Invoice> GetTodayInvoicesList() {
        Calendar today = Calendar.getInstance();
        // The query fetches every non-cancelled OUT invoice of the owner, across all dates.
        // Narrowing to today happens in Java below, so the cost grows with the owner's full
        // history.
        RealmResults<Invoice> invoices = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("InvoiceType", "OUT")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Invoice> todayInvoices = new ArrayList<>();
        for (Invoice invoice : invoices) {
            Calendar check = Calendar.getInstance();
            check.setTime(invoice.getDate());
            // Same calendar day in the device's default time zone. Both YEAR and DAY_OF_YEAR must
            // match, so the same day number in an earlier year is excluded.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayInvoices.add(invoice);
        }
        return todayInvoices;
    }

    public ArrayList<Invoice> GetLunaCurrentaInvoicesList() {
        // The month bounds use local time: the first day of the current month at 00:00:00 through
        // today at 23:59:59, both inclusive. Records dated later in the month than today are left
        // out.
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        firstDayOfMonth.set(Calendar.MILLISECOND,0);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Invoice> invoices = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date", todayDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "OUT")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> lunaCurentaInvoices = new ArrayList<>();
        for (Invoice invoice : invoices) {
           lunaCurentaInvoices.add(invoice);
        }
        return lunaCurentaInvoices;
    }

    /**
     * Both bounds are inclusive and used exactly as passed. No time of day is adjusted, so an
     * endDate at midnight leaves out the rest of that day.
     */
    public ArrayList<Invoice> GetInvoicesListFromPeriod(Date startDate, Date endDate) {
        RealmResults<Invoice> invoices = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "OUT")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> invoicesListForPeriod = new ArrayList<>();
        for (Invoice invoice : invoices) {
            invoicesListForPeriod.add(invoice);
        }
        return invoicesListForPeriod;
    }


    /**
     * Collections and payments share the Receipt table. This group matches IncasarePlata
     * "Incasare", and the Plati methods match "Plata".
     */
    public ArrayList<Receipt> GetTodayReceiptsList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Receipt> todayReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", "Incasare")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> todayReceiptsList = new ArrayList<>();
        for (Receipt receipt : todayReceipts) {
            Calendar check = Calendar.getInstance();
            check.setTime(receipt.getDate());
            // Same-day check as for invoices: YEAR and DAY_OF_YEAR in the default time zone.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayReceiptsList.add(receipt);
        }
        return todayReceiptsList;
    }

    public ArrayList<Receipt> GetLunaCurentaReceiptsList() {
        // Same bounds as the invoice month query: from the first of the current month at 00:00:00
        // to today at 23:59:59 local time, inclusive.
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        firstDayOfMonth.set(Calendar.MILLISECOND,0);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Receipt> curentReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date",firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date",todayDate)
                .and()
                .equalTo("IncasarePlata", "Incasare")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> curentReceiptsList = new ArrayList<>();
        for (Receipt receipt : curentReceipts) {
            curentReceiptsList.add(receipt);
        }
        return curentReceiptsList;
    }

    /**
     * Both bounds are inclusive and used as passed; callers set the time of day themselves.
     */
    public ArrayList<Receipt> GetIncasariListFromPeriod1(Date startDate, Date endDate) {
        RealmResults<Receipt> receipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", "Incasare")
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> receiptsListForPeriod = new ArrayList<>();
        for (Receipt receipt : receipts) {
            receiptsListForPeriod.add(receipt);
        }
        return receiptsListForPeriod;
    }

    /**
     * Settings are kept as one record per CumparatorGuid, found with findFirst. If none exists, a
     * new record is created with only this field, the date and the owner set.
     */
    public void ChangeFirmaCeFactureaza(String firmGuid) {

        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            // Realm refuses to begin a transaction while one is already open on the same instance.
            // Every settings and stock write here opens and commits its own, so callers must not
            // already be inside a transaction.
            realm.beginTransaction();
            existingSettings.setFirmOnInvoiceFirmGuid(firmGuid);
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            // The primary key given to createObject and the Guid set below are two separate random
            // UUIDs, so the two values differ.
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setFirmOnInvoiceFirmGuid(firmGuid);
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    public void SaveWatermarkFactura(String watermarkname) {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            realm.beginTransaction();
            existingSettings.setWatermarkFactura(watermarkname);
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setWatermarkFactura(watermarkname);
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    public void SaveStampilaFactura(String stampilaName) {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            realm.beginTransaction();
            existingSettings.setStampilaFactura(stampilaName);
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setStampilaFactura(stampilaName);
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    /**
     * Copies the listed fields from Settings12 onto the owner's settings record.
     * AddingModifyingDate is always set to the current time, not taken from oSettings1.
     */
    public void SaveSettings1(Settings12 oSettings1) {
        Settings1 existingSettings = realm.where(Settings1.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid()).findFirst();
        if (existingSettings != null) {
            realm.beginTransaction();
            existingSettings.setFirmOnInvoiceFirmGuid(oSettings1.getFirmOnInvoiceFirmGuid());
            existingSettings.setLogoFactura(oSettings1.getLogoFactura());
            existingSettings.setWatermarkFactura(oSettings1.getWatermarkFactura());
            existingSettings.setStampilaFactura(oSettings1.getStampilaFactura());
            existingSettings.setLogoChitanta(oSettings1.getLogoChitanta());
            existingSettings.setTemplateFactura(oSettings1.getTemplateFactura());
            existingSettings.setAddingModifyingDate(new Date());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            Settings1 newSettings = realm.createObject(Settings1.class, java.util.UUID.randomUUID().toString());
            newSettings.setFirmOnInvoiceFirmGuid(oSettings1.getFirmOnInvoiceFirmGuid());
            newSettings.setLogoFactura(oSettings1.getLogoFactura());
            newSettings.setWatermarkFactura(oSettings1.getWatermarkFactura());
            newSettings.setStampilaFactura(oSettings1.getStampilaFactura());
            newSettings.setLogoChitanta(oSettings1.getLogoChitanta());
            newSettings.setTemplateFactura(oSettings1.getTemplateFactura());
            newSettings.setAddingModifyingDate(new Date());
            newSettings.setCumparatorGuid(user1.getCumparatorGuid());
            newSettings.setGuid(java.util.UUID.randomUUID().toString());
            realm.commitTransaction();
        }
    }

    /**
     * Nir cancellation is matched on "Anulat", while invoices and receipts use "Anulata". A Nir
     * stored with "Anulata" would not be filtered out here.
     */
    public ArrayList<Nir> GetTodayNirsList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Nir> NIRs = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .notEqualTo("Status", "Anulat")
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Nir> todayNIRs = new ArrayList<>();
        for (Nir nir : NIRs) {
            Calendar check = Calendar.getInstance();
            check.setTime(nir.getDate());
            // Same-day check as for invoices: YEAR and DAY_OF_YEAR in the default time zone.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayNIRs.add(nir);
        }
        return todayNIRs;
    }

    public ArrayList<Nir> GetLunaCurentaNirsList() {
        // Same month bounds as the invoice and receipt month queries, inclusive on both ends.
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        firstDayOfMonth.set(Calendar.MILLISECOND,0);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Nir> nirsLunaCurenta = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date", todayDate)
                .and()
                .notEqualTo("Status", "Anulat")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Nir> nirsListLunaCurenta = new ArrayList<>();
        for (Nir nir : nirsLunaCurenta ) {
            nirsListLunaCurenta.add(nir);
        }
        return nirsListLunaCurenta;
    }


    /**
     * Both bounds are inclusive and used as passed; cancelled Nirs ("Anulat") are excluded here,
     * unlike in GetNirsByPeriod.
     */
    public ArrayList<Nir> GetNirsListByPeriod(Date startDate, Date endDate) {
        RealmResults<Nir> NIRs = realm
                .where(Nir.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .notEqualTo("Status", "Anulat")
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Nir> NIRSListForPeriod = new ArrayList<>();
        for (Nir nir : NIRs) {
            NIRSListForPeriod.add(nir);
        }
        return NIRSListForPeriod;
    }
    /**
     * Payments come from the same Receipt table as collections, selected with IncasarePlata
     * "Plata" instead of "Incasare".
     */
    public ArrayList<Receipt> GetTodayReceiptPlatiList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Receipt> todayReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("IncasarePlata", "Plata")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> todayReceiptsList = new ArrayList<>();
        for (Receipt receipt : todayReceipts) {
            Calendar check = Calendar.getInstance();
            check.setTime(receipt.getDate());
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayReceiptsList.add(receipt);
        }
        return todayReceiptsList;
    }

    public ArrayList<Receipt> GetLunaCurentaReceiptPlatiList() {
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        firstDayOfMonth.set(Calendar.MILLISECOND,0);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Receipt> LunaCurentaReceipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date",firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date",todayDate)
                .and()
                .equalTo("IncasarePlata", "Plata")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> LunaCurentaReceiptsList = new ArrayList<>();
        for (Receipt receipt : LunaCurentaReceipts ) {
            LunaCurentaReceiptsList.add(receipt);
        }
        return LunaCurentaReceiptsList;
    }

    public ArrayList<Receipt> GetPlatiListByPeriod(Date startDate, Date endDate) {
        RealmResults<Receipt> receipts = realm
                .where(Receipt.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .equalTo("IncasarePlata", "Plata")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Receipt> receiptsListForPeriod = new ArrayList<>();
        for (Receipt receipt : receipts) {
            receiptsListForPeriod.add(receipt);
        }
        return receiptsListForPeriod;
    }

    /**
     * Proformas share the Invoice table with issued invoices. They are selected with InvoiceType
     * "Proforma" instead of "OUT".
     */
    public ArrayList<Invoice> GetTodayProformeList() {
        Calendar today = Calendar.getInstance();
        RealmResults<Invoice> proforme = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .equalTo("InvoiceType", "Proforma")
                .and()
                .notEqualTo("Status", "Anulata")
                .findAll().sort("Date", Sort.DESCENDING);

        ArrayList<Invoice> todayProformeList = new ArrayList<>();
        for (Invoice proforma : proforme) {
            Calendar check = Calendar.getInstance();
            check.setTime(proforma.getDate());
            // Same-day check as for invoices: YEAR and DAY_OF_YEAR in the default time zone.
            boolean sameDay = check.get(check.YEAR) == today.get(today.YEAR) &&
                    check.get(check.DAY_OF_YEAR) == today.get(today.DAY_OF_YEAR);
            if (sameDay)
                todayProformeList.add(proforma);
        }
        return todayProformeList;
    }

    public ArrayList<Invoice> GetLunaCurrentaProformeList() {
        Date todayDate =new Date();
        Calendar firstDayOfMonth= Calendar.getInstance();
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH,1);
        firstDayOfMonth.set(Calendar.MILLISECOND,0);
        Date firstDayOfCurrentMonth=firstDayOfMonth.getTime();
        firstDayOfCurrentMonth.setHours(0);
        firstDayOfCurrentMonth.setMinutes(0);
        firstDayOfCurrentMonth.setSeconds(0);
        todayDate.setHours(23);
        todayDate.setMinutes(59);
        todayDate.setSeconds(59);
        RealmResults<Invoice> lunaCurentProforme = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", firstDayOfCurrentMonth)
                .and()
                .lessThanOrEqualTo("Date", todayDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "Proforma")
                .findAll().sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> lunaCurentProformeList = new ArrayList<>();
        for (Invoice proforma : lunaCurentProforme) {
            lunaCurentProformeList.add(proforma);
        }
        return lunaCurentProformeList;
    }

    public ArrayList<Invoice> GetProformeListByPeriod(Date startDate, Date endDate) {
        RealmResults<Invoice> proforme = realm
                .where(Invoice.class)
                .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                .and()
                .greaterThanOrEqualTo("Date", startDate)
                .and()
                .lessThanOrEqualTo("Date", endDate)
                .and()
                .notEqualTo("Status", "Anulata")
                .and()
                .equalTo("InvoiceType", "Proforma")
                .findAll()
                .sort("Date", Sort.DESCENDING);
        ArrayList<Invoice> proformeListForPeriod = new ArrayList<>();
        for (Invoice proforma : proforme) {
            proformeListForPeriod.add(proforma);
        }
        return proformeListForPeriod;
    }

    /**
     * Unlike the other Nir queries, this one keeps cancelled Nirs and sorts oldest first. When
     * user1 is null, it matches Nirs of every CumparatorGuid in the period.
     */
    public ArrayList<Nir> GetNirsByPeriod(Date dataStart, Date dateEnd) {
        ArrayList<Nir> oNIRList = new ArrayList<>();
        RealmResults<Nir> nIRCollection;

        if (user1!=null)
            nIRCollection = realm
                    .where(Nir.class)
                    .equalTo("CumparatorGuid", user1.getCumparatorGuid())
                    .and()
                    .greaterThanOrEqualTo("Date", dataStart)
                    .and()
                    .lessThanOrEqualTo("Date", dateEnd)
                    .findAll().sort("Date", Sort.ASCENDING);

        else
            nIRCollection = realm
                    .where(Nir.class)
                    .and()
                    .greaterThanOrEqualTo("Date", dataStart)
                    .and()
                    .lessThanOrEqualTo("Date", dateEnd)
                    .findAll().sort("Date", Sort.ASCENDING);

        for (Nir oNir : nIRCollection) {
            oNIRList.add(oNir);
        }
        return oNIRList;
    }

    /**
     * The stored Stock is set to selectedProduct's quantity minus recalculateQuantity, not to its
     * own stored quantity minus it. With selectedProduct at 10 and recalculateQuantity 3, the
     * stored record becomes 7 whatever it held before. If no record matches the guid, nothing is
     * written locally.
     */
    public void AddProductOnStock1(Stock2 selectedProduct, int recalculateQuantity, Date actualDate) {
       Stock beforeApdateStock = GetStockByGuid(selectedProduct.getGuid());
          if (beforeApdateStock!=null){
            realm.beginTransaction();
            // This write must come before the online branch below. Both steps read
            // selectedProduct's quantity, so swapping them would subtract twice from the stored
            // record: with 10 and recalculateQuantity 3, the stored value would become 10 - 3 - 3
            // = 4 instead of 7.
            beforeApdateStock.setQuantity(selectedProduct.getQuantity()- recalculateQuantity);
            beforeApdateStock.setAddingModifyingDate(actualDate);
            realm.commitTransaction();
          }
        // The caller's Stock2 is changed in place only when utils.isOnline(context) returns true.
        // Offline, it keeps its old quantity while the stored record has already moved.
        if (utils.isOnline(context)) {
            selectedProduct.setQuantity(selectedProduct.getQuantity()-recalculateQuantity);
            selectedProduct.setAddingModifyingDate(actualDate);
        }
    }

    /**
     * This mirrors AddProductOnStock1 with addition. With selectedProduct at 10 and
     * recalculateQuantity 3, the stored Stock and, when online, the passed Stock2 both end at 13.
     */
    public void AddProductOnStock(Stock2 selectedProduct, int recalculateQuantity, Date actualDate) {
        Stock beforeApdateStock = GetStockByGuid(selectedProduct.getGuid());
        if (beforeApdateStock!=null){
            realm.beginTransaction();
            // As in AddProductOnStock1, this must run before selectedProduct is changed below.
            // Otherwise the stored value would receive the increase twice: 10 + 3 + 3 = 16.
            beforeApdateStock.setQuantity(selectedProduct.getQuantity()+ recalculateQuantity);
            beforeApdateStock.setAddingModifyingDate(actualDate);
            realm.commitTransaction();
        }
        if (utils.isOnline(context)) {
            selectedProduct.setQuantity(selectedProduct.getQuantity()+recalculateQuantity);
            selectedProduct.setAddingModifyingDate(actualDate);
        }
    }

    /**
     * The same steps as EditProductStock with the signs reversed. For two different products, the
     * old product gets oldSelectedProductQuantity back and the new one loses
     * newSelectedProductQuantity: old 10 + 2 = 12, new 5 - 3 = 2. For the same product: 10 + 2 - 3
     * = 9.
     */
    public void EditProductStock1(Stock2 oldProdOnStock, int oldSelectedProductQuantity,
                                 Stock2 newProdOnStock, int newSelectedProductQuantity, Date actualDate) {
        Stock oldProdOnStock1 = GetStockByGuid(oldProdOnStock.getGuid());
        Stock newProdOnStock1 = GetStockByGuid(newProdOnStock.getGuid());
        // Stored records are changed only when both guids resolve to a Stock. If either is
        // missing, neither is touched, but the online branch below still updates the passed Stock2
        // objects.
        if (oldProdOnStock1!=null && newProdOnStock1!=null){
            if (oldProdOnStock1.getGuid().equals(newProdOnStock1.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock1.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock1.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                realm.beginTransaction();
                newProdOnStock1.setQuantity(recalculateNewQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                oldProdOnStock1.setQuantity(recalculateOldQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                oldProdOnStock1.setQuantity(oldProdOnStock1.getQuantity() + oldSelectedProductQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                newProdOnStock1.setQuantity(newProdOnStock1.getQuantity() - newSelectedProductQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            }
        }

        // The passed Stock2 objects are recalculated from their own quantities, independently of
        // the stored records, and only when utils.isOnline(context) returns true.
        if (utils.isOnline(context)) {
            if (oldProdOnStock.getGuid().equals(newProdOnStock.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock.getQuantity() + oldSelectedProductQuantity) - newSelectedProductQuantity;
                newProdOnStock.setQuantity(recalculateNewQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
                oldProdOnStock.setQuantity(recalculateOldQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
            } else {
                oldProdOnStock.setQuantity(oldProdOnStock.getQuantity() + oldSelectedProductQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
                newProdOnStock.setQuantity(newProdOnStock.getQuantity() - newSelectedProductQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
            }

            InvoiceStatus2 invoiceStatus = new InvoiceStatus2();
            invoiceStatus.setOldStock(oldProdOnStock);
            invoiceStatus.setNewStock(newProdOnStock);
        }
    }

    /**
     * Takes back a line's earlier quantity and applies the edited one. For two different products,
     * the old product loses oldSelectedProductQuantity and the new one gains
     * newSelectedProductQuantity: old 10 - 2 = 8, new 5 + 3 = 8. For the same product, there is
     * one net change: 10 - 2 + 3 = 11.
     */
    public void EditProductStock(Stock2 oldProdOnStock, int oldSelectedProductQuantity,
                                 Stock2 newProdOnStock, int newSelectedProductQuantity, Date actualDate) {
        Stock oldProdOnStock1 = GetStockByGuid(oldProdOnStock.getGuid());
        Stock newProdOnStock1 = GetStockByGuid(newProdOnStock.getGuid());
        // Stored records are changed only when both guids resolve to a Stock. If either is
        // missing, neither is touched, while the online branch below still runs.
        if (oldProdOnStock1!=null && newProdOnStock1!=null){
            if (oldProdOnStock1.getGuid().equals(newProdOnStock1.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock1.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock1.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                realm.beginTransaction();
                newProdOnStock1.setQuantity(recalculateNewQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                oldProdOnStock1.setQuantity(recalculateOldQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            } else {
                realm.beginTransaction();
                oldProdOnStock1.setQuantity(oldProdOnStock1.getQuantity() - oldSelectedProductQuantity);
                oldProdOnStock1.setAddingModifyingDate(actualDate);
                newProdOnStock1.setQuantity(newProdOnStock1.getQuantity() + newSelectedProductQuantity);
                newProdOnStock1.setAddingModifyingDate(actualDate);
                realm.commitTransaction();
            }
        }

        // The passed Stock2 objects are recalculated from their own quantities, not from the
        // stored Stock values, and only when utils.isOnline(context) returns true.
        if (utils.isOnline(context)) {
            if (oldProdOnStock.getGuid().equals(newProdOnStock.getGuid())) {
                int recalculateNewQuantity = (newProdOnStock.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                int recalculateOldQuantity = (oldProdOnStock.getQuantity() - oldSelectedProductQuantity) + newSelectedProductQuantity;
                newProdOnStock.setQuantity(recalculateNewQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
                oldProdOnStock.setQuantity(recalculateOldQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
            } else {
                oldProdOnStock.setQuantity(oldProdOnStock.getQuantity() - oldSelectedProductQuantity);
                oldProdOnStock.setAddingModifyingDate(actualDate);
                newProdOnStock.setQuantity(newProdOnStock.getQuantity() + newSelectedProductQuantity);
                newProdOnStock.setAddingModifyingDate(actualDate);
            }

            InvoiceStatus2 invoiceStatus = new InvoiceStatus2();
            invoiceStatus.setOldStock(oldProdOnStock);
            invoiceStatus.setNewStock(newProdOnStock);
        }
    }

    public String AddAppFirstRunData(String jsonAppFirstRunContent) {

        return "Asteptati...";
    }

    public String GetBarCodeReportFromWeb(String codebare) {
       return null;
    }
}
