package DataEntities;

import android.view.View;

/**
 * Plain object: one page of a CustomPagerAdapter, the page's View, a name that identifies it and
 * the title shown on its tab.
 */
public class ModelObject {

    View _view;
    String _viewName;
    String _pageTitle;

    public ModelObject(View view, String viewName) {
        this._view = view;
        this._viewName = viewName;
    }

    public View getView() {
        return _view;
    }

    public String getViewName() {
        return _viewName;
    }

    public String getPageTitle() {
        return _pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this._pageTitle = pageTitle;
    }
}
