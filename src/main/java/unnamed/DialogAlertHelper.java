/*
 * Dialog fragment that adds nothing to BaseDialogFragment and inherits all its behavior.
 */
package unnamed;

public final class DialogAlertHelper extends BaseDialogFragment
{
}
