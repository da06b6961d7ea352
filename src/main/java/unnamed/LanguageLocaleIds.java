/*
 * Lookup table from locale tag strings to integer ids, built once as a read-only Kotlin Map that
 * keeps its entries in the order listed.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LanguageLocaleIds {
   /**
    * The ids are not consecutive: 45 is absent, and es-MX (14) is listed before fr-FR (13), so
    * neither position nor count gives an id. Keys must match exactly, so en_US or en-us returns
    * null. Some keys carry a script subtag, such as zh-Hant and sr-Latn-RS.
    */
   public static final Map<String, Integer> LANGUAGE_CODES = MapsKt.mapOf(new Pair[]{TuplesKt.to("en-US", 1), TuplesKt.to("en-GB", 2), TuplesKt.to("fr-CA", 3), TuplesKt.to("de-DE", 4), TuplesKt.to("ru-RU", 5), TuplesKt.to("ja-JP", 6), TuplesKt.to("zh-CN", 7), TuplesKt.to("zh-SG", 8), TuplesKt.to("zh-HK", 9), TuplesKt.to("it-IT", 10), TuplesKt.to("pl-PL", 11), TuplesKt.to("pt-BR", 12), TuplesKt.to("es-MX", 14), TuplesKt.to("fr-FR", 13), TuplesKt.to("es-ES", 15), TuplesKt.to("pt-PT", 16), TuplesKt.to("th-TH", 17), TuplesKt.to("nl-NL", 18), TuplesKt.to("tr-TR", 19), TuplesKt.to("ro-RO", 20), TuplesKt.to("cs-CZ", 21), TuplesKt.to("lv-LV", 22), TuplesKt.to("lt-LT", 23), TuplesKt.to("nb-NO", 24), TuplesKt.to("sv-SE", 25), TuplesKt.to("da-DK", 26), TuplesKt.to("he-IL", 27), TuplesKt.to("ar-AE", 28), TuplesKt.to("el-GR", 29), TuplesKt.to("ko-KR", 30), TuplesKt.to("bg-BG", 31), TuplesKt.to("uk-UA", 32), TuplesKt.to("id-ID", 33), TuplesKt.to("zh-Hant", 34), TuplesKt.to("en-AU", 35), TuplesKt.to("fi-FI", 36), TuplesKt.to("vi-VN", 37), TuplesKt.to("ms-MY", 38), TuplesKt.to("hu-HU", 39), TuplesKt.to("hr-HR", 40), TuplesKt.to("sk-SK", 41), TuplesKt.to("sl-SI", 42), TuplesKt.to("fr-CH", 43), TuplesKt.to("de-CH", 44), TuplesKt.to("bo-CN", 46), TuplesKt.to("et-EE", 47), TuplesKt.to("sr-Latn-RS", 48), TuplesKt.to("fr-MC", 49), TuplesKt.to("de-LU", 50), TuplesKt.to("hi-IN", 51), TuplesKt.to("nl-BE", 52), TuplesKt.to("is-IS", 53), TuplesKt.to("km-KH", 54), TuplesKt.to("my-MM", 55), TuplesKt.to("ur-PK", 56), TuplesKt.to("mk-MK", 57), TuplesKt.to("ta-IN", 58), TuplesKt.to("af-ZA", 59), TuplesKt.to("be-BY", 60), TuplesKt.to("ml-IN", 61), TuplesKt.to("lo-LA", 62), TuplesKt.to("hy-AM", 63), TuplesKt.to("pa-IN", 64), TuplesKt.to("eu-ES", 65), TuplesKt.to("ca-ES", 66)});
}
