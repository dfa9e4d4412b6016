/*
 * Holds a single token string, fixed at construction.
 */
package authapi;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
