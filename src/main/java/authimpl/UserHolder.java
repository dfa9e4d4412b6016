/*
 * Wraps one UserImpl reference, fixed at construction and never replaced.
 */
package authimpl;

public final class UserHolder {
    public final UserImpl user;

    public UserHolder(UserImpl user) {
        this.user = user;
    }
}
