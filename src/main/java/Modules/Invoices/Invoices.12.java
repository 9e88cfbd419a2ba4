package Modules.Invoices;
import Adapters.CustomPagerAdapter;
import Adapters.JRCutomDataSourceAdapter;
import DataEntities.Invoice;
import DataEntities.InvoiceProduct;
import DataEntities.ModelObject;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Client2;
import PrivaRa.CoteTva2;
import PrivaRa.Firm2;
import PrivaRa.InvoiceProduct2;

import Utils.Utils_2;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dalrizo.facturafree.BaseActivity1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Builds invoice line data and report inputs for selectedInvoice; activity, utils and
 * jrxmlFileName must be set before either method is called.
 */
public class Invoices {

    BaseActivity1 activity;
    /**
     * Formatted totals written by UpdateInvoiceTotals1 and read by GenerateInvoice, so they hold
     * the values from the most recent call.
     */
    String displayedTotalValue1;
    String displayedTotalTva1;
    String displayedTotalPriceAndTva1;

    SharedPreferences settings;
    String jrxmlFileName;
    ArrayList<String> list;

    ArrayList<ModelObject> list1;
    CustomPagerAdapter adapter;
    Utils_2 utils;
    public Invoice selectedInvoice;

    /**
     * Unrounded running totals, reset at the start of every UpdateInvoiceTotals1 call so repeated
     * calls do not accumulate.
     */
    float totalValue;
    float totalTva;
    float totalPriceAndTva;
    String price;
    float tva;
    String firmName;
    String seriesName;

    //Update the Invoice Totals
    public ArrayList<InvoiceProduct2> UpdateInvoiceTotals1(ArrayList<InvoiceProduct> invoiceProducts){
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        float quantity;
        float value;
        float tvaValue;
        float cotaTva;

        // The reset must come before the null check, so a null product list leaves all totals at
        // zero instead of keeping the previous invoice's values.
        totalPriceAndTva = 0.00f;
        totalValue = 0.00f;
        totalTva = 0.00f;
        ArrayList<InvoiceProduct2> list=new ArrayList<>();
        if(invoiceProducts!=null) {
            // Line numbers start at 1 and follow list order, one per product.
            int lineNrCrt=1;
            for (int i = 0; i < invoiceProducts.size(); i++) {
                float cantitate = invoiceProducts.get(i).getQuantity();
                float pret = invoiceProducts.get(i).getPrice();
                quantity=cantitate;
                value=pret;
                // A product with no VAT rate is taxed at 0 and gets no VAT object on its output
                // line.
                if (invoiceProducts.get(i).getVat() != null) {
                    cotaTva = invoiceProducts.get(i).getVat().getCotaTva();
                } else {
                    cotaTva = 0.00f;
                }
                // The rate is a percentage; for example, quantity 3 at price 10 with rate 19 gives
                // 30 * 19 / 100 = 5.7.
                tvaValue = (quantity * value) * cotaTva / 100;
                // The totals add unrounded amounts, so the rounded line values may not sum exactly
                // to the displayed totals.
                totalValue += quantity * value;
                totalTva += tvaValue;
                // Line amounts are rounded through the formatted string and parsed back, so the
                // numeric and text fields of a line hold the same rounded value.
                float price1= Float.parseFloat(utils.formatNumber(String.valueOf(value)));
                float totalPrice1= Float.parseFloat(utils.formatNumber(String.valueOf(quantity*value)));
                float totalTvaPrice1= Float.parseFloat(utils.formatNumber(String.valueOf(tvaValue)));


                InvoiceProduct2 acInvoiceProduct = new InvoiceProduct2();
                acInvoiceProduct.setProductName(invoiceProducts.get(i).getProductName());
                acInvoiceProduct.setQuantity(quantity);
                acInvoiceProduct.setNrCrt(lineNrCrt);
                acInvoiceProduct.setUnitateMasura(invoiceProducts.get(i).getUnitateMasura());
                if (invoiceProducts.get(i).getVat() != null) {
                    // Copies the VAT rate into a separate sync object, so the stored product is
                    // not referenced by the output line.
                    CoteTva2 tva = new CoteTva2();
                    tva.setText(invoiceProducts.get(i).getVat().getText());
                    tva.setCotaTva(invoiceProducts.get(i).getVat().getCotaTva());
                    tva.setCumparatorGuid(invoiceProducts.get(i).getVat().getCumparatorGuid());
                    tva.setAddingModifyingDate(invoiceProducts.get(i).getVat().getAddingModifyingDate());
                    tva.setGuid(invoiceProducts.get(i).getVat().getGuid());
                    acInvoiceProduct.setVat(tva);
                }
                acInvoiceProduct.setPrice(price1);
                acInvoiceProduct.setValue(totalPrice1);
                acInvoiceProduct.setTva(totalTvaPrice1);
                acInvoiceProduct.setPriceText(utils.formatNumber(String.valueOf(value)));
                acInvoiceProduct.setValueText(utils.formatNumber(String.valueOf(quantity*value)));
                acInvoiceProduct.setTvaText(utils.formatNumber(String.valueOf(tvaValue)));
                list.add(acInvoiceProduct);
                lineNrCrt++;
            }
        }

        // With the example line above, this gives 30 + 5.7 = 35.7.
        totalPriceAndTva = totalValue+totalTva;
        displayedTotalValue1 = utils.formatNumber(String.valueOf(totalValue));
        displayedTotalTva1 = utils.formatNumber(String.valueOf(totalTva));
        displayedTotalPriceAndTva1 = utils.formatNumber(String.valueOf(totalPriceAndTva));
        return list;
    }

    //Generate Invoice
    public void GenerateInvoice() {
        // Every failure is only printed, so the caller gets no report and no error signal. A null
        // selectedInvoice also ends here.
        try {
            RealmDatabaseHandler rdh = new RealmDatabaseHandler(activity);
            SharedPreferences settings2 = activity.getSharedPreferences("LoginStore", 0);
            String invoiceTitle1 = settings2.getString("proformaTitle", "PROFORMA");

            ArrayList<InvoiceProduct2> products = new ArrayList<>();
            // This must run before the displayed totals are read further down, because
            // UpdateInvoiceTotals1 is what sets them.
            ArrayList<InvoiceProduct> products1 = rdh.GetInvoiceProductsList(selectedInvoice.getGuid());

            products = UpdateInvoiceTotals1(products1);

            try {
                //save the logo, watermark and stamp images from their Base64 strings
                String pathMedia = activity.getFilesDir() + "/Factura/reports";
                File logoimageFile = new File(pathMedia + "/resources/images/" + "logo.jpg");
                File watermarkFactura = new File(pathMedia + "/resources/images/" + "watermark.jpg");
                File stampilaImage = new File(pathMedia + "/resources/images/" + "stampilaImage.jpg");
                File logoimageFile2 = new File(pathMedia + "/resources/images/" + "logo1.jpg");
                File watermarkFactura2 = new File(pathMedia + "/resources/images/" + "watermark1.jpg");
                File stampilaImage2 = new File(pathMedia + "/resources/images/" + "stampilaImage1.jpg");
                Bitmap decodedByte;
                byte[] dataInImage;
                String logo = null;
                String watermark = null;
                String stampila = null;

                try {
                    // Settings stored for this invoice take priority, and the general settings are
                    // used when there are none.
                    Settings1 rdhSettings = rdh.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
                    if (rdhSettings == null) {
                        rdhSettings = rdh.GetSettings1();
                    }
                    // With no settings at all, all three images use the files whose names end in
                    // "1".
                    if (rdhSettings == null) {
                        logo = logoimageFile2.getPath();
                        watermark = watermarkFactura2.getPath();
                        stampila = stampilaImage2.getPath();
                    } else {
                        if (rdhSettings.getLogoFactura() == null) {
                            logo = logoimageFile2.getPath();
                        } else {
                            try {
                                // A bad Base64 string throws and a bytes array that is not an
                                // image makes decodeByteArray return null, so compress fails.
                                // Either way the catch falls back to the "1" file, for each image
                                // independently.
                                byte[] decodedString = Base64.decode(rdhSettings.getLogoFactura(), Base64.DEFAULT);
                                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The image is re-encoded as JPEG at full quality, so any
                                // transparency in the stored image is not kept.
                                decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                dataInImage = stream.toByteArray();
                                FileOutputStream streamRelatedtoImage = new FileOutputStream(logoimageFile);
                                streamRelatedtoImage.write(dataInImage);
                                streamRelatedtoImage.flush();
                                streamRelatedtoImage.close();
                                logo = logoimageFile.getPath();
                            } catch (Exception e) {
                                logo = logoimageFile2.getPath();
                                e.printStackTrace();
                            }
                        }

                        if (rdhSettings.getWatermarkFactura() == null) {
                            watermark = watermarkFactura2.getPath();
                        } else {
                            try {
                                byte[] decodedString = Base64.decode(rdhSettings.getWatermarkFactura(), Base64.DEFAULT);
                                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                dataInImage = stream.toByteArray();
                                FileOutputStream streamRelatedtoImage = new FileOutputStream(watermarkFactura);
                                streamRelatedtoImage.write(dataInImage);
                                streamRelatedtoImage.flush();
                                streamRelatedtoImage.close();
                                watermark = watermarkFactura.getPath();
                            } catch (Exception e) {
                                e.printStackTrace();
                                watermark = watermarkFactura2.getPath();
                            }
                        }


                        if (rdhSettings.getStampilaFactura() == null) {
                            stampila = stampilaImage2.getPath();
                        } else {
                            try {
                                byte[] decodedString = Base64.decode(rdhSettings.getStampilaFactura(), Base64.DEFAULT);
                                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                dataInImage = stream.toByteArray();
                                FileOutputStream streamRelatedtoImage = new FileOutputStream(stampilaImage);
                                streamRelatedtoImage.write(dataInImage);
                                streamRelatedtoImage.flush();
                                streamRelatedtoImage.close();
                                stampila = stampilaImage.getPath();
                            } catch (Exception e) {
                                stampila = stampilaImage2.getPath();
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception exception) {
                    logo = logoimageFile2.getPath();
                    watermark = watermarkFactura2.getPath();
                    stampila = stampilaImage2.getPath();
                    exception.printStackTrace();
                }

                File signatureImage1;

                // The file name includes series and number so signatures of different invoices do
                // not overwrite each other.
                if (selectedInvoice.getSeries() != null) {
                    signatureImage1 = new File(activity.getFilesDir() + "/Factura/reports/resources/images/signatureImage_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".png");
                } else {
                    signatureImage1 = new File(activity.getFilesDir() + "/Factura/reports/resources/images/signatureImage_" + selectedInvoice.getInvoiceNumber() + ".png");
                }


                try {
                    if (selectedInvoice.getSignature() != null) {
                        byte[] decodedString = Base64.decode(selectedInvoice.getSignature(), Base64.DEFAULT);
                        decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        // Alpha is kept and PNG is used so the signature can sit over the report
                        // background.
                        decodedByte.setHasAlpha(true);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        decodedByte.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        dataInImage = stream.toByteArray();
                        FileOutputStream streamRelatedtoImage = new FileOutputStream(signatureImage1);
                        streamRelatedtoImage.write(dataInImage);
                        streamRelatedtoImage.flush();
                        streamRelatedtoImage.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                File signatureImageDefault = new File(pathMedia + "/resources/images/" + "signatureImage.jpg");
                // Uses any file already at this path, including one written by an earlier run, and
                // only falls back to the default image when none exists.
                String signature = ((signatureImage1).exists()) ? (signatureImage1).getPath() : (signatureImageDefault).getPath();

                String series;
                if (selectedInvoice.getSeries() != null) {
                    series = selectedInvoice.getSeries().getSeriesName();
                } else {
                    series = "";
                }

                String invoiceNr = selectedInvoice.getInvoiceNumber() + "";
                // The same format is used for the invoice date and the payment term below.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String date = sdf.format(selectedInvoice.getDate());

                // Firm data linked to the invoice is tried first, then the firm found by its guid.
                // If neither exists, all firm fields stay empty strings.
                Firm2 firm2 = rdh.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
                if (firm2==null){
                    firm2 = rdh.GetFirm2ByGuid(selectedInvoice.getFirmGuid());
                }

                String reg_com="", phone="", fax="", email="", website="", denumireCompania="",cif="",adresa="",iban="",capitalSocial="",bank="";
                if (firm2!=null){
                    denumireCompania = firm2.getFirmName();
                    reg_com = firm2.getNrRegCom();
                    cif = firm2.getCif();
                    adresa = firm2.getAdresa() + ", " + firm2.getLocalitate() + ", " + firm2.getJudet();
                    iban = firm2.getIban();
                    // The share capital is always printed with the " Lei" suffix.
                    capitalSocial = firm2.getCapitalSocial() + " Lei";
                    phone = firm2.getPhone();
                    fax = firm2.getFax();
                    email = firm2.getEmail();
                    website = firm2.getWeb();
                    bank = firm2.getBank();
                }

                //Load Client2 by invoice guid, falling back to the client guid
                String denumireClient="", reg_clientCom="", cif_client="", iban_client="", adresa_client="", judet_client="", banca_client="";
                // Like the firm, the client comes from the invoice link first, then from the
                // client guid, and its fields stay empty if neither is found.
                Client2 client2 = rdh.GetClient3ByInvoiceGuid(selectedInvoice.getGuid());
                if(client2==null){
                    client2 = rdh.GetClient2ByGuid(selectedInvoice.getClientGuid());
                }
                if (client2!=null) {
                    denumireClient = client2.getDenumire();
                    reg_clientCom = client2.getRegCom();
                    cif_client = client2.getCif();
                    banca_client = client2.getBanca();
                    iban_client = client2.getIban();
                    adresa_client = client2.getAdresa() + ", " + client2.getLocalitate();
                    judet_client = client2.getJudet();
                }

                String intocmitDeUserName = selectedInvoice.getIntocmitDeUserName();
                String delegateName = selectedInvoice.getDelegateName();
                String expDate = sdf.format(selectedInvoice.getTermenPlata());
                String invoiceTitle;
                String footerText;
                // A null invoice type throws here and is caught by the outer handler, so no report
                // is generated.
                if (selectedInvoice.getInvoiceType().equals("OUT")){
                    SharedPreferences settings = activity.getSharedPreferences("LoginStore", 0);
                    // "Model1", the default, gives "FACTURA FISCALA". Any other model value gives
                    // "FACTURA".
                    String modelFactura = settings.getString("ModelFactura", "Model1");
                    invoiceTitle = "FACTURA";
                    if (modelFactura.equals("Model1")){
                        invoiceTitle = "FACTURA FISCALA";
                    }
                    if (modelFactura.equals("Model2")){
                        invoiceTitle = "FACTURA";
                    }
                    footerText = "";
                }else if(selectedInvoice.getInvoiceType().equals("Proforma")){
                    // The title comes from the preference (default "PROFORMA"), and a per-invoice
                    // settings record can override it.
                    invoiceTitle = invoiceTitle1;
                    footerText = "";
                    Settings1 settings =  rdh.GetProformaTitleSettings1(selectedInvoice.getGuid());
                    if (settings!=null) {
                        if (settings.getIntocmitorName() != null) {
                            invoiceTitle = settings.getIntocmitorName();
                        }
                    }
                }else if(selectedInvoice.getInvoiceType().equals("Aviz")){
                    invoiceTitle = "AVIZ DE INSOTIRE A MARFII";
                    // Only this type prints a footer line. All other types pass an empty footer.
                    footerText = "Data primirii in gestiune si semnatura";
                }else{
                    invoiceTitle = "FACTURA";
                    footerText = "";
                }

                String totalValue=String.valueOf(displayedTotalValue1);
                String totalTva=String.valueOf(displayedTotalTva1);
                String totalValueCuTva=String.valueOf(displayedTotalPriceAndTva1);

                String notes = selectedInvoice.getMentiuni();

                // The constructor arguments are positional, so their order must match the
                // adapter's parameter list exactly.
                JRCutomDataSourceAdapter image = new JRCutomDataSourceAdapter(products, logo, watermark, series, invoiceNr, date, denumireCompania, reg_com, cif, adresa, iban, capitalSocial, phone, fax, email, website, bank, denumireClient, reg_clientCom, cif_client, banca_client, adresa_client, iban_client, judet_client, intocmitDeUserName, delegateName, "", "", "", "", totalValue, totalTva, totalValueCuTva, invoiceTitle, footerText, expDate, signature, stampila, "", "", notes);
                utils.generateInvoice(activity, image, jrxmlFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
