/*
 * Registers a fixed list of autofill hint strings through Checks.hint while the class initializes,
 * and exposes a singleton INSTANCE. Only the value returned for "password" is kept, in
 * PASSWORD_HINT; the results of the other calls are discarded, so any effect they have happens
 * inside Checks.hint itself.
 */
package com.pellarix.gramsieve.internal;

public final class AutofillHints {
    public static final AutofillHints INSTANCE;
    public static final SetWrapper PASSWORD_HINT;

    static {
        AutofillHints autofillHints = new AutofillHints();
        INSTANCE = autofillHints;
        Checks.hint("username");
        // PASSWORD_HINT is assigned during static initialization, so the first read of it or of
        // INSTANCE runs this whole list of Checks.hint calls.
        PASSWORD_HINT = Checks.hint("password");
        Checks.hint("emailAddress");
        Checks.hint("newUsername");
        Checks.hint("newPassword");
        Checks.hint("postalAddress");
        Checks.hint("postalCode");
        Checks.hint("creditCardNumber");
        Checks.hint("creditCardSecurityCode");
        Checks.hint("creditCardExpirationDate");
        Checks.hint("creditCardExpirationMonth");
        Checks.hint("creditCardExpirationYear");
        Checks.hint("creditCardExpirationDay");
        Checks.hint("addressCountry");
        Checks.hint("addressRegion");
        Checks.hint("addressLocality");
        Checks.hint("streetAddress");
        Checks.hint("extendedAddress");
        Checks.hint("extendedPostalCode");
        Checks.hint("personName");
        Checks.hint("personGivenName");
        Checks.hint("personFamilyName");
        Checks.hint("personMiddleName");
        Checks.hint("personMiddleInitial");
        Checks.hint("personNamePrefix");
        Checks.hint("personNameSuffix");
        Checks.hint("phoneNumber");
        Checks.hint("phoneNumberDevice");
        Checks.hint("phoneCountryCode");
        Checks.hint("phoneNational");
        Checks.hint("gender");
        Checks.hint("birthDateFull");
        Checks.hint("birthDateDay");
        Checks.hint("birthDateMonth");
        Checks.hint("birthDateYear");
        Checks.hint("smsOTPCode");
    }
}
