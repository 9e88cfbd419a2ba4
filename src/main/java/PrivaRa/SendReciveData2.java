/*
 * Bundles what one exchange needs into a single mutable object: the MethodName and Action strings,
 * credential and identifier strings, Subject, Body, ToEmail and Attachments, and, for most entity
 * types, both a single-object slot and a list slot. Callers fill whichever slots a given call uses
 * and read the rest back. Nothing here ties fields together, checks them, or clears one when
 * another is set. All object fields start null and the int Stock and float Number start at zero,
 * so an unset slot cannot be told apart from one set to null or zero.
 */
package PrivaRa;

import DataEntities.ClientActivity;
import DataEntities.IstoricProdus;

import java.util.ArrayList;

public class SendReciveData2 {
    private String MethodName;
    private String Action;

    /**
     * User2 has fields with these same four names, but the two objects keep separate values, so
     * setting User2 here does not fill these.
     */
    private String UserName;
    private String Password;
    private String CumparatorGuid;
    private String Guid;

    /**
     * Many field names here match their type names (Settings12, Series2, Invoice2 and so on). In
     * an expression inside this class such a simple name resolves to the field, not the type, so a
     * static member of the type must be reached through a qualified name such as PrivaRa.Invoice2.
     */
    private Settings12 Settings12;
    private ArrayList<Series2> SeriesList;
    private Series2 Series2;
    private ArrayList<Firm2> FirmsList;

    private ArrayList<DashboardWidget2> DashboardWidgetsList;
    private ArrayList<CoteTva2> CoteTvaList;
    private ArrayList<Invoice2> InvoicesList;
    private Invoice2 Invoice2;
    private ArrayList<Nir2> NirsList;
    private Nir2 Nir2;
    /**
     * Unlike its neighbours this field starts lower case, so setDashboardWidget needs this. to
     * assign it past the same-named parameter.
     */
    private DashboardWidget2 dashboardWidget;
    private Firm2 Firm;
    private ArrayList<Agent2> AgentsList;
    private String InvoiceType;
    private ArrayList<Action2> ActionsList;
    private Action2 Action2;
    private Activity2 Activity2;
    private ArrayList<Activity2> ActivityList;
    private Signature2 Signature2;
    private ArrayList<Supplier2> SuppliersList;
    private Supplier2 Supplier2;
    private CumparatorUtilizator2 CumparatorUtilizator2;
    private Cumparator2 Cumparator2;
    /**
     * Receipt2 is the single-slot form and ReceiptsList the list form. A Receipt2 also carries its
     * own ReceiptInvoices and ReceiptNirs lists, so a whole graph of objects hangs off these two
     * references.
     */
    private ArrayList<Receipt2> ReceiptsList;
    private Receipt2 Receipt2;
    private String InvoiceGuid;
    private String NirGuid;
    private String ResponseMessage;
    private Agent2 Agent2;
    private String DivisionName;
    private ArrayList<Stock2> StocksList;
    private Stock2 Stock2;
    private ArrayList<Product2> ProductsList;
    private Product2 Product2;
    /**
     * Attachments, Body, ToEmail, Subject, Stock and Number have no access modifier. Any code in
     * PrivaRa can read or write them without going through the accessors.
     */
    ArrayList<String> Attachments;
    private ArrayList<Client2> ClientsList;
    private Client2 Client2;
    String Body;
    String ToEmail;
    private String BarCode;
    private String ProductGuid;
    private CoteTva2 CoteTva2;
    private ArrayList<User2> UsersList;
    private User2 User2;
    /**
     * These are the only list slots whose element types come from DataEntities rather than
     * PrivaRa, through the two imports above.
     */
    private ArrayList<ClientActivity> ClientActivityList;
    private ArrayList<IstoricProdus> IstoricProdusList;

    /**
     * There are three separate stock slots: this int, the Stock2 object and StocksList. Setting
     * one leaves the others untouched.
     */
    int Stock;

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    /**
     * Like every list getter here, this returns the stored list itself rather than a copy, and the
     * matching setter keeps the caller's list, so both sides share one ArrayList.
     */
    public ArrayList<IstoricProdus> getIstoricProdusList() {
        return IstoricProdusList;
    }

    public void setIstoricProdusList(ArrayList<IstoricProdus> istoricProdusList) {
        IstoricProdusList = istoricProdusList;
    }

    /**
     * A float keeps 24 bits of mantissa, so not every whole number above 16777216 can be stored:
     * setNumber(16777217) with an int argument widens it to float and stores 16777216.
     */
    float Number;

    public float getNumber() {
        return Number;
    }

    public void setNumber(float number) {
        Number = number;
    }

    public ArrayList<ClientActivity> getClientActivityList() {
        return ClientActivityList;
    }

    public void setClientActivityList(ArrayList<ClientActivity> clientActivityList) {
        ClientActivityList = clientActivityList;
    }

    public ArrayList<String> getAttachments() {
        return Attachments;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field. Without it the parameter would be assigned to itself and Attachments would stay null.
     */
    public void setAttachments(ArrayList<String> Attachments) {
        this.Attachments = Attachments;
    }

    String Subject;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public String getToEmail() {
        return ToEmail;
    }

    public void setToEmail(String toEmail) {
        ToEmail = toEmail;
    }

    public Activity2 getActivity2() {
        return Activity2;
    }

    public void setActivity2(Activity2 activity2) {
        Activity2 = activity2;
    }

    public ArrayList<Activity2> getActivityList() {
        return ActivityList;
    }

    public void setActivityList(ArrayList<Activity2> activityList) {
        ActivityList = activityList;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public Action2 getAction2() {
        return Action2;
    }

    public void setAction2(Action2 action2) {
        Action2 = action2;
    }

    public Series2 getSeries2() {
        return Series2;
    }

    public void setSeries2(Series2 series2) {
        Series2 = series2;
    }

    /**
     * UserGuid and DocumentName are declared further down. Java lets methods use fields declared
     * anywhere in the class.
     */
    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String userGuid) {
        UserGuid = userGuid;
    }

    /**
     * Action is a String, separate from the Action2 object and from ActionsList. Setting one does
     * not touch the others.
     */
    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public ArrayList<Action2> getActionsList() {
        return ActionsList;
    }

    public void setActionsList(ArrayList<Action2> actionsList) {
        ActionsList = actionsList;
    }

    public Signature2 getSignature2() {
        return Signature2;
    }

    public void setSignature2(Signature2 signature2) {
        Signature2 = signature2;
    }

    public ArrayList<Series2> getSeriesList() {
        return SeriesList;
    }

    public void setSeriesList(ArrayList<Series2> seriesList) {
        SeriesList = seriesList;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    private String DocumentName;
    private String UserGuid;

    public String getProductGuid() {
        return ProductGuid;
    }

    public void setProductGuid(String productGuid) {
        ProductGuid = productGuid;
    }

    public CoteTva2 getCoteTva2() {
        return CoteTva2;
    }

    public void setCoteTva2(CoteTva2 coteTva2) {
        CoteTva2 = coteTva2;
    }

    public ArrayList<CoteTva2> getCoteTvaList() {
        return CoteTvaList;
    }

    public void setCoteTvaList(ArrayList<CoteTva2> coteTvaList) {
        CoteTvaList = coteTvaList;
    }

    public ArrayList<User2> getUsersList() {
        return UsersList;
    }

    public void setUsersList(ArrayList<User2> usersList) {
        UsersList = usersList;
    }

    public User2 getUser2() {
        return User2;
    }

    public void setUser2(User2 user2) {
        User2 = user2;
    }

    public ArrayList<Supplier2> getSuppliersList() {
        return SuppliersList;
    }

    public void setSuppliersList(ArrayList<Supplier2> suppliersList) {
        SuppliersList = suppliersList;
    }

    public Supplier2 getSupplier2() {
        return Supplier2;
    }

    public void setSupplier2(Supplier2 supplier2) {
        Supplier2 = supplier2;
    }

    public Stock2 getStock2() {
        return Stock2;
    }

    public void setStock2(Stock2 stock2) {
        Stock2 = stock2;
    }

    /**
     * The accessor names say StockList while the field is StocksList, so tools that derive
     * property names from getters see stockList. Renaming either side changes what such tools
     * expose.
     */
    public ArrayList<Stock2> getStockList() {
        return StocksList;
    }

    public void setStockList(ArrayList<Stock2> stockList) {
        StocksList = stockList;
    }

    public Receipt2 getReceipt2() {
        return Receipt2;
    }

    public void setReceipt2(Receipt2 receipt2) {
        Receipt2 = receipt2;
    }

    public ArrayList<Product2> getProductsList() {
        return ProductsList;
    }

    public void setProductsList(ArrayList<Product2> productsList) {
        ProductsList = productsList;
    }

    public Product2 getProduct2() {
        return Product2;
    }

    public void setProduct2(Product2 product2) {
        Product2 = product2;
    }

    public ArrayList<Nir2> getNirsList() {
        return NirsList;
    }

    public void setNirsList(ArrayList<Nir2> nirsList) {
        NirsList = nirsList;
    }

    public Nir2 getNir2() {
        return Nir2;
    }

    public void setNir2(Nir2 nir2) {
        Nir2 = nir2;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public ArrayList<Invoice2> getInvoicesList() {
        return InvoicesList;
    }

    public void setInvoicesList(ArrayList<Invoice2> invoicesList) {
        InvoicesList = invoicesList;
    }

    public Invoice2 getInvoice2() {
        return Invoice2;
    }

    public void setInvoice2(Invoice2 invoice2) {
        Invoice2 = invoice2;
    }

    public ArrayList<DashboardWidget2> getDashboardWidgetsList() {
        return DashboardWidgetsList;
    }

    public void setDashboardWidgetsList(ArrayList<DashboardWidget2> dashboardWidgetsList) {
        DashboardWidgetsList = dashboardWidgetsList;
    }

    public ArrayList<Firm2> getFirmsList() {
        return FirmsList;
    }

    public void setFirmsList(ArrayList<Firm2> firmsList) {
        FirmsList = firmsList;
    }

    public Firm2 getFirm() {
        return Firm;
    }

    public void setFirm(Firm2 firm) {
        Firm = firm;
    }

    public ArrayList<Client2> getClientsList() {
        return ClientsList;
    }

    public void setClientsList(ArrayList<Client2> clientsList) {
        ClientsList = clientsList;
    }

    public Client2 getClient2() {
        return Client2;
    }

    public void setClient2(Client2 client2) {
        Client2 = client2;
    }

    public ArrayList<Agent2> getAgentsList() {
        return AgentsList;
    }

    public void setAgentsList(ArrayList<Agent2> agentsList) {
        AgentsList = agentsList;
    }

    /**
     * Guid is one of several independent identifier strings, along with CumparatorGuid, UserGuid,
     * InvoiceGuid, NirGuid and ProductGuid. The caller, not this class, decides which one a call
     * reads.
     */
    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getMethodName() {
        return MethodName;
    }

    public void setMethodName(String methodName) {
        MethodName = methodName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCumparatorGuid() {
        return CumparatorGuid;
    }

    public void setCumparatorGuid(String cumparatorGuid) {
        CumparatorGuid = cumparatorGuid;
    }

    /**
     * Settings12, Signature2, Cumparator2 and CumparatorUtilizator2 have only a single slot here,
     * with no matching list.
     */
    public Settings12 getSettings12() {
        return Settings12;
    }

    public void setSettings12(Settings12 settings12) {
        Settings12 = settings12;
    }

    public String getInvoiceGuid() {
        return InvoiceGuid;
    }

    public void setInvoiceGuid(String invoiceGuid) {
        InvoiceGuid = invoiceGuid;
    }

    public ArrayList<Receipt2> getReceiptsList() {
        return ReceiptsList;
    }

    public void setReceiptsList(ArrayList<Receipt2> receiptsList) {
        ReceiptsList = receiptsList;
    }

    public String getNirGuid() {
        return NirGuid;
    }

    public void setNirGuid(String nirGuid) {
        NirGuid = nirGuid;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public DashboardWidget2 getDashboardWidget() {
        return dashboardWidget;
    }

    public void setDashboardWidget(DashboardWidget2 dashboardWidget) {
        this.dashboardWidget = dashboardWidget;
    }

    public CumparatorUtilizator2 getCumparatorUtilizator2() {
        return CumparatorUtilizator2;
    }

    public void setCumparatorUtilizator2(CumparatorUtilizator2 cumparatorUtilizator2) {
        CumparatorUtilizator2 = cumparatorUtilizator2;
    }

    public Cumparator2 getCumparator2() {
        return Cumparator2;
    }

    public void setCumparator2(Cumparator2 cumparator2) {
        Cumparator2 = cumparator2;
    }

    public Agent2 getAgent2() {
        return Agent2;
    }

    /**
     * Like every setter here, this accepts null, which makes the slot look unset again.
     */
    public void setAgent2(Agent2 agent2) {
        Agent2 = agent2;
    }
}
