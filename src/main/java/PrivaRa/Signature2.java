package PrivaRa;

/**
 * Invoice signature carried by SendReciveData2. No member of it is used in this app.
 */
public class Signature2 {

}
