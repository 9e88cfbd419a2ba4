// Stand-in for a store billing service (no billing library is served by the registries here, and
// no purchase can be made from this build). It answers unpaid: every purchase ends without payment.
package billing;

import android.app.Activity;

public class BillingClientStandIn {

    /** Tests only: set to true to have purchases answer paid. Stays false in the app. */
    public static boolean paid = false;

    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    /** Starts a purchase from the given screen; the listener hears whether it was paid. */
    public static void purchase(Activity activity, PurchaseListener listener) {
        listener.onPurchaseResult(paid);
    }
}
