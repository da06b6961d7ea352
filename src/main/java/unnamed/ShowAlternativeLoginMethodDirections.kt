/*
 * A navigation action to the alternative login method destination, carrying the portal, the SSO
 * values and the association flag in a Bundle. A NavController reads actionId and arguments when
 * it navigates. equals and hashCode use all five values, so two directions with equal arguments
 * count as equal.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

import com.zalnovik.learning.R

public class ShowAlternativeLoginMethodDirections(
  portal: String,
  ssoUrl: String?,
  isMobileAssociationAllowed: Boolean,
  isSsoExternal: Boolean,
  ssoUsername: Boolean
) : NavDirections {
  private val portal: String

  private val ssoUrl: String?

  private val ssoUsername: Boolean

  private val isMobileAssociationAllowed: Boolean

  private val isSsoExternal: Boolean

  init {
    this.portal = portal
    this.ssoUrl = ssoUrl
    this.ssoUsername = ssoUsername
    this.isMobileAssociationAllowed = isMobileAssociationAllowed
    this.isSsoExternal = isSsoExternal
  }

  override val actionId: Int = R.id.showAlternativeLoginMethodFragment

  /**
   * Builds a new Bundle on each read, so a caller can change it without affecting this object. A
   * null ssoUrl is stored under its key as a null string.
   */
  override val arguments: Bundle get() {
    val __result: Bundle = Bundle()
    __result.putString("portal", this.portal)
    __result.putString("ssoUrl", this.ssoUrl)
    __result.putBoolean("ssoUsername", this.ssoUsername)
    __result.putBoolean("isMobileAssociationAllowed", this.isMobileAssociationAllowed)
    __result.putBoolean("isSsoExternal", this.isSsoExternal)
    return __result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other::class != ShowAlternativeLoginMethodDirections::class) {
      return false
    }
    val otherArgs: ShowAlternativeLoginMethodDirections =
        other as ShowAlternativeLoginMethodDirections
    this.portal != otherArgs.portal && return false
    this.isMobileAssociationAllowed !=
        otherArgs.isMobileAssociationAllowed && return false
    this.isSsoExternal != otherArgs.isSsoExternal && return false
    this.ssoUrl != otherArgs.ssoUrl && return false
    this.ssoUsername != otherArgs.ssoUsername && return false
    return true
  }

  /**
   * Combines the fields in the same order that equals checks them, multiplying by 31 at each step.
   * A null ssoUrl adds 0. Equal instances therefore get equal hashes, which keeps them usable as
   * map or set keys.
   */
  public override fun hashCode(): Int {
    var __result: Int = this.portal.hashCode()
    __result = 31 * __result + this.isMobileAssociationAllowed.hashCode()
    __result = 31 * __result + this.isSsoExternal.hashCode()
    __result = 31 * __result + (this.ssoUrl?.hashCode() ?: 0)
    __result = 31 * __result + this.ssoUsername.hashCode()
    return __result
  }

  /**
   * Names the destination fragment rather than this class, and lists the fields in the same order
   * as equals.
   */
  public override fun toString(): String {
    var __result: String = "ShowAlternativeLoginMethodFragment("
    __result += "portal=" + this.portal + ", "
    __result += "isMobileAssociationAllowed=" + this.isMobileAssociationAllowed + ", "
    __result += "isSsoExternal=" + this.isSsoExternal + ", "
    __result += "ssoUrl=" + this.ssoUrl + ", "
    __result += "ssoUsername=" + this.ssoUsername + ")"
    return __result
  }
}
