/*
 * Creates a fixed list of autofill content-type keys by passing each hint name to
 * UiFactory.contentType once, in a static initializer. Only the result for "password" is kept, in
 * passwordKey. The results of the other calls are not stored anywhere.
 */
package unnamed;

public final class AutofillHints {
    /**
     * Stays null until the static block below runs. It is assigned exactly once, from the
     * "password" call.
     */
    public static final AutofillKey passwordKey;
    /**
     * Static initializers run in textual order, so this instance is built before the static block
     * assigns passwordKey. Class initialization still finishes both before other classes can read
     * either field.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();

    static {
        // Each hint is a plain string handed to UiFactory.contentType. Only the call on the next
        // line has its return value kept.
        UiFactory.contentType("username");
        passwordKey = UiFactory.contentType("password");
        UiFactory.contentType("emailAddress");
        UiFactory.contentType("newUsername");
        UiFactory.contentType("newPassword");
        UiFactory.contentType("postalAddress");
        UiFactory.contentType("postalCode");
        UiFactory.contentType("creditCardNumber");
        UiFactory.contentType("creditCardSecurityCode");
        UiFactory.contentType("creditCardExpirationDate");
        UiFactory.contentType("creditCardExpirationMonth");
        UiFactory.contentType("creditCardExpirationYear");
        UiFactory.contentType("creditCardExpirationDay");
        UiFactory.contentType("addressCountry");
        UiFactory.contentType("addressRegion");
        UiFactory.contentType("addressLocality");
        UiFactory.contentType("streetAddress");
        UiFactory.contentType("extendedAddress");
        UiFactory.contentType("extendedPostalCode");
        UiFactory.contentType("personName");
        UiFactory.contentType("personGivenName");
        UiFactory.contentType("personFamilyName");
        UiFactory.contentType("personMiddleName");
        UiFactory.contentType("personMiddleInitial");
        UiFactory.contentType("personNamePrefix");
        UiFactory.contentType("personNameSuffix");
        UiFactory.contentType("phoneNumber");
        UiFactory.contentType("phoneNumberDevice");
        UiFactory.contentType("phoneCountryCode");
        UiFactory.contentType("phoneNational");
        UiFactory.contentType("gender");
        UiFactory.contentType("birthDateFull");
        UiFactory.contentType("birthDateDay");
        UiFactory.contentType("birthDateMonth");
        UiFactory.contentType("birthDateYear");
        UiFactory.contentType("smsOTPCode");
    }
}
