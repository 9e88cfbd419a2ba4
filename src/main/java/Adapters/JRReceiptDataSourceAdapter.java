/*
 * Supplies the values of a single receipt to the pdfreporter engine. Unlike the list adapters, it
 * has no list: every field is a static String set by the constructor, and getDataSource rebuilds
 * an adapter from those statics. next lets the engine advance a fixed number of times, and
 * getFieldValue returns the same values whatever the current count is.
 */
package Adapters;

import org.oss.pdfreporter.engine.JRDataSource;
import org.oss.pdfreporter.engine.JRException;
import org.oss.pdfreporter.engine.JRField;

public class JRReceiptDataSourceAdapter implements JRDataSource{
    int count=-1;
    /**
     * All receipt values are static, so a new constructor call replaces them for every existing
     * instance too.
     */
    static String logo, firmName, NrRegCom, Cif, Sediul, Cont, Banca, CapitalSocial, ClientName, ClientNrRegCom,
                ClientCif, ClientAdress, IncasareFactNr, Series, Number, Date, ReceiptValue, stampilaImage3;

    /**
     * Each parameter fills exactly one static field. getDataSource passes them back in this order,
     * with the stamp image last, so the two argument lists must keep the same order.
     */
    public JRReceiptDataSourceAdapter(String log_, String firm_, String nrCom, String id, String sediul, String cont,
                     String bancaCont, String capSocial, String clientName_, String clientNrRegCom_, String clientId_,
                     String clientSediu, String incasareFactura_, String series_, String nrFactura_, String date_,
                     String receiptValue_, String stampila_) {
        stampilaImage3=stampila_;
        logo=log_;
        firmName=firm_;
        NrRegCom=nrCom;
        Cif=id;
        Sediul=sediul;
        Cont=cont;
        Banca=bancaCont;
        CapitalSocial=capSocial;
        ClientName=clientName_;
        ClientNrRegCom=clientNrRegCom_;
        ClientCif=clientId_;
        ClientAdress=clientSediu;
        IncasareFactNr=incasareFactura_;
        Series=series_;
        Number=nrFactura_;
        Date=date_;
        ReceiptValue=receiptValue_;
    }


    public static JRDataSource getDataSource() {
        return new JRReceiptDataSourceAdapter(logo, firmName, NrRegCom, Cif, Sediul, Cont, Banca, CapitalSocial,
                ClientName, ClientNrRegCom, ClientCif, ClientAdress, IncasareFactNr, Series,Number,Date, ReceiptValue, stampilaImage3);
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException
    {

        // Unknown names fall through to an empty string. The report field stampilaImage2 is served
        // from the stampilaImage3 field, so a rename on either side must keep that mapping.
        if(field.getName().equals("logo"))
            return logo;

        else if(field.getName().equals("firmName"))
            return firmName;

        else if(field.getName().equals("NrRegCom"))
            return NrRegCom;

        else if(field.getName().equals("Cif"))
            return Cif;

        else if(field.getName().equals("Sediul"))
            return Sediul;

        else if(field.getName().equals("Cont"))
            return Cont;

        else if(field.getName().equals("Banca"))
            return Banca;

        else if(field.getName().equals("CapitalSocial"))
            return CapitalSocial;

        else if(field.getName().equals("ClientName"))
            return ClientName;

        else if(field.getName().equals("ClientNrRegCom"))
            return ClientNrRegCom;

        else if(field.getName().equals("ClientCif"))
            return ClientCif;

        else if(field.getName().equals("ClientAdress"))
            return ClientAdress;

        else if(field.getName().equals("IncasareFactNr"))
            return IncasareFactNr;

        else if(field.getName().equals("Series"))
            return Series;

        else if(field.getName().equals("Number"))
            return Number;

        else if(field.getName().equals("Date"))
            return Date;

        else if(field.getName().equals("ReceiptValue"))
            return ReceiptValue;

        else if(field.getName().equals("stampilaImage2"))
            return stampilaImage3;

        else return "";

    }

    @Override
    public boolean next() throws JRException {

        // count starts at -1 and next returns true while it is below 16: the steps -1→0 through
        // 15→16 give 17 true results, and the call at 16 returns false. Each of these rows shows
        // identical values.
        if(count<16)
        {
            count++;
            return true;
        }
        return false;
    }
}
