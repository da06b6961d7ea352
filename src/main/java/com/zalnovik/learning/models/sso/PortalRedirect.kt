package com.zalnovik.learning.models.sso

/**
 * Where the login continues after the portal was entered: the SSO web page, the username page (SSO
 * that needs the username first) or the credentials page; [Failed] when the portal could not be
 * asked. [isMobileAssociationAllowed] is the portal's mobile-association setting.
 */
sealed class PortalRedirect {

    data class ToSSOWebPage(
        val url: String,
        val isMobileAssociationAllowed: Boolean,
        val isSsoExternal: Boolean
    ) : PortalRedirect()

    data class ToSSOUsernamePage(
        val isMobileAssociationAllowed: Boolean,
        val isSsoExternal: Boolean
    ) : PortalRedirect()

    data class ToCredentialPage(
        val isMobileAssociationAllowed: Boolean,
        val isSsoExternal: Boolean
    ) : PortalRedirect()

    object Failed : PortalRedirect()
}
