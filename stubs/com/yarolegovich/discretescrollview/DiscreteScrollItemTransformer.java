// Stand-in for com.yarolegovich.discretescrollview (library com.yarolegovich:discrete-scrollview),
// which the package registries here do not serve. Changes an item's look by how far it is from the centre.
package com.yarolegovich.discretescrollview;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 for the centred item, -1 / 1 for an item one item-length before / after it. */
    void transformItem(View item, float position);
}
