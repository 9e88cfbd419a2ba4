package DataEntities;

/**
 * Plain object: one cell of a ListItem, a column name and the text shown.
 */
public class Column {

    String _colName;
    String _colData;

    public Column(String colName, String colData) {
        this._colName = colName;
        this._colData = colData;
    }

    public String get_colData() {
        return _colData;
    }
}
