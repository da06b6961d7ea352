/*
 * Re-exposes FlagTable's long constants under matching letter names, so callers can read them from
 * EventFlags. Each field takes the FlagTable field of the same letter, except the Alias fields,
 * which repeat a constant of this class.
 */
package unnamed;

public final class EventFlags {

    public static final long FLAG_o = FlagTable.FLAG_o;
    public static final long FLAG_c = FlagTable.FLAG_c;

    public static final long FLAG_d = FlagTable.FLAG_d;
    public static final long FLAG_m = FlagTable.FLAG_m;
    public static final long FLAG_w = FlagTable.FLAG_w;

    public static final long FLAG_h = FlagTable.FLAG_h;
    public static final long FLAG_f = FlagTable.FLAG_f;
    public static final long FLAG_b = FlagTable.FLAG_b;


    public static final long FLAG_a = FlagTable.FLAG_a;
    public static final long FLAG_u = FlagTable.FLAG_u;
    public static final long FLAG_t = FlagTable.FLAG_t;
    public static final long FLAG_z = FlagTable.FLAG_z;
    public static final long FLAG_y = FlagTable.FLAG_y;
    /**
     * Equal to FLAG_f; it must stay below FLAG_f, since reading FLAG_f by simple name before its
     * declaration would not compile.
     */
    public static final long FLAG_fAlias = FLAG_f;
    public static final long FLAG_p = FlagTable.FLAG_p;
    public static final long FLAG_D = FlagTable.FLAG_D;
    public static final long FLAG_C = FlagTable.FLAG_C;

    public static final long FLAG_q = FlagTable.FLAG_q;
    public static final long FLAG_r = FlagTable.FLAG_r;

    public static final long FLAG_v = FlagTable.FLAG_v;

    public static final long FLAG_x = FlagTable.FLAG_x;

    public static final long FLAG_e = FlagTable.FLAG_e;

    public static final long FLAG_A = FlagTable.FLAG_A;
    public static final long FLAG_B = FlagTable.FLAG_B;
    /**
     * Equal to FLAG_o, which is declared above it.
     */
    public static final long FLAG_oAlias = FLAG_o;
    /**
     * Reads FLAG_oAlias, so it also equals FLAG_o; these two lines must keep this order for the
     * same forward-reference reason as FLAG_fAlias.
     */
    public static final long FLAG_oAliasAlias = FLAG_oAlias;
    public static final long FLAG_l = FlagTable.FLAG_l;
    public static final long FLAG_k = FlagTable.FLAG_k;
    public static final long FLAG_j = FlagTable.FLAG_j;

    public static final long FLAG_n = FlagTable.FLAG_n;
    public static final long FLAG_g = FlagTable.FLAG_g;
    public static final long FLAG_i = FlagTable.FLAG_i;

    public static final long FLAG_s = FlagTable.FLAG_s;
    public static final long FLAG_E = FlagTable.FLAG_E;
    public static final long FLAG_F = FlagTable.FLAG_F;
}
