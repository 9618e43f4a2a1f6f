/* Stand-in for the ADF framework, no part of this module: who the current user is. */
package oracle.adf.share.security;

public class SecurityContext {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
