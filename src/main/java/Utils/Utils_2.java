/*
 * Stateless helpers for the screens: they format and check amounts, put an amount into Romanian
 * words, find spinner positions, count days, copy and delete files, scale bitmaps and fill PDF
 * reports. No instance state is kept, so any instance serves any caller. Every report method ends
 * in generateDocument or generateList, which read their .jrxml template from
 * files/Factura/reports, so tryCopyAssetsToSDCard must have run first. NumberToString splits an
 * amount into lei and bani and words each part through count, words, words999 and unit.
 */
package Utils;

import Adapters.JRClientsListAdapter;
import Adapters.JRCutomDataSourceAdapter;
import Adapters.JRFirmsListAdapter;
import Adapters.JRInvoiceReceiptDataSourceAdapter;
import Adapters.JRInvoicesListAdapter;
import Adapters.JRIstoricProdusAdapter;
import Adapters.JRNirDataSourceAdapter;
import Adapters.JRNirsListAdapter;
import Adapters.JRProductsListAdapter;
import Adapters.JRReceiptDataSourceAdapter;
import Adapters.JRRegDeCasaReportDataSourceAdapter;
import Adapters.JRStockListAdapter;
import Adapters.JRSuppliersListAdapter;
import Adapters.JRUsersListAdapter;
import DataEntities.CoteTva;
import DataEntities.ListItem;
import DataEntities.PeriodInfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import com.dalrizo.facturafree.BaseActivity1;
import com.dalrizo.facturafree.LoginActivity;

import org.oss.pdfreporter.JasperBridge;
import org.oss.pdfreporter.engine.JRDataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Helpers shared by the modules: number formatting and checks, spinner positions, files, images
 * and the PDF reports. The report templates are the .jrxml files copied from the assets folder
 * "reports" into files/Factura/reports.
 */
public class Utils_2 {

    //Amount with two decimals and a dot, e.g. "12.5" -> "12.50"; the result parses back with Float.parseFloat
    public String formatNumber(String number) {
        // BigDecimal parses the text exactly, so "2.675" becomes "2.68" under HALF_UP; text that
        // is not a number throws NumberFormatException.
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public boolean isInt(String s) {
        try {
            // parseInt accepts only an optional sign and digits within int range: "12" gives true,
            // while "12.0", " 5" and "3000000000" give false.
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isFloat(String s) {
        try {
            // parseFloat trims spaces and also accepts forms such as "1e3", "NaN" and "Infinity",
            // so true does not mean plain decimal digits.
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //Whole numbers with an optional minus sign, e.g. "3", "-2"; "1.5" is refused
    public static boolean isNumeric(String str) {
        // matches tests the whole string, so "+3" and "" are refused and "007" is accepted.
        return str.matches("-?\\d+");
    }

    //Spinners
    public int getPeriodIndex1(Spinner spinner, PeriodInfo periodInfo) {
        // All five lookups scan from position 0 and return the first match, so among duplicates
        // the earliest wins. When nothing matches they return 0, and the spinner shows its first
        // item.
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every item is cast to PeriodInfo, so the adapter must hold only PeriodInfo objects;
            // items are matched by getID, not by identity.
            if (((PeriodInfo) spinner.getItemAtPosition(i)).getID().equals(periodInfo.getID())) {
                return i;
            }
        }
        return 0;
    }

    public int getStringIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches on toString, so each item's toString must give exactly the stored text, case
            // included.
            if (spinner.getItemAtPosition(i).toString().equals(myString)) {
                return i;
            }
        }
        return 0;
    }

    //Series spinner: the series name is in column 1
    public int getIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ListItem) spinner.getItemAtPosition(i)).get_col1().get_colData().equals(myString)) {
                return i;
            }
        }
        return 0;
    }

    //VAT spinner, found by the label, e.g. "19 %"
    public int getCoteTva2Index(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((CoteTva) spinner.getItemAtPosition(i)).getText().equals(text)) {
                return i;
            }
        }
        return 0;
    }

    //VAT spinner, found by the guid
    public int getCoteTva3Index(Spinner spinner, String guid) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((CoteTva) spinner.getItemAtPosition(i)).getGuid().equals(guid)) {
                return i;
            }
        }
        return 0;
    }

    public int daysBetween(Date d1, Date d2) {
        // Counts whole 24-hour spans and truncates toward zero: 47 hours apart gives 1, and 23:00
        // to 01:00 the next day gives 0.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /** Calendar days from one date to another in local time: a due date tomorrow is 1 day away at any hour. */
    public long calendarDaysBetween(Date from, Date to) {
        // Both dates are first moved to local midnight. Rounding absorbs 23- and 25-hour days at
        // daylight-saving changes, where 23 / 24 = 0.96 rounds to 1. From 23:00 to 01:00 the next
        // day this gives 1.
        return Math.round((startOfDay(to) - startOfDay(from)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    //Files
    public void copyFile(File src, File dst) {
        // try-with-resources closes both streams even when copy throws. An IOException is only
        // printed, so the caller gets no sign that dst is missing or incomplete.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void DeleteRecursive(File fileOrDirectory) {
        // Children are deleted first because File.delete does not remove a directory that still
        // has entries.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    //Copies the assets folder "reports" (templates, fonts, default images) to files/Factura/reports
    public void tryCopyAssetsToSDCard(LoginActivity activity) {
        try {
            // The destination is in getFilesDir, the app's internal storage; FileOutputStream
            // overwrites any files already copied there.
            copyAssets(activity.getAssets(), "reports", new File(activity.getFilesDir() + "/Factura/reports"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void copyAssets(AssetManager assets, String path, File dest) throws IOException {
        // AssetManager.list gives an empty array for a file, so an empty result is copied as a
        // file and a non-empty one is recursed into. FileOutputStream creates no folders, which is
        // why the parent path is made first.
        String[] children = assets.list(path);
        if (children.length == 0) {
            dest.getParentFile().mkdirs();
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(dest)) {
                copy(in, out);
            }
            return;
        }
        //a child may be a nested path, e.g. "fonts/DejaVuSans.ttf" (Robolectric lists whole subtrees)
        for (String child : children) {
            copyAssets(assets, path + "/" + child, new File(dest, child));
        }
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        // Reads up to 8192 bytes at a time and writes only the count read, because the last read
        // is usually shorter; -1 marks the end of the stream.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    //Scales down to fit maxWidth x maxHeight, keeping the aspect ratio
    public Bitmap Resize(Bitmap image, int maxWidth, int maxHeight) {
        // Comparing the width/height ratios shows which side limits the fit. A 400x200 image
        // (ratio 2) in a 100x100 box: 1 > 2 is false, so the width stays 100 and the height is 100
        // / 2 = 50. A 200x400 image gives a width of 100 * 0.5 = 50 and a height of 100. A 50x50
        // image comes out 100x100, so smaller images are enlarged.
        float ratioBitmap = (float) image.getWidth() / (float) image.getHeight();
        float ratioMax = (float) maxWidth / (float) maxHeight;
        int finalWidth = maxWidth;
        int finalHeight = maxHeight;
        if (ratioMax > ratioBitmap) {
            finalWidth = (int) ((float) maxHeight * ratioBitmap);
        } else {
            finalHeight = (int) ((float) maxWidth / ratioBitmap);
        }
        return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
    }

    //Amount in words for receipts, e.g. "123.45" -> "o suta douazeci si trei de lei si patruzeci si cinci de bani"
    public String NumberToString(String number) {
        // Rounds to bani first, so "1.999" becomes 2.00 and reads "doi lei". The sign is set aside
        // and the amount made positive, so the word builders only ever see values of zero or more.
        BigDecimal value = new BigDecimal(number).setScale(2, RoundingMode.HALF_UP);
        String sign = value.signum() < 0 ? "minus " : "";
        value = value.abs();
        long lei = value.longValue();
        int bani = value.subtract(new BigDecimal(lei)).movePointRight(2).intValue();
        // Zero lei is worded here because words returns an empty string for 0: "0.05" gives "zero
        // lei si cinci bani" and "-3" gives "minus trei lei". Bani of 0 are left out, so "1" gives
        // "un leu".
        String text = sign + (lei == 0 ? "zero lei" : count(lei, "un leu", "lei", false));
        if (bani > 0) {
            text += " si " + count(bani, "un ban", "bani", false);
        }
        return text;
    }

    //"un leu", "doi lei", "douazeci de lei", "o mie", "doua mii"; feminine: the form the plural takes
    private String count(long n, String one, String many, boolean feminine) {
        // A count of exactly one uses its own fused form, such as "un leu" or "o mie".
        if (n == 1) {
            return one;
        }
        // Romanian puts "de" between a number and its noun when the last two digits are 0 or 20 to
        // 99: 19 gives "nouasprezece lei", 20 gives "douazeci de lei", 101 gives "o suta unu lei"
        // and 2000 gives "doua mii de lei".
        long r = n % 100;
        return words(n, feminine) + (r == 0 || r >= 20 ? " de " : " ") + many;
    }

    private String words(long n, boolean feminine) {
        String text = "";
        // Millions and thousands go back through count with feminine true, so their own number
        // agrees with the noun: 2000 gives "doua mii", 21000 gives "douazeci si una de mii" and
        // 1002003 gives "un milion doua mii trei".
        if (n >= 1000000) {
            text = count(n / 1000000, "un milion", "milioane", true);
            n %= 1000000;
        }
        if (n >= 1000) {
            text += (text.isEmpty() ? "" : " ") + count(n / 1000, "o mie", "mii", true);
            n %= 1000;
        }
        if (n > 0) {
            text += (text.isEmpty() ? "" : " ") + words999((int) n, feminine);
        }
        return text;
    }

    private static final String[] UNITS = {"", "unu", "doi", "trei", "patru", "cinci", "sase", "sapte", "opt", "noua"};
    private static final String[] TEENS = {"zece", "unsprezece", "doisprezece", "treisprezece", "paisprezece",
            "cincisprezece", "saisprezece", "saptesprezece", "optsprezece", "nouasprezece"};
    private static final String[] TENS = {"", "", "douazeci", "treizeci", "patruzeci", "cincizeci", "saizeci",
            "saptezeci", "optzeci", "nouazeci"};

    private String words999(int n, boolean feminine) {
        String text = "";
        int hundreds = n / 100;
        // Hundreds use the feminine "o" and "doua" with "suta" and "sute", then UNITS from three
        // up: 300 gives "trei sute".
        if (hundreds == 1) text = "o suta";
        if (hundreds == 2) text = "doua sute";
        if (hundreds > 2) text = UNITS[hundreds] + " sute";
        int r = n % 100;
        // An exact hundred ends here, so 200 gives "doua sute".
        if (r == 0) return text;
        String rest;
        if (r < 10) {
            rest = unit(r, feminine);
        } else if (r < 20) {
            // Twelve is the only teen whose form changes with gender: "douasprezece mii" but
            // "doisprezece lei".
            rest = (r == 12 && feminine) ? "douasprezece" : TEENS[r - 10];
        } else {
            // Tens join the unit with "si": 45 gives "patruzeci si cinci", and 21 in the feminine
            // gives "douazeci si una".
            rest = TENS[r / 10] + (r % 10 > 0 ? " si " + unit(r % 10, feminine) : "");
        }
        return text.isEmpty() ? rest : text + " " + rest;
    }

    private String unit(int n, boolean feminine) {
        if (feminine && n == 1) return "una";
        if (feminine && n == 2) return "doua";
        return UNITS[n];
    }

    //Reports. Documents go to files/Factura/report.pdf, which the caller shows after a delay;
    //lists go to files/<name>.pdf and are opened here.
    public void generateInvoice(BaseActivity1 activity, JRCutomDataSourceAdapter dataSource, String template) {
        generateDocument(activity, dataSource, template);
    }

    public void generateInvoice1(BaseActivity1 activity, JRInvoiceReceiptDataSourceAdapter dataSource, String template) {
        generateDocument(activity, dataSource, template);
    }

    //Format "Default" -> Receipt.jrxml, "Default1" -> Receipt1.jrxml
    public void generateReceipt(BaseActivity1 activity, JRReceiptDataSourceAdapter dataSource, String format) {
        // Any value other than "Default1", "Default" included, selects Receipt.jrxml.
        generateDocument(activity, dataSource, format.equals("Default1") ? "Receipt1.jrxml" : "Receipt.jrxml");
    }

    public void generateNir(BaseActivity1 activity, JRNirDataSourceAdapter dataSource) {
        generateDocument(activity, dataSource, "Nir.jrxml");
    }

    public void generateInvoicesList(BaseActivity1 activity, JRInvoicesListAdapter dataSource) {
        generateList(activity, dataSource, "ListaFacturi.jrxml", "Lista_Facturi.pdf");
    }

    public void generateNirsList(BaseActivity1 activity, JRNirsListAdapter dataSource) {
        generateList(activity, dataSource, "ListaNiruri.jrxml", "Lista_Niruri.pdf");
    }

    public void generateClientsList(BaseActivity1 activity, JRClientsListAdapter dataSource) {
        generateList(activity, dataSource, "ListaClienti.jrxml", "Lista_Clienti.pdf");
    }

    public void generateFirmsList(BaseActivity1 activity, JRFirmsListAdapter dataSource) {
        generateList(activity, dataSource, "ListaFirme.jrxml", "Lista_Firme.pdf");
    }

    public void generateProductsList(BaseActivity1 activity, JRProductsListAdapter dataSource) {
        generateList(activity, dataSource, "ListaProduse.jrxml", "Lista_Produse.pdf");
    }

    public void generateIstoricProductsList(BaseActivity1 activity, JRIstoricProdusAdapter dataSource) {
        generateList(activity, dataSource, "IstoricProdus.jrxml", "Istoric_Produs.pdf");
    }

    public void generateStockList(BaseActivity1 activity, JRStockListAdapter dataSource) {
        generateList(activity, dataSource, "ListaStocuri.jrxml", "Lista_Stocuri.pdf");
    }

    public void generateSuppliersList(BaseActivity1 activity, JRSuppliersListAdapter dataSource) {
        generateList(activity, dataSource, "ListaFurnizori.jrxml", "Lista_Furnizori.pdf");
    }

    public void generateUsersList(BaseActivity1 activity, JRUsersListAdapter dataSource) {
        generateList(activity, dataSource, "ListaUtilizatori.jrxml", "Lista_Utilizatori.pdf");
    }

    public void generateRegDeCasaReport(BaseActivity1 activity, JRRegDeCasaReportDataSourceAdapter dataSource) {
        generateList(activity, dataSource, "RegistruDeCasa.jrxml", "Registru_De_Casa.pdf");
    }

    private void generateDocument(BaseActivity1 activity, JRDataSource dataSource, String template) {
        try {
            // Every document writes the same files/Factura/report.pdf, so each call replaces the
            // one before. A failure is only printed, and the caller is not told.
            JasperBridge.fill(activity.getFilesDir() + "/Factura/reports/" + template, dataSource,
                    activity.getFilesDir() + "/Factura/report.pdf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void generateList(BaseActivity1 activity, JRDataSource dataSource, String template, String pdfName) {
        try {
            // Each kind of list has its own PDF name directly under getFilesDir, so a new list
            // overwrites only the last list of the same kind.
            File pdf = new File(activity.getFilesDir(), pdfName);
            JasperBridge.fill(activity.getFilesDir() + "/Factura/reports/" + template, dataSource, pdf.getPath());

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority packageName + ".provider" must match a FileProvider declared for the
            // app, whose shared paths include getFilesDir; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", pdf);
            intent.setDataAndType(uri, "application/pdf");
            // Lets the chosen PDF viewer read the content URI without access to the app's own
            // files.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Deschide " + pdfName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
