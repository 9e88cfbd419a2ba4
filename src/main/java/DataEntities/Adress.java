package DataEntities;

/**
 * Plain object: an address found by the map lookup of Firms and Suppliers. Those screens only
 * declare and create an empty list of it.
 */
public class Adress {
}
