// Stand-in for the Reyun TrackingIO SDK (com.reyun.tracking.sdk), which no registry here
// serves: analytics events are accepted and go nowhere.
package com.reyun.tracking.sdk;

public final class Tracking {

    private Tracking() {
    }

    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
    }
}
