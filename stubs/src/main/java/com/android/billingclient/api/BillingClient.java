/*
 * Stand-in for Google Play Billing Library 4 (com.android.billingclient:billing; its billing-ktx is
 * not served here): BillingClient. A local store with no Play service behind it: it connects at once,
 * lists its four products (the app's SKUs, fixed RUB prices) and answers unpaid. A purchase flow ends
 * OK but with no Purchase (the store took no payment), and the purchase queries find none.
 *
 * Test hook: paidPurchases (empty by default; only test code may fill it). A Purchase a test puts
 * there counts as paid: the purchase flow for its SKU ends OK with it, queryPurchasesAsync lists it
 * under its product's type, and acknowledgePurchase marks it acknowledged.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    /** Test hook: the purchases the stand-in store takes as paid. Empty by default. */
    public static final List<Purchase> paidPurchases = new CopyOnWriteArrayList<>();

    private static final List<SkuDetails> STORE = Arrays.asList(
            new SkuDetails("com.beldevia.ticktime.month", SkuType.SUBS, 149_000_000L, "RUB"),
            new SkuDetails("com.beldevia.ticktime.year", SkuType.SUBS, 990_000_000L, "RUB"),
            new SkuDetails("com.beldevia.ticktime.feature.sync", SkuType.SUBS, 99_000_000L, "RUB"),
            new SkuDetails("com.beldevia.ticktime.pro", SkuType.INAPP, 1_490_000_000L, "RUB"));

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!ready) {
            detailsListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : STORE) {
            if (details.type.equals(params.type) && params.skus.contains(details.getSku())) found.add(details);
        }
        detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /** The result reaches the PurchasesUpdatedListener later, on the main thread, as from Play's own screen. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        String sku = params.skuDetails.getSku();
        Purchase paid = null;
        for (Purchase purchase : paidPurchases) {
            if (purchase.getSkus().contains(sku)) paid = purchase;
        }
        BillingResult result = new BillingResult(BillingResponseCode.OK, paid != null ? "" : "The stand-in store takes no payment");
        List<Purchase> purchases = paid != null ? new ArrayList<>(Collections.singletonList(paid)) : null;
        main.post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : paidPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
                return;
            }
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
    }

    /** The paid purchases whose product is of this type (queryPurchasesAsync). */
    List<Purchase> paidPurchasesOfType(String skuType) {
        List<Purchase> found = new ArrayList<>();
        if (!ready) return found;
        for (Purchase purchase : paidPurchases) {
            for (SkuDetails details : STORE) {
                if (details.type.equals(skuType) && purchase.getSkus().contains(details.getSku())) {
                    found.add(purchase);
                    break;
                }
            }
        }
        return found;
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected: call startConnection first");
    }
}
