/*
 * A plain value type for an account's name and email; two accounts are equal only when both
 * strings match, and hashCode combines the same two strings.
 */
package unnamed;

/** The library console account a token belongs to. */
public final class Account {
    public String name;
    public String email;

    public Account(String name, String email) {
        this.name = name;
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Account && name.equals(((Account) other).name) && email.equals(((Account) other).email);
    }

    @Override
    public int hashCode() {
        // Built from the same fields equals compares, so equal accounts hash alike; for example,
        // string hashes 2 and 5 give 2*31+5 = 67.
        return name.hashCode() * 31 + email.hashCode();
    }

    @Override
    public String toString() {
        return "Account(name=" + name + ", email=" + email + ")";
    }
}
