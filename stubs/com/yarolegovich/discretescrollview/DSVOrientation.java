// Stand-in for com.yarolegovich.discretescrollview (library com.yarolegovich:discrete-scrollview),
// which the package registries here do not serve. Scroll direction of a DiscreteScrollView; only the value
// the app uses.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
