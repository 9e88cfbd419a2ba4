/*
 * Rotates the image in the outer screen's crop view by 90 degrees on each click.
 */
package Modules.Invoices;

import android.view.View;

class Invoices$68$1 implements View.OnClickListener {
    final Invoices$68 this$1;

    Invoices$68$1(Invoices$68 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.cropImageView.rotateImage(90);
    }
}
