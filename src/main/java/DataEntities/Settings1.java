/*
 * A Realm row with one buyer's document settings for a single invoicing firm, read and written
 * only through plain getters and setters. Because Realm names columns after fields, renaming any
 * field here changes the stored column the queries look for. A few fields are write-only in this
 * class, and Id has no accessor at all.
 */
package DataEntities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Document settings of a buyer, one row per firm shown on invoices (FirmOnInvoiceFirmGuid). The
 * logo, watermark and stamp are Base64-encoded images.
 */
public class Settings1 extends RealmObject {

    /**
     * Primary key, unique per row; this class declares no getter or setter for it.
     */
    @PrimaryKey
    String Id;
    /**
     * The firm Guid whose invoices use these settings; one row per value.
     */
    String FirmOnInvoiceFirmGuid;
    String LogoFactura;
    String WatermarkFactura;
    String StampilaFactura;
    String LogoChitanta;
    /**
     * TemplateFactura has a setter but no getter here, so other code cannot read it through this
     * class.
     */
    String TemplateFactura;
    String IntocmitorName;
    /**
     * CumparatorGuid is write-only here as well; it can be set but not read through this class.
     */
    String CumparatorGuid;
    /**
     * Time of the last add or change, set by the caller through setAddingModifyingDate; nothing
     * here updates it on its own.
     */
    Date AddingModifyingDate;
    String Guid;

    public String getFirmOnInvoiceFirmGuid() {
        return FirmOnInvoiceFirmGuid;
    }

    public void setFirmOnInvoiceFirmGuid(String firmOnInvoiceFirmGuid) {
        this.FirmOnInvoiceFirmGuid = firmOnInvoiceFirmGuid;
    }

    public String getLogoFactura() {
        return LogoFactura;
    }

    public void setLogoFactura(String logoFactura) {
        this.LogoFactura = logoFactura;
    }

    public String getWatermarkFactura() {
        return WatermarkFactura;
    }

    public void setWatermarkFactura(String watermarkFactura) {
        this.WatermarkFactura = watermarkFactura;
    }

    public String getStampilaFactura() {
        return StampilaFactura;
    }

    public void setStampilaFactura(String stampilaFactura) {
        this.StampilaFactura = stampilaFactura;
    }

    public String getLogoChitanta() {
        return LogoChitanta;
    }

    public void setLogoChitanta(String logoChitanta) {
        this.LogoChitanta = logoChitanta;
    }

    public void setTemplateFactura(String templateFactura) {
        this.TemplateFactura = templateFactura;
    }

    public String getIntocmitorName() {
        return IntocmitorName;
    }

    public void setIntocmitorName(String intocmitorName) {
        this.IntocmitorName = intocmitorName;
    }

    public void setCumparatorGuid(String cumparatorGuid) {
        this.CumparatorGuid = cumparatorGuid;
    }

    public Date getAddingModifyingDate() {
        return AddingModifyingDate;
    }

    public void setAddingModifyingDate(Date addingModifyingDate) {
        this.AddingModifyingDate = addingModifyingDate;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }
}
