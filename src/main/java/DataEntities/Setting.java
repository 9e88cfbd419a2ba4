package DataEntities;

/**
 * Plain object: one row of the settings list, a group header or an entry with a subtitle and an
 * icon.
 */
public class Setting {

    String Name;
    String SubName;
    Boolean IsGroup;
    int drawable;

    public Setting(String name, String subName, Boolean isGroup, int drawable) {
        this.Name = name;
        this.SubName = subName;
        this.IsGroup = isGroup;
        this.drawable = drawable;
    }

    public String getName() {
        return Name;
    }

    public String getSubName() {
        return SubName;
    }

    public Boolean getIsGroup() {
        return IsGroup;
    }

    public int getdrawable() {
        return drawable;
    }
}
