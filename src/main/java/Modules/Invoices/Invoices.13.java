package Modules.Invoices;
import Adapters.CustomPagerAdapter;
import Adapters.JRInvoiceReceiptDataSourceAdapter;
import DataEntities.Invoice;
import DataEntities.Receipt;
import DataEntities.Settings1;

import Repository.RealmDatabaseHandler;

import PrivaRa.Client2;
import PrivaRa.Firm2;
import PrivaRa.InvoiceProduct2;

import Utils.Utils_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dalrizo.facturafree.BaseActivity1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Invoices {

    BaseActivity1 activity;
    public Invoice selectedInvoice;
    Utils_2 utils;
    SharedPreferences settings;
    CustomPagerAdapter adapter;
    String firmName;
    ArrayList<String> list;
    File file;
    File file1;
    String displayedTotalValue1;
    String displayedTotalTva1;
    String displayedTotalPriceAndTva1;
    String jrxmlFileName;

    /**
     * Builds one report that combines the selected invoice and its first linked receipt, then
     * hands it to utils.generateInvoice1. The fields activity, selectedInvoice, utils and
     * jrxmlFileName must be set first. Any exception not caught by an inner block lands in the
     * outer catch, which only prints it, so the caller gets no signal and no report is produced.
     */
    public void GenerateInvoice1() {

        try {

            RealmDatabaseHandler handler = new RealmDatabaseHandler(activity);


            SharedPreferences settings = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
            String displayedName = settings.getString("proformaTitle", "PROFORMA");


            ArrayList<InvoiceProduct2> list1 = new ArrayList<InvoiceProduct2>();
            ArrayList<InvoiceProduct2> invoiceProducts = UpdateInvoiceTotals1(handler.GetInvoiceProductsList(selectedInvoice.getGuid()));

            File logo = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/logo" + ".jpg");
            File watermark = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/watermark" + ".jpg");
            File stampilaImage = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/stampilaImage" + ".jpg");

            File logo1 = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/logo1" + ".jpg");
            File watermark1 = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/watermark1" + ".jpg");
            File stampilaImage1 = new File(activity.getFilesDir() + "/Factura/reports"+ "/resources" + "/images" + "/stampilaImage1" + ".jpg");

            String logoFactura = "";
            String watermarkFactura = "";
            String stampilaFactura = "";


            try{

                Settings1 settings1 = handler.GetInvoiceReceiptSettings1(selectedInvoice.getGuid());
                // Settings stored for this invoice take precedence; the global settings are used
                // only when none exist for it.
                if(settings1 == null)
                    settings1 = handler.GetSettings1();

                // The files without the "1" suffix are overwritten from settings on each run. The
                // "1" files are only ever referenced as fallbacks, and their existence is not
                // checked.
                if(settings1 == null)
                {
                    logoFactura = logo1.getPath();
                    watermarkFactura = watermark1.getPath();
                    stampilaFactura = stampilaImage1.getPath();
                }
                else
                {
                    //logo
                    if(settings1.getLogoFactura() == null)
                        logoFactura = logo1.getPath();
                    else {
                        try{

                            byte[] data;
                            data = Base64.decode(settings1.getLogoFactura(), Base64.DEFAULT);
                            // BitmapFactory.decodeByteArray returns null for bytes it cannot
                            // decode, and the compress call then throws. Base64.decode throws on
                            // malformed input. Both cases land in the catch and fall back to
                            // logo1.jpg.
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // The image is always re-encoded as JPEG at quality 100, whatever its
                            // stored format, so any transparency in the source is lost.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(logo);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            logoFactura = logo.getPath();

                        }
                        catch (Exception ex)
                        {
                            logoFactura = logo1.getPath();
                            ex.printStackTrace();
                        }
                    }

                    //watermark
                    if(settings1.getWatermarkFactura() == null)
                        watermarkFactura = watermark1.getPath();
                    else {
                        try{

                            byte[] data;
                            data = Base64.decode(settings1.getWatermarkFactura(), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(watermark);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            watermarkFactura = watermark.getPath();

                        }
                        catch (Exception ex)
                        {
                            watermarkFactura = watermark1.getPath();
                            ex.printStackTrace();
                        }
                    }

                    //stampilaImage

                    if(settings1.getStampilaFactura() == null)
                        stampilaFactura = stampilaImage1.getPath();
                    else {
                        try{

                            byte[] data;
                            data = Base64.decode(settings1.getStampilaFactura(), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(stampilaImage);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            stampilaFactura = stampilaImage.getPath();

                        }
                        catch (Exception ex)
                        {
                            stampilaFactura = stampilaImage1.getPath();
                            ex.printStackTrace();
                        }
                    }


                }

            }
            catch (Exception ex)
            {
                // Any failure while reading settings resets all three paths to their fallback
                // files, including images already written in this pass.
                logoFactura = logo1.getPath();
                watermarkFactura = watermark1.getPath();
                stampilaFactura = stampilaImage1.getPath();
                ex.printStackTrace();
            }











            File signature = null;
            // The file name carries the series and number. For example, series AB and number 12
            // give signatureImage_AB_12.png. Without a series it is signatureImage_12.png.
            if (selectedInvoice.getSeries() != null)
                signature = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/signatureImage" + "_" + selectedInvoice.getSeries().getSeriesName() + "_" + selectedInvoice.getInvoiceNumber() + ".png");
            else
                signature = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/signatureImage" + "_" + selectedInvoice.getInvoiceNumber() + ".png");


            try{

                if(selectedInvoice.getSignature() != null)
                {
                    byte[] decodedBytes = Base64.decode(selectedInvoice.getSignature(), Base64.DEFAULT);
                    Bitmap bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                    // Alpha is kept so the signature can be re-encoded as a PNG with a transparent
                    // background.
                    bmp.setHasAlpha(true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    FileOutputStream fos = new FileOutputStream(signature);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }


            File signatureImage = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/signatureImage" + ".jpg");

            String signatureImg = "";
            // If the invoice has no signature, or decoding failed, a file left from an earlier run
            // under the same name is still used. Otherwise the generic signatureImage.jpg is used.
            if (signature.exists())
                signatureImg = signature.getPath();
            else
                signatureImg = signatureImage.getPath();


            String series = "";
            if (selectedInvoice.getSeries() != null)
                series = selectedInvoice.getSeries().getSeriesName();

            String invoiceNumber = "" + selectedInvoice.getInvoiceNumber();


            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // A null invoice date makes format throw, which stops generation. The same applies to
            // TermenPlata below.
            String invoiceDate = formatter.format(selectedInvoice.getDate());


            String senderName = "";
            String senderRegCom = "";
            String senderCui = "";
            String senderAdress = "";
            String senderIBAN = "";
            String senderCapital = "";
            String senderPhone = "";
            String senderFax = "";
            String senderEmail = "";
            String senderWeb = "";
            String senderBanca = "";

            Firm2 firm = handler.GetFirm2ByInvoiceGuid(selectedInvoice.getGuid());
            if(firm == null)
                firm = handler.GetFirm2ByGuid(selectedInvoice.getFirmGuid());

            if(firm != null)
            {
                senderName = firm.getFirmName();
                senderRegCom = firm.getNrRegCom();
                senderCui = firm.getCif();
                // Parts are joined with ", ". A null part appears as the text "null".
                senderAdress = firm.getAdresa() + ", " + firm.getLocalitate() + ", " + firm.getJudet();
                senderIBAN = firm.getIban();
                // Capital is shown with a "Lei" suffix. A null value shows as "null Lei".
                senderCapital = firm.getCapitalSocial() + " Lei";
                senderPhone = firm.getPhone();
                senderFax = firm.getFax();
                senderEmail = firm.getEmail();
                senderWeb = firm.getWeb();
                senderBanca = firm.getBank();
            }


            String clientName = "";
            String clientRegCom = "";
            String clientCui = "";
            String clientBanca = "";
            String clientIBAN = "";
            String clientAdress = "";
            String clientCounty = "";

            Client2 client = handler.GetClient3ByInvoiceGuid(selectedInvoice.getGuid());
            if(client == null)
                client = handler.GetClient2ByGuid(selectedInvoice.getClientGuid());


            if(client != null)
            {
                clientName = client.getDenumire();
                clientRegCom = client.getRegCom();
                clientCui = client.getCif();
                clientBanca = client.getBanca();
                clientIBAN = client.getIban();
                clientAdress = client.getAdresa() + ", " + client.getLocalitate();
                clientCounty = client.getJudet();
            }


            String createdBy = selectedInvoice.getIntocmitDeUserName();

            String receivedBy = "";

            String receivedByUserName = selectedInvoice.getDelegateName();

            SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
            // Output is zero-padded day/month/four-digit year.
            String termenPlata = formatter1.format(selectedInvoice.getTermenPlata());


            String invoiceTitle = "FACTURA";
            String loadedByText = "";

            // A null invoice type throws here. Types other than OUT, Proforma and Aviz keep the
            // title "FACTURA".
            if (selectedInvoice.getInvoiceType().equals("OUT")){
                SharedPreferences preferences = activity.getSharedPreferences("LoginStore", Context.MODE_PRIVATE);
                String model = preferences.getString("ModelFactura", "Model1");

                // A ModelFactura value other than Model1 or Model2 leaves the default "FACTURA".
                if (model.equals("Model1"))
                    invoiceTitle = "FACTURA FISCALA";
                if (model.equals("Model2"))
                    invoiceTitle = "FACTURA";

            } else if (selectedInvoice.getInvoiceType().equals("Proforma")) {
                // The title comes from the proformaTitle preference ("PROFORMA" if unset) unless
                // this invoice's proforma settings carry a non-null IntocmitorName.
                invoiceTitle = displayedName;
                Settings1 proformaSettings = handler.GetProformaTitleSettings1(selectedInvoice.getGuid());
                if(proformaSettings != null && proformaSettings.getIntocmitorName()!= null)
                    invoiceTitle = proformaSettings.getIntocmitorName();


            }else if (selectedInvoice.getInvoiceType().equals("Aviz")) {
                 invoiceTitle = "AVIZ DE INSOTIRE A MARFII";
                 // Only Aviz documents get the receipt-in-stock caption. Every other type passes
                 // an empty string.
                 loadedByText = "Data primirii in gestiune si semnatura";
            }




            // If a total field is still null, String.valueOf yields the text "null" in the report.
            String displayedTotalValue = String.valueOf(displayedTotalValue1);
            String displayedTotalTVA =  String.valueOf(displayedTotalTva1);
            String displayedTotalValueWithTVA = String.valueOf(displayedTotalPriceAndTva1);

            String numarBonFiscal = "";
            String mentiuni = selectedInvoice.getMentiuni();


            // The invoice must have at least one linked receipt. If
            // GetFirstReceiptInvoiceByInvoiceGuid returns null, or no receipt matches, the next
            // call throws and the outer catch ends generation.
            Receipt receipt = handler.GetReceiptByGuid(handler.GetFirstReceiptInvoiceByInvoiceGuid(selectedInvoice.getGuid()).getReceiptGuid());
            SimpleDateFormat formatter1_ = new SimpleDateFormat("dd/MM/yyyy");

            String receipt_representative = receipt.getReprezentand();
            String receipt_clientName = "";
            String receipt_clientRegCom = "";
            String receipt_clientCui = "";
            String receipt_clientAdress = "";


            // Client lookup for the receipt tries the receipt guid first, then the receipt's own
            // client guid.
            Client2 client1 = handler.GetClient3ByInvoiceGuid(receipt.getGuid());
            if(client1 == null)
                client1 = handler.GetClient2ByGuid(receipt.getClientGuid());

            if(client1 != null)
            {
                receipt_clientName = client1.getDenumire();
                receipt_clientRegCom = client1.getRegCom();
                receipt_clientCui = client1.getCif();
                receipt_clientAdress = client1.getAdresa() + ", " + client1.getLocalitate() + ", " + client1.getJudet();
            }


            File receiptLogo = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/receiptFirmlogo" + ".jpg");
            File receiptLogo1 = new File(activity.getFilesDir() + "/Factura/reports" + "/resources" + "/images" + "/receiptFirmlogo1" + ".jpg");

            String receiptFirmLogo = "";


            try{

                // Receipt settings follow the same precedence as the invoice settings:
                // per-document first, then global.
                Settings1 settings1 = handler.GetInvoiceReceiptSettings1(receipt.getGuid());
                if(settings1 == null)
                    settings1 = handler.GetSettings1();

                if(settings1 == null)
                {
                    receiptFirmLogo = receiptLogo1.getPath();
                }
                else
                {
                    //logo
                    try{

                        // The receipt logo follows the same decode, re-encode and fallback path as
                        // the invoice images, and writes to receiptFirmlogo.jpg.
                        if(settings1.getLogoChitanta() == null)
                            receiptFirmLogo = receiptLogo1.getPath();
                        else {

                            byte[] data;
                            data = Base64.decode(settings1.getLogoChitanta(), Base64.DEFAULT);
                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();

                            FileOutputStream fos = new FileOutputStream(receiptLogo);
                            fos.write(byteArray);
                            fos.flush();
                            fos.close();

                            receiptFirmLogo = receiptLogo.getPath();
                        }

                    }
                    catch (Exception ex)
                    {
                        receiptFirmLogo = receiptLogo1.getPath();
                        ex.printStackTrace();
                    }
                }

            }
            catch (Exception ex)
            {
                receiptFirmLogo = receiptLogo1.getPath();
                ex.printStackTrace();
            }


            String receiptFirmName = "";
            String receiptFirmRegCom = "";
            String receiptFirmCif = "";
            String receiptFirmAddress = "";
            String receiptFirmIBAN = "";
            String receiptFirmBancName = "";
            String receiptFirmCapital = "";



            // Reusing firm is harmless here because the invoice firm's values were already copied
            // into the sender strings.
            firm = handler.GetFirm2ByInvoiceGuid(receipt.getGuid());
            if(firm == null)
                firm = handler.GetFirm2ByGuid(receipt.getFirmGuid());

            if(firm != null) {
                receiptFirmName = firm.getFirmName();
                receiptFirmRegCom = firm.getNrRegCom();
                receiptFirmCif = firm.getCif();
                receiptFirmAddress = firm.getAdresa() + ", " + firm.getLocalitate() + ", " + firm.getJudet();

                receiptFirmAddress = firm.getAdresa() + ", " + firm.getLocalitate() + ", " + firm.getJudet();
                receiptFirmIBAN = firm.getIban();
                receiptFirmBancName = firm.getBank();
                receiptFirmCapital = firm.getCapitalSocial() + " Lei";
            }

            String receiptFirmSeries = "";
            String receiptFirmValue1 = "";


            if (receipt.getSeries() != null)
            receiptFirmSeries = receipt.getSeries().getSeriesName();

             String receiptFirmNumber = "" + receipt.getDocumentNumber();

             String receiptFirmDate = formatter1_.format(receipt.getDate());

            // The amount appears twice, once as a formatted number and once spelled out from that
            // same formatted text, joined by " Lei adica, ".
            receiptFirmValue1 = utils.formatNumber(String.valueOf(receipt.getValue())) + " Lei adica, " +  utils.NumberToString("" + utils.formatNumber(String.valueOf(receipt.getValue())));
            
            // The constructor arguments are positional, so their order must match the adapter's
            // parameter list exactly. The literal empty strings fill positions this method gives
            // no value to.
            JRInvoiceReceiptDataSourceAdapter adapter = new JRInvoiceReceiptDataSourceAdapter(invoiceProducts, logoFactura, watermarkFactura, series, invoiceNumber, invoiceDate,
                    senderName, senderRegCom, senderCui, senderAdress, senderIBAN, senderCapital, senderPhone, senderFax, senderEmail, senderWeb, senderBanca,
                    clientName, clientRegCom, clientCui, clientBanca, clientAdress, clientIBAN, clientCounty, createdBy, receivedByUserName, receivedBy, "", "",
                    "", displayedTotalValue, displayedTotalTVA, displayedTotalValueWithTVA, invoiceTitle, loadedByText, termenPlata, signatureImg,
                    stampilaFactura, numarBonFiscal, "", mentiuni, receiptFirmLogo, receiptFirmName, receiptFirmRegCom, receiptFirmCif, receiptFirmAddress, receiptFirmIBAN, 
                    receiptFirmBancName, receiptFirmCapital,
                    receipt_clientName, receipt_clientRegCom, receipt_clientCui, receipt_clientAdress, receipt_representative,
                    receiptFirmSeries, receiptFirmNumber, receiptFirmDate, receiptFirmValue1);
            utils.generateInvoice1(activity, adapter, jrxmlFileName);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
