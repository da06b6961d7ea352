package unnamed

import unnamed.TextFormatUtils.toTitleCaseForLocale

/**
 * A check-ins localization text shown as a title or label (title case of the locale); null stays null.
 */
fun localizedString(value: String?): String? = value.toTitleCaseForLocale()
