/*
 * Holds one account request: an optional account, the requested scopes, the package and calling
 * package, an empty extras map and the default options. The constructor sets every final field
 * once and then copies scopes into allScopes. extras is set to an empty map before the loop, so
 * the loop over its values adds nothing. cachedId is the only field that can be written later, and
 * the nested Builder just carries public fields.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class AccountRequest {

    @Nullable
    public final Account account;
    public Integer cachedId;
    public final Set allScopes;
    public final EmptyOptionsKey options;
    public final String packageName;
    public final Map extras;
    public final String callingPackage;
    public final Set scopes;

    public AccountRequest(@Nullable Account account, Set scopes, String packageName, String callingPackage) {
        EmptyOptionsKey defaultOptions = EmptyOptionsKey.DEFAULT;
        this.account = account;
        // A null scope set becomes an empty set. Otherwise the caller's set is wrapped, not
        // copied, so later changes to it show through scopes.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.extras = Collections.emptyMap();
        this.packageName = packageName;
        this.callingPackage = callingPackage;
        this.options = defaultOptions;
        // allScopes is built from a fresh HashSet, so it is a snapshot of scopes as they were at
        // construction time.
        HashSet hashSet = new HashSet(this.scopes);
        for (ApiScopeSettings settings : (Collection<ApiScopeSettings>) this.extras.values()) {
            settings.getClass();
            hashSet.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public static final class Builder {

        @Nullable
        public Account account;
        public WeakRefList callback;
        public String name;
        public String tag;
    }
}
