/*
 * Implements the Play services Api.ApiOptions marker with an options object whose fields are
 * always false or null, whatever the constructor receives. NO_OPTIONS is the shared instance built
 * from all-empty arguments. equals and hashCode work only on constants, so any two instances
 * compare equal and share one hash code.
 */
package apioptions;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class AuthOptions implements Api.ApiOptions {

    public static final AuthOptions NO_OPTIONS = new AuthOptions(false, false, null, false, null, null, false, null, null, null);

    private final boolean flag1;
    /**
     * Set to null in its declaration and never assigned again; maxTime below is the same.
     */
    private final Long  minTime = null;
    private final boolean flag2;
    private final String accountName;
    private final boolean flag3;
    private final boolean flag4;
    private final String sessionId;
    private final String tokenId;
    private final Long maxTime = null;

    // All arguments are ignored; every instance carries the same empty values
    AuthOptions(boolean flag1, boolean flag2, String accountName, boolean flag3, String sessionId, String tokenId, boolean flag4, Long minTime, Long maxTime, ConstructorMarker marker) {
        this.flag1 = false;
        this.flag2 = false;
        this.accountName = null;
        this.flag3 = false;
        this.flag4 = false;
        this.sessionId = null;
        this.tokenId = null;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof AuthOptions)) {
            return false;
        }
        AuthOptions options = (AuthOptions) otherObject;
        // Every operand compares null with null, so the result is true for any AuthOptions; the
        // cast value options is not read.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes constants only, giving one value for every instance, which matches equals
        // treating all instances as equal.
        return Objects.hashCode(false, false, null, false, false, null, null, null, null);
    }
}
