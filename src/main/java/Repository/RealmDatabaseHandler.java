package Repository;

import DataEntities.Agent;
import DataEntities.Client;
import DataEntities.ClientActivity;
import DataEntities.CoteTva;
import DataEntities.Firm;
import DataEntities.Invoice;
import DataEntities.Nir;
import DataEntities.Product;
import DataEntities.Receipt;
import DataEntities.ReceiptInvoice;
import DataEntities.ReceiptNir;
import DataEntities.Settings1;
import DataEntities.Stock;
import DataEntities.User;

import PrivaRa.Agent2;
import PrivaRa.Client2;
import PrivaRa.Firm2;
import PrivaRa.Invoice2;
import PrivaRa.InvoiceStatus2;
import PrivaRa.Receipt2;
import PrivaRa.ReceiptInvoice2;
import PrivaRa.SendReciveData2;
import PrivaRa.Series2;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Realm-backed data access for the current buyer (CumparatorGuid): clients, beneficiaries,
 * agents, receipts, account activity and the balances built on them.
 */
public class RealmDatabaseHandler
{
    //Realm
    Realm realm;
    public User user1;
    public Firm2 selectedFirm;
    public Client client1;
    public Product selectedProduct;
    User selectedUser;
    Firm selectedFirm1;
    CoteTva vat = null;
    Settings1 selectedNirImage;
    boolean is;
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
}
