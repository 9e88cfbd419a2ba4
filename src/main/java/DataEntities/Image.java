package DataEntities;

/**
 * Plain object: one picture of a picker, given by its drawable resource id.
 */
public class Image {

    int _resource;

    public Image(int resource) {
        this._resource = resource;
    }

    public int getResource() {
        return _resource;
    }
}
