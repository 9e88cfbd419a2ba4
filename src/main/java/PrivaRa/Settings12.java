package PrivaRa;

/**
 * Plain copy of Settings1, the document settings of a buyer. The images are Base64 text.
 */
public class Settings12 {

	String FirmOnInvoiceFirmGuid;
	String LogoFactura;
	String WatermarkFactura;
	String StampilaFactura;
	String LogoChitanta;
	String TemplateFactura;

	public String getFirmOnInvoiceFirmGuid() {
		return FirmOnInvoiceFirmGuid;
	}

	public String getLogoFactura() {
		return LogoFactura;
	}

	public String getWatermarkFactura() {
		return WatermarkFactura;
	}

	public String getStampilaFactura() {
		return StampilaFactura;
	}

	public String getLogoChitanta() {
		return LogoChitanta;
	}

	public String getTemplateFactura() {
		return TemplateFactura;
	}
}
