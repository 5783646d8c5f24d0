package com.beldevia.backend

/**
 * Marks a user of the replacement server paid, as a store-verified purchase would (the server
 * itself refuses every purchase). The app reads "monthly_premium" as a paid tariff.
 */
fun BackendServer.markPaidForTest(login: String) = synchronized(this) { user(login).subscription = "monthly_premium" }
