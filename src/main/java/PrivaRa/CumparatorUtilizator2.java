package PrivaRa;

/**
 * Link between a buyer and one of its users, carried by SendReciveData2. No member of it is
 * used in this app.
 */
public class CumparatorUtilizator2 {

}
