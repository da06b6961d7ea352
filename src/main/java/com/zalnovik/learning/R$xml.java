/*
 * Holds the int resource ids of six XML resources as public static fields, with a private
 * constructor that prevents instances.
 */
package com.zalnovik.learning;

public final class R$xml {
    public static int csx_data_extraction_rules = 2132213760;
    public static int network_security_config = 2132213763;
    public static int preferences = 2132213764;
    public static int provider_paths = 2132213765;
    public static int remote_config_defaults = 2132213766;
    public static int searchable = 2132213767;

    private R$xml() {
    }
}
