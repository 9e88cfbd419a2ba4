package DataEntities;

/**
 * Plain object: one row of a generic list, an id and up to seven Column cells. The callers pass
 * null or 0 in the other constructor slots, which are not kept.
 */
public class ListItem {

    String _id;
    Column _col1;
    Column _col2;
    Column _col3;
    Column _col4;
    Column _col5;
    Column _col6;
    Column _col7;

    public ListItem(String id, Object unused1, Object unused2,
                    Column col1, Column col2, Column col3, Column col4, Column col5, Column col6, Column col7,
                    Object unused3, Object unused4, Object unused5, Object unused6, Object unused7, Object unused8,
                    Object unused9, int unused10, int unused11) {
        this._id = id;
        this._col1 = col1;
        this._col2 = col2;
        this._col3 = col3;
        this._col4 = col4;
        this._col5 = col5;
        this._col6 = col6;
        this._col7 = col7;
    }

    public Column get_col1() {
        return _col1;
    }

    public Column get_col2() {
        return _col2;
    }

    public Column get_col3() {
        return _col3;
    }

    public Column get_col4() {
        return _col4;
    }

    public Column get_col5() {
        return _col5;
    }

    public Column get_col6() {
        return _col6;
    }

    public Column get_col7() {
        return _col7;
    }
}
