/*
 * Feeds a pdfreporter report that prints an invoice together with a receipt, through the
 * JRDataSource next()/getFieldValue() contract. The invoice part uses the same field names as
 * JRCutomDataSourceAdapter: product columns from the InvoiceProduct2 at the cursor, issuer,
 * client, delegate and totals repeated on every row. A second group of values describes the
 * receipt and is exposed under report names ending in 1, each read from the matching static ending
 * in 4. All data is static and filled by the constructor, and getDataSource() returns a new cursor
 * over what was stored last; only the row counter belongs to each instance.
 */
package Adapters;

import PrivaRa.InvoiceProduct2;

import java.util.ArrayList;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

/**
 * A forward-only cursor; each pass over the rows needs a new instance.
 */
public class JRInvoiceReceiptDataSourceAdapter implements JRDataSource {

    /**
     * Product rows, one report row each, replaced by every constructor call. It starts empty, so a
     * cursor made before any construction has no rows.
     */
    static ArrayList<InvoiceProduct2> invoiceProductsList = new ArrayList<>();
    /**
     * These statics belong to this class alone, apart from the identically named ones in
     * JRCutomDataSourceAdapter, so filling one adapter leaves the other untouched.
     */
    static String delegateName, totalValue, delegateTransport, ClientJudet, ClientCifCnp,invoiceData, invoiceNumber, ClientName;
    static String filledBy, totalPriceAndTva, PunctDeLucru, ClientAdress, NrRegCom, totalTva, payModality, invoiceTitle, ClientNrRegCom;
    static String CapitalSocial, invoiceSeries, firmName, Sediul, Cont, Phone, Fax, Email;
    static String Web, Banca, Cif, BancaClient, ContClient, discuntFactura, observatii;
    static String delegateNrTransport, delegateCiCnp, backgroundImage, logo, semnaturaAviz, termDate, signatureImage, stampilaImage;

    //First receipt info
    static String firmName4, NrRegCom4, Cif4, Sediul4, Cont4, Banca4, CapitalSocial4, ClientName4, ClientNrRegCom4,ClientCif4, ClientAdress4;
    /**
     * Receipt values do not depend on the row, so every report row sees the same receipt data.
     */
    static String ReceiptValue4, Date4, Number4, Series4, IncasareFactNr4, logo4;

    /**
     * Starts before the first row; product fields read before the first successful next() call
     * get(-1) and throw IndexOutOfBoundsException.
     */
    private int counter = -1 ;

    /**
     * Invoice parameters come first in the same order as JRCutomDataSourceAdapter's constructor,
     * then the receipt parameters from logo4 to receiptValue4. Swapped Strings still compile, so
     * getDataSource() must match this order exactly; incasariFactNr4 is stored in IncasareFactNr4.
     */
    public JRInvoiceReceiptDataSourceAdapter (ArrayList<InvoiceProduct2> invoiceProductsList, String logo, String backgroundImage, String invoiceSeries, String invoiceNumber,
                                              String invoiceData, String firmName, String nrRegCom, String cif, String sediul, String cont, String capitalSocial, String phone, String fax,
                                              String email, String web, String banca, String clientName, String clientNrRegCom,String clientCifCnp, String bancaClient,String clientAdress, String contClient, String clientJudet, String filledBy, String delegateName, String delegateCiCnp,String delegateTransport, String delegateNrTransport, String payModality, String totalValue, String totalTva, String totalPriceAndTva,String invoiceTitle, String semnaturaAviz, String termDate, String signatureImage,String stampilaImage, String puctDeLucru, String discuntFactura, String observatii, String logo4,   String firmName4, String nrRegCom4, String cif4, String sediul4, String cont4, String banca4, String capitalSocial4, String clientName4, String clientNrRegCom4,String clientCif4, String clientAdress4, String incasariFactNr4, String series4, String number4, String date4, String receiptValue4) {
        // Adding part for the first receipt

        this.firmName4 = firmName4;
        this.NrRegCom4 = nrRegCom4;
        this.Cif4 = cif4;
        this.Sediul4 = sediul4;
        this.Cont4 = cont4;
        this.Banca4  = banca4;
        this.CapitalSocial4  = capitalSocial4;
        this.ClientName4 = clientName4;
        this.ClientNrRegCom4 = clientNrRegCom4;
        this.ClientCif4 = clientCif4;
        this.ClientAdress4 = clientAdress4;
        this.IncasareFactNr4 = incasariFactNr4;
        this.Series4 = series4;
        this.Number4 = number4;
        this.Date4 = date4;
        this.ReceiptValue4 = receiptValue4;
        this.logo4 = logo4;

        // Assigning statics through this overwrites the data seen by every existing cursor. The
        // receipt block is written before the invoice block, but neither reads the other, so their
        // order has no effect.
        this.invoiceProductsList = invoiceProductsList;
        this.logo = logo;
        this.backgroundImage = backgroundImage;
        this.invoiceSeries = invoiceSeries;
        this.invoiceNumber = invoiceNumber;
        this.invoiceData = invoiceData;
        this.firmName = firmName;
        this.NrRegCom = nrRegCom;
        this.Cif = cif;
        this.Sediul = sediul;
        this.Cont = cont;
        this.CapitalSocial = capitalSocial;
        this.Phone = phone;
        this.Fax = fax;
        this.Email = email;
        this.Web = web;
        this.Banca = banca;
        this.ClientName = clientName;
        this.ClientNrRegCom = clientNrRegCom;
        this.ClientCifCnp = clientCifCnp;
        this.BancaClient = bancaClient;
        this.ClientAdress = clientAdress;
        this.ContClient = contClient;
        this.ClientJudet = clientJudet;
        this.filledBy = filledBy;
        this.delegateName = delegateName;
        this.delegateCiCnp = delegateCiCnp;
        this.delegateTransport = delegateTransport;
        this.delegateNrTransport = delegateNrTransport;
        this.payModality = payModality;
        this.totalValue = totalValue;
        this.totalTva = totalTva;
        this.totalPriceAndTva = totalPriceAndTva;
        this.invoiceTitle = invoiceTitle;
        this.semnaturaAviz = semnaturaAviz;
        this.termDate = termDate;
        this.signatureImage = signatureImage;
        this.stampilaImage = stampilaImage;
        this.PunctDeLucru = puctDeLucru;
        this.discuntFactura = discuntFactura;
        this.observatii = observatii;
    }


    /**
     * Returns a fresh cursor at -1 by feeding each static back into the constructor, which
     * reassigns every value to itself; it gives meaningful output only after a constructor call
     * has stored real data.
     */
    public static JRDataSource getDataSource() {

        // The last 17 arguments, logo4 to ReceiptValue4, line up one for one with the receipt
        // parameters; adding a value means extending both lists at the same position.
        return new JRInvoiceReceiptDataSourceAdapter(invoiceProductsList, logo,backgroundImage, invoiceSeries, invoiceNumber,invoiceData,firmName, NrRegCom,
                Cif, Sediul, Cont,CapitalSocial,Phone,Fax, Email, Web, Banca, ClientName,ClientNrRegCom,ClientCifCnp, BancaClient,  ClientAdress, ContClient, ClientJudet, filledBy, delegateName, delegateCiCnp,
                delegateTransport, delegateNrTransport, payModality, totalValue, totalTva, totalPriceAndTva, invoiceTitle,semnaturaAviz, termDate, signatureImage,stampilaImage, PunctDeLucru, discuntFactura, observatii,
                logo4, firmName4, NrRegCom4, Cif4, Sediul4, Cont4, Banca4, CapitalSocial4, ClientName4, ClientNrRegCom4, ClientCif4, ClientAdress4, IncasareFactNr4, Series4, Number4, Date4, ReceiptValue4);

    }

    /**
     * For 2 products the counter goes -1, 0, 1 with true each time, then false since 1 is not
     * below 2 - 1; an empty list returns false at once and the report gets no rows.
     */
    @Override
    public boolean next() throws JRException {
        // Advances to the next product row while any remain
        if (counter < invoiceProductsList.size() -1){
            counter ++;
            return true;
        }

        // The counter stays on the last row, so further calls keep returning false.
        return false;
    }

    /**
     * A case-sensitive equals chain, first match wins, with invoice names checked before receipt
     * names. Receipt fields map a name ending in 1 to the static ending in 4, e.g. Series1 returns
     * Series4. stampilaImage2 returns the same stampilaImage value as stampilaImage, so both image
     * slots show one picture. invoiceNumber yields "Serie A nr. 12" for series A and number 12.
     */
    @Override
    public Object getFieldValue(JRField field) throws JRException {
        // Product fields come from the current row, the rest are shared invoice and receipt data
        if (field.getName().equals("NrCrt"))
            return invoiceProductsList.get(counter).getNrCrt();

        else if (field.getName().equals("ProductName"))
            return invoiceProductsList.get(counter).getProductName();

        else if (field.getName().equals("Um"))
            return invoiceProductsList.get(counter).getUnitateMasura();

        else if (field.getName().equals("Quantity"))
            return invoiceProductsList.get(counter).getQuantity();

        else if (field.getName().equals("Price"))
            return invoiceProductsList.get(counter).getPriceText();

        else if (field.getName().equals("Value"))
            return invoiceProductsList.get(counter).getValueText();

        else if (field.getName().equals("Tva"))
            return invoiceProductsList.get(counter).getTvaText();

        else if (field.getName().equals("logo"))
            return logo;

        else if (field.getName().equals("semnaturaAviz"))
            return semnaturaAviz;

        else if (field.getName().equals("termDate"))
            return termDate;

        else if (field.getName().equals("invoiceTitle"))
            return invoiceTitle;

        else if (field.getName().equals("backgroundImage"))
            return backgroundImage;

        else if (field.getName().equals("invoiceSeries"))
            return invoiceSeries;

        else if (field.getName().equals("invoiceNumber"))
            return "Serie " + invoiceSeries + " nr. " + invoiceNumber;

        else if (field.getName().equals("invoiceData"))
            return "Data (zi/luna/an): " + invoiceData;

        else if (field.getName().equals("firmName"))
            return firmName;

        else if (field.getName().equals("NrRegCom"))
            return NrRegCom;

        else if (field.getName().equals("Cif"))
            return Cif;

        else if (field.getName().equals("Sediul"))
            return Sediul;

        else if (field.getName().equals("Cont"))
            return Cont;

        else if (field.getName().equals("CapitalSocial"))
            return CapitalSocial;

        else if (field.getName().equals("Phone"))
            return Phone;

        else if (field.getName().equals("Fax"))
            return Fax;

        else if (field.getName().equals("Email"))
            return Email;

        else if (field.getName().equals("Web"))
            return Web;

        else if (field.getName().equals("ClientName"))
            return ClientName;

        else if (field.getName().equals("ClientNrRegCom"))
            return ClientNrRegCom;

        else if (field.getName().equals("ClientCifCnp"))
            return ClientCifCnp;

        else if (field.getName().equals("BancaClient"))
            return BancaClient;

        else if (field.getName().equals("ClientAdress"))
            return ClientAdress;

        else if (field.getName().equals("ContClient"))
            return ContClient;

        else if (field.getName().equals("ClientJudet"))
            return ClientJudet;

        else if (field.getName().equals("Banca"))
            return Banca;

        else if (field.getName().equals("filledBy"))
            return filledBy;

        else if (field.getName().equals("totalValue"))
            return totalValue;

        else if (field.getName().equals("totalTva"))
            return totalTva;

        else if (field.getName().equals("delegateName"))
            return delegateName;

        else if (field.getName().equals("delegateCiCnp"))
            return delegateCiCnp;

        else if (field.getName().equals("delegateTransport"))
            return delegateTransport;

        else if (field.getName().equals("delegateNrTransport"))
            return delegateNrTransport;

        else if (field.getName().equals("payModality"))
            return payModality;

        else if (field.getName().equals("totalPriceAndTva"))
            return totalPriceAndTva;

        else if (field.getName().equals("signatureImage"))
            return signatureImage;

        else if (field.getName().equals("stampilaImage"))
            return stampilaImage;

        else if (field.getName().equals("PunctDeLucru"))
            return PunctDeLucru;

        else if (field.getName().equals("DiscountFactura"))
            return discuntFactura;

        else if (field.getName().equals("observatii"))
            return observatii;



        //For the first receipt data
        else if (field.getName().equals("logo1"))
            return logo4;

        else if (field.getName().equals("firmName1"))
            return firmName4;

        else if (field.getName().equals("NrRegCom1"))
            return NrRegCom4;

        else if (field.getName().equals("Cif1"))
            return Cif4;

        else if (field.getName().equals("Sediul1"))
            return Sediul4;

        else if (field.getName().equals("Cont1"))
            return Cont4;

        else if (field.getName().equals("Banca1"))
            return Banca4;

        else if (field.getName().equals("CapitalSocial1"))
            return CapitalSocial4;

        else if (field.getName().equals("ClientName1"))
            return ClientName4;

        else if (field.getName().equals("ClientNrRegCom1"))
            return ClientNrRegCom4;

        else if (field.getName().equals("ClientCif1"))
            return ClientCif4;

        else if (field.getName().equals("ClientAdress1"))
            return ClientAdress4;

        else if (field.getName().equals("IncasareFactNr1"))
            return IncasareFactNr4;

        else if (field.getName().equals("Series1"))
            return Series4;

        else if (field.getName().equals("Number1"))
            return Number4;

        else if (field.getName().equals("Date1"))
            return Date4;

        else if (field.getName().equals("ReceiptValue1"))
            return ReceiptValue4;

        else if (field.getName().equals("stampilaImage2"))
            return stampilaImage;


        // Unmatched names give an empty string instead of null or an exception, so a misspelt
        // report field prints blank rather than failing the fill.
        return "";
    }
}
