/*
 * A mutable pair of a token string and the user it belongs to.
 */
package authimpl;

public final class TokenHolder {
    public String token;
    public UserImpl user;
}
